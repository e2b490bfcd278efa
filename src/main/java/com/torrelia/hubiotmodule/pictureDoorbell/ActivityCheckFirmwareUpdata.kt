/*
 * Drives a doorbell's firmware upgrade screen. It reads the device id from the launching intent.
 * On each start it checks the battery: at 50 or below it shows a warning that closes the screen,
 * and above 50 it tries to start an OTA upgrade after three seconds. Device state events from the
 * bus can also start the upgrade once the device is usable and the battery is above 50. The update
 * log button fetches version notes and offers the same start. A successful start hands off to a
 * separate upgrade activity and closes this one, while failures retry using a shared counter.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DeviceStateEvent
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.callback.UpdateDeviceVersionCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.manage.FirmwareUpdateManager
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.LoadingDialog.VersionDialogParams
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ActivityCheckFirmwareUpdataBinding

class ActivityCheckFirmwareUpdata : BasicActivity() {

    private var dataBinding: ActivityCheckFirmwareUpdataBinding? = null
    private var mDeviceId: String? = null
    /**
     * Set once an automatic trigger has started an upgrade, so later triggers for the same device
     * don't start it again. Never reset here.
     */
    private var isRequest:Boolean = false
    /**
     * Retries left after a failed OTA start; each scheduled retry decrements it, and it is
     * restored to 3 on success or when an error arrives at zero.
     */
    private var requestCount:Int = 3

    /**
     * Handle of the most recent OTA start call, kept so onDestroy can cancel it; each call to
     * startUpgradeActivity overwrites it.
     */
    private var startUpgradeRequest:ITask?=null



    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_check_firmware_updata,
                null,
                false
            )
        dataBinding?.activity = this
        setContentView(false, dataBinding!!.root)
        // initData must run before the bus subscription and before onStart, since both read
        // mDeviceId.
        initData()
        Bus.observe<DeviceStateEvent>().subscribe {
            if (it != null && it.deviceId == mDeviceId) {
                val powerLevel =
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo.powerLevel
                // All three must hold: no automatic trigger yet, battery above 50 (51 passes, 50
                // does not), and the event reporting CANUSE. The battery is read fresh from the
                // SDK, not from the event.
                if (!isRequest&&powerLevel>50&&it.deviceState == DeviceStatusEnum.CANUSE.intValue()){
                    isRequest = true
                    startUpgradeActivity()
                }
            }
        }.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (startUpgradeRequest!=null) {
            startUpgradeRequest?.cancelRequest()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen re-checks the battery; the isRequest
        // flag stops repeat automatic upgrades.
        lowPowerWarning()
    }

    private fun lowPowerWarning(){
        val powerLevel = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo.powerLevel
        // At 50 or below only the warning shows, and confirming it finishes the screen; no upgrade
        // is attempted from this path.
        if (powerLevel<=50) {
            val loadingDialog = LoadingDialog.getInstance()
            loadingDialog.showDialog(this,object :DialogUtilCallBack{
                override fun onConfirm() {
                   finish()
                }
                override fun onCancel() {
                }

            })
            loadingDialog.setMessage(getString(R.string.low_battery_updating))
            loadingDialog.setTitle(getString(R.string.alert_title))
            loadingDialog.setShowCancel(false)
            loadingDialog.setConfirmText(getString(R.string.ok_btn))
            loadingDialog.setConfirmTextColor(R.color.color_007AFF)
        }else{
            // Waits 3 seconds, then starts only if no automatic trigger has fired and
            // DeviceManager reports CANUSE; otherwise a later DeviceStateEvent has to start it.
            handler.postDelayed({
                if (!isRequest && DeviceStatusEnum.CANUSE.intValue() == DeviceManager.getInstance().getDeviceStatus(mDeviceId)){
                    isRequest = true
                    startUpgradeActivity()
                }
            },3000)
        }
    }

    /**
     * Also called from the update dialog, which goes around isRequest and the battery check.
     */
    fun startUpgradeActivity(){
        startUpgradeRequest = ZJViewerSdk.getInstance().newOtaInstance(mDeviceId)
            .startUpgrade(object : IResultCallback {
                override fun onSuccess() {
                    requestCount = 3
                    val deviceStatus = DeviceManager.getInstance().getDeviceStatus(mDeviceId)
                    // A sleeping or offline device stops here: the screen stays open and nothing
                    // is retried.
                    if (deviceStatus == DeviceStatusEnum.SLEEP.intValue() || deviceStatus == DeviceStatusEnum.OFFLINE.intValue()) {
                        return
                    }
                    // The target class is looked up by name at runtime; Class.forName throws if it
                    // is not on the classpath.
                    val intent = Intent(
                        this@ActivityCheckFirmwareUpdata,
                        Class.forName("com.torrelia.care.viewer.upgrade.UpgradeFirmwareActivity")
                    )
                    intent.putExtra("deviceId", mDeviceId)
                    intent.putExtra("upgrade_old_device", false)
                    startActivity(intent)
                    finish()
                }
                override fun onError(errorCode: Int) {
                    // Trace from 3: each error schedules a retry one second later that decrements
                    // first, so retries run with counts 2, 1 and 0, and an error at 0 resets to 3
                    // and stops, giving at most four attempts. If the device is not CANUSE when a
                    // retry fires, the count is still spent, no call is made, and the chain ends.
                    if (requestCount > 0) {

                        handler.postDelayed({
                            requestCount--
                            if (DeviceStatusEnum.CANUSE.intValue() == DeviceManager.getInstance().getDeviceStatus(mDeviceId)){
                                startUpgradeActivity()
                            }
                        },1000L)
                    } else {
                        requestCount = 3
                    }
                }
            })
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.update_log->{
               requestUpdateInfo()
            }

        }
    }

     fun requestUpdateInfo() {
        progressDialogs()
        if (TextUtils.isEmpty(mDeviceId)) {
            return
        }
        // The StringBuffer belongs to this callback object, so notes from one check do not carry
        // into the next.
        FirmwareUpdateManager.getInstance().requestUpdateFirmwareInfo(
            mDeviceId!!,
            object : RequestCallBack<UpdateFirmwareInfoResp> {
                var sb = StringBuffer()
                override fun onSuccess(resp: UpdateFirmwareInfoResp?) {
                    dismissDialog()
                    // A null response only dismisses the progress dialog and shows nothing.
                    if (resp != null) {
                        val loadingDialog = LoadingDialog.getInstance()
                        val params = VersionDialogParams()
                        params.deviceId = mDeviceId!!
                        params.newVersion = resp.data.version
                        val list = resp.data.updateinfo
                        if (list != null && list.isNotEmpty()) {
                            for (updateInfo in list) {
                                val value = updateInfo.component1()
                                // trimIndent drops the blank first and last lines and the common
                                // indent, so each single-line entry becomes its text plus one
                                // newline: entries A and B give "A\nB\n".
                                sb.append(
                                    "\n                        ${value}\n                        \n                        ".trimIndent()
                                )
                            }
                        }
                        params.updateInfo = sb.toString()
                        // Choosing update in the dialog goes straight to startUpgradeActivity with
                        // whatever retry count is left.
                        loadingDialog.showUpdateVersionDialog(this@ActivityCheckFirmwareUpdata, params, object : UpdateDeviceVersionCallback{
                            override fun onUpdate() {
                                startUpgradeActivity()
                            }
                        })
                    }
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                }
            })
    }


    private fun initData() {
        // mDeviceId stays null when the extra is absent; requestUpdateInfo then returns before the
        // network call.
        mDeviceId = intent.getStringExtra("deviceId")
    }
}
