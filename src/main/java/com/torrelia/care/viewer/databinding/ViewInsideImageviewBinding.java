/*
 * Binds the view_inside_imageview layout: either inflate overload passes the new tree to bind,
 * which requires one ImageView below the RelativeLayout root and exposes it as
 * imgViewInsideImageview.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ViewInsideImageviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewInsideImageview;

  public ViewInsideImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgViewInsideImageview) {
    this.rootView = rootView;
    this.imgViewInsideImageview = imgViewInsideImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsideImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsideImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind then casts;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_inside_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsideImageviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view
    int id;
    missingId: {
      // The id constant uses underscores while the field is camel case, so renaming the layout id
      // means updating this constant.
      id = R.id.img_view_inside_imageview;
      ImageView imgViewInsideImageview = ViewBindings.findChildViewById(rootView, id);
      if (imgViewInsideImageview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the image lookup succeeds, so a root of another
      // type fails here with ClassCastException.
      return new ViewInsideImageviewBinding((RelativeLayout) rootView, imgViewInsideImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
