/* Stand-in for haibin CalendarView (not served by any registry): a plain month calendar with the members the app uses. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Draws the week of the selected day (or today) as one row of cells; subclasses draw each cell. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeightPx());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == null) {
            return;
        }
        measureCells(getWidth(), itemHeightPx());
        Calendar anchor = state.selected != null ? state.selected : state.today;
        Calendar[] grid = state.monthGrid(anchor.getYear(), anchor.getMonth());
        int start = 0;
        for (int i = 0; i < grid.length; i++) {
            if (grid[i].equals(anchor)) {
                start = i - i % 7;
                break;
            }
        }
        for (int i = 0; i < 7; i++) {
            Calendar day = grid[start + i];
            int x = i * mItemWidth;
            boolean scheme = hasScheme(day);
            boolean selected = isSelected(day);
            if (selected) {
                onDrawSelected(canvas, day, x, scheme);
            }
            if (scheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, scheme, selected);
        }
    }
}
