/*
 * Holds typed references to the views of the base_device_setting_info_layout layout plus one
 * nullable Context variable, and offers static factories that either inflate that layout or attach
 * to a view tree already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.base_device_setting_info_layout, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id, so which concrete subclass is
 * returned is decided by the data binding mapper for that id. The view fields are final and set
 * once by the constructor; the context field is written only through the abstract setContext.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class BaseDeviceSettingInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkedUpdateArrow;

  @NonNull
  public final AppCompatImageView deviceEditInfo;

  @NonNull
  public final AppCompatTextView deviceIdTv;

  @NonNull
  public final RelativeLayout deviceInfoLayout;

  @NonNull
  public final AppCompatTextView firmwareVersionTv;

  @NonNull
  public final AppCompatImageView icCopyIcon;

  /**
   * Plain View used as a separator in the layout; it is held as View, so no widget-specific cast
   * applies to it.
   */
  @NonNull
  public final View line1;

  /**
   * In the implementation this field is filled from the view with id R.id.llllll, not from an id
   * named after the field.
   */
  @NonNull
  public final AppCompatTextView infoLabel;

  @NonNull
  public final AppCompatTextView sdkVersionTv;

  @NonNull
  public final RelativeLayout settingCameraClayout;

  @NonNull
  public final AppCompatImageView settingCameraTypeIv;

  @NonNull
  public final AppCompatTextView settingDeviceNameTv;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final View updateDeviceView;

  /**
   * Null until setContext runs; getContext returns whatever was last stored, with no copy.
   */
  @Bindable
  protected Context context;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. The view arguments
   * are stored exactly as passed, with no null check, so a subclass must pass views already found
   * in the inflated tree and in this parameter order.
   */
  protected BaseDeviceSettingInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkedUpdateArrow,
      AppCompatImageView deviceEditInfo, AppCompatTextView deviceIdTv,
      RelativeLayout deviceInfoLayout, AppCompatTextView firmwareVersionTv,
      AppCompatImageView icCopyIcon, View line1, AppCompatTextView infoLabel,
      AppCompatTextView sdkVersionTv, RelativeLayout settingCameraClayout,
      AppCompatImageView settingCameraTypeIv, AppCompatTextView settingDeviceNameTv,
      Button updateBtn, View updateDeviceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedUpdateArrow = checkedUpdateArrow;
    this.deviceEditInfo = deviceEditInfo;
    this.deviceIdTv = deviceIdTv;
    this.deviceInfoLayout = deviceInfoLayout;
    this.firmwareVersionTv = firmwareVersionTv;
    this.icCopyIcon = icCopyIcon;
    this.line1 = line1;
    this.infoLabel = infoLabel;
    this.sdkVersionTv = sdkVersionTv;
    this.settingCameraClayout = settingCameraClayout;
    this.settingCameraTypeIv = settingCameraTypeIv;
    this.settingDeviceNameTv = settingDeviceNameTv;
    this.updateBtn = updateBtn;
    this.updateDeviceView = updateDeviceView;
  }

  @Nullable
  public Context getContext() {
    return context;
  }

  public abstract void setContext(@Nullable Context context);

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static BaseDeviceSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a null root makes attachToRoot
   * irrelevant, per LayoutInflater.
   */
  @NonNull
  public static BaseDeviceSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() into it.
   */
  @NonNull
  @Deprecated
  public static BaseDeviceSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDeviceSettingInfoLayoutBinding>inflateInternal(inflater, R.layout.base_device_setting_info_layout, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static BaseDeviceSettingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDeviceSettingInfoLayoutBinding>inflateInternal(inflater, R.layout.base_device_setting_info_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from base_device_setting_info_layout, because the
   * layout id is what selects the binding class.
   */
  public static BaseDeviceSettingInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDeviceSettingInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the mapper returning a subclass registered for
    // base_device_setting_info_layout.
    return (BaseDeviceSettingInfoLayoutBinding)bind(component, view, R.layout.base_device_setting_info_layout);
  }
}
