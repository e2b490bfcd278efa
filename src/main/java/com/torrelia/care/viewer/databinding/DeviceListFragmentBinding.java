/*
 * Gives typed access to the four required children of the device_list_fragment layout: a
 * RecyclerView, two text views and a linear layout. inflate always creates the root without
 * attaching it and then calls bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws, naming the first absent id. The fields are final, so the object
 * only holds these references.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView determine;

  @NonNull
  public final RecyclerView recyclerView;

  public DeviceListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView cancel, @NonNull TextView determine,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancel = cancel;
    this.determine = determine;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that bind always receives this layout's root, because
    // letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.device_list_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order here decides which id is reported. If both cancel and recycler_view are missing,
    // cancel's name appears because its break comes first.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.determine;
      TextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException, before any binding is returned, if the
      // layout's root is not a ConstraintLayout.
      return new DeviceListFragmentBinding((ConstraintLayout) rootView, btnLayout, cancel, determine,
          recyclerView);
    }
    // id still holds the failed lookup, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
