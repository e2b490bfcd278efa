/*
 * Base activity for NVR screens. In onCreate it reads the group and device ids from the launching
 * intent, and getStartActivityIntent passes them on to the screens it opens. Once
 * setMonitorSubDeviceStatus registers it with the SDK, an offline event for its own device shows a
 * dialog the user cannot cancel, and confirming that dialog opens the sub-device list. onDestroy
 * unregisters the listener.
 */
package com.torrelia.hubiotmodule.nvrDevice.base

import android.content.Intent
import android.os.Bundle
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.NVRSubdeviceListActivity

open class BaseNvrDeviceActivity :BasicActivity(), IDeviceStatusListener {

    var deviceId:String?=null
    var groupId:String?=null
    /**
     * This runs from onCreate right after super, so both ids stay null before then. An override
     * that skips super leaves them null.
     */
    open fun initData() {
        deviceId=intent.getStringExtra("deviceId")
        groupId=intent.getStringExtra("groupId")
    }


    /**
     * The extras use the same keys initData reads, so a target screen built on this base gets both
     * ids.
     */
    fun getStartActivityIntent(clazz: Class<*>):Intent{
        val intent = Intent(this, clazz)
        intent.putExtra("groupId",groupId)
        intent.putExtra("deviceId",deviceId)
        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }


    override fun onDestroy() {
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this@BaseNvrDeviceActivity)
        super.onDestroy()
    }

    override fun onDeviceStatusChange(
        productId: String?,
        deviceId: String?,
        deviceStatusEnum: DeviceStatusEnum
    ) {
       // Events for other devices and any status other than OFFLINE are ignored. If both ids are
       // null, they still compare equal.
       if(this.deviceId==deviceId&&DeviceStatusEnum.OFFLINE==deviceStatusEnum){
           val loadingDialog = LoadingDialog.getInstance()
                loadingDialog.show(this@BaseNvrDeviceActivity, object : DialogUtilCallBack {
                    override fun onConfirm() {
                        // This uses the id from the event, which the check above has matched to
                        // this activity's own id.
                        startSubDeviceListActivity(deviceId)
                    }

                    override fun onCancel() {
                    }

                })
                loadingDialog.setTitle(R.string.wrap_title_nvr_offline)
                loadingDialog.setContent(R.string.modal_text_nvr_offline_reconnect)
                // Back and outside taps can't close the dialog, so the only way out is the confirm
                // button.
                loadingDialog.setCancelable(false)
                loadingDialog.setConfirmText(R.string.confirm_know_btn)
                loadingDialog.setConfirmColor(R.color.color_007AFF)

        }

    }

    fun startSubDeviceListActivity(deviceId: String?) {
        val intent =
            Intent(this@BaseNvrDeviceActivity, NVRSubdeviceListActivity::class.java)
        // The group id comes from DeviceManager for this device, not from this activity's groupId
        // field.
        intent.putExtra("groupId", DeviceManager.getInstance().getGroupId(deviceId))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("device_name", DeviceManager.getInstance().getDeviceName2(deviceId))
        startActivity(intent)
    }

    /**
     * Offline dialogs only appear after this call. onDestroy unregisters the listener, whether or
     * not this was called.
     */
    fun setMonitorSubDeviceStatus(){
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this)
    }
}
