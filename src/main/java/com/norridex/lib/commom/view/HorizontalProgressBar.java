/*
 * A ProgressBar that draws its own horizontal bar as a thick line on top of whatever the base
 * class draws. The colours are read from the HorizontalProgressBar styleable attributes at
 * construction time. On each draw the stroke width equals the content height, an optional track
 * line spans the full content width, and the progress line covers the fraction progress / max of
 * that width.
 */
package com.norridex.lib.commom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.norridex.lib.commom.R;

public class HorizontalProgressBar extends ProgressBar {

    private static final int DEFAULT_PROGRESS_COLOR = 0xffd13978;
    /**
     * 0 means no track is drawn, so a primaryColor attribute set to exactly 0 also draws no track.
     */
    private static final int DEFAULT_PRIMARY_COLOR = 0;

    private int mProgressColor = DEFAULT_PROGRESS_COLOR;
    private int mPrimaryColor = DEFAULT_PRIMARY_COLOR;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        obtainStyledAttributes(attrs, defStyleAttr);
    }

    private void obtainStyledAttributes(AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar, defStyleAttr, 0);
        mProgressColor = a.getColor(R.styleable.HorizontalProgressBar_progressColor, DEFAULT_PROGRESS_COLOR);
        mPrimaryColor = a.getColor(R.styleable.HorizontalProgressBar_primaryColor, DEFAULT_PRIMARY_COLOR);
        // The TypedArray goes back to the framework here and must not be read after this call.
        a.recycle();

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int max = getMax();
        final int progress = getProgress();
        // Returning when max is 0 or less keeps the progress fraction below from dividing by zero.
        if (max <= 0) {
            return;
        }

        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int paddingRight = this.getPaddingRight();
        int paddingBottom = this.getPaddingBottom();

        // indeterminateHeight holds the horizontal space between the paddings and
        // indeterminateWidth the vertical space. The vertical space becomes the stroke width, so
        // the line fills the content height.
        int indeterminateHeight = this.getWidth() - paddingLeft - paddingRight;
        int indeterminateWidth = this.getHeight() - paddingTop - paddingBottom;


        Paint paint = new Paint();
        paint.setStrokeWidth(indeterminateWidth);
        if (mPrimaryColor != DEFAULT_PRIMARY_COLOR) {
            paint.setColor(mPrimaryColor);
            // The stroke is centred on the line, so placing the line at paddingTop plus half the
            // content height makes the bar fill from the top padding to the bottom padding.
            canvas.drawLine(paddingLeft, paddingTop + indeterminateWidth / 2f, this.getWidth() - paddingRight, paddingTop + indeterminateWidth / 2f, paint);
        }

        // For progress 30 of max 100 with a 200 px content width, 0.3 × 200 gives 60, so the bar
        // runs from paddingLeft to paddingLeft + 60.
        int proWidth = (int) (((float) progress / max) * indeterminateHeight);
        paint.setColor(mProgressColor);
        canvas.drawLine(paddingLeft, paddingTop + indeterminateWidth / 2f, proWidth + paddingLeft, paddingTop + indeterminateWidth / 2f, paint);
    }
}
