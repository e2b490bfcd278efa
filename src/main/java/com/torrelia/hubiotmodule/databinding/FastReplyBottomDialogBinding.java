/*
 * Gives typed access to the views of the fast_reply_bottom_dialog layout: a LinearLayout root
 * holding a title, three item TextViews and a cancel TextView. Both inflate overloads build the
 * view tree and pass its root to bind. bind can also be called on a tree inflated elsewhere. It
 * resolves every child by id and either returns a complete binding or throws, so no binding with a
 * missing view is ever created.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class FastReplyBottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView item1Tv;

  @NonNull
  public final TextView item2Tv;

  @NonNull
  public final TextView item3Tv;

  @NonNull
  public final TextView titleTv;

  public FastReplyBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView item1Tv, @NonNull TextView item2Tv, @NonNull TextView item3Tv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.item1Tv = item1Tv;
    this.item2Tv = item2Tv;
    this.item3Tv = item3Tv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastReplyBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastReplyBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is done by addView below, and parent must then be non-null or that
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.fast_reply_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastReplyBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view; if item2_tv is absent, cancel_tv and item1_tv are found and the error names item2_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.item1_tv;
      TextView item1Tv = ViewBindings.findChildViewById(rootView, id);
      if (item1Tv == null) {
        break missingId;
      }

      id = R.id.item2_tv;
      TextView item2Tv = ViewBindings.findChildViewById(rootView, id);
      if (item2Tv == null) {
        break missingId;
      }

      id = R.id.item3_tv;
      TextView item3Tv = ViewBindings.findChildViewById(rootView, id);
      if (item3Tv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view handed to bind is not a LinearLayout.
      return new FastReplyBottomDialogBinding((LinearLayout) rootView, cancelTv, item1Tv, item2Tv,
          item3Tv, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
