/*
 * Binds a doorbell setting row from doorbell_setting_item_layout to its two required children: a
 * view under doorbell_setting_item and the item_name text. bind looks up doorbell_setting_item
 * first and item_name second. It throws NullPointerException with the name of the first absent
 * one, and otherwise builds the object.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DoorbellSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.doorbell_setting_item passes the lookup.
   */
  @NonNull
  public final View doorbellSettingItem;

  @NonNull
  public final TextView itemName;

  public DoorbellSettingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View doorbellSettingItem, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.doorbellSettingItem = doorbellSettingItem;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the root is added to parent only in the branch below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.doorbell_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellSettingItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.doorbell_setting_item;
      View doorbellSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (doorbellSettingItem == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; even with both children found,
      // a different root type throws ClassCastException.
      return new DoorbellSettingItemLayoutBinding((ConstraintLayout) rootView, doorbellSettingItem,
          itemName);
    }
    // If both ids are absent, only doorbell_setting_item is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
