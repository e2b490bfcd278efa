/*
 * Wraps item_action_bottom_stub_layout, whose root is the only bound view: inflate builds it, and
 * bind stores that same object as both rootView and stubView.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class ItemActionBottomStubLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View stubView;

  public ItemActionBottomStubLayoutBinding(@NonNull View rootView, @NonNull View stubView) {
    this.rootView = rootView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBottomStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBottomStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind always receives the layout
    // root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_bottom_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBottomStubLayoutBinding bind(@NonNull View rootView) {
    // Nothing below dereferences the root, so without this check a null root would be stored
    // silently instead of failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View stubView = rootView;

    return new ItemActionBottomStubLayoutBinding(rootView, stubView);
  }
}
