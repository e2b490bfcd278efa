/*
 * Holds the string keys under which screens pass values to one another in Android Intent extras,
 * plus a few plain values, int codes and a default timeout kept beside them. A sender puts a value
 * under one of these names and the receiver reads it back with the same constant, so the two sides
 * agree only while both use the field rather than a retyped literal. Lookups match the key text
 * exactly, so case, underscores and spelling all count. Each final String and int here is a
 * compile-time constant that javac copies into the classes using it, so changing a value needs
 * those callers rebuilt too.
 */
package api.endpoints;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 常用 Intent Extra 字段集中定义。
 */
public class ExtraKeys {

    /**
     * The two keys differ only by the sdk_ prefix but are separate entries, so a value put under
     * one is never returned when reading the other.
     */
    public static final String DEV_ENVIRONMENT = "dev_environment";
    public static final String SDK_DEV_ENVIRONMENT = "sdk_dev_environment";
    /**
     * The same 4000 ms (4 seconds) default is kept both as an int and as text; a change to one
     * must be made to the other, or the two forms disagree.
     */
    public final static int DEFAULT_TIMEOUT_MS = 4000;
    public final static String DEFAULT_TIMEOUT_TEXT = "4000";

    /** 其他变量 */
    public static final String IS_PUSH_TIME_CUSTOM = "is_push_time_custom";
    @Nullable
    public static final String PUSH_TIME_PARAM = "push_time_param";
    public static final String REFRESH_DOORBELL_IMAGE = "refrensh_doobell_image";
    public static final String DOORBELL_PUSH_TIME_PARAM = "doorblle_push_time_param";
    /**
     * Unlike the plain keys around it, this value has the dotted package-style form of an Android
     * intent action name, and it must match character for character wherever it is used.
     */
    public static final String WXPAY_ACTION = "com.torrelia.care.viewer.wxpay";
    public static final String IS_SHOW_ORDER = "is_show_order";

    /** IOT 变量 */
    public static final String IOT_ENABLE = "iot_enable";
    public static final String IOT_TYPE = "iot_type";
    public static final String IOT_OPEN_FLAG = "iot_open_flag";
    public static final String IOT_EXTEND_PROP = "iot_extend_prop";
    public static final String IOT_STATUS = "iot_status";
    public static final String IOT_ID = "iot_id";
    public static final String IOT_POWER_LEVEL = "iot_power_level";
    public static final String IOT_NAME = "iot_name";
    public static final String OUTLET_TYPE = "outlet_type ";
    public static final String ALARM_FLAG = "alarm_flag";

    /** 其他变量：图像时间、定时策略、光感等 */
    public static final String IMAGE_TIME = "image_time";
    /**
     * Keys here mix snake_case and camelCase (timingRemindPolicy, eventType). The style is part of
     * the key, so timing_remind_policy would be a different entry.
     */
    public static final String TIMING_REMIND_POLICY = "timingRemindPolicy";
    public static final String LIGHT_INTERVAL = "light_interval";
    public static final String PUSH_INTERVAL = "push_interval";
    public static final String DUALSCREEN_MODE = "dualscreen_mode";
    public static final String EVENT_TYPE = "eventType";
    public static final String IR_MODE = "ir_mode";
    public static final String SOURCE_PAGE = "source_page";
    public static final String QRCODE_TYPE = "qrcode_type";
    public static final String POSITION_3D_PROMPT = "position_3d_prompt";
    public static final String WIFI_PWD = "wifi_pwd";

    /**
     * TITLE and TITLE_STR further down are separate keys; a screen reading one gets nothing from
     * an Intent filled under the other.
     */
    public static final String TITLE = "title";
    public static final String ADD_DEVICE_TYPE = "add_device_type";
    public static final String IMAGE_NAME = "image_name";
    public static final String PURCHASE_PAGE_TYPE = "purchase_page_type";
    public static final String PURCHASE_PAGE_TYPE_CLOUD = "purchase_page_type_cloud";
    public static final String PURCHASE_PAGE_TYPE_AI = "purchase_page_type_ai";
    public static final String LIST_ONE_AD_SKIP_TIME = "list_one_ad_akip_time";
    public static final String LIST_TWO_AD_SKIP_TIME = "list_two_ad_akip_time";
    @NotNull
    public static final String NVR_MULTISCREEN_NAVIGATION = "nvr_multiscreen_navigation";
    public static final String DELETE_DEVICE = "deleteDevice";

