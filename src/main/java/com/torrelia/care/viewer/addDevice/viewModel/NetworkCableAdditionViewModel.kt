/*
 * Routes the device-adding flow according to the Wi-Fi the phone is joined to. If that network's
 * SSID contains "-AP", it picks or creates a device group and opens the AP direct-connect screen.
 * Otherwise it opens the QR-code adding screen. Permission helpers check the location and
 * Wi-Fi-state grants. When they are missing, a confirm dialog requests them and then reruns
 * checkApWifiConnect. A nested broadcast receiver forwards Wi-Fi and Bluetooth on/off changes to a
 * caller-supplied callback.
 */
package com.torrelia.care.viewer.addDevice.viewModel

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.ap.direct.ApDirectDeviceActivityEx
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.PageTracker
import com.torrelia.framwork.utiles.CurrentWifiInfo
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.hubiotmodule.camera_device.setting.name.callback.WifiAndBlueToothChangeCallback
import callback.DialogActionCallback
import api.endpoints.ExtraKeys
import toast.ToastUtil

class NetworkCableAdditionViewModel : ViewModel() {

    /**
     * Sent as the "ap_connect_mode" extra by gotoApDeviceEx.
     */
    private var apConnectMode = true

    /**
     * 不在这个部分进行界面的跳转,仅判断wifi
     */
    fun addBeforeCheckConnectStatus(context: Activity, callback: IConnectStatusCallback) {
        // Reads the current Wi-Fi from the application context, not from the passed Activity.
        val currentWifiInfo = CurrentWifiInfo().updateWifiInfo(HmBaseApplication.getInstance())
        if (!TextUtils.isEmpty(currentWifiInfo.ssid)) {
            val ssid = currentWifiInfo.ssid
            // The callback fires only with true, and only when the SSID contains "-AP". An empty
            // SSID or any other network produces no callback at all.
            if (ssid.contains("-AP")) {
                callback.onConnectStatus(true)
            }
        }
    }

    /**
     * Builds the intent for ApDirectDeviceActivityEx from the current SSID, the gateway IP, the
     * chosen group and the caller's entry type and device type. It is reached either directly from
     * checkApWifiConnect or later from CreateGroupCallback.onSuccess.
     */
    private fun gotoApDeviceEx(activity: Activity,  currentWifiInfo: CurrentWifiInfo, groupId: String) {
        val intExtra = activity.intent.getIntExtra(ExtraKeys.KEY_ENTRY_TYPE, 0)
        val intent = Intent(activity, ApDirectDeviceActivityEx::class.java)
        intent.putExtra("ssid", currentWifiInfo.ssid)
        intent.putExtra("gateip", currentWifiInfo.gateIp)
        intent.putExtra(ExtraKeys.KEY_ENTRY_TYPE, intExtra)
        intent.putExtra("groupId", groupId)
        intent.putExtra("add_device_type", "ap_direct_connection_mode")
        intent.putExtra("device_type", activity.intent.getStringExtra("device_type"))
        intent.putExtra("if_Setting_Pwd", false)
        intent.putExtra("intent_add_device_status", true)
        intent.putExtra("ap_connect_mode", apConnectMode)
        // Runs after the explicit extras, so every extra from the launching intent is merged in. A
        // key present in both ends up with the launching intent's value.
        intent.putExtras(activity.intent)
        activity.startActivity(intent)
    }

    /**
     * Depends on the location and Wi-Fi-state permissions that requestApPermission asks for, since
     * the SSID is read here.
     */
    fun checkApWifiConnect(context: Activity) {
        val currentWifiInfo = CurrentWifiInfo().updateWifiInfo(HmBaseApplication.getInstance())
        if (!TextUtils.isEmpty(currentWifiInfo.ssid)) {
            val ssid = currentWifiInfo.ssid
            if (ssid.contains("-AP")) {
                val bean = ZJViewerSdk.getInstance().groupManagerInstance.groupList
                var groupId = DeviceManager.currentGroupId
                // Prefers the first group whose device list is null or empty, falling back to
                // DeviceManager.currentGroupId. For example, with groups A (2 devices) and B (0
                // devices), B's id is used.
                for (groupBean in bean) {
                    val deviceLists = groupBean.getDeviceList()
                    if (deviceLists == null || deviceLists.size == 0) {
                        groupId = groupBean.groupId
                        break
                    }
                }
                // With no empty group and no current group id, a new group is created
                // asynchronously. Navigation then continues only in CreateGroupCallback.
                if (TextUtils.isEmpty(groupId)){
                    val dialog = DialogUtil.getInstance()
                    dialog.showLoadingDialog(context)
                    // The loading dialog shown just above is dismissed by the callback on both
                    // success and error.
                    ZJViewerSdk.getInstance().groupManagerInstance.createGroup("", null, CreateGroupCallback(dialog,this,context, currentWifiInfo))
                }else{
                    gotoApDeviceEx(context,  currentWifiInfo, groupId)
                }
                return
            }
        }
        // Reached when the SSID is empty or lacks "-AP". The user is sent to QR adding with
        // ap_connect_mode fixed to true.
        PageTracker.trackEvent(context, "AP热点添加");
        val addDeviceIntent = Intent(context, QRAddMainActivity::class.java)
        addDeviceIntent.putExtra("device_type", context.intent.getStringExtra("device_type"))
        addDeviceIntent.putExtra("ap_connect_mode", true)
        val intExtra = context.intent.getIntExtra(ExtraKeys.KEY_ENTRY_TYPE, 0)
        addDeviceIntent.putExtra(ExtraKeys.KEY_ENTRY_TYPE, intExtra)
        addDeviceIntent.putExtra("add_device_type", "ap_direct_connection_mode")
        context.startActivity(addDeviceIntent)
    }



