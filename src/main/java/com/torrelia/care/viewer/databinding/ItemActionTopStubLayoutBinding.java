/*
 * Wraps item_action_top_stub_layout, which has no bound children: bind stores the layout root
 * twice, as rootView and as stubView, so both fields name one view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class ItemActionTopStubLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View stubView;

  public ItemActionTopStubLayoutBinding(@NonNull View rootView, @NonNull View stubView) {
    this.rootView = rootView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind gets the layout root and not the
    // parent; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_action_top_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding bind(@NonNull View rootView) {
    // A null root would otherwise be stored without error, since nothing below uses it; this turns
    // it into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View stubView = rootView;

    return new ItemActionTopStubLayoutBinding(rootView, stubView);
  }
}
