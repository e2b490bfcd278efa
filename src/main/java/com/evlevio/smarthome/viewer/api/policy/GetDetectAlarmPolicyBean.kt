/*
 * Builds the motion-alarm policy for one device. It reads the device's stored alarm policies and
 * takes the first one whose IoT type is MOTION and whose policy ID is MOTION_ALARM. That policy is
 * marked open and its event list is pruned by device ability. If no matching policy with a prop is
 * found and a device ID is given, the SDK's policy factory creates a fresh motion-alarm policy
 * instead.
 */
package com.evlevio.smarthome.viewer.api.policy

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import logging.AppLogger
import java.util.ArrayList

object GetDetectAlarmPolicyBean {

    fun getAlarmPolicy(deviceId: String?): AlarmPolicyBean? {
        var motionAlarmPolicy: AlarmPolicyBean? = null
        val mZJViewerPolicyImpl = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        val alarmPolicyInfo = mZJViewerPolicyImpl.alarmPolicyInfo
        if (!alarmPolicyInfo.isNullOrEmpty()) {

            for (item in alarmPolicyInfo) {
                if (item.ioTType == AIIoTTypeEnum.MOTION.intValue() && item.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    motionAlarmPolicy = item
                    motionAlarmPolicy.setOpenFlag(true)
                    val filteredList = ArrayList<PolicyEventBean>()
                    val policyEventList = item.policyEventList
                    for (eventListItem in policyEventList) {
                        // Events 100000 and 100001 are kept only when DeviceAbilityTools reports
                        // that the device supports them, and every other event passes through
                        // unchanged.
                        if ((eventListItem.eventId == EventTypeID.MOTION || eventListItem.eventId == EventTypeID.HUMAN_DETECT) && !DeviceAbilityTools.isSupportEvent(deviceId,eventListItem.eventId)) {
                            continue
                        }
                        filteredList.add(eventListItem)
                    }

                    AppLogger.logger.debug("----//--","policyEventList size:${filteredList.size}")

                    motionAlarmPolicy.setPolicyEventList(filteredList)
                    break
                }
            }
        }
        // The fallback also replaces a matching policy whose prop is null. With a null deviceId
        // the result can be null, or a policy without a prop.
        if (motionAlarmPolicy?.prop == null && deviceId != null) {
            motionAlarmPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        return motionAlarmPolicy
    }
}
