/*
 * Binds the views of the sms_notice_layout layout, including a switch, a button, a
 * ConstraintLayout Group and several text rows, to typed fields. Both inflate methods end in bind,
 * and bind can also be called directly on an existing root. bind resolves all twelve ids in a
 * fixed order and returns a binding only when every one is present. The first missing id ends the
 * search and is reported in a NullPointerException, so a caller never sees a binding with some
 * fields unset.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SmsNoticeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bindPhoneNumLayout;

  @NonNull
  public final AppCompatTextView bindPhoneNumResult;

  @NonNull
  public final AppCompatTextView bindPhoneNumText;

  @NonNull
  public final Button gotoOpenSmsButton;

  @NonNull
  public final AppCompatImageView notificationSmsNumArrow;

  @NonNull
  public final RelativeLayout notificationSmsNumLayout;

  @NonNull
  public final AppCompatTextView notificationSmsNumResult;

  @NonNull
  public final AppCompatTextView notificationSmsNumText;

  /**
   * A ConstraintLayout Group is found like any other view. Changing its visibility affects the
   * views it references, and the layout, not this class, decides which views those are.
   */
  @NonNull
  public final Group smsNoticeStatusGroup;

  @NonNull
  public final RelativeLayout smsNotificationLayout;

  @NonNull
  public final SwitchCompat smsNotificationSwitch;

  @NonNull
  public final AppCompatTextView smsNotificationText;

  /**
   * Several parameters share the type AppCompatTextView or RelativeLayout, so arguments passed in
   * the wrong order still compile but silently swap fields. The call in bind must keep this exact
   * order.
   */
  public SmsNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bindPhoneNumLayout, @NonNull AppCompatTextView bindPhoneNumResult,
      @NonNull AppCompatTextView bindPhoneNumText, @NonNull Button gotoOpenSmsButton,
      @NonNull AppCompatImageView notificationSmsNumArrow,
      @NonNull RelativeLayout notificationSmsNumLayout,
      @NonNull AppCompatTextView notificationSmsNumResult,
      @NonNull AppCompatTextView notificationSmsNumText, @NonNull Group smsNoticeStatusGroup,
      @NonNull RelativeLayout smsNotificationLayout, @NonNull SwitchCompat smsNotificationSwitch,
      @NonNull AppCompatTextView smsNotificationText) {
    this.rootView = rootView;
    this.bindPhoneNumLayout = bindPhoneNumLayout;
    this.bindPhoneNumResult = bindPhoneNumResult;
    this.bindPhoneNumText = bindPhoneNumText;
    this.gotoOpenSmsButton = gotoOpenSmsButton;
    this.notificationSmsNumArrow = notificationSmsNumArrow;
    this.notificationSmsNumLayout = notificationSmsNumLayout;
    this.notificationSmsNumResult = notificationSmsNumResult;
    this.notificationSmsNumText = notificationSmsNumText;
    this.smsNoticeStatusGroup = smsNoticeStatusGroup;
    this.smsNotificationLayout = smsNotificationLayout;
    this.smsNotificationSwitch = smsNotificationSwitch;
    this.smsNotificationText = smsNotificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The returned view is then the
    // layout root, which bind expects, rather than parent.
    View root = inflater.inflate(R.layout.sms_notice_layout, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true,
      // or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id holding the resource that was
    // not found.
    missingId: {
      id = R.id.bind_phone_num_layout;
      // The view is searched among rootView's descendants, and the result type is taken from the
      // assignment target without any check.
      RelativeLayout bindPhoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_num_result;
      AppCompatTextView bindPhoneNumResult = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumResult == null) {
        break missingId;
      }

      // The field name differs from the id (bindPhoneNumText is found under bind_phone_num_tv), so
      // layout edits must be matched against the id, not the field name.
      id = R.id.bind_phone_num_tv;
      AppCompatTextView bindPhoneNumText = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumText == null) {
        break missingId;
      }

      id = R.id.goto_open_sms;
      Button gotoOpenSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoOpenSmsButton == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_arrow;
      AppCompatImageView notificationSmsNumArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumArrow == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_layout;
      RelativeLayout notificationSmsNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumLayout == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_result;
      AppCompatTextView notificationSmsNumResult = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumResult == null) {
        break missingId;
      }

      id = R.id.notification_sms_num_tv;
      AppCompatTextView notificationSmsNumText = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmsNumText == null) {
        break missingId;
      }

      // The Group is required like the visible views; a layout without it fails here even though a
      // Group draws nothing itself.
      id = R.id.sms_notice_status_group;
      Group smsNoticeStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (smsNoticeStatusGroup == null) {
        break missingId;
      }

      id = R.id.sms_notification_layout;
      RelativeLayout smsNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationLayout == null) {
        break missingId;
      }

      id = R.id.sms_notification_switch;
      SwitchCompat smsNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.sms_notification_tv;
      AppCompatTextView smsNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new SmsNoticeLayoutBinding((ConstraintLayout) rootView, bindPhoneNumLayout,
          bindPhoneNumResult, bindPhoneNumText, gotoOpenSmsButton, notificationSmsNumArrow,
          notificationSmsNumLayout, notificationSmsNumResult, notificationSmsNumText,
          smsNoticeStatusGroup, smsNotificationLayout, smsNotificationSwitch, smsNotificationText);
    }
    // Falls through to here only by a break. Resolving id to its resource name makes the exception
    // identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
