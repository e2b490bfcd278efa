/*
 * Wraps dialog_choose_device, exposing its title text, close image, device RecyclerView and a
 * plain divider view as typed fields. inflate builds the tree and delegates to bind; bind looks up
 * each child by id and constructs the binding only when all four are present, otherwise it throws.
 * Fields are bound by id, not by name, so closeButton comes from closeBtn and deviceList from
 * deviceRv; renaming an id in the layout means changing the matching R.id reference here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogChooseDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseDeviceTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final View oneLine;

  public DialogChooseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseDeviceTitle, @NonNull ImageView closeButton,
      @NonNull RecyclerView deviceList, @NonNull View oneLine) {
    this.rootView = rootView;
    this.chooseDeviceTitle = chooseDeviceTitle;
    this.closeButton = closeButton;
    this.deviceList = deviceList;
    this.oneLine = oneLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-supplied layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so inflate returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.dialog_choose_device, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDeviceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookup order is title, close, list, divider, and the first missing one is the one reported.
    missingId: {
      id = R.id.chooseDeviceTitle;
      TextView chooseDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeviceTitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deviceRv;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.oneLine;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogChooseDeviceBinding((ConstraintLayout) rootView, chooseDeviceTitle,
          closeButton, deviceList, oneLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
