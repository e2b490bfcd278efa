/*
 * Reacts to SDK device status changes by refreshing the device list fragment, and stops listening
 * once a device that DeviceManager has listed becomes usable or online.
 */
package com.torrelia.care.viewer.main

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.camera_device.mainList.DeviceListFragment

/**
 * 设备状态变化监听
 */
class DeviceStatusWatcher(
    private val fragment: DeviceListFragment
) : IDeviceStatusListener {
    override fun onDeviceStatusChange(
            groupId: String,
            deviceId: String,
            deviceStatus: DeviceStatusEnum
    ) {
        fragment.refreshListView()
        // The refresh above runs before this check, so the event that triggers unregistering still
        // updates the list; after that, no later status change reaches the fragment.
        if (DeviceManager.getInstance().isInDeviceList(deviceId) && (deviceStatus == DeviceStatusEnum.CANUSE ||
                deviceStatus == DeviceStatusEnum.ONLINE)
        ) {
            ZJViewerSdk.getInstance()
                .unregisterDeviceStatusListener(
                        this
                )
        }
    }
}
