/*
 * Binds the qrcode_network_configuration resource: a ConstraintLayout root holding five TextViews,
 * a retry Button and an ImageView. inflate builds the tree and routes its root to bind, which
 * resolves the seven children by id in a fixed order and returns one final-field holder, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class QrcodeNetworkConfigurationBinding implements ViewBinding {
  /**
   * Same object as the root passed to bind; bind casts it to ConstraintLayout, throwing
   * ClassCastException for any other root type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView connectFailTips;

  @NonNull
  public final TextView connectingDevice;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView deviceConnectStatus;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final TextView selectOtherTv;

  public QrcodeNetworkConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectFailTips, @NonNull TextView connectingDevice,
      @NonNull TextView countdown, @NonNull TextView deviceConnectStatus, @NonNull Button retryBtn,
      @NonNull ImageView searchWifiIv, @NonNull TextView selectOtherTv) {
    this.rootView = rootView;
    this.connectFailTips = connectFailTips;
    this.connectingDevice = connectingDevice;
    this.countdown = countdown;
    this.deviceConnectStatus = deviceConnectStatus;
    this.retryBtn = retryBtn;
    this.searchWifiIv = searchWifiIv;
    this.selectOtherTv = selectOtherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes go unresolved and the root comes back
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root even when attaching, since bind must
    // start from it; with attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.qrcode_network_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeNetworkConfigurationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Only the first absent id is reported: with countdown and retry_btn both missing, the break
    // at countdown ends the search and id keeps countdown's id.
    missingId: {
      id = R.id.connect_fail_tips;
      TextView connectFailTips = ViewBindings.findChildViewById(rootView, id);
      if (connectFailTips == null) {
        break missingId;
      }

      id = R.id.connecting_device;
      TextView connectingDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectingDevice == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.device_connect_status;
      TextView deviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null, so every field of the new binding is
      // set.
      return new QrcodeNetworkConfigurationBinding((ConstraintLayout) rootView, connectFailTips,
          connectingDevice, countdown, deviceConnectStatus, retryBtn, searchWifiIv, selectOtherTv);
    }
    // getResourceName expands the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
