package com.torrelia.hubiotmodule.camera_device.setting.name

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DateTimePicker
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.StringUtils

import api.endpoints.ExtraKeys

import java.util.TimeZone

/**
 * Base of the naming step after a device is added. It reads the device id and type from the
 * "deviceId" and "device_type" extras, opens the time-zone list and hands the pick to
 * resultTimeZone, and saves the typed name and then the time zone to the device, in the way
 * DeviceNamingActivity does.
 */
abstract class BaseNamingActivity : BasicActivity() {
    var mDeviceId: String? = null
    var deviceType: String? = null

    /**
     * Offset in seconds of the picked zone; before a pick it is the phone's own offset.
     */
    private var timezoneRawOffset = TimeZone.getDefault().rawOffset / 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDeviceId = intent.getStringExtra("deviceId")
        deviceType = intent.getStringExtra("device_type")
    }

    /**
     * Called with the picked zone's area id and display name when the time-zone list returns.
     */
    abstract fun resultTimeZone(timezoneID: String, timeZoneName: String)

    fun startSelectTimeZoneActivity() {
        val intent = Intent(this, Class.forName("com.torrelia.care.viewer.setting.TimeZoneListActivity"))
        intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, StringUtils.isDayLightDevice(mDeviceId))
        startActivityForResult(intent, REQUEST_TIME_ZONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TIME_ZONE && data != null) {
            val rawOffset = data.getStringExtra("timezone_rawOffset")
            if (rawOffset != null) {
                timezoneRawOffset = rawOffset.toInt() / 1000
            }
            resultTimeZone(data.getStringExtra("timezone_area") ?: "", data.getStringExtra("timezone_name") ?: "")
        }
    }

    /**
     * Wakes the device, sets its name, keeps the name locally under "device_name" plus the id, then
     * sets the time zone; an empty timezoneID stands for the phone's current zone. The callback
     * gets the first error, or success once both are saved, on the main thread.
     */
    fun saveDeviceNameAndTimezone(deviceName: String, timezoneID: String, resultCallback: IResultCallback) {
        val callback = object : IResultCallback {
            override fun onSuccess() {
                runOnUiThread { resultCallback.onSuccess() }
            }

            override fun onError(errorCode: Int) {
                runOnUiThread { resultCallback.onError(errorCode) }
            }
        }
        DeviceManager.getInstance().wakeThenRun(mDeviceId, object : StartRequestCallback() {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onRequestSuccess() {
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setDeviceName(deviceName, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }

                    override fun onSuccess() {
                        EasySP.getInstance(this@BaseNamingActivity).putString("device_name" + mDeviceId, deviceName)
                        val timezoneArea = if (TextUtils.isEmpty(timezoneID)) TimeZone.getDefault().id else timezoneID
                        val picker = DateTimePicker(this@BaseNamingActivity)
                        val dateTime = picker.getDateText() + " " + picker.getTimeText()
                        DeviceManager.getInstance().setZoneAndTimeWhenReady(mDeviceId, true,
                            dateTime, timezoneRawOffset, timezoneArea, callback)
                    }
                })
            }
        })
    }

    companion object {
        private const val REQUEST_TIME_ZONE = 6000
    }
}
