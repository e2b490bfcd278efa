/*
 * Resolution levels whose type runs from 0 (240P) to 5 (1080P); each type equals the constant's
 * ordinal.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * 摄像头分辨率能力等级（type 为设备上报的等级值）。
 */
enum class CameraResolutionAbility(val type: Int) {
    RESOLUTION_ABILITY_240P(0),
    RESOLUTION_ABILITY_360P(1),
    RESOLUTION_ABILITY_480P(2),
    RESOLUTION_ABILITY_720P(3),
    RESOLUTION_ABILITY_960P(4),
    RESOLUTION_ABILITY_1080P(5)
}
