/*
 * Binds the lansearch_device_item layout: a ConstraintLayout root with an add Button, an icon
 * ImageView, three TextViews, a plain View and a LinearLayout. Both inflate overloads create the
 * tree, with or without a parent. bind resolves each of the seven children by id before
 * constructing the binding, and throws with the name of the first missing id instead. The public
 * final fields let a caller read each view directly rather than searching the tree again.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LansearchDeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceIpTv;

  @NonNull
  public final TextView deviceTypeTv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout textContentLayout;

  /**
   * The three TextView parameters sit next to each other; passing them in another order compiles
   * but binds the id, IP and type views to the wrong fields.
   */
  public LansearchDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addDeviceBtn, @NonNull ImageView deviceIconIv, @NonNull TextView deviceIdTv,
      @NonNull TextView deviceIpTv, @NonNull TextView deviceTypeTv, @NonNull View line,
      @NonNull LinearLayout textContentLayout) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.deviceIconIv = deviceIconIv;
    this.deviceIdTv = deviceIdTv;
    this.deviceIpTv = deviceIpTv;
    this.deviceTypeTv = deviceTypeTv;
    this.line = line;
    this.textContentLayout = textContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LansearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LansearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added once below if asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.lansearch_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LansearchDeviceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      id = R.id.add_device_btn;
      Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_ip_tv;
      TextView deviceIpTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpTv == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_content_layout;
      LinearLayout textContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (textContentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new LansearchDeviceItemBinding((ConstraintLayout) rootView, addDeviceBtn, deviceIconIv,
          deviceIdTv, deviceIpTv, deviceTypeTv, line, textContentLayout);
    }
    // Example: if device_ip_tv is missing, the device_type_tv, line and text_content_layout
    // lookups never run, and the message names device_ip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
