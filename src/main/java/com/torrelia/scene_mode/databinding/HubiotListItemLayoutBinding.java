/*
 * Declares the binding for the hub IoT list item layout, holding the six views the layout exposes
 * as final fields. Its static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or bind with that layout's resource id, and they fill in
 * DataBindingUtil's default component when none is given. It declares no bindable variables, so
 * callers only read the views.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class HubiotListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addHubiotItem;
    @NonNull
    public final AppCompatTextView hubIotName;
    @NonNull
    public final AppCompatTextView hubIotStatus;
    @NonNull
    public final AppCompatTextView hubIotTypeName;
    @NonNull
    public final AppCompatImageView hubiotItemArrow;
    @NonNull
    public final Group itemGroup;

    /**
     * Subclasses pass in views already found in the inflated layout; the local field count tells
     * the base class how many observables it may watch.
     */
    protected HubiotListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView addHubiotItem, AppCompatTextView hubIotName, AppCompatTextView hubIotStatus, AppCompatTextView hubIotTypeName, AppCompatImageView hubiotItemArrow, Group itemGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addHubiotItem = addHubiotItem;
        this.hubIotName = hubIotName;
        this.hubIotStatus = hubIotStatus;
        this.hubIotTypeName = hubIotTypeName;
        this.hubiotItemArrow = hubiotItemArrow;
        this.itemGroup = itemGroup;
    }

    @NonNull
    public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is added to root; when it is false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the hubiot_list_item_layout resource id ties the inflated views to this binding
        // type.
        return (HubiotListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.hubiot_list_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned root view itself.
        return (HubiotListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.hubiot_list_item_layout, null, false, component);
    }

    public static HubiotListItemLayoutBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HubiotListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HubiotListItemLayoutBinding)bind(component, view, com.torrelia.scene_mode.R.layout.hubiot_list_item_layout);
    }
}
