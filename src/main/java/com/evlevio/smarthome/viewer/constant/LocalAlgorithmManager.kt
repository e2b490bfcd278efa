/*
 * Builds the AI events and AI services that can be shown for one device by filtering the SDK's
 * device algorithm data against fixed whitelists of supported ids. getAlgorithmDataList keeps
 * events and services that are open and supported. It then drops any event already carried by a
 * kept service, so each event appears either standalone or under its service. The other methods
 * return a fresh whitelist collection on every call, and the set forms drive the filtering.
 */
package com.evlevio.smarthome.viewer.constant

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean

import logging.AppLogger

object LocalAlgorithmManager {
    private const val TAG = "LocalAlgorithmManager"

    /**
     * Returns an AlgorithmInfoBean built from the device's algorithmEvents, and both lists are
     * empty if algorithmEvents is null. Example: open events 101 and 201, plus an open service
     * 300033 whose eventInfoList holds 201, give spEventList [101] and spServiceList [300033].
     */
    fun getAlgorithmDataList(deviceId: String): AlgorithmInfoBean {
        // Keep only charge packages that are in effect or paused
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo
            .chargePackageList.removeIf {
                // Any status other than IN_EFFECT or PAUSE removes the package in place from the
                // list held by deviceChargeInfo.
                it.status != ChargeStatusEnum.IN_EFFECT && it.status != ChargeStatusEnum.PAUSE
            }
        val eventIdList =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEvents

        // A null algorithmEvents or a null eventIdList both fall back to an empty mutable list, so
        // the filtering below never sees null.
        val eventList = eventIdList?.eventIdList?.toMutableList() ?: mutableListOf()
        val supportEventTypeFilterSet = getSupportEventTypeFilterSet()
        // An event survives only if its eventId is in the supported filter set and it is switched
        // on, so closed events are dropped even when supported.
        val eventIntersection = eventList.filter {
            supportEventTypeFilterSet.contains(it.eventId) && it.isOpen()
        }.toMutableList()

        eventIntersection.forEach {
            AppLogger.log(TAG, "eventIntersection EventInfBean:$it")
        }

        val serviceList = eventIdList?.serviceList ?: mutableListOf()

        val openEventListSet = mutableSetOf<EventInfBean>()
        AppLogger.log(TAG, "openEventListSet size" + "ˆ:${openEventListSet.size}")

        // Services must be open and in the supported service set. They are then ordered by
        // ascending priorityIndex, and because sortedBy is stable, equal priorities keep their
        // original order.
        val resultServiceList = serviceList.filter {
            it.isOpen && getSupportAIServiceSet().contains(it.serviceId)
        }.sortedBy {
            it.priorityIndex
        }.toMutableList()
        resultServiceList.forEach {
            AppLogger.log(TAG, "1//// resultServiceList serviceBean:$it")
            // Gathers every event carried by the kept services, and because this is a set, equal
            // EventInfBean values are stored once.
            openEventListSet.addAll(it.eventInfoList)

        }
        AppLogger.log(TAG, "1" + " openEventListSet size" + "ˆ:${openEventListSet.size}")
        openEventListSet.forEach {
            AppLogger.log(TAG, "openEventListSet event:$it")
        }
        eventIntersection.forEach {
            AppLogger.log(TAG, "start eventIntersection EventInfBean:$it")
        }
        AppLogger.log(TAG, "*****************************")
        // Matching is by eventId only, so an event is removed even when its other fields differ
        // from the copy held by a service.
        eventIntersection.removeIf { eventInfo ->
            AppLogger.log(TAG, "eventIntersection " + "================:$eventInfo")
            openEventListSet.any {
                AppLogger.log(TAG, "openEventListSet " + "=:$it")
                 it.eventId == eventInfo.eventId
            }
        }
        AppLogger.log(TAG, "*****************************")
        AppLogger.log(TAG, "end eventIntersection ================size:${eventIntersection.size}")
        eventIntersection.forEach {
            AppLogger.log(TAG, "end eventIntersection EventInfBean:$it")
        }
        resultServiceList.forEach {
            AppLogger.log(TAG, "end resultServiceList serviceBean:$it,iottype:${it.aiIotType}")
        }

        return AlgorithmInfoBean(spEventList = eventIntersection, spServiceList = resultServiceList)
    }


