/*
 * Shows the add-device guide and, once the user ticks the checkbox and presses next, routes to the
 * matching setup flow. onCreate and initData copy launch extras into fields, and initView picks
 * artwork by device type. onClick branches on addDeviceType first, then on deviceType. Wi-Fi and
 * AP flows need Wi-Fi-state and location permissions; without them a dialog's
 * LocationPermissionCallback re-enters the flow after the request. startApDirectConnectActivity
 * finds or creates an empty device group before moving on, and checkWifiOpen parks its intent
 * until onActivityResult sees Wi-Fi switched on.
 */
package com.torrelia.care.viewer.add.qrcode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.ap.direct.ApDirectConnectActivity
import com.torrelia.care.viewer.add.ap.direct.ApDirectGetWiFiListActivity
import com.torrelia.care.viewer.databinding.NewQrAddMainBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.main.CaptureOneActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.eventBus.BindEventBus
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.push.BasicNotificationManager
import com.torrelia.framwork.utiles.CurrentWifiInfo
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.NetWorkUtil
import com.torrelia.framwork.utiles.wifi.WifiUtils
import com.torrelia.framwork.view.BottomDialogView
import api.endpoints.ExtraKeys
import location.LocationSettingsHelper

/**
 * 添加设备引导页：根据添加方式进入二维码配网、AP配网或扫码添加流程
 */
