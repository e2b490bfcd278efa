/*
 * Collects the fifteen views of the doorbell_message_activity layout into typed, non-null fields.
 * inflate creates the tree and passes the root to bind, which walks the ids in a fixed order. bind
 * stops at the first absent id and names it in a NullPointerException. Three children are included
 * layouts: the title bar, the message list content and the empty-list view. Each is handed to its
 * own binding class's bind as soon as it is found, so those fields expose nested bindings whose
 * children are reached one level further. All fields are final and fixed at bind time.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.databinding.MessageListContantLayoutBinding;
import com.torrelia.framwork.databinding.NoneMessageListViewBinding;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

public final class DoorbellMessageActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as BatteryView, so the view under R.id.batteryView must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final View dateCenterLayout;

  @NonNull
  public final RecyclerView dateListRv;

  /**
   * Holds the nested binding for the included title layout; its views are reached through this
   * field rather than from this class.
   */
  @NonNull
  public final DoorbellTitleLayoutBinding doorbellTitleLayout;

  @NonNull
  public final View electricityBtn;

  @NonNull
  public final ImageView electricityIconIv;

  @NonNull
  public final TextView electricityPercentage;

  @NonNull
  public final View line1;

  /**
   * Nested binding of a type from the framwork binding package, built by
   * MessageListContantLayoutBinding.bind on the included root.
   */
  @NonNull
  public final MessageListContantLayoutBinding messageContentView;

  @NonNull
  public final TextView monthInTv;

  /**
   * Nested binding built by NoneMessageListViewBinding.bind; like the other includes it is never
   * null once bind returns.
   */
  @NonNull
  public final NoneMessageListViewBinding notDeviceMessageLayout;

  @NonNull
  public final View topLayout;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final LinearLayout videoBtnLayout;

  public DoorbellMessageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView batteryView, @NonNull View dateCenterLayout,
      @NonNull RecyclerView dateListRv, @NonNull DoorbellTitleLayoutBinding doorbellTitleLayout,
      @NonNull View electricityBtn, @NonNull ImageView electricityIconIv,
      @NonNull TextView electricityPercentage, @NonNull View line1,
      @NonNull MessageListContantLayoutBinding messageContentView, @NonNull TextView monthInTv,
      @NonNull NoneMessageListViewBinding notDeviceMessageLayout, @NonNull View topLayout,
      @NonNull ImageView videoBtn, @NonNull LinearLayout videoBtnLayout) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.dateCenterLayout = dateCenterLayout;
    this.dateListRv = dateListRv;
    this.doorbellTitleLayout = doorbellTitleLayout;
    this.electricityBtn = electricityBtn;
    this.electricityIconIv = electricityIconIv;
    this.electricityPercentage = electricityPercentage;
    this.line1 = line1;
    this.messageContentView = messageContentView;
    this.monthInTv = monthInTv;
    this.notDeviceMessageLayout = notDeviceMessageLayout;
    this.topLayout = topLayout;
    this.videoBtn = videoBtn;
    this.videoBtnLayout = videoBtnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below means the returned root is the layout's own
    // ConstraintLayout whether or not it is attached. attachToParent true needs parent non-null.
    View root = inflater.inflate(R.layout.doorbell_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellMessageActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.date_center_layout;
      View dateCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateCenterLayout == null) {
        break missingId;
      }

      id = R.id.date_list_rv;
      RecyclerView dateListRv = ViewBindings.findChildViewById(rootView, id);
      if (dateListRv == null) {
        break missingId;
      }

      id = R.id.doorbell_title_layout;
      View doorbellTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before electricity_btn is checked. A missing view inside the title
      // layout therefore throws from DoorbellTitleLayoutBinding.bind, and no later id of this
      // layout is examined.
      DoorbellTitleLayoutBinding binding_doorbellTitleLayout = DoorbellTitleLayoutBinding.bind(doorbellTitleLayout);

      id = R.id.electricity_btn;
      View electricityBtn = ViewBindings.findChildViewById(rootView, id);
      if (electricityBtn == null) {
        break missingId;
      }

      id = R.id.electricity_icon_iv;
      ImageView electricityIconIv = ViewBindings.findChildViewById(rootView, id);
      if (electricityIconIv == null) {
        break missingId;
      }

      id = R.id.electricity_percentage;
      TextView electricityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (electricityPercentage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.message_content_view;
      View messageContentView = ViewBindings.findChildViewById(rootView, id);
      if (messageContentView == null) {
        break missingId;
      }
      // Same ordering rule: a gap inside the message content include surfaces here before
      // month_in_tv is checked.
      MessageListContantLayoutBinding binding_messageContentView = MessageListContantLayoutBinding.bind(messageContentView);

      id = R.id.month_in_tv;
      TextView monthInTv = ViewBindings.findChildViewById(rootView, id);
      if (monthInTv == null) {
        break missingId;
      }

      id = R.id.not_device_message_layout;
      View notDeviceMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDeviceMessageLayout == null) {
        break missingId;
      }
      // The empty-list include is bound the same way; a failure inside it stops the walk before
      // top_layout.
      NoneMessageListViewBinding binding_notDeviceMessageLayout = NoneMessageListViewBinding.bind(notDeviceMessageLayout);

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_btn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.video_btn_layout;
      LinearLayout videoBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoBtnLayout == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order; the three nested bindings go in
      // place of their raw root views.
      return new DoorbellMessageActivityBinding((ConstraintLayout) rootView, batteryView,
          dateCenterLayout, dateListRv, binding_doorbellTitleLayout, electricityBtn,
          electricityIconIv, electricityPercentage, line1, binding_messageContentView, monthInTv,
          binding_notDeviceMessageLayout, topLayout, videoBtn, videoBtnLayout);
    }
    // Example: if every id through line1 is found but message_content_view is absent, id still
    // equals R.id.message_content_view here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
