/*
 * Declares the typed view holder for the device settings screen layout. Each public final field is
 * a view or, for deviceInfoLayout, the nested binding of an included layout, and the protected
 * constructor assigns all of them once. The static inflate and bind methods create or attach an
 * instance for R.layout.base_device_setting_activity, and the shorter overloads fill in
 * DataBindingUtil's default component. The one bindable variable is mContext; setContext is left
 * abstract, so a subclass decides how a new value is stored and rebound.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * The constructor is protected, so code outside the package and its subclasses gets an instance
 * only through inflate or bind.
 */
public abstract class BaseDeviceSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final View alarmSettingEndLine;

  @NonNull
  public final AppCompatTextView alarmSettingStatus;

  @NonNull
  public final AppCompatImageView arrow1;

  /**
   * This is the binding object of an included layout rather than a view, so its views are reached
   * through its own fields and it receives its own setContext calls.
   */
  @NonNull
  public final BaseDeviceSettingInfoLayoutBinding deviceInfoLayout;

  @NonNull
  public final RelativeLayout channelConfiguration;

  @NonNull
  public final AppCompatTextView deviceSettingContent;

  @NonNull
  public final View deviceSettingLine;

  @NonNull
  public final AppCompatTextView fourGNetworkTv;

  @NonNull
  public final AppCompatImageView icChannelIcon;

  @NonNull
  public final AppCompatTextView icChannelTv;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final RelativeLayout localStorageLayout;

  @NonNull
  public final AppCompatTextView menuScheduledRecordingTv;

  @NonNull
  public final AppCompatTextView noticeSettingStatus;

  @NonNull
  public final AppCompatTextView removeDevice;

  /**
   * A ConstraintLayout Group only applies visibility and elevation to the views it references;
   * hiding it affects those views rather than a container of its own.
   */
  @NonNull
  public final Group restartDeviceGroup;

  @NonNull
  public final AppCompatTextView restartDeviceTv;

  @NonNull
  public final AppCompatImageView scheduledRecordingArrow;

  @NonNull
  public final AppCompatTextView scheduledRecordingStatus;

  @NonNull
  public final AppCompatImageView setting4gIconIv;

  @NonNull
  public final View settingAlarmNoticeEndLine;

  @NonNull
  public final AppCompatImageView settingAlarmSettingArrow;

  @NonNull
  public final AppCompatImageView settingAlarmSettingIv;

  @NonNull
  public final RelativeLayout settingAlarmSettingLayout;

  @NonNull
  public final AppCompatTextView settingAlarmSettingTv;

  @NonNull
  public final RelativeLayout settingDeviceSetting;

  @NonNull
  public final AppCompatImageView settingDeviceSettingArrow;

  @NonNull
  public final AppCompatImageView settingDeviceSettingIv;

  @NonNull
  public final AppCompatTextView settingDeviceSettingTv;

  @NonNull
  public final RelativeLayout settingDeviceShareLayout;

  @NonNull
  public final AppCompatTextView settingIcStorageTv;

  @NonNull
  public final AppCompatImageView settingNoticeSettingArrow;

  @NonNull
  public final AppCompatImageView settingNoticeSettingIv;

  @NonNull
  public final RelativeLayout settingNoticeSettingLayout;

  @NonNull
  public final AppCompatTextView settingNoticeSettingTv;

  @NonNull
  public final AppCompatImageView settingOtherArrow;

  @NonNull
  public final AppCompatImageView settingOtherIv;

  @NonNull
  public final RelativeLayout settingOtherLayout;

  @NonNull
  public final AppCompatTextView settingOtherTv;

  /**
   * This is a CheckBox, so it carries a checked state that toggles on click.
   */
  @NonNull
  public final CheckBox settingTimingRecordingIv;

  @NonNull
  public final RelativeLayout settingTimingRecordingLayout;

  /**
   * Marked Bindable so that notifyPropertyChanged with BR.context reaches observers; it stays null
   * until setContext has run.
   */
  @Bindable
  protected Context mContext;

  /**
   * _localFieldCount sizes the base class's table of observed objects. Every view argument is
   * stored unchanged, so a subclass must pass them in exactly this order.
   */
  protected BaseDeviceSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View alarmSettingEndLine, AppCompatTextView alarmSettingStatus,
      AppCompatImageView arrow1, BaseDeviceSettingInfoLayoutBinding deviceInfoLayout,
      RelativeLayout channelConfiguration, AppCompatTextView deviceSettingContent,
      View deviceSettingLine, AppCompatTextView fourGNetworkTv, AppCompatImageView icChannelIcon,
      AppCompatTextView icChannelTv, View line11, View line2, View line3, View line4, View line5,
      RelativeLayout localStorageLayout, AppCompatTextView menuScheduledRecordingTv,
      AppCompatTextView noticeSettingStatus, AppCompatTextView removeDevice,
      Group restartDeviceGroup, AppCompatTextView restartDeviceTv,
      AppCompatImageView scheduledRecordingArrow, AppCompatTextView scheduledRecordingStatus,
      AppCompatImageView setting4gIconIv, View settingAlarmNoticeEndLine,
      AppCompatImageView settingAlarmSettingArrow, AppCompatImageView settingAlarmSettingIv,
      RelativeLayout settingAlarmSettingLayout, AppCompatTextView settingAlarmSettingTv,
      RelativeLayout settingDeviceSetting, AppCompatImageView settingDeviceSettingArrow,
      AppCompatImageView settingDeviceSettingIv, AppCompatTextView settingDeviceSettingTv,
      RelativeLayout settingDeviceShareLayout, AppCompatTextView settingIcStorageTv,
      AppCompatImageView settingNoticeSettingArrow, AppCompatImageView settingNoticeSettingIv,
      RelativeLayout settingNoticeSettingLayout, AppCompatTextView settingNoticeSettingTv,
      AppCompatImageView settingOtherArrow, AppCompatImageView settingOtherIv,
      RelativeLayout settingOtherLayout, AppCompatTextView settingOtherTv,
      CheckBox settingTimingRecordingIv, RelativeLayout settingTimingRecordingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmSettingEndLine = alarmSettingEndLine;
    this.alarmSettingStatus = alarmSettingStatus;
    this.arrow1 = arrow1;
    this.deviceInfoLayout = deviceInfoLayout;
    this.channelConfiguration = channelConfiguration;
    this.deviceSettingContent = deviceSettingContent;
    this.deviceSettingLine = deviceSettingLine;
    this.fourGNetworkTv = fourGNetworkTv;
    this.icChannelIcon = icChannelIcon;
    this.icChannelTv = icChannelTv;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.localStorageLayout = localStorageLayout;
    this.menuScheduledRecordingTv = menuScheduledRecordingTv;
    this.noticeSettingStatus = noticeSettingStatus;
    this.removeDevice = removeDevice;
    this.restartDeviceGroup = restartDeviceGroup;
    this.restartDeviceTv = restartDeviceTv;
    this.scheduledRecordingArrow = scheduledRecordingArrow;
    this.scheduledRecordingStatus = scheduledRecordingStatus;
    this.setting4gIconIv = setting4gIconIv;
    this.settingAlarmNoticeEndLine = settingAlarmNoticeEndLine;
    this.settingAlarmSettingArrow = settingAlarmSettingArrow;
    this.settingAlarmSettingIv = settingAlarmSettingIv;
    this.settingAlarmSettingLayout = settingAlarmSettingLayout;
    this.settingAlarmSettingTv = settingAlarmSettingTv;
    this.settingDeviceSetting = settingDeviceSetting;
    this.settingDeviceSettingArrow = settingDeviceSettingArrow;
    this.settingDeviceSettingIv = settingDeviceSettingIv;
    this.settingDeviceSettingTv = settingDeviceSettingTv;
    this.settingDeviceShareLayout = settingDeviceShareLayout;
    this.settingIcStorageTv = settingIcStorageTv;
    this.settingNoticeSettingArrow = settingNoticeSettingArrow;
    this.settingNoticeSettingIv = settingNoticeSettingIv;
    this.settingNoticeSettingLayout = settingNoticeSettingLayout;
    this.settingNoticeSettingTv = settingNoticeSettingTv;
    this.settingOtherArrow = settingOtherArrow;
    this.settingOtherIv = settingOtherIv;
    this.settingOtherLayout = settingOtherLayout;
    this.settingOtherTv = settingOtherTv;
    this.settingTimingRecordingIv = settingTimingRecordingIv;
    this.settingTimingRecordingLayout = settingTimingRecordingLayout;
  }

  /**
   * Left abstract so the subclass handles storing and rebinding; getContext returns null until
   * this has been called.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Uses the component last set on DataBindingUtil, which is null when none has been installed.
   */
  @NonNull
  public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, the inflated root is added to parent; parent may be null, and
   * then no layout params from a parent are applied.
   */
  @NonNull
  public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is typed Object and passed on to inflateInternal, which builds the binding for
    // this layout id.
    return ViewDataBinding.<BaseDeviceSettingActivityBinding>inflateInternal(inflater, R.layout.base_device_setting_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BaseDeviceSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout params until
    // it is added somewhere.
    return ViewDataBinding.<BaseDeviceSettingActivityBinding>inflateInternal(inflater, R.layout.base_device_setting_activity, null, false, component);
  }

  public static BaseDeviceSettingActivityBinding bind(@NonNull View view) {
    // Attaches to a view hierarchy already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDeviceSettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from base_device_setting_activity; the layout id tells
    // the base class which binding class to build.
    return (BaseDeviceSettingActivityBinding)bind(component, view, R.layout.base_device_setting_activity);
  }
}
