/*
 * Holds the views of change_video_resolution_dialog: a confirm text, a close icon, a title, and
 * two VideoResolutionView children, one for HD and one for VGA. inflate creates the tree and
 * passes it to bind. bind resolves the five ids in sequence and builds the holder only when all of
 * them are present; otherwise it throws before any field exists.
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
import com.torrelia.care.viewer.setting.record.ui.VideoResolutionView;

public final class ChangeVideoResolutionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final VideoResolutionView hdResolutionView;

  @NonNull
  public final VideoResolutionView vgaResolutionView;

  /**
   * The constructor assigns the fields without checks. Building through bind is what ensures the
   * five views are present and typed as declared.
   */
  public ChangeVideoResolutionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull ImageView dialogCloseIv,
      @NonNull TextView dialogTitleTv, @NonNull VideoResolutionView hdResolutionView,
      @NonNull VideoResolutionView vgaResolutionView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogTitleTv = dialogTitleTv;
    this.hdResolutionView = hdResolutionView;
    this.vgaResolutionView = vgaResolutionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeVideoResolutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the dialog view is returned detached, with
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVideoResolutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent. That matters
    // because bind casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.change_video_resolution_dialog, parent, false);
    if (attachToParent) {
      // Attaching happens only when requested, after inflation, so a call with true and a null
      // parent cannot succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeVideoResolutionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialogCloseIv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The two resolution views are fetched HD first, then VGA. If both are missing, only
      // hdResolutionView is named in the error.
      id = R.id.hdResolutionView;
      VideoResolutionView hdResolutionView = ViewBindings.findChildViewById(rootView, id);
      if (hdResolutionView == null) {
        break missingId;
      }

      id = R.id.vgaResolutionView;
      VideoResolutionView vgaResolutionView = ViewBindings.findChildViewById(rootView, id);
      if (vgaResolutionView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ChangeVideoResolutionDialogBinding((ConstraintLayout) rootView, confirmBtn,
          dialogCloseIv, dialogTitleTv, hdResolutionView, vgaResolutionView);
    }
    // Reaching this line means a break fired. id still holds the failed lookup, and
    // getResourceName gives it a readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
