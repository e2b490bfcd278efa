/*
 * Names signed integer result codes as enum constants, grouped by number range: negative codes, 0
 * for success, and positive blocks from 1001 up to 10002 plus 99999. Each constant keeps its code
 * in value, which intValue returns. valueOfInt goes the other way with explicit switch cases: 0
 * and positive codes in the outer switch, negative codes in its default branch. A code with no
 * case there, whether or not a constant carries it, comes back as ERR, the same constant as -1.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * 错误码
 *
 */
public enum ErrorEnum {

    /**
     * ERR (-1) is also what valueOfInt returns for any code it has no case for, so after parsing a
     * real -1 cannot be told apart from an unrecognized code.
     */
    ERR(-1),
    ERR_PARAM(-2),
    ERR_NOMEM(-3),
    ERR_NOINIT(-4),
    ERR_NORES(-5),
    ERR_OVERFLOW(-6),
    ERR_MAGIC_N(-7),
    ERR_KEY_UNEXIST(-8),
    ERR_FILE_EXIST(-9),
    ERR_AUTHORITY(-10),
    ERR_CLOSE(-11),
    ERR_SUPPORT(-12),
    ERR_NOADDR(-13),
    ERR_FREQUENTLY(-14),
    ERR_TRYAGAIN(-15),
    ERR_FULL(-16),
    /**
     * valueOfInt has no case for -17, so valueOfInt(-17) returns ERR rather than this constant,
     * although ERR_SPEAK_LIMIT.intValue() is still -17.
     */
    ERR_SPEAK_LIMIT(-17),
    /**
     * The negative codes jump from -17 to -80 and from -83 to -100; valueOfInt matches exact
     * values only, so a code in a gap, such as -50, becomes ERR.
     */
    ERR_NET(-80),
    ERR_TIMEOUT(-83),
    DES_CHANGE(-100),
    ERR_FILEEND(-101),
    ERR_FILEWAIT(-102),
    ERR_EXIST(-110),
    /**
     * SUCCESS is the one constant with code 0; valueOfInt(0) returns it from the first case of the
     * outer switch.
     */
    SUCCESS(0),
    //APP本地错误码
    CHARACTER(1001),
    NO_WIFI_MODULE(1002),
    WIFI_IS_CLOSE(1003),

    //请求相关错误
    SIGN_NO_SVR_DISTRI(1101),
    FREQUENT_OPERATION(1103),
    COMPANY_ID_INVALID(1111),
    COMPANY_NO_PRIVILEGE(1112),
    APP_ID_INVALID(1113),
    APP_ID_NO_PRIVILEGE(1114),
    LICENSE_NOT_EXIST(1115),
    LICENSE_EXPIRE(1116),
    LICENSE_DISABLE(1117),
    APP_HAVE_NO_LICENSE_COUNT(1118),
    DEVICE_NO_THERE(1121),
    DEVICE_DISABLE(1122),
    DEVICE_VERSION_DISABLE(1123),
    DEVICE_SVR_CALL_FAILED(1131),
    DEVICE_NO_BUSI_CONFIG(1141),
    RESOLUTION_ABILITY_NOT_SUPPORT(1142),
    RESOLUTION_BUSI_NOT_SUPPORT(1143),
    PTZ_IS_MAX(1144),
    EXIT_GROUP_ERR(1146),
    SDCARD_FORMATTING_ERR(1148),
    SDCARD_NOT_EXIST(1149),
    SDCARD_WR_ERR(1150),
    ADD_CHILD_DEVICE_TIMEOUT(1151),
    CHILD_DEVICE_EXIST(1152),
    HUB_OPT_ERR(1153),
    QUERY_RECORD_NO_PRIVILEGE(1154),
    CLOUD_SVR_CALL_FAILED(1155),
    LOCAL_RECORD_NOT_EXIST(1156),
    CLOUD_FILE_EXPIRE(1157),
    /**
     * Codes 1158 to 1163 have no case in valueOfInt, so parsing any of them returns ERR, even
     * though intValue on these constants gives the listed code.
     */
    BIND_CODE_EXIST(1158),
    BIND_CODE_NOT_EXIST(1159),
    BIND_CODE_EXPIRE(1160),
    BIND_CODE_USED(1161),
    SVR_CANNOT_SEND_SMS_ERR(1163),


