/*
 * Binds the detection_type_item_layout row: an AppCompatTextView for the event type name and an
 * AppCompatImageView for the select state, under a ConstraintLayout root. inflate creates the row
 * and passes it to bind. bind checks both children before constructing the immutable holder, so a
 * missing child surfaces as a NullPointerException that names its resource.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DetectionTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView eventTypeName;

  @NonNull
  public final AppCompatImageView eventTypeSelect;

  /**
   * Stores the row's views without validation; bind is the path that guarantees both exist.
   */
  public DetectionTypeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView eventTypeName, @NonNull AppCompatImageView eventTypeSelect) {
    this.rootView = rootView;
    this.eventTypeName = eventTypeName;
    this.eventTypeSelect = eventTypeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the row's layout attributes are resolved against it. Attaching is
    // still left to the addView branch.
    View root = inflater.inflate(R.layout.detection_type_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionTypeItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The name is checked first. If the root holds only event_type_select, the exception names
      // event_type_name.
      id = R.id.event_type_name;
      AppCompatTextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeName == null) {
        break missingId;
      }

      id = R.id.event_type_select;
      AppCompatImageView eventTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeSelect == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new DetectionTypeItemLayoutBinding((ConstraintLayout) rootView, eventTypeName,
          eventTypeSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
