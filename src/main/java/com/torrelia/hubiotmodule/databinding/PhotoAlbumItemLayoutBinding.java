/*
 * Binds the photo_album_item_layout layout: a ConstraintLayout root with an ImageView and an
 * AppCompatRadioButton. Both inflate overloads pass the new root to bind, which resolves the two
 * children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class PhotoAlbumItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final AppCompatRadioButton selectAcrb;

  /**
   * Keeps the three views as given; only bind guarantees they are non-null.
   */
  public PhotoAlbumItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static PhotoAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAlbumItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout params, and the
    // caller attaches the root later. With attachToParent true, addView attaches it at once and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_album_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAlbumItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // image_iv is checked first. If it is missing, the block breaks with id on image_iv, and
    // select_acrb is never looked up.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new PhotoAlbumItemLayoutBinding((ConstraintLayout) rootView, imageIv, selectAcrb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
