package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 存储设备
 */
@Keep
@Parcelize
data class NvrStorageNodeBean(
    /*
   绑定路径
    "path" : "/mnt/data"
    */
    var path: String = "",

    /*
    选择标志，0 不选中，1 选中
    "selected" : 1,
    */
    var selected: Int = 0,

    /*
    最大空间
    */
    var maxSize: Int = 0,
    /*
    已用空间
     */
    var usedSize: Int = 0

) : Parcelable {
    /**
     * Only a value of exactly 1 counts as selected; 0 and any other number read as not selected.
     */
    val isSelected:Boolean
    get() = selected == 1
}
