/*
 * Gives typed access to the three WheelView children of the select_time layout, found under the
 * ids wv_month, wv_day and wv_houre. Inflating a new tree and binding an existing one both pass
 * through bind. bind confirms that all three wheels exist before it builds the object. How the
 * wheels relate to one another is left to the caller.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.TimeSeletView.widget.WheelView;

public final class SelectTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView monthWheel;

  public SelectTimeBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView dayWheel,
      @NonNull WheelView hourWheel, @NonNull WheelView monthWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.monthWheel = monthWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps the returned view equal to
    // the layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.wv_day;
      WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      // The id keeps its spelling wv_houre; renaming it in the layout without updating this lookup
      // makes bind throw for the hourWheel field.
      id = R.id.wv_houre;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      return new SelectTimeBinding((ConstraintLayout) rootView, dayWheel, hourWheel, monthWheel);
    }
    // Runs only after a break, with id set to the wheel that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
