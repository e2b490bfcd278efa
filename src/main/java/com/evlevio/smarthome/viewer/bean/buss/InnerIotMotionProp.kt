package com.evlevio.smarthome.viewer.bean.buss

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.bean.prop.HumanNBean
import com.evlevio.smarthome.viewer.bean.prop.HumanTraceBean
import com.evlevio.smarthome.viewer.bean.prop.MotionNBean
import com.evlevio.smarthome.viewer.bean.prop.MotionTraceBean
import com.google.gson.annotations.SerializedName

/**
 * The prop of the motion IoT module. A part the device does not report stays null, and the
 * matching ability is then unsupported; "DetectArea" is "1" when areas can be drawn.
 */
@Keep
class InnerIotMotionProp {
    @SerializedName("Motion")
    var motion: MotionNBean? = null

    @SerializedName("MotionTrace")
    var motionTrace: MotionTraceBean? = null

    @SerializedName("Human")
    var human: HumanNBean? = null

    @SerializedName("HumanTrace")
    var humanTrace: HumanTraceBean? = null

    @SerializedName("DetectArea")
    var detectArea: String? = null

    fun supportMotion(): Boolean = motion != null

    fun supportMotionTrace(): Boolean = motionTrace != null

    fun supportHuman(): Boolean = human != null

    fun supportHumanTrace(): Boolean = humanTrace != null

    fun supportDetectArea(): Boolean = detectArea == "1"
}
