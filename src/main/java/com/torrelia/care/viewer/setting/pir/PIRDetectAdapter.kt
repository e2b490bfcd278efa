/*
 * Turns edits in the PIR detection list, built by DetectAdapterFactory from a PirDetectHelper,
 * into calls on a PIRDetectListener; it never writes the helper itself. Switches, check-box
 * sub-items, arrow rows, the interval bar and the five-level sensitivity bar each report either
 * the new value or the row position. The host is left to apply that value. The type 0 switch is
 * intercepted before it changes, and the five-level bar snaps its thumb to a fixed stop before
 * reporting.
 */
package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.DetectAwakeIntervalItemBinding
import com.torrelia.care.viewer.databinding.DetectCheckBoxItemBinding
import com.torrelia.care.viewer.databinding.DetectSensitivityFiveItemBinding
import com.torrelia.care.viewer.databinding.HmLeftTvRightSwitchItemBinding
import com.torrelia.care.viewer.databinding.HmLeftTvRightTvIconItemBinding
import com.torrelia.care.viewer.setting.detect.DetectItem
import com.torrelia.care.viewer.setting.detect.DetectServiceItem
import logging.AppLogger

class PIRDetectAdapter(private val detectHelper: PirDetectHelper, private val listener: PIRDetectListener) :
    BaseDetectAdapter(DetectAdapterFactory.create(detectHelper)) {
    private val Tag = "PIRDetectAdapter"

    override fun onInterceptSwitchChecked(
        isChecked: Boolean,
        itemBinding: HmLeftTvRightSwitchItemBinding,
        item: DetectItem,
        position: Int
    ): Boolean {
        AppLogger.d(Tag, "detectType:${item.type},isChecked:$isChecked")
        // For type 0, the listener gets the negation of isChecked, and true is returned without
        // calling the base method. All other types return whatever the base implementation
        // decides.
        when (item.type) {
            0 -> {
                //拦截处理
                listener.onPirSwitchChanged(!isChecked)
            }

            else -> {
                return super.onInterceptSwitchChecked(isChecked, itemBinding, item, position)
            }
        }
        return true
    }

    /**
     * 处理RecycleView子项目的check状态
     */
    override fun onRVSubItemClick(subBinding: DetectCheckBoxItemBinding, subItem: DetectServiceItem, position: Int) {
        // Every sub-item id is redrawn and reported, and the reported state is the one after the
        // flip.
        subItem.isChecked = !subItem.isChecked
        subBinding.checkBoxIv.setImageResource(if (subItem.isChecked) R.drawable.hm_circle_checked else R.drawable.hm_circle_un_checked)
        listener.setDetectItemEnabled(subItem.id, subItem.isChecked)
    }

    override fun onSwitchItemCheckedChanged(
        isChecked: Boolean,
        itemBinding: HmLeftTvRightSwitchItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // Only types 6 and 12 are reported; any other switch type is ignored here.
        when (item.type) {
            6 -> {
                listener.setDetectEnabled(isChecked)
            }

            12 -> {
                listener.setSoundAlarmEnabled(isChecked)
            }
        }
    }

    override fun onArrowItemClick(itemBinding: HmLeftTvRightTvIconItemBinding, item: DetectItem, position: Int) {
        // Arrow rows report the row position rather than the item type, including types 5, 13 and
        // 14, which share one callback.
        when (item.type) {
            3 -> {
                listener.openDetectDuration(position)
            }

            5, 13, 14 -> {
                listener.onItemClick(position)
            }

            4 -> {
                listener.openDetectArea(position)
            }
        }
    }

    override fun onBarNoItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectAwakeIntervalItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // The raw progress is passed on without snapping, and nothing in the bar is redrawn here.
        listener.setDetectDuration(progress)
    }

    /**
     * 处理灵敏度改变
     */
    override fun onFiveBarItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectSensitivityFiveItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // Branches are tested from HIGH's value downward, so the first threshold that progress
        // exceeds decides the level. For example, a progress just above MIDDLE's value but not
        // above HIGH's snaps the thumb to 80 and gives HIGH. Anything at or below LOWEST's value
        // falls through to 20 and LOWEST.
        val sensitivity = when {
            progress > SensitivityFiveRange.HIGH.intValue() -> {
                itemBinding.seekBar.progress = 100
                SensitivityFiveRange.HIGHEST
            }

            progress > SensitivityFiveRange.MIDDLE.intValue() -> {
                itemBinding.seekBar.progress = 80
                SensitivityFiveRange.HIGH
            }

            progress > SensitivityFiveRange.LOW.intValue() -> {
                itemBinding.seekBar.progress = 60
                SensitivityFiveRange.MIDDLE
            }

            progress > SensitivityFiveRange.LOWEST.intValue() -> {
                itemBinding.seekBar.progress = 40
                SensitivityFiveRange.LOW
            }

            else -> {
                itemBinding.seekBar.progress = 20
                SensitivityFiveRange.LOWEST
            }
        }
        // The label is redrawn from the chosen level before the listener is told, so the view
        // already matches the reported sensitivity.
        bindFiveSensitivity(itemBinding, sensitivity.intValue())
        listener.setSensitivity(sensitivity)
    }
}