    //用户相关错误
    ACCOUNT_IS_EXIST(2001),
    REG_OTHER_ERR(2003),
    ACCOUNT_NOT_EXIST(2004),
    USER_ACCOUNT_PWD_ERR(2005),
    VERIFY_OPENID_ERR(2006),
    ACCOUNT_FORBIDDEN(2007),
    UTOKEN_NOT_EXIST(2008),
    SMS_CODE_FREQUENT(2009),
    USER_REJECT_INVITE(2010),
    GTOKEN_NOT_MATCH(2011),
    DEVICE_IS_IN_GROUP(2012),
    USER_NO_PRIVILEGE(2013),
    /**
     * From 2014 to the end of this group at 2033, valueOfInt has no cases, so each of these codes
     * parses to ERR.
     */
    ACCOUNT_TYPE_NOT_SUPPORT(2014),
    ACCOUNT_FORMAT_ERR(2015),
    ACCOUNT_ALREADY_BIND(2016),
    ACCOUNT_BIND_ERR(2017),
    FILEID_NOT_EXIST(2018),
    DEVICEID_NOT_EXIST(2019),
    ERR_4GCARDNO_NOT_EXIST(2020),// 2020 卡号不存在/未绑定
    ERR_4GCARDNO_REPORT_ERR(2021),// 2021 上报错误，无改变
    APPID_NOTFOUND_TEMPLATE(2027),
    FILE_NOT_EXIST(2028),
    SMS_SEND_FREQUENCY_LIMIT_ERR(2033),//短信发送频率受限
    
    
    //设备分享相关
    SHARE_DEVICE_ERR(2201),
    QRCODE_INVALID(2202),
    REMOVE_DEVICE_ERR(2203),
    REPEAT_PURCHASE(2205),// already bought: the screens that buy check 2205
    VERIFICATION_CODE_NOT_EXIST(2207),

    //视频相关错误
    DEVICE_P2P_NOT_SUPPORT(3001),
    CONN_NOT_MATCH(3002),
    MEDIA_MATCH_TIMEOUT(3003),
    MEDIA_CHANNEL_NOT_EXIST(3004),
    MEDIA_PLAY_UPPER_LIMIT(3005),
    MEDIA_INVALID(3006),

