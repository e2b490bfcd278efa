/*
 * Binds the two required child views of the select_device_ap layout, under a RelativeLayout root,
 * to typed public fields. inflate builds the tree and passes its root to bind. bind checks
 * title_tv first, then wifi_list_view, and constructs the object or throws naming whichever one is
 * missing first.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SelectDeviceApBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ListView wifiListView;

  public SelectDeviceApBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTv,
      @NonNull ListView wifiListView) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.wifiListView = wifiListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned as inflated. Adding it to the parent happens next, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.select_device_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceApBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are absent, the error reports title_tv.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wifi_list_view;
      ListView wifiListView = ViewBindings.findChildViewById(rootView, id);
      if (wifiListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new SelectDeviceApBinding((RelativeLayout) rootView, titleTv, wifiListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
