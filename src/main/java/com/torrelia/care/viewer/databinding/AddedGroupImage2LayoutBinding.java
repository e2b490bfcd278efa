/*
 * Declares the binding for the second added-group image layout, with the same shape as the first:
 * the container and image views, a bindable DeviceVideoStatus, and static inflate and bind
 * helpers. The shorter helpers delegate to the forms that also take a component, passing
 * DataBindingUtil's default component, and those forms name the added_group_image2_layout
 * resource. The concrete subclass supplies setDeviceVideoStatus.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.view.AddedImagView;

public abstract class AddedGroupImage2LayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AddedImagView imageView;
    @Bindable
    protected DeviceVideoStatus mDeviceVideoStatus;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the image layout
     * subclass passes 0.
     */
    protected AddedGroupImage2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, AddedImagView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
    }

    @NonNull
    public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so no custom binding adapters component is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view.
        return ViewDataBinding.<AddedGroupImage2LayoutBinding>inflateInternal(inflater, R.layout.added_group_image2_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AddedGroupImage2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<AddedGroupImage2LayoutBinding>inflateInternal(inflater, R.layout.added_group_image2_layout, root, attachToRoot, component);
    }

    public static AddedGroupImage2LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddedGroupImage2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from added_group_image2_layout and casts the
        // result to this type.
        return (AddedGroupImage2LayoutBinding) bind(component, view, R.layout.added_group_image2_layout);
    }

    /**
     * Implementations store the status and schedule a rebind of the container, image and icon
     * views.
     */
    public abstract void setDeviceVideoStatus(@Nullable DeviceVideoStatus deviceVideoStatus);

    @Nullable
    public DeviceVideoStatus getDeviceVideoStatus() {
        return mDeviceVideoStatus;
    }
}