    //服务端错误码
    MALLOC_ERR(4001),
    JSON_DECODE_ERR(4002),
    JSON_ENCODE_ERR(4003),
    API_PARAM_ERR(4004),
    METHOD_ERR(4005),
    ENCRYPT_ERR(4006),
    DECRYPT_ERR(4007),
    BUF_READ_ERR(4008),
    TLS_PEM_KEY_ERR(4009),
    AUTH_ATOKEN_ERR(4010),
    REDIS_PUB_ERR(4011),
    DB_CONNECT_ERR(4012),
    DB_INSERT_ERR(4013),
    DB_SELECT_ERR(4014),
    DB_UPDATE_ERR(4015),
    DB_DELETE_ERR(4016),
    DB_NO_RECORD_ERR(4017),
    DB_DUPLICATE_KEY(4018),
    NET_LISTEN_ERR(4019),
    CLOSED(4020),
    IDSVR_NOT_FOUND(4021),
    IDSTUNSVR_NOT_FOUND(4022),
    BUSISVR_NOT_FOUND(4023),
    MEDIASVR_NOT_FOUND(4024),
    LINKSVR_NOT_FOUND(4025),
    USERSVR_CALL_FAILED(4026),
    IDSVR_CALL_FAILED(4027),
    IDSTUN_CALL_FAILED(4028),
    PUSHSVR_NOT_FOUND(4029),
    GATEWAYSVR_CALL_FAILED(4030),
    COMPMNGSVR_CALL_FAILED(4031),
    PUBSUBSVR_NOT_FOUND(4032),
    SYSNOTICESVR_NOT_FOUND(4033),
    GATEWAYSVR_NOT_FOUND(4034),
    HTTPSVR_NOT_FOUND(4035),
    HTTPSVR_CALL_FAILED(4036),
    BUSISVR_CALL_FAILED(4037),
    ID_CALL_FAILED(4038),
    SIGN_CALL_FAILED(4039),
    LINK_CALL_FAILED(4040),
    LOGSVR_CALL_FAILED(4041),
    USERSVR_NOT_FOUND(4042),
    SYSNOTICESVR_CALL_FAILED(4043),
    PUBSUBSVR_CALL_FAILED(4044),
    DYNAMICMETHOD_CALL_FAILED(4045),
    PLAYLOAD_IS_FULL(4046),
    GRPCSVR_CALL_FAILED(4047),
    DEVICESVR_NOT_FOUND(4048),
    EVENTSVR_NOT_FOUND(4049),
    ZONE_NOT_FOUND(4050),//zone信息不存在
    NET_WRITE_BLOCK(4051),
    SOCKET_CLOSED(4052),
    SOCKET_READERR(4053),
    ID_PARSEERR(4054),
    NET_DNSPARSE_ERR(4055),
    NET_REQ_TIMEOUT(4056),
    SUBPUB_TOKEN_NOTEXIST(4057),
    SOCKET_ACCEPT_ERROR(4058),
    OPERATION_TOO_FREQUENT(4059),
    PARSE_IP_ERR(4060),
    GETSVRPUBKEY_ERR(4061),
    LINKNOTICESVR_NOT_FOUND(4062),
    ENCRYPTTYPE_ERROR(4064),
    VIDEOSVR_NOT_FOUND(4065),
    EXCEPTIONSVR_NOT_FOUND(4066),
    LOGSVR_NOT_FOUND(4067),
    OPRECORDSVR_NOT_FOUND(4068),
    NATSTUNSVR_NOT_FOUND(4069),
    COMBO_CALL_FAILED(4070),
    COMBO_NOT_FOUND(4071),
    /*分组服务的错误码*/
    GROUPNOTHERE(4407),
    DEVICENOTINGROUP(4409),
    WAKEUP_DEVICEERR(4422),//唤醒设备错误
    /*push服务的错误码*/
    DEVICEOFFLINE(4602),
    DEVICE_ISSLEEP(4610),
    HAVENOGROUPS(4612),
    REG_AUTH_ERR(5001),
    SIGN_ATOKEN_NOT_EXIST(5002),
    SIGN_MANAGE_NOMETHOD(5004),
    GENERALUTOKEN_ERR(5005),
    UTOKEN_NOTAUTHED(5006),
    USERNOTHERE(5007),
    USERISINGROUP(5011),
    ROLENOTEXIST(5013),
    CHILDGROUPNOTEXIST(5014),
    ROLEISINUSE(5015),
    GROUPISINGROUP(5016),
    USERNOTINGROUP(5017),
    GROUPNOTINGROUP(5019),
    DEVICEISSLEEP(5021),
    ID_MAXIDINDEX_GETERR(5024),
    APPNOTEXIST(5026),
    APPDISABLE(5027),
    APPAUTHTYPE_ERR(5031),
    APPISEXIST(5032),
    ACCOUNTTYPENOTBIND(5034),
    APPAUTHTYPENOTSUPPORT(5036),
    DEVICE_NOT_AUTH(5038),
    UTOKEN_NOT_AUTH(5039),
    DEVICE_FORBIDDEN(5040),
    UTOKEN_FORBIDDEN(5041),
    UTOKEN_CHECKERR(5042),
    SYSCOMMAND_FAIL(5043),
    PUSHTEMPLATENOTEXIST(5044),
    DEVICE_LIMIT_AUTH(5045),
    SIGN_SVRKEY_NOTEXIST(5046),
    SVRPUBKEY_NOTEXIST(5047),
    FILETYPE_NOTEXIST(5048),

