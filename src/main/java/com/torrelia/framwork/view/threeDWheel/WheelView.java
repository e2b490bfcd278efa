package com.torrelia.framwork.view.threeDWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The wheel of the time pickers that set two wheels side by side (hours and minutes). Over the
 * base wheel it adds: the selected row's band rounded on the outer side only (leftRectRound for
 * the left wheel, rightRectRound for the right one), so the two bands join into one; a horizontal
 * text offset and gravity (LEFT/RIGHT move the text a quarter of the width to that side); and
 * whether the label is drawn once in the centre instead of after each item.
 */
public class WheelView extends com.hm.contrarywind.view.WheelView {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean roundLeft;
    private boolean roundRight;
    private int textXOffset;
    private int gravity = Gravity.CENTER;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.parseColor("#F7F7F7"));
    }

    public void leftRectRound(boolean round) {
        roundLeft = round;
        invalidate();
    }

    public void rightRectRound(boolean round) {
        roundRight = round;
        invalidate();
    }

    /** Only whether the label follows the items matters here; a centred label is not drawn. */
    public void isCenterLabel(boolean centerLabel) {
        if (centerLabel) {
            setLabel(null);
        }
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    @Override
    public void setDividerColor(int color) {
        super.setDividerColor(color);
        bandPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundLeft || roundRight) {
            float band = getHeight() / 7f;
            float top = getHeight() / 2f - band / 2;
            float radius = band / 2;
            RectF rect = new RectF(0, top, getWidth(), top + band);
            canvas.drawRoundRect(rect, radius, radius, bandPaint);
            // Square off the inner side, where this wheel's band meets its neighbour's.
            if (roundLeft && !roundRight) {
                canvas.drawRect(getWidth() / 2f, top, getWidth(), top + band, bandPaint);
            } else if (roundRight && !roundLeft) {
                canvas.drawRect(0, top, getWidth() / 2f, top + band, bandPaint);
            }
        }
        int shift = textXOffset;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            shift -= getWidth() / 4;
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            shift += getWidth() / 4;
        }
        canvas.save();
        canvas.translate(shift, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
