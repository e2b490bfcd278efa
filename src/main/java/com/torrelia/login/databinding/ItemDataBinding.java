/*
 * Binds the item_data layout, a RelativeLayout holding three TextViews with the ids data, sortKey
 * and zone, into a holder with never-null final fields. inflate creates the views and always
 * finishes in bind, which looks the three ids up in order and fails on the first one missing.
 * Callers fill the text fields and use getRoot as the item's view.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class ItemDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView sortKey;

  @NonNull
  public final TextView zone;

  public ItemDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView data,
      @NonNull TextView sortKey, @NonNull TextView zone) {
    this.rootView = rootView;
    this.data = data;
    this.sortKey = sortKey;
    this.zone = zone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflate(inflater, parent, false) gives the row layout params from parent without
    // adding it. Passing true adds it through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.sortKey;
      TextView sortKey = ViewBindings.findChildViewById(rootView, id);
      if (sortKey == null) {
        break missingId;
      }

      id = R.id.zone;
      TextView zone = ViewBindings.findChildViewById(rootView, id);
      if (zone == null) {
        break missingId;
      }

      // Building the holder casts the root, so a root that is not a RelativeLayout throws
      // ClassCastException even though all three children exist.
      return new ItemDataBinding((RelativeLayout) rootView, data, sortKey, zone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
