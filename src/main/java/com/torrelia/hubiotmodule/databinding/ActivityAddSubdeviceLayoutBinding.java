/*
 * Binds the add-subdevice screen's layout: inflate builds the view tree from the layout, and bind
 * finds the next button and the sub-device list inside it and stores them with the root in a
 * holder of final fields. getRoot hands back the top view for use as the screen's content. If
 * either child is absent, bind throws instead of returning a partly filled holder.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ActivityAddSubdeviceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView subDeviceList;

  public ActivityAddSubdeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextButton, @NonNull RecyclerView subDeviceList) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.subDeviceList = subDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSubdeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSubdeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // happens below through addView, so attachToParent set to true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.activity_add_subdevice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSubdeviceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups search the descendants of rootView and run in this order, so the list is not
      // searched once the button is missing.
      id = R.id.next_btn;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sub_device_list;
      RecyclerView subDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceList == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of any other class
      // throws ClassCastException here.
      return new ActivityAddSubdeviceLayoutBinding((ConstraintLayout) rootView, nextButton,
          subDeviceList);
    }
    // id still holds the id of the lookup that failed, so the message names the first missing
    // child, e.g. next_btn when the button is absent, even if the list is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
