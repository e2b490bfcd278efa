/*
 * Declares the NVR operations a viewer exposes. Sub-device info, storage and channel configuration
 * are read synchronously as return values. Searching, binding, unbinding and storage changes run
 * asynchronously: each returns an ITask and reports its outcome through the callback passed in.
 * setNVRIngnorePrompt returns an Int status directly instead of using a callback.
 */
package com.evlevio.smarthome.viewer.api

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

@Keep
interface IZJViewerNVRDevice {
    /**
     * 获取子设备信息
     */
    fun getSubDeviceInfos(): MutableList<NvrSubDevInfoBean>

    /**
     * 搜索无线子设备
     */
    fun searchNVRSubDevice(
        durationSec: Int,
        callback: INVRSearchSubDevCallback?
    ): ITask?

    /**
     * 绑定无线子设备
     */
    fun bindNVRChannels(
        channelList: MutableList<NvrChannelPairBean>?,
        callback: INVRBindSubDevCallback?
    ): ITask?

    /**
     * 解绑子设备
     */
    fun unbindNVRChannels(
        channelId: Int,
        callback: IResultCallback?
    ): ITask

    /**
     * 获取NVR的存储信息
     */
    fun getNvrStorage(): NvrStorageBean?

    /**
     * 设置子设备的录像存储
     */
    fun setPeerStorage(
        storage: NvrStorageBean?,
        callback: IResultCallback?
    ): ITask?

    /**
     * 读取NVR的通道配置
     */
    fun getNvrChannelConfig(): NvrChannelConfigBean

    /**
     * 设置对应类型的消息为消息盒子不可见
     */
    fun setNVRIngnorePrompt(enType: Int): Int
}
