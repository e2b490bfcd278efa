/*
 * Binds one pair_device item view, a ConstraintLayout holding a name, a screenshot, a state label
 * and a selection icon, to typed fields. The inflate overloads build the tree and call bind. bind
 * requires all four children and returns a binding only when every lookup succeeds.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class PairDeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceScreenshotIv;

  @NonNull
  public final TextView deviceStateTv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Stores references unchecked; bind is what ensures none is null.
   */
  public PairDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceScreenshotIv, @NonNull TextView deviceStateTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.deviceScreenshotIv = deviceScreenshotIv;
    this.deviceStateTv = deviceStateTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout params for the root; with attachToParent false the item
    // is returned unattached.
    View root = inflater.inflate(R.layout.pair_device_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the right view. For example, if
    // device_name_tv and device_screenshot_iv are found but device_state_tv is not, the exception
    // names device_state_tv, and select_iv is never searched.
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_screenshot_iv;
      ImageView deviceScreenshotIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceScreenshotIv == null) {
        break missingId;
      }

      id = R.id.device_state_tv;
      TextView deviceStateTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PairDeviceItemBinding((ConstraintLayout) rootView, deviceNameTv, deviceScreenshotIv,
          deviceStateTv, selectIv);
    }
    // Converts the failing id to a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
