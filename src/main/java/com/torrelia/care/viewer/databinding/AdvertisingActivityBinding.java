/*
 * Wraps the advertising_activity layout so code can reach its views through typed fields instead
 * of repeated lookups. A caller either uses inflate, which builds the view tree and hands its root
 * to bind, or calls bind on a view that already holds this layout. bind checks every required
 * child in a fixed order and throws on the first one it cannot find, so any instance it returns
 * has every field set. The nested privacy_layout is exposed as its own PrivacyLayoutBinding rather
 * than as a raw view.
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

public final class AdvertisingActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
   * ConstraintLayout.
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

  /**
   * Holds the same object as rootView, because bind fills both from casts of one root view. A
   * change made through either field affects the same view.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout otherAdvertising;

  /**
   * Nested binding for the included privacy layout. Its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final PrivacyLayoutBinding privacyLayout;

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
   * Only stores what it is given and performs no lookups or checks. Code that skips bind must
   * supply matching views itself.
   */
  public AdvertisingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSplashLogo, @NonNull FrameLayout container,
      @NonNull ImageView imgAdvertising, @NonNull LinearLayout jumpOverLayout,
      @NonNull ConstraintLayout constraintRoot, @NonNull LinearLayout otherAdvertising,
      @NonNull PrivacyLayoutBinding privacyLayout, @NonNull ConstraintLayout splashBgLayout,
      @NonNull TextView splashCRTv, @NonNull TextView splashExplainTv,
      @NonNull ImageView splashLogo, @NonNull TextView splashLogoName,
      @NonNull ImageView splashProgressIv, @NonNull TextView splashProgressTv,
      @NonNull SeekBar splashSeekBar, @NonNull ImageView splashTopIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomSplashLogo = bottomSplashLogo;
    this.container = container;
    this.imgAdvertising = imgAdvertising;
    this.jumpOverLayout = jumpOverLayout;
    this.constraintRoot = constraintRoot;
    this.otherAdvertising = otherAdvertising;
    this.privacyLayout = privacyLayout;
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
  public static AdvertisingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but never attaches here.
    // Attaching happens through addView below, so bind always receives the same finished root.
    View root = inflater.inflate(R.layout.advertising_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null. The one-argument
      // inflate never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed check leaves id naming exactly the absent
      // view. For example, if img_advertising is missing, bottomSplashLogo and container are found
      // first and id stays at img_advertising.
      id = R.id.bottomSplashLogo;
      ImageView bottomSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSplashLogo == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_advertising;
      ImageView imgAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertising == null) {
        break missingId;
      }

      id = R.id.jump_over_layout;
      LinearLayout jumpOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpOverLayout == null) {
        break missingId;
      }

      // The cast runs only after the first four lookups succeed. A root of another type therefore
      // raises ClassCastException at this point, while a missing earlier view still produces the
      // missing-view exception first.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.other_advertising;
      LinearLayout otherAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (otherAdvertising == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      View privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }
      // Wraps the privacy view straight away, before the remaining lookups. Anything raised by
      // that bind surfaces before splashBgLayout and the later views are checked.
      PrivacyLayoutBinding binding_privacyLayout = PrivacyLayoutBinding.bind(privacyLayout);

      id = R.id.splashBgLayout;
      ConstraintLayout splashBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashBgLayout == null) {
        break missingId;
      }

      id = R.id.splashCRTv;
      TextView splashCRTv = ViewBindings.findChildViewById(rootView, id);
      if (splashCRTv == null) {
        break missingId;
      }

      id = R.id.splashExplainTv;
      TextView splashExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (splashExplainTv == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashLogoName;
      TextView splashLogoName = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoName == null) {
        break missingId;
      }

      id = R.id.splashProgressIv;
      ImageView splashProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressIv == null) {
        break missingId;
      }

      id = R.id.splashProgressTv;
      TextView splashProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressTv == null) {
        break missingId;
      }

      id = R.id.splashSeekBar;
      SeekBar splashSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (splashSeekBar == null) {
        break missingId;
      }

      id = R.id.splashTopIv;
      ImageView splashTopIv = ViewBindings.findChildViewById(rootView, id);
      if (splashTopIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded. The root is cast again for
      // rootView, so rootView and constraintRoot receive the same object.
      return new AdvertisingActivityBinding((ConstraintLayout) rootView, bottomSplashLogo,
          container, imgAdvertising, jumpOverLayout, constraintRoot, otherAdvertising,
          binding_privacyLayout, splashBgLayout, splashCRTv, splashExplainTv, splashLogo,
          splashLogoName, splashProgressIv, splashProgressTv, splashSeekBar, splashTopIv, timeTv);
    }
    // Converts the numeric id left by the failed check into its full resource name, so the message
    // names the view. For example, if only the final lookup fails, the message ends in time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
