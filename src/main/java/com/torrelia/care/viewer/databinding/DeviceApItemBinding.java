/*
 * Gives typed access to the device_ap_item layout: a ToggleButton and a TextView under a
 * RelativeLayout root. bind finds both by id, toggle first, and returns the binding or throws
 * naming the first missing one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceApItemBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the ConstraintLayout roots of the other bindings,
   * and getRoot returns that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToggleButton apSsidToggle;

  @NonNull
  public final TextView apSsidTv;

  public DeviceApItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton apSsidToggle, @NonNull TextView apSsidTv) {
    this.rootView = rootView;
    this.apSsidToggle = apSsidToggle;
    this.apSsidTv = apSsidTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceApItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceApItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.device_ap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceApItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ap_ssid_toggle;
      ToggleButton apSsidToggle = ViewBindings.findChildViewById(rootView, id);
      if (apSsidToggle == null) {
        break missingId;
      }

      id = R.id.ap_ssid_tv;
      TextView apSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (apSsidTv == null) {
        break missingId;
      }

      // Only reached with both children found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DeviceApItemBinding((RelativeLayout) rootView, apSsidToggle, apSsidTv);
    }
    // If only the TextView is missing, id still holds ap_ssid_tv's id from its lookup and that
    // name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