    /**
     * The caller must register the returned receiver for WIFI_STATE_CHANGED_ACTION and/or
     * ACTION_STATE_CHANGED for it to report anything.
     */
    fun getBlueToothAndWifiChangeReceiver(callback: WifiAndBlueToothChangeCallback?): WifiAndBlueToothReceiver {
        return WifiAndBlueToothReceiver(callback)
    }

    /**
     * The same three permissions that isRequestApPermission checks.
     */
    private fun getLocalWifiPermission(): Array<String> {
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    class WifiAndBlueToothReceiver(private var callback: WifiAndBlueToothChangeCallback?) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the fully enabled and fully disabled Wi-Fi states are reported. Transitional
            // and unknown states are ignored.
            if (intent != null && intent.action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    if (callback != null) {
                        callback!!.onWifiStateChanged(true)
                    }
                } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                    if (callback != null) {
                        callback!!.onWifiStateChanged(false)
                    }
                }
            } else if (intent != null && intent.action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra defaults to Int.MIN_VALUE, which matches neither STATE_ON nor
                // STATE_OFF, so nothing is reported. Turning-on and turning-off states are ignored
                // too.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
                if (state == BluetoothAdapter.STATE_OFF) {
                    if (callback != null) {
                        callback!!.onBluetoothStateChanged(false)
                    }
                } else if (state == BluetoothAdapter.STATE_ON) {
                    if (callback != null) {
                        callback!!.onBluetoothStateChanged(true)
                    }
                }
            }
        }
    }

    /**
     * The wifiInfo field holds the view model. It is used to call its private gotoApDeviceEx once
     * the group exists.
     */
    class CreateGroupCallback(val dialog: DialogUtil, val wifiInfo: NetworkCableAdditionViewModel, val activity: Activity, val currentWifiInfo: CurrentWifiInfo) : ICreateGroupCallback{

        override fun onError(i: Int) {
            dialog.dismissDialog()
            ToastUtil.showToast(R.string.ap_activator_make_sure_connect_wifi_tips)
        }

        override fun onSuccess(groupID: String, groupToken: String) {
            dialog.dismissDialog()
            // Stores the new group as current, so later calls to checkApWifiConnect can fall back
            // to it instead of creating another group.
            DeviceManager.currentGroupId = groupID
            wifiInfo.gotoApDeviceEx(activity, currentWifiInfo, groupID)
        }

    }

    /**
     * Handles the confirm button of the dialog built in requestApPermission.
     */
    class LocationPermissionCallback(val dialog: DialogUtil, val activity: BasicActivity, val model: NetworkCableAdditionViewModel) : DialogActionCallback {
        override fun onConfirm() {
            dialog.dismissDialog()
            val locationPermissionArray = model.getLocalWifiPermission()
            val prompt = String.format(activity.getString(R.string.fine_location_propmt), activity.getString(R.string.app_name_pro))
            // The lambda reruns the whole SSID check, so the routing decision is made again once
            // the request flow invokes it.
            activity.requestPermission(locationPermissionArray, prompt, {
                model.checkApWifiConnect(activity)
            })
        }
        override fun onCancel() {
        }

    }

    /**
     * True only when all three permissions are granted. Any single denial returns false.
     */
    fun isRequestApPermission(context: Context): Boolean {
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_WIFI_STATE
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun requestApPermission(context: BasicActivity) {
        val dialog = DialogUtil.getInstance()
        // The dialog cannot be dismissed by back or outside taps. Its text is the same location
        // prompt later passed to requestPermission.
        dialog.showDialog(context, LocationPermissionCallback(dialog, context, this))
            .setTitle(context.getString(R.string.alert_title))
            .setContent(
                String.format(
                    context.getString(R.string.fine_location_propmt),
                    context.getString(R.string.app_name_pro)
                )
            ).setConfirmText(context.getString(R.string.ok_btn))
            .setConfirmTextColor(R.color.theme_color)
            .setCancelable(false)
            .setTitleColor(R.color.color_030303)
            .setContentColor(R.color.color_333333);
    }
}
