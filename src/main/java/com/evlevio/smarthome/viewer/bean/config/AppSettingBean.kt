/*
 * A parcelable data holder for six integer settings: a resample flag with height and width, plus
 * the lamp and light values. All default to zero.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AppSettingBean(var jpgReSampleFlag: Int = 0, var resampleHeight: Int = 0,
                          var resamplewidth: Int = 0, var lampFlag: Int = 0,
                          var lightMaxTime: Int = 0, var lightLevelMode: Int = 0) : Parcelable
