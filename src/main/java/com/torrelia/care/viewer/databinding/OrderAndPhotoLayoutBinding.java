/*
 * Binds the views of the order_and_photo layout, whose root is a LinearLayoutCompat, to typed
 * fields. The inflate overloads create the tree and delegate to bind. bind resolves six required
 * children by id and either returns a fully populated binding or throws naming the first id it
 * could not find. Callers work with the binding's final fields and with getRoot, which returns the
 * same root object that was bound.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class OrderAndPhotoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView cloudOrderIv;

  @NonNull
  public final RelativeLayout loacalAlbumLayout;

  @NonNull
  public final RelativeLayout promoCodeLayout;

  @NonNull
  public final AppCompatImageView userPhotoIconIv;

  @NonNull
  public final AppCompatImageView userPromoCodeIv;

  @NonNull
  public final RelativeLayout userStoreLl;

  /**
   * Assigns the references without validation; only bind checks that each view exists.
   */
  public OrderAndPhotoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView cloudOrderIv, @NonNull RelativeLayout loacalAlbumLayout,
      @NonNull RelativeLayout promoCodeLayout, @NonNull AppCompatImageView userPhotoIconIv,
      @NonNull AppCompatImageView userPromoCodeIv, @NonNull RelativeLayout userStoreLl) {
    this.rootView = rootView;
    this.cloudOrderIv = cloudOrderIv;
    this.loacalAlbumLayout = loacalAlbumLayout;
    this.promoCodeLayout = promoCodeLayout;
    this.userPhotoIconIv = userPhotoIconIv;
    this.userPromoCodeIv = userPromoCodeIv;
    this.userStoreLl = userStoreLl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAndPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAndPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.order_and_photo_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAndPhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one so the error path knows
    // which view failed. For example, if cloud_order_iv exists but loacal_album_layout does not,
    // the break leaves id at loacal_album_layout and the message names it.
    missingId: {
      id = R.id.cloud_order_iv;
      AppCompatImageView cloudOrderIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudOrderIv == null) {
        break missingId;
      }

      id = R.id.loacal_album_layout;
      RelativeLayout loacalAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (loacalAlbumLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_layout;
      RelativeLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.user_photo_icon_iv;
      AppCompatImageView userPhotoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoIconIv == null) {
        break missingId;
      }

      id = R.id.user_promo_code_iv;
      AppCompatImageView userPromoCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (userPromoCodeIv == null) {
        break missingId;
      }

      id = R.id.user_store_ll;
      RelativeLayout userStoreLl = ViewBindings.findChildViewById(rootView, id);
      if (userStoreLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new OrderAndPhotoLayoutBinding((LinearLayoutCompat) rootView, cloudOrderIv,
          loacalAlbumLayout, promoCodeLayout, userPhotoIconIv, userPromoCodeIv, userStoreLl);
    }
    // Resolves the id kept from the failed lookup into a resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
