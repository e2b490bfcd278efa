/*
 * Declares view references for the other_device_config_main layout, plus the static entry points
 * that inflate or bind it. Each overload without a component passes DataBindingUtil's default
 * component to a deprecated overload. That overload asks ViewDataBinding to inflate or look up the
 * layout and casts the result to this type. The constructor only stores the views that the
 * concrete binding resolves from the layout; no variables are held and no data is observed here.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.view.WhiteLightTimeView;

/**
 * Abstract so that a concrete binding supplies the views; each field is final and assigned once in
 * the constructor.
 */
public abstract class OtherDeviceConfigMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final SwitchCompat audioSwitch;

    @NonNull
    public final RelativeLayout devicePositionRl;

    @NonNull
    public final ImageView devicePositionSelectBg;

    /**
     * Typed as plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View devicePositionSelectLayout;

    @NonNull
    public final TextView devicePositionTv;

    @NonNull
    public final SwitchCompat deviceSwitch;

    @NonNull
    public final RelativeLayout deviceSwitchLayout;

    @NonNull
    public final ImageView doubleScreenArrowIv;

    @NonNull
    public final TextView doubleScreenModeTv;

    @NonNull
    public final RelativeLayout doubleScreenSettings;

    @NonNull
    public final SwitchCompat doubleScreenSwitch;

    @NonNull
    public final TextView doubleScreenTips;

    @NonNull
    public final View endView;

    @NonNull
    public final AppCompatImageView infraredLightModeArrow;

    @NonNull
    public final RelativeLayout infraredLightModeLayout;

    @NonNull
    public final AppCompatTextView infraredLightStatus;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final ImageView multiLightIv;

    @NonNull
    public final RelativeLayout multiLightRl;

    @NonNull
    public final TextView multiLightTitle;

    @NonNull
    public final TextView multiLightTv;

    @NonNull
    public final RelativeLayout operatingLightLayout;

    @NonNull
    public final SwitchCompat operatingLightSwitch;

    /**
     * A custom view from the framework package; the binding only holds the reference and sets
     * nothing on it.
     */
    @NonNull
    public final WhiteLightTimeView settingTimeView;

    @NonNull
    public final TextView soundAcquisitionTv;

    @NonNull
    public final RelativeLayout voiceRl;

    /**
     * Views arrive in the same order as the fields. _localFieldCount tells the base class how many
     * observable objects the subclass watches.
     */
    protected OtherDeviceConfigMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIv
        , SwitchCompat audioSwitch
        , RelativeLayout devicePositionRl
        , ImageView devicePositionSelectBg
        , View devicePositionSelectLayout
        , TextView devicePositionTv
        , SwitchCompat deviceSwitch
        , RelativeLayout deviceSwitchLayout
        , ImageView doubleScreenArrowIv
        , TextView doubleScreenModeTv
        , RelativeLayout doubleScreenSettings
        , SwitchCompat doubleScreenSwitch
        , TextView doubleScreenTips
        , View endView
        , AppCompatImageView infraredLightModeArrow
        , RelativeLayout infraredLightModeLayout
        , AppCompatTextView infraredLightStatus
        , View line5
        , View line6
        , ImageView multiLightIv
        , RelativeLayout multiLightRl
        , TextView multiLightTitle
        , TextView multiLightTv
        , RelativeLayout operatingLightLayout
        , SwitchCompat operatingLightSwitch
        , WhiteLightTimeView settingTimeView
        , TextView soundAcquisitionTv
        , RelativeLayout voiceRl
    ) {
        // Java requires the superclass constructor to run first; it records the root and the local
        // field count before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIv = arrowIv;
        this.audioSwitch = audioSwitch;
        this.devicePositionRl = devicePositionRl;
        this.devicePositionSelectBg = devicePositionSelectBg;
        this.devicePositionSelectLayout = devicePositionSelectLayout;
        this.devicePositionTv = devicePositionTv;
        this.deviceSwitch = deviceSwitch;
        this.deviceSwitchLayout = deviceSwitchLayout;
        this.doubleScreenArrowIv = doubleScreenArrowIv;
        this.doubleScreenModeTv = doubleScreenModeTv;
        this.doubleScreenSettings = doubleScreenSettings;
        this.doubleScreenSwitch = doubleScreenSwitch;
        this.doubleScreenTips = doubleScreenTips;
        this.endView = endView;
        this.infraredLightModeArrow = infraredLightModeArrow;
        this.infraredLightModeLayout = infraredLightModeLayout;
        this.infraredLightStatus = infraredLightStatus;
        this.line5 = line5;
        this.line6 = line6;
        this.multiLightIv = multiLightIv;
        this.multiLightRl = multiLightRl;
        this.multiLightTitle = multiLightTitle;
        this.multiLightTv = multiLightTv;
        this.operatingLightLayout = operatingLightLayout;
        this.operatingLightSwitch = operatingLightSwitch;
        this.settingTimeView = settingTimeView;
        this.soundAcquisitionTv = soundAcquisitionTv;
        this.voiceRl = voiceRl;
    }

    /**
     * Inflates with no parent, so the root view receives no layout params from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static OtherDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OtherDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, which is cast here
        // to this type.
        return (OtherDeviceConfigMainBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.other_device_config_main, null, false, component);
    }

    @NonNull
    public static OtherDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OtherDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OtherDeviceConfigMainBinding) ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.other_device_config_main, root, attachToRoot, component);
    }
    /**
     * Binds to a view that is already inflated from this layout instead of inflating a new one.
     */
    public static OtherDeviceConfigMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OtherDeviceConfigMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view under the other_device_config_main layout id and casts it.
        return (OtherDeviceConfigMainBinding) ViewDataBinding.bind(component, view, com.torrelia.care.viewer.R.layout.other_device_config_main);
    }
}
