/*
 * Exposes the views of the activity_camera_alert_setting layout as final typed fields, together
 * with one bindable variable, mActivity, typed as CameraAlertSettingActivity. Rows pair
 * RelativeLayout containers with switches, icons and text views. Two ConstraintLayout Groups,
 * three dividers and the binding of an included detection alarm layout complete the fields.
 * inflateView and inflateViewWithParent inflate R.layout.activity_camera_alert_setting and
 * bindView attaches to an existing root. Their one-argument forms supply the default component to
 * the deprecated overloads, which do the work. A subclass fills every view field through the
 * protected constructor and implements setActivity, while getActivity only reads mActivity back.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;

public abstract class ActivityCameraAlertSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout alertSettingLayout1;

  @NonNull
  public final SwitchCompat alertSwitch1;

  @NonNull
  public final AppCompatImageView alertIcon1;

  @NonNull
  public final RelativeLayout alertSettingLayout2;

  @NonNull
  public final AppCompatTextView alertTitle1;

  @NonNull
  public final AppCompatTextView alertTitle2;

  @NonNull
  public final AppCompatImageView alertIcon2;

  @NonNull
  public final RelativeLayout alertSettingLayout3;

  @NonNull
  public final AppCompatTextView alertText1;

  @NonNull
  public final AppCompatTextView alertText2;

  @NonNull
  public final AppCompatTextView alertText3;

  @NonNull
  public final LinearLayout alertContainer;

  @NonNull
  public final AppCompatImageView alertIcon3;

  @NonNull
  public final RelativeLayout alertSettingLayout4;

  @NonNull
  public final AppCompatTextView alertTitle3;

  @NonNull
  public final AppCompatTextView alertTitle4;

  @NonNull
  public final AppCompatTextView alertTitle5;

  @NonNull
  public final RelativeLayout alertSettingLayout5;

  @NonNull
  public final SwitchCompat alertSwitch2;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one field shows or hides a set of views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group alertGroup1;

  @NonNull
  public final AppCompatTextView alertText4;

  @NonNull
  public final AppCompatImageView alertIcon4;

  @NonNull
  public final RelativeLayout alertSettingLayout6;

  @NonNull
  public final AppCompatTextView alertText5;

  @NonNull
  public final RelativeLayout alertSettingLayout7;

  @NonNull
  public final RelativeLayout alertSettingLayout8;

  @NonNull
  public final AppCompatTextView alertText6;

  @NonNull
  public final AppCompatImageView alertIcon5;

  @NonNull
  public final AppCompatTextView alertText7;

  @NonNull
  public final androidx.constraintlayout.widget.Group alertGroup2;

  /**
   * A binding object, not a view: the included layout's own views are reached through its fields.
   */
  @NonNull
  public final DetectionAlarmLayoutBinding detectionAlarmLayout;

  /**
   * The dividers are plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final RelativeLayout alertSettingLayout9;

  @NonNull
  public final AppCompatImageView alertIcon6;

  @NonNull
  public final SwitchCompat alertSwitch3;

  @Bindable
  protected CameraAlertSettingActivity mActivity;

  /**
   * Thirty-four view arguments follow the three base arguments, all matched by position to the
   * fields of the same name. Two views of the same class passed in swapped order would compile and
   * bind silently to the wrong fields, so the caller must keep this order exactly.
   */
  protected ActivityCameraAlertSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout alertSettingLayout1, SwitchCompat alertSwitch1,
      AppCompatImageView alertIcon1, RelativeLayout alertSettingLayout2,
      AppCompatTextView alertTitle1, AppCompatTextView alertTitle2, AppCompatImageView alertIcon2,
      RelativeLayout alertSettingLayout3, AppCompatTextView alertText1,
      AppCompatTextView alertText2, AppCompatTextView alertText3, LinearLayout alertContainer,
      AppCompatImageView alertIcon3, RelativeLayout alertSettingLayout4,
      AppCompatTextView alertTitle3, AppCompatTextView alertTitle4, AppCompatTextView alertTitle5,
      RelativeLayout alertSettingLayout5, SwitchCompat alertSwitch2,
      androidx.constraintlayout.widget.Group alertGroup1, AppCompatTextView alertText4,
      AppCompatImageView alertIcon4, RelativeLayout alertSettingLayout6,
      AppCompatTextView alertText5, RelativeLayout alertSettingLayout7,
      RelativeLayout alertSettingLayout8, AppCompatTextView alertText6,
      AppCompatImageView alertIcon5, AppCompatTextView alertText7,
      androidx.constraintlayout.widget.Group alertGroup2,
      DetectionAlarmLayoutBinding detectionAlarmLayout, View divider1, View divider2, View divider3,
      RelativeLayout alertSettingLayout9, AppCompatImageView alertIcon6,
      SwitchCompat alertSwitch3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertSettingLayout1 = alertSettingLayout1;
    this.alertSwitch1 = alertSwitch1;
    this.alertIcon1 = alertIcon1;
    this.alertSettingLayout2 = alertSettingLayout2;
    this.alertTitle1 = alertTitle1;
    this.alertTitle2 = alertTitle2;
    this.alertIcon2 = alertIcon2;
    this.alertSettingLayout3 = alertSettingLayout3;
    this.alertText1 = alertText1;
    this.alertText2 = alertText2;
    this.alertText3 = alertText3;
    this.alertContainer = alertContainer;
    this.alertIcon3 = alertIcon3;
    this.alertSettingLayout4 = alertSettingLayout4;
    this.alertTitle3 = alertTitle3;
    this.alertTitle4 = alertTitle4;
    this.alertTitle5 = alertTitle5;
    this.alertSettingLayout5 = alertSettingLayout5;
    this.alertSwitch2 = alertSwitch2;
    this.alertGroup1 = alertGroup1;
    this.alertText4 = alertText4;
    this.alertIcon4 = alertIcon4;
    this.alertSettingLayout6 = alertSettingLayout6;
    this.alertText5 = alertText5;
    this.alertSettingLayout7 = alertSettingLayout7;
    this.alertSettingLayout8 = alertSettingLayout8;
    this.alertText6 = alertText6;
    this.alertIcon5 = alertIcon5;
    this.alertText7 = alertText7;
    this.alertGroup2 = alertGroup2;
    this.detectionAlarmLayout = detectionAlarmLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.alertSettingLayout9 = alertSettingLayout9;
    this.alertIcon6 = alertIcon6;
    this.alertSwitch3 = alertSwitch3;
  }

  /**
   * Abstract so that the concrete binding decides what assigning the activity does. Passing null
   * is allowed by the annotation.
   */
  public abstract void setActivity(@Nullable CameraAlertSettingActivity activity);

  @Nullable
  public CameraAlertSettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCameraAlertSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app installed one, and inflation then proceeds
    // without a component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraAlertSettingBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // attachToParent true adds the tree to root, while the returned binding still wraps the
    // layout's own root.
    return inflateViewWithParent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraAlertSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so layout parameters written on the XML root are not applied until the
    // view is added to a container.
    return (ActivityCameraAlertSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_alert_setting, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCameraAlertSettingBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // A non-null root lets the XML root's layout parameters be resolved against that parent even
    // when the tree is not attached.
    return (ActivityCameraAlertSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_alert_setting, root, attachToParent, bindingComponent);
  }

  public static ActivityCameraAlertSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAlertSettingBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be this layout's inflated root, because the layout id and the view's tag
    // decide which binding is built.
    return (ActivityCameraAlertSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_camera_alert_setting);
  }
}
