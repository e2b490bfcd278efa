/*
 * Binds protection_list_layout, which exposes no child views. bind therefore only checks the root
 * for null and casts it to ConstraintLayout.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrelia.scene_mode.R;

public final class ProtectionListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProtectionListLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.protection_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectionListLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. This explicit check and the cast below
    // are the only ways bind can fail, and the message names only the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProtectionListLayoutBinding((ConstraintLayout) rootView);
  }
}
