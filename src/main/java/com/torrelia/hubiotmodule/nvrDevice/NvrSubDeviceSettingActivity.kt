/*
 * Settings screen for one sub device of an NVR, built on the shared device settings screen and
 * trimmed for sub devices. The sub device is addressed as deviceId, an underscore and
 * subDeviceChannelId; for example, NVR "abc" with channel 3 becomes "abc_3". That composite ID is
 * used for SDK lookups, for the displayed device ID and for the ID handed to the other-settings
 * page. onCreate runs the base setup, then setSubDeviceViewStatus hides rows by support, sharing
 * and online state. The overrides restrict removal and pick the type icon.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.Group
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.base.BaseDeviceSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.OtherSettingActivity

class NvrSubDeviceSettingActivity : BaseDeviceSettingActivity() {
    private var subDeviceInfo: DeviceBean? = null

    /**
     * Hides rows in layers: first fixed ones for every sub device, then by log-collect support and
     * sharing, then by the sub device's offline state. A later step can hide what an earlier one
     * showed, so the order matters.
     */
    private fun setSubDeviceViewStatus() {
        setting_device_share_layout?.visibility = View.GONE
        channel_configuration?.visibility = View.GONE

        setting_alarm_setting_layout?.visibility = View.GONE
        setting_notice_setting_layout?.visibility = View.GONE
        local_storage_layout?.visibility = View.GONE
        setting_timing_recording_layout?.visibility = View.GONE
        line4?.visibility = View.GONE

        line2?.visibility = View.GONE
        line3?.visibility = View.GONE

        var groupView = findViewById<Group>(R.id.restart_device_group)
        val deviceInfo =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId + "_" + subDeviceChannelId)
                .deviceInfo
        val sharedDevice = DeviceManager.getInstance().isSharedDevice(deviceId)
        // Without log collection the other-settings row is hidden. The restart group and line1 are
        // then shown only for a device that is not shared.
        if (!deviceInfo.isSupportLogCollect) {
            setting_other_layout?.visibility = View.GONE
            if (sharedDevice) {
                line1?.visibility = View.GONE
                groupView?.visibility = View.GONE
            } else {
                line1?.visibility = View.VISIBLE
                groupView?.visibility = View.VISIBLE

            }

        }
        if (sharedDevice) {
            device_edit_info?.visibility = View.GONE
        }
        // The loop variable shadows the subDeviceInfo field, which stays unchanged. The first
        // entry matching subDeviceId and reporting OFFLINE hides the restart, edit and
        // device-setting rows and stops the search.
        for (subDeviceInfo in ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos()) {
            if ((subDeviceInfo.subDevID == subDeviceId) && (subDeviceInfo.subDevState == SubDeviceStatusEnum.OFFLINE.intValue())) {
                groupView?.visibility = View.GONE
                device_edit_info?.visibility = View.GONE
                setting_device_setting?.visibility = View.GONE
                device_setting_line?.visibility = View.GONE
                break
            }
        }
    }

    override fun initView() {
        val subDeviceDevId: String = deviceId + "_" + subDeviceChannelId
        subDeviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(subDeviceDevId).deviceInfo
        // A nonzero sdkVersion is shown in hex, so 26 becomes "1a". Zero yields an empty string,
        // and a null deviceInfo yields "0"; both hide the SDK version row.
        val hardwareVersion =
            if (subDeviceInfo?.sdkVersion != 0) (Integer.toHexString(subDeviceInfo?.sdkVersion
                ?: 0)) else ""
        if (TextUtils.isEmpty(hardwareVersion) || hardwareVersion == "0") {
            sdk_version_tv?.visibility = View.GONE
        } else {
            sdk_version_tv?.let {
                it.text =
                    String.format(getString(R.string.setting_device_sdk_version), hardwareVersion)
            }
        }
        // The firmware version comes only from the launching intent's check_device_version extra;
        // without it the row is hidden.
        val checkVersion = intent.getStringExtra("check_device_version")
        if (!TextUtils.isEmpty(checkVersion)) {
            firmware_version_tv!!.text =
                String.format(
                    getString(R.string.setting_device_version_label),
                    if (!TextUtils.isEmpty(checkVersion)) checkVersion else ""
                )
        } else {
            firmware_version_tv?.visibility = View.GONE

        }
        device_id_tv?.let {
            it.text =
                String.format(getString(R.string.setting_device_id_label), subDeviceDevId)
        }
        // With no stored name, a default is built from the generic label followed by the channel
        // ID, such as the label plus "3" for channel 3.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName =
                getString(R.string.title_device_name_smart) + subDeviceChannelId
        }
        setting_device_name?.text = deviceName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubDeviceViewStatus()
    }

    /**
     * Removal goes ahead only when the parent NVR, looked up by deviceId, is not reported offline.
     * Otherwise a toast asks the user to check the network.
     */
    override fun removeDevice() {
        if (DeviceManager.getInstance()
                .getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue()
        ) {
            KdToast.showToastCenter(this, getString(R.string.nvr_offline_check_network))
        } else {
            super.removeDevice()
        }
    }

    /**
     * Only the camera type sets an icon here; for other types this method changes nothing.
     */
    override fun setDeviceTypeIcon() {
        if (subDeviceInfo?.deviceType == DeviceTypeEnum.CAMERA) {
            setting_camera_type_iv?.setImageResource(R.mipmap.setting_camera_type_icon)
        }
    }

    override fun startOtherSettingPage() {
        val intent = Intent(this, OtherSettingActivity::class.java)
        intent.putExtra("groupId", groupId)
        intent.putExtra("ap_mode", apMode)
        // Passes the composite sub-device ID as deviceId, with the raw sub device ID, the channel
        // and the isSubDevice flag as separate extras.
        intent.putExtra("deviceId", "$deviceId${'_'}$subDeviceChannelId")

        intent.putExtra("intent_sub_device_id", subDeviceId)
        intent.putExtra("intent_sub_device_channel_id", subDeviceChannelId)
        intent.putExtra("intent_sub_device", isSubDevice)
        startActivity(intent)
    }
}
