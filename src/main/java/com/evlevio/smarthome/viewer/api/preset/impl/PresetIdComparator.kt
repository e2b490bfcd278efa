/*
 * Orders presets by ascending presetId.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import com.evlevio.smarthome.viewer.bean.config.PresetBean

class PresetIdComparator : Comparator<PresetBean> {
    override fun compare(o1: PresetBean, o2: PresetBean): Int {
        // compareValues gives ascending order, so ids 5, 2, 9 sort to 2, 5, 9.
        return compareValues(o1.presetId, o2.presetId)
    }
}
