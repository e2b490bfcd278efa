/*
 * Binds a wifi_select_item_layout tree: a ConstraintLayout root with a CheckBox, two
 * AppCompatImageViews and an AppCompatTextView under it. inflate creates the tree and forwards its
 * root to bind, and bind can also wrap a root inflated elsewhere. A binding is built only after
 * all four children are found, so its fields are never null.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class WifiSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The CheckBox's checked state lives in the widget itself. This binding only stores the
   * reference and never reads or sets that state.
   */
  @NonNull
  public final CheckBox selectWifiStatus;

  @NonNull
  public final AppCompatImageView wifiLength;

  @NonNull
  public final AppCompatImageView wifiLock;

  @NonNull
  public final AppCompatTextView wifiName;

  public WifiSelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectWifiStatus, @NonNull AppCompatImageView wifiLength,
      @NonNull AppCompatImageView wifiLock, @NonNull AppCompatTextView wifiName) {
    this.rootView = rootView;
    this.selectWifiStatus = selectWifiStatus;
    this.wifiLength = wifiLength;
    this.wifiLock = wifiLock;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root. Attaching happens afterwards
    // through addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.wifi_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block holding the id of the first missing one.
    int id;
    missingId: {
      // The four ids are tried in constructor order. wifi_length and wifi_lock are both assigned
      // to AppCompatImageView, so a view under either id that is not an AppCompatImageView fails
      // the cast at the assignment.
      id = R.id.select_wifi_status;
      CheckBox selectWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiStatus == null) {
        break missingId;
      }

      id = R.id.wifi_length;
      AppCompatImageView wifiLength = ViewBindings.findChildViewById(rootView, id);
      if (wifiLength == null) {
        break missingId;
      }

      id = R.id.wifi_lock;
      AppCompatImageView wifiLock = ViewBindings.findChildViewById(rootView, id);
      if (wifiLock == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a root of any other type throws
      // ClassCastException before the binding exists.
      return new WifiSelectItemLayoutBinding((ConstraintLayout) rootView, selectWifiStatus,
          wifiLength, wifiLock, wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
