/*
 * Declares the binding for the protection init button layout. It holds two final TextViews,
 * primary and secondary, and bindable ProtectionModel and ProtectionViewModel variables with
 * getters and abstract setters. The static inflate and bind overloads resolve to
 * protection_init_button and fill in DataBindingUtil's default component when none is given.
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

public abstract class ProtectionInitButtonBinding extends ViewDataBinding {
    /**
     * getModel returns this as last set, or null.
     */
    @Bindable
    protected ProtectionModel mModel;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    @Bindable
    protected com.torrelia.scene_mode.viewModel.ProtectionViewModel mViewModel;

    /**
     * Subclasses pass in both text views already found in the inflated layout, along with how many
     * observables they watch.
     */
    protected ProtectionInitButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ProtectionInitButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProtectionInitButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root; when it is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProtectionInitButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the protection_init_button resource id ties the inflated views to this binding
        // type.
        return (ProtectionInitButtonBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.protection_init_button, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProtectionInitButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned root view itself.
        return (ProtectionInitButtonBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.protection_init_button, null, false, component);
    }

    public static ProtectionInitButtonBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProtectionInitButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProtectionInitButtonBinding)bind(component, view, com.torrelia.scene_mode.R.layout.protection_init_button);
    }

    @Nullable
    public ProtectionModel getModel() {
        return mModel;
    }

    /**
     * Subclasses decide whether a new model marks the binding dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable ProtectionModel Model);

    @Nullable
    public com.torrelia.scene_mode.viewModel.ProtectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * As with setModel, whether a new value causes a rebind is up to the subclass.
     */
    public abstract void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.ProtectionViewModel ViewModel);
}
