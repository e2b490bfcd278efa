/*
 * Declares the data-binding form of the multi-area setting screen's view references: fourteen
 * child views, including a RockerView, a FrameLayout and one nested binding for an included
 * layout. The class is abstract, so a concrete subclass that the data-binding library creates
 * fills the fields, and the static methods here only choose a layout resource and a binding
 * component. Every inflate and bind overload ends in a deprecated variant that takes a component.
 * That variant passes the layout id to ViewDataBinding so the library can create the matching
 * concrete class.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.RockerView;

public abstract class ActivityMultAreaSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addAreaIv;

  @NonNull
  public final LinearLayoutCompat backLayout;

  @NonNull
  public final AppCompatImageView deleteAreaIv;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final ImageView landLeftControlDownPressedIv;

  @NonNull
  public final ImageView landLeftControlLeftPressedIv;

  @NonNull
  public final ImageView landLeftControlRightPressedIv;

  @NonNull
  public final ImageView landLeftControlUpPressedIv;

  @NonNull
  public final RockerView landLeftRocker;

  @NonNull
  public final RelativeLayout landLeftRockerRl;

  /**
   * Nested binding for an included layout; the concrete subclass builds it from the included view
   * rather than storing the view.
   */
  @NonNull
  public final MultAreaSettingPromptLayoutBinding multAreaSettingPromptLayout;

  @NonNull
  public final AppCompatImageView ptzViewSwitch;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observable fields, and the
   * concrete subclass passes 0. The views arrive already looked up and cast, and are only stored
   * here.
   */
  public ActivityMultAreaSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addAreaIv, LinearLayoutCompat backLayout,
      AppCompatImageView deleteAreaIv, AppCompatTextView deviceNameTv,
      ImageView landLeftControlDownPressedIv, ImageView landLeftControlLeftPressedIv,
      ImageView landLeftControlRightPressedIv, ImageView landLeftControlUpPressedIv,
      RockerView landLeftRocker, RelativeLayout landLeftRockerRl,
      MultAreaSettingPromptLayoutBinding multAreaSettingPromptLayout,
      AppCompatImageView ptzViewSwitch, AppCompatTextView saveTv, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAreaIv = addAreaIv;
    this.backLayout = backLayout;
    this.deleteAreaIv = deleteAreaIv;
    this.deviceNameTv = deviceNameTv;
    this.landLeftControlDownPressedIv = landLeftControlDownPressedIv;
    this.landLeftControlLeftPressedIv = landLeftControlLeftPressedIv;
    this.landLeftControlRightPressedIv = landLeftControlRightPressedIv;
    this.landLeftControlUpPressedIv = landLeftControlUpPressedIv;
    this.landLeftRocker = landLeftRocker;
    this.landLeftRockerRl = landLeftRockerRl;
    this.multAreaSettingPromptLayout = multAreaSettingPromptLayout;
    this.ptzViewSwitch = ptzViewSwitch;
    this.saveTv = saveTv;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ActivityMultAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root is returned detached; inflateInternal inflates the
    // layout and lets the library bind it to the matching concrete class.
    return ViewDataBinding.<ActivityMultAreaSettingBinding>inflateInternal(inflater, R.layout.activity_mult_area_setting, null, false, component);
  }

  @NonNull
  public static ActivityMultAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to the library, which does the attach itself, so
    // root must be non-null when attachToRoot is true.
    return ViewDataBinding.<ActivityMultAreaSettingBinding>inflateInternal(inflater, R.layout.activity_mult_area_setting, root, attachToRoot, component);
  }

  public static ActivityMultAreaSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultAreaSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the concrete class from the layout id, so the cast
    // holds only when this layout id maps to a subclass of this type.
    return (ActivityMultAreaSettingBinding)bind(component, view, R.layout.activity_mult_area_setting);
  }
}
