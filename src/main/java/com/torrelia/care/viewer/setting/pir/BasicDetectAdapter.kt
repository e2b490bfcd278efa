/*
 * Adapts the detection settings list, built by DetectItemFactory from the same DeviceDetectHelper,
 * and writes each user edit straight into that shared helper. Sub-item check boxes, switches and
 * the sensitivity bar change helper fields in place. Switch types 0 and 12 also notify the
 * optional clickListener, and arrow rows only notify it.
 */
package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.DetectCheckBoxItemBinding
import com.torrelia.care.viewer.databinding.DetectSensitivityItemBinding
import com.torrelia.care.viewer.databinding.HmLeftTvRightSwitchItemBinding
import com.torrelia.care.viewer.databinding.HmLeftTvRightTvIconItemBinding
import com.torrelia.care.viewer.setting.detect.DetectItem
import com.torrelia.care.viewer.setting.detect.DetectServiceItem

class BasicDetectAdapter(private val detectHelper: DeviceDetectHelper) :
    BaseDetectAdapter(DetectItemFactory.create(detectHelper)) {

    /**
     * Optional host callback. When it is null, helper fields still change but nothing is notified.
     */
    var clickListener: BasicDetectClickListener? = null

    /**
     * 处理RecycleView子项目的check状态
     */
    override fun onRVSubItemClick(subBinding: DetectCheckBoxItemBinding, subItem: DetectServiceItem, position: Int) {
        // The flag flips for every sub-item, but only ids 100000 and 100001 redraw the check icon
        // and copy the new state to the helper. Any other id changes only the item's own flag.
        subItem.isChecked = !subItem.isChecked
        if (subItem.id == EventTypeID.MOTION) {
            subBinding.checkBoxIv.setImageResource(if (subItem.isChecked) R.drawable.hm_circle_checked else R.drawable.hm_circle_un_checked)
            detectHelper.motionEventOpen = subItem.isChecked
        } else if (subItem.id == EventTypeID.HUMAN_DETECT) {
            subBinding.checkBoxIv.setImageResource(if (subItem.isChecked) R.drawable.hm_circle_checked else R.drawable.hm_circle_un_checked)
            detectHelper.humanEventOpen = subItem.isChecked
        }
    }

    override fun onSwitchItemCheckedChanged(
        isChecked: Boolean,
        itemBinding: HmLeftTvRightSwitchItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // Type 6 updates the helper without notifying anyone, types 0 and 12 also report the row
        // position, and other types are ignored.
        when (item.type) {
            0 -> {
                detectHelper.alarmPolicyOpen = isChecked
                clickListener?.onSwitchChanged(position)
            }

            6 -> {
                detectHelper.detectOn = isChecked
            }

            12 -> {
                detectHelper.buzzerOn = isChecked
                clickListener?.onSwitchChanged(position)
            }
        }
    }

    override fun onArrowItemClick(itemBinding: HmLeftTvRightTvIconItemBinding, item: DetectItem, position: Int) {
        when (item.type) {
            3 -> {
                clickListener?.onTypeClick(3)
            }

            5, 13, 14 -> {
                clickListener?.onTypeClick(item.type)
            }

            4 -> {
                clickListener?.onPositionClick(position)
            }
        }
    }

    override fun onBarItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectSensitivityItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // Snaps the bar to one of three stops. For example, a release at 40 falls in 34..66, jumps
        // to 50 and selects MIDDLE. A value outside 0..100 matches no branch and leaves the
        // helper's sensitivity as it was.
        when (progress) {
            in 0..33 -> {
                itemBinding.seekBar.progress = 0
                detectHelper.sensitivity = Sensitivity.LOW
            }

            in 34..66 -> {
                itemBinding.seekBar.progress = 50
                detectHelper.sensitivity = Sensitivity.MIDDLE
            }

            in 67..100 -> {
                itemBinding.seekBar.progress = 100
                detectHelper.sensitivity = Sensitivity.HIGH
            }
        }
        // Redraws from the helper rather than from progress, so the label always shows the stored
        // value, including when no branch matched.
        bindSensitivity(itemBinding, detectHelper.sensitivity.intValue())
    }
}
