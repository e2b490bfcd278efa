/*
 * Translates the single status byte that each kind of home device reports into a named state.
 * There is one nested enum per device type, plus a top-level enum that only holds UNAVAILABLE.
 * Every enum pairs each constant with its code, has a static valueOfInt that decodes an int by
 * exact switch match, and has intValue that returns the code, so valueOfInt(s.intValue()) gives
 * back s for each constant. Every decoder sends 0xFF and every unlisted code to UNAVAILABLE. The
 * same byte can mean different things in different enums, so the caller must pick the enum from
 * the device type before decoding.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * The top level has a single constant and serves as the holder for the per-device nested enums.
 */
public enum IoTStatusType {
    UNAVAILABLE(0xff);

    /**
     * Holds the code given to the constructor; intValue returns it unchanged, and the matching
     * valueOfInt case maps it back to the same constant.
     */
    private int value;

    IoTStatusType(int value) {
        this.value = value;
    }

    /**
     * Both branches return UNAVAILABLE, so this decoder gives the same answer for every int, 0xFF
     * or not.
     */
    public static IoTStatusType valueOfInt(int intValue) {
        switch (intValue) {
            case 0xff:// ff
                return UNAVAILABLE;
            default:
                return UNAVAILABLE;
        }
    }

    public int intValue() {
        return value;
    }

    // 温湿度传感器..0xC8-200 代表在线
    public enum TEMP_HUMI_STATUS {

        /**
         * Only 0xC8 counts as a live reading here; any other code, 0xFF included, decodes to
         * UNAVAILABLE.
         */
        ONLINE(0xc8),
        UNAVAILABLE(0xff), ;

        private int value;

        TEMP_HUMI_STATUS(int value) {
            this.value = value;
        }

        /**
         * The match is on the plain int, so the argument must be the unsigned 0–255 form of the
         * byte. A sign-extended byte such as -56 for 0xC8 hits no case and falls to UNAVAILABLE.
         * The same holds for every valueOfInt below.
         */
        public static TEMP_HUMI_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0xc8:// c8
                    return ONLINE;
                case 0xff:// ff
                    return UNAVAILABLE;
                // The default shares its result with the 0xFF case, so a caller cannot tell an
                // explicit 0xFF from an unrecognised code by the returned constant.
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    // 空气传感器..0xBE-190 代表有气流，0xBF-191 代表没有气流，C4(196) 开启自检 FF（255）设备状态
    public enum AIRFLOW_SENSOR_STATUS {

        /**
         * The codes run 0xBE, 0xBF, then jump to 0xC4, so 0xC0 through 0xC3 are unlisted and
         * decode to UNAVAILABLE.
         */
        FLOW(0xbe),
        NOTFLOW(0xbf),
        CHECK(0xc4),
        UNAVAILABLE(0xff), ;

        private int value;

        AIRFLOW_SENSOR_STATUS(int value) {
            this.value = value;
        }

        public static AIRFLOW_SENSOR_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0xbe:// be
                    return FLOW;
                case 0xbf:// bf
                    return NOTFLOW;
                case 0xc4:// c4
                    return CHECK;
                case 0xff:// ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        /**
         * Returns the code that valueOfInt matches for this constant; for example, NOTFLOW gives
         * 0xBF (191), and valueOfInt(191) gives NOTFLOW.
         */
        public int intValue() {
            return value;
        }
    }

    /*
    电磁阀门
    .0xB4-180代表开启电磁阀
    .0xB5-181代表关闭电磁阀
    .0xBA-186代表自检
    .0xFF（255）设备状态
    */
    public enum BATTERY_VALVE_STATUS {

        /**
         * OPEN and CLOSE sit at 0xB4 and 0xB5 while CHECK is at 0xBA, leaving 0xB6 to 0xB9
         * unlisted and decoded as UNAVAILABLE.
         */
        OPEN(0xb4),
        CLOSE(0xb5),
        CHECK(0xba),
        UNAVAILABLE(0xff), ;

        private int value;

        BATTERY_VALVE_STATUS(int value) {
            this.value = value;
        }

