/*
 * Binds dialog_title_layout, whose whole tree is a single AppCompatTextView, so the root and the
 * textView field are the same object and there are no child lookups.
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

public final class DialogTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  public DialogTitleLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleLayoutBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, there is no id to search for, so the only failure checked is a
    // null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is anything other than an
    // AppCompatTextView; the same view is then passed as both constructor arguments.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new DialogTitleLayoutBinding((AppCompatTextView) rootView, textView);
  }
}
