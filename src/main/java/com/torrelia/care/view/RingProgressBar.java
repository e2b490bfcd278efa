package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrelia.care.viewer.R;

/**
 * Round progress of a download: a grey ring, an arc in the theme colour from the top, clockwise,
 * for the progress (0 to 100), and the percentage in the middle.
 */
public class RingProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_333333));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360f * getProgress() / MAX, false, progressPaint);
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getProgress() + "%", oval.centerX(), baseline, textPaint);
    }
}
