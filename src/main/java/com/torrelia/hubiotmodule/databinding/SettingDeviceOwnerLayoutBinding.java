/*
 * Holds a typed reference to every view in the setting_device_owner_layout resource, whose root is
 * a ScrollView, so callers can reach each row, icon, divider and label without looking them up.
 * Callers either inflate the layout through one of the two inflate methods, which always end in
 * bind, or pass an already inflated root to bind. bind looks up each required child by resource id
 * in a fixed order and stops at the first one that is absent, throwing an exception that names it.
 * When all are found, bind passes them by position to the constructor. The included cloud-service
 * layout is wrapped in its own binding inside bind, so it is exposed as a nested binding rather
 * than a bare view.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.IntelligentServiceView;

/**
 * ViewBinding requires only getRoot, and every other view is reached through the public final
 * fields. An instance holds references to the views, not copies, so a change made through a field
 * shows on the bound hierarchy. Binding the same root twice gives two objects that point at the
 * same views.
 */
public final class SettingDeviceOwnerLayoutBinding implements ViewBinding {
  /**
   * This field holds the root passed to bind, cast to ScrollView in the constructor call. The cast
   * is evaluated before the constructor runs, so the layout's top element must stay a ScrollView
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Many fields here are not named after their ids. This one is bound to
   * R.id.add_hubiot_device_icon_iv, so search by the id in bind when tracing a field back to the
   * layout file.
   */
  @NonNull
  public final AppCompatImageView addDeviceIcon;

  @NonNull
  public final RelativeLayout addDeviceLayout;

  @NonNull
  public final View alarmSettingEndLine;

  @NonNull
  public final AppCompatTextView alarmSettingStatus;

  /**
   * arrow1, arrow2 and arrow3 map one to one onto ids of the same names. Nothing in this class
   * ties any of them to a particular row.
   */
  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatImageView arrow2;

  @NonNull
  public final AppCompatImageView arrow3;

  @NonNull
  public final RelativeLayout batteryManagementLayout;

  @NonNull
  public final AppCompatImageView callAccountArrow;

  @NonNull
  public final View callAccountBottomLine;

  @NonNull
  public final View callAccountEndLine;

  @NonNull
  public final AppCompatImageView callAccountIcon;

  @NonNull
  public final RelativeLayout callAccountLayout;

  @NonNull
  public final AppCompatTextView callAccountText;

  /**
   * This field is typed as a plain TextView, not AppCompatTextView. findChildViewById is generic
   * and returns whatever the id resolves to, so the assignment to the typed local in bind inserts
   * a cast. The declared type must be assignable from the layout element's class, or that cast
   * fails at runtime with a ClassCastException.
   */
  @NonNull
  public final TextView deleteDeviceButton;

  @NonNull
  public final AppCompatTextView deviceSettingContent;

  @NonNull
  public final RelativeLayout feedPetLayout;

  @NonNull
  public final AppCompatTextView fourGNetworkText;

  /**
   * This is a custom view type from this module. bind only locates it and does no further setup on
   * it, unlike the cloud-service include, which gets its own binding.
   */
  @NonNull
  public final IntelligentServiceView intelligentServiceView;

  /**
   * dividerLine3, dividerLine4, dividerLine5, dividerLine6 and dividerLine32 come from ids line3,
   * line4, line5, line6 and line32. Each is a separate view, so dividerLine32 is not a second
   * reference to dividerLine3.
   */
  @NonNull
  public final View dividerLine3;

  @NonNull
  public final View dividerLine32;

  @NonNull
  public final View dividerLine4;

  @NonNull
  public final View dividerLine5;

  @NonNull
  public final View dividerLine6;

  @NonNull
  public final View noticeSettingBottomLine;

  @NonNull
  public final AppCompatTextView noticeSettingStatus;

  @NonNull
  public final AppCompatImageView pirArrow2;

  @NonNull
  public final AppCompatImageView pirIcon;

  /**
   * pirLine5 comes from pir_line5 and is a different view from dividerLine5, which comes from
   * line5.
   */
  @NonNull
  public final View pirLine5;

  @NonNull
  public final AppCompatTextView pirText;

  @NonNull
  public final AppCompatTextView remainingElectricityText;

  @NonNull
  public final AppCompatTextView remainingFlowText;

  @NonNull
  public final AppCompatImageView setFeedPetArrow;

