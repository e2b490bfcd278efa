/*
 * Shows the NVR's local storage: the storage node in use, its recording-mode label and a list of
 * all nodes. Either value can be changed through two child screens. onCreate inflates the binding,
 * registers the result launcher and then runs initView, which reads the storage bean once from the
 * SDK into nvrStorage. Taps on the two layouts launch NvrStorageDeviceActivity or
 * NvrStorageSettingActivity through that launcher. The result callback edits nvrStorage and the
 * labels in place, so later launches pass the edited values without re-reading the SDK.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageNodeBean
import com.torrelia.framwork.callback.OnItemClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ActivityNvrLocalStorageBinding
import com.torrelia.hubiotmodule.nvrDevice.adapter.StorageInfoListAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean

class NVRLocalStorageActivity: BaseNvrDeviceActivity() {
    private var dataBinding: ActivityNvrLocalStorageBinding? = null
    /**
     * Storage bean shared by initView, onClick and the result callback; the callback edits its
     * mode and node selection locally, and onClick passes it to the child screens.
     */
    private var nvrStorage: NvrStorageBean? = null
    /**
     * One launcher serves both child screens; the result callback tells them apart by result code.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null


    private fun initView(){
        val nvrDeviceInstance = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
        nvrStorage = nvrDeviceInstance.getNvrStorage()
        // The last selected storage node is the one in use
        var isFinal: NvrStorageNodeBean? = null
        val storageNodes = nvrStorage?.storageNodes
        nvrStorage?.let {
            if (storageNodes != null) {
                for (bean in storageNodes) {
                    if (bean.isSelected) {
                        isFinal = bean
                    }
                }
            }
        }
        // isFinal stays null when the storage bean or its node list is missing or no node is
        // selected, so the empty-storage layout shows.
        if (isFinal == null) {
            dataBinding?.emptyStoreLayout?.visibility = View.VISIBLE
        } else {
            dataBinding?.emptyStoreLayout?.visibility = View.GONE
            dataBinding?.storageDeviceTypeText?.text = isFinal?.path
            dataBinding?.storageTypeText?.text = getString(
                if (nvrStorage?.mode == 1) {
                    R.string.form_item_label_patrol_storage
                } else {
                    R.string.form_item_label_full_magnetic_storage
                }
            )
        }
        val storagelist = dataBinding?.storageInfoList
        storagelist?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = StorageInfoListAdapter(nvrStorage?.storageNodes)
        storagelist?.adapter = adapter
        adapter.setItemClickListener(object : OnItemClickCallback<NvrStorageNodeBean> {
            override fun onItemClick(info: NvrStorageNodeBean, position: Int) {
                val intent = getStartActivityIntent(StorageInfoActivity::class.java)
                intent.putExtra("model",info)
                // Opens node details with a plain startActivity, so no result comes back to this
                // screen.
                startActivity(intent)
            }

        })


    }
    fun registerActivityForResult() {
        // registerForActivityResult must run before the activity is started, which is why onCreate
        // calls this before initView.
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result != null) {
                if (result.data != null) {
                    val resultData = result.data
                    // -1 is the fallback for a missing extra and is rejected below, leaving the
                    // mode as it was.
                    val storageType = resultData?.getIntExtra("intent_nvr_storage_mode", -1)
                    if (result.resultCode == NvrStorageSettingActivity.setResultCode && storageType != null && storageType != -1) {
                        // Only the local copy and the label change here; nothing is written back
                        // to the SDK in this callback.
                        nvrStorage?.mode = storageType
                        dataBinding?.storageTypeText?.text = getString(
                            if (nvrStorage?.mode == 1) {
                                R.string.form_item_label_patrol_storage
                            } else {
                                R.string.form_item_label_full_magnetic_storage
                            }
                        )

                    } else if (result.resultCode == NvrStorageDeviceActivity.setResultCode) {
                        // The typed getParcelableExtra exists from API 33; older releases use the
                        // deprecated untyped call.
                        val info = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                            resultData?.getParcelableExtra("model", StorageDeviceBean::class.java)
                        }  else {
                            resultData?.getParcelableExtra<StorageDeviceBean>("model")
                        }
                        dataBinding?.storageDeviceTypeText?.text = info?.storageDeviceName
                        if (info != null) {
                            dataBinding?.emptyStoreLayout?.visibility = View.GONE
                        }
                        dataBinding?.storageTypeText?.text = getString(if(info?.mode==1)R.string.form_item_label_patrol_storage else R.string.form_item_label_full_magnetic_storage)
                        // Mode falls back to 1 when no bean came back.
                        nvrStorage?.mode = info?.mode?:1
                        val storages = nvrStorage?.storageNodes
                        if (storages != null) {
                            // Marks the node whose path equals the returned device name as
                            // selected and clears the rest, so paths A and B with name B leave A
                            // at 0 and B at 1.
                            for (bean2 in storages) {
                                if (bean2.path == info?.storageDeviceName) {
                                    bean2.selected = 1
                                } else {
                                    bean2.selected = 0
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.storage_device_layout->{
                val intent = getStartActivityIntent(NvrStorageDeviceActivity::class.java)
                // Passes the whole storage bean, including edits made by earlier results, as the
                // model extra.
                intent.putExtra("model", nvrStorage)
                startActivity?.launch(intent)
            }
            R.id.storage_setting_layout->{
            val intent = getStartActivityIntent(NvrStorageSettingActivity::class.java)
            intent.putExtra("intent_nvr_storage_mode",nvrStorage?.mode)
                startActivity?.launch(intent)
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_nvr_local_storage, null, false)
        val root = dataBinding!!.root
        setContentView(false,root)
        setTitleContent(R.string.title_cell_local_storage)
        dataBinding?.activity = this
        registerActivityForResult()
        initView()
    }
}
