/*
 * Binds the item_msg_date layout, a ConstraintLayout root with two text children, to a binding
 * object. The inflate overloads create the views and then call bind, which resolves both children
 * and throws if either one is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemMsgDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView eventCountTv;

  @NonNull
  public final TextView msgDateTv;

  /**
   * Both parameters are TextView, so swapping eventCountTv and msgDateTv still compiles but binds
   * each field to the other view.
   */
  public ItemMsgDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventCountTv,
      @NonNull TextView msgDateTv) {
    this.rootView = rootView;
    this.eventCountTv = eventCountTv;
    this.msgDateTv = msgDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so the method returns the item
    // root rather than the parent. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.eventCountTv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTv == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      return new ItemMsgDateBinding((ConstraintLayout) rootView, eventCountTv, msgDateTv);
    }
    // If eventCountTv is missing, msgDateTv is never looked up, and the message names
    // eventCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
