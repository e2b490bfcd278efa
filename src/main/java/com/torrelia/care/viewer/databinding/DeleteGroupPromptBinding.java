/*
 * Gives typed access to the views of the delete_group_prompt layout. Both inflate overloads end in
 * bind, which looks up five required children of the root by id in a fixed order and either
 * returns a binding holding all of them or throws; the object keeps only these final references.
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

public final class DeleteGroupPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deleteGroup;

  @NonNull
  public final TextView deleteGroupCancel;

  /**
   * Held as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Stores the given references as is; the NonNull marks are not checked at run time, so calling
   * this directly skips the lookups bind does.
   */
  public DeleteGroupPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView deleteGroup, @NonNull TextView deleteGroupCancel, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.deleteGroup = deleteGroup;
    this.deleteGroupCancel = deleteGroupCancel;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteGroupPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot false the inflater returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.delete_group_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteGroupPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_group;
      TextView deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.delete_group_cancel;
      TextView deleteGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroupCancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DeleteGroupPromptBinding((ConstraintLayout) rootView, content, deleteGroup,
          deleteGroupCancel, line, title);
    }
    // Turns the int id that caused the break into its resource name for the message; for example,
    // if content is found but delete_group is not, id still holds delete_group's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
