/*
 * getItemOffsets reserves thickness pixels after every item, and onDraw paints a filled rectangle
 * of that thickness for each attached child. Both methods branch on the same orientation test, so
 * the space that is reserved and the strip that is painted lie on the same side. The line spans
 * the parent's width or height minus its padding.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line of the given thickness and colour between list items: below each item for a
 * HORIZONTAL divider (a vertical list), to the right of each item for a VERTICAL one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int thickness;
    private final Paint paint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int thickness, int color) {
        this.orientation = orientation;
        this.thickness = thickness;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item gets the offset, including the last, so a line also follows the final
            // item.
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // With zero margins the strip starts at the child's bottom edge: thickness 2 and a
                // bottom at 100 paint rows 100 to 102.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness, paint);
            } else {
                // The vertical case mirrors this: the strip starts at the child's right edge plus
                // its right margin and runs the padded height of the list.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + thickness, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
