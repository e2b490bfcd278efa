/*
 * Maps the dialog_ai_album_buy_layout view tree to typed fields. One of the inflate overloads
 * creates the root and passes it to bind, which finds nine required children in declared order. An
 * instance is built only when every lookup succeeds. Otherwise the first missing ID is turned into
 * its resource name and thrown. The root must be a ConstraintLayout, as required by the cast in
 * bind.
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

public final class DialogAiAlbumBuyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dsCloseIv;

  @NonNull
  public final ConstraintLayout dsContentCl;

  @NonNull
  public final ConstraintLayout dsHeaderCl;

  @NonNull
  public final TextView dsPackageNameTv;

  @NonNull
  public final ConstraintLayout dsPriceCl;

  @NonNull
  public final TextView dsPriceTv;

  @NonNull
  public final TextView dsPriceUnitTv;

  @NonNull
  public final TextView dsSureTv;

  @NonNull
  public final TextView dsTitleTv;

  /**
   * Stores the references without checking them. bind is the path that supplies only non-null
   * views.
   */
  public DialogAiAlbumBuyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dsCloseIv, @NonNull ConstraintLayout dsContentCl,
      @NonNull ConstraintLayout dsHeaderCl, @NonNull TextView dsPackageNameTv,
      @NonNull ConstraintLayout dsPriceCl, @NonNull TextView dsPriceTv,
      @NonNull TextView dsPriceUnitTv, @NonNull TextView dsSureTv, @NonNull TextView dsTitleTv) {
    this.rootView = rootView;
    this.dsCloseIv = dsCloseIv;
    this.dsContentCl = dsContentCl;
    this.dsHeaderCl = dsHeaderCl;
    this.dsPackageNameTv = dsPackageNameTv;
    this.dsPriceCl = dsPriceCl;
    this.dsPriceTv = dsPriceTv;
    this.dsPriceUnitTv = dsPriceUnitTv;
    this.dsSureTv = dsSureTv;
    this.dsTitleTv = dsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not applied, and the caller must
   * add the root to a container.
   */
  @NonNull
  public static DialogAiAlbumBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAlbumBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that fit the
    // parent, while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_ai_album_buy_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a tree that lacks ds_price_tv passes the first five lookups. It then breaks with
   * id still set to R.id.ds_price_tv, and the exception names that resource.
   */
  @NonNull
  public static DialogAiAlbumBuyLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the ID of the failed lookup is still available after a break.
    int id;
    // The lookups run in declared order, and the first null leaves this block, skipping
    // construction.
    missingId: {
      id = R.id.ds_close_iv;
      ImageView dsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dsCloseIv == null) {
        break missingId;
      }

      id = R.id.ds_content_cl;
      ConstraintLayout dsContentCl = ViewBindings.findChildViewById(rootView, id);
      if (dsContentCl == null) {
        break missingId;
      }

      id = R.id.ds_header_cl;
      ConstraintLayout dsHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (dsHeaderCl == null) {
        break missingId;
      }

      id = R.id.ds_package_name_tv;
      TextView dsPackageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dsPackageNameTv == null) {
        break missingId;
      }

      id = R.id.ds_price_cl;
      ConstraintLayout dsPriceCl = ViewBindings.findChildViewById(rootView, id);
      if (dsPriceCl == null) {
        break missingId;
      }

      id = R.id.ds_price_tv;
      TextView dsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dsPriceTv == null) {
        break missingId;
      }

      id = R.id.ds_price_unit_tv;
      TextView dsPriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dsPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.ds_sure_tv;
      TextView dsSureTv = ViewBindings.findChildViewById(rootView, id);
      if (dsSureTv == null) {
        break missingId;
      }

      id = R.id.ds_title_tv;
      TextView dsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dsTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogAiAlbumBuyLayoutBinding((ConstraintLayout) rootView, dsCloseIv, dsContentCl,
          dsHeaderCl, dsPackageNameTv, dsPriceCl, dsPriceTv, dsPriceUnitTv, dsSureTv, dsTitleTv);
    }
    // Converts the failed ID into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance is ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
