/*
 * Wraps an inflated row layout in typed references to its ConstraintLayout root, an ImageView and
 * a TextView. The two inflate overloads funnel into bind, which resolves the children by id and
 * throws rather than return a partly filled holder. The fields are final and set once in the
 * constructor.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemCallAccountBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBtn;

  @NonNull
  public final TextView btnName;

  public ItemCallAccountBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBtn, @NonNull TextView btnName) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.btnName = btnName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAccountBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAccountBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, and attachToParent only triggers the explicit
    // addView afterwards, so the returned root is in parent only when true was passed.
    View root = inflater.inflate(R.layout.item_call_account_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAccountBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, arrowBtn before btnName; when both are absent, only arrowBtn is
    // reported.
    missingId: {
      id = R.id.arrowBtn;
      ImageView arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.btnName;
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      return new ItemCallAccountBtnBinding((ConstraintLayout) rootView, arrowBtn, btnName);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which
    // makes a mismatched layout easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
