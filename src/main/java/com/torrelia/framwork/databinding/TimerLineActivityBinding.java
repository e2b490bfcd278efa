/*
 * Holds the views of the timer_line_activity layout: a ConstraintLayout root with title, status
 * bar and button layouts, the card_video and cloud_video text views, and a FrameLayout at
 * content_view. Both the inflate overloads and direct calls go through bind. bind checks all ten
 * children by id before the constructor runs, so no field is ever null in a binding it returns.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class TimerLineActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIconImage;

  /**
   * backLayout, rightLayout and titleLayout are typed as plain View, so bind accepts any widget
   * class at those ids, and callers cast if they need more.
   */
  @NonNull
  public final View backLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cardVideo;

  @NonNull
  public final TextView cloudVideo;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final View titleLayout;

  /**
   * As a ConstraintLayout Group, changing its visibility changes the visibility of the views it
   * references instead of drawing anything of its own.
   */
  @NonNull
  public final Group titleLayoutGroup;

  /**
   * Expects views already resolved by bind; the constructor only assigns them, so calling it
   * directly skips the presence checks that bind performs.
   */
  public TimerLineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIconImage, @NonNull View backLayout, @NonNull LinearLayout btnLayout,
      @NonNull TextView cardVideo, @NonNull TextView cloudVideo, @NonNull FrameLayout contentView,
      @NonNull View rightLayout, @NonNull LinearLayout statusBarLayout, @NonNull View titleLayout,
      @NonNull Group titleLayoutGroup) {
    this.rootView = rootView;
    this.backIconImage = backIconImage;
    this.backLayout = backLayout;
    this.btnLayout = btnLayout;
    this.cardVideo = cardVideo;
    this.cloudVideo = cloudVideo;
    this.contentView = contentView;
    this.rightLayout = rightLayout;
    this.statusBarLayout = statusBarLayout;
    this.titleLayout = titleLayout;
    this.titleLayoutGroup = titleLayoutGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerLineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerLineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the return value on the layout root for bind
    // while still giving the root layout params from parent; the addView call below then does the
    // attaching.
    View root = inflater.inflate(R.layout.timer_line_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerLineActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow field order, from back_icon_img through title_layout_group, and the first
      // id that fails is the one reported.
      id = R.id.back_icon_img;
      ImageView backIconImage = ViewBindings.findChildViewById(rootView, id);
      if (backIconImage == null) {
        break missingId;
      }

      id = R.id.back_layout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.card_video;
      TextView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.cloud_video;
      TextView cloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideo == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      LinearLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_group;
      Group titleLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutGroup == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TimerLineActivityBinding((ConstraintLayout) rootView, backIconImage, backLayout,
          btnLayout, cardVideo, cloudVideo, contentView, rightLayout, statusBarLayout, titleLayout,
          titleLayoutGroup);
    }
    // id was set just before the failed lookup, so a layout lacking only btn_layout produces a
    // message naming btn_layout, even though the views after it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
