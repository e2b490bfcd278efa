/*
 * Shows one dialog that lists each missing prerequisite for Bluetooth device discovery: Wi‑Fi on,
 * the Bluetooth scan state, the Android 12+ scan and connect permissions, the location service and
 * the location permission. The user can then fix each one in turn. The onCreate lifecycle callback
 * creates the permission requester and registers two activity-result launchers; until it has run
 * those fields stay null, and the permission and settings buttons do nothing. showPermissionDialog
 * hides rows whose condition already holds. Click handlers, launcher results and onStart then hide
 * rows as they are satisfied and report true through the callback from setResultCallback once the
 * combined check passes.
 */
package com.torrelia.care.viewer.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.utiles.RequestPermission
import permission.PermissionRequestCallback
import permission.PermissionHelper
import toast.ToastUtil
import callback.ResultCallback

/**
 * Acts both as the click listener for every switch button in the dialog and as a lifecycle
 * observer of the activity it is built with.
 */
class BluetoothDevicePermissionDialog(private val activity: AppCompatActivity) :
    View.OnClickListener, DefaultLifecycleObserver {

    /**
     * Row containers inside the dialog, one per prerequisite; null until the first
     * showPermissionDialog inflates the layout, so any visibility update before then is skipped
     * through the safe call.
     */
    private var systemWifiLayout: ViewGroup? = null
    private var bluetoothLayout: ViewGroup? = null
    private var bluetoothSearchPermissionLayout: ViewGroup? = null
    private var bluetoothLinkPermissionLayout: ViewGroup? = null
    private var systemPositioningLayout: ViewGroup? = null
    private var locationPermissionLayout: ViewGroup? = null
    /**
     * Holds the same activity as the constructor parameter; inflation, permission checks and
     * launcher registration all go through it.
     */
    private var currentActivity: AppCompatActivity = activity
    /**
     * Created in onCreate and added as an observer of the activity lifecycle; while null, every
     * permission button press is a no-op.
     */
    private var requestPermission: RequestPermission? = null
    /**
     * Launcher for the system request to enable Bluetooth; its result is handled in
     * registerActivityResultLaunchers.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Launcher for the location source settings screen; on return its handler rereads the location
     * service state.
     */
    private var systemLocation: ActivityResultLauncher<Intent>? = null
    /**
     * Built lazily by the first showPermissionDialog; being non-null is what makes later calls
     * refresh instead of rebuild.
     */
    private var bluetoothPermissionDialog: DialogUtil? = null
    /**
     * Receives true when a step completes and the overall check passes; this class never calls it
     * with false.
     */
    private var callback: ResultCallback<Boolean>? = null

    /**
     * False before the first showPermissionDialog, because the dialog does not exist yet.
     */
    fun isShowDialog(): Boolean {
        return bluetoothPermissionDialog?.isShowing == true
    }
    /**
     * The first call inflates the layout, caches the row views, wires all six buttons to onClick
     * and shows the dialog; later calls only refresh the existing dialog. In both cases every
     * row's visibility is then recomputed, so only unmet prerequisites stay visible.
     */
    fun showPermissionDialog() {
        if (bluetoothPermissionDialog == null) {
            bluetoothPermissionDialog = DialogUtil.CommonDialogBuilder.getInstance()
            val contentView =
                currentActivity.layoutInflater.inflate(R.layout.bluetooth_permission_apply_layout, null, false)
            systemWifiLayout = contentView.findViewById(R.id.system_wifi_layout)
            bluetoothLayout = contentView.findViewById(R.id.bluetooth_layout)
            bluetoothSearchPermissionLayout = contentView.findViewById(R.id.bluetooth_search_permission_layout)
            bluetoothLinkPermissionLayout = contentView.findViewById(R.id.bluetooth_link_permission_layout)
            systemPositioningLayout = contentView.findViewById(R.id.system_positioning)
            locationPermissionLayout = contentView.findViewById(R.id.location_permission_layout)
            val closeDialog = contentView.findViewById<View>(R.id.close_dialog)
            // Only dismisses; the dialog instance is kept, and the callback is not notified.
            closeDialog.setOnClickListener { bluetoothPermissionDialog?.dismiss() }
            val systemWifiSwitch = contentView.findViewById<AppCompatButton>(R.id.system_wifi_switch)
            val bluetoothSwitch = contentView.findViewById<AppCompatButton>(R.id.bluetooth_switch)
            val bluetoothSearchPermissionSwitch =
                contentView.findViewById<AppCompatButton>(R.id.bluetooth_search_permission_switch)
            val btLinkPermissionSwitch =
                contentView.findViewById<AppCompatButton>(R.id.bluetooth_link_permission_switch)
            val systemPositionSwitch = contentView.findViewById<AppCompatButton>(R.id.system_position_switch)
            val locationPermissionSwitch = contentView.findViewById<AppCompatButton>(R.id.location_permission_switch)
            systemWifiSwitch.setOnClickListener(this)
            bluetoothSwitch.setOnClickListener(this)
            bluetoothSearchPermissionSwitch.setOnClickListener(this)
            btLinkPermissionSwitch.setOnClickListener(this)
            systemPositionSwitch.setOnClickListener(this)
            locationPermissionSwitch.setOnClickListener(this)
            bluetoothPermissionDialog?.show(currentActivity, contentView)
        } else bluetoothPermissionDialog?.refresh()
        // A row is hidden once its condition holds; for example, Wi‑Fi enabled makes
        // isOpenSystemWifi true and the Wi‑Fi row GONE.
        systemWifiLayout?.visibility = if (isOpenSystemWifi()) View.GONE else View.VISIBLE
        bluetoothLayout?.visibility =
            if (PermissionHelper.isBluetoothEnabled(currentActivity)) View.GONE else View.VISIBLE

        systemPositioningLayout?.visibility =
            if (PermissionHelper.isLocationServiceEnabled(currentActivity)) View.GONE else View.VISIBLE
        locationPermissionLayout?.visibility =
            if (PermissionHelper.hasLocationPermission(currentActivity)) View.GONE else View.VISIBLE
        // The BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions exist only from Android 12
        // (API 31), so below that both rows are always hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothSearchPermissionLayout?.visibility =
                if (PermissionHelper.hasBluetoothScanPermission(currentActivity)) View.GONE else View.VISIBLE
            bluetoothLinkPermissionLayout?.visibility =
                if (PermissionHelper.hasBluetoothConnectPermission(currentActivity)) View.GONE else View.VISIBLE
        } else {
            bluetoothSearchPermissionLayout?.visibility = View.GONE
            bluetoothLinkPermissionLayout?.visibility = View.GONE
        }
    }

    /**
     * Lets a caller that tracks Wi‑Fi state update just the Wi‑Fi row without rechecking the other
     * prerequisites.
     */
    fun setWifiChange(isOpen: Boolean) {
        systemWifiLayout?.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    /**
     * From Android 12 the search check is the full Bluetooth check. Below it, both the location
     * permission and the location service must hold, plus either the Bluetooth scan state or Wi‑Fi
     * on. The two check methods call each other only on opposite version branches, so the call
     * goes one level deep and stops.
     */
    open fun isOpenSearchPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isOpenBluetoothPermission()
        } else {
            PermissionHelper.hasLocationPermission(currentActivity)
                    && PermissionHelper.isLocationServiceEnabled(currentActivity) &&
                    (PermissionHelper.isBluetoothEnabled(currentActivity) || isOpenSystemWifi())
        }



    /**
     * From Android 12 it needs the scan and connect permissions, the location service and
     * permission, and either Bluetooth or Wi‑Fi on. For example, everything
     * granted with Bluetooth off but Wi‑Fi enabled still gives true. Below Android 12 it
     * defers to isOpenSearchPermission.
     */
    open fun isOpenBluetoothPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionHelper.hasBluetoothScanPermission(currentActivity) &&
                    PermissionHelper.isLocationServiceEnabled(currentActivity) &&
                    PermissionHelper.hasLocationPermission(currentActivity) &&
                    PermissionHelper.hasBluetoothConnectPermission(currentActivity) &&
                    (PermissionHelper.isBluetoothEnabled(currentActivity) || isOpenSystemWifi())
        } else {
            isOpenSearchPermission()
        }

    /**
     * Uses the WifiManager from the application context, not from the dialog's activity.
     */
    fun isOpenSystemWifi(): Boolean {
        val wifiManager = HmBaseApplication.getInstance().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    /**
     * Dispatches on the clicked button id. Each branch does one of three things: opens a settings
     * screen, launches a system request through a launcher registered in onCreate, or asks for
     * runtime permissions. In the permission case, success hides the row, dismisses the dialog and
     * reports true only if isOpenBluetoothPermission now passes.
     */
    override fun onClick(view: View?) {
        //系统bt
        if (view?.id == R.id.bluetooth_switch) {
            // With no adapter, only a toast is shown; if the adapter is already enabled, the click
            // does nothing.
            val bluetoothManager= HmBaseApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            if(bluetoothAdapter==null){
                ToastUtil.show(R.string.pls_open_system_bluetooth_switch)
            }else{
                // 检查蓝牙是否已启用
                if (!bluetoothAdapter.isEnabled) {
                    // On Android 12+ the enable request is sent only after BLUETOOTH_CONNECT is
                    // granted; a refusal leaves the row unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val permissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
                        requestPermission?.requestPermissions(permissions, "", object :
                            PermissionRequestCallback {
                            override fun onRequestSucceeded() {
                                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                startActivity?.launch(intent)
                            }

                            override fun onRequestFailed() {
                            }
                        })
                    } else {
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivity?.launch(intent)
                    }
                }
            }
        }
        //system WiFi
        else if (view?.id == R.id.system_wifi_switch) {
            // Started from the application context, which is why NEW_TASK is added; the Wi‑Fi row
            // is updated later by onStart or setWifiChange, not here.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            HmBaseApplication.getInstance().startActivity(intent)
        }
        //Bluetooth和位置服务权限(Android12以上)
        else if (view?.id == R.id.bluetooth_search_permission_switch) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission?.requestPermissions(
                    arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH),
                    "",
                    object : PermissionRequestCallback {
                        // The dialog closes as soon as this permission is granted, even if other
                        // prerequisites are still missing; the callback fires only if the full
                        // check also passes.
                        override fun onRequestSucceeded() {
                            bluetoothSearchPermissionLayout?.visibility = View.GONE
                            bluetoothPermissionDialog?.dismiss()
                            if (isOpenBluetoothPermission()) {
                                callback?.onResult(true)
                            }
                        }

                        override fun onRequestFailed() {
                            bluetoothSearchPermissionLayout?.visibility = View.VISIBLE
                        }
                    },
                )

            } else {
                bluetoothLinkPermissionLayout?.visibility = View.GONE
                bluetoothPermissionDialog?.dismiss()
                if (isOpenBluetoothPermission()) {
                    callback?.onResult(true)
                }
            }
        }
        //'设备联动权限',Android12以上
        else if (view?.id == R.id.bluetooth_link_permission_switch) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermission?.requestPermissions(
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH),
                    "",
                    object : PermissionRequestCallback {
                        // Same flow as the search permission: on success the dialog closes, and
                        // true is reported only when every prerequisite holds.
                        override fun onRequestSucceeded() {
                            bluetoothLinkPermissionLayout?.visibility = View.GONE
                            bluetoothPermissionDialog?.dismiss()
                            if (isOpenBluetoothPermission()) {
                                callback?.onResult(true)
                            }
                        }

                        override fun onRequestFailed() {
                            bluetoothLinkPermissionLayout?.visibility = View.VISIBLE
                        }
                    },
                )
            } else {
                bluetoothLinkPermissionLayout?.visibility = View.GONE
                bluetoothPermissionDialog?.dismiss()
                if (isOpenBluetoothPermission()) {
                    callback?.onResult(true)
                }
            }
        }
        //system位置服务
        else if (view?.id == R.id.system_position_switch) {
            // The outcome is handled by the systemLocation launcher, which reads the service state
            // again on return.
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            systemLocation?.launch(intent)
        }
        //'系统位置权限
        else if (view?.id == R.id.location_permission_switch) {
            // Wi‑Fi state access is requested in the same call as fine and coarse location.
            val permissions =
                arrayOf(
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            // A prompt with the app name formatted into it is shown first; the permission request
            // is made inside the lambda passed to showConfirm.
            DialogUtil.CommonDialogBuilder.getInstance().showConfirm(
                activity,
                String.format(
                    HmBaseApplication.getInstance().getString(R.string.fine_location_propmt), HmBaseApplication.getInstance()
                        .getString(R.string.app_name_pro)
                ),false) {
                requestPermission?.requestPermissions(permissions, "", object : PermissionRequestCallback {
                    override fun onRequestSucceeded() {
                        locationPermissionLayout?.visibility = View.GONE
                        bluetoothPermissionDialog?.dismiss()
                        if (isOpenBluetoothPermission()) {
                            callback?.onResult(true)
                        }
                    }

                    override fun onRequestFailed() {
                        locationPermissionLayout?.visibility = View.VISIBLE
                    }
                })
            }
        }

    }

    /**
     * Runs when the observed activity is created, before it starts, which satisfies the Activity
     * Result API rule that launchers be registered before the STARTED state. RequestPermission
     * then observes the same activity lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        registerActivityResultLaunchers()
        requestPermission = RequestPermission(currentActivity)
        currentActivity.lifecycle.addObserver(requestPermission!!)
    }

    /**
     * Unregisters both launchers; the dialog and the callback are left as they are.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        startActivity?.unregister()
        systemLocation?.unregister()
    }

    /**
     * Runs each time the activity starts, for example on return from Wi‑Fi settings. If Wi‑Fi is
     * on, it hides the Wi‑Fi row; it closes the dialog and reports true only if the full check
     * also passes.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (isOpenSystemWifi()) {
            systemWifiLayout?.visibility = if (isOpenSystemWifi()) View.GONE else View.VISIBLE
            if (isOpenBluetoothPermission()) {
                bluetoothPermissionDialog?.dismiss()
                callback?.onResult(true)
            }
        }
    }

    //注册打开系统蓝牙
    private fun registerActivityResultLaunchers() {
        // RESULT_OK hides the Bluetooth row. The dialog closes and the callback fires only if the
        // full check also passes; otherwise the dialog stays open with that row hidden.
        startActivity = currentActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            "resultCode:${result.resultCode}"
            if (result.resultCode == Activity.RESULT_OK) {
                bluetoothLayout?.visibility = View.GONE
                if (isOpenBluetoothPermission()) {
                    bluetoothPermissionDialog?.dismiss()
                    callback?.onResult(true)
                }
            } else {
                bluetoothLayout?.visibility = View.VISIBLE
            }

        }
        // The result code is not used; the location service state is read again instead. Unlike
        // the Bluetooth launcher, this handler never dismisses the dialog.
        systemLocation = currentActivity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            "resultCode:${result.resultCode}"
            if (PermissionHelper.isLocationServiceEnabled(currentActivity)) {
                systemPositioningLayout?.visibility = View.GONE
                if (isOpenBluetoothPermission()) {
                    callback?.onResult(true)
                }
            }else{
                systemPositioningLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces any earlier callback; only the latest one is notified.
     */
    fun setResultCallback(callback: ResultCallback<Boolean>) {
        this.callback = callback
    }

    /**
     * Closes the dialog but keeps the instance, so the next showPermissionDialog refreshes it
     * instead of rebuilding it.
     */
    fun dismissDialog(){
        bluetoothPermissionDialog?.dismiss()
    }
}
