/*
 * saveName checks the typed name, then asks the hub device's IoT instance to store it for the
 * sensor given by the intent's type and id. On success, the matching entries of the cached hub
 * list get the same name, so readers of the cache see it without a reload, and the screen closes.
 * On error, a toast is shown and the screen stays open for another try.
 */
package com.torrelia.care.viewer.setting

import android.os.Bundle
import app.devicecache.DeviceConfigCache
import android.text.TextUtils
import android.view.View
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.AddDacLayoutBinding
import com.torrelia.framwork.base.BasicActivity
import toast.ToastUtil

/**
 * Last step of adding a sensor to a camera's hub (after its code was scanned): the user names the
 * sensor ("deviceId", "iot_id", "iot_type"), the name is written to the hub and to the cached hub
 * list, and the screen closes.
 */
class AddDACActivity : BasicActivity() {

    private lateinit var binding: AddDacLayoutBinding
    private var deviceId = ""
    /**
     * Both stay -1 when the intent lacks the extra.
     */
    private var iotId = -1L
    private var iotType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddDacLayoutBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.sensor_name_label)
        deviceId = intent.getStringExtra("deviceId").orEmpty()
        iotId = intent.getLongExtra("iot_id", -1)
        iotType = intent.getIntExtra("iot_type", -1)
        binding.sensorNameText.setText(R.string.periphera_add_sensor_name_tips)
        binding.recyclerView.visibility = View.GONE
        binding.resetNextButton.setOnClickListener { saveName() }
    }

    private fun saveName() {
        val name = binding.dacNameEdit.text.toString().trim()
        // A blank or all-space name sends nothing, and the focus goes back to the field.
        if (TextUtils.isEmpty(name)) {
            binding.dacNameEdit.requestFocus()
            return
        }
        progressDialogs()
        ZJViewerSdk.getInstance().newIoTInstance(deviceId)
            .setAIIoTNameInHub(AIIoTTypeEnum.valueOfInt(iotType), iotId, name, object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    // Only entries with both the same IoT type and the same id are renamed. A hub
                    // list that is null in the cache is left alone.
                    DeviceConfigCache.getInstance().getDeviceConfig(deviceId).hubIoTList
                        ?.filter { it.getIoTType()?.intValue() == iotType && it.getIoTId() == iotId }
                        ?.forEach { it.setIoTName(name) }
                    finish()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    ToastUtil.show(R.string.operate_dac_failed_tips)
                }
            })
    }
}
