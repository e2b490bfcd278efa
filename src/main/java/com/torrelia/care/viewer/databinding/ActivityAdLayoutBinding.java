/*
 * Binds the activity_ad_layout tree to sixteen typed fields: the root, images, layouts, text views
 * and a seek bar. inflate builds the tree and hands it to bind, which resolves fifteen child ids
 * in a fixed order. bind either returns a fully filled object or throws naming the first id it
 * could not find. Because the constructor runs only after every lookup succeeds, no field of an
 * instance built through bind is ever null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityAdLayoutBinding implements ViewBinding {
  /**
   * This is the very view bind received, so getRoot returns the inflated tree itself rather than a
   * copy or a wrapper.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSplashLogo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgAdvertising;

  @NonNull
  public final LinearLayout jumpOverLayout;

  @NonNull
  public final LinearLayout otherAdvertising;

  /**
   * A second ConstraintLayout nested under the root, distinct from rootView, so changes to one do
   * not apply to the other.
   */
  @NonNull
  public final ConstraintLayout splashBgLayout;

  @NonNull
  public final TextView splashCRTv;

  @NonNull
  public final TextView splashExplainTv;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView splashLogoName;

  @NonNull
  public final ImageView splashProgressIv;

  @NonNull
  public final TextView splashProgressTv;

  @NonNull
  public final SeekBar splashSeekBar;

  @NonNull
  public final ImageView splashTopIv;

  @NonNull
  public final TextView timeTv;

  /**
   * The constructor only stores what it is given and checks nothing itself. A direct caller must
   * pass non-null views in the same order as the fields, since adjacent parameters share types and
   * a swap would still compile.
   */
  public ActivityAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSplashLogo, @NonNull FrameLayout container,
      @NonNull ImageView imgAdvertising, @NonNull LinearLayout jumpOverLayout,
      @NonNull LinearLayout otherAdvertising, @NonNull ConstraintLayout splashBgLayout,
      @NonNull TextView splashCRTv, @NonNull TextView splashExplainTv,
      @NonNull ImageView splashLogo, @NonNull TextView splashLogoName,
      @NonNull ImageView splashProgressIv, @NonNull TextView splashProgressTv,
      @NonNull SeekBar splashSeekBar, @NonNull ImageView splashTopIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomSplashLogo = bottomSplashLogo;
    this.container = container;
    this.imgAdvertising = imgAdvertising;
    this.jumpOverLayout = jumpOverLayout;
    this.otherAdvertising = otherAdvertising;
    this.splashBgLayout = splashBgLayout;
    this.splashCRTv = splashCRTv;
    this.splashExplainTv = splashExplainTv;
    this.splashLogo = splashLogo;
    this.splashLogoName = splashLogoName;
    this.splashProgressIv = splashProgressIv;
    this.splashProgressTv = splashProgressTv;
    this.splashSeekBar = splashSeekBar;
    this.splashTopIv = splashTopIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the result unattached and without parent layout params; the caller decides where
    // getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attaching happens only in the next step, so a true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both container and time_tv are
      // missing, the message names container, because its check runs first and the break skips
      // every later lookup.
      id = R.id.bottomSplashLogo;
      ImageView bottomSplashLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSplashLogo == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_advertising;
      ImageView imgAdvertising = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertising == null) {
        break missingId;
      }

      id = R.id.jump_over_layout;
      LinearLayout jumpOverLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jumpOverLayout == null) {
        break missingId;
      }

      id = R.id.other_advertising;
      LinearLayout otherAdvertising = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherAdvertising == null) {
        break missingId;
      }

      id = R.id.splashBgLayout;
      ConstraintLayout splashBgLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashBgLayout == null) {
        break missingId;
      }

      id = R.id.splashCRTv;
      TextView splashCRTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashCRTv == null) {
        break missingId;
      }

      id = R.id.splashExplainTv;
      TextView splashExplainTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashExplainTv == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashLogoName;
      TextView splashLogoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogoName == null) {
        break missingId;
      }

      id = R.id.splashProgressIv;
      ImageView splashProgressIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashProgressIv == null) {
        break missingId;
      }

      id = R.id.splashProgressTv;
      TextView splashProgressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashProgressTv == null) {
        break missingId;
      }

      id = R.id.splashSeekBar;
      // The cast needs a SeekBar, or a subclass of it, under this id; any other view type throws a
      // ClassCastException instead of the missing-view error.
      SeekBar splashSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (splashSeekBar == null) {
        break missingId;
      }

      id = R.id.splashTopIv;
      ImageView splashTopIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashTopIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; otherwise
      // binding fails here after all fifteen lookups have already succeeded.
      return new ActivityAdLayoutBinding((ConstraintLayout) rootView, bottomSplashLogo, container,
          imgAdvertising, jumpOverLayout, otherAdvertising, splashBgLayout, splashCRTv,
          splashExplainTv, splashLogo, splashLogoName, splashProgressIv, splashProgressTv,
          splashSeekBar, splashTopIv, timeTv);
    }
    // Reached only by a break, so id names the lookup that failed; getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