    public static final String DEFAULT_VALUE = "default";
    public static final String INFRARED_MODE = "infrared_mode";

    public static final String PUSH_TITLE = "push_title";
    public static final String PUSH_BODY = "push_body";
    public static final String PUSH_GIFS = "push_gifs";
    public static final String AD_TYPE = "adType";

    public static final String EVENT_ID = "eventID";
    public static final String USER_ID = "userID";
    public static final String GIVEN_TIME = "given_time";
    /**
     * PUSH_TIME, PUSH_TIME_PARAM and DOORBELL_PUSH_TIME_PARAM are three unrelated entries. Reading
     * with the wrong one returns the receiver's default value for a missing extra, not the value
     * that was sent.
     */
    public static final String PUSH_TIME = "push_time";
    public static final String CLOUD_IMAGE_FILE_ID = "cloudImageFileId";

    public static final String DEVICE_NAME = "device_name";
    public static final String ZONE_NAME = "zone_name";
    public static final String NICK_NAME = "nick_name";
    public static final String ZONE_CODE = "zone_code";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String AGREE_PRIVACY = "agree_privacy";
    public static final String DEVICE_TYPE = "device_type";
    public static final String INTENT_DEVICE = "intent_device";
    public static final String SSID = "ssid";

    public static final String ACTIVE_LAUNCH = "active_launch";
    /**
     * This is not a key but a suffix; for example "Cam" + AP_SUFFIX yields "Cam-AP".
     */
    public static final String AP_SUFFIX = "-AP";
    public static final String STATE = "state";
    public static final String BEFORE_SSID = "before_ssid";
    public static final String GATE_IP = "gateip";
    public static final String SAVE_WIFI_CONFIG = "save_wifi_config";
    public static final String IF_SWITCH_DEVICES = "if_switch_devices";
    public static final String SCAN_FREQUENCY = "scan_frequency";
    public static final String SCAN_SUPPORT_4G = "scan_support_4G";
    public static final String UPGRADE_OLD_DEVICE = "upgrade_old_device";
    public static final String WIFI_SCAN_RESULTS = "wifi_scan_results";
    public static final String SELECTED_AP = "selected_ap";
    public static final String CUR_WIRED = "cur_wired";
    /**
     * The schedule keys weekFlag, startTime, endTime, isCrossDay and CrossDayMode are camelCase,
     * and CrossDayMode starts with a capital, so each should be used through its constant rather
     * than typed by hand.
     */
    public static final String WEEK_FLAG = "weekFlag";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String IS_CROSS_DAY = "isCrossDay";
    public static final String CROSS_DAY_MODE = "CrossDayMode";
    public static final String GET_SCREENSHOT_TIME = "get_screenshot_time";
    public static final String AP_DIRECT_CONNECTION = "ap_direct_connection";
    public static final String BITSTREAM_SETTING = "bitstream_setting";
    public static final String CHECK_DEVICE_VERSION = "check_device_version";
    public static final String AP_CONNECT_MODE = "ap_connect_mode";
    public static final String AP_MODE = "ap_mode";
    public static final String CONFIG_SETTING_WIFI = "configSettingWifi";

    /**
     * Integer codes named after their own values (CODE_105 is 105), so the name adds nothing
     * beyond the number. Being compile-time constants, they can serve as switch case labels.
     */
    public final static int CODE_100 = 100;
    public final static int CODE_101 = 101;
    public final static int CODE_102 = 102;
    public final static int CODE_103 = 103;
    public final static int CODE_104 = 104;
    public final static int CODE_105 = 105;
    public final static int CODE_106 = 106;
    public final static int CODE_107 = 107;
    public final static int CODE_108 = 108;
    public final static int CODE_1801 = 1801;
    /**
     * MessageCodes also declares a CODE_1000 equal to 1000. The fields are distinct, so an
     * unqualified CODE_1000 is ambiguous when both classes are statically imported on demand.
     */
    public final static int CODE_1000 = 1000;

