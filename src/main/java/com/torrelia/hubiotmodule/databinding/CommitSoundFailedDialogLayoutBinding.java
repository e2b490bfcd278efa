/*
 * Binds the commit_sound_failed_dialog_layout tree and exposes its children as public fields: the
 * title, the subtitle, three tip text views, a TextView named line and a confirm button. inflate
 * creates the tree and delegates to bind. bind looks up all seven children before constructing
 * anything, so a returned instance never holds a missing view. The fields are final, and setting
 * text or click handling is left to whoever holds the binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class CommitSoundFailedDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmKnowBtn;

  /**
   * line is declared as TextView, so the element with this ID must be a TextView or a subclass. If
   * it is some other View type, the assignment in bind throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView tips1;

  @NonNull
  public final AppCompatTextView tips2;

  @NonNull
  public final AppCompatTextView tips3;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes all seven views by position. tips1, tips2 and tips3 share a type, so passing them in the
   * wrong order still compiles.
   */
  public CommitSoundFailedDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmKnowBtn, @NonNull TextView line,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView tips1,
      @NonNull AppCompatTextView tips2, @NonNull AppCompatTextView tips3,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.confirmKnowBtn = confirmKnowBtn;
    this.line = line;
    this.subtitle = subtitle;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitSoundFailedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitSoundFailedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take its layout params from it. The false flag
    // defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.commit_sound_failed_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitSoundFailedDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_know_btn;
      AppCompatButton confirmKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmKnowBtn == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The three tip views are checked in numeric order, so with tips2 and tips3 both missing the
      // message reports only tips2.
      id = R.id.tips1;
      AppCompatTextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      AppCompatTextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      AppCompatTextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommitSoundFailedDialogLayoutBinding((ConstraintLayout) rootView, confirmKnowBtn,
          line, subtitle, tips1, tips2, tips3, title);
    }
    // This is reached only through a break, with id holding the ID of the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
