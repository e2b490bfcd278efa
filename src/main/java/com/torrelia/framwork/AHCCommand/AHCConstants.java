/*
 * Holds the command names that subclasses return from getCommandName and the keys used in request
 * and reply maps, all as String constants. AHCCommandBase reads the result code under ERR_CODE.
 * Command names and map keys share this one interface, so only the place where a constant is used
 * shows its role.
 */
package com.torrelia.framwork.AHCCommand;

/**
 * 直连服务命令名
 */
public interface AHCConstants {
    /**
     * AHCCommandBase casts the reply value under this key to ErrorEnum, so the value must be an
     * ErrorEnum or be absent.
     */
    String ERR_CODE = "errCode";
    /***手机注册*******/
    String REGISTER_BY_PHONE = "register_by_phone";
    /***邮箱注册*******/
    String  REGISTER_BY_EMAIL = "register_by_email";
    /***邮箱登录*******/
    String  LOGIN_BY_EMAIL = "login_by_email";
    /***获取手机验证码*******/
    String  GET_VERIFYCODE_BY_PHONE = "get_verifycode_by_phone";
    /***发送邮箱验证码*******/
    String  GET_VERIFYCODE_BY_EMAIL = "get_verifycode_by_email";
    /***验证码登录*******/
    String  LOGIN_BY_VERIFYCODE = "login_by_verifycode";
    /**
     * Like most command names here it is snake_case, whereas the sound commands below use
     * camelCase; each string is used exactly as written.
     */
    String SET_TIME_ZONE = "set_time_zone";
    /***重置* 手机密码*******/
    String RESET_PWD_BY_PHONE = "reset_pwd_by_phone";
    /***重置* 邮箱密码*******/
    String RESET_PWD_BY_EMAIL = "reset_pwd_by_email";
    /***手机登录*******/
    String  LOGIN_BY_PHONE = "login_by_phone";
    /***第三方登录*******/
    String  LOGIN_BY_THIRD = "login_by_third";
    /***自搜索加入小管家*******/
    String  ADD_DEVICE_BY_LANSEARCH = "add_device_by_lansearch";
    /***Ap热点加入小管家*******/
    String  ADD_DEVICE_BY_AP = "add_device_by_ap";
    /***获取Wifi列表*******/
    String  GET_WIFI_LIST = "get_wifi_list";
    /***访问其它摄像机*******/
    String  AUTHORIZE_USER_ACCESS = "authorize_user_access";
    /***退出访问其它摄像机*******/
    String  EXIT_USER_ACCESS = "exit_user_access";
    /***开关摄像机LED灯*******/
    String  SWITCH_TORCH = "switch_torch";
    /***切换摄像机*******/
    String  SWITCH_CAMERA = "switch_camera";
    /***设置摄像机待机时间***/
    String  SET_WAIT_SLEEP_TIME = "set_wait_sleep_time";
    /***设置灯联灯*******/
    String ADD_DAC = "add_dac";
    /***修改灯联灯*******/
    String OPERATE_DAC =  "operate_dac";
    /***删除灯联灯*******/
    String REMOVE_DAC = "remove_dac";
    String GET_LED_STATUS = "get_led_status";
    String SET_LED_TIMER = "set_led_timer";
    /****开启、关闭循环播放*/
    String  SET_DAC_SOUND_LOOP = "setDACSoundLoop";
    /***上传声音文件*******/
    String  PUSH_SOUND_FILE = "pushSoundFile";
    /***设置声音播放*******/
    String  SET_DAC_SOUND = "setDACSound";
    /***获取播放声音列表*******/
    String  GET_SOUND_LIST = "getSoundList";
    /***删除声音文件*******/
    String DELETE_SOUND = "deleteSound";
    /***删除设备*******/
    String REMOVE_DEVICE = "remove_device";
    /***获取存储卡信息*******/
    String GET_SDCARD_INFO = "get_sdcard_info";
    /***格式化存储卡*******/
    String FORMAT_SDCARD = "format_sdcard";
    /***录像时间轴缩略图*******/
    String  GET_RECORD_TIMELINE_ICON = "get_record_timeline_icon";
    /***获取路径数组*****/
    String PATH_ARRAY = "pathArray";

