/*
 * Base list adapter over a list supplied by the caller. getView gets a holder for the row layout
 * from ListItemViewHolder.get, passing convertView so rows can be reused, and the subclass fills
 * it in setView with the item at that position.
 */
package com.torrelia.care.viewer.webview.servierutil.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import holder.ListItemViewHolder;

import java.util.List;

/**
 * 通用的adapter
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, not copied, so changes to the caller's list appear when the adapter is
     * next asked for rows.
     */
    private List<T> mDates;
    private int itemLayoutId;

    public CommonAdapter(Context context, List<T> mDates, int itemLayoutId) {
        this.context = context;
        this.mDates = mDates;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return mDates == null ? 0 : mDates.size();
    }

    @Override
    public T getItem(int position) {
        return mDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder viewHolder = ListItemViewHolder.get(context, convertView, parent, itemLayoutId);

        setView(viewHolder, position, getItem(position));

        return viewHolder.getConvertView();
    }

    /**
     * 抽象方法，使用时需要定义一个设置值的逻辑
     *
     * @param viewHolder 获得控件的ViewHolder
     * @param position   子项在集合中的位置
     * @param item       获得集合中指定位置下的子项
     */
    public abstract void setView(ListItemViewHolder viewHolder, int position, T item);
}
