/*
 * Supplies grid span sizes for device list items from the item view type alone.
 */
package com.torrelia.care.viewer.main.deviceList

import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

/**
 * 网格跨度提供者
 */
class SpanSizeProvider : GridSpanSizeLookup {
    override fun getSpanSize(
        gridLayoutManager: GridLayoutManager,
        viewType: Int,
        position: Int
    ): Int {
        // Gateway, NVR, AI box and photo frame items take one span; every other view type takes
        // two, so an unlisted type returns 2.
        if (viewType == DeviceTypeEnum.GATEWAY.intValue() || viewType == DeviceTypeEnum.NVR.intValue() || viewType == DeviceTypeEnum.AI_BOX.intValue() || viewType == DeviceTypeEnum.PHOTO_FRAME.intValue()
        ) {
            return 1
        } else {
            return 2
        }

    }
}
