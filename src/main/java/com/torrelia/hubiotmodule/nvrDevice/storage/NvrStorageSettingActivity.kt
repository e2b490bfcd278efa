/*
 * Shows the two storage modes as a two-row list of StorageDeviceBean rows, with the row whose mode
 * equals the incoming value marked selected. Saving takes the first selected row and copies its
 * mode into the NVR's current storage config. It then writes that whole config back through the
 * SDK. Only on success does the screen return the mode and close; on error it stays open after a
 * failure toast.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.adapter.NvrStorageSettingdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean

/**
 * NVR 存储方式：循环存储 (mode 1) 或存满停止 (mode 0).
 *
 * Opened with the current mode as "intent_nvr_storage_mode". Saving writes the mode to the NVR
 * and returns it under the same key with [setResultCode].
 */
class NvrStorageSettingActivity : BaseNvrDeviceActivity() {

    /**
     * Row 0 is mode 1 and row 1 is mode 0. rightClick reads isSelect from these same objects,
     * which are also the ones handed to the adapter.
     */
    private val modes = mutableListOf<StorageDeviceBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode list has the same shape as the storage device list, so that layout is reused.
        setContentView(false, R.layout.activity_nvr_storage_device_layout)
        setRightText(R.string.save_btn)
        // A missing extra counts as mode 1. A value other than 0 or 1 marks neither row, and
        // saving then does nothing until a row is selected.
        val mode = intent.getIntExtra("intent_nvr_storage_mode", 1)
        modes.add(StorageDeviceBean(mode == 1, getString(R.string.form_item_label_patrol_storage), "", 1))
        modes.add(StorageDeviceBean(mode == 0, getString(R.string.form_item_label_full_magnetic_storage), "", 0))
        val list: RecyclerView = findViewById(R.id.storage_device_list)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        val adapter = NvrStorageSettingdapter()
        list.adapter = adapter
        adapter.setStorageDevices(modes)
    }

    override fun rightClick(view: View?) {
        // With no selected row, saving returns silently: no dialog, no toast, no result.
        val selected = modes.firstOrNull { it.isSelect } ?: return
        val nvr = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
        // If the SDK has no storage config for this NVR, saving returns before the progress dialog
        // opens.
        val storage = nvr.getNvrStorage() ?: return
        // Only the mode is changed; every other field of the fetched config is sent back as it was
        // read.
        storage.mode = selected.mode
        progressDialogs()
        nvr.setPeerStorage(storage, object : IResultCallback {
            override fun onError(errorCode: Int) {
                dismissDialog()
                showFaildToast(R.string.save_faild)
            }

            override fun onSuccess() {
                dismissDialog()
                showSuccessToast(R.string.warnning_save_successfully)
                val data = Intent()
                data.putExtra("intent_nvr_storage_mode", selected.mode)
                // The code sent is 3041, from the companion object.
                setResult(setResultCode, data)
                finish()
            }
        })
    }

    companion object {
        /**
         * Must differ from NvrStorageDeviceActivity's code: both screens answer the same launcher.
         */
        private const val NVR_STORAGE_SETTING_SET_RESULT = 3041
        /**
         * Exposed as a getter so that other code can compare a returned result code against the
         * value without seeing the private constant.
         */
        val setResultCode: Int
            get() = NVR_STORAGE_SETTING_SET_RESULT
    }
}