        public static BATTERY_VALVE_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0xb4:// b4
                    return OPEN;
                case 0xb5:// b5
                    return CLOSE;
                case 0xba:// ba
                    return CHECK;
                case 0xff:// ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    // 热释传感器..0xAD-173 代表在线
    public enum INFRARED_SENSOR_STATUS {

        /**
         * Only 0xAD is recognised; the enum has no off or alarm state, so every other code decodes
         * to UNAVAILABLE.
         */
        ONLINE(0xad),
        UNAVAILABLE(0xff), ;

        private int value;

        INFRARED_SENSOR_STATUS(int value) {
            this.value = value;
        }

        public static INFRARED_SENSOR_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0xad:// ad
                    return ONLINE;
                case 0xff:// ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    // 锁
    public enum SHUTTER_MOTOR_STATUS {
        /**
         * The six codes are contiguous from 0x82 to 0x87. 0x82 is also ALLON in
         * MULTISWITCH_STATUS, so the same byte decodes to UNLOCK here and to ALLON there; the
         * device type decides which enum applies.
         */
        UNLOCK(0x82),
        LOCK(0x83),
        ON(0x84),
        OFF(0x85),
        STOP(0x86),
        CHECK(0x87),
        UNAVAILABLE(0xff), ;

        private int value;

        SHUTTER_MOTOR_STATUS(int value) {
            this.value = value;
        }

        public static SHUTTER_MOTOR_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x82:// 82
                    return UNLOCK;
                case 0x83:// 83
                    return LOCK;
                case 0x84:// 84
                    return ON;
                case 0x85:// 85
                    return OFF;
                case 0x86:// 86
                    return STOP;
                case 0x87:// 87
                    return CHECK;
                case 0xff:// ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }

    }


    // 多路开关传感器
    // 78(120) 全部关，79~7C(121~124) 第1~4路开，7D~80(125~128) 第1~4路关，
    // 81(129) 自检，82(130) 全部开，FF(255) 设备状态
    public enum MULTISWITCH_STATUS {
        /**
         * Channel states follow a fixed offset: channel n on is 0x78 + n and channel n off is 0x7C
         * + n for n from 1 to 4. For example, channel 3 on is 0x7B and channel 3 off is 0x7F.
         */
        ALLOFF(0x78),
        ON1(0X79),
        ON2(0X7A),
        ON3(0X7B),
        ON4(0X7C),
        OFF1(0X7D),
        OFF2(0X7E),
        OFF3(0X7F),
        OFF4(0X80),
        CHECK(0X81),
        ALLON(0X82),
        UNAVAILABLE(0XFF), ;

        private int value;

        MULTISWITCH_STATUS(int value) {
            this.value = value;
        }

        /**
         * Traced example: 0x7E equals 0x7C + 2, so it returns OFF2. Any code above 0x82 other than
         * 0xFF, such as 0x83, reaches the default and gives UNAVAILABLE.
         */
        public static MULTISWITCH_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x78:
                    return ALLOFF;
                case 0X79:
                    return ON1;
                case 0X7A:
                    return ON2;
                case 0X7B:
                    return ON3;
                case 0X7C:
                    return ON4;
                case 0X7D:
                    return OFF1;
                case 0X7E:
                    return OFF2;
                case 0X7F:
                    return OFF3;
                case 0X80:
                    return OFF4;
                case 0X81:
                    return CHECK;
                case 0X82:
                    return ALLON;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }


    /*
    家居环境控制传感器
        .空调状态
            .返回代码：6E（110）（备注：空调开启）
            .返回代码：6F（111）（备注：空调关闭）
            .返回代码：72（114）（备注：空调关闭）
            .返回代码：73（115）（备注：空调关闭）
            .返回代码：74（116）（备注：自检完成）
            .返回代码：FF（255）设备状态
    */
    public enum JCAK_HVAC_STATUS {
        /**
         * The codes jump from 0x6F to 0x72, so 0x70 and 0x71 are unlisted and decode to
         * UNAVAILABLE.
         */
        ON(0x6e),
        OFF(0x6f),
        OFF_INON(0x72),
        OFF_OFF(0x73),
        CHECK(0x74),
        UNAVAILABLE(0xff),;

