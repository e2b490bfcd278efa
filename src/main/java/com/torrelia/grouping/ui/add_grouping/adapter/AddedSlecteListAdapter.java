/*
 * Binds a list of device beans to RecyclerView rows inflated from the added-device data-binding
 * layout. On each bind, a device with no name gets a localized default, and that name is written
 * back into the bean. The thumbnail is reset to a placeholder before the screenshot manager loads
 * the stored screenshot for that device ID. A "shared by" label, filled with the owner's user
 * name, appears only for shared devices. The click listener and row position go to the binding so
 * the layout can report which row was tapped.
 */
package com.torrelia.grouping.ui.add_grouping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountInfoProvider;

import com.torrelia.care.viewer.databinding.AddedDeviceListItemBinding;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.grouping.callBack.DeviceItemClick;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.pay.R;

import java.util.List;

public class AddedSlecteListAdapter extends RecyclerView.Adapter<AddedSlecteListAdapter.AddedDeviceViewHolder> {

    /**
     * Used for string resources and the account lookup; the inflater below does not use it.
     */
    private Context context;
    private List<ListDeviceBean> devices;
    /**
     * Built from the application instance rather than the passed context.
     */
    private final LayoutInflater inflater;
    private final DeviceItemClick itemClickListener;

    public AddedSlecteListAdapter(Context context, List<ListDeviceBean> devices, DeviceItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.devices = devices;
        inflater = LayoutInflater.from(BaseApplication.getInstance());
    }

    @Override
    public void onBindViewHolder(@NonNull AddedDeviceViewHolder holder, int position) {
        // The position indexes straight into the list, so it must be below the size that
        // getItemCount reports.
        ListDeviceBean device = devices.get(position);
        AddedDeviceListItemBinding binding = holder.getBinding();
        // A null or empty name is replaced through the setter, which changes the shared bean, so
        // later readers of the list also see the default name.
        if (TextUtils.isEmpty(device.getDeviceName())) {
            device.setDeviceName(context.getString(R.string.default_new_device_name));
        }
        binding.setDevice(device);
        // The icon is tagged with the device ID and set to the placeholder before the screenshot
        // load, so a recycled row does not keep the previous device's picture while loading.
        binding.icon.setTag(device.getDeviceID());
        binding.icon.setImageResource(R.mipmap.demo_video_thumbnail);
        // getImageUrl is used here as a drawable resource ID.
        binding.selectSubscrible.setImageResource(device.getImageUrl());
        binding.select.setChecked(device.isSelectStatu());
        binding.setItemClick(itemClickListener);
        binding.setPosition(position);
        // The label is hidden with GONE for unshared devices, so a recycled row never shows a
        // stale owner name.
        boolean shareFlag = DeviceManager.getInstance().isSharedDevice(device.getDeviceID());
        binding.sharedDevice.setVisibility(shareFlag ? View.VISIBLE : View.GONE);
        if (shareFlag) {
            // The owner's user name fills the format placeholder; when it is empty, the default
            // people label is used instead.
            String shareName = AccountInfoProvider.getInstance(context).getUserName(device.getOwnerID());
            binding.sharedDevice.setText(String.format(context.getString(R.string.share_by_other_people_label),
                    TextUtils.isEmpty(shareName) ? context.getResources().getString(R.string.share_default_people_label) : shareName));
        }
        LiveImageManager.getInstance().loadScreenshot(device.getDeviceID(), binding.icon);
        // Forces the binding to apply now, inside this bind call, instead of on the next frame.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public AddedDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout comes from the viewer module's resources, unlike the strings, which come
        // from the pay module.
        AddedDeviceListItemBinding binding = DataBindingUtil.inflate(inflater,
                com.torrelia.care.viewer.R.layout.added_device_list_item, parent, false);
        return new AddedDeviceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set its variables without looking up
     * views.
     */
    class AddedDeviceViewHolder extends RecyclerView.ViewHolder {
        private  AddedDeviceListItemBinding binding;

        public AddedDeviceViewHolder(AddedDeviceListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AddedDeviceListItemBinding getBinding() {
            return binding;
        }
    }



}
