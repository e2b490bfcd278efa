/*
 * Parcelable record of a selectable storage device with a subtitle and integer mode; every field
 * is mutable and defaulted.
 */
package com.torrelia.hubiotmodule.nvrDevice.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**配储存设备
 *
 * @property isSelect 是否被选择
 * @property storageDeviceName 储存设备的名称
 */
@Keep
@Parcelize
data class StorageDeviceBean(
    var isSelect: Boolean = false,
    var storageDeviceName: String = "",
    var subTitle: String = "",
    var mode: Int = 0
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
