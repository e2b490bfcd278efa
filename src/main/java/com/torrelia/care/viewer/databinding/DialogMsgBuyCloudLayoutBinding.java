/*
 * Wraps the dialog_msg_buy_cloud_layout view tree: inflate builds the tree from the layout
 * resource and hands it to bind. bind finds the content text, the title text and goToBuyBtn below
 * the root and stores them, with the root ConstraintLayout, in final fields. Callers either
 * inflate a fresh tree or bind a root that was already inflated. Either way, a returned instance
 * always holds non-null references, because bind throws rather than return a partial binding.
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

public final class DialogMsgBuyCloudLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView goToBuyBtn;

  public DialogMsgBuyCloudLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull TextView goToBuyBtn) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.goToBuyBtn = goToBuyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgBuyCloudLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgBuyCloudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent without adding the view. Adding happens below, and only when asked, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_msg_buy_cloud_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgBuyCloudLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dialog_content;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no view carries the id.
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.goToBuyBtn;
      TextView goToBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToBuyBtn == null) {
        break missingId;
      }

      return new DialogMsgBuyCloudLayoutBinding((ConstraintLayout) rootView, dialogContent,
          dialogTitle, goToBuyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
