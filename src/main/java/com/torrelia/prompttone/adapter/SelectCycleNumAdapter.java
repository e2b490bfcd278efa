/*
 * Shows repeat count rows from a list the caller owns. Each bind sets the label and check mark
 * from the bean and attaches a click handler that passes that bean to the listener from
 * setItemClickListener. The adapter never changes the beans or refreshes itself, so the listener
 * must update them and notify the adapter before the check mark moves.
 */
package com.torrelia.prompttone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.prompttone.callback.ItemClickListener;
import com.torrelia.prompttone.databinding.SelectCycleNumItemBinding;
import com.torrelia.prompttone.viewHolder.SelectCycleNumViewHolder;

import java.util.List;

import app.status.StatusBean;

/**
 * The alarm repeat counts: each row shows its count, the enabled one with its check mark. A tap
 * hands the row's bean to the listener, which marks the choice and refreshes the list.
 */
public class SelectCycleNumAdapter extends RecyclerView.Adapter<SelectCycleNumViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Held as given. A null list shows no rows.
     */
    private final List<StatusBean> data;
    private ItemClickListener<StatusBean> itemClickListener;

    public SelectCycleNumAdapter(Context context, List<StatusBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setItemClickListener(ItemClickListener<StatusBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public SelectCycleNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectCycleNumViewHolder(SelectCycleNumItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCycleNumViewHolder holder, int position) {
        StatusBean bean = data.get(position);
        SelectCycleNumItemBinding binding = holder.getBinding();
        binding.cycleNumTv.setText(bean.getLabel());
        // INVISIBLE keeps the mark's space in the layout, so the row doesn't shift when the choice
        // changes.
        binding.selectIv.setVisibility(bean.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        // A new handler is set on each bind and captures this position's bean, so a recycled view
        // reports the row it now shows.
        binding.getRoot().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
