/*
 * The state lives only in checked. A tap goes through performClick, which flips the state, redraws
 * and calls the checked listener before super.performClick runs any click listener. onMeasure asks
 * for 44x24dp by default, and onDraw builds the track and knob from whatever size was given.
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
 * A sliding on/off switch: a rounded track (theme blue when on, grey when off) with a white
 * knob. A tap flips it and tells the checked listener, then any click listener runs; setChecked
 * tells no one.
 */
public class SlideButton extends View {

    /** Hears a flip made by the user. */
    public interface OnCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedListener listener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // A programmatic performClick also flips the state and notifies, just like a tap.
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
        // super.performClick returns whether a click listener ran.
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        // Setting the value the switch already has does nothing and skips the redraw.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 44x24dp unless the parent's spec forces or caps it: at density 2 that
        // is 88x48 px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? Color.parseColor("#1677FF") : Color.parseColor("#D1D1D1"));
        // A corner radius of half the height makes round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits half a height from the chosen end, and its radius is 0.4 of the
        // height: at h 48 the radius is 19.2, which leaves a 4.8 px ring of track.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - h * 0.1f, paint);
    }
}
