/*
 * Binds the phone_wifi_list_layout layout: a ConstraintLayout root holding two AppCompatTextViews,
 * a divider View, a ProgressBar, a LinearLayoutCompat, an AppCompatImageView and a RecyclerView.
 * inflate creates the tree and hands its root to bind, which finds all seven children by id. bind
 * returns a binding only when every lookup succeeds, so callers can use each field without null
 * checks. Showing, hiding or filling these views is left to the code that holds the binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class PhoneWifiListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loadWifi;

  @NonNull
  public final LinearLayoutCompat notWifiList;

  @NonNull
  public final AppCompatImageView refreshLoading;

  @NonNull
  public final RecyclerView wifiList;

  @NonNull
  public final AppCompatTextView wifiSelectPrompt;

  /**
   * Assigns the views as given. bind has already checked each one for null.
   */
  public PhoneWifiListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull View line, @NonNull ProgressBar loadWifi,
      @NonNull LinearLayoutCompat notWifiList, @NonNull AppCompatImageView refreshLoading,
      @NonNull RecyclerView wifiList, @NonNull AppCompatTextView wifiSelectPrompt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.line = line;
    this.loadWifi = loadWifi;
    this.notWifiList = notWifiList;
    this.refreshLoading = refreshLoading;
    this.wifiList = wifiList;
    this.wifiSelectPrompt = wifiSelectPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneWifiListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneWifiListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated root, not the parent, reaches bind.
    // The parent only shapes the layout params until addView runs, and addView requires a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_wifi_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneWifiListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // Seven lookups run in field order, from cancel_btn down to wifi_select_prompt. The first null
    // one stops the block with id still holding its resource id, so later views are never looked
    // up.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.load_wifi;
      ProgressBar loadWifi = ViewBindings.findChildViewById(rootView, id);
      if (loadWifi == null) {
        break missingId;
      }

      id = R.id.not_wifi_list;
      LinearLayoutCompat notWifiList = ViewBindings.findChildViewById(rootView, id);
      if (notWifiList == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      AppCompatImageView refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      // bind only stores the RecyclerView; no adapter or layout manager is set here.
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      id = R.id.wifi_select_prompt;
      AppCompatTextView wifiSelectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (wifiSelectPrompt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new PhoneWifiListLayoutBinding((ConstraintLayout) rootView, cancelBtn, line, loadWifi,
          notWifiList, refreshLoading, wifiList, wifiSelectPrompt);
    }
    // Reached only after a break. The message carries the full resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
