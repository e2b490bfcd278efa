/*
 * Binds live_video_bottom_tab: a ConstraintLayout root with a plain View, an ImageView and a
 * TextView. inflate builds the tree and passes it to bind, which looks up new_tag_v, tabIv and
 * tabName in that order. It constructs the binding only when all three exist.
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

public final class LiveVideoBottomTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View newTagV;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tabName;

  public LiveVideoBottomTabBinding(@NonNull ConstraintLayout rootView, @NonNull View newTagV,
      @NonNull ImageView tabIv, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.newTagV = newTagV;
    this.tabIv = tabIv;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. addView below attaches at most once and
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.live_video_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoBottomTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      id = R.id.new_tag_v;
      View newTagV = ViewBindings.findChildViewById(rootView, id);
      if (newTagV == null) {
        break missingId;
      }

      id = R.id.tabIv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      return new LiveVideoBottomTabBinding((ConstraintLayout) rootView, newTagV, tabIv, tabName);
    }
    // Example: if tabIv is missing, tabName is never searched and the message names tabIv, even if
    // tabName is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
