/*
 * Wraps item_action_unknow_stub_layout, whose only bound view is its root: inflate creates it, and
 * bind stores the same reference as both rootView and stubView.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class ItemActionUnknowStubLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View stubView;

  public ItemActionUnknowStubLayoutBinding(@NonNull View rootView, @NonNull View stubView) {
    this.rootView = rootView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionUnknowStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionUnknowStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_action_unknow_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionUnknowStubLayoutBinding bind(@NonNull View rootView) {
    // Nothing after this dereferences the root, so this check is the only point where a null root
    // fails; the message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View stubView = rootView;

    return new ItemActionUnknowStubLayoutBinding(rootView, stubView);
  }
}
