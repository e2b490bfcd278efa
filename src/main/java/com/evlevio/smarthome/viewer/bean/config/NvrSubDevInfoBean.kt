/*
 * Holds one sub-device channel as a Parcelable record. Equality and hashing rest only on IP and
 * ID. State, protocol and auth stay as raw Int codes and become enums or a Boolean when read.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.constant.SubDeviceProtoEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class NvrSubDevInfoBean(
    // 通道id
    var channelID: Int = 0,

    var subDevState: Int = 0,

    var subDevAccessProto: Int = 0,
    // 子设备名称
    var subDevName: String = "",
    // 子设备IP
    var subDevIP: String = "",
    // 子设备ID
    var subDevID: String = "",
    // 子设备固件版本
    var firmwareVersion: String = "",

    // 離綫時間
    var offlineTime: String = "",

    // ipc是否选中
    var isSelect: Boolean = false,

    // 0:不需要 1:需要
    private var needAuth: Int = 0
) : Parcelable {
    /**
     * Two instances are equal when subDevIP and subDevID match, even if channel, name, state or
     * isSelect differ, so collections treat them as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NvrSubDevInfoBean) return false

        if (this.subDevIP != other.subDevIP) return false
        if (this.subDevID != other.subDevID) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal beans hash alike.
        return subDevIP.hashCode() * 31 + subDevID.hashCode()
    }

    fun getSubDevState_2() = SubDeviceStatusEnum.valueOfInt(subDevState)
    fun getSucDevAccessProto() = SubDeviceProtoEnum.valueOfInt(subDevAccessProto)

    /**
     * Only a stored 1 reads true; 0, 2 or any other code reads false.
     */
    val isNeedAuth: Boolean
        get() = needAuth == 1

    fun setNeedAuth(needAuth: Int) {
        this.needAuth = needAuth
    }

}
