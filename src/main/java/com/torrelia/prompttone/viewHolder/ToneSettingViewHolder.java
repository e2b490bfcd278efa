/*
 * Row holder that keeps any data binding, whose root view becomes the row, and returns it through
 * getBinding for callers that know its concrete type.
 */
package com.torrelia.prompttone.viewHolder;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ToneSettingViewHolder extends RecyclerView.ViewHolder{

    private ViewDataBinding binding;
    public ToneSettingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
