/*
 * Holds one cruise configuration as a mutable, Parcelable record covering device, type, speed,
 * dwell time, on/off flag, points, actions and time windows. Equality and hashing rest on cruiseId
 * alone, so records that differ only in other fields count as the same.
 */
package com.torrelia.care.viewer.preset.model

import android.os.Parcelable

import com.evlevio.smarthome.viewer.bean.config.CruisePointBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntelligentCruiseModel(
    /**
     * 巡航Id
     */
    var cruiseId: Int = 0,
    /**
     * 巡航名
     */
    var name: String = "",
    /**
     * 设备id
     */
    var deviceID: String = "",
    /**
     * 巡航类型
     */
    var cruiseType: Int = 0,
    /**
     * 移动速度
     */
    var speed: Int = 0,
    /**
     * 自动返回当前位置
     */
    var autohome: Int = 0,
    /**
     * 是否开启巡航
     */
    var openFlag: Boolean = false,
    /**
     * 预置点停留时间
     */
    var delayTime: Int = 0,
    /**
     * 巡航点列表
     */
    var cruisePointList: List<CruisePointBean> = mutableListOf(),
    /**
     * 巡航 预置点操作列表
     */
    var cruiseActionList: List<OutputBean> = mutableListOf(),
    /**
     * 巡航执行的时间段
     */
    var cruiseTime: MutableList<TimePolicyBean> = mutableListOf()
) : Parcelable {

    /**
     * Records with an equal cruiseId are equal, e.g. id 3 named "A" equals id 3 named "B".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntelligentCruiseModel

        if (cruiseId != other.cruiseId) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals, so changing cruiseId while the model is a HashSet member or HashMap
        // key breaks lookup.
        return cruiseId
    }


    override fun toString(): String {
        return "IntelligentCruiseModel(cruiseId=$cruiseId, name=$name, deviceID=$deviceID, cruiseType=$cruiseType, speed=$speed, autohome=$autohome, openFlag=$openFlag, delayTime=$delayTime, cruisePointList=$cruisePointList, cruiseActionList=$cruiseActionList, cruiseTime=$cruiseTime)"
    }
}
