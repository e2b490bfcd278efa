/*
 * Binds the user_banner_layout layout, a ConstraintLayout holding a Banner and two RoundImageView
 * views, to typed fields. The inflate methods end in bind, which resolves the three ids in order
 * and returns the binding or throws on the first missing one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.RoundImageView;
import com.torrelia.hubiotmodule.R;
import com.youth.banner.Banner;

public final class UserBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bannerAd2View;

  @NonNull
  public final RoundImageView bannerAd3View;

  @NonNull
  public final Banner bannerAdView;

  public UserBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bannerAd2View, @NonNull RoundImageView bannerAd3View,
      @NonNull Banner bannerAdView) {
    this.rootView = rootView;
    this.bannerAd2View = bannerAd2View;
    this.bannerAd3View = bannerAd3View;
    this.bannerAdView = bannerAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ConstraintLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.user_banner_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field bannerAd2View is found under the id anner_ad_2, and bannerAd3View below under
      // anner_ad_3. Layout changes must keep these ids as written.
      id = R.id.anner_ad_2;
      RoundImageView bannerAd2View = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd2View == null) {
        break missingId;
      }

      id = R.id.anner_ad_3;
      RoundImageView bannerAd3View = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd3View == null) {
        break missingId;
      }

      // The Banner is looked up last, so it is named in the error only when both image views were
      // found.
      id = R.id.banner_ad;
      Banner bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      // All three views are present. The cast requires the layout root to be a ConstraintLayout.
      return new UserBannerLayoutBinding((ConstraintLayout) rootView, bannerAd2View, bannerAd3View,
          bannerAdView);
    }
    // Converts the failed id to its resource name so the exception states which of the three views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
