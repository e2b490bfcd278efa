/*
 * Binds the views of the message_remind_activity layout to typed, final fields, so callers reach
 * them without repeated lookups. Callers either call inflate, which builds the view tree from
 * R.layout.message_remind_activity and hands its root to bind, or call bind on a tree they already
 * have. bind looks up every required child id in a fixed order, stops at the first absent one and
 * throws, so a returned binding always holds all 28 references, one of them a nested
 * SmsNoticeLayoutBinding. An instance keeps no other state, and getRoot returns the same
 * ScrollView that bind received.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Instances are immutable holders: every field is final and is set once by the constructor.
 */
public final class MessageRemindActivityBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it receives to ScrollView, so a root of any other class
   * fails with ClassCastException before a binding is built.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatImageView allowEnhancedAlertArrow;

  @NonNull
  public final RelativeLayout allowEnhancedAlertLayout;

  @NonNull
  public final AppCompatTextView allowEnhancedAlertStatus;

  @NonNull
  public final AppCompatTextView allowEnhancedAlertTipsTv;

  @NonNull
  public final AppCompatTextView allowEnhancedAlertTv;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, and those views are listed in the layout, not here. It is filled from the id
   * colose_system_notice.
   */
  @NonNull
  public final Group colseSystemNotice;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Held as a plain View, so any type-specific call needs a cast by the caller.
   */
  @NonNull
  public final View pushRemind;

  @NonNull
  public final SwitchCompat pushRemindButton;

  @NonNull
  public final AppCompatTextView pushTime;

  @NonNull
  public final AppCompatImageView pushTimeArrow;

  @NonNull
  public final RelativeLayout pushTimeIntervalLayout;

  @NonNull
  public final AppCompatTextView pushTimeIntervalResult;

  @NonNull
  public final RelativeLayout pushTimeLayout;

  @NonNull
  public final AppCompatTextView pushTimeResult;

  @NonNull
  public final AppCompatImageView remindIntervalArrow;

  @NonNull
  public final AppCompatTextView remindIntervalTv;

  /**
   * Not a View but the binding of an included layout. Its own fields reach the views inside
   * sms_notification_layout, and its root is the view found under that id.
   */
  @NonNull
  public final SmsNoticeLayoutBinding smsNotificationLayout;

  @NonNull
  public final TextView wechatInfoContentTv;

  @NonNull
  public final ImageView wechatInfoImg;

  /**
   * Filled from the id wechat_info_laout.
   */
  @NonNull
  public final RelativeLayout wechatInfoLayout;

  @NonNull
  public final TextView wechatInfoTitleTv;

  @NonNull
  public final RelativeLayout wechatNoticeLayout;

  @NonNull
  public final SwitchCompat wechatNoticeSwitch;

  @NonNull
  public final AppCompatTextView wechatNoticeTv;

  public MessageRemindActivityBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatImageView allowEnhancedAlertArrow,
      @NonNull RelativeLayout allowEnhancedAlertLayout,
      @NonNull AppCompatTextView allowEnhancedAlertStatus,
      @NonNull AppCompatTextView allowEnhancedAlertTipsTv,
      @NonNull AppCompatTextView allowEnhancedAlertTv, @NonNull Group colseSystemNotice,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View pushRemind,
      @NonNull SwitchCompat pushRemindButton, @NonNull AppCompatTextView pushTime,
      @NonNull AppCompatImageView pushTimeArrow,
      @NonNull RelativeLayout pushTimeIntervalLayout,
      @NonNull AppCompatTextView pushTimeIntervalResult,
      @NonNull RelativeLayout pushTimeLayout, @NonNull AppCompatTextView pushTimeResult,
      @NonNull AppCompatImageView remindIntervalArrow,
      @NonNull AppCompatTextView remindIntervalTv,
      @NonNull SmsNoticeLayoutBinding smsNotificationLayout, @NonNull TextView wechatInfoContentTv,
      @NonNull ImageView wechatInfoImg, @NonNull RelativeLayout wechatInfoLayout,
      @NonNull TextView wechatInfoTitleTv, @NonNull RelativeLayout wechatNoticeLayout,
      @NonNull SwitchCompat wechatNoticeSwitch, @NonNull AppCompatTextView wechatNoticeTv) {
    this.rootScrollView = rootScrollView;
    this.allowEnhancedAlertArrow = allowEnhancedAlertArrow;
    this.allowEnhancedAlertLayout = allowEnhancedAlertLayout;
    this.allowEnhancedAlertStatus = allowEnhancedAlertStatus;
    this.allowEnhancedAlertTipsTv = allowEnhancedAlertTipsTv;
    this.allowEnhancedAlertTv = allowEnhancedAlertTv;
    this.colseSystemNotice = colseSystemNotice;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.pushRemind = pushRemind;
    this.pushRemindButton = pushRemindButton;
    this.pushTime = pushTime;
    this.pushTimeArrow = pushTimeArrow;
    this.pushTimeIntervalLayout = pushTimeIntervalLayout;
    this.pushTimeIntervalResult = pushTimeIntervalResult;
    this.pushTimeLayout = pushTimeLayout;
    this.pushTimeResult = pushTimeResult;
    this.remindIntervalArrow = remindIntervalArrow;
    this.remindIntervalTv = remindIntervalTv;
    this.smsNotificationLayout = smsNotificationLayout;
    this.wechatInfoContentTv = wechatInfoContentTv;
    this.wechatInfoImg = wechatInfoImg;
    this.wechatInfoLayout = wechatInfoLayout;
    this.wechatInfoTitleTv = wechatInfoTitleTv;
    this.wechatNoticeLayout = wechatNoticeLayout;
    this.wechatNoticeSwitch = wechatNoticeSwitch;
    this.wechatNoticeTv = wechatNoticeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root passed to the constructor; for a binding made by inflate, this is the
    // freshly inflated ScrollView.
    return rootScrollView;
  }

  @NonNull
  public static MessageRemindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRemindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // parent is still used to build layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.message_remind_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRemindActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each lookup, so when a break
    // leaves the block it names exactly the view that was absent.
    int id;
    // Each break skips the return and falls through to the exception code, so reaching the return
    // means every lookup succeeded. Because lookups run in the order shown, if both push_time and
    // wechat_notice_tv are absent, only push_time is reported.
    missingId: {
      id = R.id.allow_enhanced_alert_arrow;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The result is cast to the declared type, so an id that sits on a view of
      // another class throws ClassCastException here instead of taking the break.
      AppCompatImageView allowEnhancedAlertArrow = ViewBindings.findChildViewById(rootView, id);
      if (allowEnhancedAlertArrow == null) {
        break missingId;
      }

      id = R.id.allow_enhanced_alert_layout;
      RelativeLayout allowEnhancedAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowEnhancedAlertLayout == null) {
        break missingId;
      }

      id = R.id.allow_enhanced_alert_status;
      AppCompatTextView allowEnhancedAlertStatus = ViewBindings.findChildViewById(rootView, id);
      if (allowEnhancedAlertStatus == null) {
        break missingId;
      }

      id = R.id.allow_enhanced_alert_tips_tv;
      AppCompatTextView allowEnhancedAlertTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (allowEnhancedAlertTipsTv == null) {
        break missingId;
      }

      id = R.id.allow_enhanced_alert_tv;
      AppCompatTextView allowEnhancedAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (allowEnhancedAlertTv == null) {
        break missingId;
      }

      id = R.id.colose_system_notice;
      Group colseSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (colseSystemNotice == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.push_remind;
      View pushRemind = ViewBindings.findChildViewById(rootView, id);
      if (pushRemind == null) {
        break missingId;
      }

      id = R.id.push_remind_button;
      SwitchCompat pushRemindButton = ViewBindings.findChildViewById(rootView, id);
      if (pushRemindButton == null) {
        break missingId;
      }

      id = R.id.push_time;
      AppCompatTextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.push_time_arrow;
      AppCompatImageView pushTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeArrow == null) {
        break missingId;
      }

      id = R.id.push_time_interval_layout;
      RelativeLayout pushTimeIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeIntervalLayout == null) {
        break missingId;
      }

      id = R.id.push_time_interval_result;
      AppCompatTextView pushTimeIntervalResult = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeIntervalResult == null) {
        break missingId;
      }

      id = R.id.push_time_layout;
      RelativeLayout pushTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeLayout == null) {
        break missingId;
      }

      id = R.id.push_time_result;
      AppCompatTextView pushTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeResult == null) {
        break missingId;
      }

      id = R.id.remind_interval_arrow;
      AppCompatImageView remindIntervalArrow = ViewBindings.findChildViewById(rootView, id);
      if (remindIntervalArrow == null) {
        break missingId;
      }

      id = R.id.remind_interval_tv;
      AppCompatTextView remindIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (remindIntervalTv == null) {
        break missingId;
      }

      id = R.id.sms_notification_layout;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding.
      View smsNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationLayout == null) {
        break missingId;
      }
      // id is not reassigned before this call, so the missingId path covers only the include's own
      // id. Whatever SmsNoticeLayoutBinding.bind does with an incomplete included layout happens
      // inside that call.
      SmsNoticeLayoutBinding binding_smsNotificationLayout = SmsNoticeLayoutBinding.bind(smsNotificationLayout);

      id = R.id.wechat_info_content_tv;
      TextView wechatInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatInfoContentTv == null) {
        break missingId;
      }

      id = R.id.wechat_info_img;
      ImageView wechatInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (wechatInfoImg == null) {
        break missingId;
      }

      id = R.id.wechat_info_laout;
      RelativeLayout wechatInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatInfoLayout == null) {
        break missingId;
      }

      id = R.id.wechat_info_title_tv;
      TextView wechatInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.wechat_notice_layout;
      RelativeLayout wechatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.wechat_notice_switch;
      SwitchCompat wechatNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wechatNoticeSwitch == null) {
        break missingId;
      }

      id = R.id.wechat_notice_tv;
      AppCompatTextView wechatNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatNoticeTv == null) {
        break missingId;
      }

      // The cast to ScrollView is the only check made on the root's type.
      return new MessageRemindActivityBinding((ScrollView) rootView, allowEnhancedAlertArrow,
          allowEnhancedAlertLayout, allowEnhancedAlertStatus, allowEnhancedAlertTipsTv,
          allowEnhancedAlertTv, colseSystemNotice, line1, line2, line3, pushRemind,
          pushRemindButton, pushTime, pushTimeArrow, pushTimeIntervalLayout,
          pushTimeIntervalResult, pushTimeLayout, pushTimeResult, remindIntervalArrow,
          remindIntervalTv, binding_smsNotificationLayout, wechatInfoContentTv, wechatInfoImg,
          wechatInfoLayout, wechatInfoTitleTv, wechatNoticeLayout, wechatNoticeSwitch,
          wechatNoticeTv);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, for
    // example a name ending in :id/line2 when line2 is missing, so the message shows the layout id
    // rather than a number. It throws Resources.NotFoundException if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time rather than show up later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
