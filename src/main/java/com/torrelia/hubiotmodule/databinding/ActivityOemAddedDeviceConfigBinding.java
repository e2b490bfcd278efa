/*
 * Declares the data-binding base for activity_oem_added_device_config. It holds final references
 * to the layout's views, which the constructor sets once, and the bindable
 * AddedOemDeviceConfigActivity variable. setActivity is abstract, so a concrete subclass decides
 * how the activity is stored and rebound. All the static inflate and bind entry points go through
 * ViewDataBinding with this layout's id and a component, which defaults to the one from
 * DataBindingUtil. They return the instance typed as this class.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedOemDeviceConfigActivity;

public abstract class ActivityOemAddedDeviceConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceUseEnvLabel;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout addedDeviceConfigLayoutBg1;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final ConstraintLayout contentLayout3;

  @NonNull
  public final ConstraintLayout contentLayout4;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayoutCompat configLayoutBtn;

  @NonNull
  public final AppCompatTextView cradleSwitchSecondPrompt;

  @NonNull
  public final RelativeLayout cradleSwitchView;

  @NonNull
  public final SwitchCompat motionSwitch;

  @NonNull
  public final LinearLayoutCompat optionGroup;

  @NonNull
  public final RelativeLayout oneKeySafeProtection;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final AppCompatImageView addedDeviceConfigIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatButton footerButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView footerText;

  @Bindable
  public AddedOemDeviceConfigActivity mActivity;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * tracks. The view arguments must arrive in parameter order, since each is stored in the field
   * of the same name.
   */
  public ActivityOemAddedDeviceConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceUseEnvLabel, RelativeLayout titleLayout,
      AppCompatTextView deviceId, TextView statusText,
      ConstraintLayout addedDeviceConfigLayoutBg1, ConstraintLayout optionLayout,
      ConstraintLayout contentLayout3, ConstraintLayout contentLayout4,
      ScrollView rootScrollView, AppCompatTextView nameText, AppCompatButton saveButton,
      ImageView iconImage, LinearLayoutCompat configLayoutBtn,
      AppCompatTextView cradleSwitchSecondPrompt, RelativeLayout cradleSwitchView,
      SwitchCompat motionSwitch, LinearLayoutCompat optionGroup,
      RelativeLayout oneKeySafeProtection, SwitchCompat optionSwitch,
      AppCompatImageView addedDeviceConfigIcon, RelativeLayout footerLayout,
      AppCompatButton footerButton, AppCompatTextView hintText, AppCompatTextView footerText) {
    // The base constructor runs first, so the view fields below are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceUseEnvLabel = deviceUseEnvLabel;
    this.titleLayout = titleLayout;
    this.deviceId = deviceId;
    this.statusText = statusText;
    this.addedDeviceConfigLayoutBg1 = addedDeviceConfigLayoutBg1;
    this.optionLayout = optionLayout;
    this.contentLayout3 = contentLayout3;
    this.contentLayout4 = contentLayout4;
    this.rootScrollView = rootScrollView;
    this.nameText = nameText;
    this.saveButton = saveButton;
    this.iconImage = iconImage;
    this.configLayoutBtn = configLayoutBtn;
    this.cradleSwitchSecondPrompt = cradleSwitchSecondPrompt;
    this.cradleSwitchView = cradleSwitchView;
    this.motionSwitch = motionSwitch;
    this.optionGroup = optionGroup;
    this.oneKeySafeProtection = oneKeySafeProtection;
    this.optionSwitch = optionSwitch;
    this.addedDeviceConfigIcon = addedDeviceConfigIcon;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  /**
   * Implemented by the concrete binding for this layout; until it is called, getActivity returns
   * null.
   */
  public abstract void setActivity(@Nullable AddedOemDeviceConfigActivity activity);

  @Nullable
  public AddedOemDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityOemAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and no parent, so the root is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOemAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOemAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds its binding, cast to this type;
    // component may be null.
    return ViewDataBinding.<ActivityOemAddedDeviceConfigBinding>inflateInternal(inflater, R.layout.activity_oem_added_device_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOemAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Variant of the component overload with no parent, which leaves the root unattached.
    return ViewDataBinding.<ActivityOemAddedDeviceConfigBinding>inflateInternal(inflater, R.layout.activity_oem_added_device_config, null, false, component);
  }

  public static ActivityOemAddedDeviceConfigBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_oem_added_device_config.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOemAddedDeviceConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding for this layout; the result is
    // cast to this abstract type.
    return (ActivityOemAddedDeviceConfigBinding)bind(component, view, R.layout.activity_oem_added_device_config);
  }
}
