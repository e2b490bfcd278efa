/*
 * Gives typed access to the views of the device list item layout and offers static factories that
 * inflate or bind that layout. A concrete subclass finds each view in the inflated hierarchy and
 * passes it to the constructor, which stores it in a final field. The layout's one bindable
 * variable, an Activity, is held in mActivity, which only the subclass writes, through the
 * abstract setActivity. Each inflate overload that takes no component fetches DataBindingUtil's
 * default component and forwards to the overload that calls inflateInternal with
 * R.layout.device_list_item_layout. bind wraps a view that is already inflated instead of creating
 * one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Callers use this abstract type, while the concrete instance comes from the data binding runtime
 * for R.layout.device_list_item_layout, so code that depends on these fields never names the
 * subclass.
 */
public abstract class DeviceListItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it points to the same view object
   * for the life of the binding and can be cached by callers.
   */
  @NonNull
  public final RelativeLayout alarmMessageLayout;

  @NonNull
  public final LinearLayoutCompat backSeeLayout;

  @NonNull
  public final View belowLine;

  @NonNull
  public final AppCompatImageView deviceAiCloudServiceIcon;

  @NonNull
  public final AppCompatImageView deviceMessageIcon;

  @NonNull
  public final LinearLayoutCompat deviceMoveSetting;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final LinearLayoutCompat deviceNameLayout;

  @NonNull
  public final AppCompatImageView deviceScreenshot;

  /**
   * Declared as a plain View rather than a specific widget, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View deviceState;

  @NonNull
  public final AppCompatRadioButton deviceStatusIcon;

  @NonNull
  public final LinearLayoutCompat lamplightLayout;

  @NonNull
  public final CheckBox lamplightStatusView;

  @NonNull
  public final AppCompatImageView openCloudIcon;

  @NonNull
  public final AppCompatTextView powerMode;

  @NonNull
  public final TextView redIcon;

  @NonNull
  public final TextView screenshotUpdateTime;

  @NonNull
  public final LinearLayoutCompat settingLayout;

  @NonNull
  public final LinearLayoutCompat shareDeviceLayout;

  @NonNull
  public final AppCompatTextView shareDevicePrompt;

  @NonNull
  public final View visualDoorbellStatus;

  @NonNull
  public final ImageView wifiForceDuSignal;

  /**
   * Backing field for the layout variable named activity; it stays null until setActivity is
   * called, and getActivity returns it unchanged.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * The view parameters must arrive in exactly this order, because the subclass passes its
   * looked-up views positionally; swapping two of the same type compiles but wires the wrong view
   * to a field.
   */
  protected DeviceListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout alarmMessageLayout, LinearLayoutCompat backSeeLayout, View belowLine,
      AppCompatImageView deviceAiCloudServiceIcon, AppCompatImageView deviceMessageIcon,
      LinearLayoutCompat deviceMoveSetting, AppCompatTextView deviceName,
      LinearLayoutCompat deviceNameLayout, AppCompatImageView deviceScreenshot, View deviceState,
      AppCompatRadioButton deviceStatusIcon, LinearLayoutCompat lamplightLayout,
      CheckBox lamplightStatusView, AppCompatImageView openCloudIcon, AppCompatTextView powerMode,
      TextView redIcon, TextView screenshotUpdateTime, LinearLayoutCompat settingLayout,
      LinearLayoutCompat shareDeviceLayout, AppCompatTextView shareDevicePrompt,
      View visualDoorbellStatus, ImageView wifiForceDuSignal) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmMessageLayout = alarmMessageLayout;
    this.backSeeLayout = backSeeLayout;
    this.belowLine = belowLine;
    this.deviceAiCloudServiceIcon = deviceAiCloudServiceIcon;
    this.deviceMessageIcon = deviceMessageIcon;
    this.deviceMoveSetting = deviceMoveSetting;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceScreenshot = deviceScreenshot;
    this.deviceState = deviceState;
    this.deviceStatusIcon = deviceStatusIcon;
    this.lamplightLayout = lamplightLayout;
    this.lamplightStatusView = lamplightStatusView;
    this.openCloudIcon = openCloudIcon;
    this.powerMode = powerMode;
    this.redIcon = redIcon;
    this.screenshotUpdateTime = screenshotUpdateTime;
    this.settingLayout = settingLayout;
    this.shareDeviceLayout = shareDeviceLayout;
    this.shareDevicePrompt = shareDevicePrompt;
    this.visualDoorbellStatus = visualDoorbellStatus;
    this.wifiForceDuSignal = wifiForceDuSignal;
  }

  /**
   * Abstract so the concrete binding decides what storing the variable does, for example whether
   * it marks bindings as dirty.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Produces a binding whose root has no parent and is not attached anywhere; the caller must add
   * the root view to a hierarchy itself.
   */
  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the layout's root parameters are not resolved against
    // any parent, which a list adapter usually avoids by using the three-argument overload with
    // its parent.
    return ViewDataBinding.<DeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_layout, null, false, component);
  }

  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point for list rows: pass the parent with attachToRoot false so layout
    // parameters come from the parent while the adapter decides when to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_layout, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a device_list_item_layout inflation; the default component is
   * looked up just as in inflate.
   */
  public static DeviceListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DeviceListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast here; if the view was
    // inflated from another layout, this step fails.
    return (DeviceListItemLayoutBinding)bind(component, view, R.layout.device_list_item_layout);
  }
}
