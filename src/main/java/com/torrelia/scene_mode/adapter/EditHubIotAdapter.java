/*
 * Shows a list of IoT rows: rows flagged as titles get a title layout, and every other row gets a
 * device layout with a name, a type and a selectable image. The adapter keeps its own list.
 * Tapping a row flips that model's status in place and redraws the row, and getItems hands back
 * the same models, so the caller reads the choices from them.
 */
package com.torrelia.scene_mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrelia.scene_mode.databinding.EditHubIotItemBinding;
import com.torrelia.scene_mode.databinding.EditHubIotTitleItemBinding;
import com.torrelia.scene_mode.model.EditHubIotModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The IoT sub-devices that a protection mode can switch: a title row, then one row per device
 * with its name, its type and whether the mode includes it. Tapping a device row toggles that.
 */
public class EditHubIotAdapter extends RecyclerView.Adapter<EditHubIotAdapter.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    private final LayoutInflater inflater;
    private final List<EditHubIotModel> items = new ArrayList<>();

    public EditHubIotAdapter(Context context, List<EditHubIotModel> items) {
        this.inflater = LayoutInflater.from(context);
        setItems(items);
    }

    /**
     * Shows a copy of the given rows; null shows none.
     */
    public void setItems(List<EditHubIotModel> items) {
        // Only the references are copied, so the models are shared with the caller and a toggle
        // also changes the caller's objects.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * The rows as shown, with the choices made on them.
     */
    public List<EditHubIotModel> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isTitle() ? TYPE_TITLE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new ViewHolder(EditHubIotTitleItemBinding.inflate(inflater, parent, false));
        }
        return new ViewHolder(EditHubIotItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Nothing is bound to title rows here.
        if (!(holder.binding instanceof EditHubIotItemBinding)) {
            return;
        }
        EditHubIotItemBinding binding = (EditHubIotItemBinding) holder.binding;
        EditHubIotModel model = items.get(position);
        binding.hubIotName.setText(model.getIoTName());
        binding.hubIotTypeName.setText(model.getName());
        binding.addHubiotImg.setSelected(model.isStatus());
        // A new listener is set on each bind, replacing the one a recycled row held for an earlier
        // model.
        binding.getRoot().setOnClickListener(v -> {
            model.setStatus(!model.isStatus());
            // Uses the holder's current position rather than the bound one, because the row may
            // have moved since this bind.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds either kind of row binding, and onBindViewHolder checks its class to tell them apart.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
