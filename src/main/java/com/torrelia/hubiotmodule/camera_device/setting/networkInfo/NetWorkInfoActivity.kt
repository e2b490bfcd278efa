/*
 * Shows a device's current network details (wired, Wi-Fi or SIM) as a list of label/value rows,
 * and offers a button that opens a Wi-Fi setup screen. onCreate reads the device and group ids
 * from the intent and first renders placeholder Wi-Fi rows by calling onSuccess directly. It then
 * requests live network info from ZJViewerSdk, waking the device first when needed. The activity
 * is its own ICurNetWorkCallback, so onSuccess and onError get the reply, rebuild the list or show
 * a failure toast, and dismiss the loading dialog that onCreate opened.
 */
package com.torrelia.hubiotmodule.camera_device.setting.networkInfo

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.endpoints.ExtraKeys
import app.devicecache.DeviceConfigCache
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.constant.SetWiFiAbilityEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.networkInfo.adapter.NetWorkInfoAdapter

class NetWorkInfoActivity : BasicActivity(), ICurNetWorkCallback {
    private var titleTips: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var select_wifi_btn: View? = null
    /**
     * Starts as "" but is always overwritten in initData.
     */
    private var groupId: String? = ""
    private var deviceId: String? = ""
    private var dialogUtil: LoadingDialog? = null
    private var p2pStateListener: IDeviceP2PStatusListener? = null

    private fun initData() {
        // getStringExtra returns null when the extra is absent, so deviceId can be null from here
        // on and is passed to every SDK and DeviceManager call as is.
        deviceId = intent.getStringExtra("deviceId")
        groupId = intent.getStringExtra("groupId")
    }

    private fun initView() {
        titleTips = findViewById(R.id.title_tips)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        select_wifi_btn = findViewById(R.id.select_wifi_btn)
        select_wifi_btn?.setOnClickListener { setWiFi() }

        // Renders an initial Wi-Fi layout through the normal callback path before any request is
        // made. Fields the bean leaves unset fall back to device-info values or the unknown label,
        // so the screen is never empty while the dialog spins.
        val networkBean = NetworkBean()
        networkBean.setNetType(NetWorkTypeEnum.WIFI.intValue())
        onSuccess(networkBean)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.network_info_activity)
        setTitleContent(R.string.network_setting_label)
        initData()
        initView()
        dialogUtil = LoadingDialog.getInstance()
        // Must run after initData, because it depends on deviceId.
        val abilityEnum =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility()
        val deviceStatus = DeviceManager.getInstance().getDeviceStatus(deviceId)
        // Three cases: a device that is not remote-awake and neither offline nor asleep is queried
        // directly; a remote-awake device or a CAMERA (in any state) is woken first and then
        // queried; anything else, such as an offline non-camera, is never queried and keeps the
        // placeholder rows without a dialog.
        if (AwakeAbilityEnum.REMOTE_AWAKE != abilityEnum && DeviceStatusEnum.OFFLINE
                .intValue() != deviceStatus && DeviceStatusEnum.SLEEP.intValue() != deviceStatus
        ) {
            dialogUtil?.show(this)
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(this)
        } else if (AwakeAbilityEnum.REMOTE_AWAKE == abilityEnum || DeviceTypeEnum.CAMERA == DeviceManager.getInstance()
                .getDeviceType2(deviceId)
        ) {
            dialogUtil?.show(this)
            // On success, the query is issued with the activity as callback, so onSuccess or
            // onError dismisses the dialog shown just above.
            DeviceManager.getInstance().wakeThenRun(deviceId, object : StartRequestCallback() {
                override fun onRequestSuccess() {
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(this@NetWorkInfoActivity)
                }

                // Covers a failed wake. It dismisses the dialog itself because no network query
                // was sent.
                override fun onError(errorCode: Int) {
                    ZJLog.d("NetWorkInfoActivity", "errorCode1 = $errorCode")
                    dialogUtil?.dismiss()
                    showFaildToast(R.string.warnning_request_failed)
                }
            })
        }

