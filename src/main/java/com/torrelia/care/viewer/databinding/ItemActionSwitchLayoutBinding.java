/*
 * Binds item_action_switch_layout, a row with a SwitchCompat beside a text block holding a title
 * and subtitle. bind first casts the root into container, then resolves the four ias_ children in
 * order. If one is missing, it leaves the block and throws with that child's resource name. When
 * built through bind, container and rootView are the same object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemActionSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout textLayout;

  public ItemActionSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView subTitleText,
      @NonNull SwitchCompat switchView, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout textLayout) {
    // Only stores references. Nothing here checks that container equals rootView; bind guarantees
    // that, but direct callers of this public constructor need not.
    this.rootView = rootView;
    this.container = container;
    this.subTitleText = subTitleText;
    this.switchView = switchView;
    this.titleText = titleText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root rather than the parent; attaching
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_action_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child id is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ias_sub_title_tv;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.ias_switch;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.ias_title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ias_txt_cl;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new ItemActionSwitchLayoutBinding((ConstraintLayout) rootView, container, subTitleText,
          switchView, titleText, textLayout);
    }
    // Example: if only ias_switch is absent, the subtitle lookup succeeds, id becomes
    // R.id.ias_switch, the break fires, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
