/*
 * Binds the record time layout, which holds two ChooseStartEndTimeView children. inflate creates
 * the tree and passes its root to bind. bind fetches both children by id and throws an exception
 * that names the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.setting.record.ui.ChooseStartEndTimeView;

public final class ActivityRecordTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.chooseTimeView1.
   */
  @NonNull
  public final ChooseStartEndTimeView startTimeView;

  /**
   * Filled from R.id.chooseTimeView2.
   */
  @NonNull
  public final ChooseStartEndTimeView endTimeView;

  public ActivityRecordTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseStartEndTimeView startTimeView, @NonNull ChooseStartEndTimeView endTimeView) {
    this.rootView = rootView;
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; the addView call below does the attaching, so a
    // null parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTimeBinding bind(@NonNull View rootView) {
    int id;
    // chooseTimeView1 is checked first, so if both views are absent the message names
    // chooseTimeView1.
    missingId: {
      id = R.id.chooseTimeView1;
      ChooseStartEndTimeView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.chooseTimeView2;
      ChooseStartEndTimeView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityRecordTimeBinding((ConstraintLayout) rootView, startTimeView, endTimeView);
    }
    // Turns the failing id into its resource name so the exception message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
