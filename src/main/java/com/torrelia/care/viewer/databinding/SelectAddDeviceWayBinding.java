/*
 * Binds the three TextViews of the select_add_device_way layout, whose root is a ConstraintLayout,
 * to typed public fields. inflate builds the tree and passes its root to bind. bind looks each
 * view up by id, then constructs the object or throws an exception naming the first missing id.
 * The fields are assigned once and never change.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SelectAddDeviceWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView add4gDevice;

  @NonNull
  public final TextView addWifiDevice;

  @NonNull
  public final TextView currentDeviceType;

  public SelectAddDeviceWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView add4gDevice, @NonNull TextView addWifiDevice,
      @NonNull TextView currentDeviceType) {
    this.rootView = rootView;
    this.add4gDevice = add4gDevice;
    this.addWifiDevice = addWifiDevice;
    this.currentDeviceType = currentDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddDeviceWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddDeviceWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root. The optional parent still shapes its
    // layout params, and attaching is left to the following lines.
    View root = inflater.inflate(R.layout.select_add_device_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddDeviceWayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Field names drop the underscores of their ids: add_4g_device binds to add4gDevice.
      id = R.id.add_4g_device;
      TextView add4gDevice = ViewBindings.findChildViewById(rootView, id);
      if (add4gDevice == null) {
        break missingId;
      }

      id = R.id.add_wifi_device;
      TextView addWifiDevice = ViewBindings.findChildViewById(rootView, id);
      if (addWifiDevice == null) {
        break missingId;
      }

      id = R.id.current_device_type;
      TextView currentDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new SelectAddDeviceWayBinding((ConstraintLayout) rootView, add4gDevice, addWifiDevice,
          currentDeviceType);
    }
    // If add_wifi_device were missing, id would still hold it here, and the message would name
    // "<package>:id/add_wifi_device".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
