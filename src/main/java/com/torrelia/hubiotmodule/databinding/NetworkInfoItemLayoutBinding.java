/*
 * Binds the network_info_item_layout row by inflating it or accepting an inflated root, then
 * finding two TextViews and two plain Views under a ConstraintLayout root and keeping them in
 * final fields. inflate always ends in bind, which resolves every child before the constructor
 * runs, so no instance exists with a field left unset.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NetworkInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView endText;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility and click
   * listeners, without a cast.
   */
  @NonNull
  public final View itemLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View line;

  public NetworkInfoItemLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView endText, @NonNull View itemLayout, @NonNull TextView itemTitle,
      @NonNull View line) {
    this.rootView = rootView;
    this.endText = endText;
    this.itemLayout = itemLayout;
    this.itemTitle = itemTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked, so layout parameters still come from
    // parent; attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.network_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInfoItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // IDs do not all match the field names: endText keeps a camelCase ID and itemTitle is found
      // under item_title_tv, so renaming either in the layout means changing the matching lookup
      // here.
      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new NetworkInfoItemLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          endText, itemLayout, itemTitle, line);
    }
    // Reached only through a break; getResourceName turns the saved integer into a
    // package:type/entry name, so the message names the exact view, for example the entry for line
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
