/*
 * Holds a progress value from 0 to 100 and draws a track with a fill up to the thumb's position. A
 * 36 dp tip area is kept at each end for an icon or a word. Touches map the x position onto the
 * track, and update clamps the value, skips it if unchanged, and then notifies the listener. On
 * release or cancel, the final value is reported first, followed by onStopTrackingTouch.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A 0 to 100 slider for light brightness or colour temperature, with a tip at each end (two
 * icons, or two words such as warm and cold) and a round thumb. Dragging reports each change as
 * a slide and the release; progress set from code is reported as not a slide.
 */
public class LightControlSeekBar extends View {

    /**
     * onProgressChanged gets isSlide true for touch changes and false for setProgress;
     * onStopTrackingTouch follows each lift or cancel.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, boolean isSlide);

        void onStopTrackingTouch();
    }

    private static final int MAX = 100;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private OnProgressChangedListener mListener;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private String leftText;
    private String rightText;

    public LightControlSeekBar(Context context) {
        this(context, null);
    }

    public LightControlSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightControlSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        track.setColor(Color.parseColor("#E5E5E5"));
        fill.setColor(Color.parseColor("#1677FF"));
        thumb.setColor(Color.WHITE);
        thumb.setShadowLayer(dp(2), 0, dp(1), Color.parseColor("#33000000"));
        text.setColor(Color.parseColor("#666666"));
        text.setTextSize(dp(12));
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public OnProgressChangedListener getMListener() {
        return mListener;
    }

    public void setMListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        update(value, false);
    }

    private void update(int value, boolean fromUser) {
        int v = Math.max(0, Math.min(MAX, value));
        // Moves that land on the same value, and setProgress with the current value, redraw
        // nothing and notify no one.
        if (v == progress) {
            return;
        }
        progress = v;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(progress, fromUser);
        }
    }

    /** Icons at the low and high ends; the third (the thumb's) is drawn white as the thumb. */
    public void setImageTip(int lowIcon, int highIcon, int thumbIcon) {
        // Setting icons clears the text tips; onDraw prefers an icon at each end anyway.
        leftIcon = ContextCompat.getDrawable(getContext(), lowIcon);
        rightIcon = ContextCompat.getDrawable(getContext(), highIcon);
        leftText = null;
        rightText = null;
        invalidate();
    }

    public void setTextTip(String low, String high) {
        leftText = low;
        rightText = high;
        leftIcon = null;
        rightIcon = null;
        invalidate();
    }

    /**
     * The track runs between the two tip areas, so its length is the view width minus 72 dp.
     */
    private float tipWidth() {
        return dp(36);
    }

    private float trackLeft() {
        return tipWidth();
    }

    private float trackRight() {
        return getWidth() - tipWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 280 by 40 dp by default.
        setMeasuredDimension(resolveSize((int) dp(280), widthMeasureSpec), resolveSize((int) dp(40), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float h = dp(6);
        float left = trackLeft();
        float right = trackRight();
        rect.set(left, cy - h / 2, right, cy + h / 2);
        canvas.drawRoundRect(rect, h / 2, h / 2, track);
        // At density 1 with a width of 300, the track runs from 36 to 264, so progress 25 puts the
        // thumb at 36 + 228 * 0.25 = 93.
        float x = left + (right - left) * progress / MAX;
        rect.right = x;
        canvas.drawRoundRect(rect, h / 2, h / 2, fill);
        // The thumb is drawn after the fill so that it covers the fill's end.
        canvas.drawCircle(x, cy, dp(10), thumb);
        int icon = (int) dp(20);
        if (leftIcon != null) {
            // The 20 dp icon is centred in the left tip area: from 8 to 28 at density 1.
            leftIcon.setBounds((int) (tipWidth() - icon) / 2, (int) (cy - icon / 2f), (int) (tipWidth() + icon) / 2, (int) (cy + icon / 2f));
            leftIcon.draw(canvas);
        } else if (leftText != null) {
            // The word starts at the view's left edge; the baseline 4 dp below the centre roughly
            // centres 12 dp text.
            canvas.drawText(leftText, 0, cy + dp(4), text);
        }
        if (rightIcon != null) {
            // The right icon is centred in the tip area that begins where the track ends.
            int l = (int) (right + (tipWidth() - icon) / 2);
            rightIcon.setBounds(l, (int) (cy - icon / 2f), l + icon, (int) (cy + icon / 2f));
            rightIcon.draw(canvas);
        } else if (rightText != null) {
            // measureText right-aligns the word to the view's right edge.
            canvas.drawText(rightText, getWidth() - text.measureText(rightText), cy + dp(4), text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar consumes no touch, so the parent gets the gesture.
            return false;
        }
        float left = trackLeft();
        // At least 1, so a view narrower than both tip areas never divides by zero.
        float width = Math.max(1f, trackRight() - left);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A touch at 150 on a track starting at 36 and 228 wide gives 50; touches beyond
                // either end are clamped by update.
                update(Math.round((event.getX() - left) / width * MAX), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stop callback fires even when the final value matches the last move.
                update(Math.round((event.getX() - left) / width * MAX), true);
                if (mListener != null) {
                    mListener.onStopTrackingTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
