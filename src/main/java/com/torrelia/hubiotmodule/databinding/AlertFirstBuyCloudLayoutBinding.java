/*
 * Binds the alert_first_buy_cloud_layout tree, a root ConstraintLayout plus seven required
 * children including a plain TextView tip, and exposes each one as a final field. inflate builds
 * the tree, optionally attaches it, and passes it to bind. bind looks every child up by id and
 * either returns a complete instance or throws with the first missing id's name.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class AlertFirstBuyCloudLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatTextView cloudPackageNameTv;

  @NonNull
  public final AppCompatTextView cloudPackagePrice;

  @NonNull
  public final TextView cloudPackageTip;

  @NonNull
  public final LinearLayoutCompat payButton;

  @NonNull
  public final AppCompatImageView payTypeIcon;

  @NonNull
  public final AppCompatTextView payTypeTv;

  /**
   * Does no checking of its own; every argument arriving through bind has already been found
   * non-null.
   */
  public AlertFirstBuyCloudLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatTextView cloudPackageNameTv,
      @NonNull AppCompatTextView cloudPackagePrice, @NonNull TextView cloudPackageTip,
      @NonNull LinearLayoutCompat payButton, @NonNull AppCompatImageView payTypeIcon,
      @NonNull AppCompatTextView payTypeTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.cloudPackageNameTv = cloudPackageNameTv;
    this.cloudPackagePrice = cloudPackagePrice;
    this.cloudPackageTip = cloudPackageTip;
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
  public static AlertFirstBuyCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created with no container layout params, so layout params
    // declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFirstBuyCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by the explicit addView below, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.alert_first_buy_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFirstBuyCloudLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this labelled block with id left at the failing lookup,
    // skipping the return and falling into the error path.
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

      id = R.id.cloud_package_tip;
      // The found view is cast to the declared type by inference, so a view of another class under
      // cloud_package_tip raises ClassCastException rather than being reported as missing.
      TextView cloudPackageTip = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageTip == null) {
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

      // Reached only after all seven lookups succeed.
      return new AlertFirstBuyCloudLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          cloudPackageNameTv, cloudPackagePrice, cloudPackageTip, payButton, payTypeIcon, payTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with its resource name, so callers never
    // get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
