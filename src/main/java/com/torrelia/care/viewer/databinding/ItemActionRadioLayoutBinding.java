/*
 * Binds item_action_radio_layout, a row with a CheckBox beside a text block with title and
 * subtitle views. bind looks up each required child by id and stores them with the root in a
 * holder whose fields never change. It throws a NullPointerException naming the first id not
 * found. The container field is the root itself. The text views use the same ian_ ids that
 * ItemActionNextLayoutBinding looks up, so both layouts must declare those ids.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemActionRadioLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Alias of rootView, taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout textLayout;

  public ItemActionRadioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView subTitleText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout textLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the layout root is returned for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_action_radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionRadioLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Checks run in this order: check box, subtitle, title, text layout. id always holds the last
    // id tried, which is the missing one when break runs.
    missingId: {
      id = R.id.ia_radio_checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Not looked up; a root of another type fails with ClassCastException once the check box has
      // been found, before the text views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ian_sub_title_tv;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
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

      return new ItemActionRadioLayoutBinding((ConstraintLayout) rootView, checkBox, container,
          subTitleText, titleText, textLayout);
    }
    // For instance, a layout lacking ia_radio_checkbox fails at the very first step and reports
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
