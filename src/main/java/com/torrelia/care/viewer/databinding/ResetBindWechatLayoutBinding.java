/*
 * Binds the reset-WeChat-binding screen to typed fields, covering a ConstraintLayout root and
 * seven required children. The children include a RoundedImageView from the roundedimageview
 * library. Callers inflate through inflate, which always ends in bind, or call bind on a root they
 * already have. bind looks up the children in order and returns an instance only when all are
 * present. The first missing id is reported by name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ResetBindWechatLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView oneDot;

  @NonNull
  public final ImageView resetBindWechatLink;

  @NonNull
  public final ImageView resetWechatCamIcon;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ImageView twoDot;

  /**
   * Typed as RoundedImageView, so the view with id user_photo in the layout must be that class or
   * a subclass of it.
   */
  @NonNull
  public final RoundedImageView userPhoto;

  @NonNull
  public final TextView wechatUserName;

  public ResetBindWechatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView oneDot, @NonNull ImageView resetBindWechatLink,
      @NonNull ImageView resetWechatCamIcon, @NonNull Button saveBtn, @NonNull ImageView twoDot,
      @NonNull RoundedImageView userPhoto, @NonNull TextView wechatUserName) {
    this.rootView = rootView;
    this.oneDot = oneDot;
    this.resetBindWechatLink = resetBindWechatLink;
    this.resetWechatCamIcon = resetWechatCamIcon;
    this.saveBtn = saveBtn;
    this.twoDot = twoDot;
    this.userPhoto = userPhoto;
    this.wechatUserName = wechatUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetBindWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, which leaves the root's layout_ attributes unused by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetBindWechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params; attaching is done separately by
    // addView, so a parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.reset_bind_wechat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetBindWechatLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups run one_dot, reset_bind_wechat_link, reset_wechat_cam_icon, save_btn, two_dot,
    // user_photo, wechat_user_name; the first null breaks out with id set to that view, so later
    // views are never searched.
    missingId: {
      id = R.id.one_dot;
      ImageView oneDot = ViewBindings.findChildViewById(rootView, id);
      if (oneDot == null) {
        break missingId;
      }

      id = R.id.reset_bind_wechat_link;
      ImageView resetBindWechatLink = ViewBindings.findChildViewById(rootView, id);
      if (resetBindWechatLink == null) {
        break missingId;
      }

      id = R.id.reset_wechat_cam_icon;
      ImageView resetWechatCamIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetWechatCamIcon == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.two_dot;
      ImageView twoDot = ViewBindings.findChildViewById(rootView, id);
      if (twoDot == null) {
        break missingId;
      }

      id = R.id.user_photo;
      // The generic result is cast on assignment, so a user_photo view of another class throws
      // ClassCastException here instead of reaching the missing-view error.
      RoundedImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.wechat_user_name;
      TextView wechatUserName = ViewBindings.findChildViewById(rootView, id);
      if (wechatUserName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; all seven children have
      // already been checked non-null at this point.
      return new ResetBindWechatLayoutBinding((ConstraintLayout) rootView, oneDot,
          resetBindWechatLink, resetWechatCamIcon, saveBtn, twoDot, userPhoto, wechatUserName);
    }
    // Turns the last id assigned before the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
