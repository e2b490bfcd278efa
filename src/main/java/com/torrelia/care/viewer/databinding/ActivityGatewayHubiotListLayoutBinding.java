/*
 * Gives typed, final references to every view on the gateway hub list screen, so callers don't
 * have to look views up by id. A caller either calls inflate, which builds the view tree and
 * passes it on, or hands an already built tree straight to bind. bind looks each required child up
 * by id in a fixed order. It stops at the first one that is absent and throws an error naming it,
 * and otherwise creates the instance with one constructor call.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityGatewayHubiotListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addedHubiotBtn;

  @NonNull
  public final TextView deviceNum;

  @NonNull
  public final TextView gatewayName;

  /**
   * Holds a nested binding, not a plain view, so the children of the included title section are
   * reached through that object's own fields.
   */
  @NonNull
  public final GatewayIotLayoutTitleBinding gatewayTitleLayout;

  @NonNull
  public final LinearLayout networkExceptionWarningLayout;

  @NonNull
  public final TextView networkExceptionWarningText;

  @NonNull
  public final TextView onlineDeviceCount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind fills both from a single cast of the root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityGatewayHubiotListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addedHubiotBtn, @NonNull TextView deviceNum, @NonNull TextView gatewayName,
      @NonNull GatewayIotLayoutTitleBinding gatewayTitleLayout,
      @NonNull LinearLayout networkExceptionWarningLayout,
      @NonNull TextView networkExceptionWarningText, @NonNull TextView onlineDeviceCount,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.addedHubiotBtn = addedHubiotBtn;
    this.deviceNum = deviceNum;
    this.gatewayName = gatewayName;
    this.gatewayTitleLayout = gatewayTitleLayout;
    this.networkExceptionWarningLayout = networkExceptionWarningLayout;
    this.networkExceptionWarningText = networkExceptionWarningText;
    this.onlineDeviceCount = onlineDeviceCount;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayHubiotListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false builds the tree without parent layout parameters and
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayHubiotListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is done
    // by addView below instead. Therefore parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gateway_hubiot_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayHubiotListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labelled block therefore
    // leaves id holding the first view that was not found. For example, if device_num is absent,
    // gateway_name is never searched and the message names device_num.
    missingId: {
      id = R.id.added_hubiot_btn;
      Button addedHubiotBtn = ViewBindings.findChildViewById(rootView, id);
      if (addedHubiotBtn == null) {
        break missingId;
      }

      id = R.id.device_num;
      TextView deviceNum = ViewBindings.findChildViewById(rootView, id);
      if (deviceNum == null) {
        break missingId;
      }

      id = R.id.gateway_name;
      TextView gatewayName = ViewBindings.findChildViewById(rootView, id);
      if (gatewayName == null) {
        break missingId;
      }

      id = R.id.gateway_title_layout;
      View gatewayTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatewayTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included view, so it can throw for an id
      // inside that section before the ids below are checked.
      GatewayIotLayoutTitleBinding binding_gatewayTitleLayout = GatewayIotLayoutTitleBinding.bind(gatewayTitleLayout);

      id = R.id.network_exception_warning_layout;
      LinearLayout networkExceptionWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkExceptionWarningLayout == null) {
        break missingId;
      }

      id = R.id.network_exception_warning_text;
      TextView networkExceptionWarningText = ViewBindings.findChildViewById(rootView, id);
      if (networkExceptionWarningText == null) {
        break missingId;
      }

      id = R.id.online_device_count;
      TextView onlineDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineDeviceCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityGatewayHubiotListLayoutBinding((ConstraintLayout) rootView, addedHubiotBtn,
          deviceNum, gatewayName, binding_gatewayTitleLayout, networkExceptionWarningLayout,
          networkExceptionWarningText, onlineDeviceCount, recyclerView, rootLayout);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
