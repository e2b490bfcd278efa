/*
 * Drives per-device log downloads and the zipping and sending of the logs. downloadLog starts a
 * DeviceLogSender, gives it this manager as its callback and records it in tasks. Results pass on
 * to the callback set by setCallBack, which is the activity. clearDeviceLog cancels the matching
 * sender and deletes that device's log folder. zipLogsAsync zips on a pool thread, sends the
 * email, then clears the log of every tracked sender. Any access to tasks is synchronized on the
 * list, since the zip thread reads it too.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.tools.AppInstallHelper
import com.torrelia.framwork.utiles.LogExporter
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.DownLoadCallBack
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.task.DeviceLogSender
import java.io.File

class SendLogManager : DownLoadCallBack {

    /**
     * Until setCallBack is called, results are logged but not passed on.
     */
    private var callBack: DownLoadCallBack? = null;
    private val tasks = mutableListOf<DeviceLogSender>()

    companion object {

        // The app log is zipped from root/log and device logs from root/log/deviceLog/. Any
        // exception is only logged, so when zipping or sending throws, no sender log is cleared.
        private fun zipLogs(isAppLog: Boolean, manager: SendLogManager) {
            var path = ""
            if (isAppLog) {
                path = AppInstallHelper.getAppRootPath(BaseApplication.getInstance()) + "/log"
            } else {
                path =
                    AppInstallHelper.getAppRootPath(BaseApplication.getInstance()) + "/log/deviceLog/"
            }
            try {
                var exporter = LogExporter.getInstance(path);
                if (isAppLog) {
                    exporter.zipLogDirectory("ZIP_PASSWORD_PLACEHOLDER")
                } else {
                    exporter.zipDeviceLog("ZIP_PASSWORD_PLACEHOLDER")
                }
                exporter.sendLogEmail()
                // The loop runs over a copy taken under the lock, so clearing logs neither holds
                // the lock nor meets concurrent changes to tasks.
                for (sender in synchronized(manager.tasks) { manager.tasks.toList() }) {
                    sender.clearLog()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ZJLog.d("SendLogViewModel", " e = " + e.message)

            }
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; listFiles
     * returns null on an I/O error, and then those children are skipped.
     */
    private fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (childFile in files) {
                    deleteRecursively(childFile)
                }
            }
            // 递归删除文件夹及其内容
            file.delete()
        } else if (file.exists()) {
            // 删除文件
            file.delete()
        }
    }

    fun clearDeviceLog(deviceid: String) {
        if (!TextUtils.isEmpty(deviceid)) {
            // A temporary sender is used only for the indexOf lookup, so a match depends on
            // DeviceLogSender's equals.
            var sender = DeviceLogSender(BaseApplication.getInstance(), deviceid)
            synchronized(tasks) {
                var indexOf = tasks.indexOf(sender)
                if (indexOf != -1) {
                    var tempSender = tasks[indexOf]
                    tempSender.cancelTask()
                    tasks.remove(tempSender)
                }
            }
        }
        val aimPath = AppInstallHelper.getAppRootPath(BaseApplication.getInstance()) + "/log/deviceLog/" + deviceid
        var file = File(aimPath);
        if (file.exists()) {
            deleteRecursively(file)
        }

    }


    fun downloadLog(deviceid: String?) {
        // An offline device fails at once, so its row shows the retry label and no sender is
        // recorded.
        if (!DeviceManager.getInstance().isDeviceOnline(deviceid)) {
            callBack?.requestFail(deviceid)
            ToastUtil.showBottomLong(
                BaseApplication.getInstance().getString(R.string.warnning_streamer_offline)
            )
            return
        }
        var sender =
            DeviceLogSender(BaseApplication.getInstance(), deviceid);
        sender.setCallBack(this)
        sender.sendLog(deviceid)
        synchronized(tasks) { tasks.add(sender) }
    }

    fun setCallBack(downLoadCallBack: DownLoadCallBack) {
        this.callBack = downLoadCallBack
    }

    /**
     * Forwarding is serialized on the manager instance.
     */
    @Synchronized
    override fun requestFail(deviceId: String?) {
        callBack?.requestFail(deviceId);
        ZJLog.e("sendLog", "downloadLog Faild")

    }


    @Synchronized
    override fun requestSuccess(deviceId: String?) {
        callBack?.requestSuccess(deviceId);
        ZJLog.e("sendLog", "downloadLog Success")

    }

    fun zipLogsAsync(isAppLog: Boolean) {
        // Passing this lets the companion function reach tasks from the pool thread.
        ThreadPoolManager.peekInstance().executor.execute { zipLogs(isAppLog, this) }
    }

}
