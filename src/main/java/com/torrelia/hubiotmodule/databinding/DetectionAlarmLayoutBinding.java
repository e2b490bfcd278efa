/*
 * Gives typed access to the views of detection_alarm_layout and a nullable
 * CameraAlertSettingActivity variable, with static factories that inflate the layout or bind to an
 * existing tree. The layout repeats one pattern per detection option: a RelativeLayout row, an
 * AppCompatTextView label and a SwitchCompat, plus the master switch, a divider and the root
 * ConstraintLayout. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.detection_alarm_layout and both bind overloads in ViewDataBinding.bind with the same
 * id; the activity field is written only through the abstract setActivity.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;

public abstract class DetectionAlarmLayoutBinding extends ViewDataBinding {
  /**
   * The detection alarm's master switch (R.id.alarm_switch).
   */
  @NonNull
  public final SwitchCompat alarmSwitch;

  /**
   * Row container for the area-into option; its label and switch are areaIntoTv and
   * areaIntoSwitch.
   */
  @NonNull
  public final RelativeLayout areaIntoLayout;

  @NonNull
  public final SwitchCompat areaIntoSwitch;

  @NonNull
  public final AppCompatTextView areaIntoTv;

  @NonNull
  public final AppCompatTextView faceDetectTv;

  /**
   * Row for the faceset-identify option; its label is held in faceDetectTv rather than a field
   * named after the row.
   */
  @NonNull
  public final RelativeLayout facesetIdentifyLayout;

  @NonNull
  public final SwitchCompat facesetIdentifySwitch;

  @NonNull
  public final AppCompatTextView humanDetectionTv;

  /**
   * The trailing 1 matches the layout id R.id.human_trace_label_layout1; the switch carries the
   * same suffix but the label does not.
   */
  @NonNull
  public final RelativeLayout humanTraceLabelLayout1;

  @NonNull
  public final SwitchCompat humanTraceLabelSwitch1;

  @NonNull
  public final AppCompatTextView humanTraceLabelTv;

  /**
   * Row for the intelligent-humanoid-filter option; its label is humanDetectionTv.
   */
  @NonNull
  public final RelativeLayout intelligentHumanoidFilterLayout;

  @NonNull
  public final SwitchCompat intelligentHumanoidFilterSwitch;

  /**
   * Plain View separator, held as View so no widget cast applies.
   */
  @NonNull
  public final View line2;

  /**
   * Row, label and switch for motion detection follow in the next two fields.
   */
  @NonNull
  public final RelativeLayout motionDetectLayout;

  @NonNull
  public final SwitchCompat motionDetectSwitch;

  @NonNull
  public final AppCompatTextView motionDetectTv;

  /**
   * Row for the motion trace label option, paired with motionTraceLabelTv and
   * motionTraceLabelSwitch.
   */
  @NonNull
  public final RelativeLayout motionTraceLabelLayout;

  @NonNull
  public final SwitchCompat motionTraceLabelSwitch;

  @NonNull
  public final AppCompatTextView motionTraceLabelTv;

  /**
   * The root ConstraintLayout is a public field here, so the implementation passes slot 0 into the
   * constructor instead of keeping its own copy.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Null until setActivity runs; getActivity returns the stored reference as is.
   */
  @Bindable
  protected CameraAlertSettingActivity activity;

  /**
   * All 21 views are stored in parameter order without null checks; a subclass must pass
   * alarmSwitch first and rootLayout last.
   */
  protected DetectionAlarmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat alarmSwitch, RelativeLayout areaIntoLayout, SwitchCompat areaIntoSwitch,
      AppCompatTextView areaIntoTv, AppCompatTextView faceDetectTv,
      RelativeLayout facesetIdentifyLayout, SwitchCompat facesetIdentifySwitch,
      AppCompatTextView humanDetectionTv, RelativeLayout humanTraceLabelLayout1,
      SwitchCompat humanTraceLabelSwitch1, AppCompatTextView humanTraceLabelTv,
      RelativeLayout intelligentHumanoidFilterLayout,
      SwitchCompat intelligentHumanoidFilterSwitch, View line2,
      RelativeLayout motionDetectLayout, SwitchCompat motionDetectSwitch,
      AppCompatTextView motionDetectTv, RelativeLayout motionTraceLabelLayout,
      SwitchCompat motionTraceLabelSwitch, AppCompatTextView motionTraceLabelTv,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmSwitch = alarmSwitch;
    this.areaIntoLayout = areaIntoLayout;
    this.areaIntoSwitch = areaIntoSwitch;
    this.areaIntoTv = areaIntoTv;
    this.faceDetectTv = faceDetectTv;
    this.facesetIdentifyLayout = facesetIdentifyLayout;
    this.facesetIdentifySwitch = facesetIdentifySwitch;
    this.humanDetectionTv = humanDetectionTv;
    this.humanTraceLabelLayout1 = humanTraceLabelLayout1;
    this.humanTraceLabelSwitch1 = humanTraceLabelSwitch1;
    this.humanTraceLabelTv = humanTraceLabelTv;
    this.intelligentHumanoidFilterLayout = intelligentHumanoidFilterLayout;
    this.intelligentHumanoidFilterSwitch = intelligentHumanoidFilterSwitch;
    this.line2 = line2;
    this.motionDetectLayout = motionDetectLayout;
    this.motionDetectSwitch = motionDetectSwitch;
    this.motionDetectTv = motionDetectTv;
    this.motionTraceLabelLayout = motionTraceLabelLayout;
    this.motionTraceLabelSwitch = motionTraceLabelSwitch;
    this.motionTraceLabelTv = motionTraceLabelTv;
    this.rootLayout = rootLayout;
  }

  @Nullable
  public CameraAlertSettingActivity getActivity() {
    return activity;
  }

  /**
   * The subclass decides what storing the activity does; the getter only reads the protected
   * field.
   */
  public abstract void setActivity(@Nullable CameraAlertSettingActivity activity);

  /**
   * Inflates detached from any parent, with the default binding component.
   */
  @NonNull
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root.
   */
  @NonNull
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the other inflate overloads all reach it or its
   * two-argument sibling.
   */
  @NonNull
  @Deprecated
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetectionAlarmLayoutBinding>inflateInternal(inflater, R.layout.detection_alarm_layout, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DetectionAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetectionAlarmLayoutBinding>inflateInternal(inflater, R.layout.detection_alarm_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from detection_alarm_layout, because that layout
   * id chooses the binding class.
   */
  public static DetectionAlarmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectionAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetectionAlarmLayoutBinding)bind(component, view, R.layout.detection_alarm_layout);
  }
}
