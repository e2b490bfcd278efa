/*
 * Wraps dialog_comfirm, a LinearLayout holding four TextViews for title, content and the left and
 * right buttons. inflate creates the tree and passes it to bind, which resolves each TextView by
 * id and throws if any is absent. Field names drop the tv_ prefix and _ComfirmDialog suffix of the
 * ids, so a renamed id in the layout must be matched by the R.id reference in bind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogComfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView title;

  public DialogComfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comfirm, parent, false);
    // attachToParent true with a null parent throws at addView, so callers who attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComfirmBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Content is checked first and title last, so with both missing the error names
    // tv_content_ComfirmDialog.
    missingId: {
      id = R.id.tv_content_ComfirmDialog;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_leftButton_ComfirmDialog;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.tv_rightButton_ComfirmDialog;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_title_ComfirmDialog;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is unchecked and fails with ClassCastException
      // otherwise.
      return new DialogComfirmBinding((LinearLayout) rootView, content, leftButton, rightButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
