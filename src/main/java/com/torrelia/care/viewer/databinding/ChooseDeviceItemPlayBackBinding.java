/*
 * Holds the three child views of the choose_device_item_play_back layout in typed final fields, so
 * callers can reach them without looking each one up. Both inflate forms end in bind. bind finds
 * each child by id and builds the instance only when every child is present. Otherwise it throws,
 * naming the first id it could not find.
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

public final class ChooseDeviceItemPlayBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceSelectedIv;

  public ChooseDeviceItemPlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cloudIv, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceSelectedIv) {
    this.rootView = rootView;
    this.cloudIv = cloudIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceSelectedIv = deviceSelectedIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDeviceItemPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDeviceItemPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // for the root. The explicit addView below does the attaching. Passing attachToParent true
    // with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.choose_device_item_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDeviceItemPlayBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each step writes id before searching. On a break, id
    // therefore holds the first missing view. For example, if cloudIv is found but deviceNameTv is
    // not, the message names deviceNameTv's resource and deviceSelectedIv is never searched.
    missingId: {
      id = R.id.cloudIv;
      ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.deviceSelectedIv;
      ImageView deviceSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectedIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ChooseDeviceItemPlayBackBinding((ConstraintLayout) rootView, cloudIv, deviceNameTv,
          deviceSelectedIv);
    }
    // getResourceName turns the numeric id into its package:type/name string, which is the only
    // detail the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
