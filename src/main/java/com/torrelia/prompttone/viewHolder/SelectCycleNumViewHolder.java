/*
 * Row holder for the loop-count list: it keeps the row's data binding, whose root view becomes the
 * row, so the row's bound fields can be reached through getBinding.
 */
package com.torrelia.prompttone.viewHolder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.prompttone.databinding.SelectCycleNumItemBinding;

/**
 * 重复报警次数
 */
public class SelectCycleNumViewHolder extends RecyclerView.ViewHolder{

    private SelectCycleNumItemBinding binding;
    public SelectCycleNumViewHolder(@NonNull SelectCycleNumItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SelectCycleNumItemBinding getBinding() {
        return binding;
    }

}