    //订阅发布
    SUBPUB_SUBJ_NOT_EXIST(8000),
    SUBPUB_ID_TYPE_NOT_SUPPORT(8001),
    NOTICE_QUEUE_WRITE_ERR(8002),
    NOTICE_PROTO_NOT_SUPPORT(8003),
    LANGUAGE_NOT_EXIST(8004),
    SUBPUB_PUBLISH_MSG_ERR(8005),
    NOTICE_JUMP_NOTIE_SUPPORT(8006),

    /*设备锁信令校验错误*/
    SIGNAL_NOT_SUPPORT(9001),
    SERVICE_TIMEOUT(9002),
    SIGNAL_ALREADY_CACHE(9003),
    SIGNAL_DISCARD(9004),
    CMD_NOT_SUPPORT(9010),            /*命令暂不支持*/
    DEVICE_REG_FORBIDDEN(9030),       /*设备被禁止注册*/
    DEVICE_LOGIN_FORBIDDEN(9031),     /*设备被禁止登录*/
    //媒体服务错误码
    // -1	错误
    // -2	参数错误
    // -3	内存不足
    // -4	未初始化
    // -5	无资源
    // -83	网络请求超时
    // -80	网络错误
    // -9	文件已存在
    // -8	Key不存在
    // -7	Magic 号错误
    // -6	溢出
    // -11	已关闭

    QR_CREATE_FAIL(10000),
    CANT_SHARE_SELF(10001),
    DEVICE_NOT_REMOVE(10002),

    /**
     * 99999 stands apart from every range and is mapped back by valueOfInt; it is a separate
     * constant from ERR_TIMEOUT (-83) and SERVICE_TIMEOUT (9002).
     */
    TIME_OUT(99999);

    /**
     * Numeric code of the constant, set by the constructor; nothing in this enum assigns it
     * afterwards, and it is read only through intValue.
     */
    private int value;

    ErrorEnum(int value) {
        this.value = value;
    }

