/*
 * Keeps a progress value and a maximum, and redraws when either changes. onDraw paints a
 * full-width pill as the track, then a second pill as wide as progress / max of the view, capped
 * at the full width.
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
 * A rounded horizontal bar showing progress out of a maximum, such as used days of a service
 * package.
 */
public class CountDownView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgressMax(int max) {
        // A negative maximum is stored as 0, and onDraw then shows an empty bar, which also avoids
        // dividing by zero.
        this.max = Math.max(0, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Only the lower end is clamped; a value above max is capped to a full bar in onDraw.
        this.progress = Math.max(0, progress);
        invalidate();
    }

    /** Progress from an animated value; the fraction is dropped. */
    public void setProgress(float progress) {
        // The cast drops the fraction toward zero, so 2.9 becomes 2.
        setProgress((int) progress);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 200 by 6 dp by default.
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec),
                resolveSize((int) (6 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // Progress 30 of max 120 gives 0.25, so a 400 px bar fills to 100 px.
        float ratio = max <= 0 ? 0f : Math.min(1f, progress / (float) max);
        // The rect is reused, so the fill keeps the track's top, bottom and corner radius and only
        // its right edge moves.
        rect.right = getWidth() * ratio;
        paint.setColor(Color.parseColor("#1677FF"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
