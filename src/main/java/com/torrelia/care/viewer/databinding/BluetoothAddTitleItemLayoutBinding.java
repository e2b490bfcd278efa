/*
 * Binds a layout whose root is itself the title text view, so rootView and titleTv always hold the
 * same object and bind needs no child lookups.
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

public final class BluetoothAddTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  public BluetoothAddTitleItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothAddTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothAddTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the root; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.bluetooth_add_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothAddTitleItemLayoutBinding bind(@NonNull View rootView) {
    // A null view is rejected up front with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a root that is not an AppCompatTextView fails here with
    // ClassCastException.
    AppCompatTextView titleTv = (AppCompatTextView) rootView;

    return new BluetoothAddTitleItemLayoutBinding((AppCompatTextView) rootView, titleTv);
  }
}
