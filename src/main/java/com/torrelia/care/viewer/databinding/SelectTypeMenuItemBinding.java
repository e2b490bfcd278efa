/*
 * Holds direct references to the children of the select_type_menu_item layout so callers skip
 * repeated lookups. Both inflate overloads build the tree and pass it to bind, which can also wrap
 * a view inflated elsewhere. bind either fills every field or throws, so no field is ever left
 * null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SelectTypeMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView selectStatus;

  /**
   * Stores the given views with no lookup or null check; bind is the path that takes them all from
   * one rootView.
   */
  public SelectTypeMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceIdTv,
      @NonNull LinearLayout deviceLayout, @NonNull TextView deviceNameTv, @NonNull View line,
      @NonNull ImageView selectStatus) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceLayout = deviceLayout;
    this.deviceNameTv = deviceNameTv;
    this.line = line;
    this.selectStatus = selectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root, with no parent to supply layout params.
   */
  @NonNull
  public static SelectTypeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so parent only supplies layout params and the add happens here
   * instead. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static SelectTypeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_type_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTypeMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup, so at any break it holds the id that failed. Lookups run
    // in a fixed order, so if several children are missing only the first is named. Example:
    // device_id_tv is found and device_layout is not, so the break leaves device_layout's id and
    // the message names it.
    missingId: {
      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_layout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_status;
      ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException here, even when every child was found.
      return new SelectTypeMenuItemBinding((ConstraintLayout) rootView, deviceIdTv, deviceLayout,
          deviceNameTv, line, selectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
