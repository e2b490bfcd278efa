/*
 * Holds typed references to the icon and three text views of an item_gateway_device row, plus its
 * ConstraintLayout root. Both inflate overloads lead to bind, which fetches the four children by
 * id in a fixed order. It either returns a fully populated binding or throws, so no field is ever
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemGatewayDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gateIconIv;

  @NonNull
  public final TextView gateNameTv;

  @NonNull
  public final TextView gateStatusTv;

  @NonNull
  public final TextView gateSubNumTv;

  /**
   * All fields are final and set only here, so a binding refers to the same views for its whole
   * lifetime.
   */
  public ItemGatewayDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gateIconIv, @NonNull TextView gateNameTv, @NonNull TextView gateStatusTv,
      @NonNull TextView gateSubNumTv) {
    this.rootView = rootView;
    this.gateIconIv = gateIconIv;
    this.gateNameTv = gateNameTv;
    this.gateStatusTv = gateStatusTv;
    this.gateSubNumTv = gateSubNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned value as the item's own root rather than the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.item_gateway_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run icon, name, status, then sub-number. If, say, gateStatusTv is absent, the block
    // is left with id set to it, and gateSubNumTv is never searched.
    missingId: {
      id = R.id.gateIconIv;
      ImageView gateIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gateIconIv == null) {
        break missingId;
      }

      id = R.id.gateNameTv;
      TextView gateNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gateNameTv == null) {
        break missingId;
      }

      id = R.id.gateStatusTv;
      TextView gateStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gateStatusTv == null) {
        break missingId;
      }

      id = R.id.gateSubNumTv;
      TextView gateSubNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gateSubNumTv == null) {
        break missingId;
      }

      return new ItemGatewayDeviceBinding((ConstraintLayout) rootView, gateIconIv, gateNameTv,
          gateStatusTv, gateSubNumTv);
    }
    // The name of the last id tried is read from the root's resources, so the exception names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
