/*
 * Holds final references to the eight identified views of new_qr_add_main: two reset images with
 * their container views and tip texts, a RoundCheckBox and a next Button. Static factories inflate
 * that layout or bind a root that is already inflated, and those without a component argument use
 * DataBindingUtil.getDefaultComponent(). The class declares no binding variables, so it only gives
 * typed access to the views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundCheckBox;

public abstract class NewQrAddMainBinding extends ViewDataBinding {
    @NonNull
    public final RoundCheckBox checkbox;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final AppCompatImageView reset2Image;
    @NonNull
    public final View reset2ImageLayout;
    @NonNull
    public final AppCompatImageView resetImage;
    @NonNull
    public final View resetImageLayout;
    @NonNull
    public final AppCompatTextView resetTips1;
    @NonNull
    public final AppCompatTextView resetTips2;

    /**
     * Views arrive positionally from the subclass, so this parameter order must stay fixed.
     * reset2Image comes before resetImage here, unlike their order in the subclass's id map.
     */
    protected NewQrAddMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundCheckBox checkbox, Button nextButton, AppCompatImageView reset2Image,
        View reset2ImageLayout, AppCompatImageView resetImage, View resetImageLayout,
        AppCompatTextView resetTips1, AppCompatTextView resetTips2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.nextButton = nextButton;
        this.reset2Image = reset2Image;
        this.reset2ImageLayout = reset2ImageLayout;
        this.resetImage = resetImage;
        this.resetImageLayout = resetImageLayout;
        this.resetTips1 = resetTips1;
        this.resetTips2 = resetTips2;
    }

    @NonNull
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates R.layout.new_qr_add_main and, when attachToRoot is true, adds it to root. The
        // cast relies on this layout's binding class being NewQrAddMainBinding.
        return (NewQrAddMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_qr_add_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewQrAddMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (NewQrAddMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_qr_add_main, null, false, component);
    }

    public static NewQrAddMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewQrAddMainBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Attaches to a view already inflated from new_qr_add_main rather than inflating a new
        // one.
        return (NewQrAddMainBinding) ViewDataBinding.bind(component, view, R.layout.new_qr_add_main);
    }
}
