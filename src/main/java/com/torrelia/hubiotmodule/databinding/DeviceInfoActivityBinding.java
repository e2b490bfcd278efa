/*
 * View binding for the device info screen layout. inflate builds the view tree, and bind looks up
 * eleven required children by id and returns a holder of typed references with the
 * ConstraintLayout as root. bind tries each id in a fixed order inside a labelled block. The first
 * lookup that returns null breaks out, and the id still held in the local variable names the
 * missing view in the thrown exception. Nothing is cached; each bind call searches the tree again.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DeviceInfoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.device_id; the id ending in _tv goes to deviceIdValueText instead.
   */
  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceIdValueText;

  @NonNull
  public final RelativeLayout deviceInfoLayout;

  @NonNull
  public final TextView deviceNameText;

  /**
   * Typed as plain View, so any view class carrying device_name_layout satisfies the lookup.
   */
  @NonNull
  public final View deviceNameLayout;

  @NonNull
  public final TextView deviceNameValueText;

  @NonNull
  public final ImageView editNameIcon;

  @NonNull
  public final TextView firmwareVersionText;

  @NonNull
  public final TextView firmwareVersionValueText;

  /**
   * Bound from R.id.line1.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button updateFirmwareButton;

  public DeviceInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceIdText, @NonNull TextView deviceIdValueText,
      @NonNull RelativeLayout deviceInfoLayout, @NonNull TextView deviceNameText,
      @NonNull View deviceNameLayout, @NonNull TextView deviceNameValueText,
      @NonNull ImageView editNameIcon, @NonNull TextView firmwareVersionText,
      @NonNull TextView firmwareVersionValueText, @NonNull View dividerLine,
      @NonNull Button updateFirmwareButton) {
    this.rootView = rootView;
    this.deviceIdText = deviceIdText;
    this.deviceIdValueText = deviceIdValueText;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceNameText = deviceNameText;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceNameValueText = deviceNameValueText;
    this.editNameIcon = editNameIcon;
    this.firmwareVersionText = firmwareVersionText;
    this.firmwareVersionValueText = firmwareVersionValueText;
    this.dividerLine = dividerLine;
    this.updateFirmwareButton = updateFirmwareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the inflated root rather than the parent
    // is what gets bound, while the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.device_info_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoActivityBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.device_id;
      // The result is cast to the declared type on assignment, so a view of another class with
      // this id throws ClassCastException rather than breaking out.
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdValueText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdValueText == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      RelativeLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.device_name_layout;
      View deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameValueText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameValueText == null) {
        break missingId;
      }

      id = R.id.edit_name_icon;
      ImageView editNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (editNameIcon == null) {
        break missingId;
      }

      id = R.id.firmware_version;
      TextView firmwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionText == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      TextView firmwareVersionValueText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionValueText == null) {
        break missingId;
      }

      id = R.id.line1;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.update_firmware_btn;
      Button updateFirmwareButton = ViewBindings.findChildViewById(rootView, id);
      if (updateFirmwareButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DeviceInfoActivityBinding((ConstraintLayout) rootView, deviceIdText,
          deviceIdValueText, deviceInfoLayout, deviceNameText, deviceNameLayout, deviceNameValueText,
          editNameIcon, firmwareVersionText, firmwareVersionValueText, dividerLine,
          updateFirmwareButton);
    }
    // Reached only through a break; getResourceName gives the id's full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
