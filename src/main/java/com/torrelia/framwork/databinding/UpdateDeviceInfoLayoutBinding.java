/*
 * Binds the update_device_info_layout resource to ten typed child references under a
 * ConstraintLayout root. The inflate overloads create the tree and route its root through bind,
 * which is also the entry point when the view already exists. bind resolves every child by ID in a
 * fixed order and throws NullPointerException naming the first one that is absent. A successful
 * result therefore always holds every reference, including the project's RoundRectLayout. Fields
 * stay final, so a binding stays tied to the tree it was built from. A fresh tree needs a new bind
 * call.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.RoundRectLayout;

public final class UpdateDeviceInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloudDialog;

  @NonNull
  public final TextView currentFirmwareVersion;

  @NonNull
  public final LinearLayout deviceVersionLayout;

  @NonNull
  public final TextView newVersionTv;

  /**
   * Typed as the project's own RoundRectLayout. The view under round_rect_layout must be that
   * class, because the assignment in bind converts the result to this type.
   */
  @NonNull
  public final RoundRectLayout roundRectLayout;

  /**
   * Filled from the view whose ID is title, not title_tv.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout updateFirmwareInfoLayout;

  @NonNull
  public final TextView updateFirmwareVersion;

  @NonNull
  public final Button updateVersionButton;

  @NonNull
  public final TextView updateVersionInfoTv;

  public UpdateDeviceInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cloudDialog, @NonNull TextView currentFirmwareVersion,
      @NonNull LinearLayout deviceVersionLayout, @NonNull TextView newVersionTv,
      @NonNull RoundRectLayout roundRectLayout, @NonNull TextView titleTv,
      @NonNull LinearLayout updateFirmwareInfoLayout, @NonNull TextView updateFirmwareVersion,
      @NonNull Button updateVersionButton, @NonNull TextView updateVersionInfoTv) {
    this.rootView = rootView;
    this.cloudDialog = cloudDialog;
    this.currentFirmwareVersion = currentFirmwareVersion;
    this.deviceVersionLayout = deviceVersionLayout;
    this.newVersionTv = newVersionTv;
    this.roundRectLayout = roundRectLayout;
    this.titleTv = titleTv;
    this.updateFirmwareInfoLayout = updateFirmwareInfoLayout;
    this.updateFirmwareVersion = updateFirmwareVersion;
    this.updateVersionButton = updateVersionButton;
    this.updateVersionInfoTv = updateVersionInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params without being
    // changed. Adding the view is done explicitly just below.
    View root = inflater.inflate(R.layout.update_device_info_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDeviceInfoLayoutBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      // The lookup returns null when no view under the root carries this ID. Each null check below
      // turns that into a break instead of a later NullPointerException at first use.
      id = R.id.cloud_dialog;
      ImageView cloudDialog = ViewBindings.findChildViewById(rootView, id);
      if (cloudDialog == null) {
        break missingId;
      }

      id = R.id.current_firmware_version;
      TextView currentFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.device_version_layout;
      LinearLayout deviceVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionLayout == null) {
        break missingId;
      }

      id = R.id.new_version_tv;
      TextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.round_rect_layout;
      RoundRectLayout roundRectLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundRectLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.update_firmware_info_layout;
      LinearLayout updateFirmwareInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateFirmwareInfoLayout == null) {
        break missingId;
      }

      id = R.id.update_firmware_version;
      TextView updateFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.update_version_button;
      // Assigning the result to Button means a view under this ID that is not a Button fails with
      // ClassCastException, not with the missing-view exception.
      Button updateVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionButton == null) {
        break missingId;
      }

      id = R.id.update_version_info_tv;
      TextView updateVersionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionInfoTv == null) {
        break missingId;
      }

      // The root itself is not searched by ID; it only has to be a ConstraintLayout for this cast
      // to succeed.
      return new UpdateDeviceInfoLayoutBinding((ConstraintLayout) rootView, cloudDialog,
          currentFirmwareVersion, deviceVersionLayout, newVersionTv, roundRectLayout, titleTv,
          updateFirmwareInfoLayout, updateFirmwareVersion, updateVersionButton, updateVersionInfoTv);
    }
    // This line is reached only through a break, so id is always one of the IDs set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
