/*
 * Binds the message_device_item layout, a RelativeLayout root holding two TextViews and an
 * ImageView, by resolving each one in bind and keeping them in final fields. Either inflate the
 * layout through inflate, which then calls bind, or call bind on an existing root; a missing id
 * throws before any binding is made.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MessageDeviceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView selectedIv;

  public MessageDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceIdTv,
      @NonNull TextView deviceNameTv, @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameTv = deviceNameTv;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back; attaching later needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.message_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it set to the first absent view in
      // this order.
      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must also be a RelativeLayout, or
      // this cast throws a ClassCastException.
      return new MessageDeviceItemBinding((RelativeLayout) rootView, deviceIdTv, deviceNameTv,
          selectedIv);
    }
    // Example: if device_id_tv is present but device_name_tv is not, id holds
    // R.id.device_name_tv and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
