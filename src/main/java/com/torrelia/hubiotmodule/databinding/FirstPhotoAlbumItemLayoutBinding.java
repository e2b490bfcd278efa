/*
 * Gives typed access to the first_photo_album_item_layout tree: a ConstraintLayout root with an
 * ImageView and an AppCompatRadioButton. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds both children by id and throws NullPointerException naming the first
 * one missing, so every returned binding holds both views.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class FirstPhotoAlbumItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final AppCompatRadioButton selectAcrb;

  public FirstPhotoAlbumItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIv, @NonNull AppCompatRadioButton selectAcrb) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.selectAcrb = selectAcrb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstPhotoAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item root keeps no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstPhotoAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item's own ConstraintLayout as the returned
    // root. It is added to parent only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.first_photo_album_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstPhotoAlbumItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the view that was not
    // found; image_iv is checked before select_acrb.
    missingId: {
      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.select_acrb;
      AppCompatRadioButton selectAcrb = ViewBindings.findChildViewById(rootView, id);
      if (selectAcrb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FirstPhotoAlbumItemLayoutBinding((ConstraintLayout) rootView, imageIv, selectAcrb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
