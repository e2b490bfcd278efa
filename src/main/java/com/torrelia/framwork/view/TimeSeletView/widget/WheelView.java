/*
 * The container holds visibleItems/2 spacers, then one row per item, then the same spacers. As a
 * result, scrollY divided by itemHeight is the index of the row in the middle. onScrollChanged
 * updates the current item while the view moves. Lifting a finger or ending a fling posts settle,
 * which snaps to a row and reports the finish. setCurrentItem changes the item at once and scrolls
 * once layout has run.
 */
package com.torrelia.framwork.view.TimeSeletView.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torrelia.framwork.view.TimeSeletView.base.AbstractWheelTextAdapter;
import com.torrelia.framwork.view.TimeSeletView.listener.OnWheelChangedListener;
import com.torrelia.framwork.view.TimeSeletView.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel over an adapter's rows: visibleItems rows are shown with the current one in
 * the middle, a touch scroll settles on the nearest row. Changing listeners hear every change of
 * the current item, scrolling listeners the start and the end of a touch scroll. With cyclic set,
 * setCurrentItem wraps an index outside the rows around; the rows themselves do not repeat.
 */
public class WheelView extends ScrollView {
    /**
     * The ScrollView's single child, which holds the spacers and the rows.
     */
    private final LinearLayout container;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    /**
     * 40dp rounded to whole pixels: density 2.75 gives 110.5 + 0.5, truncated to 111.
     */
    private int itemHeight;
    /**
     * True from the first touch down until settle reports the end.
     */
    private boolean scrolling;
    /**
     * While set, lifting a finger posts no settle, because fling has posted its own.
     */
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setVisibleItems(int count) {
        // At least one row. The wheel is rebuilt because the number of spacers depends on this
        // value.
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        // Only setCurrentItem reads this; dragging never wraps.
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return adapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // A wrap example with 24 rows: -1 gives ((-1 % 24) + 24) % 24 = 23, and 25 gives 1.
            // Without cyclic set, -1 clamps to 0 and 25 clamps to 23.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        final int target = index;
        // Listeners hear the change at once. The scroll is posted so it runs after any pending
        // layout. When it lands on the same row, onScrollChanged finds no change and sends nothing
        // more.
        changeTo(target);
        post(() -> scrollTo(0, target * itemHeight));
    }

    private int count() {
        // A missing adapter counts as zero rows, so setCurrentItem and settle do nothing.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void rebuild() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        // Clears the adapter's kept views so getTestViews lists only the rows made below.
        adapter.clearViews();
        // 5 visible rows give 2 spacers at each end, so row 0 can sit in the middle at scrollY 0.
        int pad = visibleItems / 2;
        for (int i = 0; i < pad; i++) {
            container.addView(spacer());
        }
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            container.addView(adapter.getItem(i, container, itemHeight));
        }
        for (int i = 0; i < pad; i++) {
            container.addView(spacer());
        }
        // Keeps the current item within the new row count without notifying anyone or scrolling:
        // item 10 with 5 rows becomes 4.
        currentItem = Math.max(0, Math.min(currentItem, Math.max(0, count() - 1)));
        requestLayout();
    }

    private LinearLayout spacer() {
        LinearLayout space = new LinearLayout(getContext());
        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return space;
    }

    private void changeTo(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            // Iterating over a copy lets a listener add listeners during the call without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always an odd number of rows, with the parent's height spec ignored: 4 visible rows give
        // 5, so the height is 5 * itemHeight.
        int rows = (visibleItems / 2) * 2 + 1;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * rows, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row: with itemHeight 110, scrollY 160 gives 1.45 and so row 1,
        // while 170 gives row 2. Out-of-range results are ignored.
        int index = Math.round(t / (float) itemHeight);
        if (index >= 0 && index < count()) {
            changeTo(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Started is sent once per touch scroll; further downs before settle do not repeat it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
        boolean handled = super.onTouchEvent(ev);
        // ScrollView calls fling from inside super.onTouchEvent on the up event, so by this check
        // flinging is already true and only fling's 400 ms settle is queued.
        if (!flinging && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            postDelayed(this::settle, 150);
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        flinging = true;
        // A third of the velocity keeps flings short.
        super.fling(velocityY / 3);
        postDelayed(this::settle, 400);
    }

    /** Snaps to the nearest row and ends the touch scroll. */
    private void settle() {
        flinging = false;
        if (count() == 0) {
            return;
        }
        // Snap example: scrollY 170 with itemHeight 110 gives row 2, so the view animates to 220.
        int index = Math.max(0, Math.min(Math.round(getScrollY() / (float) itemHeight), count() - 1));
        int target = index * itemHeight;
        if (getScrollY() != target) {
            smoothScrollTo(0, target);
        }
        // The snapped row becomes current at once, even while smoothScrollTo is still moving.
        changeTo(index);
        // Finished is sent only after a started, so programmatic scrolls never report it.
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
