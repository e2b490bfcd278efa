/*
 * Wraps dialog_encryption_layout, a ConstraintLayout with title, content, left and right button
 * texts, a no-prompt image and text, and two plain View children. inflate builds the tree and
 * passes it to bind, which looks up all eight children by id in a fixed order and constructs the
 * binding only when every one is present. A missing child stops the lookup at once and the error
 * names that child; the rest are not checked. The instance keeps only these references, so it
 * stays valid as long as the tree does.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;

public final class DialogEncryptionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView noPromptIv;

  @NonNull
  public final TextView noPromptTv;

  @NonNull
  public final TextView rightBtn;

  public DialogEncryptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull TextView leftBtn, @NonNull View line, @NonNull ImageView noPromptIv,
      @NonNull TextView noPromptTv, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.leftBtn = leftBtn;
    this.line = line;
    this.noPromptIv = noPromptIv;
    this.noPromptTv = noPromptTv;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEncryptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEncryptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root, which bind needs; a given parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_encryption_layout, parent, false);
    if (attachToParent) {
      // Done only when attachToParent is true; a null parent then throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEncryptionLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Order is center_line, dialog_content, dialog_title, left_btn, line, noPromptIv, noPromptTv,
    // right_btn; the first absent id in that order is reported.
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
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noPromptIv;
      // A view under noPromptIv that is not an ImageView fails this typed assignment with
      // ClassCastException.
      ImageView noPromptIv = ViewBindings.findChildViewById(rootView, id);
      if (noPromptIv == null) {
        break missingId;
      }

      id = R.id.noPromptTv;
      TextView noPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (noPromptTv == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Unchecked cast: the root must be a ConstraintLayout, otherwise ClassCastException is
      // thrown after all eight lookups have succeeded.
      return new DialogEncryptionLayoutBinding((ConstraintLayout) rootView, centerLine,
          dialogContent, dialogTitle, leftBtn, line, noPromptIv, noPromptTv, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
