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
  public final RelativeLayout addDeviceTitle;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final TextView headerItem;

  @NonNull
  public final ConstraintLayout addedDeviceConfigLayoutBg1;

  @NonNull
  public final ConstraintLayout addedDeviceConfigLayoutBg2;

  @NonNull
  public final ConstraintLayout addedDeviceConfigLayoutBg3;

  @NonNull
  public final ConstraintLayout addedDeviceConfigLayoutBg4;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView strAdjustTips1;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayoutCompat configLayoutBtn;

  @NonNull
  public final AppCompatTextView cradleSwitchSecondPrompt;

  @NonNull
  public final RelativeLayout cradleSwitchView;

  @NonNull
  public final SwitchCompat cradleSwitchViewSwitch;

  @NonNull
  public final LinearLayoutCompat infoDevicePanel;

  @NonNull
  public final RelativeLayout oneKeySafeProtection;

  @NonNull
  public final SwitchCompat oneKeySafeProtectionSwitch;

  @NonNull
  public final AppCompatImageView addedDeviceConfigIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView hintText;

  @Bindable
  public AddedOemDeviceConfigActivity mActivity;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * tracks. The view arguments must arrive in parameter order, since each is stored in the field
   * of the same name.
   */
  public ActivityOemAddedDeviceConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceUseEnvLabel, RelativeLayout addDeviceTitle,
      AppCompatTextView deviceId, TextView headerItem,
      ConstraintLayout addedDeviceConfigLayoutBg1, ConstraintLayout addedDeviceConfigLayoutBg2,
      ConstraintLayout addedDeviceConfigLayoutBg3, ConstraintLayout addedDeviceConfigLayoutBg4,
      ScrollView rootScrollView, AppCompatTextView strAdjustTips1, AppCompatButton btnSave,
      ImageView previewImage, LinearLayoutCompat configLayoutBtn,
      AppCompatTextView cradleSwitchSecondPrompt, RelativeLayout cradleSwitchView,
      SwitchCompat cradleSwitchViewSwitch, LinearLayoutCompat infoDevicePanel,
      RelativeLayout oneKeySafeProtection, SwitchCompat oneKeySafeProtectionSwitch,
      AppCompatImageView addedDeviceConfigIcon, RelativeLayout footerLayout,
      AppCompatButton btnConfirm, AppCompatTextView statusText, AppCompatTextView hintText) {
    // The base constructor runs first, so the view fields below are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceUseEnvLabel = deviceUseEnvLabel;
    this.addDeviceTitle = addDeviceTitle;
    this.deviceId = deviceId;
    this.headerItem = headerItem;
    this.addedDeviceConfigLayoutBg1 = addedDeviceConfigLayoutBg1;
    this.addedDeviceConfigLayoutBg2 = addedDeviceConfigLayoutBg2;
    this.addedDeviceConfigLayoutBg3 = addedDeviceConfigLayoutBg3;
    this.addedDeviceConfigLayoutBg4 = addedDeviceConfigLayoutBg4;
    this.rootScrollView = rootScrollView;
    this.strAdjustTips1 = strAdjustTips1;
    this.btnSave = btnSave;
    this.previewImage = previewImage;
    this.configLayoutBtn = configLayoutBtn;
    this.cradleSwitchSecondPrompt = cradleSwitchSecondPrompt;
    this.cradleSwitchView = cradleSwitchView;
    this.cradleSwitchViewSwitch = cradleSwitchViewSwitch;
    this.infoDevicePanel = infoDevicePanel;
    this.oneKeySafeProtection = oneKeySafeProtection;
    this.oneKeySafeProtectionSwitch = oneKeySafeProtectionSwitch;
    this.addedDeviceConfigIcon = addedDeviceConfigIcon;
    this.footerLayout = footerLayout;
    this.btnConfirm = btnConfirm;
    this.statusText = statusText;
    this.hintText = hintText;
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
