package com.torrelia.care.viewer.main.cruise.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import org.litepal.crud.LitePalSupport

/**
 * @describe: 巡航时间设置
 **/
@Parcelize
@Keep
class CruiseTimeSetBean(
    var timeType: Int = 0,
    var startTime: String = "",
    var duration: Int = 0,
    var weekList: ArrayList<Int>,
    var isCheck: Boolean = true,
    var timeId: Int = 0,
    var cruiseInterval: Int = 0,
) : LitePalSupport(), Parcelable
