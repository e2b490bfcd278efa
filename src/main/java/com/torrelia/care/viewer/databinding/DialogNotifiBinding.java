/*
 * Holds direct references into the dialog_notifi layout: a RelativeLayout root with a positive
 * Button, an avatar ImageView and two TextViews, tip01 and tip02. Both inflate overloads build the
 * tree and then call bind, so every binding goes through the same lookups. bind checks the four
 * child ids in field order and constructs the binding only once every one is found.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogNotifiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogPositive;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tip01;

  @NonNull
  public final TextView tip02;

  public DialogNotifiBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogPositive,
      @NonNull ImageView ivAvatar, @NonNull TextView tip01, @NonNull TextView tip02) {
    this.rootView = rootView;
    this.dialogPositive = dialogPositive;
    this.ivAvatar = ivAvatar;
    this.tip01 = tip01;
    this.tip02 = tip02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; whoever adds it
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dialog_positive;
      Button dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tip01;
      TextView tip01 = ViewBindings.findChildViewById(rootView, id);
      if (tip01 == null) {
        break missingId;
      }

      id = R.id.tip02;
      TextView tip02 = ViewBindings.findChildViewById(rootView, id);
      if (tip02 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type ends in a
      // ClassCastException here instead of the missing-view message.
      return new DialogNotifiBinding((RelativeLayout) rootView, dialogPositive, ivAvatar, tip01,
          tip02);
    }
    // Example: if dialog_positive and iv_avatar are found but tip01 is not, id still holds the
    // tip01 id, and getResourceName turns it into a name of the form package:id/tip01 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
