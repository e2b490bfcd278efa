/*
 * Binds the video_resolution_item layout. An inflate overload builds the tree, bind finds an
 * ImageView and a TextView under its ConstraintLayout root, and the constructor stores them with
 * the root in final fields. A missing child stops bind with a NullPointerException naming its id.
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

public final class VideoResolutionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoResolutionBtn;

  @NonNull
  public final TextView videoResolutionTitle;

  public VideoResolutionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView videoResolutionBtn,
      @NonNull TextView videoResolutionTitle) {
    this.rootView = rootView;
    this.videoResolutionBtn = videoResolutionBtn;
    this.videoResolutionTitle = videoResolutionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoResolutionItemBinding bind(@NonNull View view) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names videoResolutionBtn.
      id = R.id.videoResolutionBtn;
      ImageView videoResolutionBtn = ViewBindings.findChildViewById(view, id);
      if (videoResolutionBtn == null) {
        break missingId;
      }

      id = R.id.videoResolutionTitle;
      TextView videoResolutionTitle = ViewBindings.findChildViewById(view, id);
      if (videoResolutionTitle == null) {
        break missingId;
      }

      // The root cast runs only after both children were found; a root of any other class throws
      // ClassCastException here.
      return new VideoResolutionItemBinding((ConstraintLayout) view, videoResolutionBtn,
          videoResolutionTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params only; attaching happens below and needs a non-null root
    // when attachToRoot is true.
    View view = inflater.inflate(R.layout.video_resolution_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
