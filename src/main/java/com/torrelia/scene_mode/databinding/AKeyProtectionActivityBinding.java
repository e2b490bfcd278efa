/*
 * Each inflate or bind call goes through ViewDataBinding, which builds the concrete binding for
 * a_key_protection_activity and hands the views it found to the protected constructor. That
 * constructor only stores them. The deprecated overloads take an explicit component, and the
 * others pass the default one.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.scene_mode.R;

/**
 * Holds the id'd views of a_key_protection_activity, the one-key protection screen: the
 * protection switch, the home / away / removal mode rows with their radios and setting buttons,
 * and the list of IoT sub-devices. It has no variables.
 */
public abstract class AKeyProtectionActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View titleBar;

    /**
     * Typed as CompoundButton, so its checked state and change listener can be used without a
     * cast.
     */
    @NonNull
    public final android.widget.CompoundButton protectionSwitch;

    @NonNull
    public final android.view.View modeContainer;

    @NonNull
    public final android.view.View homeLayout;

    /**
     * The radios are typed only as View, so reading any checked state needs a cast.
     */
    @NonNull
    public final android.view.View homeRadio;

    @NonNull
    public final android.view.View homeSetting;

    @NonNull
    public final android.view.View awayLayout;

    @NonNull
    public final android.view.View awayRadio;

    @NonNull
    public final android.view.View awaySetting;

    @NonNull
    public final android.view.View removalLayout;

    @NonNull
    public final android.view.View removalRadio;

    /**
     * Typed as RecyclerView, so an adapter and a layout manager can be set on it directly.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dacList;

    /**
     * Takes the views in the same order as the fields. _localFieldCount is the number of observed
     * fields that the concrete binding tracks.
     */
    protected AKeyProtectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View titleBar,
            android.widget.CompoundButton protectionSwitch,
            android.view.View modeContainer,
            android.view.View homeLayout,
            android.view.View homeRadio,
            android.view.View homeSetting,
            android.view.View awayLayout,
            android.view.View awayRadio,
            android.view.View awaySetting,
            android.view.View removalLayout,
            android.view.View removalRadio,
            androidx.recyclerview.widget.RecyclerView dacList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.protectionSwitch = protectionSwitch;
        this.modeContainer = modeContainer;
        this.homeLayout = homeLayout;
        this.homeRadio = homeRadio;
        this.homeSetting = homeSetting;
        this.awayLayout = awayLayout;
        this.awayRadio = awayRadio;
        this.awaySetting = awaySetting;
        this.removalLayout = removalLayout;
        this.removalRadio = removalRadio;
        this.dacList = dacList;
    }

    @NonNull
    public static AKeyProtectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AKeyProtectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect when root is not null. root also supplies the layout
        // params for the XML root.
        return ViewDataBinding.<AKeyProtectionActivityBinding>inflateInternal(inflater, R.layout.a_key_protection_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AKeyProtectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AKeyProtectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout params that the XML root declares are dropped and the tree
        // stays detached.
        return ViewDataBinding.<AKeyProtectionActivityBinding>inflateInternal(inflater, R.layout.a_key_protection_activity, null, false, component);
    }

    public static AKeyProtectionActivityBinding bind(@NonNull View view) {
        // Expects a root inflated from this layout, and returns the binding already on it instead
        // of making a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AKeyProtectionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout's id, and casts the
        // ViewDataBinding it returns to this type.
        return (AKeyProtectionActivityBinding)bind(component, view, R.layout.a_key_protection_activity);
    }
}
