/*
 * Draws a battery from three values: power, charging and the low level. Each setter stores its
 * value and calls invalidate, and onDraw rebuilds the whole icon from those fields. The body
 * outline is inset by half a stroke so the stroke stays inside the view. A small cap sits on the
 * right, and an inner bar is filled in proportion to power. The charging state comes before the
 * low check when the bar's colour is chosen.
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
 * A battery icon: an outline with a cap on the right, filled to the power level (0 to 100).
 * The fill is green while charging, red at or below the low-battery level, dark otherwise.
 */
public class BatteryView extends View {

    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the cap and the level bar; onDraw sets its colour again before each use.
     */
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int power = 100;
    private int lowBattery = 20;
    private boolean charging;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        outline.setStyle(Paint.Style.STROKE);
        // One dp of stroke; onDraw also uses this width to work out the insets.
        outline.setStrokeWidth(density);
        outline.setColor(Color.parseColor("#333333"));
        fill.setStyle(Paint.Style.FILL);
    }

    public void setPower(int power) {
        // Clamped to 0..100, so 130 becomes 100 and -5 becomes 0; onDraw relies on this range for
        // the fill fraction.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public int getPower() {
        return power;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    public boolean isCharging() {
        return charging;
    }

    /** The level at or below which the fill turns red. */
    public void setLowBattery(int level) {
        // Not clamped: a level below 0 never turns the bar red, and a level of 100 or more turns
        // it red whenever the battery is not charging.
        lowBattery = level;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 24 by 12 dp, and resolveSize lets an exact or at-most parent size win.
        int w = resolveSize((int) (24 * density), widthMeasureSpec);
        int h = resolveSize((int) (12 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = outline.getStrokeWidth();
        float capWidth = getWidth() * 0.08f;
        // With a width of 60 px and a stroke of 2 px, the cap is 4.8 px wide and the body ends at
        // 54.2 px.
        float bodyRight = getWidth() - capWidth - stroke / 2;
        rect.set(stroke / 2, stroke / 2, bodyRight, getHeight() - stroke / 2);
        float radius = getHeight() * 0.15f;
        canvas.drawRoundRect(rect, radius, radius, outline);
        // The cap is drawn in the outline colour before the fill paint is given the level colour
        // below.
        fill.setColor(outline.getColor());
        canvas.drawRect(bodyRight, getHeight() * 0.3f, getWidth(), getHeight() * 0.7f, fill);
        if (charging) {
            fill.setColor(Color.parseColor("#4CD964"));
        } else if (power <= lowBattery) {
            fill.setColor(Color.parseColor("#FF3B30"));
        } else {
            fill.setColor(Color.parseColor("#333333"));
        }
        // The bar sits two strokes in from each side of the outline. With the 53.2 px body above
        // and power 50, the bar is (53.2 - 8) * 0.5 = 22.6 px wide.
        float inset = stroke * 2;
        float inner = (rect.width() - inset * 2) * power / 100f;
        canvas.drawRect(rect.left + inset, rect.top + inset, rect.left + inset + inner, rect.bottom - inset, fill);
    }
}
