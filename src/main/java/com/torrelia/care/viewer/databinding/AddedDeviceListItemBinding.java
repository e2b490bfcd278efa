/*
 * Declares the binding for the added-device list row. It holds non-null references to the row's
 * six views and three bindable variables: the device, its list position and the click callback.
 * Their setters are abstract and left for a subclass. The static inflate methods inflate the row
 * layout, and the bind methods attach to a view that is already inflated. Both return the subclass
 * instance as this type. Overloads without a component pass DataBindingUtil's default one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.callBack.DeviceItemClick;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AddedDeviceListItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ListDeviceBean device;

    @Bindable
    protected Integer position;

    @Bindable
    protected DeviceItemClick itemClick;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView deviceState;

    @NonNull
    public final RoundedImageView icon;

    @NonNull
    public final RadioButton select;

    @NonNull
    public final ImageView selectSubscrible;

    @NonNull
    public final TextView sharedDevice;

    /**
     * The view arguments come from the subclass's mapped binding array, and index is forwarded to
     * ViewDataBinding.
     */
    protected AddedDeviceListItemBinding(Object component, View root, int index, TextView deviceName,
            TextView deviceState, RoundedImageView icon, RadioButton select, ImageView selectSubscrible, TextView sharedDevice) {
        super(component, root, index);
        this.deviceName = deviceName;
        this.deviceState = deviceState;
        this.icon = icon;
        this.select = select;
        this.selectSubscrible = selectSubscrible;
        this.sharedDevice = sharedDevice;
    }



    @NonNull
    public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the row is inflated without being attached
        // anywhere.
        return (AddedDeviceListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.added_device_list_item, null,false, component);
    }

    @NonNull
    public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (AddedDeviceListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.added_device_list_item, root, attachToRoot, component);
    }

    public static AddedDeviceListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddedDeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddedDeviceListItemBinding)ViewDataBinding.bind(component, view, R.layout.added_device_list_item);
    }

    public abstract void setDevice(@Nullable ListDeviceBean device);

    /**
     * Returns the last value set, null until setDevice is called.
     */
    @Nullable
    public ListDeviceBean getDevice() { return device; }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() { return position; }


    public abstract void setItemClick(@Nullable DeviceItemClick itemClick);

    @Nullable
    public DeviceItemClick getItemClick() {
        return itemClick;
    }
}
