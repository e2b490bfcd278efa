/*
 * Binds select_sub_device_dialog_layout: a ConstraintLayout root with two AppCompatButtons, a
 * divider view, a RecyclerView and a title text. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the children by id in a fixed order and returns a binding
 * only when all of them are found. The binding attaches no adapter, listener or text, so callers
 * set these on the exposed fields.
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

public final class SelectSubDeviceDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * Holds the view with id line1. It is typed as View, so the widget type of that view is not
   * checked.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final RecyclerView subDeviceList;

  @NonNull
  public final AppCompatTextView titleTv;

  public SelectSubDeviceDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull View firstLine, @NonNull AppCompatButton okBtn,
      @NonNull RecyclerView subDeviceList, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.firstLine = firstLine;
    this.okBtn = okBtn;
    this.subDeviceList = subDeviceList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSubDeviceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false while
   * still passing parent gives the root parent-based layout params without adding it, and addView
   * then attaches it when asked.
   */
  @NonNull
  public static SelectSubDeviceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_sub_device_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSubDeviceDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.line1;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.sub_device_list;
      RecyclerView subDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SelectSubDeviceDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          firstLine, okBtn, subDeviceList, titleTv);
    }
    // Resources.getResourceName turns the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
