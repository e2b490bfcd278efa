/*
 * Binds select_use_item_layout, which has an AppCompatEditText, an ImageButton, a RelativeLayout
 * and an image and text view under a ConstraintLayout root. The inflate overloads produce the root
 * and pass it to bind. bind looks up the five children by id, in field order, and stores them in a
 * binding whose fields never change. A child that cannot be found stops the search and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SelectUseItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText customInputNameEt;

  /**
   * Looked up by the id imageButtonClose, whose camel-case spelling differs from the snake-case
   * ids used for the other views.
   */
  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView useItemImgIv;

  @NonNull
  public final AppCompatTextView useNameTv;

  public SelectUseItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText customInputNameEt, @NonNull ImageButton imageButtonClose,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView useItemImgIv,
      @NonNull AppCompatTextView useNameTv) {
    this.rootView = rootView;
    this.customInputNameEt = customInputNameEt;
    this.imageButtonClose = imageButtonClose;
    this.itemLayout = itemLayout;
    this.useItemImgIv = useItemImgIv;
    this.useNameTv = useNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is equivalent to inflate(inflater, null, false). The root is left unattached, with no
   * container layout params.
   */
  @NonNull
  public static SelectUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the inflated root is added to it
   * with addView.
   */
  @NonNull
  public static SelectUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_use_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUseItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_input_name_et;
      AppCompatEditText customInputNameEt = ViewBindings.findChildViewById(rootView, id);
      if (customInputNameEt == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.use_item_img_iv;
      AppCompatImageView useItemImgIv = ViewBindings.findChildViewById(rootView, id);
      if (useItemImgIv == null) {
        break missingId;
      }

      id = R.id.use_name_tv;
      AppCompatTextView useNameTv = ViewBindings.findChildViewById(rootView, id);
      if (useNameTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new SelectUseItemLayoutBinding((ConstraintLayout) rootView, customInputNameEt,
          imageButtonClose, itemLayout, useItemImgIv, useNameTv);
    }
    // id here is always the id whose lookup returned null, because the only way out of the block
    // without returning is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
