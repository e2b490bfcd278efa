/*
 * Binds item_album_tag_layout, exposing clockImage and tagText under a ConstraintLayout root.
 * inflate builds the tree, and bind looks up the two children, throwing a NullPointerException
 * that names the first id it cannot find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemAlbumTagLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clockImage;

  @NonNull
  public final TextView tagText;

  public ItemAlbumTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clockImage, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.clockImage = clockImage;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. LayoutInflater is never asked to attach,
   * so bind gets the tag root rather than parent.
   */
  @NonNull
  public static ItemAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding bind(@NonNull View rootView) {
    // The image is looked up before the text, so when both are missing the reported id is
    // ia_tag_clock_iv.
    int id;
    missingId: {
      id = R.id.ia_tag_clock_iv;
      AppCompatImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.ia_tag_tv;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of another type still passes the
      // missing-view checks and then fails with ClassCastException.
      return new ItemAlbumTagLayoutBinding((ConstraintLayout) rootView, clockImage, tagText);
    }
    // Example: with only ia_tag_tv absent, id stays R.id.ia_tag_tv and the message names
    // package:id/ia_tag_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
