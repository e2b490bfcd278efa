/*
 * Gives typed access to the views of the doorbell setting fragment layout: a top row with icon,
 * container and title, and setting rows with icon, title, switch, arrow and value text. The
 * constructor stores the views a concrete subclass passes in, and the one bindable variable, the
 * owning DoorbellSettingFragment, is kept in mFragment and written only through the abstract
 * setFragment. Each inflate overload without a component adds DataBindingUtil's default component
 * and forwards to the overload that calls inflateInternal with R.layout.doorbell_setting_fragment;
 * bind wraps a view that has already been inflated from that layout.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment;

/**
 * The fragment's code holds this abstract type; the data binding runtime supplies the concrete
 * class for this layout.
 */
public abstract class DoorbellSettingFragmentBinding extends ViewDataBinding {
  /**
   * All view fields are final, so each keeps the same view for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  /**
   * settingIcon, settingLayout, settingTitle, settingSwitch and settingArrow belong to the first
   * setting row; the rows ending in Two and Three use separate containers and titles.
   */
  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final AppCompatTextView settingTitle;

  /**
   * A SwitchCompat, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final AppCompatImageView settingArrow;

  /**
   * The second row has a title and a value text but no switch or arrow field.
   */
  @NonNull
  public final RelativeLayout settingLayoutTwo;

  @NonNull
  public final AppCompatTextView settingTitleTwo;

  @NonNull
  public final AppCompatTextView settingValue;

  /**
   * The third row exposes only its container and title.
   */
  @NonNull
  public final RelativeLayout settingLayoutThree;

  @NonNull
  public final AppCompatTextView settingTitleThree;

  /**
   * Backing field for the fragment layout variable; it stays null until setFragment is called, and
   * getFragment returns it unchanged.
   */
  @Bindable
  protected DoorbellSettingFragment mFragment;

  /**
   * The view arguments are positional and several share a type, such as the four AppCompatTextView
   * ones, so the subclass must pass them in exactly this order.
   */
  protected DoorbellSettingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView topIcon, RelativeLayout topLayout,
      AppCompatTextView topTitle, AppCompatImageView settingIcon, RelativeLayout settingLayout,
      AppCompatTextView settingTitle, SwitchCompat settingSwitch, AppCompatImageView settingArrow,
      RelativeLayout settingLayoutTwo, AppCompatTextView settingTitleTwo,
      AppCompatTextView settingValue, RelativeLayout settingLayoutThree,
      AppCompatTextView settingTitleThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topIcon = topIcon;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
    this.settingIcon = settingIcon;
    this.settingLayout = settingLayout;
    this.settingTitle = settingTitle;
    this.settingSwitch = settingSwitch;
    this.settingArrow = settingArrow;
    this.settingLayoutTwo = settingLayoutTwo;
    this.settingTitleTwo = settingTitleTwo;
    this.settingValue = settingValue;
    this.settingLayoutThree = settingLayoutThree;
    this.settingTitleThree = settingTitleThree;
  }

  /**
   * Abstract so the concrete binding decides what follows from storing the fragment.
   */
  public abstract void setFragment(@Nullable DoorbellSettingFragment fragment);

  @Nullable
  public DoorbellSettingFragment getFragment() {
    return mFragment;
  }

  /**
   * Returns a binding whose root has no parent; the caller must attach the view.
   */
  @NonNull
  public static DoorbellSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DoorbellSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent supplies layout parameters to the root view.
    return ViewDataBinding.<DoorbellSettingFragmentBinding>inflateInternal(inflater, R.layout.doorbell_setting_fragment, null, false, component);
  }

  @NonNull
  public static DoorbellSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The form typically used in onCreateView: the container supplies layout parameters, and
    // passing false leaves attaching to the fragment manager.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DoorbellSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths for this binding end in this call with the fixed layout resource.
    return ViewDataBinding.<DoorbellSettingFragmentBinding>inflateInternal(inflater, R.layout.doorbell_setting_fragment, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from doorbell_setting_fragment; the default component is fetched
   * as in inflate.
   */
  public static DoorbellSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DoorbellSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so it is cast here; a view from another layout makes
    // the cast fail.
    return (DoorbellSettingFragmentBinding)bind(component, view, R.layout.doorbell_setting_fragment);
  }
}
