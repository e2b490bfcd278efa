/*
 * Wraps the dialog_check_version layout so callers reach its title, message, two buttons, a linear
 * container and two plain views through typed fields instead of repeated lookups. Callers either
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree they
 * already have. bind resolves every child by id and runs the constructor only after all of them
 * are found. A binding holds these references and nothing else, so it stays usable for as long as
 * the tree it was bound to.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogCheckVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogNeutral;

  @NonNull
  public final Button dialogPositive;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTitle;

  public DialogCheckVersionBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogNeutral,
      @NonNull Button dialogPositive, @NonNull LinearLayout linear, @NonNull TextView message,
      @NonNull TextView title, @NonNull View viewLine, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.dialogNeutral = dialogNeutral;
    this.dialogPositive = dialogPositive;
    this.linear = linear;
    this.message = message;
    this.title = title;
    this.viewLine = viewLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-supplied layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off even when a parent is given, so inflate returns this layout's own root
    // rather than the parent, which is what bind must receive; attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_check_version, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckVersionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Checks run in the order listed, so when several children are missing the exception names the
    // first one, dialog_neutral before dialog_positive and so on.
    missingId: {
      id = R.id.dialog_neutral;
      Button dialogNeutral = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutral == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      Button dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a RelativeLayout fails here
      // with ClassCastException even when every child was found.
      return new DialogCheckVersionBinding((RelativeLayout) rootView, dialogNeutral,
          dialogPositive, linear, message, title, viewLine, viewTitle);
    }
    // Turns the id of the first missing child into its full resource name for the message, so the
    // error names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
