/*
 * Lets the user choose which NVR storage node to record to and saves the choice to the device.
 * getStorageDeviceList turns the NvrStorageBean passed in the model extra into one
 * StorageDeviceBean row per node for the adapter. On Save, rightClick copies each flagged row back
 * onto the bean's node selection and sends the whole bean through setPeerStorage. On success it
 * returns the row with setResultCode, which NVRLocalStorageActivity checks to update its own copy.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.adapter.NvrStorageDeviceAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean

class NvrStorageDeviceActivity: BaseNvrDeviceActivity() {
    private var storage_device_list:RecyclerView?=null
    private var adapter: NvrStorageDeviceAdapter? = null
    /**
     * Rows are built once in initView; rightClick reads their isSelect flags as they stand when
     * Save is tapped.
     */
    private var storageList: List<StorageDeviceBean>? = null
    /**
     * Bean read from the intent, edited in rightClick and sent whole to the SDK.
     */
    private var nvrStorage: NvrStorageBean? = null
    private fun getStorageDeviceList(): List<StorageDeviceBean> {
        nvrStorage = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("model", NvrStorageBean::class.java)
        }  else {
            intent?.getParcelableExtra<NvrStorageBean>("model")
        }
        val devices = ArrayList<StorageDeviceBean>()
        val storages = nvrStorage?.storageNodes
        if (storages != null) {
            for (bean in storages) {
                val temp = StorageDeviceBean()
                // isSelect is set true only for nodes the bean marks selected; for other nodes it
                // is left untouched.
                if (bean.isSelected) {
                    temp.isSelect = true
                }
                // Every row carries the bean's mode, falling back to 1, so the returned row tells
                // the caller which mode label to show.
                temp.mode = nvrStorage?.mode ?: 1
                temp.storageDeviceName = bean.path
                devices.add(temp)
            }
        }
        return devices
    }

    private fun initView(){
        storage_device_list = findViewById(R.id.storage_device_list)
        storage_device_list?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        storage_device_list?.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))
        adapter = NvrStorageDeviceAdapter()
        storage_device_list?.adapter = adapter
        storageList = getStorageDeviceList()
        storageList?.let { adapter?.setStorageDevices(it) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false,R.layout.activity_nvr_storage_device_layout)
        setTitleContent(R.string.form_item_label_storage_device)
        setRightText(R.string.save_btn)
        initView()
    }

    override fun rightClick(v: View?) {
        // The progress dialog appears only when a save call will follow; with no flagged row, Save
        // does nothing.
        if (storageList?.any { it.isSelect } == true) {
            progressDialogs()
        }
        storageList?.let {
            for (temp in it){
                if(temp.isSelect){
                    nvrStorage?.let {
                        val storages = it.storageNodes
                        if (storages != null) {
                            // Node selection is rewritten by path: the matching node gets 1 and
                            // every other node gets 0, so paths A and B with row B give A=0 and
                            // B=1.
                            for (bean in storages) {
                                if (bean.path == temp.storageDeviceName) {
                                    bean.selected = 1
                                } else {
                                    bean.selected = 0
                                }
                            }
                        }
                    }
                    ZJViewerSdk.getInstance()
                        .newNVRDeviceInstance(deviceId)
                        .setPeerStorage(nvrStorage, object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                // On failure the screen stays open, and the edited selection stays
                                // on the bean.
                                showFaildToast(R.string.save_faild)
                                dismissDialog()
                            }

                            override fun onSuccess() {
                                dismissDialog()
                                showSuccessToast(R.string.warnning_save_successfully)
                                val intent = Intent()
                                // The returned row carries the name and mode, which the caller
                                // uses for its labels and to mark its own nodes.
                                intent.putExtra("model", temp)
                                setResult(setResultCode, intent)
                                finish()
                            }
                        })
                }
            }
        }

    }

    companion object {
        private const val NVR_STORAGE_DEVICE_SET_RESULT = 3040
        /**
         * Result code the caller compares against to recognise this screen's result.
         */
        val setResultCode: Int
            get() = NVR_STORAGE_DEVICE_SET_RESULT
    }
}
