/*
 * Gives typed access to the device_add_mode_item layout: two TextViews and two ImageViews under a
 * ConstraintLayout root. inflate builds the root, attaches it only on request, and calls bind,
 * which finds the four children by id and returns them together or throws naming the first absent.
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

public final class DeviceAddModeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceModeContentTv;

  @NonNull
  public final TextView addDeviceModeTitleTv;

  /**
   * Both ImageView fields are filled by bind from the ids add_mode_img_iv and
   * goto_device_add_mode; the field names are their camel-case forms.
   */
  @NonNull
  public final ImageView addModeImgIv;

  @NonNull
  public final ImageView gotoDeviceAddMode;

  public DeviceAddModeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDeviceModeContentTv, @NonNull TextView addDeviceModeTitleTv,
      @NonNull ImageView addModeImgIv, @NonNull ImageView gotoDeviceAddMode) {
    this.rootView = rootView;
    this.addDeviceModeContentTv = addDeviceModeContentTv;
    this.addDeviceModeTitleTv = addDeviceModeTitleTv;
    this.addModeImgIv = addModeImgIv;
    this.gotoDeviceAddMode = gotoDeviceAddMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAddModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience path for a root with no parent; the caller must add getRoot() to a container
    // for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAddModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while leaving attachToRoot false lets the root take layout params from
    // the parent without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.device_add_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddModeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Children are checked in field order, starting with the content TextView, so that is
      // reported first when several are missing.
      id = R.id.add_device_mode_content_tv;
      TextView addDeviceModeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceModeContentTv == null) {
        break missingId;
      }

      id = R.id.add_device_mode_title_tv;
      TextView addDeviceModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceModeTitleTv == null) {
        break missingId;
      }

      id = R.id.add_mode_img_iv;
      ImageView addModeImgIv = ViewBindings.findChildViewById(rootView, id);
      if (addModeImgIv == null) {
        break missingId;
      }

      id = R.id.goto_device_add_mode;
      ImageView gotoDeviceAddMode = ViewBindings.findChildViewById(rootView, id);
      if (gotoDeviceAddMode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; getRoot relies on that type.
      return new DeviceAddModeItemBinding((ConstraintLayout) rootView, addDeviceModeContentTv,
          addDeviceModeTitleTv, addModeImgIv, gotoDeviceAddMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
