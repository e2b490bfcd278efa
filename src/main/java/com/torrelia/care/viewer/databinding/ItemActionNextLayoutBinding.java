/*
 * Binds item_action_next_layout, a row with a left section, a next icon, and a text block holding
 * title, subtitle and tips views. inflate creates the tree, and bind resolves six descendants by
 * id, failing with the name of the first one missing. The container field is not looked up; it is
 * the root itself, so rootView and container always refer to the same object when built through
 * bind. The holder's fields never change after construction.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemActionNextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final AppCompatImageView nextIcon;

  /**
   * Same object as rootView; bind sets it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout textLayout;

  public ItemActionNextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leftLayout, @NonNull AppCompatImageView nextIcon,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView subTitleText,
      @NonNull AppCompatTextView tipsText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.nextIcon = nextIcon;
    this.container = container;
    this.subTitleText = subTitleText;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately means the returned root is the layout's
    // own root, which bind needs; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_action_next_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionNextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null; id is assigned before each lookup,
    // so it names the missing view when the block is left.
    missingId: {
      id = R.id.ian_left_cl;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ian_next_iv;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // The root is reused without a lookup, so it has no missing-id case; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first two lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ian_sub_title_tv;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.ian_tips_tv;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.ian_title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ian_txt_cl;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new ItemActionNextLayoutBinding((ConstraintLayout) rootView, leftLayout, nextIcon,
          container, subTitleText, tipsText, titleText, textLayout);
    }
    // Example: with ian_left_cl and ian_next_iv present but ian_sub_title_tv absent, the break
    // leaves id at R.id.ian_sub_title_tv, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
