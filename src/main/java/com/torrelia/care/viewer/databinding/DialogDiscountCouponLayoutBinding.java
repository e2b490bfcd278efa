/*
 * Wraps dialog_discount_coupon_layout, a ConstraintLayout with a background image and a close
 * image reached as typed fields. inflate builds the tree and hands it to bind, which requires both
 * images to be found by id and throws naming the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogDiscountCouponLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dgCouponBgIv;

  @NonNull
  public final AppCompatImageView dgCouponCloseIv;

  public DialogDiscountCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dgCouponBgIv, @NonNull AppCompatImageView dgCouponCloseIv) {
    this.rootView = rootView;
    this.dgCouponBgIv = dgCouponBgIv;
    this.dgCouponCloseIv = dgCouponCloseIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so inflate returns this layout's root; attaching, when asked for, happens in
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountCouponLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Background is checked before close, so if both are absent dg_coupon_bg_iv is reported.
    missingId: {
      id = R.id.dg_coupon_bg_iv;
      // The found view must be an AppCompatImageView; the typed assignment fails with
      // ClassCastException otherwise.
      AppCompatImageView dgCouponBgIv = ViewBindings.findChildViewById(rootView, id);
      if (dgCouponBgIv == null) {
        break missingId;
      }

      id = R.id.dg_coupon_close_iv;
      AppCompatImageView dgCouponCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dgCouponCloseIv == null) {
        break missingId;
      }

      // Unchecked cast: the root must be a ConstraintLayout.
      return new DialogDiscountCouponLayoutBinding((ConstraintLayout) rootView, dgCouponBgIv,
          dgCouponCloseIv);
    }
    // getResourceName gives the full package:type/name form of the id, so the message identifies
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
