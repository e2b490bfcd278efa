/*
 * Binds item_album_package_layout, holding four AppCompatTextViews and an inner ConstraintLayout.
 * Unlike the sibling bindings, rootLayout here is not the root: bind finds it by
 * album_package_root_cl among the root's children, so rootView and rootLayout are different views.
 * inflate builds the tree and bind checks five ids in order, building the binding only when all
 * are present.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemAlbumPackageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView priceTv;

  /**
   * Found among rootView's children, never rootView itself, so changes made to it affect only that
   * inner container, not getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tagTv;

  /**
   * Arguments are stored by position. Four parameters are AppCompatTextView, so a swapped order
   * still compiles but binds the wrong text views.
   */
  public ItemAlbumPackageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView priceTv, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tagTv) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.rootLayout = rootLayout;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cast before the lookups. rootView is cast only when building the result, so a root
   * that is not a ConstraintLayout fails with ClassCastException only after all five children were
   * found.
   */
  @NonNull
  public static ItemAlbumPackageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_package_duration_tv;
      AppCompatTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.album_package_name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.album_package_price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // This container is a required child like the text views. If it is absent, the binding fails
      // even when every text view exists.
      id = R.id.album_package_root_cl;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.album_package_tag_iv;
      AppCompatTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      return new ItemAlbumPackageLayoutBinding((ConstraintLayout) rootView, durationTv, nameTv,
          priceTv, rootLayout, tagTv);
    }
    // Example: if only album_package_price_tv is missing, id stays on it after the first two
    // lookups succeed, and the message names package:id/album_package_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
