/*
 * Wraps dialog_delete_layout, a ConstraintLayout with three AppCompatTextViews for a title and
 * cancel and confirm texts. inflate builds the tree and passes it to bind; bind requires all three
 * children and throws naming the first one it cannot find. The binding only stores references, so
 * text and listeners are set by the caller on these fields after binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogDeleteLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogDeleteCancelTv;

  @NonNull
  public final AppCompatTextView dialogDeleteConfirmTv;

  @NonNull
  public final AppCompatTextView dialogDeleteTitleTv;

  public DialogDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogDeleteCancelTv,
      @NonNull AppCompatTextView dialogDeleteConfirmTv,
      @NonNull AppCompatTextView dialogDeleteTitleTv) {
    this.rootView = rootView;
    this.dialogDeleteCancelTv = dialogDeleteCancelTv;
    this.dialogDeleteConfirmTv = dialogDeleteConfirmTv;
    this.dialogDeleteTitleTv = dialogDeleteTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_layout, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it directly, and
    // the view is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Order is cancel, confirm, title, so a layout missing all three reports
    // dialog_delete_cancel_tv.
    missingId: {
      id = R.id.dialog_delete_cancel_tv;
      AppCompatTextView dialogDeleteCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_delete_confirm_tv;
      AppCompatTextView dialogDeleteConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_delete_title_tv;
      AppCompatTextView dialogDeleteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is unchecked.
      return new DialogDeleteLayoutBinding((ConstraintLayout) rootView, dialogDeleteCancelTv,
          dialogDeleteConfirmTv, dialogDeleteTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
