/*
 * Feeds the tone rows to a RecyclerView. getItemViewType picks the row layout by whether the row
 * has a sound key, and onCreateViewHolder inflates the matching binding. onBindViewHolder stamps
 * each row with its position and binds it, with the adapter as the binding's click handler. The
 * bindings report taps as row ids, and onItemClick and onIconClick look the id up in the current
 * list before passing the row to the callback from setItemClickCallback.
 */
package com.torrelia.prompttone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.prompttone.bean.RecordingStatu;
import com.torrelia.prompttone.callback.ItemClick;
import com.torrelia.prompttone.callback.ItemClickCallback;
import com.torrelia.prompttone.databinding.ToneSettingDefaultLayoutBinding;
import com.torrelia.prompttone.databinding.ToneSettingItemLayoutBinding;
import com.torrelia.prompttone.viewHolder.ToneSettingViewHolder;

import java.util.ArrayList;

/**
 * The prompt tone list: built-in tones in the default row layout, headers, recorded tones and the
 * "add" row in the item layout. Each row's id is its position; a tap on a row reaches
 * {@link ItemClickCallback#onItemClick}, a tap on a recorded tone's "more" icon
 * {@link ItemClickCallback#onItemMoreClick}.
 */
public class PromptToneSettingAdapter extends RecyclerView.Adapter<ToneSettingViewHolder> implements ItemClick {

    /**
     * One view type for each binding: built-in tones get the default layout, every other row gets
     * the item layout.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_ITEM = 1;

    private final LayoutInflater inflater;
    private ArrayList<RecordingStatu> data = new ArrayList<>();
    private ItemClickCallback itemClickCallback;

    /**
     * Only the fragment's context is used, to build the inflater for rows.
     */
    public PromptToneSettingAdapter(Fragment fragment) {
        this.inflater = LayoutInflater.from(fragment.getContext());
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setData(ArrayList<RecordingStatu> data) {
        // A null list becomes an empty one, so getItemCount and the id lookups never see null. The
        // list is held as given, not copied.
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A header, recorded tone or add row has no sound key, so it gets the item layout.
        return data.get(position).isBuiltIn() ? TYPE_DEFAULT : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ToneSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DEFAULT) {
            return new ToneSettingViewHolder(ToneSettingDefaultLayoutBinding.inflate(inflater, parent, false));
        }
        return new ToneSettingViewHolder(ToneSettingItemLayoutBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToneSettingViewHolder holder, int position) {
        RecordingStatu item = data.get(position);
        // The id is reset to the position on every bind, so the id a binding reports back always
        // indexes data in its current order.
        item.setId(position);
        // The holder's binding class, not the view type, picks the branch. Both branches set the
        // same two variables.
        if (holder.getBinding() instanceof ToneSettingDefaultLayoutBinding) {
            ToneSettingDefaultLayoutBinding binding = (ToneSettingDefaultLayoutBinding) holder.getBinding();
            binding.setRecordingStatu(item);
            binding.setItemClick(this);
        } else {
            ToneSettingItemLayoutBinding binding = (ToneSettingItemLayoutBinding) holder.getBinding();
            binding.setRecordingStatu(item);
            binding.setItemClick(this);
            // Only a recorded tone can be renamed or deleted through its "more" icon.
            binding.trailingIcon.setVisibility(item.getPromptTone() != null ? View.VISIBLE : View.GONE);
        }
        // Applies the new variables at once, so a recycled row doesn't show the previous row's
        // values until the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onItemClick(int id) {
        // A tap is dropped when no callback is set or when the id is outside the list, for example
        // an id from a row bound before setData shrank it.
        if (itemClickCallback != null && id >= 0 && id < data.size()) {
            itemClickCallback.onItemClick(data.get(id));
        }
    }

    @Override
    public void onIconClick(int id) {
        if (itemClickCallback != null && id >= 0 && id < data.size()) {
            itemClickCallback.onItemMoreClick(data.get(id));
        }
    }
}
