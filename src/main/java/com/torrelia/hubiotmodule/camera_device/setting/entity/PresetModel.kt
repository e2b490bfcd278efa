/*
 * Holds preset-position data for a device as a LitePal-stored, parcelable data class. Equality and
 * hashing use only fileID and deviceID, so two presets with the same ids but different names or
 * stay times are equal, for example in sets or distinct().
 */
package com.torrelia.hubiotmodule.camera_device.setting.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import org.litepal.crud.LitePalSupport

/**
 * 预置位信息。使用fileID和deviceID联合判断是否相等
 */
@Parcelize
@Keep
data class PresetModel (
    var fileID: String = "", //文件ID
    var deviceID: String = "", //设备uid
    var name: String = "", //预置位名称
    var isBeingPerformed: Boolean = false,//是否正在执行
    var presetID: Int = 0,//设备使用预置位的ID
    var focalLength: String = "",//焦距
    var isWatched: Boolean = false,//该预置位是否被巡航引用
    var watchedPollTime: Int = 0 //预置位停留时间
) : LitePalSupport(), Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PresetModel

        if (fileID != other.fileID) return false

        if (deviceID != other.deviceID) return false

        return true
    }

    /**
     * The hash is 31 × fileID hash + deviceID hash. It uses the same two fields as equals, so the
     * two stay consistent.
     */
    override fun hashCode(): Int {
        var result = fileID.hashCode()
        result = 31 * result + deviceID.hashCode()
        return result
    }

}
