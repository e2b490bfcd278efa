/*
 * Gives typed access to the views of an item_custom_period row: a delete image, two text views,
 * and the ConstraintLayout root, which also serves as timeItem. Both inflate methods finish in
 * bind, which resolves every child by id before building the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * item_custom_period.xml
 */
public final class ItemCustomPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ConstraintLayout timeItem;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvWeek;

  public ItemCustomPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull ConstraintLayout timeItem, @NonNull TextView tvHours,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.timeItem = timeItem;
    this.tvHours = tvHours;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater take layout params from it, while false defers
    // attaching until the check below.
    View root = inflater.inflate(R.layout.item_custom_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPeriodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Children are checked in the order deleteBtn, timeDurationTv, weekFlagTv, and the first one
    // not found decides the message. For example, if only weekFlagTv is absent, id still holds
    // R.id.weekFlagTv when the block is left.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Like rootView, timeItem is the root cast to ConstraintLayout, so both fields refer to one
      // view.
      ConstraintLayout timeItem = (ConstraintLayout) rootView;

      // The field names differ from the layout ids: tvHours is bound to timeDurationTv, and tvWeek
      // below to weekFlagTv.
      id = R.id.timeDurationTv;
      TextView tvHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.weekFlagTv;
      TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemCustomPeriodBinding((ConstraintLayout) rootView, deleteBtn, timeItem, tvHours,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
