/*
 * Shows the sub-devices attached to one NVR and sends each tap to the screen that handles it. The
 * list is rebuilt in initView on every onStart and on pull-to-refresh. Each rebuild takes the
 * sub-devices from the view model, sorts them and pushes them into an adapter that is created only
 * once. Offline state arrives in two ways: the whole NVR's status through onDeviceStatusChange and
 * setOfflineStatus, and each channel's status through the SDK listener, which is registered in
 * onCreate and removed in onDestroy. Row taps come back as a flag string plus a sub-device, and
 * each flag builds an intent for playback, messages, settings, live video or offline help.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.torrelia.care.viewer.deviceList.DeviceOfflineHelp
import com.torrelia.care.viewer.message.MessageActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.ClickFilter
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ActivityNvrSubdeviceListBinding
import com.torrelia.hubiotmodule.nvrDevice.adapter.NvrSubdeviceListAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.video.MultiplePlayBackActivity
import com.torrelia.hubiotmodule.nvrDevice.video.MultiscreenPreviewActivity
import com.torrelia.hubiotmodule.nvrDevice.viewModel.NvrSubDeviceListViewModel
import model.SubDeviceInfo

class NVRSubdeviceListActivity : BaseNvrDeviceActivity(), NvrSubdeviceListAdapter.OnClickLisener,
    INVRSubDevStatusChangedListener {

    private var dataBinding: ActivityNvrSubdeviceListBinding? = null
    private var viewModel: NvrSubDeviceListViewModel? = null
    private var adapter: NvrSubdeviceListAdapter? = null
    /**
     * Holds the same list object that initView sorts and hands to the adapter, so its indices are
     * used as adapter positions when a channel's status changes. It is null until the first
     * initView.
     */
    private var subDeviceList: List<SubDeviceInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMonitorSubDeviceStatus()
        dataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_nvr_subdevice_list,
                null,
                false
            )
        viewModel = ViewModelProvider(this)[NvrSubDeviceListViewModel::class.java]
        setContentView(true, dataBinding!!.root)
        initData()
        initEvent()
        // The listener is registered after the views exist. A callback that arrives before the
        // first onStart finds subDeviceList null and changes nothing.
        ZJViewerSdk.getInstance().registerNVRSubDevStatusChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ZJViewerSdk.getInstance().unregisterNVRSubDevStatusChangedListener(this)
        // Empties the shared manager's image views so that none of this screen's views are still
        // held by it after the activity is destroyed.
        LiveImageManager.getInstance().imageViews.clear()
    }

    private fun initEvent() {
        dataBinding?.addSubdeviceIcon?.setOnClickListener(this)
        dataBinding?.addSubdeviceButton?.setOnClickListener(this)
        dataBinding?.nvrSettingIcon?.setOnClickListener(this)
        dataBinding?.backIcon?.setOnClickListener { finish() }
        dataBinding?.nvrIcMorePreviewLayout?.setOnClickListener(this)
        dataBinding?.nvrMoreLookBack?.setOnClickListener(this)
        // initView reads the list synchronously from the view model, so the refresh spinner can be
        // finished right after it returns.
        dataBinding?.smartRefreshLayout?.setOnRefreshListener {
            initView()
            dataBinding?.smartRefreshLayout?.finishRefresh()
        }
    }

    private fun initView() {
        val list = viewModel?.getSubDeviceList(deviceId)
        subDeviceList = list
        // Sorted by channel first, then by name; the second sort keeps channel order among equal names
        list?.let { if (it.size > 1) it.sortWith { o1, o2 -> compareValues(o1.channelId, o2.channelId) } }
        list?.let { if (it.size > 1) it.sortWith { o1, o2 -> compareValues(o1.deviceName, o2.deviceName) } }
        // The flag is true when the list has at least one entry. In that case the placeholder is
        // hidden and the list group is shown; a null or empty list does the opposite.
        val isEmpty = list.let { !it.isNullOrEmpty() }
        dataBinding?.notSubdeviceLayout?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        dataBinding?.nvrSubdeviceLayotuGroup?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        // Offline is decided by comparing the stored status int with the integer value of OFFLINE;
        // any other status counts as online.
        val isOffline =
            DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue()
        setOfflineStatus(isOffline)
        dataBinding?.nvrNameTv?.text = intent.getStringExtra("device_name")
        // The layout manager and adapter are set up on the first call only; later calls just
        // replace the data.
        if (adapter == null) {
            val recyclerView = dataBinding?.nvrSubdeviceList
            recyclerView?.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            adapter = NvrSubdeviceListAdapter(deviceId).apply {
                setClickListener(this@NVRSubdeviceListActivity)
            }
            recyclerView?.adapter = adapter
        }
        // An empty result does not clear the adapter, so rows from an earlier load stay in place
        // and only the placeholder's visibility changes.
        if (!list.isNullOrEmpty()) {
            list?.let { adapter?.setSubDevices(it) }
        }
    }

    private fun setOfflineStatus(isOffline: Boolean) {
        // The add buttons are shown only when the NVR is online and is not a shared device. For
        // example, an NVR that is online but shared hides both add buttons and also hides the
        // offline banner.
        val isShareDevice = DeviceManager.getInstance().isSharedDevice(deviceId)
        dataBinding?.addSubdeviceIcon?.visibility =
            if (!isOffline && !isShareDevice) View.VISIBLE else View.GONE
        dataBinding?.addSubdeviceButton?.visibility =
            if (!isOffline && !isShareDevice) View.VISIBLE else View.GONE
        dataBinding?.nvrOfflinePromptLayout?.visibility =
            if (isOffline) View.VISIBLE else View.GONE
        // Only the offline case touches the rows: every row is flagged offline and the list is set
        // again. Coming back online changes the header views only and leaves the row flags as they
        // are until the list is loaded again.
        if (isOffline) {
            adapter?.getSubDevices()?.let { list ->
                list.forEach {
                    it.isOffline = isOffline
                }
                adapter?.setSubDevices(list)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_subdevice_icon, R.id.add_subdevice_button -> {
                // The fast-click filter stops a double tap from opening the search screen twice.
                // The settings entry below has no such filter.
                if (ClickFilter.isFastClick()) {
                    return
                }
                val intent = Intent(this, SearchSubDeviceActivity::class.java)
                intent.putExtra("groupId", groupId)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }

            R.id.nvr_setting_icon -> {
                val intent = Intent(this, NvrDeviceSettingActivity::class.java)
                intent.putExtra("groupId", groupId)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }

            R.id.nvr_ic_more_preview_layout -> startActivity(getStartActivityIntent(MultiscreenPreviewActivity::class.java))
            R.id.nvr_more_look_back -> startActivity(getStartActivityIntent(MultiplePlayBackActivity::class.java))
        }
    }

    override fun onDeviceStatusChange(
        deviceType: String?,
        deviceId: String?,
        deviceStatusEnum: DeviceStatusEnum
    ) {
        // Events for any other device id fail both branches and are ignored.
        if (this.deviceId == deviceId && deviceStatusEnum == DeviceStatusEnum.OFFLINE) {
            setOfflineStatus(true)
        } else if (this.deviceId == deviceId
            && deviceStatusEnum != DeviceStatusEnum.OFFLINE
        ) {
            setOfflineStatus(false)
        }
    }

    override fun onNVRSubDevStatusChanged(
        deviceID: String,
        channelId: Int,
        status: SubDeviceStatusEnum
    ) {
        // Only the matching channel's row is updated and redrawn. This relies on the adapter
        // showing the rows in the same sorted order it was given.
        if (this.deviceId == deviceID) {
            subDeviceList?.forEachIndexed { index, subDeviceInfo ->
                if (channelId == subDeviceInfo.channelId) {
                    // Any status other than OFFLINE marks the channel as online.
                    subDeviceInfo.isOffline = status === SubDeviceStatusEnum.OFFLINE
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The list is rebuilt every time the screen becomes visible, so changes made on the add or
        // settings screens show up when the user returns.
        initView()
        val deviceName = DeviceManager.getInstance().getDeviceName2(deviceId)
        // This replaces the name that initView took from the intent extra with the name
        // DeviceManager currently holds for the device.
        dataBinding?.nvrNameTv?.text = deviceName
    }

    override fun onClick(clickFlag: String, model: SubDeviceInfo) {
        if (NvrSubdeviceListAdapter.backSeeClickKey == clickFlag) {
            // A new NVR instance is asked for its storage. If it returns null or zero storage
            // nodes there is nothing to play back, so a prompt with a confirm button is shown
            // instead of the timeline.
            val device = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
            val nodes = device.getNvrStorage()
            if (null == nodes || nodes.storageNodes.size <= 0) {
                LoadingDialog.getInstance().apply {
                    show(this@NVRSubdeviceListActivity, object : DialogUtilCallBack {
                        override fun onConfirm() {
                        }

                        // The dialog has closed before this runs: the left button only leaves the prompt.
                        override fun onCancel() {
                        }
                    })
                    setTitle(R.string.prompt)
                    setMessage(R.string.wrap_text_no_storage_playback)
                    setCancelable(false)
                    setConfirmText(R.string.confirm_know_btn)
                    setConfirmColor(R.color.color_007AFF)
                }
            } else {
                val intent = Intent()
                intent.setClass(this@NVRSubdeviceListActivity, TimerLineActivity::class.java)
                intent.putExtra(
                    "groupId",
                    DeviceManager.getInstance().getGroupId(deviceId)
                )
                // The timeline identifies a channel by combining the ids; for example, NVR "nvr1"
                // with channel 2 becomes "nvr1_2".
                intent.putExtra("deviceId", "${deviceId}_${model.channelId}")
                intent.putExtra(
                    "device_name",
                    DeviceManager.getInstance().getDeviceName2(deviceId)
                )
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
                intent.putExtra(
                    "isfisheyecamera",
                    DeviceManager.getInstance().isPanoramicLens(deviceId)
                )
                // Offline is passed as a boolean, worked out the same way as in initView.
                intent.putExtra(
                    "intent_device_status",
                    DeviceManager.getInstance()
                        .getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue()
                )
                startActivity(intent)
            }
        } else if (NvrSubdeviceListAdapter.messageClickKey == clickFlag) {
            if (ClickFilter.isFastClick()) {
                return
            }
            val intent = Intent(this@NVRSubdeviceListActivity, MessageActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            // The message screen receives the bare NVR id as deviceId and the combined id (for
            // example "nvr1_2") as the selected entry.
            intent.putExtra("intent_selected", deviceId + "_" + model.channelId)
            intent.putExtra("device_type", DeviceTypeEnum.NVR.intValue())
            startActivity(intent)
        } else if (NvrSubdeviceListAdapter.settingClickKey == clickFlag) {
            val intent = Intent(this@NVRSubdeviceListActivity, NvrSubDeviceSettingActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("intent_sub_device_id", model.subDeviceId)
            intent.putExtra("device_name", model.deviceName)
            intent.putExtra("intent_sub_device_channel_id", model.channelId)
            intent.putExtra("intent_sub_device", true)
            intent.putExtra("check_device_version", model.version)
            startActivity(intent)
        } else if (NvrSubdeviceListAdapter.videoClickKey == clickFlag) {
            // The live video screen is looked up by name at run time. If that class is not
            // present, Class.forName throws ClassNotFoundException and the tap fails.
            val className = "com.torrelia.care.viewer.main.LiveVideoActivity"
            val liveVideoActivity = Class.forName(className)
            val intent = Intent(this@NVRSubdeviceListActivity, liveVideoActivity)
            intent.putExtra("groupId", groupId)
            intent.putExtra("deviceId", deviceId + "_" + model.channelId)
            intent.putExtra("intent_sub_device_id", model.subDeviceId)
            intent.putExtra("device_name", model.deviceName)
            intent.putExtra("intent_sub_device_channel_id", model.channelId)
            intent.putExtra("intent_sub_device", true)
            intent.putExtra("check_device_version", model.version)
            startActivity(intent)
        } else if (NvrSubdeviceListAdapter.seeHelpKey == clickFlag) {
            val intent =
                Intent(this@NVRSubdeviceListActivity, DeviceOfflineHelp::class.java)
            // Help is keyed by the sub-device's own id joined with its channel, not by the NVR id,
            // and the device type is given as a Wi-Fi device.
            intent.putExtra("deviceId", model.subDeviceId + "_" + model.channelId)
            intent.putExtra(
                "device_type",
                "wifi_device"
            )
            startActivity(intent)
        }
    }
}
