/*
 * Holds typed references to the views of the message_list_item layout so callers read them as
 * fields instead of searching by id. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child in a fixed order. If all are found it returns a new
 * instance; otherwise it throws a NullPointerException naming the first missing id. Every field is
 * final and set once, so an instance always refers to the one view tree it was bound to.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * getRoot returns the same RelativeLayout that bind received, so the holder and the tree it
 * describes never drift apart.
 */
public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView messageDetailsTv;

  @NonNull
  public final TextView messageInfoTv;

  /**
   * Typed as RoundedImageView, so the view found under message_thumbnail_iv must be of that class
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView messageThumbnailIv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView verticalLineTv;

  /**
   * Stores the references without checking them; only bind guarantees that none of them is null.
   */
  public MessageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull TextView messageDetailsTv,
      @NonNull TextView messageInfoTv, @NonNull RoundedImageView messageThumbnailIv,
      @NonNull TextView messageTimeTv, @NonNull ImageView messageTypeIv,
      @NonNull TextView messageTypeTv, @NonNull RelativeLayout rightLayout,
      @NonNull TextView verticalLineTv) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.messageDetailsTv = messageDetailsTv;
    this.messageInfoTv = messageInfoTv;
    this.messageThumbnailIv = messageThumbnailIv;
    this.messageTimeTv = messageTimeTv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.rightLayout = rightLayout;
    this.verticalLineTv = verticalLineTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params. Attaching
    // with addView below keeps the returned root equal to the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so later views are never searched. For
   * example, if message_time_tv is absent, the first four lookups succeed and id still holds
   * message_time_tv. The thrown message then ends with that resource's name.
   */
  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.left_rl;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.message_details_tv;
      TextView messageDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsTv == null) {
        break missingId;
      }

      id = R.id.message_info_tv;
      TextView messageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoTv == null) {
        break missingId;
      }

      id = R.id.message_thumbnail_iv;
      RoundedImageView messageThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (messageThumbnailIv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.message_type_iv;
      ImageView messageTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeIv == null) {
        break missingId;
      }

      id = R.id.message_type_tv;
      TextView messageTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeTv == null) {
        break missingId;
      }

      id = R.id.right_rl;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.vertical_line_tv;
      TextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new MessageListItemBinding((RelativeLayout) rootView, leftLayout, messageDetailsTv,
          messageInfoTv, messageThumbnailIv, messageTimeTv, messageTypeIv, messageTypeTv,
          rightLayout, verticalLineTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the error names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
