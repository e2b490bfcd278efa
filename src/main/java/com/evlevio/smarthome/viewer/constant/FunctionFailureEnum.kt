package com.evlevio.smarthome.viewer.constant

/**
 * 功能失败
 * // IN_CRUISE ： 在云台巡航过程中；  THREE_D_NOT_SUPPORTED_ZOOM： 3D变倍时不支持录像
 */
enum class FunctionFailureEnum {
    /**
     * There are no int codes. Ordinal follows declaration order, so reordering changes ordinal
     * values.
     */
    IN_CRUISE,
    THREE_D_NOT_SUPPORTED_ZOOM
}
