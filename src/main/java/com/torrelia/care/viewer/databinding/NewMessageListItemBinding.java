/*
 * Binds the sixteen child views of the new_message_list_item layout, whose root is a
 * ConstraintLayout, to typed final fields so callers reach each child without their own id
 * lookups. Both inflate overloads end in bind, and bind can also wrap a row that was inflated
 * elsewhere. bind builds the object only after every child is found, so a returned binding never
 * holds a null field. The first absent id stops it with a NullPointerException that names that
 * resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a fresh call to bind or inflate.
 */
public final class NewMessageListItemBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerStatusTv;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final View line;

  @NonNull
  public final TextView lowBatteryTip;

  @NonNull
  public final ConstraintLayout messageDetailsCl;

  @NonNull
  public final TextView messageDetailsTv;

  @NonNull
  public final TextView messageInfoAreaTv;

  @NonNull
  public final TextView messageInfoDescTv;

  @NonNull
  public final TextView messageInfoTv;

  @NonNull
  public final ConstraintLayout messageInfoTvLayout;

  @NonNull
  public final RoundedImageView messageThumbnailIv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final LinearLayout messageTypeTvLayout;

  @NonNull
  public final TextView verticalLineTv;

  /**
   * Stores the views as given with no null checks; the non-null guarantee comes from bind, so a
   * caller using this constructor directly must pass real views and keep the positional order,
   * since many parameters share the TextView type and a swap would still compile.
   */
  public NewMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerStatusTv, @NonNull RelativeLayout leftRl, @NonNull View line,
      @NonNull TextView lowBatteryTip, @NonNull ConstraintLayout messageDetailsCl,
      @NonNull TextView messageDetailsTv, @NonNull TextView messageInfoAreaTv,
      @NonNull TextView messageInfoDescTv, @NonNull TextView messageInfoTv,
      @NonNull ConstraintLayout messageInfoTvLayout, @NonNull RoundedImageView messageThumbnailIv,
      @NonNull TextView messageTimeTv, @NonNull ImageView messageTypeIv,
      @NonNull TextView messageTypeTv, @NonNull LinearLayout messageTypeTvLayout,
      @NonNull TextView verticalLineTv) {
    this.rootView = rootView;
    this.answerStatusTv = answerStatusTv;
    this.leftRl = leftRl;
    this.line = line;
    this.lowBatteryTip = lowBatteryTip;
    this.messageDetailsCl = messageDetailsCl;
    this.messageDetailsTv = messageDetailsTv;
    this.messageInfoAreaTv = messageInfoAreaTv;
    this.messageInfoDescTv = messageInfoDescTv;
    this.messageInfoTv = messageInfoTv;
    this.messageInfoTvLayout = messageInfoTvLayout;
    this.messageThumbnailIv = messageThumbnailIv;
    this.messageTimeTv = messageTimeTv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.messageTypeTvLayout = messageTypeTvLayout;
    this.verticalLineTv = verticalLineTv;
  }

  /**
   * Satisfies ViewBinding by returning the root with its concrete ConstraintLayout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent: the root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static NewMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the row root instead of the parent,
    // while a non-null parent still lets it build matching layout parameters.
    View root = inflater.inflate(R.layout.new_message_list_item, parent, false);
    // Attaching is done by hand so that root, not the parent, goes to bind; with attachToParent
    // true the parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the failed id; e.g. a row
      // without left_rl breaks with id equal to R.id.left_rl, and the ids after it are never
      // searched.
      id = R.id.answer_status_tv;
      TextView answerStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (answerStatusTv == null) {
        break missingId;
      }

      id = R.id.left_rl;
      RelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.low_battery_tip;
      TextView lowBatteryTip = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTip == null) {
        break missingId;
      }

      id = R.id.message_details_cl;
      ConstraintLayout messageDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsCl == null) {
        break missingId;
      }

      id = R.id.message_details_tv;
      TextView messageDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsTv == null) {
        break missingId;
      }

      id = R.id.message_info_area_tv;
      TextView messageInfoAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoAreaTv == null) {
        break missingId;
      }

      id = R.id.message_info_desc_tv;
      TextView messageInfoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoDescTv == null) {
        break missingId;
      }

      id = R.id.message_info_tv;
      TextView messageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoTv == null) {
        break missingId;
      }

      id = R.id.message_info_tv_layout;
      ConstraintLayout messageInfoTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoTvLayout == null) {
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

      id = R.id.message_type_tv_layout;
      LinearLayout messageTypeTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeTvLayout == null) {
        break missingId;
      }

      id = R.id.vertical_line_tv;
      TextView verticalLineTv = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineTv == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a root of another type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new NewMessageListItemBinding((ConstraintLayout) rootView, answerStatusTv, leftRl,
          line, lowBatteryTip, messageDetailsCl, messageDetailsTv, messageInfoAreaTv,
          messageInfoDescTv, messageInfoTv, messageInfoTvLayout, messageThumbnailIv, messageTimeTv,
          messageTypeIv, messageTypeTv, messageTypeTvLayout, verticalLineTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
