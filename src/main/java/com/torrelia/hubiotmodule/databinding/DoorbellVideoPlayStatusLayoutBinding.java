/*
 * Binds the doorbell_video_play_status_layout resource, giving typed access to the loading layout,
 * the videoLoadingLinkFaild group with its image and text, and the status text. bind looks up the
 * five ids in turn and throws a NullPointerException naming the first missing one.
 * DoorbellVideoActivityBinding reaches this class by calling bind on the included view it found.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DoorbellVideoPlayStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout videoLoadingLayout;

  @NonNull
  public final LinearLayout videoLoadingLinkFaild;

  @NonNull
  public final ImageView videoLoadingLinkFaildIv;

  @NonNull
  public final TextView videoLoadingLinkFaildTv;

  @NonNull
  public final TextView videoPlayStatusTv;

  /**
   * Assigns the views without checks; only bind verifies that each one was found before it calls
   * this constructor.
   */
  public DoorbellVideoPlayStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout videoLoadingLayout, @NonNull LinearLayout videoLoadingLinkFaild,
      @NonNull ImageView videoLoadingLinkFaildIv, @NonNull TextView videoLoadingLinkFaildTv,
      @NonNull TextView videoPlayStatusTv) {
    this.rootView = rootView;
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoLoadingLinkFaild = videoLoadingLinkFaild;
    this.videoLoadingLinkFaildIv = videoLoadingLinkFaildIv;
    this.videoLoadingLinkFaildTv = videoLoadingLinkFaildTv;
    this.videoPlayStatusTv = videoPlayStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout params. The addView below attaches
    // the root when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.doorbell_video_play_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellVideoPlayStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup breaks to the shared throw below while id still holds the id that
    // failed.
    missingId: {
      id = R.id.video_loading_layout;
      LinearLayout videoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_loading_link_faild;
      LinearLayout videoLoadingLinkFaild = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLinkFaild == null) {
        break missingId;
      }

      id = R.id.video_loading_link_faild_iv;
      ImageView videoLoadingLinkFaildIv = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLinkFaildIv == null) {
        break missingId;
      }

      id = R.id.video_loading_link_faild_tv;
      TextView videoLoadingLinkFaildTv = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLinkFaildTv == null) {
        break missingId;
      }

      id = R.id.video_play_status_tv;
      TextView videoPlayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStatusTv == null) {
        break missingId;
      }

      // All five views were found. The root is cast to ConstraintLayout, and the cast throws
      // ClassCastException for any other root type.
      return new DoorbellVideoPlayStatusLayoutBinding((ConstraintLayout) rootView,
          videoLoadingLayout, videoLoadingLinkFaild, videoLoadingLinkFaildIv,
          videoLoadingLinkFaildTv, videoPlayStatusTv);
    }
    // Builds the message from the full resource name of the failed id. For example, a tree missing
    // video_play_status_tv, the last check, reports that id only after the other four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
