/*
 * Wraps the ai_alarm_service_item layout in typed fields: a row with a name, a description, a
 * SwitchCompat and a line view. inflate builds one row and passes its root to bind. bind checks
 * the five children in order and throws, naming the first missing one, so a returned instance
 * always has every view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AiAlarmServiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by a child lookup from the root, so it is a separate view from rootView, typed as plain
   * View.
   */
  @NonNull
  public final View itemRoot;

  @NonNull
  public final View line;

  /**
   * Only exposed here; the binding sets no listener and no checked state on it.
   */
  @NonNull
  public final SwitchCompat openSwitch;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final TextView serviceName;

  public AiAlarmServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemRoot,
      @NonNull View line, @NonNull SwitchCompat openSwitch, @NonNull TextView serviceDesc,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.line = line;
    this.openSwitch = openSwitch;
    this.serviceDesc = serviceDesc;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAlarmServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAlarmServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params even though attaching is
    // deferred. This suits a container that adds the row itself, in which case attachToParent
    // should stay false.
    View root = inflater.inflate(R.layout.ai_alarm_service_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAlarmServiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order is itemRoot, line, openSwitch, serviceDesc, serviceName. If serviceDesc is
      // absent, three lookups succeed and id is left at serviceDesc.
      id = R.id.itemRoot;
      View itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.openSwitch;
      // The generic result is assigned to SwitchCompat, so a view of another type with this id
      // raises ClassCastException here instead of returning null.
      SwitchCompat openSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.serviceDesc;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new AiAlarmServiceItemBinding((ConstraintLayout) rootView, itemRoot, line, openSwitch,
          serviceDesc, serviceName);
    }
    // Builds the message from the id left by the failed check, giving its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
