/*
 * Gives typed access to the ConstraintLayout root, two text views, a divider view and a confirm
 * text view of the event_alarm_open_dialog layout. inflate creates the tree and passes it to bind.
 * bind checks the four children in order and builds the instance only when all of them are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class EventAlarmOpenDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmOpenContent;

  @NonNull
  public final TextView alarmOpenTitle;

  /**
   * Kept as a plain View, so only its presence is checked, never its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView understand;

  public EventAlarmOpenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmOpenContent, @NonNull TextView alarmOpenTitle, @NonNull View line,
      @NonNull TextView understand) {
    this.rootView = rootView;
    this.alarmOpenContent = alarmOpenContent;
    this.alarmOpenTitle = alarmOpenTitle;
    this.line = line;
    this.understand = understand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAlarmOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventAlarmOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout parameters only; the root
    // is added by hand afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.event_alarm_open_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventAlarmOpenDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that ID. For example, a layout lacking
    // line and understand reports line, because it is checked first.
    missingId: {
      id = R.id.alarm_open_content;
      TextView alarmOpenContent = ViewBindings.findChildViewById(rootView, id);
      if (alarmOpenContent == null) {
        break missingId;
      }

      id = R.id.alarm_open_title;
      TextView alarmOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmOpenTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.understand;
      TextView understand = ViewBindings.findChildViewById(rootView, id);
      if (understand == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement; otherwise ClassCastException is
      // thrown.
      return new EventAlarmOpenDialogBinding((ConstraintLayout) rootView, alarmOpenContent,
          alarmOpenTitle, line, understand);
    }
    // The integer ID is mapped to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
