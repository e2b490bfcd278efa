/*
 * Wraps the add_external_sensor_layout layout, whose RelativeLayout root contains a button, an
 * image, a back area with its text, a title and a title bar. A caller gets a binding from one of
 * the inflate methods, or calls bind on a tree it already has; both paths end in bind. bind finds
 * every child before it constructs the object. Views are exposed as public final fields.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AddExternalSensorLayoutBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout; titleRl is a separate RelativeLayout nested inside it, not
   * the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addSensorBtn;

  @NonNull
  public final ImageView addSensorExplainIv;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRl;

  public AddExternalSensorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addSensorBtn, @NonNull ImageView addSensorExplainIv,
      @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull TextView title,
      @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.addSensorBtn = addSensorBtn;
    this.addSensorExplainIv = addSensorExplainIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.title = title;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExternalSensorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the new root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExternalSensorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching afterwards with addView keeps the
    // return value the inflated root and not parent.
    View root = inflater.inflate(R.layout.add_external_sensor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExternalSensorLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Checks six ids in a fixed order. A null from any lookup jumps to the error path, so
    // construction happens only when all six are found.
    missingId: {
      id = R.id.add_sensor_btn;
      Button addSensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSensorBtn == null) {
        break missingId;
      }

      id = R.id.add_sensor_explain_iv;
      ImageView addSensorExplainIv = ViewBindings.findChildViewById(rootView, id);
      if (addSensorExplainIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout; bind on another root type throws
      // ClassCastException here.
      return new AddExternalSensorLayoutBinding((RelativeLayout) rootView, addSensorBtn,
          addSensorExplainIv, backLayout, backTv, title, titleRl);
    }
    // For example, if back_tv is absent, the lookups of add_sensor_btn, add_sensor_explain_iv and
    // back_layout succeed first. Then id holds R.id.back_tv, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