    /**
     * TOTAL_SIZE, FREE_SIZE and REMAIN_SIZE are camelCase like the map keys further down; their
     * value format is set by whatever code fills the maps.
     */
    String TOTAL_SIZE = "totalSize";

    String FREE_SIZE = "freeSize";

    String REMAIN_SIZE = "remainSize";

    String FILE_PATH = "filePath";

    String CURRENT_DAY = "currentDay";

    String TIME = "time";

    String FILE_DESC = "file_desc";

    String  ICON_PATH_ARRAY = "icon_path_array";
    /**
     * From here on the constants are mostly camelCase parameter keys, with snake_case command
     * names mixed in further down.
     */
    String REQUEST_ID = "requestId";
    String VERIFY_CODE = "verifyCode";
    String VERIFY_CODE_PLATFORM = "verifyCodePlatform";
    String EMAIL = "email";
    String PASSWORD = "password";
    String ACCOUNT_TYPE = "accountType";
    String THIRD_PLATFORM_UID = "thirdPlatformUid";
    String THIRD_PLATFORM_TOKEN = "thirdPlatformToken";
    String PHONE = "phone";
    String AREA_CODE = "areaCode";
    String BUSS_TYPE = "bussType";
    String GROUP_ID = "groupId";
    String GROUP_TOKEN = "groupToken";
    String USER_ID = "userId";
    String DEVICE_ID = "deviceId";
    String CAMERA_ID = "cameraId";
    String DAC_ID = "dacId";
    String DAC_TYPE = "dacType";
    String OPEN_FLAG = "openFlag";
    String DAC_SETTING = "dacSetting";
    String GROUP_NAME = "groupName";
    String GROUP_DESC = "groupDesc";
    String SOUND_NAME = "soundName";
    String SOUND_LIST = "soundList";
    /***时区***/
    String TIME_ZONE = "timeZone";
    /***wifi列表***/
    String WIFI_LIST = "wifiList";
    /***设备数量***/
    String DAC_COUNT = "dacCount";
    /***DAC列表***/
    String DAC_STATUS_LIST = "dacStatusList";
    /***自动同步***/
    String SYNC_FLAG = "syncFlag";
    /***唤醒设备***/
    String AWAKEN_DEVICE = "awaken_device";
    /***操作成员***/
    String MODIFY_ROLE = "modify_role";
    String DELETE_ROLE = "delete_role";
    String CREATE_ROLE = "create_role";
    String ROLE_ID = "roleId";
    String ROLE_RIGHTS = "roleRights";
    String LOGOUT = "logout";
    /**
     * cancelAccount is camelCase, like the sound commands, so letter case alone does not tell a
     * key from a command name.
     */
    String CANCEL_ACCOUNT = "cancelAccount";
    String SCENE_ID = "sceneId";
    String SWITCH_SCENE = "switch_scene";

    /**
     * ssid is all lower case, unlike the other camelCase keys.
     */
    String SLEEP_TIME = "sleepTime";
    String SSID = "ssid";
    String CANCEL_USER_ACCESS = "cancel_user_access";
    String PLAY_SOUND = "playSound";
    String UPLOAD_FILE_TO_CLOUD = "upload_file_to_cloud";
    String SET_GROUP_INFO = "set_group_info";
    String CREATE_GROUP = "create_group";
    String COLLECT_LOG_FILE = "collect_log_file";
    String REBOOT_DEVICE = "reboot_device";
    String ADD_DEVICE_BY_DID = "add_device_by_did";
    String GET_ACCOUNT_INFO_BY_PHONE = "get_account_info_by_phone";
    String GET_ACCOUNT_INFO_BY_EMAIL = "get_account_info_by_email";
    String BIND_PHONE = "bind_phone";
    String SET_WIFI = "set_wifi";
    /**
     * get_timezone has no underscore between time and zone, unlike set_time_zone, and TIME_ZONE is
     * the key timeZone; the three strings differ and cannot be swapped for one another.
     */
    String GET_TIMEZONE = "get_timezone";

}
