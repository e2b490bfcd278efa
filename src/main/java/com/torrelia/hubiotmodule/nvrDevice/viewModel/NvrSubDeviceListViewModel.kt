package com.torrelia.hubiotmodule.nvrDevice.viewModel

import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import model.SubDeviceInfo

/**
 * NVR 子设备列表与通道分配.
 */
class NvrSubDeviceListViewModel : ViewModel() {

    /**
     * The NVR's sub-devices as list rows, in the order the SDK holds them. A missing id gives an
     * empty list.
     */
    fun getSubDeviceList(deviceId: String?): MutableList<SubDeviceInfo> {
        val list = mutableListOf<SubDeviceInfo>()
        if (deviceId.isNullOrEmpty()) return list
        for (bean in ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos()) {
            list.add(SubDeviceInfo().apply {
                subDeviceId = bean.subDevID
                channelId = bean.channelID
                deviceName = bean.subDevName
                version = bean.firmwareVersion
                isOffline = bean.subDevState == SubDeviceStatusEnum.OFFLINE.intValue()
                offlineTime = bean.offlineTime
            })
        }
        return list
    }

    /**
     * The NVR's channels ("1" up to its channel count) that no bound sub-device uses yet.
     */
    fun getChannelList(deviceId: String?): MutableList<String> {
        val list = mutableListOf<String>()
        if (deviceId.isNullOrEmpty()) return list
        val nvr = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
        val used = nvr.getSubDeviceInfos().map { it.channelID }.toSet()
        for (i in 1..nvr.getNvrChannelConfig().maxChannels) {
            if (i !in used) list.add(i.toString())
        }
        return list
    }

    /**
     * Moves [channelBean]'s sub-device to [channel]. A sub-device already on that channel
     * ([occupant]) takes the channel that is freed, so the two swap. On success the beans carry
     * their new channel ids before [callback] runs.
     */
    fun switchChannel(
        deviceId: String?,
        channel: Int,
        channelBean: NvrSubDevInfoBean,
        occupant: NvrSubDevInfoBean?,
        callback: IResultCallback
    ) {
        val pairs = mutableListOf(NvrChannelPairBean(channelID = channel, deviceID = channelBean.subDevID))
        if (occupant != null) {
            pairs.add(NvrChannelPairBean(channelID = channelBean.channelID, deviceID = occupant.subDevID))
        }
        ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).bindNVRChannels(pairs, object : INVRBindSubDevCallback {
            override fun onSuccess(lstString: List<NvrChannelPairBean>) {
                occupant?.channelID = channelBean.channelID
                channelBean.channelID = channel
                callback.onSuccess()
            }

            override fun onError(error: Int) {
                callback.onError(error)
            }
        })
    }
}
