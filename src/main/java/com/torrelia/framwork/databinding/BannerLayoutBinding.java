/*
 * View-binding holder for banner_layout, whose root FrameLayout wraps one image view. inflate
 * builds and optionally attaches the tree, and bind resolves the image by id. The root is exposed
 * twice, as rootView and as bannerFrame, because bind takes bannerFrame straight from the root
 * instead of searching for it.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final FrameLayout bannerFrame;

  public BannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull FrameLayout bannerFrame) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerFrame = bannerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens afterwards, so the returned root stays the
    // FrameLayout itself and not the parent.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // No lookup is needed here because the frame is the root view. Only bannerImage can be
      // reported missing, and a root that is not a FrameLayout fails at this cast.
      FrameLayout bannerFrame = (FrameLayout) rootView;

      return new BannerLayoutBinding((FrameLayout) rootView, bannerImage, bannerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
