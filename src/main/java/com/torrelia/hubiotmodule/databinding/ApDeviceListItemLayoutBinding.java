/*
 * Exposes the views of the AP device list item layout as typed final fields, and holds two
 * bindable inputs: an ApDeviceInfo and an ApDirectConnectBean. Factory methods inflate or bind
 * ap_device_list_item_layout through ViewDataBinding, using DataBindingUtil.getDefaultComponent()
 * when no component is given. Storing the inputs is left to a subclass through the abstract
 * setters, while the getters here return the stored fields. The constructor only stores the view
 * references the subclass passes in.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.apModle.ApDirectConnectBean;
import com.torrelia.hubiotmodule.apModle.ApDeviceInfo;

/**
 * Callers hold this type; inflate and bind return whichever subclass data binding maps to this
 * layout.
 */
public abstract class ApDeviceListItemLayoutBinding extends ViewDataBinding {

    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * parameter order matters to a subclass.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat connectLayout;

    @NonNull
    public final android.widget.Button connectButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView connectIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView connectText;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceNameText;

    @NonNull
    public final android.widget.TextView deviceIdText;

    @NonNull
    public final android.widget.TextView deviceSubText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat detailLayout;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.view.View bottomDivider;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lockIcon;

    @NonNull
    public final android.widget.RelativeLayout itemRoot;

    /**
     * Nothing in this class sets or reads its checked state.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton selectRadio;

    @NonNull
    public final LinearLayoutCompat signalLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat statusLayout;

    @Bindable
    protected ApDirectConnectBean mDirectConnectBean;

    /**
     * Starts null like mDirectConnectBean; getApDevice returns it with no fallback.
     */
    @Bindable
    protected ApDeviceInfo mApDevice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView wifiIcon;

    /**
     * Parameters are positional and stored as given, so a subclass must follow this order, which
     * differs from the field order; neighbours of the same type, such as the LinearLayoutCompat
     * parameters, can be swapped without a compile error.
     */
    protected ApDeviceListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RelativeLayout itemRoot,
                                            LinearLayoutCompat contentLayout, View divider,
                                            AppCompatImageView wifiIcon, AppCompatImageView lockIcon,
                                            LinearLayoutCompat signalLayout, AppCompatTextView deviceNameText,
                                            LinearLayoutCompat statusLayout, AppCompatImageView statusIcon,
                                            AppCompatRadioButton selectRadio, LinearLayoutCompat connectLayout,
                                            AppCompatImageView connectIcon, AppCompatTextView connectText,
                                            TextView deviceIdText, TextView deviceSubText, Button connectButton,
                                            LinearLayoutCompat actionLayout, LinearLayoutCompat detailLayout,
                                            AppCompatTextView detailText, View bottomDivider, ImageView arrowIcon) {
        // _localFieldCount sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.wifiIcon = wifiIcon;
        this.lockIcon = lockIcon;
        this.signalLayout = signalLayout;
        this.deviceNameText = deviceNameText;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.selectRadio = selectRadio;
        this.connectLayout = connectLayout;
        this.connectIcon = connectIcon;
        this.connectText = connectText;
        this.deviceIdText = deviceIdText;
        this.deviceSubText = deviceSubText;
        this.connectButton = connectButton;
        this.actionLayout = actionLayout;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.bottomDivider = bottomDivider;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Abstract, so the subclass decides how the value is stored and whether a rebind follows;
     * nothing in this class reacts to it.
     */
    public abstract void setApDevice(@Nullable com.torrelia.hubiotmodule.apModle.ApDeviceInfo ApDevice);

    @Nullable
    public com.torrelia.hubiotmodule.apModle.ApDeviceInfo getApDevice() {
        // Returns whatever was last stored, which is null until a subclass sets it.
        return mApDevice;
    }

    public abstract void setDirectConnectBean(@Nullable ApDirectConnectBean DirectConnectBean);

    @Nullable
    public ApDirectConnectBean getDirectConnectBean() {
        return mDirectConnectBean;
    }

    @NonNull
    public static ApDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item root's XML layout parameters are not resolved;
        // the three-argument form with the list as root and attachToRoot false keeps them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object and passes it through unchanged.
     */
    @Deprecated
    @NonNull
    public static ApDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // The cast relies on R.layout.ap_device_list_item_layout mapping to a subclass of this
        // type.
        return (ApDeviceListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ap_device_list_item_layout, null, false, component);
    }

    @NonNull
    public static ApDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // row is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        return (ApDeviceListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ap_device_list_item_layout, root, attachToRoot, component);
    }

    public static ApDeviceListItemLayoutBinding bind(@NonNull View view) {
        // For a row view already inflated from this layout; it uses the default component, like
        // the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApDeviceListItemLayoutBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // Calls the parent's static bind with this layout id and casts the result; the view is
        // expected to be the root of an ap_device_list_item_layout.
        return (ApDeviceListItemLayoutBinding)bind(component, view, R.layout.ap_device_list_item_layout);
    }
}
