/*
 * Binds the error_correction_layout resource, exposing its two AppCompatTextView children,
 * cancel_btn and none_of_this_is_true, on a ConstraintLayout root. bind checks the two ids in that
 * order and throws a NullPointerException naming the first missing one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ErrorCorrectionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView noneOfThisIsTrue;

  public ErrorCorrectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView noneOfThisIsTrue) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.noneOfThisIsTrue = noneOfThisIsTrue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCorrectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCorrectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached, with the parent giving layout params; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.error_correction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCorrectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, where id still holds the id that
    // failed.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Reached only if cancel_btn was found, so a tree missing both views reports cancel_btn.
      id = R.id.none_of_this_is_true;
      AppCompatTextView noneOfThisIsTrue = ViewBindings.findChildViewById(rootView, id);
      if (noneOfThisIsTrue == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new ErrorCorrectionLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          noneOfThisIsTrue);
    }
    // Resolves id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
