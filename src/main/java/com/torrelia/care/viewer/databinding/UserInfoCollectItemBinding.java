/*
 * Holds typed references to the user_info_collect_item layout, a ConstraintLayout root with an
 * ImageView, two TextViews and two plain View children. Either inflate overload leads to bind,
 * which resolves each child and builds the binding, or throws when one is absent.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;

public final class UserInfoCollectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * Declared as plain View, so a widget of any type with this ID passes the lookup; infoView below
   * works the same way.
   */
  @NonNull
  public final View infoBottomView;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View infoView;

  public UserInfoCollectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull View infoBottomView, @NonNull TextView infoDesc, @NonNull TextView infoTitle,
      @NonNull View infoView) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.infoBottomView = infoBottomView;
    this.infoDesc = infoDesc;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that the layout root, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.user_info_collect_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first missing view; a tree
    // lacking infoDesc reports infoDesc even when infoTitle and infoView are present.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.infoBottomView;
      View infoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomView == null) {
        break missingId;
      }

      id = R.id.infoDesc;
      TextView infoDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      return new UserInfoCollectItemBinding((ConstraintLayout) rootView, arrowIv, infoBottomView,
          infoDesc, infoTitle, infoView);
    }
    // Builds the message from the resource name of the ID that was not found, for example one
    // ending in id/infoDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
