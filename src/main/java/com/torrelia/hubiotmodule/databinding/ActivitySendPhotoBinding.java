/*
 * Declares the binding type for the send-photo layout and holds three of its views: a message edit
 * field, a ViewPager2 and an AutoCompleteTextView. The constructor stores them as given after the
 * base setup. The static inflate and bind overloads all resolve to R.layout.activity_send_photo
 * through ViewDataBinding, supplying DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.hubiotmodule.R;

public abstract class ActivitySendPhotoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText messageEdit;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final AutoCompleteTextView autoCompleteText;

    /**
     * The three views follow the local field count in the order messageEdit, viewPager,
     * autoCompleteText, and a subclass must pass them in that order.
     */
    public ActivitySendPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText messageEdit, ViewPager2 viewPager, AutoCompleteTextView autoCompleteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageEdit = messageEdit;
        this.viewPager = viewPager;
        this.autoCompleteText = autoCompleteText;
    }

    @NonNull
    public static ActivitySendPhotoBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument overload does the actual
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendPhotoBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root only when attachToRoot is true; otherwise a non-null root just
        // supplies layout params.
        return ViewDataBinding.<ActivitySendPhotoBinding>inflateInternal(inflater, R.layout.activity_send_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySendPhotoBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<ActivitySendPhotoBinding>inflateInternal(inflater, R.layout.activity_send_photo, null, false, component);
    }

    @Deprecated
    public static ActivitySendPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast is needed because the base bind returns
        // ViewDataBinding.
        return (ActivitySendPhotoBinding) bind(component, view, R.layout.activity_send_photo);
    }
}
