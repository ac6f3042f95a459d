/*
 * Draws the text itself, line by line from the TextView's layout, instead of letting TextView draw
 * it, and places characters one at a time on lines to be justified.
 */
package com.norridex.lib.commom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that justifies its text: every line but the last of a paragraph is stretched to the
 * full width by spreading the spare space between its characters.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Because TextView's own drawing is skipped, the paint needs its color and drawable state
        // set by hand.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float y = getPaddingTop() + layout.getLineBaseline(i);
            // A line ending in a newline, or the final line, closes a paragraph and is drawn
            // left-aligned.
            boolean lastOfParagraph = line.endsWith("\n") || i == layout.getLineCount() - 1;
            line = line.replace("\n", "");
            // Lines under two characters are drawn plain too, which keeps the gap division from
            // dividing by zero.
            if (lastOfParagraph || line.length() < 2) {
                canvas.drawText(line, getPaddingLeft(), y, paint);
                continue;
            }
            // The spare width is split over the spaces between characters: a 4-character line
            // measuring 80 px in a 100 px width gets (100-80)/3 ≈ 6.7 px after each character.
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            float x = getPaddingLeft();
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
