/*
 * Binds the six child views of dialog_open_notification_layout to final fields next to the
 * ConstraintLayout root: two ImageViews (closeBtn, openNotificationIv) and four TextViews
 * (jumpBtn, noJumpBtn, the description and the title). inflate creates the view tree from the
 * layout and passes it straight to bind. bind may also be called on a tree inflated elsewhere, as
 * long as that tree holds all six ids. The fields are set once in the constructor, so a binding
 * always points at the views of the single tree it was built from.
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

public final class DialogOpenNotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView jumpBtn;

  @NonNull
  public final TextView noJumpBtn;

  @NonNull
  public final TextView openNotificationDescTv;

  @NonNull
  public final ImageView openNotificationIv;

  @NonNull
  public final TextView openNotificationTitleTv;

  /**
   * Assigns the fields without checks; bind is the path that ensures the arguments are non-null
   * and come from one tree.
   */
  public DialogOpenNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView jumpBtn, @NonNull TextView noJumpBtn,
      @NonNull TextView openNotificationDescTv, @NonNull ImageView openNotificationIv,
      @NonNull TextView openNotificationTitleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.jumpBtn = jumpBtn;
    this.noJumpBtn = noJumpBtn;
    this.openNotificationDescTv = openNotificationDescTv;
    this.openNotificationIv = openNotificationIv;
    this.openNotificationTitleTv = openNotificationTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent only supplies layout params; attaching is done separately below, and
    // bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_open_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the
      // earliest one, closeBtn before jumpBtn and so on.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.jumpBtn;
      TextView jumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpBtn == null) {
        break missingId;
      }

      id = R.id.noJumpBtn;
      TextView noJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (noJumpBtn == null) {
        break missingId;
      }

      id = R.id.openNotificationDescTv;
      TextView openNotificationDescTv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationDescTv == null) {
        break missingId;
      }

      id = R.id.openNotificationIv;
      ImageView openNotificationIv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationIv == null) {
        break missingId;
      }

      id = R.id.openNotificationTitleTv;
      TextView openNotificationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTitleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new DialogOpenNotificationLayoutBinding((ConstraintLayout) rootView, closeBtn, jumpBtn,
          noJumpBtn, openNotificationDescTv, openNotificationIv, openNotificationTitleTv);
    }
    // getResourceName is called on the id left by the last lookup attempted, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
