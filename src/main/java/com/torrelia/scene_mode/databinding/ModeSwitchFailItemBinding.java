/*
 * Binds mode_switch_fail_item, which holds two TextViews, iot_name_tv and iot_status_tv, inside a
 * ConstraintLayout root. inflate and bind share one path: the layout is inflated detached,
 * optionally added to a parent, and then both ids are resolved before the instance is built. If
 * either id is missing, a NullPointerException names it.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.scene_mode.R;

public final class ModeSwitchFailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView iotNameTv;

  @NonNull
  public final TextView iotStatusTv;

  public ModeSwitchFailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iotNameTv, @NonNull TextView iotStatusTv) {
    this.rootView = rootView;
    this.iotNameTv = iotNameTv;
    this.iotStatusTv = iotStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSwitchFailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSwitchFailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mode_switch_fail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSwitchFailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // iot_name_tv is searched first, so when both TextViews are absent the exception names
    // iot_name_tv. iot_status_tv is named only when the first lookup succeeds.
    missingId: {
      id = R.id.iot_name_tv;
      TextView iotNameTv = ViewBindings.findChildViewById(rootView, id);
      if (iotNameTv == null) {
        break missingId;
      }

      id = R.id.iot_status_tv;
      TextView iotStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (iotStatusTv == null) {
        break missingId;
      }

      return new ModeSwitchFailItemBinding((ConstraintLayout) rootView, iotNameTv, iotStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
