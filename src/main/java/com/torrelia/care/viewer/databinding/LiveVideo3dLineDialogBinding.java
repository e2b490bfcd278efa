/*
 * Binds the live_video_3d_line_dialog layout: a ConstraintLayout root, a plain View for
 * bottom_root, an ImageView and five TextViews. inflate builds the tree and calls bind. bind looks
 * up the seven children by id one at a time and either constructs the binding or throws naming the
 * first missing id.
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

public final class LiveVideo3dLineDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomRoot;

  /**
   * Both close fields are declared TextView. If the layout element under this id were another
   * type, the assignment of the lookup result in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView closeIv;

  @NonNull
  public final TextView leftCloseIv;

  @NonNull
  public final TextView threeDContent;

  @NonNull
  public final TextView threeDDesc;

  @NonNull
  public final ImageView threeDIcon;

  @NonNull
  public final TextView title;

  /**
   * Arguments must come in exactly this order; the five TextViews could be swapped without a
   * compile error and would then be bound to the wrong fields.
   */
  public LiveVideo3dLineDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomRoot, @NonNull TextView closeIv, @NonNull TextView leftCloseIv,
      @NonNull TextView threeDContent, @NonNull TextView threeDDesc,
      @NonNull ImageView threeDIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.closeIv = closeIv;
    this.leftCloseIv = leftCloseIv;
    this.threeDContent = threeDContent;
    this.threeDDesc = threeDDesc;
    this.threeDIcon = threeDIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideo3dLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideo3dLineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root is attached once below
    // when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.live_video_3d_line_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideo3dLineDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      id = R.id.bottom_root;
      View bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.close_iv;
      TextView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.left_close_iv;
      TextView leftCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (leftCloseIv == null) {
        break missingId;
      }

      id = R.id.three_d_content;
      TextView threeDContent = ViewBindings.findChildViewById(rootView, id);
      if (threeDContent == null) {
        break missingId;
      }

      id = R.id.three_d_desc;
      TextView threeDDesc = ViewBindings.findChildViewById(rootView, id);
      if (threeDDesc == null) {
        break missingId;
      }

      id = R.id.three_d_icon;
      ImageView threeDIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeDIcon == null) {
        break missingId;
      }

      // title is checked last; if it alone is missing, six lookups succeed and are discarded
      // before the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException.
      return new LiveVideo3dLineDialogBinding((ConstraintLayout) rootView, bottomRoot, closeIv,
          leftCloseIv, threeDContent, threeDDesc, threeDIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
