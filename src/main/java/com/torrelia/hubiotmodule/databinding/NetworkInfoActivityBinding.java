/*
 * Binds the network_info_activity layout by inflating it or taking an already inflated root, then
 * finding a RecyclerView, a Button and a TextView under its ConstraintLayout root and keeping them
 * in final fields. Both inflate overloads end in bind, which is the only place the child lookups
 * happen, so a layout change that drops a view shows up there as an exception rather than as a
 * null field.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NetworkInfoActivityBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectWifiBtn;

  @NonNull
  public final TextView titleTips;

  public NetworkInfoActivityBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button selectWifiBtn,
      @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectWifiBtn = selectWifiBtn;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends its layout parameters and
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.network_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was absent: if
    // select_wifi_btn is missing, the recycler view lookup has already passed and id holds
    // R.id.select_wifi_btn.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_wifi_btn;
      Button selectWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiBtn == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new NetworkInfoActivityBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView,
          selectWifiBtn, titleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
