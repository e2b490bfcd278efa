/*
 * Maps one inflated item layout onto fields for its ConstraintLayout root, a TextView and an
 * ImageView. A caller obtains an instance from inflate, which builds the view tree and then
 * delegates to bind, or from bind directly on an existing view. bind fails fast with a
 * NullPointerException naming the first child it cannot find.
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

public final class ItemChooseCallAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView selectorIv;

  public ItemChooseCallAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull ImageView selectorIv) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.selectorIv = selectorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCallAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCallAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with a parent but false, the row gets
    // layout params sized for that parent yet stays detached.
    View root = inflater.inflate(R.layout.item_choose_call_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCallAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: any missing child jumps past the return to the error
    // path below with id still set.
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.selectorIv;
      ImageView selectorIv = ViewBindings.findChildViewById(rootView, id);
      if (selectorIv == null) {
        break missingId;
      }

      // The casts in each lookup are unchecked generics, so a child whose type differs from the
      // field's type fails with ClassCastException.
      return new ItemChooseCallAccountBinding((ConstraintLayout) rootView, accountName, selectorIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
