/*
 * Lists devices reachable through a device's own Wi-Fi access point and keeps that list refreshed.
 * The ViewModel owns an observable device list that the adapter renders, and a list-change
 * listener switches between the list and an empty-state layout. ApDeviceInfo is the layout's
 * presenter, and through PermissionCallback it gets Wi-Fi permissions requested before its license
 * request. Any current SSID containing "-AP" is treated as the device hotspot, where the list is
 * refreshed. Once goBack has sent the user to Wi-Fi settings, landing on any other named network
 * closes the screen.
 */
package com.torrelia.hubiotmodule.apModle

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.dialog.CommonDialogUtil
import com.torrelia.framwork.utiles.CurrentWifiInfo
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel
import com.torrelia.hubiotmodule.databinding.ActivityApDirectConnectBinding
import org.litepal.LitePal

class ActivityApDirectConnect : BasicActivity() {
    private var adapter: ApDirectConnectAdapter? = null
    private var dataBinding: ActivityApDirectConnectBinding? = null
    /**
     * Presenter bound to the layout and created in onCreate, so permission callbacks and
     * rightClick must not run before onCreate.
     */
    private lateinit var licener: ApDeviceInfo
    private var apDirectConnectViewModel: ApDirectConnectViewModel? = null
    /**
     * Handed to ApDeviceInfo in onCreate, so the presenter's dialog confirm goes through the
     * permission request below.
     */
    private val permissionCallback = PermissionCallback()

    private inner class PermissionCallback : DialogUtilCallBack {
        override fun onConfirm() {
            // Requests the API-level-dependent set from wifiPermission with a prompt naming the
            // app; requestLicense runs only from the completion block.
            requestPermission(
                wifiPermission,
                getString(R.string.fine_location_propmt).format(getString(R.string.app_name_pro))
            ) {
                licener.requestLicense()
            }
        }

        // Declining leaves the license unrequested and changes no state.
        override fun onCancel() {
        }
    }

    // 是否从设置页面回来
    var isGoBack = false

