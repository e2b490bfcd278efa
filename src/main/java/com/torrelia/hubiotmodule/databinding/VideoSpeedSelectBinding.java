/*
 * Gives typed access to the views of the video speed select layout. Callers use its five speed
 * rows, their mark icons and their text views. inflate always inflates without attaching and adds
 * the root to the parent itself when asked. It then calls bind, which finds 22 required children
 * by id in a fixed order. If all are present, the single constructor call stores them with the
 * root. If one is missing, bind throws NullPointerException naming the first absent resource, and
 * later ids are never checked.
 */
package com.torrelia.hubiotmodule.databinding;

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

import com.torrelia.hubiotmodule.R;

/**
 * Holds only final view references, so one instance stays tied to one inflated tree.
 */
public final class VideoSpeedSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final View cancelView;

  /**
   * Filled from the id imageView5; the field name follows that id.
   */
  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView mark16xIcon;

  @NonNull
  public final ImageView mark2xIcon;

  @NonNull
  public final ImageView mark3xIcon;

  @NonNull
  public final ImageView mark8xIcon;

  @NonNull
  public final ImageView markCommonIcon;

  /**
   * Unlike the other mark icons, it has no matching speed view field here.
   */
  @NonNull
  public final ImageView markSmartIcon;

  /**
   * Typed as plain View, so any widget placed under this id binds without a cast failure.
   */
  @NonNull
  public final View speed16xView;

  @NonNull
  public final View speed2xView;

  @NonNull
  public final View speed3xView;

  @NonNull
  public final View speed8xView;

  @NonNull
  public final View speedCommonView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16x;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View titleView;

  /**
   * Takes 23 references in a fixed order; bind passes them in that same order, so a reordered
   * parameter list would silently swap views of the same type.
   */
  public VideoSpeedSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull View cancelView,
      @NonNull ImageView image5, @NonNull ImageView mark16xIcon, @NonNull ImageView mark2xIcon,
      @NonNull ImageView mark3xIcon, @NonNull ImageView mark8xIcon,
      @NonNull ImageView markCommonIcon, @NonNull ImageView markSmartIcon,
      @NonNull View speed16xView, @NonNull View speed2xView, @NonNull View speed3xView,
      @NonNull View speed8xView, @NonNull View speedCommonView, @NonNull TextView textView,
      @NonNull TextView textView16x, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull View titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelView = cancelView;
    this.image5 = image5;
    this.mark16xIcon = mark16xIcon;
    this.mark2xIcon = mark2xIcon;
    this.mark3xIcon = mark3xIcon;
    this.mark8xIcon = mark8xIcon;
    this.markCommonIcon = markCommonIcon;
    this.markSmartIcon = markSmartIcon;
    this.speed16xView = speed16xView;
    this.speed2xView = speed2xView;
    this.speed3xView = speed3xView;
    this.speed8xView = speed8xView;
    this.speedCommonView = speedCommonView;
    this.textView = textView;
    this.textView16x = textView16x;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only lends layout params; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.video_speed_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static VideoSpeedSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    // Every lookup writes its id first, so a break carries the failing id out of the block to the
    // exception below.
    missingId: {
      id = R.id.background_view;
      // findChildViewById searches below rootView, not rootView itself, so backgroundView is
      // always a distinct descendant.
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      // As a plain View it accepts any widget; only absence under cancel_view stops the bind.
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      // findChildViewById infers ImageView from this assignment, so a view of another class under
      // imageView5 throws ClassCastException here rather than being named as missing.
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.mark_16x_iv;
      ImageView mark16xIcon = ViewBindings.findChildViewById(rootView, id);
      if (mark16xIcon == null) {
        break missingId;
      }

      id = R.id.mark_2x_iv;
      ImageView mark2xIcon = ViewBindings.findChildViewById(rootView, id);
      if (mark2xIcon == null) {
        break missingId;
      }

      id = R.id.mark_3x_iv;
      // For example, if mark_3x_iv is absent, mark_16x_iv and mark_2x_iv are already found, id
      // holds mark_3x_iv, and the mark_8x_iv and later lookups never run.
      ImageView mark3xIcon = ViewBindings.findChildViewById(rootView, id);
      if (mark3xIcon == null) {
        break missingId;
      }

      id = R.id.mark_8x_iv;
      ImageView mark8xIcon = ViewBindings.findChildViewById(rootView, id);
      if (mark8xIcon == null) {
        break missingId;
      }

      id = R.id.mark_common_iv;
      ImageView markCommonIcon = ViewBindings.findChildViewById(rootView, id);
      if (markCommonIcon == null) {
        break missingId;
      }

      id = R.id.mark_smart_iv;
      ImageView markSmartIcon = ViewBindings.findChildViewById(rootView, id);
      if (markSmartIcon == null) {
        break missingId;
      }

      id = R.id.speed_16x;
      // speed_16x through speed_common bind as plain View, so only their absence, never their
      // widget class, can fail the bind.
      View speed16xView = ViewBindings.findChildViewById(rootView, id);
      if (speed16xView == null) {
        break missingId;
      }

      id = R.id.speed_2x;
      View speed2xView = ViewBindings.findChildViewById(rootView, id);
      if (speed2xView == null) {
        break missingId;
      }

      id = R.id.speed_3x;
      View speed3xView = ViewBindings.findChildViewById(rootView, id);
      if (speed3xView == null) {
        break missingId;
      }

      id = R.id.speed_8x;
      View speed8xView = ViewBindings.findChildViewById(rootView, id);
      if (speed8xView == null) {
        break missingId;
      }

      id = R.id.speed_common;
      View speedCommonView = ViewBindings.findChildViewById(rootView, id);
      if (speedCommonView == null) {
        break missingId;
      }

      id = R.id.textView;
      // The text ids keep their own spellings, textView, textView_16x and textView2 to textView6,
      // each mapped to a field of the same name minus the underscore.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_16x;
      TextView textView16x = ViewBindings.findChildViewById(rootView, id);
      if (textView16x == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title_view;
      // title_view is the last lookup; once it succeeds every required view is known to be
      // non-null.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here even
      // after all 22 children were found.
      return new VideoSpeedSelectBinding((ConstraintLayout) rootView, backgroundView, cancelView,
          image5, mark16xIcon, mark2xIcon, mark3xIcon, mark8xIcon, markCommonIcon, markSmartIcon,
          speed16xView, speed2xView, speed3xView, speed8xView, speedCommonView, textView, textView16x,
          textView2, textView3, textView4, textView5, textView6, titleView);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see a missing required view as a null failure,
    // with the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