    /**
     * This field is not final, so it is not a compile-time constant. Callers read it at run time
     * and cannot use it as a switch case label. Any assignment changes the key for every later put
     * and get, and values already stored under the old text are no longer reached through the
     * field.
     */
    public static String INTENT_CONFIG_NETWORK_TYPE = "intent_config_network_type";

    public static final String INTENT_DEVICE_TFCARD = "intent_device_tfcard";
    @Nullable
    public static final String INTENT_DEVICE_CLOUD = "intent_device_cloud";
    public static final String INTENT_DEVICE_CLOUD_STORAGE = "intent_device_cloud_storyge";
    public static final String INTENT_TIMING_RECORDING = "intent_timing_recording";
    public static final String SENSITIVITY = "sensitivity";
    /**
     * Also non-final, like INTENT_CONFIG_NETWORK_TYPE, so it can be reassigned at run time and is
     * read from this field on each use.
     */
    public static String INTENT_IS_NEW_DEVICE = "intent_is_new_device";
    @Nullable
    public static final String INTENT_DETECTION_STATUS = "intent_detection_status";
    public static final String INTENT_ALARM_STATUS = "intent_alarm_statu";
    /**
     * Non-final as well, with the same run-time behaviour as INTENT_IS_NEW_DEVICE.
     */
    public static String INTENT_IS_UPDATE_DEVICE = "intent_is_update_device";
    public static final String INTENT_IS_ADD_DEVICE = "intent_is_add_device";
    public static final String INTENT_ADD_FACE_TYPE = "intent_add_face_type";
    public static final String INTENT_FILE_PATH = "intent_file_path";
    public static final String INTENT_RESET_WIFI = "intent_reset_wifi";
    public static final String INTENT_AP_SSID = "intent_apssid";
    @NotNull
    public static final String INTENT_TUTORIAL = "intent_tutorial";
    public static final String WEB_URL = "web_url";
    @Nullable
    public static final String INTENT_AREA_REGION_ID = "intent_area_regionid";
    public static final String REMOTE_UPGRADE = "remote_upgrade";
    public static final String INTENT_USER_ACCOUNT = "intent_user_account";
    public static final String INTENT_IS_DEVICE_SETTING = "intent_is_device_setting";
    public static final String CAMERA_ID = "cameraId";
    public static final String ADD_DETECTION = "add_detection";
    /**
     * The text is del_detection, not delete_detection, so anything matching the raw string must
     * use that form.
     */
    public static final String DELETE_DETECTION = "del_detection";
    public static final String UPDATE_DETECTION = "update_detection";
    public static final String DETECTION_ACTION = "detection_action";
    public static final String IS_BACKGROUND_CALLBACK = "is_background_callback";
    public static final String FROM_PUSH = "from_push";
    public static final String FROM_LIVE_VIDEO = "from_live_video";
    public static final String IS_FISHEYE_CAMERA = "isfisheyecamera";

    public static final String IS_OLD_PUSH = "is_old_push";
    @NotNull
    public static final String INTENT_ACTIVE_BACK = "intent_active_back";

    public static final String NEW_VERSION = "new_version";
    public static final String OLD_VERSION = "old_version";
    public static final String IS_CLOUD_VIDEO = "is_cloud_video";
    public static final String RELEASE_NOTE = "release_note";
    public static final String CRUISE_TIME_SET_BEAN = "cruise_time_set_bean";
    public static final String CRUISE_PRESET_SET_LIST = "cruise_preset_set_list";
    public static final String TASK_TYPE = "task_type";
    public static final String TASK_COUNT = "task_count";
    public static final String TASK_INTERVAL = "task_interval";
    public static final String TASK_POSITION = "task_position";
    public static final String TASK_DELAY = "task_delay";

