/*
 * Binds the item_ai_album_setting_layout row: three text views, two images and two inner
 * ConstraintLayouts under a ConstraintLayout root. inflate creates the tree and forwards it to
 * bind. bind checks seven child ids in a fixed order and builds the binding only when all of them
 * are found. The root cast sits inside the lookup block, after the first four lookups, so which
 * exception a wrong tree raises depends on which check it reaches first.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemAiAlbumSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView lockImage;

  /**
   * When bind builds the object, this is the root view itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments map to fields by position, with rootLayout sixth. Several parameters share a type
   * (three TextViews, three ConstraintLayouts, two images), so swapping two of them still compiles
   * but binds the wrong views.
   */
  public ItemAiAlbumSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull ConstraintLayout iconLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView lockImage,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tagTv,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.iconLayout = iconLayout;
    this.iconImage = iconImage;
    this.lockImage = lockImage;
    this.rootLayout = rootLayout;
    this.tagTv = tagTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView. When false,
   * parent only supplies layout parameters for the root.
   */
  @NonNull
  public static ItemAiAlbumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_album_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break jumps to the throw with id naming the first
    // child not found.
    missingId: {
      id = R.id.item_als_desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.item_als_icon_cl;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.item_als_icon_iv;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_als_lock_iv;
      AppCompatImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      // If one of the four earlier ids is missing, a NullPointerException is thrown before the
      // root type is ever checked. A root that is not a ConstraintLayout fails here with
      // ClassCastException, and only once those four views were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // findChildViewById is generic, so a view of another type at this id fails this assignment
      // with ClassCastException instead of yielding null.
      id = R.id.item_als_tag_iv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.item_als_title_cl;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.item_als_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemAiAlbumSettingLayoutBinding((ConstraintLayout) rootView, descTv, iconLayout,
          iconImage, lockImage, rootLayout, tagTv, titleLayout, titleTv);
    }
    // Example: with only item_als_title_cl absent, the five lookups before it succeed and the
    // message names package:id/item_als_title_cl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
