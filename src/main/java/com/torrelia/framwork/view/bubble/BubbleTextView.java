/*
 * Draws a dark translucent speech bubble behind its text. onDraw builds one path from a rounded
 * box and a downward triangle, fills it, and then lets the text view draw the text on top.
 */
package com.torrelia.framwork.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in a speech bubble: a rounded box with a small arrow at the bottom centre. */
public class BubbleTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrow;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrow = 6 * density;
        paint.setColor(Color.parseColor("#CC000000"));
        setTextColor(Color.WHITE);
        // The bottom padding adds the arrow height, so the text stays inside the box that onDraw
        // leaves above the arrow.
        setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density + arrow));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = arrow;
        // The box stops one arrow height above the bottom edge, and its corner radius equals the
        // arrow size of 6 dp.
        rect.set(0, 0, getWidth(), getHeight() - arrow);
        path.reset();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        float cx = getWidth() / 2f;
        path.moveTo(cx - arrow, rect.bottom);
        path.lineTo(cx, getHeight());
        path.lineTo(cx + arrow, rect.bottom);
        path.close();
        canvas.drawPath(path, paint);
        // The text is drawn after the bubble, so it lies on top of it.
        super.onDraw(canvas);
    }
}
