/*
 * Binds the item_ai_album_video_layout cell: two images, a text view and an edit checkbox under a
 * ConstraintLayout root. inflate builds the tree and bind resolves the four children by id,
 * throwing when any is absent. Its three ai_album_video ids are the same ones
 * ItemAiAlbumLayoutBinding looks up. Its checkbox id matches ItemAiAlbumPicLayoutBinding, so code
 * that handles one of these ids works the same across those layouts.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemAiAlbumVideoLayoutBinding implements ViewBinding {
  /**
   * When built by bind, this is the same ConstraintLayout as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView aiAlbumVideoImage;

  @NonNull
  public final AppCompatImageView aiAlbumVideoStopImage;

  @NonNull
  public final TextView aiAlbumVideoTimeTv;

  @NonNull
  public final CheckBox editCheckBox;

  /**
   * Arguments are stored by position. The two AppCompatImageView parameters share a type, so
   * swapping them compiles but exchanges the fields.
   */
  public ItemAiAlbumVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView aiAlbumVideoImage,
      @NonNull AppCompatImageView aiAlbumVideoStopImage, @NonNull TextView aiAlbumVideoTimeTv,
      @NonNull CheckBox editCheckBox) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.aiAlbumVideoImage = aiAlbumVideoImage;
    this.aiAlbumVideoStopImage = aiAlbumVideoStopImage;
    this.aiAlbumVideoTimeTv = aiAlbumVideoTimeTv;
    this.editCheckBox = editCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Attaching is done after inflation, so bind
   * always receives the cell root.
   */
  @NonNull
  public static ItemAiAlbumVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_album_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type raises ClassCastException before any
    // missing-view check.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Lookups run as image, second image, time text, checkbox. A break leaves id on the first one
    // not found.
    missingId: {
      id = R.id.ai_album_video_img;
      AppCompatImageView aiAlbumVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoImage == null) {
        break missingId;
      }

      id = R.id.ai_album_video_stop_img;
      AppCompatImageView aiAlbumVideoStopImage = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoStopImage == null) {
        break missingId;
      }

      id = R.id.ai_album_video_time_txt;
      TextView aiAlbumVideoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoTimeTv == null) {
        break missingId;
      }

      id = R.id.al_edit_checkbox;
      CheckBox editCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (editCheckBox == null) {
        break missingId;
      }

      return new ItemAiAlbumVideoLayoutBinding((ConstraintLayout) rootView, rootLayout,
          aiAlbumVideoImage, aiAlbumVideoStopImage, aiAlbumVideoTimeTv, editCheckBox);
    }
    // Example: if only ai_album_video_time_txt is missing, both image lookups succeed and the
    // message names package:id/ai_album_video_time_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
