/*
 * Holds one smart-home event record that Android can pass between components as a Parcelable,
 * together with a list of detected faces. The answered and deleted state lives inside the JSON
 * string customMsg: the isAnswered and isDeleted getters parse it on every call, and the setters
 * parse it, change one field and write it back. Identity for equals and hashCode rests on type,
 * ids, times and device id only. Fields marked IgnoredOnParcel are view state that a parcel round
 * trip resets to defaults.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.internal.bean.EventCustomMsg

import app.util.JsonUtil

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import java.util.Objects

/**
 * Parcelize writes only the constructor properties, so customMsg carries the answered and deleted
 * flags across a parcel while the body fields do not.
 */
@Keep
@Parcelize
open class EventBean(
    var eventType: Int = 0,
    var eventId: Int = 0, // 事件id
    var IoTType: Int = 0,  // 设备类型
    var IoTId: Long = 0,     // 设备id
    var createTime: String = "",   // 事件触发时间
    var endTime: String = "",       // 事件的在iot中的结束时间
    var cloudEid: String = "",   // 云事件id
    var localEid: String = "",   // 本地事件id
    var deviceId: String = "",
    var picFileID: String = "",
    var customType: Int = 0,        //触发方式
    var pushFlag: Int = 0,
    var duration: Int = 0,
    var showFlag: Int = 0,
    var faceInfoList: List<FaceInfo> = ArrayList(),
    var customMsg: String = "",
    var deviceName: String = ""
) : Parcelable, Cloneable {
    /**
     * Cache of the last parsed or set answered flag; the getter never reads it and always parses
     * customMsg again.
     */
    @IgnoredOnParcel
    private var isAnswered = false

    @IgnoredOnParcel
    private var isDeleted = false

    // An unset duration (0) is replaced by 30
    @JvmName("duration")
    fun duration(): Int {
        // The first read of an unset duration stores 30 in the field, so from then on toString and
        // parcels also show 30 instead of 0.
        when (duration) {
            0 -> duration = 30
        }
        return duration
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventBean) {
            return false
        }
        // Cloud and local ids, customMsg, faces and display fields are ignored, so two beans that
        // differ only in answered or deleted state are equal.
        return eventType == other.eventType &&
                eventId == other.eventId &&
                IoTType == other.IoTType &&
                IoTId == other.IoTId &&
                createTime == other.createTime &&
                endTime == other.endTime &&
                deviceId == other.deviceId
    }

    /**
     * Hashes exactly the seven fields that equals compares, so equal beans always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            eventType,
            eventId,
            IoTType,
            IoTId,
            createTime,
            endTime,
            deviceId
        )
    }

    @JvmName("isAnswered")
    fun isAnswered(): Boolean {
        val msg = JsonUtil.fromJson(customMsg, EventCustomMsg::class.java)
        // A null parse result counts as not answered and also resets the cache to false.
        isAnswered = msg?.ans ?: false
        return isAnswered
    }

    @JvmName("isDeleted")
    fun isDeleted(): Boolean {
        // Unlike isAnswered, a null parse returns false without touching the cached isDeleted
        // value.
        val msg = JsonUtil.fromJson(customMsg, EventCustomMsg::class.java) ?: return false
        isDeleted = msg.del
        return isDeleted
    }

    @IgnoredOnParcel
    var isSelect = false

    /** 0 while the cloud event is unread; setCloudEventsHandledFlag marks it 1. */
    @IgnoredOnParcel
    var handledFlag = 0

    /** Text an AI IoT event carries for the message list. */
    @IgnoredOnParcel
    var title: String? = null

    /**
     * Body text paired with title; like the other IgnoredOnParcel fields it is lost when the bean
     * is parcelled.
     */
    @IgnoredOnParcel
    var content: String? = null

    /** Icon, name and description the message list shows for the event id. */
    @IgnoredOnParcel
    var eventIcon = 0

    @IgnoredOnParcel
    var eventName = ""

    @IgnoredOnParcel
    var eventDesc = ""

    /** A call event the callee refused. */
    @IgnoredOnParcel
    var isRefuseAnswer = false

    /** createTime in milliseconds, 0 if unreadable. */
    val createTimeStamp: Long
        get() = util.DateTimeUtil.parseCreateTime(createTime)

    /**
     * Prints the duration field rather than calling duration(), so an unset value shows as 0;
     * customMsg, pushFlag and deviceName are left out.
     */
    override fun toString(): String {
        return "EventBean{" +
                "eventType=" + eventType +
                ", eventId=" + eventId +
                ", IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", createTime='" + createTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", cloudEid='" + cloudEid + '\'' +
                ", localEid='" + localEid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", customType=" + customType +
                ", duration=" + duration +
                ", picFileID=" + picFileID +
                ", showFlag=" + showFlag +
                ", faceInfoList[" + faceInfoList +
                "]}"
    }

    /**
     * One face found in the event picture: its position and size, the matched label and group, and
     * optional identify results.
     */
    @Keep
    @Parcelize
    data class FaceInfo(
        var faceFileID: String = "",
        var pointX: Double = 0.0,
        var pointY: Double = 0.0,
        var width: Double = 0.0,
        var height: Double = 0.0,
        var faceLabelId: String = "",
        var labelName: String = "",
        var AIGroupId: String = "",
        var picIndex: Int = 0,
        var correctFlag: Int = 0,
        var identifyList: List<AiIdentifyBean>? = null
    ) : Parcelable, Cloneable {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FaceInfo) {
                return false
            }
            // Only the file, label and group ids define equality, replacing the data class
            // default; position, size and labelName do not count.
            return faceFileID == other.faceFileID
                    && faceLabelId == other.faceLabelId
                    && AIGroupId == other.AIGroupId
        }

        override fun hashCode(): Int {
            return Objects.hash(
                faceFileID,
                faceLabelId,
                AIGroupId
            )
        }

        override fun toString(): String {
            return "FaceInfo{" +
                    "faceFileID='" + faceFileID + '\'' +
                    ", pointX=" + pointX +
                    ", pointY=" + pointY +
                    ", width=" + width +
                    ", height=" + height +
                    ", faceLabelId='" + faceLabelId + '\'' +
                    ", labelName='" + labelName + '\'' +
                    ", AIGroupId='" + AIGroupId + '\'' +
                    ", picIndex=" + picIndex +
                    ", correctFlag=" + correctFlag +
                    ", identifyList=" + identifyList +
                    '}'
        }

        /**
         * Object.clone copies shallowly, so a clone shares identifyList with the original.
         */
        public override fun clone(): Any {
            return super.clone()
        }
    }

    /**
     * Sets the raw field; a later duration() read still turns 0 into 30.
     */
    @JvmName("duration")
    fun duration(duration: Int) {
        this.duration = duration
    }

    @JvmName("isAnswered")
    fun isAnswered(answered: Boolean) {
        isAnswered = answered
        // Starts from an empty EventCustomMsg when customMsg yields no object, then sets ans and
        // serializes the result back, so the parsed del value is written out again along with the
        // new ans.
        val msg = (JsonUtil.fromJson(customMsg, EventCustomMsg::class.java)) ?: EventCustomMsg()
        msg.ans = answered
        customMsg = JsonUtil.toJson(msg)
    }

    @JvmName("isDeleted")
    fun isDeleted(deleted: Boolean) {
        isDeleted = deleted
        // Same read-modify-write as the answered setter, changing only del.
        val msg = (JsonUtil.fromJson(customMsg, EventCustomMsg::class.java)) ?: EventCustomMsg()
        msg.del = deleted
        customMsg = JsonUtil.toJson(msg)
    }

    /**
     * Shallow copy: the clone shares the same faceInfoList and its FaceInfo objects, so editing a
     * face through one bean changes both.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}
