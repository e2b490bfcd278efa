/*
 * Binds the tk_banner_item layout, whose root is a TKBannerFrameLayout, to its item container,
 * image and text views. Both inflate methods funnel into bind. bind checks the three ids in order
 * and returns a binding only when all are found, otherwise it throws naming the first missing one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.banner.TKBannerFrameLayout;

public final class TkBannerItemBinding implements ViewBinding {
  @NonNull
  public final TKBannerFrameLayout rootView;

  @NonNull
  public final RelativeLayout bannerItemLayout;

  @NonNull
  public final ImageView bannerItemImage;

  @NonNull
  public final TextView bannerItemText;

  public TkBannerItemBinding(@NonNull TKBannerFrameLayout rootView,
      @NonNull RelativeLayout bannerItemLayout, @NonNull ImageView bannerItemImage,
      @NonNull TextView bannerItemText) {
    this.rootView = rootView;
    this.bannerItemLayout = bannerItemLayout;
    this.bannerItemImage = bannerItemImage;
    this.bannerItemText = bannerItemText;
  }

  @Override
  @NonNull
  public TKBannerFrameLayout getRoot() {
    // Returns the root typed as TKBannerFrameLayout, so callers can use that class's own methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static TkBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the TKBannerFrameLayout root itself, never parent.
    View root = inflater.inflate(R.layout.tk_banner_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field bannerItemLayout is found under the id banner_item; that id, not the field name,
      // is what the layout must define.
      id = R.id.banner_item;
      RelativeLayout bannerItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemLayout == null) {
        break missingId;
      }

      id = R.id.banner_item_image;
      ImageView bannerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemImage == null) {
        break missingId;
      }

      id = R.id.banner_item_text;
      TextView bannerItemText = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a TKBannerFrameLayout; any other root
      // throws ClassCastException here.
      return new TkBannerItemBinding((TKBannerFrameLayout) rootView, bannerItemLayout,
          bannerItemImage, bannerItemText);
    }
    // Reached only by a break, with id naming the first of the three views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
