/*
 * Inflates every row from the single layout id given at construction and hands each bound row and
 * its item to the subclass. Taps are reported by the row's position when the tap happens, not the
 * position it was bound at. The list is kept as passed, not copied, so a caller that edits it in
 * place must then notify the adapter before the rows change.
 */
package com.torrelia.care.viewer.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.callback.OnItemClickListener;
import com.torrelia.care.viewer.view_holder.ViewHolder;

import java.util.List;

/**
 * List adapter whose rows all use one layout: a subclass only fills a row from its item in
 * convert. A tap on a row goes to the listener with its position.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context mContext;
    /**
     * May be null: getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    protected final List<T> mDatas;
    private final int mLayoutId;
    private OnItemClickListener onItemClickListener;

    public CommonRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
        // A fresh listener is set on each bind, replacing the one a recycled holder kept from its
        // previous item.
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time: after rows are inserted or removed above this one, the position it
            // was bound at would be stale. NO_POSITION means the row is going away or the list has
            // changes not yet laid out, and the tap is then dropped.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
