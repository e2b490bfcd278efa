/*
 * Binds change_video_zoom_view, a ConstraintLayout holding zoom controls: plus and minus image
 * buttons, a center icon, a frame, a ConstraintLayout Group, two plain views, a
 * VideoZoomProgressBar and two text views. inflate builds the tree detached, attaches it only on
 * request, and always finishes with bind. bind searches eleven ids in a fixed order, stops at the
 * first that is absent, and reports that id by name. Only when all eleven are found does it pass
 * them, in constructor order, to the new holder.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.zoom.VideoZoomProgressBar;
import com.torrelia.care.viewer.R;

public final class ChangeVideoZoomViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addVideoZoomBtn;

  @NonNull
  public final ImageView changeVideoZoomCenterIcon;

  @NonNull
  public final FrameLayout changeVideoZoomControlFrame;

  @NonNull
  public final Group changeVideoZoomControlGroup;

  @NonNull
  public final View changeVideoZoomControlRoot;

  @NonNull
  public final View changeVideoZoomControlTop;

  @NonNull
  public final VideoZoomProgressBar changeVideoZoomControlView;

  @NonNull
  public final TextView changeVideoZoomTitle;

  @NonNull
  public final TextView currentVideoZoomTv;

  @NonNull
  public final ImageView minusVideoZoomBtn;

  /**
   * The eleven references are stored as given. The NonNull annotations are compile-time hints
   * only, so building through bind is what guarantees that none is null.
   */
  public ChangeVideoZoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addVideoZoomBtn, @NonNull ImageView changeVideoZoomCenterIcon,
      @NonNull FrameLayout changeVideoZoomControlFrame,
      @NonNull Group changeVideoZoomControlGroup, @NonNull View changeVideoZoomControlRoot,
      @NonNull View changeVideoZoomControlTop,
      @NonNull VideoZoomProgressBar changeVideoZoomControlView,
      @NonNull TextView changeVideoZoomTitle, @NonNull TextView currentVideoZoomTv,
      @NonNull ImageView minusVideoZoomBtn) {
    this.rootView = rootView;
    this.addVideoZoomBtn = addVideoZoomBtn;
    this.changeVideoZoomCenterIcon = changeVideoZoomCenterIcon;
    this.changeVideoZoomControlFrame = changeVideoZoomControlFrame;
    this.changeVideoZoomControlGroup = changeVideoZoomControlGroup;
    this.changeVideoZoomControlRoot = changeVideoZoomControlRoot;
    this.changeVideoZoomControlTop = changeVideoZoomControlTop;
    this.changeVideoZoomControlView = changeVideoZoomControlView;
    this.changeVideoZoomTitle = changeVideoZoomTitle;
    this.currentVideoZoomTv = currentVideoZoomTv;
    this.minusVideoZoomBtn = minusVideoZoomBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeVideoZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and false, so the zoom view comes back unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVideoZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. bind relies on that root, because it
    // searches beneath it and casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.change_video_zoom_view, parent, false);
    if (attachToParent) {
      // The view is added only when the caller asks for it, and only after inflation, so true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeVideoZoomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run from add_video_zoom_btn through minus_video_zoom_btn. Each one overwrites
      // id first, so at any break, id names the view that failed.
      id = R.id.add_video_zoom_btn;
      ImageView addVideoZoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVideoZoomBtn == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_center_icon;
      ImageView changeVideoZoomCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoZoomCenterIcon == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_frame;
      FrameLayout changeVideoZoomControlFrame = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoZoomControlFrame == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_group;
      // The Group is looked up like any other child view. If it is missing, the error reports
      // change_video_zoom_control_group, and the remaining five lookups are skipped.
      Group changeVideoZoomControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoZoomControlGroup == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_root;
      View changeVideoZoomControlRoot = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoZoomControlRoot == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_top;
      View changeVideoZoomControlTop = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoZoomControlTop == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_control_view;
      // Example: if the layout lacks this id, the break fires with id set to
      // change_video_zoom_control_view, and the title, current zoom text and minus button are
      // never searched.
      VideoZoomProgressBar changeVideoZoomControlView = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoZoomControlView == null) {
        break missingId;
      }

      id = R.id.change_video_zoom_title;
      TextView changeVideoZoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoZoomTitle == null) {
        break missingId;
      }

      id = R.id.current_video_zoom_tv;
      TextView currentVideoZoomTv = ViewBindings.findChildViewById(rootView, id);
      if (currentVideoZoomTv == null) {
        break missingId;
      }

      id = R.id.minus_video_zoom_btn;
      ImageView minusVideoZoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusVideoZoomBtn == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Swapping two arguments of
      // the same type, such as the two plain Views, would compile but bind the fields to the wrong
      // views.
      return new ChangeVideoZoomViewBinding((ConstraintLayout) rootView, addVideoZoomBtn,
          changeVideoZoomCenterIcon, changeVideoZoomControlFrame, changeVideoZoomControlGroup,
          changeVideoZoomControlRoot, changeVideoZoomControlTop, changeVideoZoomControlView,
          changeVideoZoomTitle, currentVideoZoomTv, minusVideoZoomBtn);
    }
    // The message uses the full resource name from getResourceName, not the raw integer, so the
    // missing view is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
