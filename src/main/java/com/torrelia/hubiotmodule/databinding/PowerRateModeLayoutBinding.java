/*
 * Wraps the power_rate_mode_layout view tree in an object holding its ConstraintLayout root and
 * eight child views in final fields, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, and a caller may also pass an already inflated root to bind directly.
 * bind looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. The first id that is not found ends the search and is reported by its resource name in
 * a NullPointerException.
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

public final class PowerRateModeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every field is set once in the constructor and never reassigned, so a binding keeps pointing
   * at the same views for its whole life.
   */
  @NonNull
  public final AppCompatImageView blackSelectoIconIv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final AppCompatImageView videoDoubleIv;

  @NonNull
  public final RelativeLayout videoDoubleLayout;

  @NonNull
  public final TextView videoDoubleTv;

  @NonNull
  public final RelativeLayout videoSingleLayout;

  @NonNull
  public final AppCompatTextView videoSingleTv;

  public PowerRateModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blackSelectoIconIv, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout cancelLayout, @NonNull AppCompatImageView videoDoubleIv,
      @NonNull RelativeLayout videoDoubleLayout, @NonNull TextView videoDoubleTv,
      @NonNull RelativeLayout videoSingleLayout, @NonNull AppCompatTextView videoSingleTv) {
    this.rootView = rootView;
    this.blackSelectoIconIv = blackSelectoIconIv;
    this.cancelBtn = cancelBtn;
    this.cancelLayout = cancelLayout;
    this.videoDoubleIv = videoDoubleIv;
    this.videoDoubleLayout = videoDoubleLayout;
    this.videoDoubleTv = videoDoubleTv;
    this.videoSingleLayout = videoSingleLayout;
    this.videoSingleTv = videoSingleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no container layout params and
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static PowerRateModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads straight to
   * parent.addView.
   */
  @NonNull
  public static PowerRateModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent build layout params for the
    // root's layout attributes. Attaching is done separately so that bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.power_rate_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast at construction throws
   * ClassCastException, and it does so only after all eight lookups have succeeded.
   */
  @NonNull
  public static PowerRateModeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. For example, if cancel_btn and
      // video_double_tv are both absent, the break at cancel_btn fires first and only that name
      // appears in the message.
      id = R.id.black_selecto_icon_iv;
      AppCompatImageView blackSelectoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (blackSelectoIconIv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.video_double_iv;
      AppCompatImageView videoDoubleIv = ViewBindings.findChildViewById(rootView, id);
      if (videoDoubleIv == null) {
        break missingId;
      }

      id = R.id.video_double_layout;
      RelativeLayout videoDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDoubleLayout == null) {
        break missingId;
      }

      id = R.id.video_double_tv;
      TextView videoDoubleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDoubleTv == null) {
        break missingId;
      }

      id = R.id.video_single_layout;
      RelativeLayout videoSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSingleLayout == null) {
        break missingId;
      }

      id = R.id.video_single_tv;
      AppCompatTextView videoSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSingleTv == null) {
        break missingId;
      }

      return new PowerRateModeLayoutBinding((ConstraintLayout) rootView, blackSelectoIconIv,
          cancelBtn, cancelLayout, videoDoubleIv, videoDoubleLayout, videoDoubleTv,
          videoSingleLayout, videoSingleTv);
    }
    // This is reached only through a break, so id still holds the value assigned just before the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
