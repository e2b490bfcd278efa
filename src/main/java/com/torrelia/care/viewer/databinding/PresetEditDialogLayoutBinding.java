/*
 * Declares the typed handle for the preset edit dialog layout: three tappable text views, two
 * divider views and a bindable PresetFragment that receives their clicks. Every static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * preset_edit_dialog_layout resource. The overloads without a component pass DataBindingUtil's
 * default component. The Impl subclass's setFragment stores its argument in mFragment, which
 * getFragment returns and the click handling reads at tap time.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;

public abstract class PresetEditDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final AppCompatTextView deleteText;

    /**
     * Read by the subclass's click handling each time a button is tapped; while it is null, taps
     * are ignored there.
     */
    @Bindable
    protected PresetFragment mFragment;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the dialog's
     * subclass passes 0.
     */
    protected PresetEditDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText, View line1, View line2, AppCompatTextView confirmText,
        AppCompatTextView deleteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.line1 = line1;
        this.line2 = line2;
        this.confirmText = confirmText;
        this.deleteText = deleteText;
    }

    public abstract void setFragment(@Nullable PresetFragment fragment);

    @Nullable
    public PresetFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with DataBindingUtil's default, giving a root with
        // no parent, since root is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (PresetEditDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.preset_edit_dialog_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PresetEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (PresetEditDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.preset_edit_dialog_layout, null, false, component);
    }
    /**
     * Use only on a view already inflated from preset_edit_dialog_layout, because
     * ViewDataBinding.bind chooses the binding class by that layout id.
     */
    public static PresetEditDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PresetEditDialogLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PresetEditDialogLayoutBinding) ViewDataBinding.bind(component, view, R.layout.preset_edit_dialog_layout);
    }
}
