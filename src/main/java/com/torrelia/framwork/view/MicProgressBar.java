/*
 * Keeps a progress clamped to 0..max and redraws on each change. onDraw paints a pill-shaped track
 * across the full width, then a pill of the fill colour over the same rect, as wide as progress /
 * max of the view.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The talk (microphone) volume bar: a rounded grey track filled from the left to the progress,
 * 0 to 100.
 */
public class MicProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    /**
     * Only set here; with no setter, the divisor in onDraw stays 100.
     */
    private int max = 100;

    public MicProgressBar(Context context) {
        this(context, null);
    }

    public MicProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        // 150 is stored as 100 and -3 as 0, so the fill never runs past the track.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 120 by 4 dp by default.
        setMeasuredDimension(resolveSize((int) (120 * density), widthMeasureSpec),
                resolveSize((int) (4 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        // A corner radius of half the height rounds the ends into semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // With a width of 240 and progress 25, the fill ends at 60; the reused rect keeps the
        // track's top and bottom.
        rect.right = getWidth() * progress / (float) max;
        paint.setColor(Color.parseColor("#1677FF"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