  @NonNull
  public final View setFeedPetBottomLine;

  @NonNull
  public final AppCompatImageView setFeedPetIcon;

  @NonNull
  public final AppCompatTextView setFeedPetText;

  @NonNull
  public final AppCompatImageView setVoiceArrow;

  @NonNull
  public final AppCompatImageView setVoiceIcon;

  @NonNull
  public final AppCompatTextView setVoiceText;

  @NonNull
  public final AppCompatImageView setting4gIcon;

  @NonNull
  public final RelativeLayout setting4gLayout;

  @NonNull
  public final View settingAlarmNoticeEndLine;

  @NonNull
  public final AppCompatImageView settingAlarmSettingArrow;

  @NonNull
  public final AppCompatImageView settingAlarmSettingIcon;

  @NonNull
  public final RelativeLayout settingAlarmSettingLayout;

  @NonNull
  public final AppCompatTextView settingAlarmSettingText;

  /**
   * This field is typed only as View, so any element kind carrying the setting_battery id
   * satisfies bind. A caller that needs a specific subtype must cast it itself.
   */
  @NonNull
  public final View settingBattery;

  @NonNull
  public final AppCompatImageView settingBatteryArrow;

  @NonNull
  public final AppCompatImageView settingBatteryIcon;

  /**
   * settingBatteryIv and settingBatteryIcon are two distinct views, from setting_battery_iv and
   * setting_battery_icon_iv respectively.
   */
  @NonNull
  public final AppCompatImageView settingBatteryIv;

  @NonNull
  public final AppCompatTextView settingBatteryManage;

  @NonNull
  public final RelativeLayout settingBatteryManageLayout;

  @NonNull
  public final AppCompatTextView settingBatteryModeText;

  /**
   * This field holds a nested binding built over the included layout's root, not the raw View. Its
   * children are reached through this object's own fields.
   */
  @NonNull
  public final SettingCloudServiceLayoutBinding settingCloudServiceLayout;

  @NonNull
  public final RelativeLayout settingDevicePirLayout;

  @NonNull
  public final RelativeLayout settingDeviceSettingLayout;

  @NonNull
  public final AppCompatImageView settingDeviceSettingArrow;

  @NonNull
  public final AppCompatImageView settingDeviceSettingIcon;

  @NonNull
  public final AppCompatTextView settingDeviceSettingText;

  @NonNull
  public final RelativeLayout settingDeviceShareLayout;

  @NonNull
  public final AppCompatImageView settingNoticeSettingArrow;

  @NonNull
  public final AppCompatImageView settingNoticeSettingIcon;

  @NonNull
  public final RelativeLayout settingNoticeSettingLayout;

  @NonNull
  public final AppCompatTextView settingNoticeSettingText;

  @NonNull
  public final AppCompatImageView settingOtherArrow;

  @NonNull
  public final AppCompatImageView settingOtherIcon;

  @NonNull
  public final RelativeLayout settingOtherLayout;

  @NonNull
  public final AppCompatTextView settingOtherText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final View voiceAssistantBottomLine;

  @NonNull
  public final RelativeLayout voiceAssistantLayout;

  public SettingDeviceOwnerLayoutBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatImageView addDeviceIcon, @NonNull RelativeLayout addDeviceLayout,
      @NonNull View alarmSettingEndLine, @NonNull AppCompatTextView alarmSettingStatus,
      @NonNull AppCompatImageView arrow1, @NonNull AppCompatImageView arrow2,
      @NonNull AppCompatImageView arrow3, @NonNull RelativeLayout batteryManagementLayout,
      @NonNull AppCompatImageView callAccountArrow, @NonNull View callAccountBottomLine,
      @NonNull View callAccountEndLine, @NonNull AppCompatImageView callAccountIcon,
      @NonNull RelativeLayout callAccountLayout, @NonNull AppCompatTextView callAccountText,
      @NonNull TextView deleteDeviceButton, @NonNull AppCompatTextView deviceSettingContent,
      @NonNull RelativeLayout feedPetLayout, @NonNull AppCompatTextView fourGNetworkText,
      @NonNull IntelligentServiceView intelligentServiceView, @NonNull View dividerLine3,
      @NonNull View dividerLine32, @NonNull View dividerLine4, @NonNull View dividerLine5,
      @NonNull View dividerLine6, @NonNull View noticeSettingBottomLine,
      @NonNull AppCompatTextView noticeSettingStatus, @NonNull AppCompatImageView pirArrow2,
      @NonNull AppCompatImageView pirIcon, @NonNull View pirLine5,
      @NonNull AppCompatTextView pirText, @NonNull AppCompatTextView remainingElectricityText,
      @NonNull AppCompatTextView remainingFlowText, @NonNull AppCompatImageView setFeedPetArrow,
      @NonNull View setFeedPetBottomLine, @NonNull AppCompatImageView setFeedPetIcon,
      @NonNull AppCompatTextView setFeedPetText, @NonNull AppCompatImageView setVoiceArrow,
      @NonNull AppCompatImageView setVoiceIcon, @NonNull AppCompatTextView setVoiceText,
      @NonNull AppCompatImageView setting4gIcon, @NonNull RelativeLayout setting4gLayout,
      @NonNull View settingAlarmNoticeEndLine,
      @NonNull AppCompatImageView settingAlarmSettingArrow,
      @NonNull AppCompatImageView settingAlarmSettingIcon,
      @NonNull RelativeLayout settingAlarmSettingLayout,
      @NonNull AppCompatTextView settingAlarmSettingText, @NonNull View settingBattery,
      @NonNull AppCompatImageView settingBatteryArrow,
      @NonNull AppCompatImageView settingBatteryIcon, @NonNull AppCompatImageView settingBatteryIv,
      @NonNull AppCompatTextView settingBatteryManage,
      @NonNull RelativeLayout settingBatteryManageLayout,
      @NonNull AppCompatTextView settingBatteryModeText,
      @NonNull SettingCloudServiceLayoutBinding settingCloudServiceLayout,
      @NonNull RelativeLayout settingDevicePirLayout,
      @NonNull RelativeLayout settingDeviceSettingLayout,
      @NonNull AppCompatImageView settingDeviceSettingArrow,
      @NonNull AppCompatImageView settingDeviceSettingIcon,
      @NonNull AppCompatTextView settingDeviceSettingText,
      @NonNull RelativeLayout settingDeviceShareLayout,
      @NonNull AppCompatImageView settingNoticeSettingArrow,
      @NonNull AppCompatImageView settingNoticeSettingIcon,
      @NonNull RelativeLayout settingNoticeSettingLayout,
      @NonNull AppCompatTextView settingNoticeSettingText,
      @NonNull AppCompatImageView settingOtherArrow, @NonNull AppCompatImageView settingOtherIcon,
      @NonNull RelativeLayout settingOtherLayout, @NonNull AppCompatTextView settingOtherText,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatTextView shareText,
      @NonNull View voiceAssistantBottomLine, @NonNull RelativeLayout voiceAssistantLayout) {
    this.rootScrollView = rootScrollView;
    this.addDeviceIcon = addDeviceIcon;
    this.addDeviceLayout = addDeviceLayout;
    this.alarmSettingEndLine = alarmSettingEndLine;
    this.alarmSettingStatus = alarmSettingStatus;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.batteryManagementLayout = batteryManagementLayout;
    this.callAccountArrow = callAccountArrow;
    this.callAccountBottomLine = callAccountBottomLine;
    this.callAccountEndLine = callAccountEndLine;
    this.callAccountIcon = callAccountIcon;
    this.callAccountLayout = callAccountLayout;
    this.callAccountText = callAccountText;
    this.deleteDeviceButton = deleteDeviceButton;
    this.deviceSettingContent = deviceSettingContent;
    this.feedPetLayout = feedPetLayout;
    this.fourGNetworkText = fourGNetworkText;
    this.intelligentServiceView = intelligentServiceView;
    this.dividerLine3 = dividerLine3;
    this.dividerLine32 = dividerLine32;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerLine6 = dividerLine6;
    this.noticeSettingBottomLine = noticeSettingBottomLine;
    this.noticeSettingStatus = noticeSettingStatus;
    this.pirArrow2 = pirArrow2;
    this.pirIcon = pirIcon;
    this.pirLine5 = pirLine5;
    this.pirText = pirText;
    this.remainingElectricityText = remainingElectricityText;
    this.remainingFlowText = remainingFlowText;
    this.setFeedPetArrow = setFeedPetArrow;
    this.setFeedPetBottomLine = setFeedPetBottomLine;
    this.setFeedPetIcon = setFeedPetIcon;
    this.setFeedPetText = setFeedPetText;
    this.setVoiceArrow = setVoiceArrow;
    this.setVoiceIcon = setVoiceIcon;
    this.setVoiceText = setVoiceText;
    this.setting4gIcon = setting4gIcon;
    this.setting4gLayout = setting4gLayout;
    this.settingAlarmNoticeEndLine = settingAlarmNoticeEndLine;
    this.settingAlarmSettingArrow = settingAlarmSettingArrow;
    this.settingAlarmSettingIcon = settingAlarmSettingIcon;
    this.settingAlarmSettingLayout = settingAlarmSettingLayout;
    this.settingAlarmSettingText = settingAlarmSettingText;
    this.settingBattery = settingBattery;
    this.settingBatteryArrow = settingBatteryArrow;
    this.settingBatteryIcon = settingBatteryIcon;
    this.settingBatteryIv = settingBatteryIv;
    this.settingBatteryManage = settingBatteryManage;
    this.settingBatteryManageLayout = settingBatteryManageLayout;
    this.settingBatteryModeText = settingBatteryModeText;
    // This assignment receives the nested binding that bind built from the included view, not the
    // included view itself.
    this.settingCloudServiceLayout = settingCloudServiceLayout;
    this.settingDevicePirLayout = settingDevicePirLayout;
    this.settingDeviceSettingLayout = settingDeviceSettingLayout;
    this.settingDeviceSettingArrow = settingDeviceSettingArrow;
    this.settingDeviceSettingIcon = settingDeviceSettingIcon;
    this.settingDeviceSettingText = settingDeviceSettingText;
    this.settingDeviceShareLayout = settingDeviceShareLayout;
    this.settingNoticeSettingArrow = settingNoticeSettingArrow;
    this.settingNoticeSettingIcon = settingNoticeSettingIcon;
    this.settingNoticeSettingLayout = settingNoticeSettingLayout;
    this.settingNoticeSettingText = settingNoticeSettingText;
    this.settingOtherArrow = settingOtherArrow;
    this.settingOtherIcon = settingOtherIcon;
    this.settingOtherLayout = settingOtherLayout;
    this.settingOtherText = settingOtherText;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.voiceAssistantBottomLine = voiceAssistantBottomLine;
    this.voiceAssistantLayout = voiceAssistantLayout;
  }

  /**
   * getRoot returns the same ScrollView that bind received, so a host that shows getRoot gets the
   * whole scrolling hierarchy with every bound view inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * This overload delegates to the three-argument inflate with no parent and attachToParent false.
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are dropped until the caller adds the root somewhere.
   */
  @NonNull
  public static SettingDeviceOwnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload always inflates with attachToRoot false and then attaches by hand when asked.
   * When LayoutInflater attaches the view itself it returns the parent, not the inflated view, and
   * bind needs the ScrollView root.
   */
  @NonNull
  public static SettingDeviceOwnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build LayoutParams for the root from
    // parent, applying its layout_* attributes, without adding the root to parent.
    View root = inflater.inflate(R.layout.setting_device_owner_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * bind accepts any view whose hierarchy contains every required id. Every lookup is mandatory,
   * so there is no partial binding, and a successful call leaves no field null. Each call returns
   * a new binding.
   */
  @NonNull
  public static SettingDeviceOwnerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so when several views are absent only the first is
    // reported. For example, if both arrow2 and pir_tv are missing, the message names arrow2, and
    // pir_tv is never searched.
    missingId: {
      id = R.id.add_hubiot_device_icon_iv;
      // findChildViewById searches the hierarchy under rootView and casts the match to the local's
      // declared type. A null result means no view with this id exists there.
      AppCompatImageView addDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceIcon == null) {
        break missingId;
      }

      id = R.id.add_hubiot_device_layout;
      RelativeLayout addDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceLayout == null) {
        break missingId;
      }

      // This id is spelled with a capital L (alarm_setting_endLine). Resource ids are case
      // sensitive, so it must match the layout file exactly.
      id = R.id.alarm_setting_endLine;
      View alarmSettingEndLine = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingEndLine == null) {
        break missingId;
      }

      id = R.id.alarm_setting_status;
      AppCompatTextView alarmSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingStatus == null) {
        break missingId;
      }

      id = R.id.arrow1;
      AppCompatImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      AppCompatImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      AppCompatImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.battery_management_layout;
      RelativeLayout batteryManagementLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryManagementLayout == null) {
        break missingId;
      }

      id = R.id.call_account_arrow;
      AppCompatImageView callAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (callAccountArrow == null) {
        break missingId;
      }

      id = R.id.call_account_bottom_line;
      View callAccountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (callAccountBottomLine == null) {
        break missingId;
      }

      // Unlike alarm_setting_endLine above, this id is all lower case (call_account_endline),
      // though the field is named callAccountEndLine.
      id = R.id.call_account_endline;
      View callAccountEndLine = ViewBindings.findChildViewById(rootView, id);
      if (callAccountEndLine == null) {
        break missingId;
      }

      id = R.id.call_account_iv;
      AppCompatImageView callAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (callAccountIcon == null) {
        break missingId;
      }

      id = R.id.call_account_layout;
      RelativeLayout callAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAccountLayout == null) {
        break missingId;
      }

      id = R.id.call_account_tv;
      AppCompatTextView callAccountText = ViewBindings.findChildViewById(rootView, id);
      if (callAccountText == null) {
        break missingId;
      }

      // The local's type TextView sets the cast applied to the lookup result. The layout element
      // must therefore be a TextView or a subclass of it.
      id = R.id.delete_device_btn;
      TextView deleteDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceButton == null) {
        break missingId;
      }

      id = R.id.device_setting_content;
      AppCompatTextView deviceSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingContent == null) {
        break missingId;
      }

      // This id is in camel case (feedPetRl), while most ids here use underscores. The same holds
      // for the four setFeedPet ids below.
      id = R.id.feedPetRl;
      RelativeLayout feedPetLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedPetLayout == null) {
        break missingId;
      }

      id = R.id.four_g_network_tv;
      AppCompatTextView fourGNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (fourGNetworkText == null) {
        break missingId;
      }

      // The lookup works the same for the custom type as for the platform widgets. Only the cast
      // target differs.
      id = R.id.intelligent_service_view;
      IntelligentServiceView intelligentServiceView = ViewBindings.findChildViewById(rootView, id);
      if (intelligentServiceView == null) {
        break missingId;
      }

      id = R.id.line3;
      View dividerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine3 == null) {
        break missingId;
      }

      id = R.id.line32;
      View dividerLine32 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine32 == null) {
        break missingId;
      }

      id = R.id.line4;
      View dividerLine4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View dividerLine5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View dividerLine6 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine6 == null) {
        break missingId;
      }

      id = R.id.notice_setting_bottom_line;
      View noticeSettingBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeSettingBottomLine == null) {
        break missingId;
      }

      id = R.id.notice_setting_status;
      AppCompatTextView noticeSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeSettingStatus == null) {
        break missingId;
      }

      id = R.id.pir_arrow2;
      AppCompatImageView pirArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (pirArrow2 == null) {
        break missingId;
      }

      id = R.id.pir_icon_iv;
      AppCompatImageView pirIcon = ViewBindings.findChildViewById(rootView, id);
      if (pirIcon == null) {
        break missingId;
      }

      id = R.id.pir_line5;
      View pirLine5 = ViewBindings.findChildViewById(rootView, id);
      if (pirLine5 == null) {
        break missingId;
      }

      id = R.id.pir_tv;
      AppCompatTextView pirText = ViewBindings.findChildViewById(rootView, id);
      if (pirText == null) {
        break missingId;
      }

      id = R.id.remaining_electricity_tv;
      AppCompatTextView remainingElectricityText = ViewBindings.findChildViewById(rootView, id);
      if (remainingElectricityText == null) {
        break missingId;
      }

      id = R.id.remaining_flow_tv;
      AppCompatTextView remainingFlowText = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlowText == null) {
        break missingId;
      }

      // setFeedPetArrow, setFeedPetBottomLine, setFeedPetIv and setFeedPetTv are four separate
      // ids, bound to the Arrow, BottomLine, Icon and Text fields.
      id = R.id.setFeedPetArrow;
      AppCompatImageView setFeedPetArrow = ViewBindings.findChildViewById(rootView, id);
      if (setFeedPetArrow == null) {
        break missingId;
      }

      id = R.id.setFeedPetBottomLine;
      View setFeedPetBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (setFeedPetBottomLine == null) {
        break missingId;
      }

      id = R.id.setFeedPetIv;
      AppCompatImageView setFeedPetIcon = ViewBindings.findChildViewById(rootView, id);
      if (setFeedPetIcon == null) {
        break missingId;
      }

      id = R.id.setFeedPetTv;
      AppCompatTextView setFeedPetText = ViewBindings.findChildViewById(rootView, id);
      if (setFeedPetText == null) {
        break missingId;
      }

      // The ids contain set_ic_voice_, while the fields drop the "ic" part and are named
      // setVoiceArrow, setVoiceIcon and setVoiceText.
      id = R.id.set_ic_voice_arrow;
      AppCompatImageView setVoiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (setVoiceArrow == null) {
        break missingId;
      }

      id = R.id.set_ic_voice_iv;
      AppCompatImageView setVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (setVoiceIcon == null) {
        break missingId;
      }

      id = R.id.set_ic_voice_tv;
      AppCompatTextView setVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (setVoiceText == null) {
        break missingId;
      }

      id = R.id.setting_4g_icon_iv;
      AppCompatImageView setting4gIcon = ViewBindings.findChildViewById(rootView, id);
      if (setting4gIcon == null) {
        break missingId;
      }

      id = R.id.setting_4g_layout;
      RelativeLayout setting4gLayout = ViewBindings.findChildViewById(rootView, id);
      if (setting4gLayout == null) {
        break missingId;
      }

      id = R.id.setting_alarm_notice_endLine;
      View settingAlarmNoticeEndLine = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmNoticeEndLine == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_arrow;
      AppCompatImageView settingAlarmSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingArrow == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_iv;
      AppCompatImageView settingAlarmSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingIcon == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_layout;
      RelativeLayout settingAlarmSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingLayout == null) {
        break missingId;
      }

      id = R.id.setting_alarm_setting_tv;
      AppCompatTextView settingAlarmSettingText = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmSettingText == null) {
        break missingId;
      }

      // The local is only a View, so this step checks that the id exists and applies no type
      // constraint.
      id = R.id.setting_battery;
      View settingBattery = ViewBindings.findChildViewById(rootView, id);
      if (settingBattery == null) {
        break missingId;
      }

      id = R.id.setting_battery_arrow;
      AppCompatImageView settingBatteryArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryArrow == null) {
        break missingId;
      }

      id = R.id.setting_battery_icon_iv;
      AppCompatImageView settingBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryIcon == null) {
        break missingId;
      }

      // setting_battery_iv and setting_battery_icon_iv, six lines below it, are different ids.
      // Both must exist.
      id = R.id.setting_battery_iv;
      AppCompatImageView settingBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryIv == null) {
        break missingId;
      }

      id = R.id.setting_battery_manage;
      AppCompatTextView settingBatteryManage = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryManage == null) {
        break missingId;
      }

      id = R.id.setting_battery_manage_layout;
      RelativeLayout settingBatteryManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryManageLayout == null) {
        break missingId;
      }

      id = R.id.setting_battery_mode_tv;
      AppCompatTextView settingBatteryModeText = ViewBindings.findChildViewById(rootView, id);
      if (settingBatteryModeText == null) {
        break missingId;
      }

      id = R.id.setting_cloud_service_layout;
      // The included layout's root is looked up as a plain View. At this point only its presence
      // is checked, and its children are checked by the nested bind that follows.
      View settingCloudServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCloudServiceLayout == null) {
        break missingId;
      }
      // The included binding's bind is applied to the included root found above. If that call
      // throws, the exception passes straight out of this method: nothing here catches it, and id
      // is not consulted.
      SettingCloudServiceLayoutBinding binding_settingCloudServiceLayout = SettingCloudServiceLayoutBinding.bind(settingCloudServiceLayout);

      // The lookups after the include run only once the nested binding has been built. A failure
      // inside the include therefore surfaces before any later missing id here is reported.
      id = R.id.setting_device_pir_layout;
      RelativeLayout settingDevicePirLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDevicePirLayout == null) {
        break missingId;
      }

      // This id has no _layout suffix (setting_device_setting), while the field is named
      // settingDeviceSettingLayout.
      id = R.id.setting_device_setting;
      RelativeLayout settingDeviceSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingLayout == null) {
        break missingId;
      }

      id = R.id.setting_device_setting_arrow;
      AppCompatImageView settingDeviceSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingArrow == null) {
        break missingId;
      }

      id = R.id.setting_device_setting_iv;
      AppCompatImageView settingDeviceSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingIcon == null) {
        break missingId;
      }

      id = R.id.setting_device_setting_tv;
      AppCompatTextView settingDeviceSettingText = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSettingText == null) {
        break missingId;
      }

      id = R.id.setting_device_share_layout;
      RelativeLayout settingDeviceShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceShareLayout == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_arrow;
      AppCompatImageView settingNoticeSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingArrow == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_iv;
      AppCompatImageView settingNoticeSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingIcon == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_layout;
      RelativeLayout settingNoticeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingLayout == null) {
        break missingId;
      }

      id = R.id.setting_notice_setting_tv;
      AppCompatTextView settingNoticeSettingText = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeSettingText == null) {
        break missingId;
      }

      id = R.id.setting_other_arrow;
      AppCompatImageView settingOtherArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherArrow == null) {
        break missingId;
      }

      id = R.id.setting_other_iv;
      AppCompatImageView settingOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherIcon == null) {
        break missingId;
      }

      id = R.id.setting_other_layout;
      RelativeLayout settingOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherLayout == null) {
        break missingId;
      }

      id = R.id.setting_other_tv;
      AppCompatTextView settingOtherText = ViewBindings.findChildViewById(rootView, id);
      if (settingOtherText == null) {
        break missingId;
      }

      id = R.id.share_icon_iv;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_tv;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.voice_assistant_bottom_line;
      View voiceAssistantBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantBottomLine == null) {
        break missingId;
      }

      // This is the last lookup. A view added to the layout must also get a step in this block, or
      // it will never be bound.
      id = R.id.voice_assistant_layout;
      RelativeLayout voiceAssistantLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantLayout == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The arguments must follow the
      // constructor's parameter order exactly, and the settingCloudServiceLayout slot takes the
      // nested binding, not the included View.
      return new SettingDeviceOwnerLayoutBinding((ScrollView) rootView, addDeviceIcon,
          addDeviceLayout, alarmSettingEndLine, alarmSettingStatus, arrow1, arrow2, arrow3,
          batteryManagementLayout, callAccountArrow, callAccountBottomLine, callAccountEndLine,
          callAccountIcon, callAccountLayout, callAccountText, deleteDeviceButton,
          deviceSettingContent, feedPetLayout, fourGNetworkText, intelligentServiceView,
          dividerLine3, dividerLine32, dividerLine4, dividerLine5, dividerLine6,
          noticeSettingBottomLine, noticeSettingStatus, pirArrow2, pirIcon, pirLine5, pirText,
          remainingElectricityText, remainingFlowText, setFeedPetArrow, setFeedPetBottomLine,
          setFeedPetIcon, setFeedPetText, setVoiceArrow, setVoiceIcon, setVoiceText, setting4gIcon,
          setting4gLayout, settingAlarmNoticeEndLine, settingAlarmSettingArrow,
          settingAlarmSettingIcon, settingAlarmSettingLayout, settingAlarmSettingText,
          settingBattery, settingBatteryArrow, settingBatteryIcon, settingBatteryIv,
          settingBatteryManage, settingBatteryManageLayout, settingBatteryModeText,
          binding_settingCloudServiceLayout, settingDevicePirLayout, settingDeviceSettingLayout,
          settingDeviceSettingArrow, settingDeviceSettingIcon, settingDeviceSettingText,
          settingDeviceShareLayout, settingNoticeSettingArrow, settingNoticeSettingIcon,
          settingNoticeSettingLayout, settingNoticeSettingText, settingOtherArrow,
          settingOtherIcon, settingOtherLayout, settingOtherText, shareIcon, shareText,
          voiceAssistantBottomLine, voiceAssistantLayout);
    }
    // This line runs only after a break, so id holds the id of the first view that was not found.
    // getResourceName turns it into a name of the form package:type/entry; for a missing arrow1,
    // it ends in id/arrow1.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partially built
    // binding. A missing view therefore shows up when the layout is inflated or bound, not later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
