/*
 * Declares the binding for one protection alarm list item. It holds the two name texts, a
 * SwitchCompat and the ConstraintLayout root as final views, and a ProtectionModel and a
 * ProtectionViewModel as bindable variables. The static inflate and bind overloads resolve to
 * protection_alarm_item_layout, and ProtectionAlarmItemLayoutBindingImpl supplies the abstract
 * setters.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.scene_mode.model.ProtectionModel;

public abstract class ProtectionAlarmItemLayoutBinding extends ViewDataBinding {
    /**
     * getModel returns this row's model as last set, or null.
     */
    @Bindable
    protected ProtectionModel mModel;
    @NonNull
    public final android.widget.TextView iotName;
    @NonNull
    public final android.widget.TextView iotTypeName;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat openType;
    /**
     * This is the item's root view itself (slot 0 in the implementation), not a child of it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * getViewModel returns this as last set, or null.
     */
    @Bindable
    protected com.torrelia.scene_mode.viewModel.ProtectionViewModel mViewModel;

    /**
     * Subclasses pass in the four views already found in the inflated row, along with how many
     * observables they watch.
     */
    protected ProtectionAlarmItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView iotName, android.widget.TextView iotTypeName, androidx.appcompat.widget.SwitchCompat openType, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iotName = iotName;
        this.iotTypeName = iotTypeName;
        this.openType = openType;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ProtectionAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProtectionAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is added to root; when it is false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProtectionAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the protection_alarm_item_layout resource id ties the inflated views to this
        // binding type.
        return (ProtectionAlarmItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.protection_alarm_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProtectionAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned root view itself.
        return (ProtectionAlarmItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.protection_alarm_item_layout, null, false, component);
    }

    public static ProtectionAlarmItemLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProtectionAlarmItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProtectionAlarmItemLayoutBinding)bind(component, view, com.torrelia.scene_mode.R.layout.protection_alarm_item_layout);
    }

    @Nullable
    public ProtectionModel getModel() {
        return mModel;
    }

    /**
     * The implementation only stores the value; it neither marks a dirty bit nor requests a
     * rebind.
     */
    public abstract void setModel(@Nullable ProtectionModel Model);

    @Nullable
    public com.torrelia.scene_mode.viewModel.ProtectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores this without marking it dirty either.
     */
    public abstract void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.ProtectionViewModel ViewModel);
}
