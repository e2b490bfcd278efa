/* Stand-in for ConvenientBanner 2.x (not served by any registry): a plain paging banner over a RecyclerView. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import banner.IndicatorPageListener;

/**
 * Pages through its items one screen at a time, with a row of dots for the current page. When
 * looping, startTurning moves to the next page on a timer and wraps from the last to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private final RecyclerView pager;
    private final LinearLayout indicatorRow;
    private final ArrayList<ImageView> indicators = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> items = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener itemClickListener;
    private OnPageChangeListener pageChangeListener;
    private IndicatorPageListener indicatorListener;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private int current;
    private final Runnable turnTask = this::turnToNext;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new PageAdapter());
        pager.addOnScrollListener(new PageScrollListener());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorRow = new LinearLayout(context);
        indicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        indicatorRow.setGravity(Gravity.CENTER);
        LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        rowParams.addRule(CENTER_HORIZONTAL);
        rowParams.bottomMargin = Math.round(8 * context.getResources().getDisplayMetrics().density);
        addView(indicatorRow, rowParams);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        current = 0;
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        notifyDataSetChanged();
        return this;
    }

    /** One dot a page: ids[0] for the others, ids[1] for the current one. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicatorRow.removeAllViews();
        indicators.clear();
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dot.setImageResource(i == current ? ids[1] : ids[0]);
            indicators.add(dot);
            indicatorRow.addView(dot);
        }
        indicatorListener = new IndicatorPageListener(indicators, ids);
        indicatorListener.setOnPageChangeListener(pageChangeListener);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            stopTurning();
        }
        return this;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    /**
     * Turning here goes on while the user holds or drags a page; the library's banner stops
     * turning on touch down and starts again on release.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        turningTime = autoTurningTime;
        if (canLoop && items.size() > 1 && autoTurningTime > 0) {
            turning = true;
            handler.postDelayed(turnTask, autoTurningTime);
        }
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        if (indicatorListener != null) {
            indicatorListener.setOnPageChangeListener(listener);
        }
        return this;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int page) {
        if (page >= 0 && page < items.size()) {
            pager.scrollToPosition(page);
            onPageChanged(page);
        }
    }

    public void notifyDataSetChanged() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        indicatorRow.setVisibility(items.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * Past the last page this jumps back to the first without animation, and a swipe cannot go
     * past either end; the library's looping banner instead scrolls on from the last page to the
     * first.
     */
    private void turnToNext() {
        if (!turning || items.size() < 2) {
            return;
        }
        int next = current + 1;
        if (next >= items.size()) {
            pager.scrollToPosition(0);
            onPageChanged(0);
        } else {
            pager.smoothScrollToPosition(next);
        }
        handler.postDelayed(turnTask, turningTime);
    }

    private void onPageChanged(int page) {
        if (page == current && !indicators.isEmpty()) {
            return;
        }
        current = page;
        if (indicatorListener != null) {
            indicatorListener.onPageSelected(page);
        } else if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(page);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turnTask);
    }

    private final class PageScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            OnPageChangeListener listener = indicatorListener != null ? indicatorListener : pageChangeListener;
            if (listener != null) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int page = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (page != RecyclerView.NO_POSITION) {
                    onPageChanged(page);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            OnPageChangeListener listener = indicatorListener != null ? indicatorListener : pageChangeListener;
            if (listener != null) {
                listener.onScrolled(recyclerView, dx, dy);
            }
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<Holder<T>> {
        @Override
        @SuppressWarnings("unchecked")
        public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (Holder<T>) creator.createHolder(view);
        }

        @Override
        public void onBindViewHolder(Holder<T> holder, int position) {
            holder.updateUI(items.get(position));
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return creator == null ? 0 : items.size();
        }
    }
}
