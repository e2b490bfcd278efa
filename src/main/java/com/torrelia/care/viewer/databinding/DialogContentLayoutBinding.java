/*
 * Wraps dialog_content_layout, whose root is itself an AppCompatTextView with no children to look
 * up. bind casts the given view once and stores it in both rootView and dialogContentLayoutText,
 * so the two fields always refer to the same object and text set through either shows in
 * getRoot().
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class DialogContentLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView dialogContentLayoutText;

  public DialogContentLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView dialogContentLayoutText) {
    this.rootView = rootView;
    this.dialogContentLayoutText = dialogContentLayoutText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the returned view is the text view itself, which bind casts directly.
    View root = inflater.inflate(R.layout.dialog_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming rootView; with no id lookups, this is the
    // only missing-view failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    AppCompatTextView dialogContentLayoutText = (AppCompatTextView) rootView;

    return new DialogContentLayoutBinding((AppCompatTextView) rootView, dialogContentLayoutText);
  }
}
