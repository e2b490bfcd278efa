/*
 * Wraps the ai_alarm_service_activity layout in typed fields: a RecyclerView, a back control with
 * its image, and a title area with its text. inflate builds the tree and passes the root to bind.
 * bind looks up the five required children in order and throws, naming the first one missing, or
 * else returns an instance with every field set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AiAlarmServiceActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aiAlarmRv;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup. The same holds for
   * titleRoot.
   */
  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View titleRoot;

  @NonNull
  public final TextView titleTv;

  public AiAlarmServiceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aiAlarmRv, @NonNull View backBtn, @NonNull ImageView backImg,
      @NonNull View titleRoot, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aiAlarmRv = aiAlarmRv;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.titleRoot = titleRoot;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAlarmServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAlarmServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here and only supplies layout params. Attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.ai_alarm_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAlarmServiceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a missing back_img leaves id at back_img after
      // aiAlarmRv and back_btn were found.
      id = R.id.aiAlarmRv;
      RecyclerView aiAlarmRv = ViewBindings.findChildViewById(rootView, id);
      if (aiAlarmRv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout raises ClassCastException here rather than the missing-view exception.
      return new AiAlarmServiceActivityBinding((ConstraintLayout) rootView, aiAlarmRv, backBtn,
          backImg, titleRoot, titleTv);
    }
    // Turns the last id assigned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
