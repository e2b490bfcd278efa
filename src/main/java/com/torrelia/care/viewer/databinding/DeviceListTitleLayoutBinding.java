/*
 * Binds the device_list_title_layout layout, whose root is a RelativeLayout, to one object with a
 * final field for each required child. inflate creates the root unattached, optionally adds it to
 * a parent, then passes it to bind. bind finds seven children by id in order and throws naming the
 * first one absent. Otherwise it builds the binding, storing the root twice: once as rootView and
 * once as rootContainer.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceListTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addIconIv;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final RelativeLayout feedbackRl;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout relayoutOpt;

  @NonNull
  public final TextView testAccountLogout;

  /**
   * Refers to the very same object as rootView, set from the same root in bind, so changes through
   * either field act on one view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Stores the nine references as given, with no checks. When called from bind, the first and last
   * arguments are the same object.
   */
  public DeviceListTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addIconIv, @NonNull ImageView feedbackImg,
      @NonNull RelativeLayout feedbackRl, @NonNull LinearLayout leftLayout,
      @NonNull ImageView logo, @NonNull RelativeLayout relayoutOpt,
      @NonNull TextView testAccountLogout, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.addIconIv = addIconIv;
    this.feedbackImg = feedbackImg;
    this.feedbackRl = feedbackRl;
    this.leftLayout = leftLayout;
    this.logo = logo;
    this.relayoutOpt = relayoutOpt;
    this.testAccountLogout = testAccountLogout;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding the root to the parent happens below, so
    // bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.device_list_title_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups, each of a required descendant. The first null jumps out of the block and
    // leaves id set to that view's id.
    missingId: {
      id = R.id.add_icon_iv;
      ImageView addIconIv = ViewBindings.findChildViewById(rootView, id);
      if (addIconIv == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_rl;
      RelativeLayout feedbackRl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRl == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.relayout_opt;
      RelativeLayout relayoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (relayoutOpt == null) {
        break missingId;
      }

      id = R.id.test_account_logout;
      TextView testAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (testAccountLogout == null) {
        break missingId;
      }

      // There is no lookup for this field: it is taken by casting rootView, so it can never be
      // missing, only of the wrong type, which throws a ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new DeviceListTitleLayoutBinding((RelativeLayout) rootView, addIconIv, feedbackImg,
          feedbackRl, leftLayout, logo, relayoutOpt, testAccountLogout, rootContainer);
    }
    // Reached only by a break. For example, if logo is the first absent view, id is R.id.logo and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
