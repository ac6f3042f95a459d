/*
 * Draws a round gauge: onDraw clips to a circle, fills a sine-edged body of water up to the
 * current percentage, then draws the ring and the centered percentage text. setProgress stores a
 * clamped value and redraws. animateWave starts a Runnable that reposts itself about every 16 ms,
 * moving the wave phase and redrawing each time, until onDetachedFromWindow clears the flag and
 * removes any pending step. All of this runs on the view's UI thread through post and invalidate.
 */
package com.norridex.NorriDexPatient.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: water rises in a circle to the current percentage, with a moving wave
 * on its surface while animateWave is on, and the percentage written in the middle.
 */
public class WaterWaveProgress extends View {
    /**
     * The delay between wave steps in milliseconds, about 60 steps a second.
     */
    private static final long FRAME = 16;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    private int progress = 0;
    private float waveOffset = 0;
    private boolean waving = false;

    private final Runnable waveStep = new Runnable() {
        @Override
        public void run() {
            // The phase step per frame; a full 2π cycle takes about 79 steps, roughly 1.3 s at 16
            // ms each.
            waveOffset += 0.08f;
            invalidate();
            // Reposts only while waving, so clearing the flag ends the loop after at most one more
            // step.
            if (waving) {
                postDelayed(this, FRAME);
            }
        }
    };

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#2B7CF6"));
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setColor(Color.parseColor("#802B7CF6"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * density);
    }

    /** Sets the percentage (clamped to 0..100) and redraws. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Starts the moving wave; it stops when the view leaves the window. */
    public void animateWave() {
        if (!waving) {
            waving = true;
            // Drops any step still queued, so only one loop runs after a restart.
            removeCallbacks(waveStep);
            post(waveStep);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        waving = false;
        removeCallbacks(waveStep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insets by the stroke width so the ring is drawn inside the view's bounds.
        float radius = size / 2f - ringPaint.getStrokeWidth();

        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // Maps progress to a y level: 0 gives the circle's bottom (cy + radius), 100 its top and
        // 50 the center. For example, radius 100 at 25% gives cy + 100 - 50 = cy + 50.
        float level = cy + radius - 2 * radius * progress / 100f;
        float amplitude = radius * 0.06f;
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        // Samples the surface every 4 px; the phase spans one full sine period across the diameter
        // and is shifted by waveOffset.
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            double phase = (x - cx) / radius * Math.PI * 2 + waveOffset;
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(phase)));
        }
        // Going down the right edge and back to the start closes the region below the surface; the
        // circle clip trims it to the round shape.
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, waterPaint);
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, ringPaint);
        // Moves the baseline by half of ascent plus descent so the text is centered vertically on
        // cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", cx, textY, textPaint);
    }
}
