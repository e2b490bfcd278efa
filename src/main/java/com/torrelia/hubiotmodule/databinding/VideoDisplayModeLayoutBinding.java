/*
 * Gives typed access to the views of the video display mode layout. Either inflate method inflates
 * the layout, attaches it to a parent if asked, and hands the root to bind. bind looks up each
 * required child by id in a fixed order. If all are found, it builds an instance whose final
 * fields stay fixed for its lifetime. If one is missing, it throws NullPointerException naming
 * that view's resource.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Holds only view references and no other state, so an instance is only as valid as the view tree
 * it was bound from.
 */
public final class VideoDisplayModeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id black_selecto_icon_iv, whose spelling differs from this field's name.
   */
  @NonNull
  public final AppCompatImageView blackSelectIcon;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final AppCompatImageView videoDoubleIcon;

  @NonNull
  public final RelativeLayout videoDoubleLayout;

  @NonNull
  public final TextView videoDoubleText;

  @NonNull
  public final AppCompatImageView videoImmersionIcon;

  @NonNull
  public final RelativeLayout videoImmersionLayout;

  @NonNull
  public final TextView videoImmersionText;

  @NonNull
  public final RelativeLayout videoSingleLayout;

  @NonNull
  public final AppCompatTextView videoSingleText;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one was
   * found before this runs.
   */
  public VideoDisplayModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blackSelectIcon, @NonNull TextView cancelButton,
      @NonNull RelativeLayout cancelLayout, @NonNull AppCompatImageView videoDoubleIcon,
      @NonNull RelativeLayout videoDoubleLayout, @NonNull TextView videoDoubleText,
      @NonNull AppCompatImageView videoImmersionIcon,
      @NonNull RelativeLayout videoImmersionLayout, @NonNull TextView videoImmersionText,
      @NonNull RelativeLayout videoSingleLayout, @NonNull AppCompatTextView videoSingleText) {
    this.rootView = rootView;
    this.blackSelectIcon = blackSelectIcon;
    this.cancelButton = cancelButton;
    this.cancelLayout = cancelLayout;
    this.videoDoubleIcon = videoDoubleIcon;
    this.videoDoubleLayout = videoDoubleLayout;
    this.videoDoubleText = videoDoubleText;
    this.videoImmersionIcon = videoImmersionIcon;
    this.videoImmersionLayout = videoImmersionLayout;
    this.videoImmersionText = videoImmersionText;
    this.videoSingleLayout = videoSingleLayout;
    this.videoSingleText = videoSingleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDisplayModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDisplayModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.video_display_mode_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps a root that is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static VideoDisplayModeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view; later views are never looked up.
    missingId: {
      id = R.id.black_selecto_icon_iv;
      // findChildViewById searches below rootView, not rootView itself, and infers its return type
      // from the variable, so a view of another class under this id fails with ClassCastException
      // rather than being reported as missing.
      AppCompatImageView blackSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackSelectIcon == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.video_double_iv;
      AppCompatImageView videoDoubleIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoDoubleIcon == null) {
        break missingId;
      }

      id = R.id.video_double_layout;
      RelativeLayout videoDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDoubleLayout == null) {
        break missingId;
      }

      id = R.id.video_double_tv;
      TextView videoDoubleText = ViewBindings.findChildViewById(rootView, id);
      if (videoDoubleText == null) {
        break missingId;
      }

      id = R.id.video_immersion_iv;
      AppCompatImageView videoImmersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoImmersionIcon == null) {
        break missingId;
      }

      id = R.id.video_immersion_layout;
      RelativeLayout videoImmersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoImmersionLayout == null) {
        break missingId;
      }

      id = R.id.video_immersion_tv;
      TextView videoImmersionText = ViewBindings.findChildViewById(rootView, id);
      if (videoImmersionText == null) {
        break missingId;
      }

      id = R.id.video_single_layout;
      RelativeLayout videoSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSingleLayout == null) {
        break missingId;
      }

      id = R.id.video_single_tv;
      AppCompatTextView videoSingleText = ViewBindings.findChildViewById(rootView, id);
      if (videoSingleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even though every child was found.
      return new VideoDisplayModeLayoutBinding((ConstraintLayout) rootView, blackSelectIcon,
          cancelButton, cancelLayout, videoDoubleIcon, videoDoubleLayout, videoDoubleText,
          videoImmersionIcon, videoImmersionLayout, videoImmersionText, videoSingleLayout,
          videoSingleText);
    }
    // Turns the numeric id of the first missing view into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cancel_layout is absent, the first two lookups succeed, id holds
    // cancel_layout, and the message ends with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
