/*
 * Binds the device_channel_config_item_layout row: an arrow image plus channel name and sub device
 * name AppCompatTextViews, under a ConstraintLayout root. inflate builds the row and delegates to
 * bind. bind resolves the three children in order and fails with a NullPointerException naming the
 * first ID it cannot find. The returned holder exposes the views as final fields and the root
 * through getRoot.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DeviceChannelConfigItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * arrow is typed as AppCompatImageView. If the arrow ID belongs to a view of another type, bind
   * fails with ClassCastException at that lookup instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView channelName;

  @NonNull
  public final AppCompatTextView subDeviceName;

  public DeviceChannelConfigItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView channelName,
      @NonNull AppCompatTextView subDeviceName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.channelName = channelName;
    this.subDeviceName = subDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChannelConfigItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChannelConfigItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_channel_config_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChannelConfigItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // arrow is looked up first, so a row missing all three children reports arrow.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.channel_name;
      AppCompatTextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.sub_device_name;
      AppCompatTextView subDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceName == null) {
        break missingId;
      }

      return new DeviceChannelConfigItemLayoutBinding((ConstraintLayout) rootView, arrow,
          channelName, subDeviceName);
    }
    // The name comes from the root's Resources in package:type/entry form. For example, when the
    // sub device name view is absent, the message ends in id/sub_device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
