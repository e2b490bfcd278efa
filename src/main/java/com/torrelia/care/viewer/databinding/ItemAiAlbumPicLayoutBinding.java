/*
 * Binds the item_ai_album_pic_layout cell. inflate builds its tree, and bind finds an image and a
 * checkbox inside it, returning a binding only when both exist. The root ConstraintLayout is
 * exposed as both rootView and rootLayout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemAiAlbumPicLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView aiAlbumPicImage;

  @NonNull
  public final CheckBox editCheckBox;

  public ItemAiAlbumPicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView aiAlbumPicImage,
      @NonNull CheckBox editCheckBox) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.aiAlbumPicImage = aiAlbumPicImage;
    this.editCheckBox = editCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. bind still receives the cell root, because
   * LayoutInflater is always told not to attach.
   */
  @NonNull
  public static ItemAiAlbumPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_album_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumPicLayoutBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type throws ClassCastException before either
    // id is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A break leaves id on the lookup that returned null. The image is checked first, so if both
    // views are missing, the image id is the one reported.
    missingId: {
      id = R.id.ai_album_pic_img;
      AppCompatImageView aiAlbumPicImage = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumPicImage == null) {
        break missingId;
      }

      // al_edit_checkbox is the same id that ItemAiAlbumVideoLayoutBinding binds, so both cells
      // expose their checkbox under one id.
      id = R.id.al_edit_checkbox;
      CheckBox editCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (editCheckBox == null) {
        break missingId;
      }

      return new ItemAiAlbumPicLayoutBinding((ConstraintLayout) rootView, rootLayout,
          aiAlbumPicImage, editCheckBox);
    }
    // For a missing checkbox, id stays R.id.al_edit_checkbox and the message carries its
    // package:id/al_edit_checkbox name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
