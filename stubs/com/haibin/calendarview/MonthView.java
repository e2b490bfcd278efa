/* Stand-in for haibin CalendarView (not served by any registry): a plain month calendar with the members the app uses. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** Draws the shown month as six weeks of cells; subclasses draw each cell. A tap on a day selects it. */
public abstract class MonthView extends BaseView {
    private Calendar[] days = new Calendar[0];

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Called for each cell before it is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, itemHeightPx() * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == null) {
            return;
        }
        measureCells(getWidth(), itemHeightPx());
        days = state.monthGrid(state.shownYear, state.shownMonth);
        for (int i = 0; i < days.length; i++) {
            Calendar day = days[i];
            if (state.onlyCurrentMonth && !day.isCurrentMonth()) {
                continue;
            }
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean scheme = hasScheme(day);
            boolean selected = isSelected(day);
            if (selected) {
                // The flag this call returns is ignored here, so a selected marked day gets its
                // scheme drawn either way; in CalendarView, a false return from onDrawSelected
                // skips onDrawScheme for that day.
                onDrawSelected(canvas, day, x, y, scheme);
            }
            if (scheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, scheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == null || mItemWidth == 0 || mItemHeight == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = Math.min(5, (int) (event.getY() / mItemHeight));
            int index = row * 7 + column;
            if (index >= 0 && index < days.length && getParent() instanceof CalendarView) {
                Calendar day = days[index];
                if (!state.onlyCurrentMonth || day.isCurrentMonth()) {
                    ((CalendarView) getParent()).onDayClicked(day);
                }
            }
        }
        return true;
    }
}
