/*
 * Holds the eleven child views of one local_video_list_item row under a RelativeLayout root, so
 * callers read typed fields instead of searching the row. Both inflate overloads end in bind,
 * which resolves the children in a fixed order. It returns a binding only when all of them are
 * present and otherwise throws with the resource name of the first absent id. The field names
 * differ from the ids they are read from, so a renamed id in the layout has to be changed in bind,
 * while the fields can stay as they are.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LocalVideoListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView forwardIv;

  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final TextView pictureSizeTv;

  @NonNull
  public final LinearLayout pictureSizeLayout;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final TextView videoSizeTv;

  @NonNull
  public final LinearLayout videoSizeLayout;

  @NonNull
  public final TextView videoSizeSeparatorTv;

  @NonNull
  public final TextView videoTypeTv;

  public LocalVideoListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TextView dateTv, @NonNull ImageView forwardIv, @NonNull RoundedImageView iconImage,
      @NonNull TextView pictureSizeTv, @NonNull LinearLayout pictureSizeLayout,
      @NonNull TextView videoDurationTv, @NonNull TextView videoSizeTv,
      @NonNull LinearLayout videoSizeLayout, @NonNull TextView videoSizeSeparatorTv,
      @NonNull TextView videoTypeTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.dateTv = dateTv;
    this.forwardIv = forwardIv;
    this.iconImage = iconImage;
    this.pictureSizeTv = pictureSizeTv;
    this.pictureSizeLayout = pictureSizeLayout;
    this.videoDurationTv = videoDurationTv;
    this.videoSizeTv = videoSizeTv;
    this.videoSizeLayout = videoSizeLayout;
    this.videoSizeSeparatorTv = videoSizeSeparatorTv;
    this.videoTypeTv = videoTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's layout_ attributes take effect only once the caller adds the view to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; with attachToParent true the
    // view is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.local_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalVideoListItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.videolist_cell_arrow;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.videolist_cell_date;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.videolist_cell_forward;
      ImageView forwardIv = ViewBindings.findChildViewById(rootView, id);
      if (forwardIv == null) {
        break missingId;
      }

      id = R.id.videolist_cell_icon;
      // The lookup result is assigned to RoundedImageView, so a view of another class under this
      // id throws ClassCastException here rather than taking the missing-view path.
      RoundedImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.videolist_cell_picture_size;
      TextView pictureSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureSizeTv == null) {
        break missingId;
      }

      id = R.id.videolist_cell_picture_size_layout;
      LinearLayout pictureSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureSizeLayout == null) {
        break missingId;
      }

      id = R.id.videolist_cell_video_duration;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.videolist_cell_video_size;
      TextView videoSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeTv == null) {
        break missingId;
      }

      id = R.id.videolist_cell_video_size_layout;
      LinearLayout videoSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeLayout == null) {
        break missingId;
      }

      id = R.id.videolist_cell_video_size_separator;
      TextView videoSizeSeparatorTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeSeparatorTv == null) {
        break missingId;
      }

      id = R.id.videolist_video_type;
      // Last of the eleven checks; a row layout lacking only videolist_video_type passes ten
      // lookups and breaks out here, with id still naming this view.
      TextView videoTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTypeTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to RelativeLayout, and any
      // other root type throws ClassCastException.
      return new LocalVideoListItemBinding((RelativeLayout) rootView, arrowIv, dateTv,
          forwardIv, iconImage, pictureSizeTv, pictureSizeLayout, videoDurationTv, videoSizeTv,
          videoSizeLayout, videoSizeSeparatorTv, videoTypeTv);
    }
    // Only the first missing id is reported, so a layout lacking several ids shows them one at a
    // time as each is added back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
