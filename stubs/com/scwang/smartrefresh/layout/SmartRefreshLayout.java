// Stand-in for SmartRefreshLayout 1.x's layout: a ViewGroup that stacks an optional ClassicsHeader,
// the content and an optional ClassicsFooter. Dragging down while the content is at its top, past
// the header's height, and letting go starts a refresh (OnRefreshListener); dragging up while the
// content is at its end starts a load-more (OnLoadMoreListener). finishRefresh / finishLoadMore
// put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A ViewGroup standing in for the library's pull-to-refresh layout: touch drags move every child
 * by half the finger's travel, and a release past the header or footer height sets the refreshing
 * or loading flag and calls the listener. Unlike the library, nothing is animated: moveTo sets the
 * offset and relays out at once, so releases, autoRefresh and the finish calls jump straight to
 * their end position.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private float lastY;
    private int offset;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private ClassicsHeader header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) return (ClassicsHeader) getChildAt(i);
        }
        return null;
    }

    private ClassicsFooter footer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsFooter) return (ClassicsFooter) getChildAt(i);
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (!(v instanceof ClassicsHeader) && !(v instanceof ClassicsFooter)) return v;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            boolean edge = child instanceof ClassicsHeader || child instanceof ClassicsFooter;
            int hSpec = edge ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
            if (!edge) maxH = Math.max(maxH, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : maxH);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        View header = header();
        View footer = footer();
        View content = content();
        if (header != null) header.layout(0, offset - header.getMeasuredHeight(), w, offset);
        if (content != null) content.layout(0, offset, w, offset + h);
        if (footer != null) footer.layout(0, h + offset, w, h + offset + footer.getMeasuredHeight());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private boolean canPullDown() {
        View c = content();
        return enableRefresh && !refreshing && !loading && (c == null || !c.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View c = content();
        return enableLoadMore && !noMoreData && !refreshing && !loading && (c == null || !c.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int newOffset = (int) ((ev.getY() - downY) * DRAG_RATE);
                if ((newOffset > 0 && canPullDown()) || (newOffset < 0 && canPullUp())) {
                    moveTo(newOffset);
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(int value) {
        offset = value;
        ClassicsHeader header = header();
        ClassicsFooter footer = footer();
        if (value > 0 && header != null) header.onState(value >= header.getMeasuredHeight() ? 1 : 0);
        if (value < 0 && footer != null) footer.onState(-value >= footer.getMeasuredHeight() ? 1 : 0);
        requestLayout();
    }

    private void release() {
        ClassicsHeader header = header();
        ClassicsFooter footer = footer();
        int headerH = header != null ? Math.max(header.getMeasuredHeight(), 1) : 1;
        int footerH = footer != null ? Math.max(footer.getMeasuredHeight(), 1) : 1;
        if (offset > 0 && offset >= headerH) {
            refreshing = true;
            moveTo(headerH);
            if (header != null) header.onState(2);
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (offset < 0 && -offset >= footerH) {
            loading = true;
            moveTo(-footerH);
            if (footer != null) footer.onState(2);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        } else {
            moveTo(0);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = true;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            ClassicsHeader header = header();
            if (header != null) header.onState(3);
        }
        // Snaps back at once through moveTo(0), where the library shows the finished state briefly
        // and then animates the header away.
        moveTo(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            ClassicsFooter footer = footer();
            if (footer != null) footer.onState(noMoreData ? 4 : 3);
        }
        moveTo(0);
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        this.noMoreData = noMore;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Only stored here: nothing reads enableAutoLoadMore, so load-more starts only from a
        // released pull up, while the library also starts it when the list scrolls to its end.
        this.enableAutoLoadMore = enabled;
        return this;
    }

    /** Starts a refresh as a pull down would, if refreshing is enabled and none is running. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        ClassicsHeader header = header();
        refreshing = true;
        // Opens the header in one step and calls the listener synchronously, where the library
        // animates the header open before firing onRefresh.
        moveTo(header != null ? header.getMeasuredHeight() : 0);
        if (header != null) header.onState(2);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }
}
