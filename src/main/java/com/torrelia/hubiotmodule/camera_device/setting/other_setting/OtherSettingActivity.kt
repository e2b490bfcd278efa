/*
 * Hosts the device's other settings: rows open network info, the time-zone page, log sending and
 * share or transfer, and a last row reboots the device after a confirmation. The extras read in
 * onCreate are kept in fields, and startPage passes groupId, deviceId and ap_mode on to each page
 * it opens. The sub-device flag only decides which rows are hidden. The reboot goes through a
 * confirm prompt, then a progress dialog and the SDK call, and the progress dialog closes on
 * either outcome.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.networkInfo.NetWorkInfoActivity
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity
import com.torrelia.hubiotmodule.camera_device.setting.shareTransfer.ShareTransferActivity
import com.torrelia.hubiotmodule.databinding.OtherSettingActivityBinding

/**
 * 其他设置：网络信息、时间与时区、发送日志、分享/转移设备、重启设备.
 *
 * Opened from the device settings page with groupId, ap_mode, deviceId and the sub-device extras;
 * each row opens its screen with the same device ids.
 */
class OtherSettingActivity : BasicActivity() {

    private lateinit var binding: OtherSettingActivityBinding

    private var groupId: String? = null
    private var deviceId: String? = null
    private var apMode = false
    private var isSubDevice = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherSettingActivityBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.setting_device_other)
        groupId = intent.getStringExtra("groupId")
        deviceId = intent.getStringExtra("deviceId")
        apMode = intent.getBooleanExtra("ap_mode", false)
        isSubDevice = intent.getBooleanExtra("intent_sub_device", false)
        // A device reached in AP mode has no cloud connection, and a sub-device is shared with
        // its NVR, so the transfer row is not offered for them.
        if (apMode || isSubDevice) {
            binding.transferEquipmentLayout.visibility = View.GONE
        }
        // In AP mode the log row is hidden as well, while a sub-device keeps it.
        if (apMode) {
            binding.sendLogcatLayout.visibility = View.GONE
        }
        binding.networkSettingLayout.setOnClickListener { startPage(NetWorkInfoActivity::class.java) }
        binding.timeAndDateLayout.setOnClickListener { startTimeZonePage() }
        // Both time rows lead to the same page.
        binding.lowPowerTimeZoneLayout.setOnClickListener { startTimeZonePage() }
        binding.sendLogcatLayout.setOnClickListener { startPage(SendLogActivity::class.java) }
        binding.transferEquipmentLayout.setOnClickListener { startPage(ShareTransferActivity::class.java) }
        binding.restartDevice.setOnClickListener { confirmRestart() }
    }

    private fun startPage(clazz: Class<*>) {
        val intent = Intent(this, clazz)
        intent.putExtra("groupId", groupId)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("ap_mode", apMode)
        startActivity(intent)
    }

    private fun startTimeZonePage() {
        // The page is loaded by class name at run time, so Class.forName throws
        // ClassNotFoundException if no class of that name is in the app.
        startPage(Class.forName("com.torrelia.care.viewer.setting.TimeZoneSettingActivity"))
    }

    private fun confirmRestart() {
        // The dialog from getInstance serves here as a yes/no prompt, and its texts are set
        // further down on that same instance, after show has been called.
        val loadingDialog = LoadingDialog.getInstance()
        loadingDialog.show(this, object : DialogUtilCallBack {
            override fun onConfirm() {
                loadingDialog.dismiss()
                // The confirm prompt is closed before the progress dialog opens, so the two never
                // stack.
                progressDialogs()
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).rebootDevice(object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        // Both outcomes close the progress dialog, and only a failure tells the
                        // user, with a toast.
                        dismissDialog()
                        KdToast.showFaildToast(R.string.warnning_request_failed)
                    }

                    override fun onSuccess() {
                        dismissDialog()
                    }
                })
            }

            override fun onCancel() {
                loadingDialog.dismiss()
            }
        })
        // The prompt has no title; its body is the restart question, with cancel and OK buttons.
        loadingDialog.setTitle("")
        loadingDialog.setCancelText(getString(R.string.cancel_btn))
        loadingDialog.setConfirmText(getString(R.string.ok_btn))
        loadingDialog.setContentText(getString(R.string.restart_the_device))
    }
}
