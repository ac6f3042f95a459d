/*
 * Keeps the caret at the end of the text by reacting to each selection change in an
 * AppCompatEditText.
 */
package com.norridex.lib.commom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 设置光标位置 EditText
 */

public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Only a collapsed caret is moved, so a range selection stays; tapping at index 2 of
        // "abcde" puts the caret back at 5.
        if (selStart == selEnd) {
            this.setSelection(getText().length());
        }
    }
}
