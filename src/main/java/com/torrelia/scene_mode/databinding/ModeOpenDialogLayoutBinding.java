/*
 * Binds mode_open_dialog_layout and exposes twenty child views plus the root. They include three
 * groups named home, away and removal, each pairing a View with a selection ImageView, along with
 * several labels, three plain images, four line views and a Button. bind checks every required id
 * in a fixed order and builds the instance only when all of them are present. Otherwise it throws
 * with the name of the first missing one. The root is exposed twice, once as rootView and once as
 * modeOpenDialogId.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.scene_mode.R;

public final class ModeOpenDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView awaySelect;

  @NonNull
  public final View awayView;

  /**
   * Unlike the cancel_btn in the iot dialog, this one must be a Button. A view of another class
   * under that id fails the assignment in bind.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView editModeTv;

  @NonNull
  public final ImageView homeSelect;

  @NonNull
  public final View homeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView iotCloseTv;

  @NonNull
  public final TextView iotCloseTv2;

  @NonNull
  public final TextView iotName;

  @NonNull
  public final TextView iotOpenTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * This is the same object as rootView. bind takes it from the root cast rather than from a child
   * lookup, so it is never null once an instance exists.
   */
  @NonNull
  public final ConstraintLayout modeOpenDialogId;

  @NonNull
  public final ImageView removalSelect;

  @NonNull
  public final View removalView;

  public ModeOpenDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awaySelect, @NonNull View awayView, @NonNull Button cancelBtn,
      @NonNull TextView editModeTv, @NonNull ImageView homeSelect, @NonNull View homeView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView iotCloseTv, @NonNull TextView iotCloseTv2, @NonNull TextView iotName,
      @NonNull TextView iotOpenTv, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull ConstraintLayout modeOpenDialogId,
      @NonNull ImageView removalSelect, @NonNull View removalView) {
    this.rootView = rootView;
    this.awaySelect = awaySelect;
    this.awayView = awayView;
    this.cancelBtn = cancelBtn;
    this.editModeTv = editModeTv;
    this.homeSelect = homeSelect;
    this.homeView = homeView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.iotCloseTv = iotCloseTv;
    this.iotCloseTv2 = iotCloseTv2;
    this.iotName = iotName;
    this.iotOpenTv = iotOpenTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.modeOpenDialogId = modeOpenDialogId;
    this.removalSelect = removalSelect;
    this.removalView = removalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeOpenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent for its XML layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeOpenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind always receives the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mode_open_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeOpenDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is overwritten before each search so that, on a break, it names exactly the view that was
    // absent. If away_view and line4 were both missing, the exception would name away_view,
    // because the checks stop at the first null.
    missingId: {
      id = R.id.away_select;
      ImageView awaySelect = ViewBindings.findChildViewById(rootView, id);
      if (awaySelect == null) {
        break missingId;
      }

      id = R.id.away_view;
      View awayView = ViewBindings.findChildViewById(rootView, id);
      if (awayView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      // The result is assigned to Button, so a view of another class with this id raises
      // ClassCastException instead of the missing-view exception.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_mode_tv;
      TextView editModeTv = ViewBindings.findChildViewById(rootView, id);
      if (editModeTv == null) {
        break missingId;
      }

      id = R.id.home_select;
      ImageView homeSelect = ViewBindings.findChildViewById(rootView, id);
      if (homeSelect == null) {
        break missingId;
      }

      id = R.id.home_view;
      View homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iot_close_tv;
      TextView iotCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (iotCloseTv == null) {
        break missingId;
      }

      id = R.id.iot_close_tv2;
      TextView iotCloseTv2 = ViewBindings.findChildViewById(rootView, id);
      if (iotCloseTv2 == null) {
        break missingId;
      }

      id = R.id.iot_name;
      TextView iotName = ViewBindings.findChildViewById(rootView, id);
      if (iotName == null) {
        break missingId;
      }

      id = R.id.iot_open_tv;
      TextView iotOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (iotOpenTv == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The root itself supplies modeOpenDialogId, so no lookup is made for it. This cast runs
      // before removal_select is checked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even if later views are missing.
      ConstraintLayout modeOpenDialogId = (ConstraintLayout) rootView;

      id = R.id.removal_select;
      ImageView removalSelect = ViewBindings.findChildViewById(rootView, id);
      if (removalSelect == null) {
        break missingId;
      }

      id = R.id.removal_view;
      View removalView = ViewBindings.findChildViewById(rootView, id);
      if (removalView == null) {
        break missingId;
      }

      // The root is passed as both the first and the nineteenth argument, so rootView and
      // modeOpenDialogId refer to one object.
      return new ModeOpenDialogLayoutBinding((ConstraintLayout) rootView, awaySelect, awayView,
          cancelBtn, editModeTv, homeSelect, homeView, imageView, imageView2, imageView3,
          iotCloseTv, iotCloseTv2, iotName, iotOpenTv, line1, line2, line3, line4,
          modeOpenDialogId, removalSelect, removalView);
    }
    // Reached only by a break, after which id holds the failing lookup's id. getResourceName
    // converts that id to its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
