package com.torrelia.care.viewer.main.deviceList

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.torrelia.framwork.bean.Device

/**
 * One card of the device list: the device, and the item type (a DeviceTypeEnum value) that picks
 * the card layout in DeviceListAdapterV2.
 */
data class DeviceModel(val device: Device, override val itemType: Int) : MultiItemEntity
