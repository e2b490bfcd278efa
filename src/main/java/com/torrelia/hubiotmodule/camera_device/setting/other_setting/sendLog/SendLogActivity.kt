/*
 * Lists the app log and the devices that qualify, lets the user select entries, and sends the
 * collected logs. Selecting a device row wakes the device and asks SendLogManager to download its
 * log. Deselecting it wakes the device and clears that log. The manager reports each result back
 * through DownLoadCallBack, and the matching row's status text is updated. The Send button is
 * enabled while any row or the app log is selected, but sending needs the app log or a selected
 * device whose download succeeded. onCreate builds the manager and the adapter, and onResume
 * relies on the adapter already existing.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.DownLoadCallBack
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.adapter.SendLogAdapter
import com.torrelia.hubiotmodule.databinding.SendLogFragmentBinding
import org.litepal.LitePal

/**
 *  description ：发送日志
 */
class SendLogActivity : BasicActivity(), DownLoadCallBack {

    /**
     * This is the same list the adapter reads; getDeviceList appends to it, so each further call
     * adds rows again.
     */
    private var models: MutableList<SendLogListModel> = ArrayList()
    private lateinit var sendlogManager: SendLogManager
    private lateinit var mSendLogAdapter: SendLogAdapter
    private lateinit var dataBind: SendLogFragmentBinding

