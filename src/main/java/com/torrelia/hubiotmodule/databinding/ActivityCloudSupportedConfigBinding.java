/*
 * Declares the view fields and bound activity for the layout used when cloud storage is supported,
 * together with the factories that inflate or bind it. It holds the same activity type as the
 * not-supported binding, but it has no third lookback prompt and its constructor lists timeTv and
 * weekTv earlier. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * activity_cloud_supported_config, and the shorter forms add DataBindingUtil's default component.
 * setActivity is left to a subclass; this class only stores views.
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

public abstract class ActivityCloudSupportedConfigBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor, so it stays fixed for the life of
   * the binding.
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
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView weekTv;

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
  public final AppCompatTextView openCloudLookbackPrompt1Tv;

  @NonNull
  public final AppCompatTextView openCloudLookbackPrompt2Tv;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * The activity bound to this screen. It is null until setActivity runs, and getActivity returns
   * it as is.
   */
  @Bindable
  public AddedDeviceConfigActivity mActivity;

  /**
   * The parameter order differs from the not-supported binding's constructor, where timeTv and
   * weekTv come near the end. A subclass must pass views in this order, because several share a
   * type and a swap would still compile.
   */
  public ActivityCloudSupportedConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addDeviceMotionDetectPromptTv,
      RelativeLayout clickableLayout, AppCompatTextView alarmTimePromptTv,
      UnderlineTextView underlineTextView, View cloudStorageLayoutBg,
      AppCompatTextView deviceUsedLookHouseTv, View line1, View line2, View line4,
      AppCompatTextView motionDetectInstructionsTv, RelativeLayout motionDetectLayout,
      SwitchCompat motionDetectSwitch, RadioButton radioButton,
      ConstraintLayout openCloudLookbackCl, AppCompatTextView timeTv, AppCompatTextView weekTv,
      SwitchCompat primarySwitch, AppCompatTextView openCloudLookbackTv,
      AppCompatImageView rightArrowImg, AppCompatButton primaryButton,
      AppCompatTextView storageTypeTv, AppCompatTextView openCloudLookbackPrompt1Tv,
      AppCompatTextView openCloudLookbackPrompt2Tv, AppCompatButton secondaryButton) {
    // _localFieldCount goes to the base class, which sizes its tracking of observed fields by it.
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
    this.timeTv = timeTv;
    this.weekTv = weekTv;
    this.primarySwitch = primarySwitch;
    this.openCloudLookbackTv = openCloudLookbackTv;
    this.rightArrowImg = rightArrowImg;
    this.primaryButton = primaryButton;
    this.storageTypeTv = storageTypeTv;
    this.openCloudLookbackPrompt1Tv = openCloudLookbackPrompt1Tv;
    this.openCloudLookbackPrompt2Tv = openCloudLookbackPrompt2Tv;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Left abstract so that the subclass decides how storing the activity triggers a rebind.
   */
  public abstract void setActivity(@Nullable AddedDeviceConfigActivity activity);

  @Nullable
  public AddedDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCloudSupportedConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloudSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds; the type argument only fixes the
    // declared return type.
    return ViewDataBinding.<ActivityCloudSupportedConfigBinding>inflateInternal(inflater, com.torrelia.hubiotmodule.R.layout.activity_cloud_supported_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCloudSupportedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudSupportedConfigBinding>inflateInternal(inflater, com.torrelia.hubiotmodule.R.layout.activity_cloud_supported_config, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityCloudSupportedConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudSupportedConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type.
    return (ActivityCloudSupportedConfigBinding)bind(component, view, com.torrelia.hubiotmodule.R.layout.activity_cloud_supported_config);
  }
}
