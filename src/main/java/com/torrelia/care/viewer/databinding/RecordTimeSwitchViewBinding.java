/*
 * Maps the record_time_switch_view layout to typed fields: a ConstraintLayout root with a
 * SwitchCompat and its label, and two parallel groups for start and end time. Each group has a
 * plain View root, a title, a value TextView and an arrow ImageView. The inflate methods create
 * the tree and pass it to bind. bind looks up all ten children and constructs the binding only if
 * none is missing. The fields are final and set once, so one binding stays tied to one inflated
 * tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class RecordTimeSwitchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView recordEndTime;

  @NonNull
  public final ImageView recordEndTimeArrow;

  /**
   * recordEndTimeRoot and recordStartTimeRoot are typed only as View, so any subclass behavior
   * needs a cast by the caller.
   */
  @NonNull
  public final View recordEndTimeRoot;

  @NonNull
  public final TextView recordEndTimeTitle;

  @NonNull
  public final TextView recordStartTime;

  @NonNull
  public final ImageView recordStartTimeArrow;

  @NonNull
  public final View recordStartTimeRoot;

  @NonNull
  public final TextView recordStartTimeTitle;

  @NonNull
  public final SwitchCompat recordTimeSwitch;

  @NonNull
  public final TextView recordTimeSwitchTv;

  public RecordTimeSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recordEndTime, @NonNull ImageView recordEndTimeArrow,
      @NonNull View recordEndTimeRoot, @NonNull TextView recordEndTimeTitle,
      @NonNull TextView recordStartTime, @NonNull ImageView recordStartTimeArrow,
      @NonNull View recordStartTimeRoot, @NonNull TextView recordStartTimeTitle,
      @NonNull SwitchCompat recordTimeSwitch, @NonNull TextView recordTimeSwitchTv) {
    // Assigns the references as given; no null check happens here, only in bind.
    this.rootView = rootView;
    this.recordEndTime = recordEndTime;
    this.recordEndTimeArrow = recordEndTimeArrow;
    this.recordEndTimeRoot = recordEndTimeRoot;
    this.recordEndTimeTitle = recordEndTimeTitle;
    this.recordStartTime = recordStartTime;
    this.recordStartTimeArrow = recordStartTimeArrow;
    this.recordStartTimeRoot = recordStartTimeRoot;
    this.recordStartTimeTitle = recordStartTimeTitle;
    this.recordTimeSwitch = recordTimeSwitch;
    this.recordTimeSwitchTv = recordTimeSwitchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument; it is the ancestor of every
    // field.
    return rootView;
  }

  @NonNull
  public static RecordTimeSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTimeSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so that it returns the inflated root itself.
    // Attaching here would make it return parent, and bind would run against the wrong view.
    View root = inflater.inflate(R.layout.record_time_switch_view, parent, false);
    // attachToParent true with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTimeSwitchViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id always holds the most recent lookup, so on a break it identifies the missing view. A
    // successful pass returns from inside the block and never reaches the throw.
    missingId: {
      // The check order follows the field names rather than the screen: all end-time views, then
      // all start-time views, then the switch. If both recordStartTime and recordTimeSwitch are
      // absent, the error names recordStartTime.
      id = R.id.recordEndTime;
      TextView recordEndTime = ViewBindings.findChildViewById(rootView, id);
      if (recordEndTime == null) {
        break missingId;
      }

      id = R.id.recordEndTimeArrow;
      ImageView recordEndTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (recordEndTimeArrow == null) {
        break missingId;
      }

      id = R.id.recordEndTimeRoot;
      View recordEndTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (recordEndTimeRoot == null) {
        break missingId;
      }

      id = R.id.recordEndTimeTitle;
      TextView recordEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.recordStartTime;
      TextView recordStartTime = ViewBindings.findChildViewById(rootView, id);
      if (recordStartTime == null) {
        break missingId;
      }

      id = R.id.recordStartTimeArrow;
      ImageView recordStartTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (recordStartTimeArrow == null) {
        break missingId;
      }

      id = R.id.recordStartTimeRoot;
      View recordStartTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (recordStartTimeRoot == null) {
        break missingId;
      }

      id = R.id.recordStartTimeTitle;
      TextView recordStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.recordTimeSwitch;
      // The generic lookup casts to SwitchCompat at assignment, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      SwitchCompat recordTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeSwitch == null) {
        break missingId;
      }

      id = R.id.recordTimeSwitchTv;
      TextView recordTimeSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeSwitchTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new RecordTimeSwitchViewBinding((ConstraintLayout) rootView, recordEndTime,
          recordEndTimeArrow, recordEndTimeRoot, recordEndTimeTitle, recordStartTime,
          recordStartTimeArrow, recordStartTimeRoot, recordStartTimeTitle, recordTimeSwitch,
          recordTimeSwitchTv);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. Only
    // the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
