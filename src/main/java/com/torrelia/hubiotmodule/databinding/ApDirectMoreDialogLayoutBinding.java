/*
 * Binds the ap_direct_more_dialog_layout tree: a root ConstraintLayout and twelve required
 * children, among them four rows held as RelativeLayouts, a SwitchCompat and several image and
 * text views. inflate creates the tree from the layout resource, attaches it only on request and
 * passes it to bind. bind resolves the twelve children one by one in a fixed order. The first
 * lookup that returns null ends the sequence and becomes an exception carrying that id's resource
 * name; otherwise a fully filled instance is returned.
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

/**
 * Instances are immutable holders, but the views they point to still change state, such as the
 * switch's checked value, through normal view calls.
 */
public final class ApDirectMoreDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout deleteDevice;

  @NonNull
  public final RelativeLayout deviceConfigNetwork;

  @NonNull
  public final AppCompatImageView deviceSwitchIconIv;

  @NonNull
  public final AppCompatImageView deviceSwitchIconIv2;

  @NonNull
  public final AppCompatImageView deviceSwitchIconIv3;

  /**
   * Declared as AppCompatImageView despite its name, so bind requires the view under
   * device_switch_icon_tv to be an image view.
   */
  @NonNull
  public final AppCompatImageView deviceSwitchIconTv;

  @NonNull
  public final RelativeLayout deviceSwitchLayout;

  @NonNull
  public final AppCompatImageView doorbellSettingArrow;

  @NonNull
  public final SwitchCompat motionDetectSwitch;

  @NonNull
  public final AppCompatTextView moveDialogTitle;

  @NonNull
  public final RelativeLayout oneKeyFortification;

  @NonNull
  public final AppCompatTextView protectionTypeName;

  /**
   * Assigns the references as given; only bind guarantees they are non-null and all found under
   * one root.
   */
  public ApDirectMoreDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout deleteDevice, @NonNull RelativeLayout deviceConfigNetwork,
      @NonNull AppCompatImageView deviceSwitchIconIv,
      @NonNull AppCompatImageView deviceSwitchIconIv2,
      @NonNull AppCompatImageView deviceSwitchIconIv3,
      @NonNull AppCompatImageView deviceSwitchIconTv,
      @NonNull RelativeLayout deviceSwitchLayout,
      @NonNull AppCompatImageView doorbellSettingArrow,
      @NonNull SwitchCompat motionDetectSwitch, @NonNull AppCompatTextView moveDialogTitle,
      @NonNull RelativeLayout oneKeyFortification,
      @NonNull AppCompatTextView protectionTypeName) {
    this.rootView = rootView;
    this.deleteDevice = deleteDevice;
    this.deviceConfigNetwork = deviceConfigNetwork;
    this.deviceSwitchIconIv = deviceSwitchIconIv;
    this.deviceSwitchIconIv2 = deviceSwitchIconIv2;
    this.deviceSwitchIconIv3 = deviceSwitchIconIv3;
    this.deviceSwitchIconTv = deviceSwitchIconTv;
    this.deviceSwitchLayout = deviceSwitchLayout;
    this.doorbellSettingArrow = doorbellSettingArrow;
    this.motionDetectSwitch = motionDetectSwitch;
    this.moveDialogTitle = moveDialogTitle;
    this.oneKeyFortification = oneKeyFortification;
    this.protectionTypeName = protectionTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApDirectMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApDirectMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; with true, addView below would
    // be called on null.
    View root = inflater.inflate(R.layout.ap_direct_more_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApDirectMoreDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Order matters only for reporting: if both delete_device and protection_type_name were
    // absent, the message would name delete_device because it is checked first.
    missingId: {
      id = R.id.delete_device;
      RelativeLayout deleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (deleteDevice == null) {
        break missingId;
      }

      id = R.id.device_config_network;
      RelativeLayout deviceConfigNetwork = ViewBindings.findChildViewById(rootView, id);
      if (deviceConfigNetwork == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_iv;
      AppCompatImageView deviceSwitchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIconIv == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_iv2;
      AppCompatImageView deviceSwitchIconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIconIv2 == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_iv3;
      AppCompatImageView deviceSwitchIconIv3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIconIv3 == null) {
        break missingId;
      }

      id = R.id.device_switch_icon_tv;
      AppCompatImageView deviceSwitchIconTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchIconTv == null) {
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

      id = R.id.motion_detect_switch;
      // Inference casts the found view to SwitchCompat, so a different view class under
      // motion_detect_switch throws ClassCastException instead of the missing-view error.
      SwitchCompat motionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectSwitch == null) {
        break missingId;
      }

      id = R.id.move_dialog_title;
      AppCompatTextView moveDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveDialogTitle == null) {
        break missingId;
      }

      // Example: if only one_key_fortification is absent, the first ten lookups succeed, this one
      // returns null, and the break leaves id equal to R.id.one_key_fortification.
      id = R.id.one_key_fortification;
      RelativeLayout oneKeyFortification = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyFortification == null) {
        break missingId;
      }

      id = R.id.protection_type_name;
      AppCompatTextView protectionTypeName = ViewBindings.findChildViewById(rootView, id);
      if (protectionTypeName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of rootView assumes the layout's
      // root element is a ConstraintLayout.
      return new ApDirectMoreDialogLayoutBinding((ConstraintLayout) rootView, deleteDevice,
          deviceConfigNetwork, deviceSwitchIconIv, deviceSwitchIconIv2, deviceSwitchIconIv3,
          deviceSwitchIconTv, deviceSwitchLayout, doorbellSettingArrow, motionDetectSwitch,
          moveDialogTitle, oneKeyFortification, protectionTypeName);
    }
    // getResourceName gives the package:type/entry form, so the message ends in :id/ followed by
    // the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
