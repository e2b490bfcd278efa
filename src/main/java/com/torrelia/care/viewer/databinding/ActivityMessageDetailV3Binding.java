/*
 * Binds the activity_message_detail_v3 layout and exposes twenty of its child views as typed
 * fields. These cover the ad banner, the event list and count, the selected event's type icon,
 * name and time, the date row, the video view, a card-video row, a VIP tip area and the title
 * container. It looks up the same six ids as the V2 layout binding, adBanner, eventCountTv,
 * eventRv, msgDateRoot, msgDateTv and videoRoot, and adds fourteen more. Instances come from bind,
 * directly or through inflate, which fills every field or throws before any instance exists.
 * Callers then read the fields and the root without further lookups.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.msg.view.MessageDetailVideoView;
import com.youth.banner.Banner;

public final class ActivityMessageDetailV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final TextView eventCountText;

  @NonNull
  public final RecyclerView eventRecycler;

  @NonNull
  public final TextView eventTimeText;

  @NonNull
  public final ImageView eventTypeIcon;

  @NonNull
  public final TextView eventTypeName;

  @NonNull
  public final ConstraintLayout goCardVideoLayout;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under go_card_video_im must be
   * that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView goCardVideoImage;

  @NonNull
  public final TextView goCardVideoText;

  /**
   * Container of the VIP tip; the three vip_ views below are bound separately so each can be
   * changed on its own.
   */
  @NonNull
  public final ConstraintLayout messageVipTipLayout;

  @NonNull
  public final ConstraintLayout msgDateLayout;

  @NonNull
  public final TextView msgDateText;

  @NonNull
  public final TextView otherTipText;

  @NonNull
  public final ConstraintLayout selectEventLayout;

  @NonNull
  public final ConstraintLayout selectEventInfoLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final MessageDetailVideoView videoRoot;

  /**
   * Bound as a TextView, so the view with id vip_desc_iv must be a TextView; callers can set text
   * on it but get no image methods from this field.
   */
  @NonNull
  public final TextView vipDescImage;

  @NonNull
  public final ImageView vipGoOpenImage;

  @NonNull
  public final ImageView vipTagImage;

  /**
   * Parameters run in the same order as the fields and as the lookups in bind; two neighbours of
   * the same type, such as the many ConstraintLayout arguments, would compile even if swapped, so
   * the order must be kept when adding a view.
   */
  public ActivityMessageDetailV3Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull Banner adBanner, @NonNull TextView eventCountText,
      @NonNull RecyclerView eventRecycler, @NonNull TextView eventTimeText,
      @NonNull ImageView eventTypeIcon, @NonNull TextView eventTypeName,
      @NonNull ConstraintLayout goCardVideoLayout, @NonNull AppCompatImageView goCardVideoImage,
      @NonNull TextView goCardVideoText, @NonNull ConstraintLayout messageVipTipLayout,
      @NonNull ConstraintLayout msgDateLayout, @NonNull TextView msgDateText,
      @NonNull TextView otherTipText, @NonNull ConstraintLayout selectEventLayout,
      @NonNull ConstraintLayout selectEventInfoLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull MessageDetailVideoView videoRoot, @NonNull TextView vipDescImage,
      @NonNull ImageView vipGoOpenImage, @NonNull ImageView vipTagImage) {
    this.rootLayout = rootLayout;
    this.adBanner = adBanner;
    this.eventCountText = eventCountText;
    this.eventRecycler = eventRecycler;
    this.eventTimeText = eventTimeText;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeName = eventTypeName;
    this.goCardVideoLayout = goCardVideoLayout;
    this.goCardVideoImage = goCardVideoImage;
    this.goCardVideoText = goCardVideoText;
    this.messageVipTipLayout = messageVipTipLayout;
    this.msgDateLayout = msgDateLayout;
    this.msgDateText = msgDateText;
    this.otherTipText = otherTipText;
    this.selectEventLayout = selectEventLayout;
    this.selectEventInfoLayout = selectEventInfoLayout;
    this.titleLayout = titleLayout;
    this.videoRoot = videoRoot;
    this.vipDescImage = vipDescImage;
    this.vipGoOpenImage = vipGoOpenImage;
    this.vipTagImage = vipTagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMessageDetailV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, keeping one bind path for both cases. If
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_detail_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailV3Binding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run one after another, and each writes its id before searching. A break from
    // any of them skips the constructor and leaves id on the first missing view, so later views
    // are never searched once one fails.
    missingId: {
      id = R.id.adBanner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.eventCountTv;
      TextView eventCountText = ViewBindings.findChildViewById(rootView, id);
      if (eventCountText == null) {
        break missingId;
      }

      id = R.id.eventRv;
      RecyclerView eventRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventRecycler == null) {
        break missingId;
      }

      id = R.id.eventTimeTv;
      TextView eventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeText == null) {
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

      // The three go_card_video ids bind a container, its image and its text, and each must be
      // present for the binding to succeed.
      id = R.id.go_card_video_cl;
      ConstraintLayout goCardVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (goCardVideoLayout == null) {
        break missingId;
      }

      id = R.id.go_card_video_im;
      AppCompatImageView goCardVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (goCardVideoImage == null) {
        break missingId;
      }

      id = R.id.go_card_video_tv;
      TextView goCardVideoText = ViewBindings.findChildViewById(rootView, id);
      if (goCardVideoText == null) {
        break missingId;
      }

      id = R.id.message_vip_tip_cl;
      ConstraintLayout messageVipTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageVipTipLayout == null) {
        break missingId;
      }

      id = R.id.msgDateRoot;
      ConstraintLayout msgDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgDateLayout == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateText = ViewBindings.findChildViewById(rootView, id);
      if (msgDateText == null) {
        break missingId;
      }

      id = R.id.otherTip;
      TextView otherTipText = ViewBindings.findChildViewById(rootView, id);
      if (otherTipText == null) {
        break missingId;
      }

      // Two separate containers are required here, select_event_cl and select_event_info_cl; a
      // layout that merges them would fail this lookup or the next.
      id = R.id.select_event_cl;
      ConstraintLayout selectEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectEventLayout == null) {
        break missingId;
      }

      id = R.id.select_event_info_cl;
      ConstraintLayout selectEventInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectEventInfoLayout == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      MessageDetailVideoView videoRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRoot == null) {
        break missingId;
      }

      // The lookup returns whatever view carries this id, and assigning it to a TextView local
      // throws a ClassCastException if that view is of another type.
      id = R.id.vip_desc_iv;
      TextView vipDescImage = ViewBindings.findChildViewById(rootView, id);
      if (vipDescImage == null) {
        break missingId;
      }

      id = R.id.vip_go_open_iv;
      ImageView vipGoOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (vipGoOpenImage == null) {
        break missingId;
      }

      id = R.id.vip_tag_iv;
      ImageView vipTagImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTagImage == null) {
        break missingId;
      }

      // Built only after every lookup returned a view, so no field of the result is null; the root
      // must itself be a ConstraintLayout or this cast throws.
      return new ActivityMessageDetailV3Binding((ConstraintLayout) rootView, adBanner,
          eventCountText, eventRecycler, eventTimeText, eventTypeIcon, eventTypeName,
          goCardVideoLayout, goCardVideoImage, goCardVideoText, messageVipTipLayout, msgDateLayout,
          msgDateText, otherTipText, selectEventLayout, selectEventInfoLayout, titleLayout,
          videoRoot, vipDescImage, vipGoOpenImage, vipTagImage);
    }
    // Example: if the first nine lookups succeed and message_vip_tip_cl is absent, id holds
    // message_vip_tip_cl and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
