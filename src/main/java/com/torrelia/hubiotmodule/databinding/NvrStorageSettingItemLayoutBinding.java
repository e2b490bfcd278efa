/*
 * Binds nvr_storage_setting_item_layout, a ConstraintLayout row with a CheckBox, a mode label and
 * a tips label. It has the same shape as the storage device item binding and shares its select_box
 * ID, but adds storage_mode and storage_mode_tips; bind resolves all three before the constructor
 * runs, so every field is set.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NvrStorageSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final AppCompatTextView storageMode;

  @NonNull
  public final AppCompatTextView storageModeTips;

  public NvrStorageSettingItemLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull CheckBox selectBox, @NonNull AppCompatTextView storageMode,
      @NonNull AppCompatTextView storageModeTips) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.storageMode = storageMode;
    this.storageModeTips = storageModeTips;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrStorageSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrStorageSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nvr_storage_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrStorageSettingItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order is select_box, storage_mode, storage_mode_tips; a row missing only storage_mode_tips
    // gets through two lookups and the exception names that third ID.
    missingId: {
      id = R.id.select_box;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.storage_mode;
      AppCompatTextView storageMode = ViewBindings.findChildViewById(rootView, id);
      if (storageMode == null) {
        break missingId;
      }

      id = R.id.storage_mode_tips;
      AppCompatTextView storageModeTips = ViewBindings.findChildViewById(rootView, id);
      if (storageModeTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException after all
      // lookups have passed.
      return new NvrStorageSettingItemLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          selectBox, storageMode, storageModeTips);
    }
    // getResourceName renders the integer ID as package:type/entry, so the message is readable
    // without looking up raw numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
