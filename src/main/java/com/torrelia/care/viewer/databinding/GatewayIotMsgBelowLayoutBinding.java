/*
 * Wraps R.layout.gateway_iot_msg_below_layout, which exposes only its ConstraintLayout root.
 * Because there are no children to look up, bind reduces to a null check and a cast.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class GatewayIotMsgBelowLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GatewayIotMsgBelowLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayIotMsgBelowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayIotMsgBelowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gateway_iot_msg_below_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayIotMsgBelowLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only place a null root is
    // rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new GatewayIotMsgBelowLayoutBinding((ConstraintLayout) rootView);
  }
}
