/*
 * Declares the binding for the preset_edit_activity layout, which exposes a single RecyclerView
 * named presetList. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those call ViewDataBinding to inflate the layout or
 * look up an existing binding, then cast the result to this type.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;

public abstract class PresetEditActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView presetList;

    /**
     * A concrete binding supplies the RecyclerView it found in the layout.
     */
    protected PresetEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView presetList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.presetList = presetList;
    }

    @NonNull
    public static PresetEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PresetEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PresetEditActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_edit_activity, null, false, component);
    }

    @NonNull
    public static PresetEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PresetEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PresetEditActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_edit_activity, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static PresetEditActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PresetEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (PresetEditActivityBinding) ViewDataBinding.bind(component, view, R.layout.preset_edit_activity);
    }
}
