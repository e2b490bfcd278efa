/*
 * Wraps the ap_setting_wifi_list layout, whose root is a RelativeLayout, in an object with one
 * final field per required child view. inflate creates the tree and passes its root to bind. bind
 * looks up seven ids in a fixed order and either builds the binding or throws, naming the first
 * absent id. Callers use getRoot to place the layout and use the fields to update it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ApSettingWifiListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final LinearLayout searchWifiLl;

  /**
   * The AndroidX pull-to-refresh container; it is checked like the plain views, so the layout must
   * include it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * bind only finds this ListView; setting its adapter and listeners is left to callers.
   */
  @NonNull
  public final ListView wifiListView;

  @NonNull
  public final LinearLayout wifilistNoneLayout;

  public ApSettingWifiListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView refreshIv,
      @NonNull ImageView searchWifiIv, @NonNull LinearLayout searchWifiLl,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleTv,
      @NonNull ListView wifiListView, @NonNull LinearLayout wifilistNoneLayout) {
    // Assigns without checks; views from bind are already known to be non-null.
    this.rootView = rootView;
    this.refreshIv = refreshIv;
    this.searchWifiIv = searchWifiIv;
    this.searchWifiLl = searchWifiLl;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTv = titleTv;
    this.wifiListView = wifiListView;
    this.wifilistNoneLayout = wifilistNoneLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; attaching, when asked,
    // is done by addView below.
    View root = inflater.inflate(R.layout.ap_setting_wifi_list, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingWifiListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // On a failed lookup, break leaves this block with id set to that view's id, so control falls
    // through to the throw.
    missingId: {
      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.search_wifi_ll;
      LinearLayout searchWifiLl = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiLl == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.wifilist_none_layout;
      LinearLayout wifilistNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifilistNoneLayout == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ApSettingWifiListBinding((RelativeLayout) rootView, refreshIv, searchWifiIv,
          searchWifiLl, swipeRefreshLayout, titleTv, wifiListView, wifilistNoneLayout);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
