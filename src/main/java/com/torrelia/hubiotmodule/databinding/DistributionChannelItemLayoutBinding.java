/*
 * Binds one channel item row from distribution_channel_item_layout to seven typed, non-null
 * fields. The two inflate overloads create the row and delegate to bind, which can also be called
 * on its own on an already inflated root. bind checks the seven ids from arrow through
 * sub_device_layout in a fixed order. The first one not found stops the checks and is reported by
 * name in a NullPointerException, so at most one missing id appears per failure. Each instance
 * holds references to one view tree and shares no state with others.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DistributionChannelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView channelIdTv;

  @NonNull
  public final AppCompatTextView inputUsernamePasswd;

  @NonNull
  public final AppCompatTextView ipAddressTv;

  /**
   * onvifLayout and subDeviceLayout are typed RelativeLayout, so the views under those ids must be
   * RelativeLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout onvifLayout;

  @NonNull
  public final AppCompatTextView serialNumberTv;

  @NonNull
  public final RelativeLayout subDeviceLayout;

  public DistributionChannelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView channelIdTv,
      @NonNull AppCompatTextView inputUsernamePasswd, @NonNull AppCompatTextView ipAddressTv,
      @NonNull RelativeLayout onvifLayout, @NonNull AppCompatTextView serialNumberTv,
      @NonNull RelativeLayout subDeviceLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.channelIdTv = channelIdTv;
    this.inputUsernamePasswd = inputUsernamePasswd;
    this.ipAddressTv = ipAddressTv;
    this.onvifLayout = onvifLayout;
    this.serialNumberTv = serialNumberTv;
    this.subDeviceLayout = subDeviceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.distribution_channel_item_layout, parent, false);
    // Adding here, after inflating with attach false, keeps one path for both cases. A true flag
    // with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionChannelItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.channel_id_tv;
      AppCompatTextView channelIdTv = ViewBindings.findChildViewById(rootView, id);
      if (channelIdTv == null) {
        break missingId;
      }

      id = R.id.input_username_passwd;
      AppCompatTextView inputUsernamePasswd = ViewBindings.findChildViewById(rootView, id);
      if (inputUsernamePasswd == null) {
        break missingId;
      }

      id = R.id.ip_address_tv;
      AppCompatTextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      id = R.id.onvif_layout;
      RelativeLayout onvifLayout = ViewBindings.findChildViewById(rootView, id);
      if (onvifLayout == null) {
        break missingId;
      }

      id = R.id.serial_number_tv;
      AppCompatTextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      id = R.id.sub_device_layout;
      // Checks stop at the first gap, so a layout missing both onvif_layout and sub_device_layout
      // reports only onvif_layout.
      RelativeLayout subDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceLayout == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a different root type throws
      // ClassCastException here even though all children were found.
      return new DistributionChannelItemLayoutBinding((ConstraintLayout) rootView, arrow,
          channelIdTv, inputUsernamePasswd, ipAddressTv, onvifLayout, serialNumberTv,
          subDeviceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