    /**
     * True while the app-log row is selected; onClick sets and clears it.
     */
    private var isAppLog = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater;
        dataBind = DataBindingUtil.inflate(inflater, R.layout.send_log_fragment, null, false)
        setContentView(false, dataBind.root)
        // The manager and its callback are set before initview so that row clicks and download
        // results have somewhere to go.
        sendlogManager = SendLogManager()
        sendlogManager.setCallBack(this)
        setTitleContent(R.string.root_sidebar_send_log_label);
        setRightText(R.string.send)
        initview()
    }

    override fun onResume() {
        super.onResume()
        setSendUI()
    }

    private fun setSendUI() {
        // The button is disabled only when no row is selected and the app log is not selected.
        if (!mSendLogAdapter.hasSelected() && !isAppLog) {
            setRightTextColor(R.color.navigation_uncheck_color)
            setRightBtnEnable(false)
        } else {
            setRightTextColor(R.color.navigation_check_color)
            setRightBtnEnable(true)
        }
    }

    //更新日志发送界面UI
    private fun downloadUIRefresh(deviceId: String, downloadStatus: String) {
        var model = mSendLogAdapter.findModelByDeviceId(deviceId)
        if (model != null) {
            model.isDownloadVisible = false
            model.downloadStatus = downloadStatus
            model.isDownloadStatusVisible = true
            mSendLogAdapter.notifyDataSetChanged()
        }
    }

    /**
     * hasSuccessSelected compares against this success text to decide whether sending may start.
     */
    override fun requestSuccess(deviceId: String) {
        downloadUIRefresh(deviceId, getString(R.string.success))
    }

    /**
     * The row's status becomes the retry label, and the non-toggle branch of onClick checks for it
     * to restart the download.
     */
    override fun requestFail(deviceId: String) {
        downloadUIRefresh(deviceId, getString(R.string.retry_btn))
    }


    /**
     * Example: with the app log unselected and one device selected whose status is still "", the
     * prompt toast shows. Once that status becomes the success text, the device logs are zipped
     * with isAppLog false.
     */
    override fun rightClick(view: View?) {
        if (!mSendLogAdapter.hasSuccessSelected() && !isAppLog) {
            ToastUtil.showBottomLong(getString(R.string.log_select_prompt));
        } else {
            sendlogManager.zipLogsAsync(isAppLog)
        }
    }

    private fun initview() {
        initRecyclerView()
    }


    /**
     * When isWhether is true, single and split doorbells are skipped; initRecyclerView reaches
     * this with false, so no device is skipped.
     */
    private fun getListDeviceBeans(isWhether: Boolean): MutableList<ListDeviceBean> {
        var list =
            DeviceManager.getInstance().refreshDeviceList(false) as MutableList<Device>
        // NVR devices are inserted ahead of the refreshed device list.
        list.addAll(0, DeviceManager.getInstance().nvrDevices)
        val listDeviceBeans: MutableList<ListDeviceBean> = ArrayList()
        for (device in list) {
            if (isWhether) {
                val deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId)
                    .deviceInfo
                if (deviceBean.deviceType == DeviceTypeEnum.DOORBELL_SINGLE || deviceBean.deviceType == DeviceTypeEnum.DOORBELL_SPLIT)
                    continue
            }
            val deviceId = device.deviceId
            val temp = ListDeviceBean()
            temp.deviceID = deviceId
            temp.groupID = device.groupId
            temp.isOwner = device.isOwner
            temp.ownerID = device.ownerId
            temp.deviceName = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .deviceInfo.deviceName
            temp.isDeviceStatus = DeviceManager.getInstance().isDeviceOnline(deviceId)
            temp.deviceSateText = (if (temp.isDeviceStatus) (getString(R.string.online_label)) else (getString(
                R.string.offline_label
            )))
            // The selection state comes from the rows saved by LitePal for this device id.
            temp.isSelectStatu = getLocalListSelectDevice(deviceId)
            listDeviceBeans.add(temp)
        }
        return listDeviceBeans
    }

    fun getDeviceInfo(deviceId: String?): DeviceBean {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
    }

    fun getFirmwareVersion(deviceId: String?): String? {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deviceInfo.deviceVersion
    }

    private fun getSdkVersion(deviceID: String): Int {
        return getDeviceInfo(deviceID).sdkVersion
    }

    private fun initRecyclerView() {
        var recyclerView = dataBind.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        var dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter receives the models list itself, which getDeviceList fills.
        mSendLogAdapter = SendLogAdapter(this, getDeviceList())
        recyclerView?.adapter = mSendLogAdapter
    }

    /**
     * The first row is always the app-log row with viewType 0. A device gets a viewType 1 row only
     * if it is online, not shared, and passes isSupportSendLog for its SDK version. Example: with
     * one offline device, one shared device and one online supported device, the list holds 2
     * rows.
     */
    fun getDeviceList(): MutableList<SendLogListModel> {
        var mListDeviceBeen = getListDeviceBeans(false)
        var sendLogListModel = SendLogListModel()
        sendLogListModel?.name = this.getString(R.string.app_log)
        sendLogListModel?.viewType = 0
        models?.add(sendLogListModel);
        for (deviceBean in mListDeviceBeen) {
            var isSharedDevice = DeviceManager.getInstance().isSharedDevice(deviceBean.deviceID)
            if (deviceBean.isDeviceStatus && !isSharedDevice) {
                if (StringUtils.isSupportSendLog(getSdkVersion(deviceBean.deviceID), deviceBean.deviceID)) {
                    var sendLogListModel = SendLogListModel()
                    sendLogListModel.deviceId = deviceBean.deviceID
                    sendLogListModel.uiDeviceID=
                        String.format(getString(R.string.setting_device_id_label), sendLogListModel.deviceId)
                    // This writes a default name into the device bean itself when its name is
                    // empty.
                    if (TextUtils.isEmpty(deviceBean.deviceName)) {
                        deviceBean.deviceName = resources.getString(R.string.default_new_device_name)
                    }
                    sendLogListModel.name = deviceBean.deviceName
                    sendLogListModel.firmwareVersion =
                        String.format(
                            getString(R.string.setting_device_version_label),
                            getFirmwareVersion(deviceBean.deviceID)
                        );
                    sendLogListModel.viewType = 1
                    models?.add(sendLogListModel);
                }

            }
        }
        return models;
    }

    fun getLocalListSelectDevice(deviceID: String?): Boolean {
        var list: List<ListDeviceBean>? =
            LitePal.where("deviceID = ?", deviceID).find(ListDeviceBean::class.java)
        // Returns the first saved row's flag, or false when no row is saved for this id.
        return if (list != null) if (list.isNotEmpty()) {
            list[0].isSelectStatu
        } else false else false
    }


    /**
     * Clicks on the item layout or the checkbox toggle selection; a click on any other view acts
     * only when the row's status is the retry label.
     */
    fun onClick(view: View, bean: SendLogListModel) {
        if (view.id == R.id.item_layout || view.id == R.id.select_cb) {
            // When a device row is deselected, its indicators are hidden and, after the device
            // wakes, its downloaded log is cleared; on the app-log row, only isAppLog is reset.
            if (bean.isSelectStatus) {
                bean.isSelectStatus = false;
                if (!TextUtils.isEmpty(bean.deviceId)) {
                    bean.isDownloadVisible = false
                    bean.isDownloadStatusVisible = false
                    DeviceManager.getInstance()
                        .wakeThenRun(bean.deviceId, object : StartRequestCallback() {
                            override fun onRequestSuccess() {
                                sendlogManager.clearDeviceLog(bean.deviceId)
                            }
                        })

                } else {
                    isAppLog = false;
                }
            } else {
                // Selecting a device row shows the download indicator, clears the old status and
                // downloads once the device is awake.
                bean.isSelectStatus = true;
                if (!TextUtils.isEmpty(bean.deviceId)) {
                    bean.isDownloadVisible = true
                    bean.downloadStatus = ""
                    DeviceManager.getInstance()
                        .wakeThenRun(bean.deviceId, object : StartRequestCallback() {
                            override fun onRequestSuccess() {
                                sendlogManager.downloadLog(bean.deviceId)
                            }
                        })

                } else {
                    isAppLog = true;
                }
            }
            setSendUI()
        } else {
            // A retry selects the row again and restarts the download.
            if (getString(R.string.retry_btn) == bean.downloadStatus) {
                // ui更新为下载中
                bean.isSelectStatus = true
                bean.isDownloadVisible = true
                bean.isDownloadStatusVisible = false
                DeviceManager.getInstance().wakeThenRun(bean.deviceId, object : StartRequestCallback() {
                    override fun onRequestSuccess() {
                        sendlogManager.downloadLog(bean.deviceId)
                    }
                })

            }

        }
        // All rows are redrawn after every click, even one that changed nothing.
        mSendLogAdapter.notifyDataSetChanged()

    }

}
