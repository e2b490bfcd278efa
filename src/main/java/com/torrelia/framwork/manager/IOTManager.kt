/*
 * Provides one shared IOTManager, created lazily, whose only job is turning integer device-type
 * codes into AIIoTTypeEnum constants. Callers get the instance through getInstance() and then call
 * getTypeByValue(). The manager holds no state, so a result depends only on the code passed in and
 * what each constant's intValue() returns.
 */
package com.torrelia.framwork.manager

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum

class IOTManager {

    companion object {
        /**
         * SYNCHRONIZED mode builds the manager under a lock on the first getInstance() call, so
         * callers that arrive at the same time still share one instance; later calls read the
         * cached value.
         */
        private val instance: Lazy<IOTManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            IOTManager()
        }
        fun getInstance() = instance.value
    }



    /**
     * Maps a raw integer type code to its AIIoTTypeEnum constant by comparing it against each
     * constant's intValue(). A code that matches no branch falls through to UNKNOWN.
     */
    fun getTypeByValue(value: Int): AIIoTTypeEnum {
        // 遍历所有枚举值，找到匹配的值
        return when (value) {
            // Branches are tested from top to bottom and the first equal intValue() wins. If two
            // constants ever report the same code, the one listed earlier is returned; for
            // example, two constants both reporting 7 would always yield the one placed higher.
            // Each test calls intValue() again, so a code matched near the end costs many calls.
            AIIoTTypeEnum.AIRFLOW_SENSOR.intValue() -> AIIoTTypeEnum.AIRFLOW_SENSOR
            AIIoTTypeEnum.ALARM_BEER.intValue() -> AIIoTTypeEnum.ALARM_BEER
            AIIoTTypeEnum.BATTERY_VALVE.intValue() -> AIIoTTypeEnum.BATTERY_VALVE
            AIIoTTypeEnum.BUZZER.intValue() -> AIIoTTypeEnum.BUZZER
            AIIoTTypeEnum.CAMERA.intValue() -> AIIoTTypeEnum.CAMERA
            AIIoTTypeEnum.CLOUD_RECORD.intValue() -> AIIoTTypeEnum.CLOUD_RECORD
            AIIoTTypeEnum.CLOUD_SNAP.intValue() -> AIIoTTypeEnum.CLOUD_SNAP
            AIIoTTypeEnum.CO_SENSOR.intValue() -> AIIoTTypeEnum.CO_SENSOR
            AIIoTTypeEnum.CURTAIN.intValue() -> AIIoTTypeEnum.CURTAIN
            AIIoTTypeEnum.DOORBELL.intValue() -> AIIoTTypeEnum.DOORBELL
            AIIoTTypeEnum.DOOR_SWITCH.intValue() -> AIIoTTypeEnum.DOOR_SWITCH
            AIIoTTypeEnum.ERG.intValue() -> AIIoTTypeEnum.ERG
            AIIoTTypeEnum.EVENT.intValue() -> AIIoTTypeEnum.EVENT
            AIIoTTypeEnum.GAS_SENSOR.intValue() -> AIIoTTypeEnum.GAS_SENSOR
            AIIoTTypeEnum.GLASS_BROKEN_SENSOR.intValue() -> AIIoTTypeEnum.GLASS_BROKEN_SENSOR
            AIIoTTypeEnum.INFRARED_SENSOR.intValue() -> AIIoTTypeEnum.INFRARED_SENSOR
            AIIoTTypeEnum.INNER_DOORBELL.intValue() -> AIIoTTypeEnum.INNER_DOORBELL
            AIIoTTypeEnum.INNER_LAMP.intValue() -> AIIoTTypeEnum.INNER_LAMP
            AIIoTTypeEnum.INNER_PIR.intValue() -> AIIoTTypeEnum.INNER_PIR
            AIIoTTypeEnum.INNER_STATE_LAMP.intValue() -> AIIoTTypeEnum.INNER_STATE_LAMP
            AIIoTTypeEnum.INTEL_LOCK.intValue() -> AIIoTTypeEnum.INTEL_LOCK
            AIIoTTypeEnum.JACK.intValue() -> AIIoTTypeEnum.JACK
            AIIoTTypeEnum.JCAK_HVAC.intValue() -> AIIoTTypeEnum.JCAK_HVAC
            AIIoTTypeEnum.LIGHT_SWITCH.intValue() -> AIIoTTypeEnum.LIGHT_SWITCH
            AIIoTTypeEnum.MOTION.intValue() -> AIIoTTypeEnum.MOTION
            AIIoTTypeEnum.MULTI_CTR.intValue() -> AIIoTTypeEnum.MULTI_CTR
            AIIoTTypeEnum.MULTI_SWITCH.intValue() -> AIIoTTypeEnum.MULTI_SWITCH
            AIIoTTypeEnum.PIR.intValue() -> AIIoTTypeEnum.PIR
            AIIoTTypeEnum.PTZ.intValue() -> AIIoTTypeEnum.PTZ
            AIIoTTypeEnum.RECORD.intValue() -> AIIoTTypeEnum.RECORD
            AIIoTTypeEnum.REMOTE_CTRLER.intValue() -> AIIoTTypeEnum.REMOTE_CTRLER
            AIIoTTypeEnum.SHUTTER_MOTOR.intValue() -> AIIoTTypeEnum.SHUTTER_MOTOR
            AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue() -> AIIoTTypeEnum.SMOKE_TRANSDUCER
            AIIoTTypeEnum.SNAP_SHORT.intValue() -> AIIoTTypeEnum.SNAP_SHORT
            // UNKNOWN is returned when the code equals UNKNOWN's own int value, and also for
            // unmatched codes.
            AIIoTTypeEnum.UNKNOWN.intValue() -> AIIoTTypeEnum.UNKNOWN
            AIIoTTypeEnum.VOICE_ALARM_DETECT.intValue() -> AIIoTTypeEnum.VOICE_ALARM_DETECT
            // A constant that exists in the enum but has no branch here is never returned, unless
            // its code equals a listed one; its code reaches else and becomes UNKNOWN.
            AIIoTTypeEnum.WATER.intValue() -> AIIoTTypeEnum.WATER
            else -> AIIoTTypeEnum.UNKNOWN // 默认返回 UNKNOWN
        }
    }

}
