/*
 * Gives typed, non-null access to the four required views of the dialog_space_not_enough layout.
 * inflate creates the view tree and passes its root to bind. bind looks up confirm,
 * dialog_content, dialog_title and line in that order and builds the object only when all are
 * present. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DialogSpaceNotEnoughBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so any widget class under R.id.line passes the lookup.
   */
  @NonNull
  public final View line;

  public DialogSpaceNotEnoughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull View line) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpaceNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpaceNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view. Attaching happens only in the branch below, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_space_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpaceNotEnoughBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogSpaceNotEnoughBinding((ConstraintLayout) rootView, confirm, dialogContent,
          dialogTitle, line);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    // For example, R.id.dialog_title yields a name ending in id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
