/*
 * Binds the doorbell_video_title_layout resource. It has the same five ids and view types as
 * DoorbellTitleLayoutBinding, but it inflates its own layout and is a separate type, so one
 * binding cannot be used in place of the other. Inflation builds the tree, and bind checks each id
 * in order and throws on the first one that is absent.
 */
package com.torrelia.hubiotmodule.databinding;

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

import com.torrelia.hubiotmodule.R;

public final class DoorbellVideoTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backBtn;

  @NonNull
  public final View rightBtn;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleContent;

  /**
   * The fields are final and set only here; bind passes them in after its null checks.
   */
  public DoorbellVideoTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backBtn, @NonNull View rightBtn, @NonNull ImageView rightImg,
      @NonNull TextView rightText, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.rightText = rightText;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellVideoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellVideoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root stays detached unless attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.doorbell_video_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellVideoTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break to the throw below it names the view
    // that was not found.
    missingId: {
      id = R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      View rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DoorbellVideoTitleLayoutBinding((ConstraintLayout) rootView, backBtn, rightBtn,
          rightImg, rightText, titleContent);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
