/*
 * Binds the activity_add_gateway_hubiot_layout tree to eleven typed fields, including a custom
 * list view, a button, a radar image and a countdown text. inflate builds the tree and passes it
 * to bind. bind looks up ten child ids in a fixed order and either builds the object or throws a
 * NullPointerException naming the first id it could not find. The constructor stores the views
 * unchanged, and getRoot returns the same root that bind was given.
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
import com.torrelia.framwork.view.AddGatewayHubIotListView;

public final class ActivityAddGatewayHubiotLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field type is AddGatewayHubIotListView, so the layout must declare that class or a
   * subclass under this id, or bind's cast throws a ClassCastException.
   */
  @NonNull
  public final AddGatewayHubIotListView addGatewayHubiot;

  @NonNull
  public final TextView addSubDeviceDiscovered;

  @NonNull
  public final TextView addSubDeviceMove;

  @NonNull
  public final TextView addSubDeviceSearching;

  /**
   * The only Button here; bind casts the view to Button, so a plain TextView under this id would
   * fail the cast.
   */
  @NonNull
  public final Button addSubDeviceViewList;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final LinearLayout notNetwork;

  @NonNull
  public final ImageView radarView;

  @NonNull
  public final LinearLayout radarViewLayout;

  @NonNull
  public final ImageView searchRadarViewIcon;

  public ActivityAddGatewayHubiotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddGatewayHubIotListView addGatewayHubiot,
      @NonNull TextView addSubDeviceDiscovered, @NonNull TextView addSubDeviceMove,
      @NonNull TextView addSubDeviceSearching, @NonNull Button addSubDeviceViewList,
      @NonNull TextView countdownTime, @NonNull LinearLayout notNetwork,
      @NonNull ImageView radarView, @NonNull LinearLayout radarViewLayout,
      @NonNull ImageView searchRadarViewIcon) {
    this.rootView = rootView;
    this.addGatewayHubiot = addGatewayHubiot;
    this.addSubDeviceDiscovered = addSubDeviceDiscovered;
    this.addSubDeviceMove = addSubDeviceMove;
    this.addSubDeviceSearching = addSubDeviceSearching;
    this.addSubDeviceViewList = addSubDeviceViewList;
    this.countdownTime = countdownTime;
    this.notNetwork = notNetwork;
    this.radarView = radarView;
    this.radarViewLayout = radarViewLayout;
    this.searchRadarViewIcon = searchRadarViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGatewayHubiotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent layout params; the caller
    // must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGatewayHubiotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when asked. attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_gateway_hubiot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGatewayHubiotLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. If not_network and radar_view are
      // both missing, the message names not_network, because it is checked first and the break
      // skips the rest.
      id = R.id.add_gateway_hubiot;
      AddGatewayHubIotListView addGatewayHubiot = (AddGatewayHubIotListView) ViewBindings.findChildViewById(rootView, id);
      if (addGatewayHubiot == null) {
        break missingId;
      }

      id = R.id.add_sub_device_discovered;
      TextView addSubDeviceDiscovered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addSubDeviceDiscovered == null) {
        break missingId;
      }

      id = R.id.add_sub_device_move;
      TextView addSubDeviceMove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addSubDeviceMove == null) {
        break missingId;
      }

      id = R.id.add_sub_device_searching;
      TextView addSubDeviceSearching = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addSubDeviceSearching == null) {
        break missingId;
      }

      id = R.id.add_sub_device_view_list;
      Button addSubDeviceViewList = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addSubDeviceViewList == null) {
        break missingId;
      }

      id = R.id.countdown_time;
      TextView countdownTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.not_network;
      LinearLayout notNetwork = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notNetwork == null) {
        break missingId;
      }

      id = R.id.radar_view;
      ImageView radarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.radar_view_layout;
      LinearLayout radarViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (radarViewLayout == null) {
        break missingId;
      }

      id = R.id.search_radar_view_icon;
      ImageView searchRadarViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchRadarViewIcon == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, so a different root
      // type fails here even when every child was found.
      return new ActivityAddGatewayHubiotLayoutBinding((ConstraintLayout) rootView,
          addGatewayHubiot, addSubDeviceDiscovered, addSubDeviceMove, addSubDeviceSearching,
          addSubDeviceViewList, countdownTime, notNetwork, radarView, radarViewLayout,
          searchRadarViewIcon);
    }
    // id still holds the failing lookup, so the exception names exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
