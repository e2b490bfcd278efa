/*
 * Gives typed access to the five required children of the gateway_device_list_item_layout layout.
 * inflate creates the tree, and bind resolves the children by ID in a set order. bind then builds
 * the binding, or throws with the name of the first missing ID. The binding only holds these view
 * references.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class GatewayDeviceListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceRunningStatus;

  @NonNull
  public final ImageView deviceStatus;

  @NonNull
  public final AppCompatTextView deviceTypeName;

  /**
   * Stored as a CheckBox, so checked-state methods are available directly; the view with the
   * doc_icon ID must really be a CheckBox.
   */
  @NonNull
  public final CheckBox docIcon;

  public GatewayDeviceListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView deviceRunningStatus,
      @NonNull ImageView deviceStatus, @NonNull AppCompatTextView deviceTypeName,
      @NonNull CheckBox docIcon) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceRunningStatus = deviceRunningStatus;
    this.deviceStatus = deviceStatus;
    this.deviceTypeName = deviceTypeName;
    this.docIcon = docIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayDeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself, so bind always sees this layout's root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gateway_device_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayDeviceListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the view that was missing.
    missingId: {
      // IDs are snake_case in the layout and camel-case in the fields: device_name becomes
      // deviceName.
      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_running_status;
      AppCompatTextView deviceRunningStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceRunningStatus == null) {
        break missingId;
      }

      id = R.id.device_status;
      ImageView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.device_type_name;
      AppCompatTextView deviceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeName == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      // A doc_icon view of another class causes ClassCastException here rather than a missing-view
      // error.
      CheckBox docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new GatewayDeviceListItemLayoutBinding((ConstraintLayout) rootView, deviceName,
          deviceRunningStatus, deviceStatus, deviceTypeName, docIcon);
    }
    // For example, if device_name and device_running_status are found but device_status is not, id
    // is R.id.device_status, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
