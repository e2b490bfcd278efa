/*
 * Wraps a layout whose root is a single FrameLayout, exposed as both rootView and pageLayout. bind
 * does no child lookups and only casts the root, so both fields always hold the same object.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.hubiotmodule.R;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout pageLayout;

  public ItemPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pageLayout) {
    this.rootView = rootView;
    this.pageLayout = pageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds in Java, so without this
    // check a null root would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pageLayout is the root itself, not a child. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout pageLayout = (FrameLayout) rootView;

    return new ItemPageBinding((FrameLayout) rootView, pageLayout);
  }
}
