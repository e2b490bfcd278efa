/*
 * Handles the three add-device menu choices: manual add opens device type selection, scan add gets
 * camera permission and then launches the QR capture screen, and AP add picks an AP-direct screen
 * from the current Wi-Fi SSID. The permission note dialog is stored on the fragment, so both
 * permission outcomes can dismiss it. Every path that needs the activity returns early when the
 * activity is null or finishing.
 */
package com.torrelia.care.viewer.main.deviceList

import addmenu.AddDeviceMenuListener
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.hm.base.AdAnalysisManager
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.ap.direct.ApDirectConnectDevice
import com.torrelia.care.viewer.add.ap.direct.ApDirectDeviceActivityEx
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1
import com.torrelia.care.viewer.main.CaptureOneActivity
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog
import java.util.Locale
import logging.AppLogger
import permissiondialog.PermissionDialogHelper
import permissiondialog.PermissionRequestListener
import permission.PermissionHelper
import com.torrelia.framwork.utiles.CurrentWifiInfo

/**
 * 添加设备菜单处理：选择设备类型、扫码添加、AP直连添加
 */
class CameraPermissionHandler constructor(
    private val fragment: DeviceListFragmentV2
) : AddDeviceMenuListener {
    override fun onManualAdd() {
        fragment.openActivity(AddSelectDeviceTypeActivity1::class.java)
    }

    override fun onScanAdd() {
        fragment.activity?.let { activity ->
            if (activity.isFinishing) return
            // If the permission is already granted, capture opens at once with no note and no
            // request.
            if (PermissionHelper.isGranted(activity, "android.permission.CAMERA")) {
                openCaptureOne()
            } else {
                // The usage note appears only when the permission is still missing and the system
                // language contains "zh"; other locales get the request with no note.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val language = Locale.getDefault().language
                    if (language.contains("zh")) {
                        fragment.permissionTopRemarkDialog = PermissionTopRemarkDialog(
                            fragment.requireContext(),
                            "相机权限使用说明："
                            ,
                            "我们可以调用系统相机实现拍照，扫描设备二维码，进行添加"
                        )
                        fragment.permissionTopRemarkDialog?.show()
                    }
                }
                // The request runs whenever the first check failed, even if no note was shown; its
                // title puts the app name into the allow-camera text.
                PermissionDialogHelper.requestSinglePermission(
                    activity,
                    String.format(
                        fragment.getString(R.string.wrap_title_allow_camera),
                        fragment.getString(R.string.app_name_pro)
                    ),
                    fragment.getString(
                        R.string.permission_camera
                    ), Manifest.permission.CAMERA, object : PermissionRequestListener() {
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // A safe call, because the note exists only if a Chinese-locale branch
                            // created it.
                            fragment.permissionTopRemarkDialog?.dismiss()
                            super.onDenied(permissions, doNotAskAgain)
                        }

                        override fun onGranted() {
                            fragment.permissionTopRemarkDialog?.dismiss()
                            // Both outcomes dismiss the note first, and a grant then goes on to
                            // open capture.
                            dismissThenScan()
                        }
                    })
            }
        }
    }

    override fun onApAdd() {
        fragment.activity?.let { activity ->
            if (activity.isFinishing) return
            val wifiManager = CurrentWifiInfo().updateWifiInfo(activity);
            val ssid = wifiManager.ssid;
            // An SSID containing "-AP" opens ApDirectDeviceActivityEx with the status flag and the
            // SSID; any other SSID opens ApDirectConnectDevice with only the mode extra.
            if (ssid.contains("-AP")) {
                val intent = Intent(activity, ApDirectDeviceActivityEx::class.java)
                intent.putExtra("add_device_type", "ap_direct_connection_mode")
                // ap直连方式添加
                intent.putExtra("intent_add_device_status", true)
                intent.putExtra("ssid", wifiManager.ssid)
                fragment.startActivity(intent)
            } else {
                val intent = Intent(activity, ApDirectConnectDevice::class.java)
                intent.putExtra("add_device_type", "ap_direct_connection_mode")
                fragment.startActivity(intent)
            }
        }
    }

    fun dismissThenScan() {
        openCaptureOne()
    }

    fun openCaptureOne() {
        AppLogger.debug("network_mode_select_saoyisao", "jumpToCaptureOne")
        AdAnalysisManager.trackModeEvent("network_mode_select", "scan")
        fragment.activity?.let { activity ->
            if (activity.isFinishing) return
            val intent = Intent();
            intent.setClass(activity, CaptureOneActivity::class.java)
            intent.putExtra("qrcode_type", 3);
            // The screen is launched through the fragment's actLaunch, so the capture result
            // returns to that launcher rather than being lost as with startActivity.
            fragment.actLaunch.launch(intent)
        }
    }
}
