/*
 * Turns a list of ProtectionModel rows into four kinds of views, chosen from the model's flags,
 * and binds each one from its model. Divider rows get a click listener built here, which passes
 * the view and the model to the view model. Button rows and setting rows receive the model and the
 * view model as data-binding variables, and setting rows also have their texts set directly.
 * setItems replaces the whole list at once.
 */
package com.torrelia.scene_mode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.databinding.ProtectionInitButtonBinding;
import com.torrelia.scene_mode.databinding.ProtectionItemLayoutBinding;
import com.torrelia.scene_mode.databinding.ProtectionItemTitleBinding;
import com.torrelia.scene_mode.databinding.ProtectionListLayoutBinding;
import com.torrelia.scene_mode.model.ProtectionModel;
import com.torrelia.scene_mode.viewModel.ProtectionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a protection mode: section headers, setting rows (name, IoT name, on/off), the row
 * after the peripherals that opens their editing, and the closing button row. Clicks go to the
 * view model's onItemViewClick with the clicked view and its row.
 */
public class ProtectionAdapter extends RecyclerView.Adapter<ProtectionAdapter.ViewHolder> {

    /**
     * These numbers only pair getItemViewType with onCreateViewHolder and are not stored in the
     * models.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_DIVIDER = 2;
    private static final int TYPE_BUTTON = 3;

    private final Context context;
    private final LayoutInflater inflater;
    private final List<ProtectionModel> items = new ArrayList<>();
    private final ProtectionViewModel viewModel;

    public ProtectionAdapter(Context context, List<ProtectionModel> items, ProtectionViewModel viewModel) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.viewModel = viewModel;
        setItems(items);
    }

    /**
     * Shows the given rows; null shows none.
     */
    public void setItems(List<ProtectionModel> items) {
        // The list is copied, so later changes to the caller's list do not show until setItems is
        // called again.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The flags are checked in this order. A model marked as both header and divider is
        // therefore shown as a header, and only a model with none of the three flags becomes a
        // setting row.
        ProtectionModel model = items.get(position);
        if (model.isHeader()) {
            return TYPE_HEADER;
        } else if (model.isDivider()) {
            return TYPE_DIVIDER;
        } else if (model.isAlarmOn()) {
            return TYPE_BUTTON;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other type, which here means TYPE_ITEM, gets the setting row layout.
        switch (viewType) {
            case TYPE_HEADER:
                return new ViewHolder(ProtectionItemTitleBinding.inflate(inflater, parent, false));
            case TYPE_DIVIDER:
                return new ViewHolder(ProtectionListLayoutBinding.inflate(inflater, parent, false));
            case TYPE_BUTTON:
                return new ViewHolder(ProtectionInitButtonBinding.inflate(inflater, parent, false));
            default:
                return new ViewHolder(ProtectionItemLayoutBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProtectionModel model = items.get(position);
        Object binding = holder.binding;
        // Branches on the binding's class rather than the view type. Both come from the same model
        // flags, so they agree.
        if (binding instanceof ProtectionItemTitleBinding) {
            ((ProtectionItemTitleBinding) binding).titleName.setText(model.getName());
        } else if (binding instanceof ProtectionListLayoutBinding) {
            ((ProtectionListLayoutBinding) binding).getRoot().setOnClickListener(v -> viewModel.onItemViewClick(v, model));
        } else if (binding instanceof ProtectionInitButtonBinding) {
            ProtectionInitButtonBinding buttonBinding = (ProtectionInitButtonBinding) binding;
            buttonBinding.setModel(model);
            buttonBinding.setViewModel(viewModel);
            // Applies the variables now instead of on the next frame, so a recycled row does not
            // briefly show the previous model.
            buttonBinding.executePendingBindings();
        } else if (binding instanceof ProtectionItemLayoutBinding) {
            ProtectionItemLayoutBinding itemBinding = (ProtectionItemLayoutBinding) binding;
            itemBinding.setModel(model);
            itemBinding.setViewModel(viewModel);
            itemBinding.iotTypeName.setText(model.getName());
            itemBinding.iotName.setText(model.getIoTName());
            // A null or empty IoT name hides the view with GONE so it takes no space. Otherwise
            // the view is made visible again, which matters for recycled rows.
            itemBinding.iotName.setVisibility(TextUtils.isEmpty(model.getIoTName()) ? View.GONE : View.VISIBLE);
            // For example, status true shows setting_switch_status_on, and false shows the off
            // string.
            itemBinding.openType.setText(context.getString(model.isStatus()
                    ? R.string.setting_switch_status_on : R.string.setting_switch_status_off));
            itemBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Two constructors accept either kind of binding. The binding is kept as an Object and sorted
     * out with instanceof in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final Object binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