@BindEventBus
class QRAddMainActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private var binding: NewQrAddMainBinding? = null
    private var QRSetWifi: Boolean = false //判断是不是要重新配网
    private var deviceId: String? = null
    private var deviceType: String? = null
    private var apSSID: String? = null //AP模式需要依赖Wifi名称
    private var isScanSupport4G: Boolean = false //扫码得到的设备是否支持4G
    private var groupId: String? = null //设备所属分组
    /**
     * Kept so that a ShowExceptionDialog call made while this dialog is showing does not stack a
     * second one.
     */
    private var itemDialog: BottomDialogView? = null
    /**
     * Written only by checkWifiOpen and read by onActivityResult; it is not cleared after use.
     */
    private var pendingSelectWifiIntent: Intent? = null //等待WiFi打开后使用的跳转参数
    /**
     * Millisecond time of the last ShowExceptionDialog call that passed the 500 ms debounce.
     */
    private var startShowDialogTime: Long = 0L

    /**
     * Ignores calls within 500 ms of the last accepted one, and any call made while the previous
     * dialog is still showing. The timestamp is updated even when the showing check then skips the
     * call. Example: calls at t=1000 and t=1300 build one dialog; a call at t=1600 passes the time
     * check but is dropped if that dialog is still up. Each button dismisses the dialog before
     * running the callback.
     */
    fun ShowExceptionDialog(title: String?, content: String?, cancelStr: String?, okStr: String?, callBack: DialogUtilCallBack) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - startShowDialogTime > 500) {
            startShowDialogTime = currentTime
            if (itemDialog == null || !itemDialog!!.isShowing) {
                val layout =
                    LayoutInflater.from(this).inflate(R.layout.capture_bootom_dialog_layout, null, false)
                if (itemDialog != null && itemDialog!!.isShowing) {
                    itemDialog!!.dismiss()
                }
                itemDialog = BottomDialogView(this, layout)
                itemDialog!!.setCanceledOnTouchOutside(false)
                val tle = layout.findViewById<TextView>(R.id.dialog_title_tv)
                // An empty or null title hides the view rather than leaving a blank line;
                // checkWifiOpen passes "", so its dialog shows content only.
                if (!TextUtils.isEmpty(title)) {
                    tle.text = title
                } else {
                    tle.visibility = View.GONE
                }
                val tv = layout.findViewById<TextView>(R.id.dialog_content_tv)
                if (!TextUtils.isEmpty(content)) {
                    tv.text = content
                } else {
                    tv.visibility = View.GONE
                }
                val confirm = layout.findViewById<Button>(R.id.manually_add)
                confirm.text = okStr
                val cancel = layout.findViewById<Button>(R.id.cancel_btn)
                cancel.text = cancelStr
                confirm.setOnClickListener {
                    itemDialog!!.dismiss()
                    callBack.onConfirm()
                }
                cancel.setOnClickListener {
                    itemDialog!!.dismiss()
                    callBack.onCancel()
                }
                itemDialog!!.show()
            }
        }
    }

    //binding.getRoot()是界面的根布局
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a local is filled here; the field is set later by initData. Window features must be
        // requested before any content exists, so this runs ahead of super.onCreate.
        val deviceType = intent?.getStringExtra("device_type")
        addDeviceType = intent.getStringExtra("add_device_type")
        addDeviceStatus = intent.getBooleanExtra("intent_add_device_status", true)
        configNetworkType = intent.getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0)
        apConnectMode = intent.getBooleanExtra("ap_connect_mode", false)
        if (!TextUtils.isEmpty(deviceType) && "smart_doorbell" == deviceType) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        BasicNotificationManager.fullScreenAlert = false
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.new_qr_add_main, null, false)
        setContentView(false, binding!!.root)
        // initData must run first, because initView chooses images from the deviceType field that
        // initData sets.
        initData()
        initView()
        ZJLog.i(BaseActivity.TAG, "QRSetWifi:$QRSetWifi,deviceId:$deviceId")
    }


    /**
     * Public so that LocationPermissionCallback can pick the same flow after permissions are
     * granted.
     */
    var addDeviceType: String? = null // 添加设备类型
    private var addDeviceStatus: Boolean = true
    private var configNetworkType: Int? = 0
    /**
     * Together with addDeviceStatus, this decides in onClick whether the AP direct-connection flow
     * lists Wi-Fi networks first or connects straight away.
     */
    private var apConnectMode: Boolean = false

    /**
     * 获取Intent传递过来的参数
     */
    private fun initData() {
        // Missing booleans become false and missing strings stay null. A null deviceType falls to
        // initView's else branch, which uses the camera artwork.
        QRSetWifi = intent?.getBooleanExtra("qr_setwifi", false) ?: false
        deviceId = intent?.getStringExtra("deviceId")
        deviceType = intent?.getStringExtra("device_type")
        apSSID = intent?.getStringExtra("intent_apssid")
        isScanSupport4G = intent?.getBooleanExtra("scan_support_4G", false) ?: false
        groupId = intent?.getStringExtra("groupId")
    }

    private fun initView() {
        // Unknown or null types get the same images and tip as camera_device. The gateway case
        // hides the second step and relabels the checkbox.
        when (deviceType) {
            "camera_device" -> {
                binding?.resetImage?.setImageResource(R.mipmap.camera_reset_img)
                binding?.reset2Image?.setImageResource(R.mipmap.camera_reset2_img)
                binding?.resetTips2?.setText(R.string.distribution_network_optimization_tips2)
            }
            "smart_doorbell" -> {
                binding?.resetImage?.setImageResource(R.mipmap.visual_doorbell_power)
                binding?.reset2Image?.setImageResource(R.mipmap.doorbell_reset2_image)
                binding?.resetTips2?.setText(R.string.device_add_network_tips_e)
            }

            "Multifunctionnal_Gateway" -> {
                binding?.resetImage?.setImageResource(R.mipmap.gateway_pictures)
                binding?.resetTips1?.setText(R.string.add_turn_connect_network)
                binding?.reset2Image?.visibility = View.GONE
                binding?.resetTips2?.visibility = View.GONE
                binding?.reset2ImageLayout?.visibility = View.GONE
                binding?.checkbox?.setText(R.string.add_turned_device)
            }
            else -> {
                binding?.resetImage?.setImageResource(R.mipmap.camera_reset_img)
                binding?.reset2Image?.setImageResource(R.mipmap.camera_reset2_img)
                binding?.resetTips2?.setText(R.string.distribution_network_optimization_tips2)
            }
        }
        // After any change of the checkbox, the next button is enabled, with the normal
        // background, exactly when the box is ticked.
        binding?.nextButton?.setOnClickListener(this)
        binding?.checkbox?.setOnCheckedChangeListener { _, isChecked ->
            binding?.nextButton?.isEnabled = isChecked
            binding?.nextButton?.setBackgroundResource(
                if (isChecked) R.drawable.care_btn_selector else R.drawable.care_btn_gray_selector
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Order matters: addDeviceType is tested before deviceType. Example: addDeviceType
        // qr_add_device_type with deviceType 4g_device fails the third test and matches neither
        // scanner case. It therefore lands in the last branch, which opens QRAddShowCodeActivity.
        when (v.id) {
            R.id.next_btn -> if ("ap_net_config_mode" == addDeviceType) {
                // Missing permissions go to addDevice2Faild. Its confirm button requests them and
                // continues through LocationPermissionCallback.
                if (!isRequestPermission()) { //还没授予"ACCESS_WIFI_STATE", "ACCESS_FINE_LOCATION" ,"ACCESS_COARSE_LOCATION"的权限
                    addDevice2Faild()
                } else {
                    startApDirectConnectActivity()
                }
            } else if ("ap_direct_connection_mode" == addDeviceType) {
                if (!isRequestPermission()) { //还没授予"ACCESS_WIFI_STATE", "ACCESS_FINE_LOCATION" ,"ACCESS_COARSE_LOCATION"的权限
                    addDevice2Faild()
                } else {
                    // Reuses this activity's own launch intent, so every original extra reaches
                    // ApDirectGetWiFiListActivity. device_type is forced to camera_device. The
                    // Wi-Fi list step is skipped when permissions had to be requested first,
                    // because LocationPermissionCallback calls startApDirectConnectActivity
                    // directly.
                    if (addDeviceStatus && !apConnectMode) {
                        intent.setClass(this, ApDirectGetWiFiListActivity::class.java)
                        intent.putExtra("deviceId", deviceId)
                        intent.putExtra("groupId", groupId)
                        intent.putExtra("device_type", "camera_device")
                        intent.putExtra("intent_add_device_status", addDeviceStatus)
                        intent.putExtra("add_device_type", intent.getStringExtra("add_device_type"))
                        startActivity(intent)
                    } else {
                        intent.putExtra("intent_add_device_status", addDeviceStatus)
                        intent.putExtra("ap_connect_mode", apConnectMode)
                        intent.putExtra("groupId", groupId)
                        startApDirectConnectActivity()
                    }
                }
            } else if ("qr_add_device_type" == addDeviceType && "4g_device" != deviceType) { //二维码不支持4G设备添加
                if (!isRequestPermission()) { //还没授予"ACCESS_WIFI_STATE", "ACCESS_FINE_LOCATION" ,"ACCESS_COARSE_LOCATION"的权限
                    addDevice2Faild()
                } else {
                    startQRAddSelectWiFiActivity()
                }
            } else if ("scan_qr_code_add_device" == deviceType) {//扫一扫
                // The camera prompt is stored in the shared BaseActivity.content before asking.
                // The block starts the scanner with request code 8015 and qrcode_type 3, and
                // isFinishing stops the launch if this screen is already closing.
                BaseActivity.content = getString(R.string.permission_camera)
                LocationSettingsHelper.requestPermission(this, Manifest.permission.CAMERA) {
                    if (!isFinishing) {
                        UmengManager.onEvent(this, "\u626b\u4e00\u626b")
                        val intent = Intent()
                        intent.setClass(this@QRAddMainActivity, CaptureOneActivity::class.java)
                        intent.putExtra("qrcode_type", 3)
                        intent.putExtra("device_type", deviceType)
                        intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                        startActivityForResult(intent, 8015)
                    }
                }
            } else if ("Multifunctionnal_Gateway" == deviceType) {
                // Same scanner launch, but device_type is fixed and there is no isFinishing check.
                BaseActivity.content = getString(R.string.permission_camera)
                LocationSettingsHelper.requestPermission(this, Manifest.permission.CAMERA) {
                    UmengManager.onEvent(this, "\u626b\u4e00\u626b")
                    val intent = Intent()
                    intent.setClass(this@QRAddMainActivity, CaptureOneActivity::class.java)
                    intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                    intent.putExtra("qrcode_type", 3)
                    intent.putExtra("device_type", "Multifunctionnal_Gateway")
                    startActivityForResult(intent, 8015)
                }
            } else {
                // Fallback for every other combination; finishing means back does not return to
                // this guide.
                val intent = Intent(this, QRAddShowCodeActivity::class.java)
                intent.putExtra("device_type", deviceType)
                intent.putExtra("add_device_type", addDeviceType)
                intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                startActivity(intent)
                this.finish()
            }
        }
    }

    /**
     * 开始配置扫描二维码之后需要设置WiFi的选择界面
     */
    fun startQRAddSelectWiFiActivity() {
        if (!checkGPSContacts()) return
        val intent = Intent(this, QRAddSelectWiFiActivity::class.java)
        intent.putExtra("qr_setwifi", QRSetWifi)
        intent.putExtra("device_type", deviceType)
        intent.putExtra("add_device_type", addDeviceType)
        intent.putExtra("scan_support_4G", isScanSupport4G)
        intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
        // deviceId is sent only when re-configuring an existing device, as flagged by qr_setwifi.
        // This method does not finish the guide screen.
        if (QRSetWifi) intent.putExtra("deviceId", deviceId)
        startActivity(intent)
    }

    /**
     * 查找没有设备的分组（没有则新建分组）后进入AP配网流程
     */
    fun startApDirectConnectActivity() {
        // Starts from DeviceManager.lastDeviceId, which the createGroup success path also writes,
        // then takes the first group whose device list is null or empty. Example: groups A (2
        // devices) and B (none) give B's id. If every group has devices, the saved id is kept, and
        // a group is created only when that id is also null or empty.
        var o_groupId: String? = DeviceManager.lastDeviceId
        val groupList = ZJViewerSdk.getInstance().groupManagerInstance.groupList
        for (i in groupList.indices) {
            val groupBean = groupList[i]
            if (groupBean.deviceList == null || groupBean.deviceList.size == 0) {
                o_groupId = groupBean.groupId
                break
            }
        }
        ZJLog.d("startApDirectConnectActivity", "groupID = $o_groupId")
        if (TextUtils.isEmpty(o_groupId)) {
            val info = CurrentWifiInfo()
            val wifiSsdi = info.updateWifiInfo(this).ssid
            // An SSID containing "-AP" ends the flow with a toast before any group is created.
            if (wifiSsdi.contains("-AP")) {
                showToast(R.string.ap_activator_make_sure_connect_wifi_tips)
                return
            }
            //没有可用分组时先创建分组
            progressDialogs()
            // The group is created with an empty name. On success its id is saved for the next
            // call and the current SSID goes on as before_ssid; this path skips checkWifiOpen. On
            // error, only a toast is shown.
            ZJViewerSdk.getInstance().groupManagerInstance.createGroup("", null, object : ICreateGroupCallback {
                override fun onSuccess(groupID: String, groupToken: String) {
                    dismissDialog()
                    DeviceManager.lastDeviceId = groupID
                    val wifiSsdi = CurrentWifiInfo().updateWifiInfo(this@QRAddMainActivity)
                        .ssid
                    val intent = Intent()
                    intent.putExtra("groupId", groupID)
                    intent.putExtra("before_ssid", wifiSsdi)
                    intent.putExtra("add_device_type", addDeviceType)
                    intent.putExtra("device_type", deviceType)
                    intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                    intent.putExtra("intent_apssid", getIntent()?.getStringExtra("intent_apssid") ?: "")
                    // ap_net_config_mode closes this screen after starting Wi-Fi selection; the
                    // other type leaves it open under ApDirectConnectActivity.
                    if ("ap_net_config_mode" == addDeviceType) {
                        startAddDeviceSelectWifiActivity(intent)
                        this@QRAddMainActivity.finish()
                    } else {
                        intent.setClass(this@QRAddMainActivity, ApDirectConnectActivity::class.java)
                        this@QRAddMainActivity.startActivity(intent)
                    }
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showToast(R.string.ap_activator_make_sure_connect_wifi_tips)
                }
            })
        } else { //已有可用分组，直接使用
            val intent = Intent()
            intent.putExtra("groupId", o_groupId)
            intent.putExtra("add_device_type", addDeviceType)
            intent.putExtra("device_type", deviceType)
            intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
            intent.putExtra("intent_apssid", getIntent()?.getStringExtra("intent_apssid") ?: "")
            // Only ap_net_config_mode checks that Wi-Fi is on. ap_direct_connection_mode with
            // configNetworkType 2 goes to Wi-Fi selection without finishing, and otherwise passes
            // the mode flags to ApDirectConnectActivity. Any other addDeviceType starts nothing.
            if ("ap_net_config_mode" == addDeviceType) {
                checkWifiOpen(intent)
            } else if ("ap_direct_connection_mode" == addDeviceType) {
                if (configNetworkType != null && configNetworkType == 2) {
                    startAddDeviceSelectWifiActivity(intent)
                } else {
                    intent.setClass(this, ApDirectConnectActivity::class.java)
                    intent.putExtra("ap_connect_mode", apConnectMode)
                    intent.putExtra("intent_add_device_status", addDeviceStatus)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Uses the shared LoadingDialog, made non-cancelable, so the user either confirms or leaves
     * the screen.
     */
    private fun addDevice2Faild() {
        val dialog = LoadingDialog.getInstance()
        val callback = LocationPermissionCallback(dialog, this)
        dialog.showDialog(this, callback)
            .setTitle(getString(R.string.alert_title))
            .setContent(String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)))
            .setConfirmText(getString(R.string.ok_btn))
            .setConfirmColor(R.color.theme_color)
            .setCancelable(false)
            .setTitleColor(R.color.color_030303)
            .setContentColor(R.color.color_333333)
    }

    /**
     * Changes the caller's intent: intent_apssid is replaced with the apSSID field. Each caller
     * decides whether to finish afterwards.
     */
    private fun startAddDeviceSelectWifiActivity(intent: Intent) {
        intent.putExtra("intent_apssid", apSSID)
        intent.setClass(this, QRAddSelectWiFiActivity::class.java)
        startActivity(intent)
    }

    /**
     * With Wi-Fi off, the intent is parked and a dialog is shown. Its confirm calls
     * WifiUtils.setWifiEnabled, whose block opens system Wi-Fi settings under request code 8026,
     * and onActivityResult resumes from there. Cancel leaves the user here.
     */
    private fun checkWifiOpen(intent: Intent) {
        if (!NetWorkUtil.isWifiEnabled(this)) {
            pendingSelectWifiIntent = intent
            ShowExceptionDialog(
                "",
                getString(R.string.connection_hotspot_detected),
                getString(R.string.cancel_btn),
                getString(R.string.notification_setting_button), object : DialogUtilCallBack {
                    override fun onConfirm() {
                        WifiUtils.setWifiEnabled(this@QRAddMainActivity, true) {
                            this@QRAddMainActivity.startActivityForResult(
                                Intent(Settings.ACTION_WIFI_SETTINGS),
                                8026
                            )
                        }
                    }

                    override fun onCancel() {}
                })
        } else {
            startAddDeviceSelectWifiActivity(intent)
            finish()
        }
    }

    /**
     * True only when all three permissions are granted. It must list the same permissions that
     * getLocalWifiPermission requests, or granting them would never pass this check.
     */
    private fun isRequestPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only 8026, from checkWifiOpen, is handled; the result code is ignored and the Wi-Fi
        // state is checked directly instead.
        if (requestCode == 8026) {
            if (NetWorkUtil.isWifiEnabled(this)) {
                // Passes the intent built in startApDirectConnectActivity and kept by
                // checkWifiOpen, plus intent_apssid. If Wi-Fi is still off, nothing happens.
                startAddDeviceSelectWifiActivity(pendingSelectWifiIntent ?: intent)
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Here a missing addDeviceStatus defaults to false, not true. configNetworkType,
        // apConnectMode and groupId keep their old values, and initView is not re-run, so the
        // artwork stays.
        addDeviceStatus = intent.getBooleanExtra("intent_add_device_status", false)
        QRSetWifi = intent.getBooleanExtra("qr_setwifi", false)
        deviceId = intent.getStringExtra("deviceId")
        deviceType = intent.getStringExtra("device_type")
        apSSID = intent.getStringExtra("intent_apssid")
        addDeviceType = intent.getStringExtra("add_device_type")
        isScanSupport4G = intent.getBooleanExtra("scan_support_4G", false)
        // If the box was ticked, unchecking it fires initView's listener and disables next, so the
        // user confirms again.
        binding?.checkbox?.isChecked = false
    }

    /**
     * 提示连接WiFi的弹窗，确认后跳转到系统WiFi设置界面
     */
    fun openConnectWifiDialog() {
        // WifiSettingsCallback opens settings without asking for a result, so nothing resumes here
        // when the user returns.
        val dialog = LoadingDialog.getInstance()
        val callback = WifiSettingsCallback(dialog, this)
        dialog.showDialog(this, callback)
        dialog.setTitle(getString(R.string.alert_title))
        dialog.setContent(getString(R.string.connect_phone_to_wifi_tips))
        dialog.setCancelable(false)
        dialog.setConfirmColor(R.color.color_007AFF)
        dialog.setConfirmText(getString(R.string.ok_btn))
    }

    fun getLocalWifiPermission(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun appBackgroudFinish() {
        finish()
    }

}
