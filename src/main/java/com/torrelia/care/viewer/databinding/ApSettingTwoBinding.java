/*
 * Binds the ap_setting_two layout: a ConstraintLayout root with ten children, mostly TextViews and
 * ImageViews, plus a plain View and a Button. inflate builds the tree and passes it to bind. bind
 * fetches the children by id in a fixed order and builds the binding only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first absent id. The constructor
 * copies the references into final fields, so the binding never changes after it is made.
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

public final class ApSettingTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceApInfuse;

  @NonNull
  public final ImageView deviceApIv;

  @NonNull
  public final ImageView deviceApIv2;

  /**
   * Typed as View, so a view of any class with this id binds here, and callers that need a subtype
   * have to cast it.
   */
  @NonNull
  public final View deviceApTipRoot;

  @NonNull
  public final TextView deviceApTipTv1;

  @NonNull
  public final TextView deviceApTipTv2;

  @NonNull
  public final TextView deviceApTv;

  @NonNull
  public final TextView deviceApTv2;

  @NonNull
  public final TextView notFindHotspot;

  @NonNull
  public final Button systemWifiBtn;

  public ApSettingTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceApInfuse, @NonNull ImageView deviceApIv,
      @NonNull ImageView deviceApIv2, @NonNull View deviceApTipRoot,
      @NonNull TextView deviceApTipTv1, @NonNull TextView deviceApTipTv2,
      @NonNull TextView deviceApTv, @NonNull TextView deviceApTv2,
      @NonNull TextView notFindHotspot, @NonNull Button systemWifiBtn) {
    this.rootView = rootView;
    this.deviceApInfuse = deviceApInfuse;
    this.deviceApIv = deviceApIv;
    this.deviceApIv2 = deviceApIv2;
    this.deviceApTipRoot = deviceApTipRoot;
    this.deviceApTipTv1 = deviceApTipTv1;
    this.deviceApTipTv2 = deviceApTipTv2;
    this.deviceApTv = deviceApTv;
    this.deviceApTv2 = deviceApTv2;
    this.notFindHotspot = notFindHotspot;
    this.systemWifiBtn = systemWifiBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root suitable layout params, and false keeps the inflater from attaching so
    // it returns the new root, which bind needs. If attachToParent is true, a non-null parent is
    // then required.
    View root = inflater.inflate(R.layout.ap_setting_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order. For example, if device_ap_iv is found but device_ap_iv_2 is not,
    // the block breaks with id set to R.id.device_ap_iv_2 and no later view is looked up.
    missingId: {
      id = R.id.device_ap_infuse;
      TextView deviceApInfuse = ViewBindings.findChildViewById(rootView, id);
      if (deviceApInfuse == null) {
        break missingId;
      }

      id = R.id.device_ap_iv;
      ImageView deviceApIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceApIv == null) {
        break missingId;
      }

      id = R.id.device_ap_iv_2;
      ImageView deviceApIv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApIv2 == null) {
        break missingId;
      }

      // The target type is View, so this step fails only when no descendant has the id, never
      // because of the view's class.
      id = R.id.device_ap_tip_root;
      View deviceApTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTipRoot == null) {
        break missingId;
      }

      id = R.id.device_ap_tip_tv1;
      TextView deviceApTipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTipTv1 == null) {
        break missingId;
      }

      id = R.id.device_ap_tip_tv2;
      TextView deviceApTipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTipTv2 == null) {
        break missingId;
      }

      id = R.id.device_ap_tv;
      TextView deviceApTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTv == null) {
        break missingId;
      }

      id = R.id.device_ap_tv_2;
      TextView deviceApTv2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceApTv2 == null) {
        break missingId;
      }

      id = R.id.not_find_hotspot;
      TextView notFindHotspot = ViewBindings.findChildViewById(rootView, id);
      if (notFindHotspot == null) {
        break missingId;
      }

      id = R.id.system_wifi_btn;
      Button systemWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, and the root must also be a
      // ConstraintLayout for the cast to pass.
      return new ApSettingTwoBinding((ConstraintLayout) rootView, deviceApInfuse, deviceApIv,
          deviceApIv2, deviceApTipRoot, deviceApTipTv1, deviceApTipTv2, deviceApTv, deviceApTv2,
          notFindHotspot, systemWifiBtn);
    }
    // The break lands here with id set to the missing view, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
