package com.torrelia.care.modelBean

/**
 * One tile of the function bar under the live video: its icon and name, a count shown on it, and
 * whether it shows as switched on. Tiles are told apart by funId alone, so a rebuilt tile replaces
 * the one with the same function in the list.
 */
class VideoFunctionBean(
    var imgRes: Int = 0,
    var funNameRes: Int = 0,
    var count: Int = 0,
    var isShowSwitch: Boolean = false,
    var funId: Int = 0
) {
    override fun equals(other: Any?): Boolean = other is VideoFunctionBean && other.funId == funId

    override fun hashCode(): Int = funId
}
