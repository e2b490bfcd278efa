/*
 * Draws page dots for a ViewPager. setUp stores the page count and resets the selection to the
 * first page, onPageSelected moves the selection, and onDraw centres the row in the view with the
 * selected dot drawn wider. Both scroll callbacks are left empty, so the pill jumps from dot to
 * dot instead of sliding while the pager is dragged.
 */
package com.torrelia.hubiotmodule.view.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a banner, the current page's dot drawn as a wider pill. It follows a
 * ViewPager as that pager's page change listener; setUp gives the number of pages.
 */
public class CuteIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dotSize;
    private final float selectedWidth;
    private final float spacing;
    private int count;
    private int current;

    public CuteIndicator(Context context) {
        this(context, null);
    }

    public CuteIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CuteIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The sizes are 6, 14 and 6 dp turned into pixels once here, so they do not follow later
        // density changes.
        dotSize = 6 * density;
        selectedWidth = 14 * density;
        spacing = 6 * density;
        normalPaint.setColor(Color.parseColor("#80FFFFFF"));
        selectedPaint.setColor(Color.WHITE);
    }

    /**
     * Shows count dots with the first one selected; one page or none shows nothing.
     */
    public void setUp(int count) {
        this.count = count;
        this.current = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wraps one dot plus the vertical padding unless the parent fixes it; the width
        // takes whatever the parent offers.
        int desiredHeight = (int) (dotSize + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        // The row width is every gap plus the normal dots plus one pill. At density 2 with 5 pages
        // it is 4·(12+12)+28 = 124 px, so on a 300 px wide view drawing starts at x = 88.
        float total = (count - 1) * (dotSize + spacing) + selectedWidth;
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == current ? selectedWidth : dotSize;
            rect.set(left, top, left + width, top + dotSize);
            // The corner radius is half the dot height, so normal dots come out as circles and the
            // selected one as a pill with round ends.
            canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, i == current ? selectedPaint : normalPaint);
            left += width + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored unchecked. Only a position below the count given to setUp matches
        // a dot and gets highlighted.
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
