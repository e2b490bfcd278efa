/*
 * Gives typed access to the list and the count label in the gateway_device_list_layout layout.
 * inflate builds the tree, and bind looks up recycler_view and then smart_devices_count. bind
 * builds the binding or throws with the first missing ID's name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class GatewayDeviceListLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root of this layout is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView smartDevicesCount;

  public GatewayDeviceListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView smartDevicesCount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartDevicesCount = smartDevicesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is this layout's root. The parent
    // only supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gateway_device_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayDeviceListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent, only recycler_view is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_devices_count;
      TextView smartDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (smartDevicesCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new GatewayDeviceListLayoutBinding((LinearLayout) rootView, recyclerView,
          smartDevicesCount);
    }
    // Reached only after a break, with id still set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
