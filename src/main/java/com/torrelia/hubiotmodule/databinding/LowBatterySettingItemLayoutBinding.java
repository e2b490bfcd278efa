/*
 * Binds R.layout.low_battery_setting_item_layout. inflate builds the tree and hands the root to
 * bind. bind resolves a Group, a content View, item and title labels, a divider and a selection
 * image, and returns a binding only when all six exist.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class LowBatterySettingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility also sets it on every view the Group
   * references, which lets callers show or hide those views as a unit.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Typed as a plain View, so the binding does not depend on which widget class content_layout
   * uses in the XML.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final View divider;

  /**
   * Bound from R.id.select_img. Like every field here, it is non-null once bind returns, so
   * callers need no null check.
   */
  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView titleText;

  public LowBatterySettingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull View contentLayout, @NonNull TextView itemText,
      @NonNull View divider, @NonNull ImageView selectImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.itemText = itemText;
    this.divider = divider;
    this.selectImage = selectImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowBatterySettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowBatterySettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.low_battery_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowBatterySettingItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // R.id.line1 also names the divider in LandSelectSubDeviceDialogLayoutBinding. The lookup is
      // scoped to this rootView, so the same id in another layout does not interfere.
      id = R.id.line1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new LowBatterySettingItemLayoutBinding((ConstraintLayout) rootView, contentGroup,
          contentLayout, itemText, divider, selectImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
