/*
 * Binds one doorbell event row from doorbell_message_item_layout to eight typed, non-null fields.
 * Both inflate overloads create the row and call bind. bind looks up each id once in a fixed order
 * and either builds the object or throws naming the first absent id. Each instance wraps only its
 * own inflated row, so many rows can be bound at once without sharing views.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DoorbellMessageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answeringStateTv;

  @NonNull
  public final TextView eventCreateTimeTv;

  @NonNull
  public final ImageView eventImgIv;

  @NonNull
  public final TextView eventNameTv;

  @NonNull
  public final ImageView eventTypeImgIv;

  /**
   * startGrayPoint, verticalLine0 and verticalLine1 are typed View, so bind only needs some view
   * under each id, whatever its class.
   */
  @NonNull
  public final View startGrayPoint;

  @NonNull
  public final View verticalLine0;

  @NonNull
  public final View verticalLine1;

  public DoorbellMessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answeringStateTv, @NonNull TextView eventCreateTimeTv,
      @NonNull ImageView eventImgIv, @NonNull TextView eventNameTv,
      @NonNull ImageView eventTypeImgIv, @NonNull View startGrayPoint, @NonNull View verticalLine0,
      @NonNull View verticalLine1) {
    this.rootView = rootView;
    this.answeringStateTv = answeringStateTv;
    this.eventCreateTimeTv = eventCreateTimeTv;
    this.eventImgIv = eventImgIv;
    this.eventNameTv = eventNameTv;
    this.eventTypeImgIv = eventTypeImgIv;
    this.startGrayPoint = startGrayPoint;
    this.verticalLine0 = verticalLine0;
    this.verticalLine1 = verticalLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attach is false. The branch below
    // then adds the row, which requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.doorbell_message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellMessageItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This order decides which id is reported when more than one is absent: answering_state_tv
      // is checked first, vertical_line1 last.
      id = R.id.answering_state_tv;
      TextView answeringStateTv = ViewBindings.findChildViewById(rootView, id);
      if (answeringStateTv == null) {
        break missingId;
      }

      id = R.id.event_create_time_tv;
      TextView eventCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.event_img_iv;
      ImageView eventImgIv = ViewBindings.findChildViewById(rootView, id);
      if (eventImgIv == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.event_type_img_iv;
      ImageView eventTypeImgIv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeImgIv == null) {
        break missingId;
      }

      id = R.id.start_gray_point;
      View startGrayPoint = ViewBindings.findChildViewById(rootView, id);
      if (startGrayPoint == null) {
        break missingId;
      }

      id = R.id.vertical_line0;
      View verticalLine0 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine0 == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root that is not a ConstraintLayout
      // still fails this cast.
      return new DoorbellMessageItemLayoutBinding((ConstraintLayout) rootView, answeringStateTv,
          eventCreateTimeTv, eventImgIv, eventNameTv, eventTypeImgIv, startGrayPoint, verticalLine0,
          verticalLine1);
    }
    // For a row with every id present except event_img_iv, id is R.id.event_img_iv at this point
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
