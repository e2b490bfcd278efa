/*
 * Gives typed access to the toast_view_actionsheet layout: a LinearLayout root containing a
 * ScrollView, another LinearLayout and two TextViews. A binding comes from inflate, which creates
 * the tree and may attach it to a parent, or from bind, which wraps an existing tree. Every path
 * goes through bind, so a binding never exists with a field left null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ToastViewActionsheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutContent;

  @NonNull
  public final ScrollView sLayoutContent;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  public ToastViewActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutContent, @NonNull ScrollView sLayoutContent,
      @NonNull TextView txtCancel, @NonNull TextView txtTitle) {
    // Fields are final and set once; the binding keeps no other state and does not follow later
    // changes to the view tree.
    this.rootView = rootView;
    this.llayoutContent = llayoutContent;
    this.sLayoutContent = sLayoutContent;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so bind always receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.toast_view_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewActionsheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null ends the block with id still holding that view's
    // ID, which the code after the block reports.
    missingId: {
      id = R.id.lLayout_content;
      LinearLayout llayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (llayoutContent == null) {
        break missingId;
      }

      id = R.id.sLayout_content;
      ScrollView sLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (sLayoutContent == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ToastViewActionsheetBinding((LinearLayout) rootView, llayoutContent, sLayoutContent,
          txtCancel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
