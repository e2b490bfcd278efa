/*
 * Holds one send-log list row for a RecyclerView and keeps the row's binding, so an adapter can
 * reach the row's views through getBinding.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.databinding.SendLogItemLayoutBinding;

public class SendLogViewHolder extends RecyclerView.ViewHolder {

    private SendLogItemLayoutBinding binding;

    public SendLogViewHolder(SendLogItemLayoutBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
    public SendLogItemLayoutBinding getBinding() {
        return binding;
    }
}
