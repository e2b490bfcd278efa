/*
 * View binding for the activity_msg layout. inflate builds the view tree and passes its root to
 * bind, which finds ten required child views by id and keeps them in final fields next to the
 * root. bind fails fast: the first id not found leaves the labelled block, and its resource name
 * is put into a NullPointerException. A partially filled binding is therefore never returned. The
 * root must be a ConstraintLayout, or the cast in bind throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundRectLayout;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RoundRectLayout is a custom container from com.torrelia.framwork.view; it is looked up like any
   * other child.
   */
  @NonNull
  public final RoundRectLayout adRrl;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView eventCrateTime;

  @NonNull
  public final ImageView msgTypeAvatar;

  @NonNull
  public final TextView msgTypeText;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final ConstraintLayout topCl;

  public ActivityMsgBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectLayout adRrl,
      @NonNull ConstraintLayout bottomCl, @NonNull ImageView cancel, @NonNull TextView deviceName,
      @NonNull TextView eventCrateTime, @NonNull ImageView msgTypeAvatar,
      @NonNull TextView msgTypeText, @NonNull ImageView skip, @NonNull TextView textCancel,
      @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.adRrl = adRrl;
    this.bottomCl = bottomCl;
    this.cancel = cancel;
    this.deviceName = deviceName;
    this.eventCrateTime = eventCrateTime;
    this.msgTypeAvatar = msgTypeAvatar;
    this.msgTypeText = msgTypeText;
    this.skip = skip;
    this.textCancel = textCancel;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes have no parent to resolve against and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand, so the returned
    // root is the layout's own root, not the parent. When parent is non-null, it still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Lookups run in a
    // fixed order, so if both cancel and skip are missing, the message names cancel.
    missingId: {
      id = R.id.ad_rrl;
      RoundRectLayout adRrl = ViewBindings.findChildViewById(rootView, id);
      if (adRrl == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.event_crate_time;
      TextView eventCrateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventCrateTime == null) {
        break missingId;
      }

      id = R.id.msg_type_avatar;
      ImageView msgTypeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeAvatar == null) {
        break missingId;
      }

      id = R.id.msg_type_text;
      TextView msgTypeText = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeText == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityMsgBinding((ConstraintLayout) rootView, adRrl, bottomCl, cancel,
          deviceName, eventCrateTime, msgTypeAvatar, msgTypeText, skip, textCancel, topCl);
    }
    // Converts the numeric id into its package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
