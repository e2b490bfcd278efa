/*
 * Binds activity_gateway_device_setting_layout, which exposes only its root ConstraintLayout. bind
 * looks up no children, so it cannot fail because a view is missing; it fails only when given null
 * or a root of another type.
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

public final class ActivityGatewayDeviceSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityGatewayDeviceSettingLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayDeviceSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gateway_device_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayDeviceSettingLayoutBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so a null root is caught by this explicit check. The
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityGatewayDeviceSettingLayoutBinding((ConstraintLayout) rootView);
  }
}