        private int value;

        JCAK_HVAC_STATUS(int value) {
            this.value = value;
        }

        /**
         * The mixed 0x and 0X prefixes are the same hex literal, so 0X6f matches exactly as 0x6f
         * would.
         */
        public static JCAK_HVAC_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x6e:
                    return ON;
                case 0X6f:
                    return OFF;
                case 0X72:
                    return OFF_INON;
                case 0X73:
                    return OFF_OFF;
                case 0X74:
                    return CHECK;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }


    /*
    警铃控制对象
    .0x64-100代表开启警铃
    .0x65-101代表关闭警铃
    .0x66-102代表自检
    .0xFF（255）设备状态
    */

    public enum ALARM_BEER_STATUS {

        /**
         * ON, OFF and CHECK are the contiguous codes 0x64 to 0x66; any code outside them other
         * than 0xFF reaches the default.
         */
        ON(0x64),
        OFF(0x65),
        CHECK(0x66),
        UNAVAILABLE(0xff),;

        private int value;

        ALARM_BEER_STATUS(int value) {
            this.value = value;
        }

        public static ALARM_BEER_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x64:
                    return ON;
                case 0X65:
                    return OFF;
                case 0X66:
                    return CHECK;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    /*
    .紧急按钮对象
        .0x5A（90）代表紧急按钮报警
        .0x5B（91）本体低电压
        .0x5D（93）本体在线
        .0x5F（95）本体上电
    */
    public enum ERG_STATUS {
        /**
         * The codes skip every other value above 0x5B, so 0x5C and 0x5E are unlisted and decode to
         * UNAVAILABLE like any unknown byte.
         */
        ALARM(0x5a),
        LOWPOWER(0x5b),
        ONLINE(0x5d),
        POWERON(0x5f),
        UNAVAILABLE(0xff),;

        private int value;

        ERG_STATUS(int value) {
            this.value = value;
        }

        public static ERG_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x5a:
                    return ALARM;
                case 0X5b:
                    return LOWPOWER;
                case 0X5d:
                    return ONLINE;
                case 0X5f:
                    return POWERON;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    /*
    水浸传感器
    .0x50（80）代表水浸传感器报警
    .0x51（81）代表低电压报警
    .0x53（83）代表本体在线
    .0x55（85）代表上电报警
    */
    public enum WATER_STATUS {
        /**
         * 0x52 and 0x54 fall between the listed codes and are not mapped, so they give
         * UNAVAILABLE.
         */
        ALARM(0x50),
        LOWPOWER(0x51),
        ONLINE(0x53),
        POWERON(0x55),
        UNAVAILABLE(0xff),;

        private int value;

        WATER_STATUS(int value) {
            this.value = value;
        }

        public static WATER_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x50:
                    return ALARM;
                case 0X51:
                    return LOWPOWER;
                case 0X53:
                    return ONLINE;
                case 0X55:
                    return POWERON;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }


    /*
    .人体移动对象
        .0x46（70）代表人体移动报警
        .0x47（71）代表低电压报警
        .0x48（72）代表开关打开
        .0x49（73）代表本体在线
        .0x4A（74）代表开关关闭
        .0x4B（75）代表上电报警
        */

    public enum PIR_STATUS {
        /**
         * The six codes run contiguously from 0x46 to 0x4B, so each value in that span has its own
         * constant.
         */
        ALARM(0x46),
        LOWPOWER(0x47),
        SWICHON(0x48),
        ONLINE(0x49),
        SWICHOFF(0x4A),
        POWERON(0x4B),
        UNAVAILABLE(0xff),;

        private int value;

        PIR_STATUS(int value) {
            this.value = value;
        }

        public static PIR_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x46:
                    return ALARM;
                case 0X47:
                    return LOWPOWER;
                case 0X48:
                    return SWICHON;
                case 0X49:
                    return ONLINE;
                case 0X4A:
                    return SWICHOFF;
                case 0X4B:
                    return POWERON;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }


    // 插座
    /*.0x3C-60代表插座通电
    .0x3D-61代表插座未通电
    .0x42-66代表自检
    .0xFF（255）设备状态*/

