/*
 * References the two children of R.layout.gateway_iot_message_layout: a LinearLayout shown when
 * there are no messages and a RecyclerView for the message list. inflate creates the layout and
 * passes it to bind. bind checks not_message_layout first and recycler_view second, and throws
 * NullPointerException naming whichever is missing first.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class GatewayIotMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to not_message_layout. This binding only exposes the view, so switching between it and
   * the list is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout notMessageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public GatewayIotMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout notMessageLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.notMessageLayout = notMessageLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayIotMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayIotMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.gateway_iot_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayIotMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.not_message_layout;
      LinearLayout notMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (notMessageLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root must still be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new GatewayIotMessageLayoutBinding((ConstraintLayout) rootView, notMessageLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
