/*
 * Holds one linkage rule: when it applies (a weekday bit mask plus a start/end second window that
 * may cross midnight), whether it is on, and its fences, scenes, triggers and IoT outputs.
 * Equality and hash use eventId alone, and the on switch is an Int that is read and written as a
 * Boolean.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import java.util.Objects
import kotlinx.android.parcel.Parcelize

/**
 * 规则事件
 *
 * ```
 * {
 * "eventId ":1,
 * "weekFlag":127,
 * "startTime":0,
 * "endTime":86399,
 * "spanFlag":0,
 * "openFlag":1,
 * "fenceList":[],
 * "sceneList":[],
 * "triggerList":[
 * {
 * "openFlag": 1,
 * "triggerType": 016,
 * "eventId":1
 * }
 * ],
 * "outputList":[
 * {
 * "IoTType": 1,
 * "ProduceType":1,
 * "actionValue":1,
 * "delayTime":5
 * }
 * ]
 * }
 * ```
 */
@Keep
@Parcelize
data class PolicyEventBean(
    /**
     * 事件ID,表示区分事件类型，必须保证在一定范围内不重复
     */
    var eventId: Int = 0,
    /**
     * 规则开关生效时间（表示为二进制中的某一位）
     *
     * 周一到周日 0-6 位表示，1表示有效，如0000 0011表示周日周一为生效日
     *
     * 默认7位全为1，表示全部生效
     */
    var weekFlag: Int = 0b0111_1111,
    /**
     * 规则生效开始时间（与当前秒数单位一样）
     */
    var startTime: Int = 0,
    /**
     * 规则生效结束时间（与当前秒数单位一样）
     */
    var endTime: Int = 24 * 3600 - 1,
    /**
     * 时间生效标志位
     *
     * true：时间经过次日0点，
     * false：时间在当日0点内进行设置
     */
    var spanFlag: Boolean = false,
    /**
     * 规则开关
     */
    var openFlag: Int = 0,
    /**
     * 事件创建的联动电子围栏列表
     */
    var fenceList: MutableList<FenceInfoBean> = ArrayList(),
    /**
     * 匹配的场景ID（如果关联了多个场景，直接多个场景都传就好了，表里单独设置id在list中）
     */
    var sceneList: MutableList<SceneIDBean> = ArrayList(),
    /**
     * 触发的事件ID（如果关联了多个事件，直接多个事件都传就好了，表里单独设置id在list中）
     */
    var triggerList: MutableList<TriggerInfoBean> = ArrayList(),
    /**
     * IoT输出数组，如果需要多个也直接填入
     */
    var outputList: MutableList<OutputBean> = ArrayList()
) : Parcelable, Cloneable {
    /**
     * Only eventId is compared, so two rules with different times or lists but the same ID are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyEventBean) return false
        if (eventId != other.eventId) return false
        return true
    }

    /**
     * Scans outputList in order and returns the first output whose ioTType equals the enum's int
     * value; returns null when the list is empty or nothing matches.
     */
    fun getEventOutputBean(iotType: AIIoTTypeEnum): OutputBean? {
        for (bean in outputList) {
            if (iotType.intValue() == bean.ioTType) {
                return bean
            }
        }
        return null
    }

    /**
     * Hashes eventId only, to match equals; for eventId 5, Objects.hash gives 31 + 5 = 36.
     */
    override fun hashCode(): Int {
        return Objects.hash(eventId)
    }


    /**
     * The fence, scene and trigger lists are left out of the text.
     */
    override fun toString(): String {
        return "PolicyEventBean{eventId=$eventId, weekFlag=$weekFlag, startTime=$startTime, endTime=$endTime, spanFlag=$spanFlag, openFlag=$openFlag, outputList=$outputList}"
    }

    /**
     * Stores true as 1 and false as 0.
     */
    fun setOpenFlag(openFlag: Boolean) {
        this.openFlag = if (openFlag) 1 else 0
    }

    /**
     * super.clone copies field by field, so the clone shares the same list objects with this rule.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Only the value 1 counts as open; 0 or any other number, such as 2, reads as false.
     */
    fun isOpenFlag(): Boolean {
        return openFlag == 1
    }

    companion object {}

    override fun describeContents(): Int {
        return 0
    }
}
