/*
 * Binds a ConstraintLayout root holding a LinearLayout container, an AppCompatTextView and an
 * AppCompatImageView. Views are reached through bind, which resolves each child id in turn and
 * throws NullPointerException naming the first missing one. inflate creates the layout and routes
 * its root through bind, so both paths give the same checks.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ItemCommonSelectorLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemModelLayout;

  @NonNull
  public final AppCompatTextView modelNameSingleTv;

  @NonNull
  public final AppCompatImageView modelStatusIconIv;

  public ItemCommonSelectorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemModelLayout, @NonNull AppCompatTextView modelNameSingleTv,
      @NonNull AppCompatImageView modelStatusIconIv) {
    this.rootView = rootView;
    this.itemModelLayout = itemModelLayout;
    this.modelNameSingleTv = modelNameSingleTv;
    this.modelStatusIconIv = modelStatusIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build the root's layout params. The root joins the parent
    // solely through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSelectorLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // itemModelLayout is looked up among descendants like the other two, so it must be a child of
    // the root, not the root itself. Each view found must also be of the declared type, or the
    // assignment fails with ClassCastException.
    missingId: {
      id = R.id.item_model_layout;
      LinearLayout itemModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemModelLayout == null) {
        break missingId;
      }

      id = R.id.model_name_single_tv;
      AppCompatTextView modelNameSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (modelNameSingleTv == null) {
        break missingId;
      }

      id = R.id.model_status_icon_iv;
      AppCompatImageView modelStatusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (modelStatusIconIv == null) {
        break missingId;
      }

      // Reached only when all three children exist. The binding then holds direct references, so
      // later field access does no further lookups.
      return new ItemCommonSelectorLayoutBinding((ConstraintLayout) rootView, itemModelLayout,
          modelNameSingleTv, modelStatusIconIv);
    }
    // Runs only after a break, when id holds the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
