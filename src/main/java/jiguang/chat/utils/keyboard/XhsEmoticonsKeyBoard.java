package jiguang.chat.utils.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The chat's input bar (text field, emoticon and send buttons) laid out by its layout.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
