package com.torrelia.care.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrelia.care.viewer.R;

/**
 * Rounded horizontal bar for the progress (0 to 100) of adding a device. After startAnim, each new
 * progress slides to its place over the given time instead of jumping; stopAnim ends that.
 */
public class HorizontalProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float shownProgress;
    private long animDuration;
    private ValueAnimator animator;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        barPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    public void setProgress(int progress) {
        float target = Math.max(0, Math.min(MAX, progress));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animDuration <= 0) {
            shownProgress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(shownProgress, target);
        animator.setDuration(animDuration);
        animator.addUpdateListener(animation -> {
            shownProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void startAnim(long duration) {
        animDuration = duration;
    }

    public void stopAnim() {
        animDuration = 0;
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.set(0, 0, getWidth() * shownProgress / MAX, getHeight());
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}
