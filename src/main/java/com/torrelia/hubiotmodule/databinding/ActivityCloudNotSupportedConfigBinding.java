/*
 * Declares the typed view fields and the bound activity for the layout used when cloud storage is
 * not supported, plus the static factories that create the binding. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and the shorter
 * forms fill in DataBindingUtil's default component. A concrete subclass supplies setActivity and
 * the listener wiring that reads mActivity. This class only stores the views handed to its
 * constructor and exposes the activity through getActivity.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import com.torrelia.hubiotmodule.view.UnderlineTextView;

public abstract class ActivityCloudNotSupportedConfigBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. Field names follow the layout ids
   * only loosely, so match views through the constructor and the subclass's index mapping rather
   * than by name.
   */
  @NonNull
  public final AppCompatTextView addDeviceMotionDetectPromptTv;

  @NonNull
  public final RelativeLayout clickableLayout;

  @NonNull
  public final AppCompatTextView alarmTimePromptTv;

  @NonNull
  public final UnderlineTextView underlineTextView;

  @NonNull
  public final View cloudStorageLayoutBg;

  @NonNull
  public final AppCompatTextView deviceUsedLookHouseTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final AppCompatTextView motionDetectInstructionsTv;

  @NonNull
  public final RelativeLayout motionDetectLayout;

  @NonNull
  public final SwitchCompat motionDetectSwitch;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout openCloudLookbackCl;

  @NonNull
  public final AppCompatTextView openCloudLookbackPrompt1Tv;

  @NonNull
  public final AppCompatTextView openCloudLookbackPrompt2Tv;

  @NonNull
  public final AppCompatTextView openCloudLookbackPrompt3Tv;

  @NonNull
  public final SwitchCompat primarySwitch;

  @NonNull
  public final AppCompatTextView openCloudLookbackTv;

  @NonNull
  public final AppCompatImageView rightArrowImg;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatTextView storageTypeTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView weekTv;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Assigned through setActivity. Click handling reads it at click time, so it may be null until a
   * screen assigns it, and getActivity then returns null too.
   */
  @Bindable
  public AddedDeviceConfigActivity mActivity;

  /**
   * Every view arrives already resolved, in exactly this parameter order. The subclass passes them
   * from its bindings array by index, so swapping two parameters of the same type would still
   * compile but attach the wrong views. _localFieldCount is how many observable fields the base
   * class tracks.
   */
  public ActivityCloudNotSupportedConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addDeviceMotionDetectPromptTv,
      RelativeLayout clickableLayout, AppCompatTextView alarmTimePromptTv,
      UnderlineTextView underlineTextView, View cloudStorageLayoutBg,
      AppCompatTextView deviceUsedLookHouseTv, View line1, View line2, View line4,
      AppCompatTextView motionDetectInstructionsTv, RelativeLayout motionDetectLayout,
      SwitchCompat motionDetectSwitch, RadioButton radioButton,
      ConstraintLayout openCloudLookbackCl, AppCompatTextView openCloudLookbackPrompt1Tv,
      AppCompatTextView openCloudLookbackPrompt2Tv, AppCompatTextView openCloudLookbackPrompt3Tv,
      SwitchCompat primarySwitch, AppCompatTextView openCloudLookbackTv,
      AppCompatImageView rightArrowImg, AppCompatButton primaryButton,
      AppCompatTextView storageTypeTv, AppCompatTextView timeTv, AppCompatTextView weekTv,
      AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceMotionDetectPromptTv = addDeviceMotionDetectPromptTv;
    this.clickableLayout = clickableLayout;
    this.alarmTimePromptTv = alarmTimePromptTv;
    this.underlineTextView = underlineTextView;
    this.cloudStorageLayoutBg = cloudStorageLayoutBg;
    this.deviceUsedLookHouseTv = deviceUsedLookHouseTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.motionDetectInstructionsTv = motionDetectInstructionsTv;
    this.motionDetectLayout = motionDetectLayout;
    this.motionDetectSwitch = motionDetectSwitch;
    this.radioButton = radioButton;
    this.openCloudLookbackCl = openCloudLookbackCl;
    this.openCloudLookbackPrompt1Tv = openCloudLookbackPrompt1Tv;
    this.openCloudLookbackPrompt2Tv = openCloudLookbackPrompt2Tv;
    this.openCloudLookbackPrompt3Tv = openCloudLookbackPrompt3Tv;
    this.primarySwitch = primarySwitch;
    this.openCloudLookbackTv = openCloudLookbackTv;
    this.rightArrowImg = rightArrowImg;
    this.primaryButton = primaryButton;
    this.storageTypeTv = storageTypeTv;
    this.timeTv = timeTv;
    this.weekTv = weekTv;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Abstract so that the subclass can also mark the binding dirty and request a rebind when the
   * activity changes, not just store the field.
   */
  public abstract void setActivity(@Nullable AddedDeviceConfigActivity activity);

  @Nullable
  public AddedDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it. With attachToRoot
    // true, the new view is added to root.
    return ViewDataBinding.<ActivityCloudNotSupportedConfigBinding>inflateInternal(inflater, com.torrelia.hubiotmodule.R.layout.activity_cloud_not_supported_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCloudNotSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudNotSupportedConfigBinding>inflateInternal(inflater, com.torrelia.hubiotmodule.R.layout.activity_cloud_not_supported_config, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_cloud_not_supported_config, using the default
   * component.
   */
  public static ActivityCloudNotSupportedConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudNotSupportedConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class builds, and the cast assumes that binding
    // is of this type.
    return (ActivityCloudNotSupportedConfigBinding)bind(component, view, com.torrelia.hubiotmodule.R.layout.activity_cloud_not_supported_config);
  }
}
