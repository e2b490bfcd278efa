/*
 * Draws each day cell of a month calendar from the haibin CalendarView library. A selected day
 * gets a filled circle, and a day with a scheme gets a small dot near the bottom of its cell. The
 * day number's paint is chosen from the selection, scheme, current-day and current-month state.
 * The constructor prepares the dot paint and the dp-based sizes that the drawing methods use.
 */
package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.torrelia.care.R;

public class SimpleMonthView extends MonthView {

    private Context mContext;
    private Paint mPointPaint = new Paint();

    private float mCircleRadius;
    private int mPadding;
    private float mPointRadius;
    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);
        this.mContext = context;

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(mContext.getResources().getColor(R.color.theme_color));

        // These sizes are converted from dp once here, so they follow the screen density.
        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 3);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division applies here: for a 100 x 120 px cell, min is 100, 100 / 5 = 20, and
        // times 2 gives 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle radius is a fixed 50 pixels, scaled by neither density nor cell size.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, 50, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot paint is shared by every day, so its color is set on each call: white on the
        // selected day, the theme color elsewhere.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(mContext.getResources().getColor(R.color.theme_color));
        }
        // The dot is horizontally centered, with its center 6 dp above the cell's bottom edge.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dipToPx(getContext(), 6), mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Selection wins over scheme. Then the current day wins over current-month or other-month
        // paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,  mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,  calendar.isCurrentDay() ?  mCurDayTextPaint :
                    calendar.isCurrentMonth() ?  mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,  calendar.isCurrentDay() ?  mCurDayTextPaint :
                    calendar.isCurrentMonth() ?  mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        // Days outside the allowed range are drawn a second time over the text above, with the
        // current-day paint or the other-month paint.
        if(!isInRange(calendar)){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 2.75 gives 8.25 + 0.5 =
        // 8.75, truncated to 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
