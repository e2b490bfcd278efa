/*
 * Holds typed references to the root ConstraintLayout and eight child views of the
 * alert_first_buy_album_layout layout, so callers reach them without repeated id lookups. An
 * instance comes either from inflate, which builds the view tree and hands it to bind, or from
 * bind on a tree the caller already has. bind resolves each required child by id in a fixed order.
 * It either returns a fully filled instance or throws naming the first id it could not find, so no
 * field is ever null.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * All references are final and set once, so a binding always points at the tree it was built from;
 * a new tree needs a new call to bind.
 */
public final class AlertFirstBuyAlbumLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it was given to ConstraintLayout, so a tree whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatTextView cloudPackageNameTv;

  @NonNull
  public final AppCompatTextView cloudPackagePrice;

  @NonNull
  public final ConstraintLayout cloudPackagePriceCl;

  @NonNull
  public final AppCompatTextView cloudPackagePriceUnit;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatImageView payTypeIcon;

  @NonNull
  public final AppCompatTextView payTypeTv;

  public AlertFirstBuyAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatTextView cloudPackageNameTv,
      @NonNull AppCompatTextView cloudPackagePrice,
      @NonNull ConstraintLayout cloudPackagePriceCl,
      @NonNull AppCompatTextView cloudPackagePriceUnit,
      @NonNull LinearLayoutCompat payButton, @NonNull AppCompatImageView payTypeIcon,
      @NonNull AppCompatTextView payTypeTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.cloudPackageNameTv = cloudPackageNameTv;
    this.cloudPackagePrice = cloudPackagePrice;
    this.cloudPackagePriceCl = cloudPackagePriceCl;
    this.cloudPackagePriceUnit = cloudPackagePriceUnit;
    this.payButton = payButton;
    this.payTypeIcon = payTypeIcon;
    this.payTypeTv = payTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFirstBuyAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFirstBuyAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params
    // from that parent and leaves the attach to the next step.
    View root = inflater.inflate(R.layout.alert_first_buy_album_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFirstBuyAlbumLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.cloud_package_name_tv;
      AppCompatTextView cloudPackageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageNameTv == null) {
        break missingId;
      }

      id = R.id.cloud_package_price;
      AppCompatTextView cloudPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePrice == null) {
        break missingId;
      }

      id = R.id.cloud_package_price_cl;
      ConstraintLayout cloudPackagePriceCl = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePriceCl == null) {
        break missingId;
      }

      id = R.id.cloud_package_price_unit;
      AppCompatTextView cloudPackagePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackagePriceUnit == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayoutCompat payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_type_icon;
      AppCompatImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.pay_type_tv;
      AppCompatTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      return new AlertFirstBuyAlbumLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          cloudPackageNameTv, cloudPackagePrice, cloudPackagePriceCl, cloudPackagePriceUnit,
          payButton, payTypeIcon, payTypeTv);
    }
    // Turns the numeric id into its full resource name. If pay_button is the first view absent, id
    // still equals R.id.pay_button here and the name ends in :id/pay_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
