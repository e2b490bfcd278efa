/*
 * Names fixed plan policy IDs as int codes read through intValue; no valueOfInt counterpart is
 * declared, so there is no lookup from code to constant here.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 *　@desc : 云平台计划策略类型
 */
public enum DefaultPolicyIDEnum {

    TIME_RECORD_1 (1),                      /**定时录像计划1（事件触发）*/
    TIME_RECORD_2 (2),                      /**定时录像计划2（时间触发）*/
    TIME_DNSET_1 (10),                      /**免打扰计划1（免打扰）*/
    TIME_DNSET_2 (11),                      /**免打扰计划2（免打扰）*/

    TIME_WHITE_LAMP_CTRL_1(20),             /**白光灯计划1*/
    TIME_WHITE_LAMP_CTRL_2(21),             /**白光灯计划2*/
    TIME_WHITE_LAMP_CTRL_3(22),             /**白光灯计划3*/
    TIME_WHITE_LAMP_CTRL_4(23),             /**白光灯计划4*/

    TIME_INTELLIGENT_CRUISE(100600),        /**智能巡航布防计划*/

    TIME_BROADCAST_PERIOD(100900),          /**自定义播报计划*/

    /**
     * MOTION_ALARM comes last although its code 100 falls between the lamp plans (20 to 23) and
     * 100600, so declaration order does not follow the IDs.
     */
    MOTION_ALARM(100),                      /**移动侦测计划*/

    ;

    private int value;

    DefaultPolicyIDEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
