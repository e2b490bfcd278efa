/*
 * Declares the binding for the protection activity layout. It holds the RecyclerView, the title
 * text and the title container as final views, plus two bindable variables: the ProtectionActivity
 * and a ProtectionViewModel. The static inflate and bind overloads build the subclass from
 * protection_activity. The abstract setters leave it to ProtectionActivityBindingImpl to decide
 * whether a new value triggers a rebind.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.scene_mode.ProtectionActivity;

public abstract class ProtectionActivityBinding extends ViewDataBinding {
    /**
     * getActivity returns this as last set, or null.
     */
    @Bindable
    protected ProtectionActivity mActivity;
    /**
     * ProtectionActivityBindingImpl reads this view model's items to fill the RecyclerView.
     */
    @Bindable
    protected com.torrelia.scene_mode.viewModel.ProtectionViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView modeTitleTv;
    @NonNull
    public final android.view.View titleLayout;

    /**
     * Subclasses pass in the three views already found in the inflated layout, along with how many
     * observables they watch.
     */
    protected ProtectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView modeTitleTv, android.view.View titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.modeTitleTv = modeTitleTv;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ProtectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProtectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root; when it is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProtectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the protection_activity resource id ties the inflated views to this binding
        // type.
        return (ProtectionActivityBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.protection_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProtectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ProtectionActivityBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.scene_mode.R.layout.protection_activity, null, false, component);
    }

    public static ProtectionActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from protection_activity, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProtectionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProtectionActivityBinding)bind(component, view, com.torrelia.scene_mode.R.layout.protection_activity);
    }

    @Nullable
    public ProtectionActivity getActivity() {
        return mActivity;
    }

    /**
     * In ProtectionActivityBindingImpl this only stores the value, without marking anything dirty.
     */
    public abstract void setActivity(@Nullable ProtectionActivity Activity);

    @Nullable
    public com.torrelia.scene_mode.viewModel.ProtectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * In ProtectionActivityBindingImpl this sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.ProtectionViewModel ViewModel);
}
