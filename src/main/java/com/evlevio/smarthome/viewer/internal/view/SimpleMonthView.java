/*
 * Paints month grid cells for the calendar. A selected day gets a filled circle behind it. A day
 * with a scheme gets a small dot near the bottom of its cell. The day number uses a paint picked
 * by selection, scheme, today and month membership. onPreviewHook derives the circle radius from
 * the cell size, and onDrawSelected draws with that radius. The scheme dot's radius comes from dp
 * and is converted once in the constructor.
 */
package com.evlevio.smarthome.viewer.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evlevio.smarthome.viewer.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    private int sizeRadius;//每个点的大小
    private Paint paint = new Paint();
    /**
     * 被选择的偏移
     * 默认7dp
     */
    private float selectOffsetPx;
    private int schemeOffsetPx;
    private float schemeDotRadius;

    private Context context;


    public SimpleMonthView(Context context) {
        super(context);
        this.context = context;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(this.context.getResources().getColor(R.color.care_btn_color));
        selectOffsetPx = dpToPx(getContext(), 7);
        schemeOffsetPx = dpToPx(getContext(), 3);
        schemeDotRadius = dpToPx(context, 3);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiplication. A 100 by 120 px cell gives 100/5*2 = 40
        // px, and a 99 px side gives 19*2 = 38 px.
        sizeRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onLoopStart(int x, int y) {
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The radius is the cell-based size computed in onPreviewHook.
        canvas.drawCircle(cx, cy, sizeRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // This paint is shared across cells and keeps whichever color was set last. Both branches
        // set the color, so a white dot on a selected cell does not leak into the next unselected
        // one.
        if (isSelected(calendar))
            paint.setColor(Color.WHITE);// 设置画笔的颜色为白色
        else
            paint.setColor(context.getResources().getColor(R.color.care_btn_color));// 设置画笔的颜色为颜色
        int startX = x + mItemWidth / 2;//圆点横坐标相对于左上角坐标X
        // The dot centre sits 6 dp above the cell's bottom edge. At density 2 that is 12 px. The
        // conversion is redone on every draw.
        int startY = y + mItemHeight - dpToPx(getContext(), 6);//圆点相对于左上角坐标Y
        canvas.drawCircle(startX, startY, schemeDotRadius, paint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // A day outside the selectable range has its number drawn a second time on top of the
        // first. It uses the other-month paint, or the current-day paint if it is today.
        if (!isInRange(calendar)) {
            //不在可选范围内的日期，按非本月样式重绘文字
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mOtherMonthTextPaint);
        }
    }

    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }


}
