/*
 * Declares the typed handle for one row of the preset edit list. The row has left, right and watch
 * icons, a preview image, a name label and two dividers, plus two bindable values: the PresetModel
 * shown in the row and the PresetEditListAdapter that handles taps. The subclass stores each
 * setter argument in mModel or mAdapter, which the getters return directly. Every inflate overload
 * resolves to ViewDataBinding.inflateInternal with the preset_edit_item_layout resource, and bind
 * attaches to a view already built from it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;

public abstract class PresetEditItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView previewImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView watchIcon;

    /**
     * The row's data; its name and watched state drive the label and the watch icon.
     */
    @Bindable
    protected PresetModel mModel;
    /**
     * Receives every icon tap in the row, together with the current mModel.
     */
    @Bindable
    protected PresetEditListAdapter mAdapter;

    /**
     * The parameter order here differs from the order of views in the binding array. The subclass
     * constructor matches indices to fields, so keep both in step when views change.
     */
    protected PresetEditItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon, View line1, View line2,
            androidx.appcompat.widget.AppCompatImageView previewImage,
            androidx.appcompat.widget.AppCompatTextView nameText,
            androidx.appcompat.widget.AppCompatImageView watchIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.line1 = line1;
        this.line2 = line2;
        this.previewImage = previewImage;
        this.nameText = nameText;
        this.watchIcon = watchIcon;
    }

    public abstract void setModel(@Nullable PresetModel Model);

    @Nullable
    public PresetModel getModel() {
        return mModel;
    }

    public abstract void setAdapter(@Nullable PresetEditListAdapter Adapter);

    @Nullable
    public PresetEditListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Passing a parent with attachToRoot false lets the inflated row take its layout params from
     * that parent without being added to it.
     */
    @NonNull
    public static PresetEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PresetEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PresetEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PresetEditItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_edit_item_layout,
                null, false, component);
    }
    @Deprecated
    @NonNull
    public static PresetEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PresetEditItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_edit_item_layout,
                root, attachToRoot, component);
    }
    /**
     * The binding class is picked by the preset_edit_item_layout id, so the view must have been
     * built from that layout.
     */
    public static PresetEditItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresetEditItemLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PresetEditItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.preset_edit_item_layout);
    }
}
