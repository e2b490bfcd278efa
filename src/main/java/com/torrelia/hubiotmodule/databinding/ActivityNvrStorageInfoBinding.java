/*
 * Gives typed access to the activity_nvr_storage_info views. These are three rows for in-use,
 * residual-capacity and total size, each a RelativeLayout with an AppCompatTextView, plus the
 * formatting_btn TextView and line1 and line2. The inflate overloads inflate the layout and pass
 * its root to bind. bind checks the nine children by id in a fixed order and throws on the first
 * one missing, so every field of a constructed instance is non-null.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ActivityNvrStorageInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Some fields are named differently from their ids; for example, alreadyInUseText comes from
   * already_in_use_tv and formattingButton from formatting_btn, so renaming an id in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final RelativeLayout alreadyInUseLayout;

  @NonNull
  public final AppCompatTextView alreadyInUseText;

  @NonNull
  public final TextView formattingButton;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RelativeLayout residualCapacityLayout;

  @NonNull
  public final AppCompatTextView residualCapacityText;

  @NonNull
  public final RelativeLayout totalSizeLayout;

  @NonNull
  public final AppCompatTextView totalSizeText;

  public ActivityNvrStorageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alreadyInUseLayout, @NonNull AppCompatTextView alreadyInUseText,
      @NonNull TextView formattingButton, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull RelativeLayout residualCapacityLayout,
      @NonNull AppCompatTextView residualCapacityText, @NonNull RelativeLayout totalSizeLayout,
      @NonNull AppCompatTextView totalSizeText) {
    this.rootView = rootView;
    this.alreadyInUseLayout = alreadyInUseLayout;
    this.alreadyInUseText = alreadyInUseText;
    this.formattingButton = formattingButton;
    this.line1 = line1;
    this.line2 = line2;
    this.residualCapacityLayout = residualCapacityLayout;
    this.residualCapacityText = residualCapacityText;
    this.totalSizeLayout = totalSizeLayout;
    this.totalSizeText = totalSizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrStorageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the layout root; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nvr_storage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrStorageInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order decides the message: if both line1 and total_size_tv are missing, line1 is
    // checked first and is the one reported.
    missingId: {
      id = R.id.already_in_use_layout;
      RelativeLayout alreadyInUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInUseLayout == null) {
        break missingId;
      }

      id = R.id.already_in_use_tv;
      AppCompatTextView alreadyInUseText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInUseText == null) {
        break missingId;
      }

      id = R.id.formatting_btn;
      TextView formattingButton = ViewBindings.findChildViewById(rootView, id);
      if (formattingButton == null) {
        break missingId;
      }

      // line1 and line2 are bound as TextView, so any TextView subclass under these ids is
      // accepted.
      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.residual_capacity_layout;
      RelativeLayout residualCapacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (residualCapacityLayout == null) {
        break missingId;
      }

      id = R.id.residual_capacity_tv;
      AppCompatTextView residualCapacityText = ViewBindings.findChildViewById(rootView, id);
      if (residualCapacityText == null) {
        break missingId;
      }

      id = R.id.total_size_layout;
      RelativeLayout totalSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeLayout == null) {
        break missingId;
      }

      id = R.id.total_size_tv;
      AppCompatTextView totalSizeText = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityNvrStorageInfoBinding((ConstraintLayout) rootView, alreadyInUseLayout,
          alreadyInUseText, formattingButton, line1, line2, residualCapacityLayout,
          residualCapacityText, totalSizeLayout, totalSizeText);
    }
    // id still holds the lookup that failed when break left the block, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
