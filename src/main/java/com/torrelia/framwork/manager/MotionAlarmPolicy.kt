/*
 * Reads and writes a device's motion alarm settings held by ZJViewerSdk. Each new object fetches
 * the device's alarm policy list once. The read methods find the motion alarm policy in that list,
 * cache it in motionPolicy and decode its prop JSON into a MotionProp, which tells whether motion,
 * human or face detection is set up or switched on. pushType reads the push flag from the first
 * policy's first event output. setFaceDetection works the other way: it builds a fresh motion
 * policy for the given device id, changes its face block and sends it back to the SDK.
 */
package com.torrelia.framwork.manager

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.torrelia.framwork.bean.output.EventOutputParam
import com.torrelia.framwork.bean.prop.FaceBean
import com.torrelia.framwork.bean.prop.MotionBean
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.network.JsonSerializer

/**
 * Kotlin runs init blocks and property initializers in declaration order, so currentDeviceId is
 * set before policies is fetched from the SDK.
 */
class MotionAlarmPolicy(deviceId: String) {
    init {
        currentDeviceId = deviceId
    }

    private var policies: List<AlarmPolicyBean> = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
    private var motionPolicy: AlarmPolicyBean? = null

    /**
     * Picks the policy whose IoT type is motion and whose id is the default motion alarm id. It
     * returns null when nothing matches or the list is empty.
     */
    private fun findMotionPolicy(): AlarmPolicyBean? {
        if (policies.isNotEmpty()) {
            for (policy in policies) {
                if (policy.ioTType == AIIoTTypeEnum.MOTION.intValue() && policy.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    return policy
                }
            }
        }
        return null
    }

    /**
     * True when any of the motion, human or face blocks is present with status true. False when no
     * motion policy exists or its prop does not parse.
     */
    fun hasEnabledDetection(): Boolean {
        motionPolicy = motionPolicy ?: findMotionPolicy()
        val currentPolicy = motionPolicy ?: return false
        val motionProp = JsonSerializer.fromJson(currentPolicy.prop, MotionProp::class.java)
            ?: return false
        return when {
            motionProp.motion != null && motionProp.motion.status -> true
            motionProp.human != null && motionProp.human.status -> true
            motionProp.face != null && motionProp.face.status -> true
            else -> false
        }
    }

    /**
     * Looks only at the first policy and its first event. Returns the pushFlag of the first
     * event-type output, CLOSE if that output's param does not parse, and PUSH_TXT when no event
     * output is found.
     */
    val pushType: PushTypeEnum
        get() {
            if (policies.isNotEmpty()) {
                val eventList = policies[0].policyEventList
                if (eventList != null && eventList.size > 0) {
                    val eventBean = eventList[0]
                    val outputBeans = eventBean.outputList
                    if (outputBeans != null) {
                        for (output in outputBeans) {
                            if (output.ioTType == AIIoTTypeEnum.EVENT.intValue()) {
                                val param = JsonSerializer.fromJson(output.param, EventOutputParam::class.java)
                                return param?.pushFlag ?: PushTypeEnum.CLOSE
                            }
                        }
                    }
                }
            }
            return PushTypeEnum.PUSH_TXT
        }

    fun isFaceDetectionEnabled(): Boolean {
        motionPolicy = motionPolicy ?: findMotionPolicy()
        val currentPolicy = motionPolicy ?: return false
        val motionProp = JsonSerializer.fromJson(currentPolicy.prop, MotionProp::class.java)
        return motionProp != null && motionProp.face != null && motionProp.face.status
    }

    /**
     * Unlike hasEnabledDetection, a block counts as configured whenever it is present, whatever
     * its status.
     */
    fun hasDetectionConfigured(): Boolean {
        motionPolicy = motionPolicy ?: findMotionPolicy()
        val currentPolicy = motionPolicy ?: return false
        val motionProp = JsonSerializer.fromJson(currentPolicy.prop, MotionProp::class.java)
            ?: return false
        if (motionProp.motion != null) return true
        if (motionProp.human != null) return true
        return motionProp.face != null
    }

    /**
     * Uses the deviceId argument rather than the one given to the constructor, and leaves this
     * object's policies and motionPolicy as they were.
     */
    fun setFaceDetection(deviceId: String, enable: Boolean) {
        val policyBuilder = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
        val policyBean = policyBuilder.alarmPolicyBean
        var motionProp = JsonSerializer.fromJson(policyBean.prop, MotionProp::class.java)
        if (motionProp == null) {
            motionProp = MotionProp()
        }
        val motionBean = motionProp.motion
        var faceBean = motionProp.face
        // Ensures the serialized prop always contains a motion block, and a face block to set.
        if (motionBean == null) {
            motionProp.motion = MotionBean()
        }
        if (faceBean == null) {
            faceBean = FaceBean()
            motionProp.face = faceBean
        }
        faceBean.status = enable
        // discernFlag mirrors the switch as 1 for on and 0 for off.
        faceBean.discernFlag = if (enable) 1 else 0
        policyBean.prop = JsonSerializer.toJson(motionProp)
        val policyInstance = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        // The result callback is null, so the caller is not told whether the write succeeded.
        policyInstance.setAlarmPolicy(policyBean, null)
    }

    companion object {
        private var instance: MotionAlarmPolicy? = null
        private var currentDeviceId = ""

        @JvmStatic
        fun forDevice(deviceId: String): MotionAlarmPolicy {
            return MotionAlarmPolicy(deviceId)
        }
    }
}
