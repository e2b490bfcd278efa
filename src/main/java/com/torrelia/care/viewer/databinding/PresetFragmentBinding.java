/*
 * Declares the typed handle for the preset screen. It holds a preset list and a position list
 * (both RecyclerViews), an included binding for the no-cruise-support layout, an empty view, a
 * ConstraintLayout Group for the content, a title, an add button and a ScrollView container. It
 * carries two bindable values, a PresetPositionViewModle and the PresetFragment. Their setters are
 * abstract here, and their getters return the stored fields. The static factories all resolve to
 * the preset_fragment resource, either through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;

public abstract class PresetFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView presetListView;

    /**
     * An included layout is exposed as its own binding object rather than as a View, so its views
     * are reached through this field's members.
     */
    @NonNull
    public final NoCruiseSupportLayoutBinding noCruiseSupport;

    @NonNull
    public final View emptyView;

    /**
     * A ConstraintLayout Group applies visibility to all the views it references, so changing this
     * one view's visibility shows or hides the content as a unit.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;

    @NonNull
    public final RecyclerView positionRecycler;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView addButton;

    @NonNull
    public final ScrollView scrollContainer;

    @Bindable
    protected PresetPositionViewModle mViewModel;
    @Bindable
    protected PresetFragment mFragment;

    protected PresetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView presetListView, NoCruiseSupportLayoutBinding noCruiseSupport, View emptyView,
            androidx.constraintlayout.widget.Group contentGroup, RecyclerView positionRecycler,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatImageView addButton, ScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.presetListView = presetListView;
        this.noCruiseSupport = noCruiseSupport;
        this.emptyView = emptyView;
        this.contentGroup = contentGroup;
        this.positionRecycler = positionRecycler;
        this.titleText = titleText;
        this.addButton = addButton;
        this.scrollContainer = scrollContainer;
    }

    public abstract void setViewModel(@Nullable PresetPositionViewModle ViewModel);

    @Nullable
    public PresetPositionViewModle getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable PresetFragment fragment);

    @Nullable
    public PresetFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static PresetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PresetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false yields a root view with no parent and no parent
        // layout params.
        return (PresetFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_fragment, null, false,
                component);
    }
    @NonNull
    public static PresetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PresetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root during inflation, so callers
        // must not add it again.
        return (PresetFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_fragment, root,
                attachToRoot, component);
    }
    public static PresetFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresetFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The binding is looked up by the preset_fragment layout id, so the view must have been
        // built from that layout.
        return (PresetFragmentBinding) ViewDataBinding.bind(component, view, R.layout.preset_fragment);
    }
}
