/*
 * Dot indicator for a ViewPager2. attachToViewPager2 registers a page callback on the pager and a
 * data observer on the adapter the pager has at that moment. Both feed the count and current
 * fields that onDraw reads. The previous pager and adapter are unregistered first, so attaching
 * again, or passing null, leaves no old listener behind. Every dot is a circle of the same size,
 * and the selected one differs only in colour.
 */
package com.torrelia.hubiotmodule.view.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots that follows a ViewPager2: one dot per page, the current one highlighted. The
 * page count is read from the pager's adapter and kept up to date as that adapter changes.
 */
public class Vp2IndicatorView extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager2 viewPager;
    private RecyclerView.Adapter<?> observedAdapter;
    private int count;
    private int current;

    /**
     * Only page selection is followed and scroll progress is ignored, so the highlight jumps from
     * one dot to the next.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    /**
     * A full change, an insert or a remove each recount from the adapter. Item changes and moves
     * keep the count, so they are not handled here.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateCount();
        }
    };

    public Vp2IndicatorView(Context context) {
        this(context, null);
    }

    public Vp2IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Vp2IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The radius is 3 dp and the gap 8 dp, converted to pixels once at construction.
        radius = 3 * density;
        spacing = 8 * density;
        normalPaint.setColor(Color.parseColor("#D8D8D8"));
        selectedPaint.setColor(Color.parseColor("#666666"));
    }

    /**
     * Follows the given pager from now on; null detaches from the current one.
     */
    public void attachToViewPager2(ViewPager2 pager) {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        if (pager != null) {
            pager.registerOnPageChangeCallback(pageChangeCallback);
            // The adapter is read only here, so the pager needs its adapter before this call. An
            // adapter set afterwards is not observed until this method is called again.
            observedAdapter = pager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerAdapterDataObserver(dataObserver);
            }
            // Starting from the pager's current page makes the highlight right before any new page
            // is selected.
            current = pager.getCurrentItem();
        }
        // This also runs on detach, where no adapter is observed, so the count drops to 0 and no
        // dots are drawn.
        updateCount();
    }

    private void updateCount() {
        count = observedAdapter == null ? 0 : observedAdapter.getItemCount();
        // This keeps current inside the range after a removal. With 5 pages and the last one
        // selected, removing 2 gives count 3 and current 2. With no pages left, current becomes 0.
        if (current >= count) {
            current = Math.max(count - 1, 0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one dot diameter plus the vertical padding unless the parent fixes it.
        int desiredHeight = (int) (2 * radius + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        // The row is count diameters plus count−1 gaps, and cx starts at the first centre. At
        // density 2 with 4 pages the radius is 6 and the gap 16, so the total is 48+48 = 96. On a
        // 200 px wide view the first centre is at 52+6 = 58, and each next one is 28 px further.
        float total = count * 2 * radius + (count - 1) * spacing;
        float cx = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cx, cy, radius, i == current ? selectedPaint : normalPaint);
            cx += 2 * radius + spacing;
        }
    }
}
