/*
 * Wraps select_sub_device_item_layout, a ConstraintLayout root holding a CheckBox and three
 * AppCompatTextViews, in a binding with final fields. The layout is inflated through either
 * inflate overload, which then calls bind, or an existing root is passed to bind directly. bind
 * fills the fields in the order they are declared. It stops at the first child not found and
 * throws a NullPointerException naming that id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SelectSubDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatTextView deviceOfflineTv;

  @NonNull
  public final AppCompatTextView subDeviceChannel;

  @NonNull
  public final AppCompatTextView subDeviceName;

  public SelectSubDeviceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull AppCompatTextView deviceOfflineTv,
      @NonNull AppCompatTextView subDeviceChannel, @NonNull AppCompatTextView subDeviceName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.deviceOfflineTv = deviceOfflineTv;
    this.subDeviceChannel = subDeviceChannel;
    this.subDeviceName = subDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is passed with attachToParent false, the root gets the parent's layout params
   * but is not added. With attachToParent true, parent must be non-null and receives the root.
   */
  @NonNull
  public static SelectSubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_sub_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSubDeviceItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.device_offline_tv;
      AppCompatTextView deviceOfflineTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineTv == null) {
        break missingId;
      }

      id = R.id.sub_device_channel;
      AppCompatTextView subDeviceChannel = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceChannel == null) {
        break missingId;
      }

      id = R.id.sub_device_name;
      AppCompatTextView subDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root fails here with
      // ClassCastException after all lookups have succeeded.
      return new SelectSubDeviceItemLayoutBinding((ConstraintLayout) rootView, checkbox,
          deviceOfflineTv, subDeviceChannel, subDeviceName);
    }
    // Reached only through a break, so id is the id of the failed lookup. The message joins the
    // fixed prefix with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
