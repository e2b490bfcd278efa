/*
 * Binds the item_msg_date_new layout to eleven typed child views under a ConstraintLayout root.
 * The inflate overloads create the tree and pass it to bind; bind resolves each child in
 * constructor order and either builds the binding or throws, naming the first absent ID. Fields
 * are final and set once, so the binding stays tied to the view tree it was built from.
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

public final class ItemMsgDateNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView eventCountTv;

  @NonNull
  public final View eventLine;

  /**
   * Typed as RoundImageView from com.torrelia.framwork.view, so that class's own methods can be
   * called on it without a cast.
   */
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
  public final TextView msgDateTv;

  @NonNull
  public final TextView otherTip;

  /**
   * A nested ConstraintLayout found under the ID select_event_cl. The field name differs from the
   * ID, so search the layout by select_event_cl.
   */
  @NonNull
  public final ConstraintLayout selectEventLayout;

  @NonNull
  public final ImageView selectedIc;

  /**
   * Eight of the parameters are TextView or ImageView and several sit side by side, so a swap in
   * the argument order compiles silently and binds the wrong views. bind passes them in this exact
   * order.
   */
  public ItemMsgDateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventCountTv, @NonNull View eventLine, @NonNull RoundImageView eventPicIv,
      @NonNull TextView eventTimeTv, @NonNull ImageView eventTypeIcon,
      @NonNull TextView eventTypeName, @NonNull TextView hourTagTv, @NonNull TextView msgDateTv,
      @NonNull TextView otherTip, @NonNull ConstraintLayout selectEventLayout,
      @NonNull ImageView selectedIc) {
    this.rootView = rootView;
    this.eventCountTv = eventCountTv;
    this.eventLine = eventLine;
    this.eventPicIv = eventPicIv;
    this.eventTimeTv = eventTimeTv;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeName = eventTypeName;
    this.hourTagTv = hourTagTv;
    this.msgDateTv = msgDateTv;
    this.otherTip = otherTip;
    this.selectEventLayout = selectEventLayout;
    this.selectedIc = selectedIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView attaches the root, so the returned binding
    // wraps the item rather than the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_date_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDateNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each break leaves the labelled block with id still set to the lookup that just failed; the
      // throw at the end reports that ID.
      id = R.id.eventCountTv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTv == null) {
        break missingId;
      }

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

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.otherTip;
      TextView otherTip = ViewBindings.findChildViewById(rootView, id);
      if (otherTip == null) {
        break missingId;
      }

      // Renaming the field selectEventLayout does not change this lookup; the layout must still
      // define select_event_cl.
      id = R.id.select_event_cl;
      ConstraintLayout selectEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectEventLayout == null) {
        break missingId;
      }

      id = R.id.selectedIc;
      ImageView selectedIc = ViewBindings.findChildViewById(rootView, id);
      if (selectedIc == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then fails with ClassCastException.
      return new ItemMsgDateNewBinding((ConstraintLayout) rootView, eventCountTv, eventLine,
          eventPicIv, eventTimeTv, eventTypeIcon, eventTypeName, hourTagTv, msgDateTv, otherTip,
          selectEventLayout, selectedIc);
    }
    // For example, if eventTypeIcon and otherTip are both missing, the lookups stop at
    // eventTypeIcon, and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
