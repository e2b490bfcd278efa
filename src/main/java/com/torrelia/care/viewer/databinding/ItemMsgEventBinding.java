/*
 * Binds the item_msg_event layout to eight typed child views under a ConstraintLayout root. These
 * are the same child IDs as item_msg_date_new, minus eventCountTv, msgDateTv and select_event_cl.
 * The inflate overloads inflate the tree and pass it to bind, which resolves the children in
 * constructor order and builds the binding, or throws naming the first ID it did not find.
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
import com.torrelia.framwork.view.RoundImageView;

public final class ItemMsgEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View eventLine;

  @NonNull
  public final RoundImageView eventPicIv;

  @NonNull
  public final TextView eventTimeTv;

  @NonNull
  public final ImageView eventTypeIcon;

  @NonNull
  public final TextView eventTypeName;

  @NonNull
  public final TextView hourTagTv;

  @NonNull
  public final TextView otherTip;

  @NonNull
  public final ImageView selectedIc;

  /**
   * Views are stored by position with no null checks. Several adjacent parameters share a type, so
   * swapping them still compiles; bind is the caller that supplies them in this exact order after
   * checking each one.
   */
  public ItemMsgEventBinding(@NonNull ConstraintLayout rootView, @NonNull View eventLine,
      @NonNull RoundImageView eventPicIv, @NonNull TextView eventTimeTv,
      @NonNull ImageView eventTypeIcon, @NonNull TextView eventTypeName,
      @NonNull TextView hourTagTv, @NonNull TextView otherTip, @NonNull ImageView selectedIc) {
    this.rootView = rootView;
    this.eventLine = eventLine;
    this.eventPicIv = eventPicIv;
    this.eventTimeTv = eventTimeTv;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeName = eventTypeName;
    this.hourTagTv = hourTagTv;
    this.otherTip = otherTip;
    this.selectedIc = selectedIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // item view rather than the parent. When attachToParent is true, parent must not be null, and
    // a missing child throws only after the root has been added.
    View root = inflater.inflate(R.layout.item_msg_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgEventBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in constructor order; the first one that returns null breaks out to the throw
      // below, and the remaining IDs are never searched.
      id = R.id.eventLine;
      View eventLine = ViewBindings.findChildViewById(rootView, id);
      if (eventLine == null) {
        break missingId;
      }

      id = R.id.eventPicIv;
      RoundImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      id = R.id.eventTimeTv;
      TextView eventTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeTv == null) {
        break missingId;
      }

      id = R.id.eventTypeIcon;
      ImageView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIcon == null) {
        break missingId;
      }

      id = R.id.eventTypeName;
      TextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeName == null) {
        break missingId;
      }

      id = R.id.hourTagTv;
      TextView hourTagTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTagTv == null) {
        break missingId;
      }

      id = R.id.otherTip;
      TextView otherTip = ViewBindings.findChildViewById(rootView, id);
      if (otherTip == null) {
        break missingId;
      }

      id = R.id.selectedIc;
      ImageView selectedIc = ViewBindings.findChildViewById(rootView, id);
      if (selectedIc == null) {
        break missingId;
      }

      // The cast is checked only after all eight lookups succeed, so a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new ItemMsgEventBinding((ConstraintLayout) rootView, eventLine, eventPicIv, eventTimeTv,
          eventTypeIcon, eventTypeName, hourTagTv, otherTip, selectedIc);
    }
    // For example, if hourTagTv is absent, id still holds hourTagTv's ID here, and its resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
