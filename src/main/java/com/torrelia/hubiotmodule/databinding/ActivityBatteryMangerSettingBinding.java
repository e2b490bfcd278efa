/*
 * Holds direct references to the views of the battery management settings screen: the battery
 * gauge and percentage, the auto power mode switch, and three mode rows (long battery, low power,
 * super low power), each made of a layout, a radio button, a title and a tips text. inflate builds
 * the view tree, and bind looks up all twenty-one children by id before the holder is built.
 * Either every field is filled or an exception names the missing id. The holder keeps no state
 * beyond these final references, and getRoot returns the top ConstraintLayout.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

public final class ActivityBatteryMangerSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat autoPowerModeSwitch;

  /**
   * Bound from the id battery_auto_mode_tv.
   */
  @NonNull
  public final TextView batteryAutoModeText;

  /**
   * A custom BatteryView taken from the framework module; bind only finds it and sets nothing on
   * it.
   */
  @NonNull
  public final BatteryView batteryView;

  /**
   * Bound from electricity_btn and typed as a plain View, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View electricityButton;

  /**
   * Bound from electricity_icon_iv.
   */
  @NonNull
  public final ImageView electricityIcon;

  @NonNull
  public final TextView electricityPercentage;

  /**
   * line1, line2 and topLayout are kept as plain Views whatever their class in the layout.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The radio button of the long battery row; its enclosing row is longPowerModeLayout, found
   * under long_power_mode_layout.
   */
  @NonNull
  public final RadioButton longBatteryModeSelect;

  @NonNull
  public final AppCompatTextView longBatteryModeTips;

  @NonNull
  public final AppCompatTextView longBatteryModeTitle;

  @NonNull
  public final RelativeLayout longPowerModeLayout;

  @NonNull
  public final AppCompatTextView lowBatteryModeTips;

  @NonNull
  public final AppCompatTextView lowBatteryModeTitle;

  @NonNull
  public final RelativeLayout lowPowerModeLayout;

  /**
   * The low power row's radio button, bound from low_power_mode_select, while its title and tips
   * use low_battery_mode ids.
   */
  @NonNull
  public final RadioButton lowPowerModeSelect;

  @NonNull
  public final RelativeLayout superLowPowerModeLayout;

  @NonNull
  public final RadioButton superLowPowerSelect;

  @NonNull
  public final AppCompatTextView superLowPowerTips;

  @NonNull
  public final AppCompatTextView superLowPowerTitle;

  @NonNull
  public final View topLayout;

  /**
   * Takes the views in the order bind finds them; it stores them as given and checks nothing, so
   * any other caller must pass matching views itself.
   */
  public ActivityBatteryMangerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat autoPowerModeSwitch, @NonNull TextView batteryAutoModeText,
      @NonNull BatteryView batteryView, @NonNull View electricityButton,
      @NonNull ImageView electricityIcon, @NonNull TextView electricityPercentage,
      @NonNull View line1, @NonNull View line2, @NonNull RadioButton longBatteryModeSelect,
      @NonNull AppCompatTextView longBatteryModeTips, @NonNull AppCompatTextView longBatteryModeTitle,
      @NonNull RelativeLayout longPowerModeLayout, @NonNull AppCompatTextView lowBatteryModeTips,
      @NonNull AppCompatTextView lowBatteryModeTitle, @NonNull RelativeLayout lowPowerModeLayout,
      @NonNull RadioButton lowPowerModeSelect, @NonNull RelativeLayout superLowPowerModeLayout,
      @NonNull RadioButton superLowPowerSelect, @NonNull AppCompatTextView superLowPowerTips,
      @NonNull AppCompatTextView superLowPowerTitle, @NonNull View topLayout) {
    this.rootView = rootView;
    this.autoPowerModeSwitch = autoPowerModeSwitch;
    this.batteryAutoModeText = batteryAutoModeText;
    this.batteryView = batteryView;
    this.electricityButton = electricityButton;
    this.electricityIcon = electricityIcon;
    this.electricityPercentage = electricityPercentage;
    this.line1 = line1;
    this.line2 = line2;
    this.longBatteryModeSelect = longBatteryModeSelect;
    this.longBatteryModeTips = longBatteryModeTips;
    this.longBatteryModeTitle = longBatteryModeTitle;
    this.longPowerModeLayout = longPowerModeLayout;
    this.lowBatteryModeTips = lowBatteryModeTips;
    this.lowBatteryModeTitle = lowBatteryModeTitle;
    this.lowPowerModeLayout = lowPowerModeLayout;
    this.lowPowerModeSelect = lowPowerModeSelect;
    this.superLowPowerModeLayout = superLowPowerModeLayout;
    this.superLowPowerSelect = superLowPowerSelect;
    this.superLowPowerTips = superLowPowerTips;
    this.superLowPowerTitle = superLowPowerTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryMangerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryMangerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery_manger_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryMangerSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups search rootView's descendants in field order and stop at the first absent id, so
      // no later view is searched once one is missing.
      id = R.id.auto_power_mode_switch;
      SwitchCompat autoPowerModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPowerModeSwitch == null) {
        break missingId;
      }

      id = R.id.battery_auto_mode_tv;
      TextView batteryAutoModeText = ViewBindings.findChildViewById(rootView, id);
      if (batteryAutoModeText == null) {
        break missingId;
      }

      id = R.id.batteryView;
      // The result takes the type of the variable it is assigned to, so a view of another class
      // under this id would fail with ClassCastException.
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.electricity_btn;
      // Any view class is accepted here, because the variable is a plain View.
      View electricityButton = ViewBindings.findChildViewById(rootView, id);
      if (electricityButton == null) {
        break missingId;
      }

      id = R.id.electricity_icon_iv;
      ImageView electricityIcon = ViewBindings.findChildViewById(rootView, id);
      if (electricityIcon == null) {
        break missingId;
      }

      id = R.id.electricity_percentage;
      TextView electricityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (electricityPercentage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.long_battery_mode_select;
      RadioButton longBatteryModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (longBatteryModeSelect == null) {
        break missingId;
      }

      id = R.id.long_battery_mode_tips;
      AppCompatTextView longBatteryModeTips = ViewBindings.findChildViewById(rootView, id);
      if (longBatteryModeTips == null) {
        break missingId;
      }

      id = R.id.long_battery_mode_title;
      AppCompatTextView longBatteryModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (longBatteryModeTitle == null) {
        break missingId;
      }

      id = R.id.long_power_mode_layout;
      RelativeLayout longPowerModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPowerModeLayout == null) {
        break missingId;
      }

      id = R.id.low_battery_mode_tips;
      AppCompatTextView lowBatteryModeTips = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryModeTips == null) {
        break missingId;
      }

      id = R.id.low_battery_mode_title;
      AppCompatTextView lowBatteryModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryModeTitle == null) {
        break missingId;
      }

      id = R.id.low_power_mode_layout;
      RelativeLayout lowPowerModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerModeLayout == null) {
        break missingId;
      }

      id = R.id.low_power_mode_select;
      RadioButton lowPowerModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerModeSelect == null) {
        break missingId;
      }

      id = R.id.super_low_power_mode_layout;
      RelativeLayout superLowPowerModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerModeLayout == null) {
        break missingId;
      }

      id = R.id.super_low_power_select;
      RadioButton superLowPowerSelect = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerSelect == null) {
        break missingId;
      }

      id = R.id.super_low_power_tips;
      AppCompatTextView superLowPowerTips = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerTips == null) {
        break missingId;
      }

      id = R.id.super_low_power_title;
      AppCompatTextView superLowPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (superLowPowerTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityBatteryMangerSettingBinding((ConstraintLayout) rootView,
          autoPowerModeSwitch, batteryAutoModeText, batteryView, electricityButton, electricityIcon,
          electricityPercentage, line1, line2, longBatteryModeSelect, longBatteryModeTips,
          longBatteryModeTitle, longPowerModeLayout, lowBatteryModeTips, lowBatteryModeTitle,
          lowPowerModeLayout, lowPowerModeSelect, superLowPowerModeLayout, superLowPowerSelect,
          superLowPowerTips, superLowPowerTitle, topLayout);
    }
    // id holds the id of the lookup that failed; e.g. if only top_layout is absent, all twenty
    // earlier lookups succeed and the message names top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
