/*
 * Binds a group card from R.layout.group_device_list_layout: four included device tiles, a name
 * text, a rounded image container, two line views, a bottom area and a move-select image. Each
 * tile is bound through GroupListItemLayoutBinding.bind, so this binding holds four of those, and
 * its own bind depends on that method for the tiles' inner views. inflate builds the card and
 * passes it to bind. The lookups run in a fixed order, and the first absent id aborts the whole
 * bind, so no partly filled binding is ever returned.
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
import com.torrelia.framwork.view.RoundRectLayout;

public final class GroupDeviceListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The tile bound from the view with id added_group_image1. Its inner views are reached through
   * this nested binding. image2 to image4 follow the same pattern with added_group_image2 to
   * added_group_image4.
   */
  @NonNull
  public final GroupListItemLayoutBinding image1;

  @NonNull
  public final GroupListItemLayoutBinding image2;

  @NonNull
  public final GroupListItemLayoutBinding image3;

  @NonNull
  public final GroupListItemLayoutBinding image4;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView groupName;

  /**
   * A RoundRectLayout from com.torrelia.framwork.view. The view at image_layout must be of that
   * class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundRectLayout imageLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView moveSelect;

  public GroupDeviceListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupListItemLayoutBinding image1, @NonNull GroupListItemLayoutBinding image2,
      @NonNull GroupListItemLayoutBinding image3, @NonNull GroupListItemLayoutBinding image4,
      @NonNull View bottomLayout, @NonNull TextView groupName,
      @NonNull RoundRectLayout imageLayout, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView moveSelect) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.bottomLayout = bottomLayout;
    this.groupName = groupName;
    this.imageLayout = imageLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.moveSelect = moveSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is added to parent only by addView below, so a null parent with attachToParent set
    // to true throws NullPointerException.
    View root = inflater.inflate(R.layout.group_device_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDeviceListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.added_group_image1;
      // The tile's root is looked up as a plain View because only its presence is checked here.
      // Its class and its children are checked by the nested bind.
      View image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a missing inner id, such as
      // device_state_iv, without passing through this method's missingId path. It also requires
      // the tile's root to be a ConstraintLayout.
      GroupListItemLayoutBinding binding_image1 = GroupListItemLayoutBinding.bind(image1);

      id = R.id.added_group_image2;
      View image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }
      GroupListItemLayoutBinding binding_image2 = GroupListItemLayoutBinding.bind(image2);

      id = R.id.added_group_image3;
      View image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }
      GroupListItemLayoutBinding binding_image3 = GroupListItemLayoutBinding.bind(image3);

      id = R.id.added_group_image4;
      View image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }
      GroupListItemLayoutBinding binding_image4 = GroupListItemLayoutBinding.bind(image4);

      // Lookups on the card's own children start only after all four tiles are bound. A missing
      // tile child is therefore reported before any missing card child.
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RoundRectLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.move_select;
      ImageView moveSelect = ViewBindings.findChildViewById(rootView, id);
      if (moveSelect == null) {
        break missingId;
      }

      // The card's root must be a ConstraintLayout for this cast to succeed.
      return new GroupDeviceListLayoutBinding((ConstraintLayout) rootView, binding_image1,
          binding_image2, binding_image3, binding_image4, bottomLayout, groupName, imageLayout,
          line1, line2, moveSelect);
    }
    // id holds the last id assigned before the break. For example, with all four tiles found and
    // group_name absent, it names group_name, not bottom_layout, which was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
