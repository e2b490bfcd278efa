/*
 * Binds the more_screen_group_activity layout, a ConstraintLayout whose only required child is the
 * FrameLayout contentLayout. The inflate overloads create the layout and pass the root to bind.
 * bind returns a holder with both references, or throws a NullPointerException naming
 * content_layout if that child is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MoreScreenGroupActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be a FrameLayout under content_layout, or the lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout contentLayout;

  public MoreScreenGroupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreScreenGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreScreenGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so the returned root
    // is the inflated layout.
    View root = inflater.inflate(R.layout.more_screen_group_activity, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the root is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreScreenGroupActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MoreScreenGroupActivityBinding((ConstraintLayout) rootView, contentLayout);
    }
    // Reached only when content_layout was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
