package com.torrelia.hubiotmodule.apModle.viewModel

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.addDevice.ApAddDeviceManage
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.ApDirectCallback
import com.torrelia.framwork.utiles.CurrentWifiInfo
import com.torrelia.hubiotmodule.apModle.ApDirectConnectBean
import org.litepal.LitePal

/**
 * AP 直连设备列表：本机连过热点的设备（存于 LitePal），并标出手机当前所连热点对应的设备.
 */
class ApDirectConnectViewModel : ViewModel() {

    private val deviceList = ObservableArrayList<ApDirectConnectBean>()

    fun getDeviceList(): ObservableArrayList<ApDirectConnectBean> = deviceList

    private fun currentSsid(): String? = CurrentWifiInfo().updateWifiInfo(BaseApplication.getInstance()).ssid

    /** Fills the list with the devices stored from earlier AP connections. */
    fun loadDevices() {
        deviceList.clear()
        deviceList.addAll(LitePal.findAll(ApDirectConnectBean::class.java))
        refreshDevices()
    }

    /**
     * Marks the device whose hotspot the phone is on now. Changed rows are set again so list
     * observers hear of them.
     */
    fun refreshDevices() {
        val ssid = currentSsid()
        for (i in deviceList.indices) {
            val bean = deviceList[i]
            val current = !ssid.isNullOrEmpty() && bean.deviceSSID == ssid
            if (bean.currentWifiDevice != current) {
                bean.currentWifiDevice = current
                deviceList[i] = bean
            }
        }
    }

    /**
     * Connects to the device behind the current hotspot and keeps it (device id and SSID) for
     * later visits.
     */
    fun fetchDevices(callback: IResultCallback) {
        ApAddDeviceManage.getInstance().startDirectConnect(null, object : ApDirectCallback {
            override fun onDirectSuccess(cid: String) {
                val bean = ApDirectConnectBean()
                bean.deviceId = cid
                bean.deviceSSID = currentSsid() ?: ""
                if (!deviceList.contains(bean)) {
                    bean.save()
                    deviceList.add(bean)
                }
                refreshDevices()
                callback.onSuccess()
            }

            override fun onError(errorNum: Int) {
                callback.onError(errorNum)
            }
        })
    }

    /** Reading the Wi-Fi SSID needs the fine location permission. */
    fun isPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}