    /**
     * 云服务包支持打开的AI服务
     */
    fun getSupportOpenAiService(): ArrayList<Int> {
        return arrayListOf(
            300033,
            300018,
            300044,
            300039,
            300042,
            300040,
            300041,
            300009,
            300017,
            300024
        )
    }


    fun getSupportEventTypeFilterList(): ArrayList<Int> {
        return arrayListOf(
            44444444,
            EventTypeID.FACE_DETECTION,
            EventTypeID.MOTION_EVENT_FENCE_IN,
            EventTypeID.MOTION_EVENT_FENCE_OUT,
            3400,
            EventTypeID.INNER_DOORBELL,
            101,
            701,
            201,
            EventTypeID.ELECTRIC_VEHICLE,
            EventTypeID.SIGNLANGUAGE_OK,
            EventTypeID.TOUCHCALL,
            301,
            EventTypeID.LOW_POWER_ALARM,
            EventTypeID.FORCE_REMOVE,
            EventTypeID.BIRD_RECOGNITION,
            EventTypeID.SQUIRREL_DETECTION,
            EventTypeID.STAY_REMINDER,
            103701,
            100400,
            EventTypeID.CRY_DETECTION,
            107000
        )
    }

    /**
     * Differs from getSupportEventTypeFilterList by also holding 102900, and getAlgorithmDataList
     * filters with this set.
     */
    fun getSupportEventTypeFilterSet(): Set<Int> {
        return setOf(
            44444444,
            EventTypeID.FACE_DETECTION,
            EventTypeID.MOTION_EVENT_FENCE_IN,
            EventTypeID.MOTION_EVENT_FENCE_OUT,
            3400,
            EventTypeID.INNER_DOORBELL,
            101,
            701,
            201,
            EventTypeID.ELECTRIC_VEHICLE,
            EventTypeID.SIGNLANGUAGE_OK,
            EventTypeID.TOUCHCALL,
            301,
            EventTypeID.LOW_POWER_ALARM,
            EventTypeID.FORCE_REMOVE,
            EventTypeID.BIRD_RECOGNITION,
            EventTypeID.SQUIRREL_DETECTION,
            EventTypeID.STAY_REMINDER,
            103701,
            EventTypeID.PET_IDENTIFICATION,
            100400,
            EventTypeID.CRY_DETECTION,
            107000
        )
    }

    fun getSupportAIIotTypeSet(): Set<Int> {
        return setOf(
            AIIoTTypeEnum.MOTION.intValue(),
            AIIoTTypeEnum.AIIOT_TYPE_THRESHOLD.intValue(),
            AIIoTTypeEnum.AIIOT_TYPE_KITCHEN.intValue(),
            AIIoTTypeEnum.AIIOT_TYPE_CHILD.intValue(),
            AIIoTTypeEnum.AIIOT_TYPE_PET.intValue(),
            AIIoTTypeEnum.AIIOT_TYPE_OLD_MAN.intValue(),
            AIIoTTypeEnum.AIIOT_TYPE_INTELLIGENT_ALARM.intValue(),
            AIIoTTypeEnum.PERSON_RECOGNITION.intValue(),
            AIIoTTypeEnum.AIIOT_TYPE_FACE_DETECTION.intValue()
        )
    }

    fun getSupportAIServiceList(): ArrayList<Int> {
        return arrayListOf(
            300027,
            300026,
            300033,
            300018,
            300044,
            300039,
            300042,
            300040,
            300041,
            300009,
            300017,
            300024
        )
    }
    fun getSupportAIServiceSet(): Set<Int> {
        return setOf(
            300027,
            300026,
            300033,
            300018,
            300044,
            300039,
            300042,
            300040,
            300041,
            300009,
            300017,
            300024
        )
    }
}
