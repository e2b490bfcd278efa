/*
 * Gives typed access to the four required children of the function_item_layout layout: two text
 * views and two image views. inflate builds the tree and hands its root to bind. bind finds each
 * child by ID in a set order, then builds the binding or throws naming the first ID it lacks.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class FunctionItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countdownTextview;

  @NonNull
  public final AppCompatImageView functionImg;

  @NonNull
  public final AppCompatTextView functionText;

  @NonNull
  public final AppCompatImageView icNewFunIv;

  public FunctionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countdownTextview, @NonNull AppCompatImageView functionImg,
      @NonNull AppCompatTextView functionText, @NonNull AppCompatImageView icNewFunIv) {
    this.rootView = rootView;
    this.countdownTextview = countdownTextview;
    this.functionImg = functionImg;
    this.functionText = functionText;
    this.icNewFunIv = icNewFunIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens separately so that bind receives
    // this layout's root rather than the parent. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.function_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here, leaving id set to the ID that was being looked up.
    missingId: {
      // Lookups run in this order: countdown_textview, function_img, function_text, ic_new_fun_iv.
      // If both of the last two are absent, only function_text is reported.
      id = R.id.countdown_textview;
      // A view that has this ID but is not an AppCompatTextView fails with ClassCastException
      // rather than the missing-view error.
      AppCompatTextView countdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextview == null) {
        break missingId;
      }

      id = R.id.function_img;
      AppCompatImageView functionImg = ViewBindings.findChildViewById(rootView, id);
      if (functionImg == null) {
        break missingId;
      }

      id = R.id.function_text;
      AppCompatTextView functionText = ViewBindings.findChildViewById(rootView, id);
      if (functionText == null) {
        break missingId;
      }

      id = R.id.ic_new_fun_iv;
      AppCompatImageView icNewFunIv = ViewBindings.findChildViewById(rootView, id);
      if (icNewFunIv == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FunctionItemLayoutBinding((ConstraintLayout) rootView, countdownTextview,
          functionImg, functionText, icNewFunIv);
    }
    // Yields the full package:id/entry name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