    /**
     * Converts a raw code by explicit cases rather than by scanning the constants, so a constant
     * added above cannot be parsed until a case is added here. It never returns null; any input
     * without a case yields ERR.
     */
    public static ErrorEnum valueOfInt(int value) {
        // The outer switch handles 0 and the positive codes; every other value, negative or
        // unrecognized, drops into the default branch.
        switch (value) {
            case 0:
                return SUCCESS;
            case 1001:
                return CHARACTER;
            case 1002:
                return NO_WIFI_MODULE;
            case 1003:
                return WIFI_IS_CLOSE;
            //请求相关错误
            case 1101:
                return SIGN_NO_SVR_DISTRI;
            case 1103:
                return FREQUENT_OPERATION;
            case 1111:
                return COMPANY_ID_INVALID;
            case 1112:
                return COMPANY_NO_PRIVILEGE;
            case 1113:
                return APP_ID_INVALID;
            case 1114:
                return APP_ID_NO_PRIVILEGE;
            case 1115:
                return LICENSE_NOT_EXIST;
            case 1116:
                return LICENSE_EXPIRE;
            case 1117:
                return LICENSE_DISABLE;
            case 1118:
                return APP_HAVE_NO_LICENSE_COUNT;
            case 1121:
                return DEVICE_NO_THERE;
            case 1122:
                return DEVICE_DISABLE;
            case 1123:
                return DEVICE_VERSION_DISABLE;
            case 1131:
                return DEVICE_SVR_CALL_FAILED;
            case 1141:
                return DEVICE_NO_BUSI_CONFIG;
            case 1142:
                return RESOLUTION_ABILITY_NOT_SUPPORT;
            case 1143:
                return RESOLUTION_BUSI_NOT_SUPPORT;
            case 1144:
                return PTZ_IS_MAX;
            case 1146:
                return EXIT_GROUP_ERR;
            case 1148:
                return SDCARD_FORMATTING_ERR;
            case 1149:
                return SDCARD_NOT_EXIST;
            case 1150:
                return SDCARD_WR_ERR;
            case 1151:
                return ADD_CHILD_DEVICE_TIMEOUT;
            case 1152:
                return CHILD_DEVICE_EXIST;
            case 1153:
                return HUB_OPT_ERR;
            case 1154:
                return QUERY_RECORD_NO_PRIVILEGE;
            case 1155:
                return CLOUD_SVR_CALL_FAILED;
            case 1156:
                return LOCAL_RECORD_NOT_EXIST;
            case 1157:
                return CLOUD_FILE_EXPIRE;
            //用户相关错误
            case 2001:
                return ACCOUNT_IS_EXIST;
            case 2003:
                return REG_OTHER_ERR;
            case 2004:
                return ACCOUNT_NOT_EXIST;
            case 2005:
                return USER_ACCOUNT_PWD_ERR;
            case 2006:
                return VERIFY_OPENID_ERR;
            case 2007:
                return ACCOUNT_FORBIDDEN;
            case 2008:
                return UTOKEN_NOT_EXIST;
            case 2009:
                return SMS_CODE_FREQUENT;
            case 2010:
                return USER_REJECT_INVITE;
            case 2011:
                return GTOKEN_NOT_MATCH;
            case 2012:
                return DEVICE_IS_IN_GROUP;
            case 2013:
                return USER_NO_PRIVILEGE;

            //设备共享
            case 2207:
                return VERIFICATION_CODE_NOT_EXIST;

            //视频相关错误
            case 3001:
                return DEVICE_P2P_NOT_SUPPORT;
            case 3002:
                return CONN_NOT_MATCH;
            case 3003:
                return MEDIA_MATCH_TIMEOUT;
            case 3004:
                return MEDIA_CHANNEL_NOT_EXIST;
            case 3005:
                return MEDIA_PLAY_UPPER_LIMIT;
            case 3006:
                return MEDIA_INVALID;

            case 9001:
                return SIGNAL_NOT_SUPPORT;
            case 9002:
                return SERVICE_TIMEOUT;
            case 9003:
                return SIGNAL_ALREADY_CACHE;
            case 9004:
                return SIGNAL_DISCARD;
            case 9010:
                return CMD_NOT_SUPPORT;
            case 9030:
                return DEVICE_REG_FORBIDDEN;
            case 9031:
                return DEVICE_LOGIN_FORBIDDEN;

            case 10000:
                return QR_CREATE_FAIL;
            case 10001:
                return CANT_SHARE_SELF;
            case 10002:
                return DEVICE_NOT_REMOVE;

            case 99999:
                return TIME_OUT;

            default:
                // Negative codes are matched here by exact value, so case order does not matter.
                // For example, -83 returns ERR_TIMEOUT, while -17 and an unmatched positive such
                // as 4002 both reach the inner default.
                switch (value) {
                    case -100:
                        return DES_CHANGE;
                    case -102:
                        return ERR_FILEWAIT;
                    case -101:
                        return ERR_FILEEND;
                    case -83:
                        return ERR_TIMEOUT;
                    case -80:
                        return ERR_NET;
                    case -15:
                        return ERR_TRYAGAIN;
                    case -16:
                        return ERR_FULL;
                    case -2:
                        return ERR_PARAM;
                    case -3:
                        return ERR_NOMEM;
                    case -4:
                        return ERR_NOINIT;
                    case -5:
                        return ERR_NORES;
                    case -6:
                        return ERR_OVERFLOW;
                    case -7:
                        return ERR_MAGIC_N;
                    case -8:
                        return ERR_KEY_UNEXIST;
                    case -9:
                        return ERR_FILE_EXIST;
                    case -10:
                        return ERR_AUTHORITY;
                    case -11:
                        return ERR_CLOSE;
                    case -12:
                        return ERR_SUPPORT;
                    case -13:
                        return ERR_NOADDR;
                    case -14:
                        return ERR_FREQUENTLY;
                    case -110:
                        return ERR_EXIST;
                    // -1 and every unmatched value end in ERR; the explicit -1 case gives the same
                    // result as the default below it.
                    case -1:
                        return ERR;
                    default:
                        return ERR;
                }
        }
    }

    /**
     * Returns the code given to the constructor; for example, ERR_TIMEOUT.intValue() is -83.
     * valueOfInt returns the same constant only for codes that have a case there.
     */
    public int intValue() {
        return value;
    }
}
