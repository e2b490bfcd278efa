/*
 * Binds activity_gateway_hubiot_details_layout, a root ConstraintLayout that holds plain views and
 * three included layouts. For each include, bind finds the include's root by id and passes it to
 * that layout's own bind method, so this object holds nested binding objects instead of raw views
 * for those parts. Lookups run in field order; each nested bind runs right after its lookup,
 * before the next id is checked, and the first missing id leads to the exception at the end.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityGatewayHubiotDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field, like gatewayTitle and waterDetails, holds a binding object for an included layout,
   * not a View, so the included views are reached through that object's fields.
   */
  @NonNull
  public final GatewayIotMessageLayoutBinding gatewayIotMessage;

  @NonNull
  public final GatewayIotLayoutTitleBinding gatewayTitle;

  @NonNull
  public final Group iotElectricityLayout;

  @NonNull
  public final ImageView iotElectricityTv;

  @NonNull
  public final TextView iotName;

  @NonNull
  public final TextView iotTypeName;

  /**
   * This is the same object as rootView under a second name. bind gets it by casting the root
   * rather than by a lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WaterDetailsLayoutBinding waterDetails;

  public ActivityGatewayHubiotDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GatewayIotMessageLayoutBinding gatewayIotMessage,
      @NonNull GatewayIotLayoutTitleBinding gatewayTitle, @NonNull Group iotElectricityLayout,
      @NonNull ImageView iotElectricityTv, @NonNull TextView iotName,
      @NonNull TextView iotTypeName, @NonNull ConstraintLayout rootLayout,
      @NonNull WaterDetailsLayoutBinding waterDetails) {
    this.rootView = rootView;
    this.gatewayIotMessage = gatewayIotMessage;
    this.gatewayTitle = gatewayTitle;
    this.iotElectricityLayout = iotElectricityLayout;
    this.iotElectricityTv = iotElectricityTv;
    this.iotName = iotName;
    this.iotTypeName = iotTypeName;
    this.rootLayout = rootLayout;
    this.waterDetails = waterDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayHubiotDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayHubiotDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gateway_hubiot_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayHubiotDetailsLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      // The include is found by the id it has in this layout, and that id must resolve to the
      // included root, because the nested bind then works only on that view.
      id = R.id.gateway_iot_message_layout;
      View gatewayIotMessage = ViewBindings.findChildViewById(rootView, id);
      if (gatewayIotMessage == null) {
        break missingId;
      }
      // The nested bind runs at once, before id moves on. If it throws, the exception comes from
      // that call, and the missing-view message below is never built for it.
      GatewayIotMessageLayoutBinding binding_gatewayIotMessage = GatewayIotMessageLayoutBinding.bind(gatewayIotMessage);

      id = R.id.gateway_title_layout;
      View gatewayTitle = ViewBindings.findChildViewById(rootView, id);
      if (gatewayTitle == null) {
        break missingId;
      }
      GatewayIotLayoutTitleBinding binding_gatewayTitle = GatewayIotLayoutTitleBinding.bind(gatewayTitle);

      id = R.id.iot_electricity_layout;
      Group iotElectricityLayout = ViewBindings.findChildViewById(rootView, id);
      if (iotElectricityLayout == null) {
        break missingId;
      }

      id = R.id.iot_electricity_tv;
      ImageView iotElectricityTv = ViewBindings.findChildViewById(rootView, id);
      if (iotElectricityTv == null) {
        break missingId;
      }

      id = R.id.iot_name;
      TextView iotName = ViewBindings.findChildViewById(rootView, id);
      if (iotName == null) {
        break missingId;
      }

      id = R.id.iot_type_name;
      TextView iotTypeName = ViewBindings.findChildViewById(rootView, id);
      if (iotTypeName == null) {
        break missingId;
      }

      // There is no lookup and no change to id for rootLayout, because it is the root itself. It
      // sits between lookups without changing which id an error reports.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.water_details_layout;
      View waterDetails = ViewBindings.findChildViewById(rootView, id);
      if (waterDetails == null) {
        break missingId;
      }
      WaterDetailsLayoutBinding binding_waterDetails = WaterDetailsLayoutBinding.bind(waterDetails);

      // The same ConstraintLayout is passed twice, once as rootView and once as rootLayout.
      return new ActivityGatewayHubiotDetailsLayoutBinding((ConstraintLayout) rootView,
          binding_gatewayIotMessage, binding_gatewayTitle, iotElectricityLayout, iotElectricityTv,
          iotName, iotTypeName, rootLayout, binding_waterDetails);
    }
    // For example, if iot_name is absent but both includes before it, the Group and the
    // electricity icon are found, the break leaves id at R.id.iot_name and the message ends with
    // ":id/iot_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
