/*
 * Wraps the title bar layout R.layout.gateway_iot_layout_title with references to its back area,
 * its more area and its title area. All three are typed as plain View, so any view class at those
 * ids is accepted. inflate builds the view and passes it to bind, which looks up the three
 * children in order and throws on the first one that is absent.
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

public final class GatewayIotLayoutTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backLayout;

  /**
   * Bound to the view with id gateway_device_list_more_layout.
   */
  @NonNull
  public final View moreLayout;

  @NonNull
  public final View titleLayout;

  public GatewayIotLayoutTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backLayout, @NonNull View moreLayout, @NonNull View titleLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.moreLayout = moreLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayIotLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayIotLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent set to true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.gateway_iot_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayIotLayoutTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_layout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.gateway_device_list_more_layout;
      View moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Only the root needs a concrete class. The three children are accepted as any View, so
      // their lookups fail only when the id is absent, never because of the view's class.
      return new GatewayIotLayoutTitleBinding((ConstraintLayout) rootView, backLayout, moreLayout,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
