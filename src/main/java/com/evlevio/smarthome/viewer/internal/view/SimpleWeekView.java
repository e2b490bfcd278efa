/*
 * Paints a single-row week view. Circles for selected and scheme days are centred in each cell,
 * and the day number sits on the shared text baseline. onPreviewHook sets the radius both circle
 * hooks use. It also switches the scheme paint to outline style, so a scheme day shows a ring.
 */
package com.evlevio.smarthome.viewer.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 周视图
 * 简洁的信息给到用户
 */
public class SimpleWeekView extends WeekView {

    private int radius;

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The week view is one row, so only x varies and the centre's y is always half the cell
        // height.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Both month branches pick the same paint, so a scheme day outside the current month
            // looks the same as one inside it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // This uses the same rounding as the month view: a smaller side of 90 px gives 90/5*2 = 36
        // px.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    public SimpleWeekView(Context context) {
        super(context);
    }
}
