/*
 * Lets the user pick NVR sub-devices to add. The list arrives through the intent, is shown as
 * selectable rows, and can be refreshed by an SDK search whose results are merged in without
 * duplicates. Selection changes enable or disable the next button. Pressing it checks the selected
 * count plus the devices already on the NVR against the channel limit before passing the list to
 * DistributionChannelActivity.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.adapter.AddSubDeviceListAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity

/**
 *
 *   添加子设备界面
 */
class AddSubDeviceActivity : BaseNvrDeviceActivity(), OnClickCallback<NvrSubDevInfoBean> {
    private var sub_device_list: RecyclerView? = null
    private var subDeviceList: ArrayList<NvrSubDevInfoBean>? = null
    private var adapter: AddSubDeviceListAdapter? = null
    private var next_btn: Button? = null
    private var iTast: ITask? = null
    /**
     * Counts search retries: onError retries while it is below 3, and a success sets it to 3.
     */
    private var requestCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMonitorSubDeviceStatus()
        setContentView(false, R.layout.activity_add_subdevice_layout)
        setTitleContent(R.string.btn_text_add_subdevice)
        setRightImg(R.mipmap.nav_ic_refresh)
        initView()
    }

    override fun initData() {
        super.initData()
        // initView hands this list to the adapter, so it must be filled before initView runs.
        subDeviceList = intent.getParcelableArrayListExtra("intent_object_list")
    }

    private fun initView() {
        sub_device_list = findViewById(R.id.sub_device_list)
        sub_device_list?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = AddSubDeviceListAdapter()
        sub_device_list?.adapter = adapter
        adapter?.setItems(subDeviceList)
        adapter?.setOnClickCallback(this)
        next_btn = findViewById(R.id.next_btn)
        next_btn?.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.next_btn) {
            startDistributionChannel()
        }
    }

    override fun rightClick(v: View?) {
        searchNvrSubDevice()
    }

    /**
     * Each retry from onError comes back here, so the progress dialog is requested again and iTast
     * is replaced.
     */
    private fun searchNvrSubDevice() {
        progressDialogs()
        iTast = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
            .searchNVRSubDevice(5, mInterface)

    }

    private fun startDistributionChannel() {
        // Example: with maxChannels 16, 14 devices already on the NVR and 3 selected, the total of
        // 17 exceeds the limit and the alert is shown; a total of exactly 16 proceeds.
        var isSelectSize = 0
        subDeviceList?.forEach {
            if (it.isSelect) {
                isSelectSize++
            }
        }
        isSelectSize += ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos().size
        val mNvrChannelConfigBean = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getNvrChannelConfig()
        if (isSelectSize > mNvrChannelConfigBean.maxChannels) {
            val loadingDialog = LoadingDialog.getInstance()
            loadingDialog.show(this, ChannelLimitDialogCallback(loadingDialog))
            loadingDialog.setTitle(getString(R.string.alert_title))
            loadingDialog.setContent(
                String.format(
                    getString(R.string.modal_text_sixteen_devices_added), mNvrChannelConfigBean.maxChannels
                )
            )
            loadingDialog.setCancelable(false)
            loadingDialog.setConfirmTextColor(R.color.color_007AFF)
            loadingDialog.setConfirmText(R.string.confirm_know_btn)
        } else {
            var intent = getStartActivityIntent(DistributionChannelActivity::class.java)
            // The whole list is passed on, selected and unselected entries alike.
            intent.putParcelableArrayListExtra("intent_object_list", subDeviceList)
            startActivity(intent)
        }
    }

    private val mInterface = object : INVRSearchSubDevCallback {
        override fun onSuccess(list: List<NvrSubDevInfoBean>) {
            // After any success, a later error shows the failure toast at once instead of
            // retrying.
            requestCount = 3
            // An empty result leaves the list and adapter unchanged and only closes the dialog.
            if (list.isNotEmpty()) {
                if (subDeviceList == null) {
                    subDeviceList = java.util.ArrayList()
                }
                // A found device is dropped if the NVR already has it or the list already holds
                // it, so repeated refreshes add no duplicates; new devices are appended after the
                // existing entries.
                var mAddedSubDeviceList = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos()
                // Iterates over a copy so the SDK's list is left untouched
                list.toMutableList().iterator().apply {
                    forEach {
                        if (mAddedSubDeviceList.contains(it) || subDeviceList?.contains(it) == true) {
                            remove()
                        } else {
                            subDeviceList?.add(it)
                        }
                    }

                }
                adapter?.setItems(subDeviceList)
            }
            dismissDialog()
        }

        override fun onError(error: Int) {
            // With the count starting at 0, the first search and three retries one second apart
            // are tried; the fourth error in a row shows the toast.
            if (requestCount < 3) {
                requestCount++
                handler.postDelayed(Runnable { searchNvrSubDevice() }, 1000)
            } else {
                KdToast.showFaildToast(R.string.warnning_request_failed)
                dismissDialog()
            }
        }
    }

    /**
     * Rescans the whole list instead of using the clicked item, so next stays enabled only while
     * at least one entry is selected.
     */
    override fun onClick(data: NvrSubDevInfoBean) {
        var isSelect = false
        subDeviceList?.forEach {
            if (it.isSelect) {
                isSelect = true
            }
        }
        next_btn?.isEnabled = isSelect
    }
}
