/*
 * Holds the views of one message row from R.layout.gateway_iot_msg_item_layout: a CheckBox
 * indicator, a content text and a date text. inflate creates the row and passes it to bind. bind
 * resolves indicator, msg_content_tv and msg_date_tv in that order and throws NullPointerException
 * naming the first one that is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class GatewayIotMsgItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CheckBox, so the indicator has a checked state that callers can read or set.
   */
  @NonNull
  public final CheckBox indicator;

  @NonNull
  public final TextView msgContentTv;

  @NonNull
  public final TextView msgDateTv;

  public GatewayIotMsgItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox indicator, @NonNull TextView msgContentTv, @NonNull TextView msgDateTv) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.msgContentTv = msgContentTv;
    this.msgDateTv = msgDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayIotMsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayIotMsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created unattached and added through addView only on request, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gateway_iot_msg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayIotMsgItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If indicator and msg_content_tv are found but msg_date_tv is not, id still holds
    // R.id.msg_date_tv when the block is left. That id is the one the exception message reports.
    missingId: {
      id = R.id.indicator;
      CheckBox indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.msg_content_tv;
      TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTv == null) {
        break missingId;
      }

      id = R.id.msg_date_tv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new GatewayIotMsgItemLayoutBinding((ConstraintLayout) rootView, indicator,
          msgContentTv, msgDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
