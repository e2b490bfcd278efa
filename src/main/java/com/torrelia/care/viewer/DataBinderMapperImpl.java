package com.torrelia.care.viewer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the data binding of the app's layouts: a layout whose root carries the tag
 * "layout/<name>_0" gets the binding class written for it in the databinding package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(53);
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(53);

    static {
        LAYOUT_CODES.put(R.layout.activity_add_select_device_type, 1);
        LAYOUT_CODES.put(R.layout.activity_ai_album_layout, 2);
        LAYOUT_CODES.put(R.layout.activity_custom_frame_setting, 3);
        LAYOUT_CODES.put(R.layout.activity_custom_time, 4);
        LAYOUT_CODES.put(R.layout.activity_motion_detect_setting, 5);
        LAYOUT_CODES.put(R.layout.activity_recording_time_setting, 6);
        LAYOUT_CODES.put(R.layout.added_device_list_item, 7);
        LAYOUT_CODES.put(R.layout.added_group_fragment, 8);
        LAYOUT_CODES.put(R.layout.added_group_image1_layout, 9);
        LAYOUT_CODES.put(R.layout.added_group_image2_layout, 10);
        LAYOUT_CODES.put(R.layout.added_group_image3_layout, 11);
        LAYOUT_CODES.put(R.layout.added_group_image4_layout, 12);
        LAYOUT_CODES.put(R.layout.ap_list_layout, 13);
        LAYOUT_CODES.put(R.layout.bind_phone_number_dialog, 14);
        LAYOUT_CODES.put(R.layout.bluetooth_add_item_layout, 15);
        LAYOUT_CODES.put(R.layout.create_name_fragment, 16);
        LAYOUT_CODES.put(R.layout.cruising_task_item_layout, 17);
        LAYOUT_CODES.put(R.layout.cruising_task_layout, 18);
        LAYOUT_CODES.put(R.layout.delete_account_activity, 19);
        LAYOUT_CODES.put(R.layout.dialog_guide_buy_layout, 20);
        LAYOUT_CODES.put(R.layout.dialog_update_layout, 21);
        LAYOUT_CODES.put(R.layout.four_video_layout, 22);
        LAYOUT_CODES.put(R.layout.group_live_video_main, 23);
        LAYOUT_CODES.put(R.layout.group_live_video_middle_ctrl_panel, 24);
        LAYOUT_CODES.put(R.layout.help_and_feedback_fragment, 25);
        LAYOUT_CODES.put(R.layout.landscapelivevideocontrol, 26);
        LAYOUT_CODES.put(R.layout.light_setting, 27);
        LAYOUT_CODES.put(R.layout.live_video_bottom_media_ctrl_panel, 28);
        LAYOUT_CODES.put(R.layout.live_video_bottom_ptz_ctrl_panel, 29);
        LAYOUT_CODES.put(R.layout.live_video_land_control_layout, 30);
        LAYOUT_CODES.put(R.layout.live_video_land_dog_control_layout, 31);
        LAYOUT_CODES.put(R.layout.live_video_main, 32);
        LAYOUT_CODES.put(R.layout.live_video_middle_ctrl_panel, 33);
        LAYOUT_CODES.put(R.layout.more_select_dialog_layout, 34);
        LAYOUT_CODES.put(R.layout.new_light_setting_layout, 35);
        LAYOUT_CODES.put(R.layout.new_qr_add_main, 36);
        LAYOUT_CODES.put(R.layout.no_cruise_support_layout, 37);
        LAYOUT_CODES.put(R.layout.not_preset_layout, 38);
        LAYOUT_CODES.put(R.layout.one_live_video_bottom_ptz_ctrl_panel, 39);
        LAYOUT_CODES.put(R.layout.one_video_layout, 40);
        LAYOUT_CODES.put(R.layout.other_device_config_main, 41);
        LAYOUT_CODES.put(R.layout.preset_edit_activity, 42);
        LAYOUT_CODES.put(R.layout.preset_edit_dialog_layout, 43);
        LAYOUT_CODES.put(R.layout.preset_edit_item_layout, 44);
        LAYOUT_CODES.put(R.layout.preset_fragment, 45);
        LAYOUT_CODES.put(R.layout.preset_item_layout, 46);
        LAYOUT_CODES.put(R.layout.preset_rename_dialog_layout, 47);
        LAYOUT_CODES.put(R.layout.record_or_capture_prompt_live_layout, 48);
        LAYOUT_CODES.put(R.layout.three_video_layout, 49);
        LAYOUT_CODES.put(R.layout.two_video_layout, 50);
        LAYOUT_CODES.put(R.layout.weak_alarm_main, 51);
        LAYOUT_CODES.put(R.layout.in_cruise_dilog_layout, 52);
        LAYOUT_CODES.put(R.layout.infrared_setting, 53);
        LAYOUT_IDS.put("layout/activity_add_select_device_type_0", R.layout.activity_add_select_device_type);
        LAYOUT_IDS.put("layout/activity_ai_album_layout_0", R.layout.activity_ai_album_layout);
        LAYOUT_IDS.put("layout/activity_custom_frame_setting_0", R.layout.activity_custom_frame_setting);
        LAYOUT_IDS.put("layout/activity_custom_time_0", R.layout.activity_custom_time);
        LAYOUT_IDS.put("layout/activity_motion_detect_setting_0", R.layout.activity_motion_detect_setting);
        LAYOUT_IDS.put("layout/activity_recording_time_setting_0", R.layout.activity_recording_time_setting);
        LAYOUT_IDS.put("layout/added_device_list_item_0", R.layout.added_device_list_item);
        LAYOUT_IDS.put("layout/added_group_fragment_0", R.layout.added_group_fragment);
        LAYOUT_IDS.put("layout/added_group_image1_layout_0", R.layout.added_group_image1_layout);
        LAYOUT_IDS.put("layout/added_group_image2_layout_0", R.layout.added_group_image2_layout);
        LAYOUT_IDS.put("layout/added_group_image3_layout_0", R.layout.added_group_image3_layout);
        LAYOUT_IDS.put("layout/added_group_image4_layout_0", R.layout.added_group_image4_layout);
        LAYOUT_IDS.put("layout/ap_list_layout_0", R.layout.ap_list_layout);
        LAYOUT_IDS.put("layout/bind_phone_number_dialog_0", R.layout.bind_phone_number_dialog);
        LAYOUT_IDS.put("layout/bluetooth_add_item_layout_0", R.layout.bluetooth_add_item_layout);
        LAYOUT_IDS.put("layout/create_name_fragment_0", R.layout.create_name_fragment);
        LAYOUT_IDS.put("layout/cruising_task_item_layout_0", R.layout.cruising_task_item_layout);
        LAYOUT_IDS.put("layout/cruising_task_layout_0", R.layout.cruising_task_layout);
        LAYOUT_IDS.put("layout/delete_account_activity_0", R.layout.delete_account_activity);
        LAYOUT_IDS.put("layout/dialog_guide_buy_layout_0", R.layout.dialog_guide_buy_layout);
        LAYOUT_IDS.put("layout/dialog_update_layout_0", R.layout.dialog_update_layout);
        LAYOUT_IDS.put("layout/four_video_layout_0", R.layout.four_video_layout);
        LAYOUT_IDS.put("layout/group_live_video_main_0", R.layout.group_live_video_main);
        LAYOUT_IDS.put("layout/group_live_video_middle_ctrl_panel_0", R.layout.group_live_video_middle_ctrl_panel);
        LAYOUT_IDS.put("layout/help_and_feedback_fragment_0", R.layout.help_and_feedback_fragment);
        LAYOUT_IDS.put("layout/landscapelivevideocontrol_0", R.layout.landscapelivevideocontrol);
        LAYOUT_IDS.put("layout/light_setting_0", R.layout.light_setting);
        LAYOUT_IDS.put("layout/live_video_bottom_media_ctrl_panel_0", R.layout.live_video_bottom_media_ctrl_panel);
        LAYOUT_IDS.put("layout/live_video_bottom_ptz_ctrl_panel_0", R.layout.live_video_bottom_ptz_ctrl_panel);
        LAYOUT_IDS.put("layout/live_video_land_control_layout_0", R.layout.live_video_land_control_layout);
        LAYOUT_IDS.put("layout/live_video_land_dog_control_layout_0", R.layout.live_video_land_dog_control_layout);
        LAYOUT_IDS.put("layout/live_video_main_0", R.layout.live_video_main);
        LAYOUT_IDS.put("layout/live_video_middle_ctrl_panel_0", R.layout.live_video_middle_ctrl_panel);
        LAYOUT_IDS.put("layout/more_select_dialog_layout_0", R.layout.more_select_dialog_layout);
        LAYOUT_IDS.put("layout/new_light_setting_layout_0", R.layout.new_light_setting_layout);
        LAYOUT_IDS.put("layout/new_qr_add_main_0", R.layout.new_qr_add_main);
        LAYOUT_IDS.put("layout/no_cruise_support_layout_0", R.layout.no_cruise_support_layout);
        LAYOUT_IDS.put("layout/not_preset_layout_0", R.layout.not_preset_layout);
        LAYOUT_IDS.put("layout/one_live_video_bottom_ptz_ctrl_panel_0", R.layout.one_live_video_bottom_ptz_ctrl_panel);
        LAYOUT_IDS.put("layout/one_video_layout_0", R.layout.one_video_layout);
        LAYOUT_IDS.put("layout/other_device_config_main_0", R.layout.other_device_config_main);
        LAYOUT_IDS.put("layout/preset_edit_activity_0", R.layout.preset_edit_activity);
        LAYOUT_IDS.put("layout/preset_edit_dialog_layout_0", R.layout.preset_edit_dialog_layout);
        LAYOUT_IDS.put("layout/preset_edit_item_layout_0", R.layout.preset_edit_item_layout);
        LAYOUT_IDS.put("layout/preset_fragment_0", R.layout.preset_fragment);
        LAYOUT_IDS.put("layout/preset_item_layout_0", R.layout.preset_item_layout);
        LAYOUT_IDS.put("layout/preset_rename_dialog_layout_0", R.layout.preset_rename_dialog_layout);
        LAYOUT_IDS.put("layout/record_or_capture_prompt_live_layout_0", R.layout.record_or_capture_prompt_live_layout);
        LAYOUT_IDS.put("layout/three_video_layout_0", R.layout.three_video_layout);
        LAYOUT_IDS.put("layout/two_video_layout_0", R.layout.two_video_layout);
        LAYOUT_IDS.put("layout/weak_alarm_main_0", R.layout.weak_alarm_main);
        LAYOUT_IDS.put("layout/in_cruise_dilog_layout_0", R.layout.in_cruise_dilog_layout);
        LAYOUT_IDS.put("layout/infrared_setting_0", R.layout.infrared_setting);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.torrelia.framwork.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int code = LAYOUT_CODES.get(layoutId);
        if (code <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (code) {
            case 1:
                if ("layout/activity_add_select_device_type_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ActivityAddSelectDeviceTypeBindingImpl(component, view);
                }
                break;
            case 2:
                if ("layout/activity_ai_album_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ActivityAiAlbumLayoutBindingImpl(component, view);
                }
                break;
            case 3:
                if ("layout/activity_custom_frame_setting_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ActivityCustomFrameSettingBindingImpl(component, view);
                }
                break;
            case 4:
                if ("layout/activity_custom_time_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ActivityCustomTimeBindingImpl(component, view);
                }
                break;
            case 5:
                if ("layout/activity_motion_detect_setting_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ActivityMotionDetectSettingBindingImpl(component, view);
                }
                break;
            case 6:
                if ("layout/activity_recording_time_setting_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ActivityRecordingTimeSettingBindingImpl(component, view);
                }
                break;
            case 7:
                if ("layout/added_device_list_item_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.AddedDeviceListItemBindingImpl(component, view);
                }
                break;
            case 8:
                if ("layout/added_group_fragment_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.AddedGroupFragmentBindingImpl(component, view);
                }
                break;
            case 9:
                if ("layout/added_group_image1_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.AddedGroupImage1LayoutBindingImpl(component, view);
                }
                break;
            case 10:
                if ("layout/added_group_image2_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.AddedGroupImage2LayoutBindingImpl(component, view);
                }
                break;
            case 11:
                if ("layout/added_group_image3_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.AddedGroupImage3LayoutBindingImpl(component, view);
                }
                break;
            case 12:
                if ("layout/added_group_image4_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.AddedGroupImage4LayoutBindingImpl(component, view);
                }
                break;
            case 13:
                if ("layout/ap_list_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ApListLayoutBindingImpl(component, view);
                }
                break;
            case 14:
                if ("layout/bind_phone_number_dialog_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.BindPhoneNumberDialogBindingImpl(component, view);
                }
                break;
            case 15:
                if ("layout/bluetooth_add_item_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.BluetoothAddItemLayoutBindingImpl(component, view);
                }
                break;
            case 16:
                if ("layout/create_name_fragment_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.CreateNameFragmentBindingImpl(component, view);
                }
                break;
            case 17:
                if ("layout/cruising_task_item_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.CruisingTaskItemLayoutBindingImpl(component, view);
                }
                break;
            case 18:
                if ("layout/cruising_task_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.CruisingTaskLayoutBindingImpl(component, view);
                }
                break;
            case 19:
                if ("layout/delete_account_activity_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.DeleteAccountActivityBindingImpl(component, view);
                }
                break;
            case 20:
                if ("layout/dialog_guide_buy_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.DialogGuideBuyLayoutBindingImpl(component, view);
                }
                break;
            case 21:
                if ("layout/dialog_update_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.DialogUpdateLayoutBindingImpl(component, view);
                }
                break;
            case 22:
                if ("layout/four_video_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.FourVideoLayoutBindingImpl(component, view);
                }
                break;
            case 23:
                if ("layout/group_live_video_main_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.GroupLiveVideoMainBindingImpl(component, view);
                }
                break;
            case 24:
                if ("layout/group_live_video_middle_ctrl_panel_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.GroupLiveVideoMiddleCtrlPanelBindingImpl(component, view);
                }
                break;
            case 25:
                if ("layout/help_and_feedback_fragment_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.HelpAndFeedbackFragmentBindingImpl(component, view);
                }
                break;
            case 26:
                if ("layout/landscapelivevideocontrol_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBindingImpl(component, view);
                }
                break;
            case 27:
                if ("layout/light_setting_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LightSettingBindingImpl(component, view);
                }
                break;
            case 28:
                if ("layout/live_video_bottom_media_ctrl_panel_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBindingImpl(component, view);
                }
                break;
            case 29:
                if ("layout/live_video_bottom_ptz_ctrl_panel_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBindingImpl(component, view);
                }
                break;
            case 30:
                if ("layout/live_video_land_control_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LiveVideoLandControlLayoutBindingImpl(component, view);
                }
                break;
            case 31:
                if ("layout/live_video_land_dog_control_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LiveVideoLandDogControlLayoutBindingImpl(component, view);
                }
                break;
            case 32:
                if ("layout/live_video_main_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LiveVideoMainBindingImpl(component, view);
                }
                break;
            case 33:
                if ("layout/live_video_middle_ctrl_panel_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBindingImpl(component, view);
                }
                break;
            case 34:
                if ("layout/more_select_dialog_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.MoreSelectDialogLayoutBindingImpl(component, view);
                }
                break;
            case 35:
                if ("layout/new_light_setting_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.NewLightSettingLayoutBindingImpl(component, view);
                }
                break;
            case 36:
                if ("layout/new_qr_add_main_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.NewQrAddMainBindingImpl(component, view);
                }
                break;
            case 37:
                if ("layout/no_cruise_support_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.NoCruiseSupportLayoutBindingImpl(component, view);
                }
                break;
            case 38:
                if ("layout/not_preset_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.NotPresetLayoutBindingImpl(component, view);
                }
                break;
            case 39:
                if ("layout/one_live_video_bottom_ptz_ctrl_panel_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.OneLiveVideoBottomPtzCtrlPanelBindingImpl(component, view);
                }
                break;
            case 40:
                if ("layout/one_video_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.OneVideoLayoutBindingImpl(component, view);
                }
                break;
            case 41:
                if ("layout/other_device_config_main_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.OtherDeviceConfigMainBindingImpl(component, view);
                }
                break;
            case 42:
                if ("layout/preset_edit_activity_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.PresetEditActivityBindingImpl(component, view);
                }
                break;
            case 43:
                if ("layout/preset_edit_dialog_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.PresetEditDialogLayoutBindingImpl(component, view);
                }
                break;
            case 44:
                if ("layout/preset_edit_item_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.PresetEditItemLayoutBindingImpl(component, view);
                }
                break;
            case 45:
                if ("layout/preset_fragment_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.PresetFragmentBindingImpl(component, view);
                }
                break;
            case 46:
                if ("layout/preset_item_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.PresetItemLayoutBindingImpl(component, view);
                }
                break;
            case 47:
                if ("layout/preset_rename_dialog_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.PresetRenameDialogLayoutBindingImpl(component, view);
                }
                break;
            case 48:
                if ("layout/record_or_capture_prompt_live_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBindingImpl(component, view);
                }
                break;
            case 49:
                if ("layout/three_video_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.ThreeVideoLayoutBindingImpl(component, view);
                }
                break;
            case 50:
                if ("layout/two_video_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.TwoVideoLayoutBindingImpl(component, view);
                }
                break;
            case 51:
                if ("layout/weak_alarm_main_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.WeakAlarmMainBindingImpl(component, view);
                }
                break;
            case 52:
                if ("layout/in_cruise_dilog_layout_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.InCruiseDilogLayoutBindingImpl(component, view);
                }
                break;
            case 53:
                if ("layout/infrared_setting_0".equals(tag)) {
                    return new com.torrelia.care.viewer.databinding.InfraredSettingBindingImpl(component, view);
                }
                break;
            default:
                return null;
        }
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId)
                + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || LAYOUT_CODES.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
