/*
 * Shows one device's name, ID and firmware version, and leads to renaming or a firmware upgrade.
 * onCreate loads the device's record through ZJViewerSdk using the "deviceId" extra and fills the
 * views. It then asks DeviceManager whether the firmware needs updating, and the upgrade button is
 * enabled only by that answer. Shared or offline devices get neither the rename tap nor the
 * upgrade button. A rename comes back through the registered result launcher, which updates the
 * label and the cached DeviceBean and passes the data back as this screen's result 1.
 */
package com.torrelia.hubiotmodule.camera_device.setting.deviceInfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import api.endpoints.ExtraKeys
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.CheckVersionListener
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity

class DeviceInfoActivity: BasicActivity() {
    /**
     * Read from the "deviceId" extra in initData. It becomes null if the extra is missing, and
     * that value is passed on as is to the SDK and to DeviceManager.
     */
    private var deviceID: String? = ""
    /**
     * Cached record from the SDK. The rename result writes its deviceName in place, so a second
     * rename starts from the new name.
     */
    private var deviceInfo: DeviceBean? = null
    private var editDeviceNameLayout: View? = null
    private var editDeviceName: TextView? = null
    private var deviceIdTv: TextView? = null
    private var firmwareVersionTv: TextView?= null
    private var updateFirmwareBtn: TextView? = null
    private var dialogUtil: LoadingDialog? = null
    /**
     * Launcher for the rename screen, set in initActivityResult. It shares its name with
     * Activity.startActivity, but a call written as startActivity(intent) still goes to the
     * Activity method, which returns no result here.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Shows the loading dialog until the check answers. Only the status argument is used: the
     * button turns on for NEED_UPDATE and stays off for every other status.
     */
    private fun checkDeviceVersion(){
        dialogUtil?.show(this)
        DeviceManager.getInstance().checkFirmwareVersion(deviceID, object : CheckVersionListener() {

            override fun onVersionChecked(isChecked: Boolean, status: Int, needUpdate: Boolean) {
                dialogUtil?.dismiss()
                updateFirmwareBtn?.isEnabled = (status == UpdateModeEnum.NEED_UPDATE.intValue())
            }

        })
    }

    /**
     * Must run before initView, which reads deviceID and deviceInfo.
     */
    private fun initData(){
        dialogUtil = LoadingDialog.getInstance()
        deviceID = intent.getStringExtra("deviceId")
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
    }

    private fun initView(){
        editDeviceNameLayout = findViewById(R.id.device_name_layout)
        editDeviceName = findViewById(R.id.device_name)
        // The name is shown after a "·" prefix. A device with no name shows "·" followed by
        // R.string.default_new_device_name instead.
        val deviceNameStr ="·"+ if (deviceInfo?.deviceName == null) {
            getString(R.string.default_new_device_name)
        } else {
            deviceInfo?.deviceName
        }
        editDeviceName?.text = deviceNameStr
        deviceIdTv = findViewById(R.id.device_id_tv)
        deviceIdTv?.text = deviceID
        firmwareVersionTv = findViewById(R.id.firmware_version_tv)
        firmwareVersionTv?.text = getFirmwareVersion()
        updateFirmwareBtn = findViewById(R.id.update_firmware_btn)
        // Starts disabled so it can't be tapped before checkDeviceVersion's callback decides.
        updateFirmwareBtn?.isEnabled = false
        checkDeviceVersion()
        val isShareDevice: Boolean = DeviceManager.getInstance().isSharedDevice(deviceID)
        val status: Int = DeviceManager.getInstance().getDeviceStatus(deviceID)
        // Shared or offline devices can't be renamed or upgraded from here. The edit icon is
        // hidden but keeps its space, and the upgrade button is removed. Only the other case gets
        // the name row's click listener.
        if (isShareDevice || status == DeviceStatusEnum.OFFLINE.intValue()) {
            findViewById<ImageView>(R.id.edit_name_icon).visibility = View.INVISIBLE
            updateFirmwareBtn?.visibility = View.GONE
        } else {
            editDeviceNameLayout?.setOnClickListener(this)
        }
    }

    /**
     * Handles taps on the name row and on the upgrade button; both listeners point here.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.device_name_layout -> {
                val intent = Intent(this, DeviceNamingActivity::class.java)
                intent.putExtra("device_name", deviceInfo?.deviceName)
                intent.putExtra("deviceId", deviceInfo?.deviceId)
                // Goes through the launcher so that the callback in initActivityResult receives
                // the new name.
                startActivity?.launch(intent)
                return
            }
            R.id.update_firmware_btn -> {
                val it2 = Intent()
                // The upgrade screen is loaded by class name; Class.forName throws if that class
                // can't be found.
                it2.setClass(this,Class.forName("com.torrelia.care.viewer.upgrade.CheckVersionActivity"))
                // Tells the upgrade screen whether the SDK lists this ID as an old device: it
                // sends false for an old device and true otherwise.
                if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceID)) {
                    it2.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false)
                } else {
                    it2.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, true)
                }
                it2.putExtra("deviceId", deviceID)
                startActivity(it2)
                return
            }
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false,R.layout.device_info_activity)
        setTitleContent(R.string.device_info)
        // Order matters here. initData fills the fields that initView reads, and initEvent needs
        // the button that initView found. The launcher is registered during creation, as the
        // Activity Result API requires it to be registered before the screen starts.
        initData()
        initView()
        initEvent()
        initActivityResult()
    }


    private fun getDeviceModel(): CharSequence? {
        return deviceInfo?.deviceModel
    }

    private fun getFirmwareVersion(): CharSequence? {
        return deviceInfo?.deviceVersion
    }

    private fun getPeriphera(): CharSequence {
        return deviceInfo?.powerLevel.toString()
    }

    private fun initEvent() {
        updateFirmwareBtn?.setOnClickListener(this)
    }

    fun initActivityResult() {
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == DeviceNamingActivity.getDeviceName()) {
                    val nameStr = result.data?.getStringExtra("device_name")
                    editDeviceName?.text= "·"+nameStr
                    deviceInfo?.deviceName = nameStr
                    // Passes the rename's data on, with result code 1, to whoever opened this
                    // screen.
                    setResult(1, result.data)
                }
            })
    }
}
