/*
 * Wraps the white_light_time_layout resource, whose root element is itself a WhiteLightTimeView.
 * inflate builds the view and delegates to bind. bind searches for no children and only checks and
 * casts the root. Both fields end up referring to that one root view.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.WhiteLightTimeView;

public final class WhiteLightTimeLayoutBinding implements ViewBinding {
  @NonNull
  public final WhiteLightTimeView rootView;

  /**
   * Always the same instance as rootView, because bind passes the same casted root for both
   * arguments.
   */
  @NonNull
  public final WhiteLightTimeView contentView;

  public WhiteLightTimeLayoutBinding(@NonNull WhiteLightTimeView rootView,
      @NonNull WhiteLightTimeView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public WhiteLightTimeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteLightTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteLightTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.white_light_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteLightTimeLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this check gives a null argument a
    // clear message. No missing-ID path exists, since no child is looked up by ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WhiteLightTimeView, so binding a different
    // view type fails here.
    WhiteLightTimeView contentView = (WhiteLightTimeView) rootView;

    return new WhiteLightTimeLayoutBinding((WhiteLightTimeView) rootView, contentView);
  }
}
