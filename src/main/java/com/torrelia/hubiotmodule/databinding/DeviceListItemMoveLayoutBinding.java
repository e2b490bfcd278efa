/*
 * View binding for a device list row layout. It holds a name label, three switch icons, two arrow
 * images, three RelativeLayout sections, a motion switch and a protection label. inflate creates
 * the row and hands it to bind, which looks up each required child by id in order. When a lookup
 * fails, bind throws with that id's resource name. The constructor only stores references, and
 * getRoot returns the ConstraintLayout, so the binding holds no state besides those views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DeviceListItemMoveLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceNameText;

  @NonNull
  public final RelativeLayout deviceSettingLayout;

  /**
   * The three switch icons come from ids device_switch_icon_tv, device_switch_icon_tv2 and
   * device_switch_icon_tv3, in that order.
   */
  @NonNull
  public final AppCompatImageView deviceSwitchIcon;

  @NonNull
  public final AppCompatImageView deviceSwitchIcon2;

  @NonNull
  public final AppCompatImageView deviceSwitchIcon3;

  @NonNull
  public final RelativeLayout deviceSwitchLayout;

  @NonNull
  public final AppCompatImageView doorbellSettingArrow;

  /**
   * Paired with doorbellSettingArrow; the ids differ only by the trailing 2.
   */
  @NonNull
  public final AppCompatImageView doorbellSettingArrow2;

  @NonNull
  public final RelativeLayout fortificationLayout;

  /**
   * A SwitchCompat, so its checked state is read and set on this field directly.
   */
  @NonNull
  public final SwitchCompat motionDetectSwitch;

  @NonNull
  public final AppCompatTextView protectionTypeName;

  public DeviceListItemMoveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceNameText, @NonNull RelativeLayout deviceSettingLayout,
      @NonNull AppCompatImageView deviceSwitchIcon, @NonNull AppCompatImageView deviceSwitchIcon2,
      @NonNull AppCompatImageView deviceSwitchIcon3, @NonNull RelativeLayout deviceSwitchLayout,
      @NonNull AppCompatImageView doorbellSettingArrow,
      @NonNull AppCompatImageView doorbellSettingArrow2,
      @NonNull RelativeLayout fortificationLayout, @NonNull SwitchCompat motionDetectSwitch,
      @NonNull AppCompatTextView protectionTypeName) {
    this.rootView = rootView;
    this.deviceNameText = deviceNameText;
    this.deviceSettingLayout = deviceSettingLayout;
    this.deviceSwitchIcon = deviceSwitchIcon;
    this.deviceSwitchIcon2 = deviceSwitchIcon2;
    this.deviceSwitchIcon3 = deviceSwitchIcon3;
    this.deviceSwitchLayout = deviceSwitchLayout;
    this.doorbellSettingArrow = doorbellSettingArrow;
    this.doorbellSettingArrow2 = doorbellSettingArrow2;
    this.fortificationLayout = fortificationLayout;
    this.motionDetectSwitch = motionDetectSwitch;
    this.protectionTypeName = protectionTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemMoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the row themselves, for example a list adapter that
    // hands the root to its holder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemMoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the manual addView below is the only place the row joins the
    // parent.
    View root = inflater.inflate(R.layout.device_list_item_move_layout, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this dereference throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemMoveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and only the first missing id is reported even if later ones are
    // missing too.
    missingId: {
      id = R.id.device_name_tv;
      AppCompatTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.device_setting_layout;
      RelativeLayout deviceSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingLayout == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_tv;
      // Field names drop the _tv suffix of the ids they come from.
      AppCompatImageView deviceSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIcon == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_tv2;
      AppCompatImageView deviceSwitchIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIcon2 == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_tv3;
      AppCompatImageView deviceSwitchIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIcon3 == null) {
        break missingId;
      }

      id = R.id.device_switch_layout;
      RelativeLayout deviceSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchLayout == null) {
        break missingId;
      }

      id = R.id.doorbell_setting_arrow;
      AppCompatImageView doorbellSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (doorbellSettingArrow == null) {
        break missingId;
      }

      id = R.id.doorbell_setting_arrow2;
      AppCompatImageView doorbellSettingArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (doorbellSettingArrow2 == null) {
        break missingId;
      }

      id = R.id.fortification_layout;
      RelativeLayout fortificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (fortificationLayout == null) {
        break missingId;
      }

      id = R.id.motion_detect_switch;
      // If a view with this id is not a SwitchCompat, the assignment cast throws
      // ClassCastException before the null check.
      SwitchCompat motionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectSwitch == null) {
        break missingId;
      }

      id = R.id.protection_type_name;
      AppCompatTextView protectionTypeName = ViewBindings.findChildViewById(rootView, id);
      if (protectionTypeName == null) {
        break missingId;
      }

      // Passed in constructor order; swapping two arguments of the same type, such as the icons,
      // would compile but bind the wrong views.
      return new DeviceListItemMoveLayoutBinding((ConstraintLayout) rootView, deviceNameText,
          deviceSettingLayout, deviceSwitchIcon, deviceSwitchIcon2, deviceSwitchIcon3,
          deviceSwitchLayout, doorbellSettingArrow, doorbellSettingArrow2, fortificationLayout,
          motionDetectSwitch, protectionTypeName);
    }
    // The id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
