/*
 * Wraps the cloud_title_layout title bar in typed final fields: back and right buttons, a
 * right-side text and group, a title text and two images. CloudBuyLayoutBinding builds one of
 * these from its included title_layout view by calling bind, so any child missing here also stops
 * that outer binding. Both inflate forms end in bind, which checks seven ids in a fixed order and
 * throws on the first absent one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CloudTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final View rightBtn;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
   * references. Toggling this one shows or hides those referenced views together.
   */
  @NonNull
  public final Group rightBtnGroup;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ImageView titleIv;

  public CloudTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backBtn,
      @NonNull ImageView ivServer, @NonNull View rightBtn, @NonNull Group rightBtnGroup,
      @NonNull TextView rightText, @NonNull TextView titleContent, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivServer = ivServer;
    this.rightBtn = rightBtn;
    this.rightBtnGroup = rightBtnGroup;
    this.rightText = rightText;
    this.titleContent = titleContent;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. This form is not the route CloudBuyLayoutBinding
    // uses; that class calls bind on a view that already exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params. attachToParent true with a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.cloud_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before every search, so when a break leaves the block it names the first
    // missing view. For example, if right_btn_group is absent, right_text, title_content and
    // title_iv are never searched.
    missingId: {
      id = R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.right_btn;
      View rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_btn_group;
      Group rightBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnGroup == null) {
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

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. When called from
      // CloudBuyLayoutBinding, this is the view found under title_layout.
      return new CloudTitleLayoutBinding((ConstraintLayout) rootView, backBtn, ivServer, rightBtn,
          rightBtnGroup, rightText, titleContent, titleIv);
    }
    // Turns the leftover numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
