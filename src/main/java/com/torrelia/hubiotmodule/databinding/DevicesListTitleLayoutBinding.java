/*
 * Binds the devices list title layout, whose only tracked child is one image view. inflate builds
 * R.layout.devices_list_title_layout and passes its root to bind, which also serves callers that
 * already hold the view tree. The root is cast to ConstraintLayout, and a missing
 * R.id.relayout_opt throws a NullPointerException that names it.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DevicesListTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.relayout_opt. A view of another type under that id fails with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatImageView relayoutOpt;

  public DevicesListTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView relayoutOpt) {
    this.rootView = rootView;
    this.relayoutOpt = relayoutOpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps bind working on the layout's own
    // root, since inflating with attach set to true returns the parent.
    View root = inflater.inflate(R.layout.devices_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesListTitleLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.relayout_opt;
      AppCompatImageView relayoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (relayoutOpt == null) {
        break missingId;
      }

      // The root cast runs only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type.
      return new DevicesListTitleLayoutBinding((ConstraintLayout) rootView, relayoutOpt);
    }
    // With a single lookup, id here is always R.id.relayout_opt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
