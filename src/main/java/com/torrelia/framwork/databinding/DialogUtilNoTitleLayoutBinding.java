/*
 * Holds typed references to the views of dialog_util_no_title_layout: a ConstraintLayout with
 * title and content texts, two buttons and two dividers. inflate creates the layout detached and
 * hands its root to bind. bind resolves each child once and either returns a binding with every
 * reference set or throws naming the absent id.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class DialogUtilNoTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final View line;

  @NonNull
  public final TextView rightButton;

  public DialogUtilNoTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull TextView leftButton, @NonNull View line, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.leftButton = leftButton;
    this.line = line;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUtilNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtilNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout
    // parameters. The explicit addView afterwards does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_util_no_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtilNoTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Although this layout's name marks it as having no title, the lookups still require a view
    // with id dialog_title. A layout without one makes bind throw rather than return a binding
    // with a null title.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view of any other type
      // fails with ClassCastException, but only after all six lookups have succeeded.
      return new DialogUtilNoTitleLayoutBinding((ConstraintLayout) rootView, centerLine,
          dialogContent, dialogTitle, leftButton, line, rightButton);
    }
    // Reached only by a break. The resource name of whichever id was being searched becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
