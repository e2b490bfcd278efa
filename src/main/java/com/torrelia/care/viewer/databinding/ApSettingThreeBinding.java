/*
 * Binds the ap_setting_three layout: a ConstraintLayout root with two AppCompatTextViews, a
 * TextView, a CountDownView, a Button and an ImageView. inflate creates the tree from the resource
 * and hands it to bind. bind looks up the six children by id one after another and builds the
 * binding only when every one is present. Each result is assigned to its declared type, so a view
 * with the right id but a different class fails with ClassCastException rather than being treated
 * as missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.CountDownView;

public final class ApSettingThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView apSsidTv;

  @NonNull
  public final AppCompatTextView currentLinkApssidTv;

  @NonNull
  public final TextView inConnection;

  @NonNull
  public final CountDownView progressBar;

  @NonNull
  public final Button systemWifiBtn;

  @NonNull
  public final ImageView titleLayoutBg;

  public ApSettingThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView apSsidTv, @NonNull AppCompatTextView currentLinkApssidTv,
      @NonNull TextView inConnection, @NonNull CountDownView progressBar,
      @NonNull Button systemWifiBtn, @NonNull ImageView titleLayoutBg) {
    this.rootView = rootView;
    this.apSsidTv = apSsidTv;
    this.currentLinkApssidTv = currentLinkApssidTv;
    this.inConnection = inConnection;
    this.progressBar = progressBar;
    this.systemWifiBtn = systemWifiBtn;
    this.titleLayoutBg = titleLayoutBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params for the parent while returning the new root.
    // If attachToParent is true, a non-null parent is then required.
    View root = inflater.inflate(R.layout.ap_setting_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The six lookups run in field order. The first missing id breaks out of the block, skipping
    // the remaining lookups and the return, and id keeps that view's value for the message below.
    missingId: {
      id = R.id.ap_ssid_tv;
      AppCompatTextView apSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (apSsidTv == null) {
        break missingId;
      }

      id = R.id.current_link_apssid_tv;
      AppCompatTextView currentLinkApssidTv = ViewBindings.findChildViewById(rootView, id);
      if (currentLinkApssidTv == null) {
        break missingId;
      }

      id = R.id.in_connection;
      TextView inConnection = ViewBindings.findChildViewById(rootView, id);
      if (inConnection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CountDownView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.system_wifi_btn;
      Button systemWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiBtn == null) {
        break missingId;
      }

      id = R.id.title_layout_bg;
      ImageView titleLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBg == null) {
        break missingId;
      }

      // Reached only when all six children exist, and the root must also be a ConstraintLayout for
      // this cast to pass.
      return new ApSettingThreeBinding((ConstraintLayout) rootView, apSsidTv, currentLinkApssidTv,
          inConnection, progressBar, systemWifiBtn, titleLayoutBg);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the
    // layout's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