    public enum JACK_STATUS {

        /**
         * CHECK is at 0x42 rather than right after OFF, so 0x3E through 0x41 are unlisted and
         * decode to UNAVAILABLE.
         */
        ON(0x3c),
        OFF(0x3d),
        CHECK(0x42),
        UNAVAILABLE(0xff), ;

        private int value;

        JACK_STATUS(int value) {
            this.value = value;
        }

        public static JACK_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x3c:
                    return ON;
                case 0x3d:
                    return OFF;
                case 0x42:
                    return CHECK;
                case 0xff:
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    // 窗帘
    /*.0x32-50代表窗帘开启
    .0x33-51代表窗帘关闭
    .0x34-52代表窗帘停止
    .0x35-53代表窗帘半开
    .0x36-54代表窗帘半关
    .0x38-56代表自检
    .0xFF（255）设备状态*/
    public enum CURTAIN_STATUS {

        /**
         * OPEN through HALF_CLOSE are contiguous from 0x32 to 0x36, but CHECK is 0x38, so 0x37
         * alone in that range decodes to UNAVAILABLE.
         */
        OPEN(0x32),
        CLOSE(0x33),
        HALF(0x34),
        HALF_OPEN(0x35),
        HALF_CLOSE(0x36),
        CHECK(0x38),
        UNAVAILABLE(0xff), ;

        private int value;

        CURTAIN_STATUS(int value) {
            this.value = value;
        }

        public static CURTAIN_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x32:// 32
                    return OPEN;
                case 0x33:
                    return CLOSE;
                case 0x34:
                    return HALF;
                case 0x35:
                    return HALF_OPEN;
                case 0x36:
                    return HALF_CLOSE;
                case 0x38:
                    return CHECK;
                case 0xff:
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    // 灯光开关
    /*.0x28-40代表开灯
    .0x29-41代表关灯
    .0x2B-43代表自检
    .0xFF（255）设备状态*/

    public enum LIGHT_SWITCH_STATUS {

        /**
         * 0x2A lies between OFF and CHECK and is not mapped, so it decodes to UNAVAILABLE.
         */
        ON(0x28),
        OFF(0x29),
        CHECK(0x2b),
        UNAVAILABLE(0xff), ;

        private int value;

        LIGHT_SWITCH_STATUS(int value) {
            this.value = value;
        }

        public static LIGHT_SWITCH_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x28:
                    return ON;
                case 0x29:
                    return OFF;
                case 0x2b:
                    return CHECK;
                case 0xff:
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    // 一氧化碳传感器
    /*.0x21-33代表一氧化碳报警
    .0x22-34代表在线
    .0x23-35代表低电压
    .0x24-36代表上电报警*/
    public enum CO_SENSOR_STATUS {

        /**
         * The four states are the contiguous codes 0x21 to 0x24.
         */
        ALARM(0x21),
        ONLINE(0x22),
        LOWPOWER(0x23),
        POWER_OK(0x24),
        UNAVAILABLE(0xff), ;

        private int value;

        CO_SENSOR_STATUS(int value) {
            this.value = value;
        }

        public static CO_SENSOR_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x21:// 21
                    return ALARM;
                case 0x22:
                    return ONLINE;
                case 0x23:
                    return LOWPOWER;
                case 0x24:
                    return POWER_OK;
                case 0xff:
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }

    }


    //可燃气体传感器
    /*.0x1E-30代表可燃气体报警
    .0x1F-31代表在线*/

    public enum GAS_SENSOR_STATUS {

        /**
         * Only two live codes exist, 0x1E and 0x1F; everything else is UNAVAILABLE.
         */
        ALARM(0x1e),
        ONLINE(0x1f),
        UNAVAILABLE(0xff), ;

        private int value;

        GAS_SENSOR_STATUS(int value) {
            this.value = value;
        }

        public static GAS_SENSOR_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x1e:// 1e
                    return ALARM;
                case 0x1f:
                    return ONLINE;
                case 0xff:
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }

    }

    // 烟感
    //0x14-20代表烟感报警
    //0x15-21代表低电压
    //0x16-22代表在线
    //0x17-23代表上电报警
    //FF（255）设备状态
    public enum SMOKE_TRANSDUCER_STATUS {

