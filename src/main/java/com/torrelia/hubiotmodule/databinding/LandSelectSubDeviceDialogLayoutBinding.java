/*
 * Binds R.layout.land_select_sub_device_dialog_layout. inflate builds the tree; bind resolves the
 * cancel and OK buttons, a divider, a RecyclerView and a title label; the constructor stores them
 * with the ConstraintLayout root. If any of the five views is missing, bind throws instead of
 * returning, so a returned binding never has a null field.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class LandSelectSubDeviceDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Bound from R.id.line1 and typed as a plain View, so only generic View operations such as
   * visibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * This class assigns no adapter to the list; whoever uses the binding must attach one.
   */
  @NonNull
  public final RecyclerView subDeviceList;

  @NonNull
  public final AppCompatTextView titleText;

  public LandSelectSubDeviceDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull View divider,
      @NonNull AppCompatButton okButton, @NonNull RecyclerView subDeviceList,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.okButton = okButton;
    this.subDeviceList = subDeviceList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandSelectSubDeviceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandSelectSubDeviceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. addView attaches the root when asked,
    // so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.land_select_sub_device_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandSelectSubDeviceDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked in the order cancel_btn, line1, ok_btn, sub_device_list, title_tv. If two views
      // are missing, the message names the one that comes first in that order.
      id = R.id.cancel_btn;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.line1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.sub_device_list;
      RecyclerView subDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LandSelectSubDeviceDialogLayoutBinding((ConstraintLayout) rootView, cancelButton,
          divider, okButton, subDeviceList, titleText);
    }
    // getResourceName renders the id as package:type/entry, so a missing title_tv is reported by
    // its full resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
