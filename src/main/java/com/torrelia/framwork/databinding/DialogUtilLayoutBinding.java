/*
 * Binds the views of the dialog_util_layout dialog: a title, a content text, left and right
 * buttons and two divider views inside a ConstraintLayout root. Both inflate overloads end in
 * bind, and callers can also pass an existing root straight to bind. bind looks up every child by
 * id and throws if any is absent, so a returned binding always holds non-null views that never
 * change.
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

public final class DialogUtilLayoutBinding implements ViewBinding {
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

  public DialogUtilLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull TextView leftButton,
      @NonNull View line, @NonNull TextView rightButton) {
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
  public static DialogUtilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's XML layout parameters
    // against, and the new view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters, and attaching is done
    // separately below. So parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_util_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtilLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view that
    // was not found. The fixed order center_line, dialog_content, dialog_title, left_btn, line,
    // right_btn decides which one is reported when several are absent.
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

      return new DialogUtilLayoutBinding((ConstraintLayout) rootView, centerLine, dialogContent,
          dialogTitle, leftButton, line, rightButton);
    }
    // For example, if only left_btn is missing, id still holds R.id.left_btn and the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
