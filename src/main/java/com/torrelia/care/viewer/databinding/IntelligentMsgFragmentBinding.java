/*
 * Holds a typed reference to every view of the intelligent_msg_fragment layout, so callers can
 * reach them without repeated id lookups. The static inflate methods build the view tree from
 * R.layout.intelligent_msg_fragment and hand its root to bind. bind finds each child by id in a
 * fixed order and passes them all, by position, to the constructor. If any child is absent, bind
 * stops at the first one and throws a NullPointerException naming that id, so every binding
 * returned by bind or inflate has all its fields non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * All fields are final and set once in the constructor, and the class keeps no other state, so an
 * instance stays tied to the one view tree it was bound to; a new tree needs a fresh inflate or
 * bind.
 */
public final class IntelligentMsgFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aiAlarmContentTv;

  @NonNull
  public final ImageView aiAlarmIc1;

  @NonNull
  public final ImageView aiAlarmIc2;

  @NonNull
  public final ImageView aiAlarmIc3;

  @NonNull
  public final ImageView aiAlarmIc4;

  @NonNull
  public final TextView buyAIAlarmBtn;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to every view it references, so
   * toggling this one shows or hides that whole set together; the same holds for the other Group
   * fields below.
   */
  @NonNull
  public final Group buyAIAlarmGroup;

  /**
   * Typed only as View, so any view class with this id satisfies bind, and callers need a cast to
   * use anything class-specific.
   */
  @NonNull
  public final View buyAIAlarmRoot;

  @NonNull
  public final TextView buyAIAlarmTitleTv;

  @NonNull
  public final TextView buyCloudBtn;

  @NonNull
  public final RecyclerView calendarDateRv;

  @NonNull
  public final View calendarLine;

  @NonNull
  public final TextView calendarMonthTv;

  @NonNull
  public final View deviceClickArea;

  @NonNull
  public final View deviceControlRootView;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView devicePullDownIv;

  @NonNull
  public final ImageView deviceSettingIv;

  @NonNull
  public final TextView eventCountTv;

  /**
   * Declared as SwipeRecyclerView rather than a plain RecyclerView, so the layout element with
   * this id must be that class or a subclass, or the typed lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView eventRv;

  @NonNull
  public final ImageView eventTypePullDownIv;

  @NonNull
  public final View eventTypeRightView;

  @NonNull
  public final RecyclerView eventTypeRv;

  @NonNull
  public final TextView gotoSdcardVideo;

  /**
   * A nested ConstraintLayout held as its own field; bind still finds views placed inside it,
   * because each lookup searches the whole subtree below the root, not only its direct children.
   */
  @NonNull
  public final ConstraintLayout msgDateRoot;

  @NonNull
  public final TextView msgDateTv;

  @NonNull
  public final Group msgNoDeviceGroup;

  @NonNull
  public final ImageView msgNoDeviceIv;

  @NonNull
  public final TextView msgNoDeviceTv;

  @NonNull
  public final ImageView msgSystemNoticeArrowIv;

  @NonNull
  public final ImageView msgSystemNoticeCloseIv;

  @NonNull
  public final Group msgSystemNoticeGroup;

  @NonNull
  public final TextView msgSystemNoticeTip;

  @NonNull
  public final TextView msgTitleTv;

  @NonNull
  public final View noDeviceRoot;

  @NonNull
  public final Group noMessageGroup;

  @NonNull
  public final ImageView noMessageIv;

  @NonNull
  public final Group noMessageNoCloudGroup;

  @NonNull
  public final ImageView noMessageNoCloudIv;

  @NonNull
  public final View noMessageNoCloudRoot;

  @NonNull
  public final TextView noMessageNoCloudTv;

  @NonNull
  public final View noMessageRoot;

  @NonNull
  public final TextView noMessageTv;

  @NonNull
  public final TextView readMsgTv;

  /**
   * Type from the SmartRefreshLayout library; as with eventRv, the layout element with this id
   * must be of this class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView remainCancelBtn;

  @NonNull
  public final TextView remainConfirmBtn;

  @NonNull
  public final ConstraintLayout remainEventTypeLayout;

  @NonNull
  public final View remainEventTypeRoot;

  @NonNull
  public final RecyclerView remainEventTypeRv;

  @NonNull
  public final View remainLine;

  @NonNull
  public final TextView selectMsgTv;

  public IntelligentMsgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiAlarmContentTv, @NonNull ImageView aiAlarmIc1,
      @NonNull ImageView aiAlarmIc2, @NonNull ImageView aiAlarmIc3, @NonNull ImageView aiAlarmIc4,
      @NonNull TextView buyAIAlarmBtn, @NonNull Group buyAIAlarmGroup, @NonNull View buyAIAlarmRoot,
      @NonNull TextView buyAIAlarmTitleTv, @NonNull TextView buyCloudBtn,
      @NonNull RecyclerView calendarDateRv, @NonNull View calendarLine,
      @NonNull TextView calendarMonthTv, @NonNull View deviceClickArea,
      @NonNull View deviceControlRootView, @NonNull ImageView deviceIv,
      @NonNull TextView deviceNameTv, @NonNull ImageView devicePullDownIv,
      @NonNull ImageView deviceSettingIv, @NonNull TextView eventCountTv,
      @NonNull SwipeRecyclerView eventRv, @NonNull ImageView eventTypePullDownIv,
      @NonNull View eventTypeRightView, @NonNull RecyclerView eventTypeRv,
      @NonNull TextView gotoSdcardVideo, @NonNull ConstraintLayout msgDateRoot,
      @NonNull TextView msgDateTv, @NonNull Group msgNoDeviceGroup, @NonNull ImageView msgNoDeviceIv,
      @NonNull TextView msgNoDeviceTv, @NonNull ImageView msgSystemNoticeArrowIv,
      @NonNull ImageView msgSystemNoticeCloseIv, @NonNull Group msgSystemNoticeGroup,
      @NonNull TextView msgSystemNoticeTip, @NonNull TextView msgTitleTv,
      @NonNull View noDeviceRoot, @NonNull Group noMessageGroup, @NonNull ImageView noMessageIv,
      @NonNull Group noMessageNoCloudGroup, @NonNull ImageView noMessageNoCloudIv,
      @NonNull View noMessageNoCloudRoot, @NonNull TextView noMessageNoCloudTv,
      @NonNull View noMessageRoot, @NonNull TextView noMessageTv, @NonNull TextView readMsgTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView remainCancelBtn,
      @NonNull TextView remainConfirmBtn, @NonNull ConstraintLayout remainEventTypeLayout,
      @NonNull View remainEventTypeRoot, @NonNull RecyclerView remainEventTypeRv,
      @NonNull View remainLine, @NonNull TextView selectMsgTv) {
    // The assignment order here only mirrors the field declarations and has no effect; only the
    // parameter order matters to callers.
    this.rootView = rootView;
    this.aiAlarmContentTv = aiAlarmContentTv;
    this.aiAlarmIc1 = aiAlarmIc1;
    this.aiAlarmIc2 = aiAlarmIc2;
    this.aiAlarmIc3 = aiAlarmIc3;
    this.aiAlarmIc4 = aiAlarmIc4;
    this.buyAIAlarmBtn = buyAIAlarmBtn;
    this.buyAIAlarmGroup = buyAIAlarmGroup;
    this.buyAIAlarmRoot = buyAIAlarmRoot;
    this.buyAIAlarmTitleTv = buyAIAlarmTitleTv;
    this.buyCloudBtn = buyCloudBtn;
    this.calendarDateRv = calendarDateRv;
    this.calendarLine = calendarLine;
    this.calendarMonthTv = calendarMonthTv;
    this.deviceClickArea = deviceClickArea;
    this.deviceControlRootView = deviceControlRootView;
    this.deviceIv = deviceIv;
    this.deviceNameTv = deviceNameTv;
    this.devicePullDownIv = devicePullDownIv;
    this.deviceSettingIv = deviceSettingIv;
    this.eventCountTv = eventCountTv;
    this.eventRv = eventRv;
    this.eventTypePullDownIv = eventTypePullDownIv;
    this.eventTypeRightView = eventTypeRightView;
    this.eventTypeRv = eventTypeRv;
    this.gotoSdcardVideo = gotoSdcardVideo;
    this.msgDateRoot = msgDateRoot;
    this.msgDateTv = msgDateTv;
    this.msgNoDeviceGroup = msgNoDeviceGroup;
    this.msgNoDeviceIv = msgNoDeviceIv;
    this.msgNoDeviceTv = msgNoDeviceTv;
    this.msgSystemNoticeArrowIv = msgSystemNoticeArrowIv;
    this.msgSystemNoticeCloseIv = msgSystemNoticeCloseIv;
    this.msgSystemNoticeGroup = msgSystemNoticeGroup;
    this.msgSystemNoticeTip = msgSystemNoticeTip;
    this.msgTitleTv = msgTitleTv;
    this.noDeviceRoot = noDeviceRoot;
    this.noMessageGroup = noMessageGroup;
    this.noMessageIv = noMessageIv;
    this.noMessageNoCloudGroup = noMessageNoCloudGroup;
    this.noMessageNoCloudIv = noMessageNoCloudIv;
    this.noMessageNoCloudRoot = noMessageNoCloudRoot;
    this.noMessageNoCloudTv = noMessageNoCloudTv;
    this.noMessageRoot = noMessageRoot;
    this.noMessageTv = noMessageTv;
    this.readMsgTv = readMsgTv;
    this.refreshLayout = refreshLayout;
    this.remainCancelBtn = remainCancelBtn;
    this.remainConfirmBtn = remainConfirmBtn;
    this.remainEventTypeLayout = remainEventTypeLayout;
    this.remainEventTypeRoot = remainEventTypeRoot;
    this.remainEventTypeRv = remainEventTypeRv;
    this.remainLine = remainLine;
    this.selectMsgTv = selectMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the very ConstraintLayout instance bind was given, so
    // changes made through it affect the live layout.
    return rootView;
  }

  @NonNull
  public static IntelligentMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot build layout params for the root from the
    // layout's layout_ attributes; the caller must attach the returned root itself and supply
    // params there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligentMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. Inflating with true would return
    // parent rather than the layout's own root, and bind needs that root both to search its
    // children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.intelligent_msg_fragment, parent, false);
    if (attachToParent) {
      // Adding the root after inflation places it in parent with the layout params that the
      // inflate call above already built from parent.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is absent the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated elsewhere from the same layout; it only reads the tree and never
   * inflates or attaches anything.
   */
  @NonNull
  public static IntelligentMsgFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // The labeled block lets every failed lookup jump with one break straight to the throw after
    // it. The return at the end of the block is reached only when every lookup found a view;
    // otherwise id still holds the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // aiAlarmIc2 and deviceIv are absent, the exception names aiAlarmIc2 and deviceIv is never
      // tried, so adding one absent view to the layout may expose the next.
      id = R.id.aiAlarmContentTv;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null when rootView is not a ViewGroup; in that case this first lookup
      // fails and the error names aiAlarmContentTv.
      TextView aiAlarmContentTv = ViewBindings.findChildViewById(rootView, id);
      if (aiAlarmContentTv == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc1;
      ImageView aiAlarmIc1 = ViewBindings.findChildViewById(rootView, id);
      if (aiAlarmIc1 == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc2;
      ImageView aiAlarmIc2 = ViewBindings.findChildViewById(rootView, id);
      if (aiAlarmIc2 == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc3;
      ImageView aiAlarmIc3 = ViewBindings.findChildViewById(rootView, id);
      if (aiAlarmIc3 == null) {
        break missingId;
      }

      id = R.id.aiAlarmIc4;
      ImageView aiAlarmIc4 = ViewBindings.findChildViewById(rootView, id);
      if (aiAlarmIc4 == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmBtn;
      TextView buyAIAlarmBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyAIAlarmBtn == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmGroup;
      // The generic result is assigned to a typed local, so an element with this id that is of
      // another class throws ClassCastException here, instead of breaking out to the named error.
      Group buyAIAlarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyAIAlarmGroup == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmRoot;
      View buyAIAlarmRoot = ViewBindings.findChildViewById(rootView, id);
      if (buyAIAlarmRoot == null) {
        break missingId;
      }

      id = R.id.buyAIAlarmTitleTv;
      TextView buyAIAlarmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buyAIAlarmTitleTv == null) {
        break missingId;
      }

      id = R.id.buyCloudBtn;
      TextView buyCloudBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyCloudBtn == null) {
        break missingId;
      }

      id = R.id.calendarDateRv;
      RecyclerView calendarDateRv = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateRv == null) {
        break missingId;
      }

      id = R.id.calendarLine;
      View calendarLine = ViewBindings.findChildViewById(rootView, id);
      if (calendarLine == null) {
        break missingId;
      }

      id = R.id.calendarMonthTv;
      TextView calendarMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthTv == null) {
        break missingId;
      }

      id = R.id.deviceClickArea;
      View deviceClickArea = ViewBindings.findChildViewById(rootView, id);
      if (deviceClickArea == null) {
        break missingId;
      }

      id = R.id.deviceControlRootView;
      View deviceControlRootView = ViewBindings.findChildViewById(rootView, id);
      if (deviceControlRootView == null) {
        break missingId;
      }

      id = R.id.deviceIv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.devicePullDownIv;
      ImageView devicePullDownIv = ViewBindings.findChildViewById(rootView, id);
      if (devicePullDownIv == null) {
        break missingId;
      }

      id = R.id.deviceSettingIv;
      ImageView deviceSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingIv == null) {
        break missingId;
      }

      id = R.id.eventCountTv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTv == null) {
        break missingId;
      }

      id = R.id.eventRv;
      // The same typed check as for the Group above, but against SwipeRecyclerView: a plain
      // RecyclerView carrying this id would fail at this point.
      SwipeRecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
      if (eventRv == null) {
        break missingId;
      }

      id = R.id.eventTypePullDownIv;
      ImageView eventTypePullDownIv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypePullDownIv == null) {
        break missingId;
      }

      id = R.id.eventTypeRightView;
      View eventTypeRightView = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeRightView == null) {
        break missingId;
      }

      id = R.id.eventTypeRv;
      RecyclerView eventTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeRv == null) {
        break missingId;
      }

      // The id is spelled goto_sdcard_video, unlike the camel-case ids around it, while the field
      // is gotoSdcardVideo; a rename must keep the layout and this line in step, and a search for
      // one spelling won't find the other.
      id = R.id.goto_sdcard_video;
      TextView gotoSdcardVideo = ViewBindings.findChildViewById(rootView, id);
      if (gotoSdcardVideo == null) {
        break missingId;
      }

      id = R.id.msgDateRoot;
      ConstraintLayout msgDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (msgDateRoot == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.msgNoDeviceGroup;
      Group msgNoDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (msgNoDeviceGroup == null) {
        break missingId;
      }

      id = R.id.msgNoDeviceIv;
      ImageView msgNoDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (msgNoDeviceIv == null) {
        break missingId;
      }

      id = R.id.msgNoDeviceTv;
      TextView msgNoDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (msgNoDeviceTv == null) {
        break missingId;
      }

      // Ids ending in IV or TV, here and for msgSystemNoticeCloseIV, noMessageIV,
      // noMessageNoCloudIV, noMessageNoCloudTV and noMessageTV, are bound to fields spelled with
      // Iv or Tv.
      id = R.id.msgSystemNoticeArrowIV;
      ImageView msgSystemNoticeArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (msgSystemNoticeArrowIv == null) {
        break missingId;
      }

      id = R.id.msgSystemNoticeCloseIV;
      ImageView msgSystemNoticeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (msgSystemNoticeCloseIv == null) {
        break missingId;
      }

      id = R.id.msgSystemNoticeGroup;
      Group msgSystemNoticeGroup = ViewBindings.findChildViewById(rootView, id);
      if (msgSystemNoticeGroup == null) {
        break missingId;
      }

      id = R.id.msgSystemNoticeTip;
      TextView msgSystemNoticeTip = ViewBindings.findChildViewById(rootView, id);
      if (msgSystemNoticeTip == null) {
        break missingId;
      }

      id = R.id.msgTitleTv;
      TextView msgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleTv == null) {
        break missingId;
      }

      id = R.id.noDeviceRoot;
      View noDeviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceRoot == null) {
        break missingId;
      }

      id = R.id.noMessageGroup;
      Group noMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMessageGroup == null) {
        break missingId;
      }

      id = R.id.noMessageIV;
      ImageView noMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageIv == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudGroup;
      Group noMessageNoCloudGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMessageNoCloudGroup == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudIV;
      ImageView noMessageNoCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageNoCloudIv == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudRoot;
      View noMessageNoCloudRoot = ViewBindings.findChildViewById(rootView, id);
      if (noMessageNoCloudRoot == null) {
        break missingId;
      }

      id = R.id.noMessageNoCloudTV;
      TextView noMessageNoCloudTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageNoCloudTv == null) {
        break missingId;
      }

      id = R.id.noMessageRoot;
      View noMessageRoot = ViewBindings.findChildViewById(rootView, id);
      if (noMessageRoot == null) {
        break missingId;
      }

      id = R.id.noMessageTV;
      TextView noMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageTv == null) {
        break missingId;
      }

      id = R.id.readMsgTv;
      TextView readMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (readMsgTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // When two views share an id, the children of rootView are scanned in index order and the
      // first subtree containing it supplies the match, so only the first copy is bound.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remainCancelBtn;
      TextView remainCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (remainCancelBtn == null) {
        break missingId;
      }

      id = R.id.remainConfirmBtn;
      TextView remainConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (remainConfirmBtn == null) {
        break missingId;
      }

      id = R.id.remainEventTypeLayout;
      ConstraintLayout remainEventTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainEventTypeLayout == null) {
        break missingId;
      }

      id = R.id.remainEventTypeRoot;
      View remainEventTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (remainEventTypeRoot == null) {
        break missingId;
      }

      id = R.id.remainEventTypeRv;
      RecyclerView remainEventTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (remainEventTypeRv == null) {
        break missingId;
      }

      id = R.id.remainLine;
      View remainLine = ViewBindings.findChildViewById(rootView, id);
      if (remainLine == null) {
        break missingId;
      }

      id = R.id.selectMsgTv;
      // Last lookup; once it passes, every local is non-null, which is why the constructor call
      // below needs no further checks.
      TextView selectMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (selectMsgTv == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. The
      // cast of rootView runs only after all lookups pass, so a root of another class goes through
      // every search before failing with ClassCastException.
      return new IntelligentMsgFragmentBinding((ConstraintLayout) rootView, aiAlarmContentTv,
          aiAlarmIc1, aiAlarmIc2, aiAlarmIc3, aiAlarmIc4, buyAIAlarmBtn, buyAIAlarmGroup,
          buyAIAlarmRoot, buyAIAlarmTitleTv, buyCloudBtn, calendarDateRv, calendarLine,
          calendarMonthTv, deviceClickArea, deviceControlRootView, deviceIv, deviceNameTv,
          devicePullDownIv, deviceSettingIv, eventCountTv, eventRv, eventTypePullDownIv,
          eventTypeRightView, eventTypeRv, gotoSdcardVideo, msgDateRoot, msgDateTv,
          msgNoDeviceGroup, msgNoDeviceIv, msgNoDeviceTv, msgSystemNoticeArrowIv,
          msgSystemNoticeCloseIv, msgSystemNoticeGroup, msgSystemNoticeTip, msgTitleTv, noDeviceRoot,
          noMessageGroup, noMessageIv, noMessageNoCloudGroup, noMessageNoCloudIv,
          noMessageNoCloudRoot, noMessageNoCloudTv, noMessageRoot, noMessageTv, readMsgTv,
          refreshLayout, remainCancelBtn, remainConfirmBtn, remainEventTypeLayout,
          remainEventTypeRoot, remainEventTypeRv, remainLine, selectMsgTv);
    }
    // Reached only through a break; getResourceName turns the int held in id into its full
    // resource name, so the message identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; a caller
    // that wants to recover has to catch this around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
