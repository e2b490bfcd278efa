package com.torrelia.hubiotmodule.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable banner: one page per data item, each inflated from the layout given with the data
 * and filled by the {@link Adapter}. Page changes go to the listener given with
 * setOnPageChangeListener (an indicator, say).
 */
public class TKBanner extends FrameLayout {

    /**
     * Fills one page's view with its item.
     */
    public interface Adapter<T> {
        void bindItem(TKBanner banner, View view, T model, int position);
    }

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private final BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
    @LayoutRes
    private int itemLayoutId;
    private Adapter<?> adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public TKBanner(Context context) {
        this(context, null);
    }

    public TKBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(pagerAdapter);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Shows one page per model, each inflated from layoutId. The banner goes back to the first
     * page.
     */
    public <T> void setData(@LayoutRes int layoutId, List<T> models) {
        this.itemLayoutId = layoutId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Sets who fills the pages; the pages already shown are filled again.
     */
    public <T> void setAdapter(Adapter<T> adapter) {
        this.adapter = adapter;
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The listener is told of page changes; it replaces the previous one.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(View view, int position) {
        if (adapter != null) {
            ((Adapter<Object>) adapter).bindItem(this, view, models.get(position), position);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return itemLayoutId == 0 ? 0 : models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(itemLayoutId, container, false);
            bind(view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt on every data or adapter change.
            return POSITION_NONE;
        }
    }
}
