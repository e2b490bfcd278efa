/*
 * Binds activity_gateway_and_iot_setting_layout, a ConstraintLayout with 23 required child views:
 * text and icon views for the device name, device id, firmware version and time zone rows, a
 * remove Button, a Group and several plain View references. bind finds them one by one in
 * alphabetical order of field name, setting id before each lookup, and either returns a holder
 * with every field set or throws with the first id it could not find. The constructor only stores
 * what it receives and checks nothing, so code that calls it directly instead of through bind must
 * pass non-null views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityGatewayAndIotSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyIdIcon;

  /**
   * This field, like deviceNameLayout and timeZoneLayout, is typed as plain View, so callers can
   * use only View methods such as visibility or click listeners unless they cast. The concrete
   * class comes from the layout.
   */
  @NonNull
  public final View deviceIdLayout;

  @NonNull
  public final AppCompatTextView deviceIdTv;

  @NonNull
  public final View deviceNameLayout;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final ImageView editNameIcon;

  @NonNull
  public final TextView firmwareUpdateBtn;

  @NonNull
  public final ImageView firmwareUpdateImg;

  @NonNull
  public final RelativeLayout firmwareUpdateLayout;

  @NonNull
  public final TextView firmwareVersionText;

  @NonNull
  public final TextView firmwareVersionTv;

  @NonNull
  public final TextView itemIdTitleTv;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * line1 to line3 and view are held as plain View references. bind still requires each one, so
   * removing any of them from the layout makes bind throw even if no caller reads the field.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final Button removeDevice;

  /**
   * This is a ConstraintLayout Group, so the views it references in the layout take its visibility
   * when the layout updates. Visibility set on those member views one by one can therefore be
   * overridden through timeZoneGroup.
   */
  @NonNull
  public final Group timeZoneGroup;

  @NonNull
  public final ImageView timeZoneIcon;

  @NonNull
  public final View timeZoneLayout;

  @NonNull
  public final TextView timeZoneTitleTv;

  @NonNull
  public final TextView timeZoneTv;

  @NonNull
  public final View view;

  /**
   * The constructor assigns fields in parameter order. Many of its 24 parameters share a type,
   * such as View or TextView, so swapping two of the same type still compiles, and direct callers
   * must follow the field order exactly.
   */
  public ActivityGatewayAndIotSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copyIdIcon, @NonNull View deviceIdLayout,
      @NonNull AppCompatTextView deviceIdTv, @NonNull View deviceNameLayout,
      @NonNull AppCompatTextView deviceNameTv, @NonNull ImageView editNameIcon,
      @NonNull TextView firmwareUpdateBtn, @NonNull ImageView firmwareUpdateImg,
      @NonNull RelativeLayout firmwareUpdateLayout, @NonNull TextView firmwareVersionText,
      @NonNull TextView firmwareVersionTv, @NonNull TextView itemIdTitleTv,
      @NonNull TextView itemTitleTv, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull Button removeDevice, @NonNull Group timeZoneGroup, @NonNull ImageView timeZoneIcon,
      @NonNull View timeZoneLayout, @NonNull TextView timeZoneTitleTv, @NonNull TextView timeZoneTv,
      @NonNull View view) {
    this.rootView = rootView;
    this.copyIdIcon = copyIdIcon;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceNameTv = deviceNameTv;
    this.editNameIcon = editNameIcon;
    this.firmwareUpdateBtn = firmwareUpdateBtn;
    this.firmwareUpdateImg = firmwareUpdateImg;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.firmwareVersionText = firmwareVersionText;
    this.firmwareVersionTv = firmwareVersionTv;
    this.itemIdTitleTv = itemIdTitleTv;
    this.itemTitleTv = itemTitleTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.removeDevice = removeDevice;
    this.timeZoneGroup = timeZoneGroup;
    this.timeZoneIcon = timeZoneIcon;
    this.timeZoneLayout = timeZoneLayout;
    this.timeZoneTitleTv = timeZoneTitleTv;
    this.timeZoneTv = timeZoneTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayAndIotSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayAndIotSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by hand so that bind always gets
    // the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gateway_and_iot_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayAndIotSettingLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so at any break id names the first view that is
    // missing. For example, if device_id_tv and remove_device are both absent, copy_id_icon and
    // device_id_layout are found, device_id_tv fails, and the message names device_id_tv.
    // remove_device is never checked.
    missingId: {
      id = R.id.copy_id_icon;
      ImageView copyIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIdIcon == null) {
        break missingId;
      }

      id = R.id.device_id_layout;
      View deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      // The result of findChildViewById is cast to the type of the variable it is assigned to. If
      // the view with this id is not an AppCompatTextView, a ClassCastException is thrown here
      // instead of the missing-view exception.
      AppCompatTextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_layout;
      View deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      AppCompatTextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.edit_name_icon;
      ImageView editNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (editNameIcon == null) {
        break missingId;
      }

      id = R.id.firmware_update_btn;
      TextView firmwareUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateBtn == null) {
        break missingId;
      }

      id = R.id.firmware_update_img;
      ImageView firmwareUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateImg == null) {
        break missingId;
      }

      id = R.id.firmware_update_layout;
      RelativeLayout firmwareUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateLayout == null) {
        break missingId;
      }

      id = R.id.firmware_version_text;
      TextView firmwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionText == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      TextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.item_id_title_tv;
      TextView itemIdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemIdTitleTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.remove_device;
      Button removeDevice = ViewBindings.findChildViewById(rootView, id);
      if (removeDevice == null) {
        break missingId;
      }

      id = R.id.time_zone_group;
      // The Group is found as a child by id like every other field, so time_zone_group must be
      // present in the layout or bind throws.
      Group timeZoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneGroup == null) {
        break missingId;
      }

      id = R.id.time_zone_icon;
      ImageView timeZoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneIcon == null) {
        break missingId;
      }

      id = R.id.time_zone_layout;
      View timeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = R.id.time_zone_title_tv;
      TextView timeZoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTitleTv == null) {
        break missingId;
      }

      id = R.id.time_zone_tv;
      TextView timeZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityGatewayAndIotSettingLayoutBinding((ConstraintLayout) rootView, copyIdIcon,
          deviceIdLayout, deviceIdTv, deviceNameLayout, deviceNameTv, editNameIcon,
          firmwareUpdateBtn, firmwareUpdateImg, firmwareUpdateLayout, firmwareVersionText,
          firmwareVersionTv, itemIdTitleTv, itemTitleTv, line1, line2, line3, removeDevice,
          timeZoneGroup, timeZoneIcon, timeZoneLayout, timeZoneTitleTv, timeZoneTv, view);
    }
    // getResourceName turns the int id back into its package:id/name form, so the message shows a
    // readable name such as one ending in ":id/time_zone_tv" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
