/*
 * Holds typed references to the views of the activity_not_support_motion_supported_config layout,
 * together with a bindable AddedDeviceConfigActivity variable. It also provides static inflate and
 * bind factories for that layout. A subclass passes the views into the constructor and implements
 * setActivity, after which callers obtain the binding through inflate or bind and then set the
 * activity. View fields are final and assigned once, so each instance reflects one view tree.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import com.torrelia.hubiotmodule.view.UnderlineTextView;

/**
 * The bindable variable here is typed AddedDeviceConfigActivity, not the
 * AddedNewDeviceConfigActivity used by the other binding, so the two bindings do not accept the
 * same activity type.
 */
public abstract class ActivityNotSupportMotionSupportedConfigBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout motionRow;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final AppCompatTextView footerTextOne;

  @NonNull
  public final AppCompatTextView footerTextThree;

  @NonNull
  public final AppCompatTextView footerTextFour;

  @NonNull
  public final AppCompatTextView footerTextFive;

  @NonNull
  public final AppCompatTextView footerTextSix;

  @NonNull
  public final AppCompatTextView footerTextTwo;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RadioButton radioOption;

  @NonNull
  public final RelativeLayout switchRow;

  @NonNull
  public final SwitchCompat primarySwitch;

  @NonNull
  public final SwitchCompat secondarySwitch;

  @NonNull
  public final UnderlineTextView underlineText;

  /**
   * Null until setActivity is called; getActivity returns this value unchanged.
   */
  @Bindable
  public AddedDeviceConfigActivity mActivity;

  /**
   * Parameter order differs from field order, and views are passed by position. Swapping two
   * same-typed parameters, such as the three divider Views or the two SwitchCompats, would bind
   * the wrong views without any error.
   */
  public ActivityNotSupportMotionSupportedConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, RelativeLayout motionRow,
      AppCompatTextView descriptionText, View dividerOne, AppCompatTextView labelText,
      View dividerTwo, ImageView iconImage, View dividerThree, AppCompatTextView valueText,
      RelativeLayout switchRow, SwitchCompat primarySwitch, RadioButton radioOption,
      SwitchCompat secondarySwitch, AppCompatButton firstButton, AppCompatButton secondButton,
      UnderlineTextView underlineText, ConstraintLayout contentLayout,
      AppCompatTextView footerTextOne, AppCompatTextView footerTextTwo,
      AppCompatTextView footerTextThree, AppCompatImageView footerIcon,
      AppCompatTextView footerTextFour, AppCompatTextView footerTextFive,
      AppCompatTextView footerTextSix) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.motionRow = motionRow;
    this.descriptionText = descriptionText;
    this.dividerOne = dividerOne;
    this.labelText = labelText;
    this.dividerTwo = dividerTwo;
    this.iconImage = iconImage;
    this.dividerThree = dividerThree;
    this.valueText = valueText;
    this.switchRow = switchRow;
    this.primarySwitch = primarySwitch;
    this.radioOption = radioOption;
    this.secondarySwitch = secondarySwitch;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.underlineText = underlineText;
    this.contentLayout = contentLayout;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
    this.footerTextThree = footerTextThree;
    this.footerIcon = footerIcon;
    this.footerTextFour = footerTextFour;
    this.footerTextFive = footerTextFive;
    this.footerTextSix = footerTextSix;
  }

  /**
   * Left to a subclass; this class only declares the variable and its getter.
   */
  public abstract void setActivity(@Nullable AddedDeviceConfigActivity activity);

  @Nullable
  public AddedDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityNotSupportMotionSupportedConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotSupportMotionSupportedConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotSupportMotionSupportedConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this fixed layout id; the component argument
    // may be null.
    return ViewDataBinding.<ActivityNotSupportMotionSupportedConfigBinding>inflateInternal(inflater, R.layout.activity_not_support_motion_supported_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNotSupportMotionSupportedConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityNotSupportMotionSupportedConfigBinding>inflateInternal(inflater, R.layout.activity_not_support_motion_supported_config, null, false, component);
  }

  public static ActivityNotSupportMotionSupportedConfigBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree using the default component; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotSupportMotionSupportedConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed with the view, and the cast to this type assumes the view came from
    // that layout.
    return (ActivityNotSupportMotionSupportedConfigBinding)ViewDataBinding.bind(component, view, R.layout.activity_not_support_motion_supported_config);
  }
}