        // Runs after the placeholder render in initView. An onSuccess that arrives later sets the
        // button's visibility again under its own rules.
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
        val deviceTypeEnum: DeviceTypeEnum = deviceInfo.getDeviceType()
        if (deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT || deviceInfo.isSupport4G) {
            select_wifi_btn?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != p2pStateListener) {
            ZJViewerSdk.getInstance().unregisterDeviceP2PStatusListener(p2pStateListener)
        }
    }

    /**
     * Called when getCurNetworkInfo fails after the device was reached. Like the wake-failure
     * path, it closes the dialog and shows the generic request-failed toast.
     */
    override fun onError(errorCode: Int) {
        ZJLog.d("NetWorkInfoActivity", "errorCode2 = $errorCode")
        dialogUtil?.dismiss()
        showFaildToast(R.string.warnning_request_failed)
    }

    override fun onSuccess(networkBean: NetworkBean) {
        // Rebuilt from scratch on each call, so the placeholder call and the real reply never mix
        // rows.
        val mList = mutableListOf<PublicLayoutBean>()
        val unknown_label = getString(R.string.unknown_label)
        var netWorkType = networkBean.getNetType()
        var ipAddress = networkBean.getIpAddress()
        var macAddress = networkBean.getMacAddress()
        var deviceInfo: DeviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
        val awakeAbility: AwakeAbilityEnum = deviceInfo.getAwakeAbility()
        var deviceTypeEnum: DeviceTypeEnum = deviceInfo.getDeviceType()
        //是否隐藏“设置Wi-Fi”按钮
        val hideSetWifiBtn: Boolean =
            DeviceTypeEnum.NVR == deviceTypeEnum || (DeviceManager.getInstance().canAwake(deviceId)
                    && awakeAbility != AwakeAbilityEnum.SUPPROT_AWAKE)
        // Example: an NVR always hides the button; a device that can awake and reports any ability
        // other than SUPPROT_AWAKE also hides it. Once hidden here, neither the wired branch nor
        // the Wi-Fi branch can show it.
        if (hideSetWifiBtn) {
            select_wifi_btn?.visibility = View.GONE
        }
        // A network type that matches none of the three branches adds no rows, so the adapter is
        // set with an empty list.
        if (netWorkType == NetWorkTypeEnum.WIRED) {
            //有线
            titleTips?.setText(R.string.network_wired_label)
            var itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.form_item_label_ip)
            itemBean.endText =
                if (TextUtils.isEmpty(macAddress) || ipAddress == null) unknown_label else ipAddress.toString()
            mList.add(itemBean)

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.network_mac_label)
            itemBean.endText =
                if (TextUtils.isEmpty(macAddress) || macAddress == null) unknown_label else macAddress
            mList.add(itemBean)

            // A true cached flag for this device means the row reads "p2p"; otherwise it shows the
            // forwarding label.
            var connectType: String = ""
            if (DeviceConfigCache.getInstance().getFlag(deviceId)) {
                connectType = "p2p"
            } else {
                connectType = getString(R.string.connect_way_forwarding)
            }
            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.connect_way)
            itemBean.endText = connectType
            mList.add(itemBean)

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.periphera_edit_sensor_status_tips)
            itemBean.endText = getString(R.string.network_connected_label)
            itemBean.endTextColor = this.resources.getColor(R.color.theme_color)
            mList.add(itemBean)

            // getSetWiFiAbility is a bit mask. The button is shown when the AP bit or the QRCODE
            // bit is set, for example an ability with only the QRCODE bit set.
            deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
            //拥有AP配网或二维码配网能力时显示“设置Wi-Fi”按钮
            if (!hideSetWifiBtn && ((deviceInfo.getSetWiFiAbility() and SetWiFiAbilityEnum.AP.intValue()) > 0 ||
                        (deviceInfo.getSetWiFiAbility() and SetWiFiAbilityEnum.QRCODE.intValue()) > 0)
            ) {
                select_wifi_btn?.visibility = View.VISIBLE
            } else {
                select_wifi_btn?.visibility = View.GONE
            }
        } else if (netWorkType == NetWorkTypeEnum.WIFI) {
            //无线
            titleTips?.setText(R.string.network_wireless_label)
            var itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.network_wifi_name_label)
            deviceInfo =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
            // The bean's SSID is filled from cached device info when the reply lacks one, and the
            // bean is changed in place.
            if (TextUtils.isEmpty(networkBean.getWifiSSID())) {
                networkBean.setWifiSSID(deviceInfo.getWifiSSid())
            }
            // Falls back to the device's stored MAC address. The IP and MAC rows below both check
            // this updated value.
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = deviceInfo.getMacAddr()
            }

            itemBean.endText = if (TextUtils.isEmpty(networkBean.getWifiSSID())) unknown_label else {
                networkBean.getWifiSSID()
            }
            mList.add(itemBean)

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.network_wifi_strength_label)

            // Zero or a negative strength shows the unknown label rather than "0%".
            if (networkBean.getSignalStrength() > 0) {
                itemBean.endText = "${networkBean.getSignalStrength()}%"
            } else {
                itemBean.endText = getString(R.string.unknown_label)
            }
            mList.add(itemBean)

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.form_item_label_ip)
            itemBean.endText =
                if (TextUtils.isEmpty(macAddress) || ipAddress == null) unknown_label else ipAddress.toString()
            mList.add(itemBean)

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.network_mac_label)
            itemBean.endText =
                if (TextUtils.isEmpty(macAddress) || macAddress == null) unknown_label else macAddress
            mList.add(itemBean)

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.connect_way)
            itemBean.endText =
                if (TextUtils.isEmpty(macAddress) || macAddress == null) unknown_label else macAddress
            mList.add(itemBean)
            // Keeps a reference to this row so the block at the end of the branch can find it and
            // replace its text with the connection mode.
            val connectWayBean = itemBean

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.periphera_edit_sensor_status_tips)
            // A PICTURE_DOORBELL that DeviceManager reports as asleep is listed as disconnected,
            // in the default text color; every other case shows connected in the theme color.
            if (deviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL && DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.SLEEP.intValue()) {
              //在休眠状态，连接状态请显示为“未连接”
                itemBean.endText = getString(R.string.network_disconnected_label)
            } else {
                itemBean.endText = getString(R.string.network_connected_label)
                itemBean.endTextColor = ContextCompat.getColor(this, R.color.theme_color)
            }
            itemBean.isLine = false
            mList.add(itemBean)

            // This branch only ever makes the button visible. It stays hidden when hideSetWifiBtn
            // is true, or when the onCreate rule already hid it and this call does not run.
            if (!hideSetWifiBtn) {
                select_wifi_btn?.visibility = View.VISIBLE
            }

            // The overwrite runs only when deviceId is non-empty. It sets the connection row to
            // "p2p" or the forwarding label by the same cached flag the other branches use.
            if (!TextUtils.isEmpty(deviceId)) {
                if (deviceId == deviceId && mList.contains(connectWayBean)) {
                    mList.get(mList.indexOf(connectWayBean)).endText =
                        if (DeviceConfigCache.getInstance().getFlag(deviceId)) "p2p" else getString(
                            R.string.connect_way_forwarding
                        )
                }
            }
        } else if (netWorkType == NetWorkTypeEnum.SIM) {
            //SIM卡
            titleTips?.setText(R.string.gprs_network)
            Log.e("CurNetworkInfo", "networkBean$networkBean")
            // SIM devices never offer Wi-Fi setup, so the button is hidden regardless of
            // hideSetWifiBtn.
            select_wifi_btn?.visibility = View.GONE
            var itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.signal_strength)
            // Unlike the Wi-Fi branch, the percentage is shown unconditionally, so a strength of 0
            // reads "0%".
            itemBean.endText = "${networkBean.getSignalStrength()}%"
            mList.add(itemBean)
            val signalType = networkBean.getSignalType()
            // Example: 2 shows "2G" and 3 shows "3G"; 0, 1 and any other value all show "4G".
            val typeText = when (signalType) {
                0 -> "4G"
                2 -> "2G"
                3 -> "3G"
                else -> "4G"
            }
            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.signal_type)
            itemBean.endText = typeText
            mList.add(itemBean)
            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.form_item_label_ip)
            itemBean.endText = if (TextUtils.isEmpty(macAddress) || ipAddress == null) {
                unknown_label
            } else {
                ipAddress.toString()
            }
            mList.add(itemBean)

            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.network_mac_label)
            itemBean.endText = if (TextUtils.isEmpty(macAddress)) {
                unknown_label
            } else {
                // TextUtils.isEmpty returns true for null, so reaching this branch means
                // macAddress is non-null.
                macAddress!!
            }
            mList.add(itemBean)

            var connectType: String = ""
            if (DeviceConfigCache.getInstance().getFlag(deviceId)) {
                connectType = "p2p"
            } else {
                connectType = getString(R.string.connect_way_forwarding)
            }
            itemBean = PublicLayoutBean()
            itemBean.itemName = getString(R.string.connect_way)
            itemBean.endText = connectType
            mList.add(itemBean)
        }
        // A new adapter is attached on every reply, replacing the placeholder one.
        recyclerView?.adapter = NetWorkInfoAdapter(mList)
        recyclerView?.adapter?.notifyDataSetChanged()
        // Dismisses the dialog on every path through onSuccess, including the placeholder call
        // made before any dialog was shown.
        dialogUtil?.dismiss()
    }

    fun setWiFi() {
        // Resolves the target screen by name at runtime. Class.forName throws
        // ClassNotFoundException if that class is not on the classpath.
        val aClass = Class.forName("com.torrelia.care.viewer.add.qrcode.QRAddSelectWiFiActivity")
        var dualFrequency: Int = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .getDeviceInfo().getDualFrequency()
        val intent = Intent(this, aClass)
        intent.putExtra("groupId", groupId)
        // A dualFrequency of 1 is sent as 2, and any other value passes through unchanged, for
        // example 0 stays 0 and 2 stays 2.
        intent.putExtra(
            ExtraKeys.INTENT_CONFIG_NETWORK_TYPE,
            if (dualFrequency == 1) 2 else dualFrequency
        )
        // Marks the target screen as a Wi-Fi reset for an existing device, identified by the
        // deviceId extra on the next line.
        intent.putExtra("intent_reset_wifi", true)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("device_type", "dual_frequency_wifi_device")
        startActivity(intent)
    }
}
