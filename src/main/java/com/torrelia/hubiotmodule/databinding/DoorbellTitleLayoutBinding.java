/*
 * Binds the views of the doorbell_title_layout resource to final, typed fields, so callers reach
 * back_btn, right_btn, right_img, right_text and title_content without their own lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child in turn and throws at the first one it does not find; otherwise it returns a binding whose
 * fields never change. DoorbellVideoActivityBinding calls bind on an included copy of this layout.
 */
package com.torrelia.hubiotmodule.databinding;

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

import com.torrelia.hubiotmodule.R;

public final class DoorbellTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backBtn;

  @NonNull
  public final View rightBtn;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleContent;

  public DoorbellTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backBtn,
      @NonNull View rightBtn, @NonNull ImageView rightImg, @NonNull TextView rightText,
      @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.rightText = rightText;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached, so the attach below happens only when asked.
    View root = inflater.inflate(R.layout.doorbell_title_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the one shared throw below. id is set
    // before each lookup, so at the throw it still names the view that was not found.
    missingId: {
      id = R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      View rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new DoorbellTitleLayoutBinding((ConstraintLayout) rootView, backBtn, rightBtn,
          rightImg, rightText, titleContent);
    }
    // getResourceName turns the numeric id into its full package:id/name form. For example, a tree
    // with no title_content child gets a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