    public static final String INTENT_FACE_LABEL_ID = "intent_face_labelid";
    public static final String INTENT_FACE_FILE_ID = "intent_face_fileid";
    @NotNull
    public static final String INTENT_SOUND_NAME_LIST = "intent_sound_name_list";
    public static final String INTENT_EVENT_BEAN = "intent_event_bean";
    public static final String INTENT_EVENT_CREATE_TIME = "intent_event_create_time";

    public static final String GROUP_ID = "groupId";
    public static final String DEVICE_ID = "deviceId";
    public static final String SMS_NUM = "sms_num";

    public static final String INTENT_ADD_DEVICE_STATUS = "intent_add_device_status";
    @Nullable
    public static final String INTENT_DEVICE_STATUS = "intent_device_status";
    public static final String TITLE_STR = "title_str";

    @NotNull
    public static final String MODEL = "model";
    @Nullable
    public static final String INTENT_SELECTED = "intent_selected";
    public static final String INTENT_HUBIOT_LIST = "intent_hubiot_list";

    public static final String FROM_THIRD_LOGIN = "from_third_login";
    public static final String QR_LOGIN_URL = "qr_login_url";
    public static final String QR_HUMAN_OWNER_CHANGE_URL = "qr_human_owner_change_url";
    public static final String ALARM_DURATION = "alarm_duration";

    public static final String SCENE_ID = "scene_id";
    public static final String QR_SETWIFI = "qr_setwifi";
    public static final String WEEK_SELECT_LIST_KEY = "week_select_list_key";
    public static final String SOUND_SWITCH = "sound_switch";
    public static final String SYSTEM_NOTICE = "system_notice";
    /**
     * Non-final like the other few plain static String keys here, so its text can be replaced at
     * run time.
     */
    public static String UMENG_ALIAS = "umengAlias";

    public static final String IF_SETTING_PWD = "if_Setting_Pwd";

    @Nullable
    public static final String NVR_MULTIPLAYBACK_NAVIGATION = "nvr_multipleplayback_navigation";
    public static final String TIME_LINE_MODE = "time_line_mode";

    public static final String PUSH_DID = "push_did";

    @Nullable
    public static final String INTENT_CLICK_NOTIFICATION = "intent_click_notifacetion";
    @NotNull
    public static final String INTENT_LAUNCH_CONTENT = "intent_launch_content";
    public static final String INTENT_INTELLIGENT_CRUISE_MODEL = "intent_intelligent_cruise_model";
    @Nullable
    public static final String INTENT_EVENT_LIST = "intent_event_list";
    @Nullable
    public static final String INTENT_OBJECT_LIST = "intent_object_list";
    @Nullable
    public static final String FACE_LIST = "faceList";
    @Nullable
    public static final String TIME_MODEL = "timeModel";
    @Nullable
    public static final String FACE_MODEL = "faceModel";
    /**
     * This is a separate key from INTENT_LAUNCH_CONTENT: data put under one is not seen by a
     * reader of the other.
     */
    public static final String INTENT_LAUNCH_CONTENT_OLD = "intent_launch_content_old";
    @NotNull
    public static final String INTENT_NVR_STORAGE_MODE = "intent_nvr_storage_mode";
    @Nullable
    public static final String INTENT_SENSITIVITY_VALUE = "intent_sensitivity_value";
    @Nullable
    public static final String INTENT_SUB_DEVICE_ID = "intent_sub_device_id";
    @Nullable
    public static final String INTENT_SUB_DEVICE_CHANNEL_ID = "intent_sub_device_channel_id";
    @Nullable
    public static final String INTENT_SUB_DEVICE = "intent_sub_device";
    public static final String INTENT_DEFAULT_AI_GROUP = "intent_default_ai_group";
    public static final String INTENT_PROTECTION_MODE = "intent_protection_mode";
    public static final String INTENT_PROTECTION_PARAM = "intent_protection_param";
    public static final String INTENT_PROTECTION_PARAM_CHANGED = "intent_protection_param_changed";
    /** Which entry of the add-device flow started it, handed on from screen to screen. */
    public static final String KEY_ENTRY_TYPE = "key_entry_type";
    /** Prefs key of the account types the user's country may register with (JSON list). */
    public static final String ACCOUNT_TYPE_LIST = "account_type_list";
}
