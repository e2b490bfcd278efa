/*
 * Wraps item_add_other_account, binding only its root: inflate builds the tree, and bind casts the
 * root to ConstraintLayout and stores it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class ItemAddOtherAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAddOtherAccountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the call returns the layout root for bind; addView then needs a
    // non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_add_other_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddOtherAccountBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a non-null root of any other type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddOtherAccountBinding((ConstraintLayout) rootView);
  }
}
