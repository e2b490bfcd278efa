/*
 * Binds the common_selector_mode_layout tree: a RecyclerView plus a cancel TextView and its
 * RelativeLayout container. inflate builds the tree and delegates to bind. bind finds the three
 * children in order and wraps them with the ConstraintLayout root. Giving the RecyclerView an
 * adapter is left to whoever holds the binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class CommonSelectorModeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout cancelLayout;

  /**
   * The field is named modelRecyclerView but is looked up by the ID model_rv. Renaming the XML ID
   * therefore means changing bind, not this field.
   */
  @NonNull
  public final RecyclerView modelRecyclerView;

  public CommonSelectorModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout cancelLayout,
      @NonNull RecyclerView modelRecyclerView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelLayout = cancelLayout;
    this.modelRecyclerView = modelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectorModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView branch and yields a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectorModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_selector_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectorModeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // cancel_btn is searched first, so a layout lacking every child reports cancel_btn.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.model_rv;
      RecyclerView modelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelRecyclerView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point, so every field of the new instance is non-null.
      return new CommonSelectorModeLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          cancelLayout, modelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
