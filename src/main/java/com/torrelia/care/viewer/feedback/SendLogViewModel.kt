package com.torrelia.care.viewer.feedback

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.care.viewer.R
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.hubiotmodule.callback.DownLoadCallBack
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogManager
import java.io.File

/**
 * Data and work of the send-log page: the rows (the app log first, then each online device of the
 * account that can send its log), downloading or dropping a device's log, and packing the chosen
 * logs for sending. Download results go to the callback set with setCallBack.
 */
class SendLogViewModel(application: Application) : AndroidViewModel(application) {

    private val sendLogManager = SendLogManager()
    private val logList: MutableList<SendLogListModel> = buildLogList()

    fun setCallBack(callBack: DownLoadCallBack) {
        sendLogManager.setCallBack(callBack)
    }

    fun getLogList(): MutableList<SendLogListModel> = logList

    fun startDownload(deviceId: String?) {
        sendLogManager.downloadLog(deviceId)
    }

    /** Drops one device's downloaded log, or every device log for an empty id. */
    fun deleteDeviceLog(deviceId: String) {
        sendLogManager.clearDeviceLog(deviceId)
    }

    fun packLogsAsync(isAppLog: Boolean) {
        sendLogManager.zipLogsAsync(isAppLog)
    }

    /** Removes everything but ".log" files under the folder (packed archives, partial downloads). */
    fun cleanNonLogFiles(path: String) {
        val dir = File(path)
        dir.listFiles()?.forEach {
            if (it.isDirectory) {
                cleanNonLogFiles(it.absolutePath)
            } else if (!it.name.endsWith(".log")) {
                it.delete()
            }
        }
    }

    private fun buildLogList(): MutableList<SendLogListModel> {
        val app = getApplication<Application>()
        val list = ArrayList<SendLogListModel>()
        val appLog = SendLogListModel()
        appLog.name = app.getString(R.string.app_log)
        appLog.viewType = 0
        list.add(appLog)
        val devices = DeviceManager.getInstance().refreshDeviceList(false)
        for (device in devices) {
            val deviceId = device.deviceId
            val manager = DeviceManager.getInstance()
            if (!manager.isDeviceOnline(deviceId) || manager.isSharedDevice(deviceId)) continue
            val info = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
            if (!StringUtils.isSupportSendLog(info.sdkVersion, deviceId)) continue
            val model = SendLogListModel()
            model.deviceId = deviceId
            model.uiDeviceID = String.format(app.getString(R.string.setting_device_id_label), deviceId)
            model.name = if (TextUtils.isEmpty(info.deviceName)) app.getString(R.string.default_new_device_name) else info.deviceName
            model.firmwareVersion = String.format(app.getString(R.string.setting_device_version_label), info.deviceVersion)
            model.viewType = 1
            list.add(model)
        }
        return list
    }
}
