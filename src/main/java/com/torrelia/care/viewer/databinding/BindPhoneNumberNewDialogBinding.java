/*
 * Binds the ConstraintLayout root of bind_phone_number_new_dialog and its five child views: four
 * TextViews and one plain View. inflate builds the tree and calls bind. bind resolves the ids in
 * order and returns the binding only if every view exists; otherwise it throws with the missing
 * id's name.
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

public final class BindPhoneNumberNewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toBinding;

  public BindPhoneNumberNewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull View line,
      @NonNull TextView title, @NonNull TextView toBinding) {
    // Stored as given with no checks.
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.line = line;
    this.title = title;
    this.toBinding = toBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneNumberNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneNumberNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.bind_phone_number_new_dialog, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneNumberNewDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id holding that view's id, skipping the return.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      // There is no cast beyond View here, so this lookup fails only when the id is absent from
      // the tree.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_binding;
      TextView toBinding = ViewBindings.findChildViewById(rootView, id);
      if (toBinding == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new BindPhoneNumberNewDialogBinding((ConstraintLayout) rootView, cancel, content, line,
          title, toBinding);
    }
    // Readable name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
