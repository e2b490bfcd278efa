/*
 * Holds typed references to every view of the activity_new_added_device_config layout, plus one
 * bindable activity variable, and offers the static factories that create or attach such a
 * binding. A concrete subclass supplies the view objects through the long constructor and
 * implements setActivity. Callers get an instance from inflate or bind, then set the activity so
 * that clicks have a target. All view fields are final and set once during construction, so one
 * binding instance always describes one inflated view tree.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity;

/**
 * Abstract because setActivity and the binding logic live in a subclass; this class only fixes the
 * field set and the factory methods for the layout.
 */
public abstract class ActivityNewAddedDeviceConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton bottomButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CheckBox cbCloudStorage;

  @NonNull
  public final AppCompatTextView cbCloudStorageText;

  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final ConstraintLayout cloudStorageLayout;

  @NonNull
  public final ImageView cloudStorageIcon;

  @NonNull
  public final ConstraintLayout alarmConfigLayout;

  @NonNull
  public final ConstraintLayout deviceConfigLayout;

  @NonNull
  public final ScrollView deviceConfigScroll;

  @NonNull
  public final AppCompatTextView usedLookHouseText;

  @NonNull
  public final AppCompatTextView motionDetectPrompt;

  @NonNull
  public final AppCompatTextView motionInstructionsText;

  @NonNull
  public final RelativeLayout motionDetectRow;

  @NonNull
  public final RelativeLayout motionDetectLayout;

  @NonNull
  public final RelativeLayout motionRowLayout;

  @NonNull
  public final LinearLayoutCompat timeLayout;

  @NonNull
  public final SwitchCompat motionDetectSwitch;

  @NonNull
  public final AppCompatTextView alarmTimePrompt;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView weekText;

  @NonNull
  public final AppCompatImageView rightArrowIcon;

  @NonNull
  public final Guideline startBgGuideline;

  @NonNull
  public final Guideline startCheckGuideline;

  @NonNull
  public final Guideline startTextGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LinearLayoutCompat notSupportMotionText;

  /**
   * The only variable this layout declares. The subclass's click dispatcher reads it at click
   * time, so it may stay null until setActivity runs; until then clicks are dropped.
   */
  @Bindable
  public AddedNewDeviceConfigActivity mActivity;

  /**
   * Parameters arrive in a different order from the field declarations, and the subclass passes
   * views by position. Swapping two parameters of the same type, such as two Guidelines or two
   * AppCompatTextViews, would bind the wrong view to a field without any error.
   */
  public ActivityNewAddedDeviceConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView motionDetectPrompt, RelativeLayout motionDetectRow,
      AppCompatTextView alarmTimePrompt, TextView actionText, ConstraintLayout bottomLayout,
      Guideline bottomGuideline, CheckBox cbCloudStorage, AppCompatTextView cbCloudStorageText,
      ConstraintLayout clickableLayout, ConstraintLayout cloudStorageLayout,
      ConstraintLayout alarmConfigLayout, ConstraintLayout deviceConfigLayout,
      ScrollView deviceConfigScroll, AppCompatTextView usedLookHouseText,
      Guideline endGuideline, AppCompatButton bottomButton, ImageView cloudStorageIcon,
      LinearLayoutCompat timeLayout, AppCompatTextView motionInstructionsText,
      RelativeLayout motionDetectLayout, SwitchCompat motionDetectSwitch,
      LinearLayoutCompat notSupportMotionText, AppCompatImageView rightArrowIcon,
      RelativeLayout motionRowLayout, AppCompatButton cancelButton, Guideline startBgGuideline,
      Guideline startCheckGuideline, Guideline startTextGuideline, AppCompatTextView timeText,
      Guideline topGuideline, AppCompatTextView weekText) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass shown
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.motionDetectPrompt = motionDetectPrompt;
    this.motionDetectRow = motionDetectRow;
    this.alarmTimePrompt = alarmTimePrompt;
    this.actionText = actionText;
    this.bottomLayout = bottomLayout;
    this.bottomGuideline = bottomGuideline;
    this.cbCloudStorage = cbCloudStorage;
    this.cbCloudStorageText = cbCloudStorageText;
    this.clickableLayout = clickableLayout;
    this.cloudStorageLayout = cloudStorageLayout;
    this.alarmConfigLayout = alarmConfigLayout;
    this.deviceConfigLayout = deviceConfigLayout;
    this.deviceConfigScroll = deviceConfigScroll;
    this.usedLookHouseText = usedLookHouseText;
    this.endGuideline = endGuideline;
    this.bottomButton = bottomButton;
    this.cloudStorageIcon = cloudStorageIcon;
    this.timeLayout = timeLayout;
    this.motionInstructionsText = motionInstructionsText;
    this.motionDetectLayout = motionDetectLayout;
    this.motionDetectSwitch = motionDetectSwitch;
    this.notSupportMotionText = notSupportMotionText;
    this.rightArrowIcon = rightArrowIcon;
    this.motionRowLayout = motionRowLayout;
    this.cancelButton = cancelButton;
    this.startBgGuideline = startBgGuideline;
    this.startCheckGuideline = startCheckGuideline;
    this.startTextGuideline = startTextGuideline;
    this.timeText = timeText;
    this.topGuideline = topGuideline;
    this.weekText = weekText;
  }

  /**
   * In the subclass shown, the value is stored, marked dirty and a rebind is requested; null is
   * accepted and makes later clicks go nowhere.
   */
  public abstract void setActivity(@Nullable AddedNewDeviceConfigActivity activity);

  /**
   * Returns whatever was last passed to setActivity, or null if it was never called.
   */
  @Nullable
  public AddedNewDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends up inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, root only supplies layout parameters to the
    // new view tree; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding; the type
    // argument only types the result.
    return ViewDataBinding.<ActivityNewAddedDeviceConfigBinding>inflateInternal(inflater, R.layout.activity_new_added_device_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container's layout parameters are applied to the inflated root view.
    return ViewDataBinding.<ActivityNewAddedDeviceConfigBinding>inflateInternal(inflater, R.layout.activity_new_added_device_config, null, false, component);
  }

  public static ActivityNewAddedDeviceConfigBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAddedDeviceConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tree comes from activity_new_added_device_config, the layout id
    // passed alongside it.
    return (ActivityNewAddedDeviceConfigBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_added_device_config);
  }
}
