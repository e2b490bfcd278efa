/*
 * Binds a ConstraintLayout root that holds an AppCompatImageView icon and two AppCompatTextViews,
 * eventSwitchStatus and eventTypeTv. bind checks all three children by id before constructing, so
 * a returned binding has every field set. inflate creates the layout first and then goes through
 * the same bind.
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

public final class IntelligentServiceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView eventIconIv;

  @NonNull
  public final AppCompatTextView eventSwitchStatus;

  @NonNull
  public final AppCompatTextView eventTypeTv;

  /**
   * Stores the given references without checking them. bind is the entry point that guarantees
   * each one came from the same root.
   */
  public IntelligentServiceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView eventIconIv, @NonNull AppCompatTextView eventSwitchStatus,
      @NonNull AppCompatTextView eventTypeTv) {
    this.rootView = rootView;
    this.eventIconIv = eventIconIv;
    this.eventSwitchStatus = eventSwitchStatus;
    this.eventTypeTv = eventTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligentServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligentServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.intelligent_service_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentServiceItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Checks event_icon_iv, then event_switch_status, then event_type_tv. The first one missing is
    // the one named in the exception, and the ones after it are not looked up.
    missingId: {
      id = R.id.event_icon_iv;
      AppCompatImageView eventIconIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIconIv == null) {
        break missingId;
      }

      id = R.id.event_switch_status;
      AppCompatTextView eventSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchStatus == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      AppCompatTextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even when all three children exist.
      return new IntelligentServiceItemLayoutBinding((ConstraintLayout) rootView, eventIconIv,
          eventSwitchStatus, eventTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
