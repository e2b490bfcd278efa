/*
 * Binds item_empty_add, whose whole layout is a single AppCompatTextView, so the root view is the
 * only reference kept.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

/**
 * item_empty_add.xml
 */
public final class ItemEmptyAddBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemEmptyAddBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There are no children to resolve, so this path only inflates, optionally attaches, and casts
    // the root in bind.
    View root = inflater.inflate(R.layout.item_empty_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyAddBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else to validate, so a null root is rejected here,
    // and any other root type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyAddBinding((AppCompatTextView) rootView);
  }
}
