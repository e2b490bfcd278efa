/*
 * Binds the manual_input_face_layout resource to typed fields. These include a nested
 * ManualAlbumAddLayoutBinding for the included album_add_layout view and a CircleCameraPreviewEx
 * from the face_manage package. inflate builds the hierarchy and hands its root to bind, which
 * checks eleven required children in a fixed order and throws naming the first absent id. The
 * nested binding is built inside that sequence, so its own checks run between the outer ones. A
 * failure there surfaces as the nested class's exception rather than through this class's
 * missingId block.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.face_manage.CircleCameraPreviewEx;

public final class ManualInputFaceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding for the included sub-layout, not a View; its getRoot gives the included
   * ConstraintLayout.
   */
  @NonNull
  public final ManualAlbumAddLayoutBinding albumAddLayout;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CircleCameraPreviewEx circleCameraPreview;

  /**
   * Typed as a plain View, so any widget with the circular_view id satisfies bind.
   */
  @NonNull
  public final View circularView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView faceDetectTv;

  @NonNull
  public final ImageView reverseIv;

  @NonNull
  public final ImageView takePictureBtn;

  @NonNull
  public final TextView titleTv;

  public ManualInputFaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ManualAlbumAddLayoutBinding albumAddLayout, @NonNull RelativeLayout albumLayout,
      @NonNull RelativeLayout backLayout, @NonNull TextView cancelTv,
      @NonNull CircleCameraPreviewEx circleCameraPreview, @NonNull View circularView,
      @NonNull FrameLayout contentLayout, @NonNull TextView faceDetectTv,
      @NonNull ImageView reverseIv, @NonNull ImageView takePictureBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.albumAddLayout = albumAddLayout;
    this.albumLayout = albumLayout;
    this.backLayout = backLayout;
    this.cancelTv = cancelTv;
    this.circleCameraPreview = circleCameraPreview;
    this.circularView = circularView;
    this.contentLayout = contentLayout;
    this.faceDetectTv = faceDetectTv;
    this.reverseIv = reverseIv;
    this.takePictureBtn = takePictureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualInputFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualInputFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.manual_input_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualInputFaceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.album_add_layout;
      // Looked up as a plain View because its concrete type is only checked when the nested bind
      // casts it.
      View albumAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumAddLayout == null) {
        break missingId;
      }
      // Runs before album_layout is checked. If the included layout lacks album_add_btn, the
      // nested bind throws its own exception naming album_add_btn, even when album_layout is
      // missing too.
      ManualAlbumAddLayoutBinding binding_albumAddLayout = ManualAlbumAddLayoutBinding.bind(albumAddLayout);

      id = R.id.album_layout;
      RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.circle_camera_preview;
      // The lookup is generic, so the id has to resolve to a CircleCameraPreviewEx. A view of a
      // different type would fail with ClassCastException at this assignment rather than break
      // out.
      CircleCameraPreviewEx circleCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (circleCameraPreview == null) {
        break missingId;
      }

      id = R.id.circular_view;
      View circularView = ViewBindings.findChildViewById(rootView, id);
      if (circularView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.face_detect_tv;
      TextView faceDetectTv = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectTv == null) {
        break missingId;
      }

      id = R.id.reverse_iv;
      ImageView reverseIv = ViewBindings.findChildViewById(rootView, id);
      if (reverseIv == null) {
        break missingId;
      }

      id = R.id.take_picture_btn;
      ImageView takePictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePictureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Passes the nested binding object rather than its root view. The root cast throws
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new ManualInputFaceLayoutBinding((ConstraintLayout) rootView, binding_albumAddLayout,
          albumLayout, backLayout, cancelTv, circleCameraPreview, circularView, contentLayout,
          faceDetectTv, reverseIv, takePictureBtn, titleTv);
    }
    // Example: with album_layout present but back_layout absent, id still holds back_layout when
    // the break fires, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
