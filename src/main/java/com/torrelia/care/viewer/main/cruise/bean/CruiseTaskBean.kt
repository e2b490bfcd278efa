package com.torrelia.care.viewer.main.cruise.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum

import kotlinx.android.parcel.Parcelize

import org.litepal.crud.LitePalSupport

/**
 * @describe: 巡航任务
 **/
@Parcelize
@Keep
data class CruiseTaskBean(
    var taskType: Int = AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue(),
    var taskDelay: Int = 0,
    var taskCount: Int = 0,
    var taskInterval: Int = 0
) : LitePalSupport(), Parcelable
