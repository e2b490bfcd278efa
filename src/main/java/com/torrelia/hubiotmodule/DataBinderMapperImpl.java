/*
 * Links this module's 48 data-binding layouts to their generated binding classes, in the pattern of
 * the other modules' mappers: getDataBinder turns a layout id into a local index and checks the
 * root view's tag before building the binding; getLayoutId maps a tag back to a layout id, and
 * convertBrIdToString maps binding variable ids to their names.
 */
package com.torrelia.hubiotmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.databinding.ActivityAddSubdeviceBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityAddedDeviceConfigBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityApDirectConnectBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityApReconnectLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityAreaSettingBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityBroadcastTaskEditLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityCameraAlertSettingBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityCheckFirmwareUpdataBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityCloudNotSupportedConfigBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityDeviceAddNamingLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityEventAlertSettingBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityEventMessageDetailsBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityEventTypeSettingBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityInfraredModeSettingBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityMultAreaSettingBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityMultiplePlayBackBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityMultiscreenPreviewLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityNewAddedDeviceConfigBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityNotSupportMotionSupportedConfigBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityNoticeTimeLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityNvrLocalStorageBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityNvrSubdeviceListBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityOemAddedDeviceConfigBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivityPhotoAlbumBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivitySearchDeviceBindingImpl;
import com.torrelia.hubiotmodule.databinding.ActivitySendPhotoBindingImpl;
import com.torrelia.hubiotmodule.databinding.AlarmStrongActivityBindingImpl;
import com.torrelia.hubiotmodule.databinding.AlertSettingActivityBindingImpl;
import com.torrelia.hubiotmodule.databinding.ApDeviceListItemLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.BaseDeviceSettingActivityBindingImpl;
import com.torrelia.hubiotmodule.databinding.BaseDeviceSettingInfoLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.ChannelSelectDialogLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.DetectionAlarmLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.DeviceCloudCardViewLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.DeviceListItemLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.DirdDetailsItemLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.DoorbellAlarmVideoPlayStatusLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.DoorbellSettingFragmentBindingImpl;
import com.torrelia.hubiotmodule.databinding.EventMessageFaceItemLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.FragmentHistoricalRecordBindingImpl;
import com.torrelia.hubiotmodule.databinding.FragmentMyPhotoAlbumBindingImpl;
import com.torrelia.hubiotmodule.databinding.FragmentPhotoAlbumSettingBindingImpl;
import com.torrelia.hubiotmodule.databinding.MultiScreenRecordOrCapturePromptLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.MultiplexedLiveVideoLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.MultiscreenLandVideoControlBindingImpl;
import com.torrelia.hubiotmodule.databinding.SendLogFragmentBindingImpl;
import com.torrelia.hubiotmodule.databinding.SendLogItemLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.SettingIntelligentServiceLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.SubDeviceItemLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.LowBatterySettingActivityBindingImpl;
import com.torrelia.hubiotmodule.databinding.NotApDirectConnectLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.VideoSavePromptLayoutBindingImpl;
import com.torrelia.hubiotmodule.databinding.VideoSavePromptV2LayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's lookups for this module's layouts only. Anything it answers
 * with null or 0 is left to the mappers that collectDependencies lists. A layout binds only when
 * four tables agree: its local index constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP, its case in
 * getDataBinder and its tag in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 53 with no gaps, and none of them is 0. SparseIntArray.get answers
   * 0 for a key it does not hold, so getDataBinder reads 0 as "not this module's layout". A
   * constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDSUBDEVICE = 1;

  private static final int LAYOUT_ACTIVITYADDEDDEVICECONFIG = 2;

  private static final int LAYOUT_ACTIVITYAPDIRECTCONNECT = 3;

  private static final int LAYOUT_ACTIVITYAPRECONNECTLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYAREASETTING = 5;

  private static final int LAYOUT_ACTIVITYBROADCASTTASKEDITLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCAMERAALERTSETTING = 7;

  private static final int LAYOUT_ACTIVITYCHECKFIRMWAREUPDATA = 8;

  private static final int LAYOUT_ACTIVITYCLOUDNOTSUPPORTEDCONFIG = 9;

  private static final int LAYOUT_ACTIVITYEVENTALERTSETTING = 10;

  private static final int LAYOUT_ACTIVITYEVENTMESSAGEDETAILS = 11;

  private static final int LAYOUT_ACTIVITYEVENTTYPESETTING = 12;

  private static final int LAYOUT_ACTIVITYINFRAREDMODESETTING = 13;

  /**
   * Index 14 follows activity_infrared_mode_setting at 13; through index 47 the layout names, in
   * alphabetical order, set the sequence.
   */
  private static final int LAYOUT_ACTIVITYMULTAREASETTING = 14;

  private static final int LAYOUT_ACTIVITYMULTIPLEPLAYBACK = 15;

  private static final int LAYOUT_ACTIVITYMULTISCREENPREVIEWLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYNEWADDEDDEVICECONFIG = 17;

  private static final int LAYOUT_ACTIVITYNOTSUPPORTMOTIONSUPPORTEDCONFIG = 18;

  private static final int LAYOUT_ACTIVITYNOTICETIMELAYOUT = 19;

  private static final int LAYOUT_ACTIVITYNVRLOCALSTORAGE = 20;

  private static final int LAYOUT_ACTIVITYNVRSUBDEVICELIST = 21;

  private static final int LAYOUT_ACTIVITYOEMADDEDDEVICECONFIG = 22;

  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 23;

  private static final int LAYOUT_ACTIVITYSEARCHDEVICE = 24;

  private static final int LAYOUT_ACTIVITYSENDPHOTO = 25;

  /**
   * From here on the layout names no longer start with activity_. Indexes 1 to 47 still follow the
   * names alphabetically, so the constants, the puts and the switch cases line up in the same
   * sequence.
   */
  private static final int LAYOUT_ALARMSTRONGACTIVITY = 26;

  private static final int LAYOUT_ALERTSETTINGACTIVITY = 27;

  private static final int LAYOUT_APDEVICELISTITEMLAYOUT = 28;

  private static final int LAYOUT_BASEDEVICESETTINGACTIVITY = 29;

  private static final int LAYOUT_BASEDEVICESETTINGINFOLAYOUT = 30;

  private static final int LAYOUT_CHANNELSELECTDIALOGLAYOUT = 31;

  private static final int LAYOUT_DETECTIONALARMLAYOUT = 32;

  private static final int LAYOUT_DEVICECLOUDCARDVIEWLAYOUT = 33;

  private static final int LAYOUT_DEVICELISTITEMLAYOUT = 34;

  private static final int LAYOUT_DIRDDETAILSITEMLAYOUT = 35;

  private static final int LAYOUT_DOORBELLALARMVIDEOPLAYSTATUSLAYOUT = 36;

  private static final int LAYOUT_EVENTMESSAGEFACEITEMLAYOUT = 37;

  private static final int LAYOUT_FRAGMENTHISTORICALRECORD = 38;

  private static final int LAYOUT_FRAGMENTMYPHOTOALBUM = 39;

  private static final int LAYOUT_FRAGMENTPHOTOALBUMSETTING = 40;

  private static final int LAYOUT_MULTISCREENRECORDORCAPTUREPROMPTLAYOUT = 41;

  private static final int LAYOUT_MULTIPLEXEDLIVEVIDEOLAYOUT = 42;

  private static final int LAYOUT_MULTISCREENLANDVIDEOCONTROL = 43;

  private static final int LAYOUT_SENDLOGFRAGMENT = 44;

  private static final int LAYOUT_SENDLOGITEMLAYOUT = 45;

  private static final int LAYOUT_SETTINGINTELLIGENTSERVICELAYOUT = 46;

  private static final int LAYOUT_SUBDEVICEITEMLAYOUT = 47;

  /**
   * Indexes 48 to 53 leave the alphabetical order: video_save_prompt_v2_layout comes before
   * video_save_prompt_layout, and the last four follow in no name order. Nothing depends on that
   * order, because the switch matches by value. Only uniqueness matters, and two constants with
   * the same value would not compile as switch cases.
   */
  private static final int LAYOUT_VIDEOSAVEPROMPTV2LAYOUT = 48;

  private static final int LAYOUT_VIDEOSAVEPROMPTLAYOUT = 49;

  private static final int LAYOUT_LOWBATTERYSETTINGACTIVITY = 50;

  private static final int LAYOUT_NOTAPDIRECTCONNECTLAYOUT = 51;

  private static final int LAYOUT_ACTIVITYDEVICEADDNAMINGLAYOUT = 52;

  /**
   * This is the highest index. Adding a layout takes a constant above this one, a put in the
   * static block below, a case in getDataBinder and a tag in InnerLayoutIdLookup. A layout missing
   * from INTERNAL_LAYOUT_ID_LOOKUP gets null from getDataBinder even when its case exists.
   */
  private static final int LAYOUT_DOORBELLSETTINGFRAGMENT = 53;

  /**
   * Keys are R.layout resource ids and values are the local indexes above. The constructor
   * argument is only a starting capacity: SparseIntArray grows as the 53 puts run, so it limits
   * nothing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call can read it. Each put pairs a layout id with its index, so
    // R.layout.activity_add_subdevice maps to 1, and the switch later lands on that layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_subdevice, LAYOUT_ACTIVITYADDSUBDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_added_device_config, LAYOUT_ACTIVITYADDEDDEVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_direct_connect, LAYOUT_ACTIVITYAPDIRECTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_reconnect_layout, LAYOUT_ACTIVITYAPRECONNECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_setting, LAYOUT_ACTIVITYAREASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadcast_task_edit_layout, LAYOUT_ACTIVITYBROADCASTTASKEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_alert_setting, LAYOUT_ACTIVITYCAMERAALERTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_firmware_updata, LAYOUT_ACTIVITYCHECKFIRMWAREUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_not_supported_config, LAYOUT_ACTIVITYCLOUDNOTSUPPORTEDCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_alert_setting, LAYOUT_ACTIVITYEVENTALERTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_message_details, LAYOUT_ACTIVITYEVENTMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_type_setting, LAYOUT_ACTIVITYEVENTTYPESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infrared_mode_setting, LAYOUT_ACTIVITYINFRAREDMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mult_area_setting, LAYOUT_ACTIVITYMULTAREASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_play_back, LAYOUT_ACTIVITYMULTIPLEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiscreen_preview_layout, LAYOUT_ACTIVITYMULTISCREENPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_added_device_config, LAYOUT_ACTIVITYNEWADDEDDEVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_support_motion_supported_config, LAYOUT_ACTIVITYNOTSUPPORTMOTIONSUPPORTEDCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_time_layout, LAYOUT_ACTIVITYNOTICETIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nvr_local_storage, LAYOUT_ACTIVITYNVRLOCALSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nvr_subdevice_list, LAYOUT_ACTIVITYNVRSUBDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oem_added_device_config, LAYOUT_ACTIVITYOEMADDEDDEVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_device, LAYOUT_ACTIVITYSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_photo, LAYOUT_ACTIVITYSENDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_strong_activity, LAYOUT_ALARMSTRONGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_setting_activity, LAYOUT_ALERTSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ap_device_list_item_layout, LAYOUT_APDEVICELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_device_setting_activity, LAYOUT_BASEDEVICESETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_device_setting_info_layout, LAYOUT_BASEDEVICESETTINGINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_select_dialog_layout, LAYOUT_CHANNELSELECTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detection_alarm_layout, LAYOUT_DETECTIONALARMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_cloud_card_view_layout, LAYOUT_DEVICECLOUDCARDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_layout, LAYOUT_DEVICELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dird_details_item_layout, LAYOUT_DIRDDETAILSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_alarm_video_play_status_layout, LAYOUT_DOORBELLALARMVIDEOPLAYSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_message_face_item_layout, LAYOUT_EVENTMESSAGEFACEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_record, LAYOUT_FRAGMENTHISTORICALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_photo_album, LAYOUT_FRAGMENTMYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_album_setting, LAYOUT_FRAGMENTPHOTOALBUMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_screen_record_or_capture_prompt_layout, LAYOUT_MULTISCREENRECORDORCAPTUREPROMPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiplexed_live_video_layout, LAYOUT_MULTIPLEXEDLIVEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiscreen_land_video_control, LAYOUT_MULTISCREENLANDVIDEOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_log_fragment, LAYOUT_SENDLOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_log_item_layout, LAYOUT_SENDLOGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_intelligent_service_layout, LAYOUT_SETTINGINTELLIGENTSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_device_item_layout, LAYOUT_SUBDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_save_prompt_v2_layout, LAYOUT_VIDEOSAVEPROMPTV2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_save_prompt_layout, LAYOUT_VIDEOSAVEPROMPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.low_battery_setting_activity, LAYOUT_LOWBATTERYSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_ap_direct_connect_layout, LAYOUT_NOTAPDIRECTCONNECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_add_naming_layout, LAYOUT_ACTIVITYDEVICEADDNAMINGLAYOUT);
    // After this last put the table holds one entry for each local index from 1 to 53. Any layout
    // id that was never put here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_setting_fragment, LAYOUT_DOORBELLSETTINGFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view in three steps. The layout id becomes a local
   * index through INTERNAL_LAYOUT_ID_LOOKUP; the root's tag is checked against the one tag that
   * case accepts; and the matching BindingImpl is constructed with the component and the view. It
   * returns null only for layout ids outside the table; for a known layout it either returns a new
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.send_log_fragment gives 44 and reaches the send_log_fragment case,
    // while an id from another module gives 0 and falls through to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only positive values, so a result above 0 is the same as the id being found.
    if(localizedLayoutId > 0) {
      // The data binding compiler writes this tag into the processed layout as "layout/" + name +
      // "_0", and it ties the view to its layout.
      final Object tag = view.getTag();
      // An untagged root with a known layout id means the view did not come from the processed
      // layout. The method throws here instead of returning null, which the caller would read as
      // "not this module's layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the whole tag with equals, and every case either constructs a binding
      // or throws, so no case needs a break and none falls through into the next.
      switch(localizedLayoutId) {
        // Index 1. Here, as in every case below, the index picks the binding class and the tag
        // then confirms it, so both the layout id and the view must belong to
        // activity_add_subdevice.
        case  LAYOUT_ACTIVITYADDSUBDEVICE: {
          if ("layout/activity_add_subdevice_0".equals(tag)) {
            return new ActivityAddSubdeviceBindingImpl(component, view);
          }
          // A different tag ends here with that tag in the message, for example a view inflated
          // from another layout but passed with this layout's id.
          throw new IllegalArgumentException("The tag for activity_add_subdevice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEDDEVICECONFIG: {
          if ("layout/activity_added_device_config_0".equals(tag)) {
            return new ActivityAddedDeviceConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_added_device_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPDIRECTCONNECT: {
          if ("layout/activity_ap_direct_connect_0".equals(tag)) {
            return new ActivityApDirectConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ap_direct_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPRECONNECTLAYOUT: {
          if ("layout/activity_ap_reconnect_layout_0".equals(tag)) {
            return new ActivityApReconnectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ap_reconnect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREASETTING: {
          if ("layout/activity_area_setting_0".equals(tag)) {
            return new ActivityAreaSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROADCASTTASKEDITLAYOUT: {
          if ("layout/activity_broadcast_task_edit_layout_0".equals(tag)) {
            return new ActivityBroadcastTaskEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_task_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAALERTSETTING: {
          if ("layout/activity_camera_alert_setting_0".equals(tag)) {
            return new ActivityCameraAlertSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_alert_setting is invalid. Received: " + tag);
        }
        // Index 8 for activity_check_firmware_updata; the layout name, the tag and the binding
        // class all keep that spelling, and equals needs the tag to match it exactly.
        case  LAYOUT_ACTIVITYCHECKFIRMWAREUPDATA: {
          if ("layout/activity_check_firmware_updata_0".equals(tag)) {
            return new ActivityCheckFirmwareUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_firmware_updata is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDNOTSUPPORTEDCONFIG: {
          if ("layout/activity_cloud_not_supported_config_0".equals(tag)) {
            return new ActivityCloudNotSupportedConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_not_supported_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTALERTSETTING: {
          if ("layout/activity_event_alert_setting_0".equals(tag)) {
            return new ActivityEventAlertSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_alert_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTMESSAGEDETAILS: {
          if ("layout/activity_event_message_details_0".equals(tag)) {
            return new ActivityEventMessageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_message_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTTYPESETTING: {
          if ("layout/activity_event_type_setting_0".equals(tag)) {
            return new ActivityEventTypeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_type_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFRAREDMODESETTING: {
          if ("layout/activity_infrared_mode_setting_0".equals(tag)) {
            return new ActivityInfraredModeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infrared_mode_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTAREASETTING: {
          if ("layout/activity_mult_area_setting_0".equals(tag)) {
            return new ActivityMultAreaSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mult_area_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEPLAYBACK: {
          if ("layout/activity_multiple_play_back_0".equals(tag)) {
            return new ActivityMultiplePlayBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_play_back is invalid. Received: " + tag);
        }
        // Index 16. Only the tag with the plain "layout/" prefix is accepted, so a root tagged
        // with any other prefix is refused even if the layout name matches.
        case  LAYOUT_ACTIVITYMULTISCREENPREVIEWLAYOUT: {
          if ("layout/activity_multiscreen_preview_layout_0".equals(tag)) {
            return new ActivityMultiscreenPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiscreen_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWADDEDDEVICECONFIG: {
          if ("layout/activity_new_added_device_config_0".equals(tag)) {
            return new ActivityNewAddedDeviceConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_added_device_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTSUPPORTMOTIONSUPPORTEDCONFIG: {
          if ("layout/activity_not_support_motion_supported_config_0".equals(tag)) {
            return new ActivityNotSupportMotionSupportedConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_not_support_motion_supported_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICETIMELAYOUT: {
          if ("layout/activity_notice_time_layout_0".equals(tag)) {
            return new ActivityNoticeTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNVRLOCALSTORAGE: {
          if ("layout/activity_nvr_local_storage_0".equals(tag)) {
            return new ActivityNvrLocalStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nvr_local_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNVRSUBDEVICELIST: {
          if ("layout/activity_nvr_subdevice_list_0".equals(tag)) {
            return new ActivityNvrSubdeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nvr_subdevice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOEMADDEDDEVICECONFIG: {
          if ("layout/activity_oem_added_device_config_0".equals(tag)) {
            return new ActivityOemAddedDeviceConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oem_added_device_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOALBUM: {
          if ("layout/activity_photo_album_0".equals(tag)) {
            return new ActivityPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDEVICE: {
          if ("layout/activity_search_device_0".equals(tag)) {
            return new ActivitySearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDPHOTO: {
          if ("layout/activity_send_photo_0".equals(tag)) {
            return new ActivitySendPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ALARMSTRONGACTIVITY: {
          if ("layout/alarm_strong_activity_0".equals(tag)) {
            return new AlarmStrongActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_strong_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSETTINGACTIVITY: {
          if ("layout/alert_setting_activity_0".equals(tag)) {
            return new AlertSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_setting_activity is invalid. Received: " + tag);
        }
        // Index 28, an item layout. Every call builds a new binding instance, so each newly
        // inflated row view of this layout gets its own binding.
        case  LAYOUT_APDEVICELISTITEMLAYOUT: {
          if ("layout/ap_device_list_item_layout_0".equals(tag)) {
            return new ApDeviceListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ap_device_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDEVICESETTINGACTIVITY: {
          if ("layout/base_device_setting_activity_0".equals(tag)) {
            return new BaseDeviceSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_device_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDEVICESETTINGINFOLAYOUT: {
          if ("layout/base_device_setting_info_layout_0".equals(tag)) {
            return new BaseDeviceSettingInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_device_setting_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSELECTDIALOGLAYOUT: {
          if ("layout/channel_select_dialog_layout_0".equals(tag)) {
            return new ChannelSelectDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_select_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETECTIONALARMLAYOUT: {
          if ("layout/detection_alarm_layout_0".equals(tag)) {
            return new DetectionAlarmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detection_alarm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICECLOUDCARDVIEWLAYOUT: {
          if ("layout/device_cloud_card_view_layout_0".equals(tag)) {
            return new DeviceCloudCardViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_cloud_card_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTITEMLAYOUT: {
          if ("layout/device_list_item_layout_0".equals(tag)) {
            return new DeviceListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIRDDETAILSITEMLAYOUT: {
          if ("layout/dird_details_item_layout_0".equals(tag)) {
            return new DirdDetailsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dird_details_item_layout is invalid. Received: " + tag);
        }
        // Index 36. Reached only when the lookup returns 36 and the root carries the
        // doorbell_alarm_video_play_status_layout tag; each of the two checks alone is not enough.
        case  LAYOUT_DOORBELLALARMVIDEOPLAYSTATUSLAYOUT: {
          if ("layout/doorbell_alarm_video_play_status_layout_0".equals(tag)) {
            return new DoorbellAlarmVideoPlayStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_alarm_video_play_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTMESSAGEFACEITEMLAYOUT: {
          if ("layout/event_message_face_item_layout_0".equals(tag)) {
            return new EventMessageFaceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_message_face_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICALRECORD: {
          if ("layout/fragment_historical_record_0".equals(tag)) {
            return new FragmentHistoricalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPHOTOALBUM: {
          if ("layout/fragment_my_photo_album_0".equals(tag)) {
            return new FragmentMyPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOALBUMSETTING: {
          if ("layout/fragment_photo_album_setting_0".equals(tag)) {
            return new FragmentPhotoAlbumSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_album_setting is invalid. Received: " + tag);
        }
        // Index 41. The multi_screen_ prefix in this layout name differs from the multiscreen_ of
        // index 43, and each tag string keeps its own layout's spelling.
        case  LAYOUT_MULTISCREENRECORDORCAPTUREPROMPTLAYOUT: {
          if ("layout/multi_screen_record_or_capture_prompt_layout_0".equals(tag)) {
            return new MultiScreenRecordOrCapturePromptLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_screen_record_or_capture_prompt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLEXEDLIVEVIDEOLAYOUT: {
          if ("layout/multiplexed_live_video_layout_0".equals(tag)) {
            return new MultiplexedLiveVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiplexed_live_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTISCREENLANDVIDEOCONTROL: {
          if ("layout/multiscreen_land_video_control_0".equals(tag)) {
            return new MultiscreenLandVideoControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiscreen_land_video_control is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDLOGFRAGMENT: {
          if ("layout/send_log_fragment_0".equals(tag)) {
            return new SendLogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_log_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDLOGITEMLAYOUT: {
          if ("layout/send_log_item_layout_0".equals(tag)) {
            return new SendLogItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_log_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGINTELLIGENTSERVICELAYOUT: {
          if ("layout/setting_intelligent_service_layout_0".equals(tag)) {
            return new SettingIntelligentServiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_intelligent_service_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBDEVICEITEMLAYOUT: {
          if ("layout/sub_device_item_layout_0".equals(tag)) {
            return new SubDeviceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_device_item_layout is invalid. Received: " + tag);
        }
        // Index 48. Because equals compares the whole string, this case's tag never matches the
        // video_save_prompt_layout tag below, even though the names share most of their letters.
        case  LAYOUT_VIDEOSAVEPROMPTV2LAYOUT: {
          if ("layout/video_save_prompt_v2_layout_0".equals(tag)) {
            return new VideoSavePromptV2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_save_prompt_v2_layout is invalid. Received: " + tag);
        }
        // Index 49. A root inflated from the v2 layout but passed with this layout's id fails this
        // tag test and throws, rather than getting the wrong binding class.
        case  LAYOUT_VIDEOSAVEPROMPTLAYOUT: {
          if ("layout/video_save_prompt_layout_0".equals(tag)) {
            return new VideoSavePromptLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_save_prompt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOWBATTERYSETTINGACTIVITY: {
          if ("layout/low_battery_setting_activity_0".equals(tag)) {
            return new LowBatterySettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for low_battery_setting_activity is invalid. Received: " + tag);
        }
        // Index 51, one of the four layouts added after the alphabetical run; its case sits in the
        // same position as its put and its tag entry.
        case  LAYOUT_NOTAPDIRECTCONNECTLAYOUT: {
          if ("layout/not_ap_direct_connect_layout_0".equals(tag)) {
            return new NotApDirectConnectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for not_ap_direct_connect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEADDNAMINGLAYOUT: {
          if ("layout/activity_device_add_naming_layout_0".equals(tag)) {
            return new ActivityDeviceAddNamingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_add_naming_layout is invalid. Received: " + tag);
        }
        // Index 53, the last case. A local index that is in the table but has no case here would
        // leave the switch and reach the null below.
        case  LAYOUT_DOORBELLSETTINGFRAGMENT: {
          if ("layout/doorbell_setting_fragment_0".equals(tag)) {
            return new DoorbellSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_setting_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id outside the table, so the library can go on to the dependency
    // mappers. It is also reached for an index that has no case.
    return null;
  }

  /**
   * The variant for layouts with several root views, where views[0] carries the tag. Every path
   * here returns null or throws: even a known layout with a tagged first view gets null, because
   * no binding is built from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no view to read a tag from, so the method returns before touching
    // the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it turns a root tag back into its R.layout id,
   * so "layout/send_log_fragment_0" gives R.layout.send_log_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // No entry uses a null key, so a null tag is answered with 0 at once.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same "not this module's" answer as the int lookup. Unboxing
    // happens only after the null test, so a missing tag cannot throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id from BR to its name; for example, 20 gives "viewModel".
   * SparseArray.get answers null for an id that is not in the table, and that null is returned as
   * it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the library also consults: the base adapters mapper from androidx and
   * the framwork module's mapper. Layouts and variable ids that this class answers with null or 0
   * can still be resolved there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits the two adds below; a new dependency module would need an add of its
    // own here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torrelia.framwork.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder class. Java initialises it, and runs its static block, on the first
   * read of sKeys, so the name table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the BR ids 0 to 20, one for each BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0, _all, stands for all bindable properties at once, and it gets a name here like the
      // others.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.apDevice, "apDevice");
      sKeys.put(BR.apState, "apState");
      sKeys.put(BR.cardView, "cardView");
      sKeys.put(BR.context, "context");
      sKeys.put(BR.deviceId, "deviceId");
      sKeys.put(BR.dirdDetails, "dirdDetails");
      sKeys.put(BR.directConnectBean, "directConnectBean");
      sKeys.put(BR.downloadStatus, "downloadStatus");
      sKeys.put(BR.downloadStatusVisible, "downloadStatusVisible");
      sKeys.put(BR.downloadVisible, "downloadVisible");
      sKeys.put(BR.firmwareVersion, "firmwareVersion");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.name, "name");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.selectStatus, "selectStatus");
      sKeys.put(BR.sendLogActivity, "sendLogActivity");
      sKeys.put(BR.sendLogListModel, "sendLogListModel");
      sKeys.put(BR.timeSelectActivity, "timeSelectActivity");
      // The last entry, BR.viewModel = 20. A variable added to BR needs its own put here, or
      // convertBrIdToString returns null for it.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holds the tag table that getLayoutId reads. Like InnerBrLookup, it is filled on first use, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 48 is only an initial capacity; HashMap resizes as the puts pass its load factor, so all
     * 53 entries fit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each tag here must match, character for character, the one tested in the same layout's
      // getDataBinder case. Otherwise a layout could resolve by tag yet be refused when bound, or
      // the reverse.
      sKeys.put("layout/activity_add_subdevice_0", R.layout.activity_add_subdevice);
      sKeys.put("layout/activity_added_device_config_0", R.layout.activity_added_device_config);
      sKeys.put("layout/activity_ap_direct_connect_0", R.layout.activity_ap_direct_connect);
      sKeys.put("layout/activity_ap_reconnect_layout_0", R.layout.activity_ap_reconnect_layout);
      sKeys.put("layout/activity_area_setting_0", R.layout.activity_area_setting);
      sKeys.put("layout/activity_broadcast_task_edit_layout_0", R.layout.activity_broadcast_task_edit_layout);
      sKeys.put("layout/activity_camera_alert_setting_0", R.layout.activity_camera_alert_setting);
      sKeys.put("layout/activity_check_firmware_updata_0", R.layout.activity_check_firmware_updata);
      sKeys.put("layout/activity_cloud_not_supported_config_0", R.layout.activity_cloud_not_supported_config);
      sKeys.put("layout/activity_event_alert_setting_0", R.layout.activity_event_alert_setting);
      sKeys.put("layout/activity_event_message_details_0", R.layout.activity_event_message_details);
      sKeys.put("layout/activity_event_type_setting_0", R.layout.activity_event_type_setting);
      sKeys.put("layout/activity_infrared_mode_setting_0", R.layout.activity_infrared_mode_setting);
      sKeys.put("layout/activity_mult_area_setting_0", R.layout.activity_mult_area_setting);
      sKeys.put("layout/activity_multiple_play_back_0", R.layout.activity_multiple_play_back);
      sKeys.put("layout/activity_multiscreen_preview_layout_0", R.layout.activity_multiscreen_preview_layout);
      sKeys.put("layout/activity_new_added_device_config_0", R.layout.activity_new_added_device_config);
      sKeys.put("layout/activity_not_support_motion_supported_config_0", R.layout.activity_not_support_motion_supported_config);
      sKeys.put("layout/activity_notice_time_layout_0", R.layout.activity_notice_time_layout);
      sKeys.put("layout/activity_nvr_local_storage_0", R.layout.activity_nvr_local_storage);
      sKeys.put("layout/activity_nvr_subdevice_list_0", R.layout.activity_nvr_subdevice_list);
      sKeys.put("layout/activity_oem_added_device_config_0", R.layout.activity_oem_added_device_config);
      sKeys.put("layout/activity_photo_album_0", R.layout.activity_photo_album);
      sKeys.put("layout/activity_search_device_0", R.layout.activity_search_device);
      sKeys.put("layout/activity_send_photo_0", R.layout.activity_send_photo);
      sKeys.put("layout/alarm_strong_activity_0", R.layout.alarm_strong_activity);
      sKeys.put("layout/alert_setting_activity_0", R.layout.alert_setting_activity);
      sKeys.put("layout/ap_device_list_item_layout_0", R.layout.ap_device_list_item_layout);
      sKeys.put("layout/base_device_setting_activity_0", R.layout.base_device_setting_activity);
      sKeys.put("layout/base_device_setting_info_layout_0", R.layout.base_device_setting_info_layout);
      sKeys.put("layout/channel_select_dialog_layout_0", R.layout.channel_select_dialog_layout);
      sKeys.put("layout/detection_alarm_layout_0", R.layout.detection_alarm_layout);
      sKeys.put("layout/device_cloud_card_view_layout_0", R.layout.device_cloud_card_view_layout);
      sKeys.put("layout/device_list_item_layout_0", R.layout.device_list_item_layout);
      sKeys.put("layout/dird_details_item_layout_0", R.layout.dird_details_item_layout);
      sKeys.put("layout/doorbell_alarm_video_play_status_layout_0", R.layout.doorbell_alarm_video_play_status_layout);
      sKeys.put("layout/event_message_face_item_layout_0", R.layout.event_message_face_item_layout);
      sKeys.put("layout/fragment_historical_record_0", R.layout.fragment_historical_record);
      sKeys.put("layout/fragment_my_photo_album_0", R.layout.fragment_my_photo_album);
      sKeys.put("layout/fragment_photo_album_setting_0", R.layout.fragment_photo_album_setting);
      sKeys.put("layout/multi_screen_record_or_capture_prompt_layout_0", R.layout.multi_screen_record_or_capture_prompt_layout);
      sKeys.put("layout/multiplexed_live_video_layout_0", R.layout.multiplexed_live_video_layout);
      sKeys.put("layout/multiscreen_land_video_control_0", R.layout.multiscreen_land_video_control);
      sKeys.put("layout/send_log_fragment_0", R.layout.send_log_fragment);
      sKeys.put("layout/send_log_item_layout_0", R.layout.send_log_item_layout);
      sKeys.put("layout/setting_intelligent_service_layout_0", R.layout.setting_intelligent_service_layout);
      sKeys.put("layout/sub_device_item_layout_0", R.layout.sub_device_item_layout);
      sKeys.put("layout/video_save_prompt_v2_layout_0", R.layout.video_save_prompt_v2_layout);
      sKeys.put("layout/video_save_prompt_layout_0", R.layout.video_save_prompt_layout);
      sKeys.put("layout/low_battery_setting_activity_0", R.layout.low_battery_setting_activity);
      sKeys.put("layout/not_ap_direct_connect_layout_0", R.layout.not_ap_direct_connect_layout);
      sKeys.put("layout/activity_device_add_naming_layout_0", R.layout.activity_device_add_naming_layout);
      // The last entry. The keys cover the same 53 layouts as INTERNAL_LAYOUT_ID_LOOKUP, with one
      // tag per layout id.
      sKeys.put("layout/doorbell_setting_fragment_0", R.layout.doorbell_setting_fragment);
    }
  }
}
