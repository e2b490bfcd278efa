/*
 * The state lives only in checked. Flipping happens in the click listener set by the constructor,
 * which calls setChecked and then the change listener. Because a View holds a single
 * OnClickListener, a caller's setOnClickListener replaces this one and tapping then no longer
 * flips the switch. isChecked and getChecked return the same field.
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
 * An on/off switch: a rounded track (theme blue when on, grey when off) with a white thumb on
 * the matching side. A tap flips it and tells the listener; setChecked does not.
 */
public class SwitchButton extends View {

    /** Hears a flip made by the user. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // This occupies the view's only click-listener slot.
        setOnClickListener(v -> {
            // The state changes before the listener runs, so the listener and isChecked both
            // already see the new value.
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckedChanged(checked);
            }
        });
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

    public boolean getChecked() {
        return checked;
    }

    /**
     * The only way to register for user flips; setChecked never reaches it.
     */
    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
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
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // The thumb's radius is 0.4 of the height, leaving a 0.1h ring of track: h 48 gives 19.2.
        float r = h / 2 - h * 0.1f;
        // The thumb's centre is half a height in from the right end when on, or from the left end
        // when off.
        float cx = checked ? w - h / 2 : h / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, h / 2, r, paint);
    }
}
