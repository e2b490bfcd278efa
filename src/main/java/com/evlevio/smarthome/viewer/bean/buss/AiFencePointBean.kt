package com.evlevio.smarthome.viewer.bean.buss

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One vertex of a detection area, as a fraction (0..1) of the picture width ([x]) and height ([y]).
 */
@Keep
@Parcelize
data class AiFencePointBean(var x: Double = 0.0, var y: Double = 0.0) : Parcelable
