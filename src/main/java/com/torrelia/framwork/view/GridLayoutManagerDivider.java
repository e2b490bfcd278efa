/*
 * Works out each cell's offsets from its adapter position and the grid's span count.
 * getItemOffsets divides horizontalSpace among the columns so that every cell gets the same total
 * side offset, which keeps the columns equally wide. A top gap is added to the first row or to the
 * later rows, depending on includeEdge. onDraw asks getItemOffsets again for each visible child
 * and paints four strips, one per side, in the given colour.
 */
package com.torrelia.framwork.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid, painted in a colour: horizontalSpace between columns,
 * verticalSpace between rows, and around the outside too when includeEdge is set.
 */
public class GridLayoutManagerDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    public GridLayoutManagerDivider(int color, int space, boolean includeEdge) {
        this(color, space, space, includeEdge);
    }

    public GridLayoutManagerDivider(int color, int horizontalSpace, int verticalSpace, boolean includeEdge) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    /**
     * Any layout manager that is not a GridLayoutManager is treated as a single column.
     */
    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount(parent);
        // The column comes from the position alone, so every item is treated as one span wide.
        int column = position % spans;
        if (includeEdge) {
            // With 3 spans and 12 px, the left and right offsets are 12/4 for column 0, 8/8 for
            // column 1 and 4/12 for column 2. Each cell gives up 16 px, and the two offsets that
            // meet between neighbouring cells add up to 12 px.
            outRect.left = horizontalSpace - column * horizontalSpace / spans;
            outRect.right = (column + 1) * horizontalSpace / spans;
            // Only the first row gets a top gap; every row gets a bottom gap.
            if (position < spans) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // With 3 spans and 12 px, the left and right offsets are 0/8, 4/4 and 8/0. The outer
            // edges stay flush, each cell gives up 8 px, and neighbouring cells are still 12 px
            // apart.
            outRect.left = column * horizontalSpace / spans;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spans;
            // Each row after the first gets a gap above it, so no gap shows above the first row or
            // below the last.
            if (position >= spans) {
                outRect.top = verticalSpace;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect offsets = new Rect();
            // The offsets are worked out again for each child, so the painted strips match the
            // gaps the layout reserved.
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // The top and bottom strips reach across the side offsets to fill the corners; the
            // left and right strips only span the margin box's height.
            c.drawRect(left - offsets.left, top - offsets.top, right + offsets.right, top, paint);
            c.drawRect(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom, paint);
            c.drawRect(left - offsets.left, top, left, bottom, paint);
            c.drawRect(right, top, right + offsets.right, bottom, paint);
        }
    }
}