    /**
     * From Android 13 (TIRAMISU) NEARBY_WIFI_DEVICES replaces coarse location. Background location
     * is requested only below Android 11 (R), where it may be asked for with foreground location.
     */
    private val wifiPermission: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }

    private fun initView() {
        dataBinding?.apDirectDeviceList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the ViewModel's list (null if the ViewModel is missing); later inserts
        // reach it through initEvent's listener.
        adapter = ApDirectConnectAdapter(this, apDirectConnectViewModel?.getDeviceList())
        dataBinding?.apDirectDeviceList?.adapter = adapter
    }

    private fun openSyncTimeDialog() {
        CommonDialogUtil.getInstance().showMessageOnUiThread(
            this, R.string.alert_title,
            BaseApplication.getInstance().getString(R.string.ap_mode_sync_time_tips), SyncTimeCallback()
        )
    }

    private fun refrenshDeviceList() {
        // On a successful fetch, refreshDevices runs a second time; errors are ignored, so the
        // refresh done before the fetch stands.
        val callback = object : IResultCallback {
            override fun onError(p0: Int) {}
            override fun onSuccess() {

                apDirectConnectViewModel?.refreshDevices()
            }
        }
        // The !! throws if this runs before onCreate assigns the ViewModel; the order is refresh
        // now, fetch, then refresh again on success.
        if (apDirectConnectViewModel!!.isPermissionGranted()) {
            apDirectConnectViewModel?.refreshDevices()
            apDirectConnectViewModel?.fetchDevices(callback)
        } else {
            // Without permission, the same refresh-then-fetch sequence waits for the block passed
            // to requestPermission.
            requestPermission(
                wifiPermission,
                getString(R.string.fine_location_propmt).format(getString(R.string.app_name_pro))
            ) {
                apDirectConnectViewModel?.refreshDevices()
                apDirectConnectViewModel?.fetchDevices(callback)
            }
        }

    }

    /**
     * Three outcomes by SSID, case-sensitive: "Cam-AP" refreshes the list; "HomeNet" finishes only
     * when isGoBack is set; an empty SSID does nothing.
     */
    override fun checkWifiName() {
        val currentWifiInfo = CurrentWifiInfo().updateWifiInfo(this)
        if (!TextUtils.isEmpty(currentWifiInfo.ssid) && currentWifiInfo.ssid.contains(
                "-AP"
            )
        ) {
            // 刷新展示列表
            refrenshDeviceList()
        } else {
            // The non-empty check means dropping off Wi-Fi entirely does not close the screen;
            // only joining another named network does.
            if (isGoBack && !TextUtils.isEmpty(currentWifiInfo.ssid) && !currentWifiInfo.ssid.contains(
                    "-AP"
                )
            ) {
                finish()
            }
        }
    }

    /**
     * On the hotspot the user is asked to switch networks instead of leaving: confirm opens Wi-Fi
     * settings through WifiSettingsCallback, cancel stays. Off the hotspot, the screen just
     * closes.
     */
    override fun goBack() {
        val currentWifiInfo = CurrentWifiInfo().updateWifiInfo(this)
        if (!TextUtils.isEmpty(currentWifiInfo.ssid) && currentWifiInfo.ssid.contains("-AP")) {
            val loadingDialog = LoadingDialog.getInstance()
            loadingDialog.showDialog(
                this@ActivityApDirectConnect,
                WifiSettingsCallback(loadingDialog, this@ActivityApDirectConnect)
            )
            loadingDialog.setMessage(getString(R.string.switch_wifi_mode_confirm))
            loadingDialog.setCancelable(false)
            loadingDialog.setCancelText(getString(R.string.cancel_btn))
            loadingDialog.setCancelTextColor(R.color.color_30A4FF)
            loadingDialog.setConfirmText(getString(R.string.switch_components))
            loadingDialog.setConfirmTextColor(R.color.color_30A4FF)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same ViewModel and device list survive configuration
        // changes.
        apDirectConnectViewModel = ViewModelProvider(this)[ApDirectConnectViewModel::class.java]
        licener = ApDeviceInfo(this, permissionCallback)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_ap_direct_connect, null, false)


        dataBinding?.presenter = licener
        dataBinding?.viewModel = apDirectConnectViewModel
        setContentView(false,dataBinding!!.root)
        setTitleContent(R.string.connect_ap_mode)
        initView()
        initEvent()
        // The listener is registered first, so any list changes made by loadDevices reach it.
        apDirectConnectViewModel?.loadDevices()

        // Sets the starting visibility directly, using the same null-or-empty rule as the
        // listener's onChanged.
        if (null==apDirectConnectViewModel?.getDeviceList()||apDirectConnectViewModel?.getDeviceList()!!.isEmpty()){
            dataBinding?.notApDirectConnectLayout?.root?.visibility=View.VISIBLE
            dataBinding?.apDirectDeviceList?.visibility=View.GONE
        }else{
            dataBinding?.notApDirectConnectLayout?.root?.visibility=View.GONE
            dataBinding?.apDirectDeviceList?.visibility=View.VISIBLE
        }
        // Looks up stored ApDirectConnectBean rows whose deviceSSID equals the current SSID; if
        // any exist, the phone is on a saved device network and the list refreshes at once.
        val deviceList = LitePal.where("deviceSSID = ?", CurrentWifiInfo().updateWifiInfo(this).ssid)
            .find(ApDirectConnectBean::class.java)
        if (deviceList != null && deviceList.size > 0) {
            refrenshDeviceList()
        }
        // Paired with unRegisterNetworkReceiver in onDestroy.
        registerNetworkReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkReceiver()
    }


    override fun rightClick(view: View?) {
        super.rightClick(view)
        licener.showLicense()
    }

    private fun initEvent() {
        apDirectConnectViewModel?.getDeviceList()?.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableList<ApDirectConnectBean?>?>() {
            override fun onChanged(sender: ObservableList<ApDirectConnectBean?>?) {
                // A null or empty list shows the empty-state layout and hides the list.
                if (sender.isNullOrEmpty()) {
                    dataBinding?.notApDirectConnectLayout?.root?.visibility=View.VISIBLE
                    dataBinding?.apDirectDeviceList?.visibility=View.GONE
                }else{
                    dataBinding?.notApDirectConnectLayout?.root?.visibility=View.GONE
                    dataBinding?.apDirectDeviceList?.visibility=View.VISIBLE
                }
            }

            override fun onItemRangeInserted(
                sender: ObservableList<ApDirectConnectBean?>?,
                positionStart: Int,
                itemCount: Int
            ) {
                // The adapter receives the whole sender list, not just the inserted range.
                adapter?.setData(sender)
            }

            override fun onItemRangeChanged(
                sender: ObservableList<ApDirectConnectBean?>?,
                positionStart: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeMoved(
                sender: ObservableList<ApDirectConnectBean?>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<ApDirectConnectBean?>?,
                positionStart: Int,
                itemCount: Int
            ) {
            }
        })
    }
}
