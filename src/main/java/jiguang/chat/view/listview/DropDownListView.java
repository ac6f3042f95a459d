/*
 * Only forwards the context and XML attributes to ListView, so it acts as a plain ListView.
 */
package jiguang.chat.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat's message list.
 */
public class DropDownListView extends ListView {

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
