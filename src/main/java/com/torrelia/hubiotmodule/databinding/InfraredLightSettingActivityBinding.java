/*
 * Binds the infrared_light_setting_activity layout resource to typed fields: three RelativeLayout
 * rows and three check boxes for auto, keep open and keep close. Callers inflate through either
 * inflate method or bind an existing tree. bind resolves all six ids and returns only a fully
 * populated binding; otherwise it throws NullPointerException for the first missing id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class InfraredLightSettingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three check boxes are separate fields, and nothing in this class keeps their checked
   * states mutually exclusive.
   */
  @NonNull
  public final CheckBox autoCheckBox;

  /**
   * The row containers are typed RelativeLayout, so the layout must declare them with that class
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout autoLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final CheckBox keepCloseCheckBox;

  @NonNull
  public final CheckBox keepOpenCheckBox;

  @NonNull
  public final RelativeLayout openLayout;

  /**
   * Argument order must match the call in bind. The three CheckBox parameters share a type, so a
   * swap would compile and bind the wrong boxes.
   */
  public InfraredLightSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox autoCheckBox, @NonNull RelativeLayout autoLayout,
      @NonNull RelativeLayout closeLayout, @NonNull CheckBox keepCloseCheckBox,
      @NonNull CheckBox keepOpenCheckBox, @NonNull RelativeLayout openLayout) {
    this.rootView = rootView;
    this.autoCheckBox = autoCheckBox;
    this.autoLayout = autoLayout;
    this.closeLayout = closeLayout;
    this.keepCloseCheckBox = keepCloseCheckBox;
    this.keepOpenCheckBox = keepOpenCheckBox;
    this.openLayout = openLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent by delegating with null and false.
   */
  @NonNull
  public static InfraredLightSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfraredLightSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infrared_light_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up auto_check, auto_layout, close_layout, keep_close_check, keep_open_check and
   * open_layout in that order, and the id of the first one not found is the one reported.
   */
  @NonNull
  public static InfraredLightSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.auto_check;
      CheckBox autoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckBox == null) {
        break missingId;
      }

      id = R.id.auto_layout;
      RelativeLayout autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.keep_close_check;
      CheckBox keepCloseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (keepCloseCheckBox == null) {
        break missingId;
      }

      id = R.id.keep_open_check;
      CheckBox keepOpenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (keepOpenCheckBox == null) {
        break missingId;
      }

      id = R.id.open_layout;
      RelativeLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      return new InfraredLightSettingActivityBinding((ConstraintLayout) rootView, autoCheckBox,
          autoLayout, closeLayout, keepCloseCheckBox, keepOpenCheckBox, openLayout);
    }
    // Builds the message from the resource name of the failed id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
