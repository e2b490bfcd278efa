package com.torrelia.care.viewer.setting.detect

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of a detection settings list. itemType picks the row layout in BaseDetectAdapter (0
 * switch, 1 arrow, 2 service check list, 3 three-step and 4 five-step sensitivity, 5 interval bar;
 * 12, 13 and 14 reuse the switch and arrow rows), type says which setting the row is for.
 */
data class DetectItem(
    override val itemType: Int,
    var type: Int = itemType,
    var title: String = "",
    var subtitle: String = "",
    var rightText: String = "",
    var hasBottomLine: Boolean = true,
    var isChecked: Boolean = false,
    var sensitivity: Int = 0,
    var maxValue: Int = 0,
    var progress: Int = 0,
    var subItems: MutableList<DetectServiceItem> = mutableListOf(),
) : MultiItemEntity {
    fun getUiType(): Int = itemType
}
