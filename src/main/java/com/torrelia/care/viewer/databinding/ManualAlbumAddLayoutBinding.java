/*
 * Binds the manual_album_add_layout resource, a ConstraintLayout root holding an album_add_btn
 * image and an album_add_title text, to typed fields. It is used both standalone through inflate
 * and nested, where ManualInputFaceLayoutBinding.bind passes it a view that is already inflated.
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

public final class ManualAlbumAddLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumAddBtn;

  @NonNull
  public final TextView albumAddTitle;

  public ManualAlbumAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumAddBtn, @NonNull TextView albumAddTitle) {
    this.rootView = rootView;
    this.albumAddBtn = albumAddBtn;
    this.albumAddTitle = albumAddTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualAlbumAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualAlbumAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind casts. The
    // parent only lends layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.manual_album_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualAlbumAddLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked before the title, so if both are missing the error names
      // album_add_btn.
      id = R.id.album_add_btn;
      ImageView albumAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumAddBtn == null) {
        break missingId;
      }

      id = R.id.album_add_title;
      TextView albumAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumAddTitle == null) {
        break missingId;
      }

      // When bound as a nested layout, rootView is the view the outer layout found by its
      // album_add_layout id. That view must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ManualAlbumAddLayoutBinding((ConstraintLayout) rootView, albumAddBtn,
          albumAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