        /**
         * The four states are the contiguous codes 0x14 to 0x17.
         */
        ALARM(0X14),
        LOWPOWER(0X15),
        ONLINE(0X16),
        POWER_OK(0X17),
        UNAVAILABLE(0xff), ;

        private int value;

        SMOKE_TRANSDUCER_STATUS(int value) {
            this.value = value;
        }

        public static SMOKE_TRANSDUCER_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0X14:
                    return ALARM;
                case 0X15:
                    return LOWPOWER;
                case 0X16:
                    return ONLINE;
                case 0X17:
                    return POWER_OK;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    //门磁开关
    //.0x0A-10代表门磁报警
    //.0x0B-11代表低电压
    //.0x0C-12代表关闭
    //.0x0D-13代表在线
    //.0x0F-15代表上电
    //.FF（255）设备状态
    public enum DOOR_SWITCH_STATUS {

        /**
         * The codes run 0x0A to 0x0D and then 0x0F, so 0x0E decodes to UNAVAILABLE.
         */
        ALARM(0X0A),
        LOWPOWER(0X0B),
        OFF(0X0C),
        ONLINE(0X0D),
        POWER_OK(0X0F),
        UNAVAILABLE(0xff), ;

        private int value;

        DOOR_SWITCH_STATUS(int value) {
            this.value = value;
        }

        public static DOOR_SWITCH_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0X0A:
                    return ALARM;
                case 0X0B:
                    return LOWPOWER;
                case 0X0C:
                    return OFF;
                case 0X0D:
                    return ONLINE;
                case 0X0F:
                    return POWER_OK;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    //无线感应门铃
    //0x08-8代表门铃按压
    //0x03-3代表低电压
    //0x05-5代表上电
    //0x06-6代表在线
    //0xFF（255）设备状态
    public enum DOORBELL_STATUS {

        /**
         * The constants are not declared in code order, so ordinal() does not follow the byte
         * value; use intValue. 0x03 is LOWPOWER here but SET_HOMEDEFENCE in REMOTE_CTRL_STATUS.
         */
        OPEN(0X08),
        LOWPOWER(0X03),
        POWER_OK(0X05),
        ONLINE(0X06),
        UNAVAILABLE(0xff), ;

        private int value;

        DOORBELL_STATUS(int value) {
            this.value = value;
        }

        /**
         * 0x04 and 0x07 sit between listed codes and are not mapped, so they return UNAVAILABLE.
         */
        public static DOORBELL_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0X08:
                    return OPEN;
                case 0X03:
                    return LOWPOWER;
                case 0X05:
                    return POWER_OK;
                case 0X06:
                    return ONLINE;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

    // 遥控器
    /*.0x00-0代表设防
    .0x01-1代表撤防
    .0x02-2代表SOS
    .0x03-3代表在家布防
    .0xFF（255）设备状态*/

    public enum REMOTE_CTRL_STATUS {

        /**
         * SET_DEFENCE uses code 0x00, so a zero or unset status byte decodes to SET_DEFENCE, not
         * UNAVAILABLE.
         */
        SET_DEFENCE(0x00),
        CLEAR_DEFENCE(0x01),
        SOS(0x02),
        SET_HOMEDEFENCE(0x03),
        UNAVAILABLE(0xff), ;

        private int value;

        REMOTE_CTRL_STATUS(int value) {
            this.value = value;
        }

        /**
         * The codes 0x00 to 0x03 are contiguous; 0x04 and above, except 0xFF, reach the default.
         */
        public static REMOTE_CTRL_STATUS valueOfInt(int intValue) {
            switch (intValue) {
                case 0x00:// 00
                    return SET_DEFENCE;
                case 0X01:
                    return CLEAR_DEFENCE;
                case 0X02:
                    return SOS;
                case 0X03:
                    return SET_HOMEDEFENCE;
                case 0xff://ff
                    return UNAVAILABLE;
                default:
                    return UNAVAILABLE;
            }
        }

        public int intValue() {
            return value;
        }
    }

}
