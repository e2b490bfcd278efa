/*
 * Shows a dialog listing Wi-Fi networks from a WifiManager scan and lets the user pick one. show
 * inflates the layout once and passes it to LoadingDialog, and initViews wires the views and
 * starts a scan. Results reach showScanResults through the scan broadcast receiver below API level
 * 26, or after a fixed three-second delay on 26 and above. getWifiList turns ScanResult entries
 * into PhoneWifiModel rows, putting 2.4 GHz before 5 GHz, and marks the network the phone uses.
 * Every scan and click reads the ssid, bssid and activity fields stored by show and initViews.
 */
package com.torrelia.hubiotmodule.tools

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wifi.PhoneWifiModel
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R

class PhoneWifiListSelector(private var allowSelect: Boolean) {
    private var activity: Activity? = null
    private var wifiListView: RecyclerView? = null
    private var loadWifiView: View? = null
    private var notWifiListView: View? = null
    private var refreshLoadingView: AppCompatImageView? = null
    private var cancelButton: AppCompatTextView? = null
    /**
     * Registered only from initViews below API level 26. Each scan-results broadcast rebuilds the
     * list with the ssid stored by the latest show call.
     */
    var wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (activity == null) return
            showScanResults(ssid)
        }
    }
    private var ssid: String? = null
    private var bssid: String? = null
    private var containerView: View? = null
    private var adapter: PhoneWifiListAdapter? = null
    private var wifiDialog: LoadingDialog? = null
    private var onItemClickListener: OnItemClickLisener<PhoneWifiModel>? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Stores ssid and bssid first, because rescans read them from the fields. The views and dialog
     * are built only on the first call. Later calls only reopen a hidden dialog, without a new
     * scan.
     */
    fun show(activity: Activity, ssid: String?, bssid: String?) {
        this.ssid = ssid
        this.bssid = bssid
        if (wifiDialog == null) {
            val view = View.inflate(activity, R.layout.phone_wifi_list_layout, null)
            initViews(activity, view, ssid)
            wifiDialog = LoadingDialog.getInstance()
            wifiDialog?.setContentView(activity, view)
            wifiDialog?.setCancelable(true)
        } else {
            if (!wifiDialog!!.isShowing()) wifiDialog?.show()
        }
    }

    /**
     * Shows the loading view and requests a scan. The list itself is refreshed later, not here.
     */
    private fun startScan2(activity: Activity, ssid: String?) {
        this.loadWifiView?.run { visibility = View.VISIBLE }
        val wifiService = activity.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiService.startScan()
        // No receiver is registered at this API level, so results are read on the main thread
        // after 3000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            handler.postDelayed({ showScanResults(ssid) }, 3000)
        }
    }

    private fun initViews(activity: Activity, view: View?, ssid: String?) {
        this.activity = activity
        this.refreshLoadingView = view?.findViewById(R.id.refresh_loading)
        this.wifiListView = view?.findViewById(R.id.wifi_list)
        this.wifiListView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        this.cancelButton = view?.findViewById(R.id.cancel_btn)
        this.notWifiListView = view?.findViewById(R.id.not_wifi_list)
        this.loadWifiView = view?.findViewById(R.id.load_wifi)
        bindRefreshClick()
        // A receiver for the scan-results action is registered with the activity only below API
        // level 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalBroadcastManager.getInstance(activity).registerReceiver(
                        wifiScanReceiver, IntentFilter("android.net.wifi.SCAN_RESULTS")
                    )
                } else {
                    activity.registerReceiver(
                        wifiScanReceiver,
                        IntentFilter("android.net.wifi.SCAN_RESULTS")
                    )
                }
            }
        }
        // The first scan starts as soon as the views are wired, before show sets the dialog
        // content.
        startScan2(activity, ssid)
        cancelButton?.setOnClickListener {
            wifiDialog?.dismiss()
        }
    }

    /**
     * The refresh icon reruns the scan with the stored ssid, and does nothing until initViews has
     * set activity.
     */
    private fun bindRefreshClick() {
        refreshLoadingView?.setOnClickListener {
            this.activity?.let {
                startScan2(it, ssid)
            }
        }
    }

    /**
     * Needs activity set, which initViews does before any scan can report. An empty result shows
     * the empty-state view and hides the list.
     */
    private fun showScanResults(ssid: String?) {
        val wifiModelList: List<PhoneWifiModel> = getWifiList(activity!!, ssid)
        if (wifiModelList.isEmpty()) {
            this.notWifiListView?.visibility = View.VISIBLE
            this.wifiListView?.visibility = View.GONE
        } else {
            this.notWifiListView?.visibility = View.GONE
            // A new adapter is built for every result and given the stored listener, so a listener
            // set before the first scan still reaches it.
            this.adapter = PhoneWifiListAdapter(wifiModelList)
            this.adapter?.let {
                this.onItemClickListener?.let { onItemClickListener ->
                    it.setOnItemClickListener(
                        onItemClickListener
                    )
                }
            }
            this.adapter?.updateWifiList(wifiModelList)
            this.wifiListView?.adapter = this.adapter
            this.notWifiListView?.visibility = View.GONE
            this.wifiListView?.visibility = View.VISIBLE
        }
        // On either result, the loading view is hidden and the refresh icon shown again.
        this.loadWifiView?.visibility = View.GONE
        refreshLoadingView?.visibility = View.VISIBLE
    }

    /**
     * Builds two lists in one pass, keeping only entries whose SSID is non-empty and lacks "-AP".
     * It then appends the 5 GHz group after the 2.4 GHz group.
     */
    fun getWifiList(activity: Activity, ssid: String?): MutableList<PhoneWifiModel> {
        val wifiService = activity.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectedWifiInfo = wifiService.connectionInfo
        val wifiTmpList: List<ScanResult> = wifiService.scanResults
        var wifiList = mutableListOf<PhoneWifiModel>()
        var wifiList5g = mutableListOf<PhoneWifiModel>()
        for (index in wifiTmpList.indices) {
            // A frequency outside both bands gives neither "1" nor "2", so the entry is dropped.
            val type = getBandType(wifiTmpList[index].frequency)
            val tmpWifiName = wifiTmpList[index].SSID
            if ("1" == type &&
                !TextUtils.isEmpty(tmpWifiName) && !tmpWifiName.contains("-AP")
            ) {
                val tmpWifiModel = PhoneWifiModel()
                tmpWifiModel.wifiName = tmpWifiName
                // Stores the negated level, so -60 becomes 60. The adapter picks its strength icon
                // from this value.
                tmpWifiModel.wifiIntensity = -wifiTmpList[index].level
                //当前手机是否已经连接上对应的WiFi
                //1、先根据ssid进行判断
                var hasConnectWifi =
                    !TextUtils.isEmpty(ssid) && ssid == wifiTmpList[index].SSID
                // When a caller ssid is given, a match needs the same SSID and also a non-empty
                // bssid equal to the entry's BSSID.
                if (hasConnectWifi) {
                    //2、如果ssid不为空且一致的话就继续判断MAC地址是否一致
                    hasConnectWifi =
                        !TextUtils.isEmpty(bssid) && bssid.equals(wifiTmpList[index].BSSID)
                }
                //3、未传入ssid时，根据手机当前连接的WiFi的名称和MAC地址判断
                if (TextUtils.isEmpty(ssid) && connectedWifiInfo != null) {
                    //去掉wifi名称上的双引号
                    var connectedWifiSsid = connectedWifiInfo.ssid
                    // When no ssid is passed, the phone's current connection decides instead. A
                    // null SSID becomes empty so the replace below cannot fail.
                    if (connectedWifiSsid == null) {
                        connectedWifiSsid = ""
                    }
                    // Removes double quotes, so a connection SSID of Home wrapped in quotes
                    // compares as Home against the raw scan SSID.
                    connectedWifiSsid = connectedWifiSsid.replace("\"", "")
                    hasConnectWifi = connectedWifiSsid == wifiTmpList[index].SSID &&
                                connectedWifiInfo.bssid != null &&
                            connectedWifiInfo.bssid.equals(wifiTmpList[index].BSSID)
                }
                // Only 2.4 GHz entries can be preselected; 5 GHz entries never get isSelect or
                // bssid here.
                if (hasConnectWifi) {
                    tmpWifiModel.isSelect = true
                }
                tmpWifiModel.bssid = wifiTmpList[index].BSSID
                val capabilities = wifiTmpList[index].capabilities
                // WEP, PSK or EAP anywhere in the capabilities string marks the network as locked.
                tmpWifiModel.isLock =
                    capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains(
                        "EAP"
                    )
                // Skips an entry equal, by PhoneWifiModel's equality, to one already listed.
                if (!wifiList.contains(tmpWifiModel)) {
                    wifiList.add(tmpWifiModel)
                }
            } else if ("2" == type && !TextUtils.isEmpty(
                    tmpWifiName
                ) &&
                !tmpWifiName.contains("-AP")
            ) {
                val tmpWifiModel = PhoneWifiModel()
                tmpWifiModel.wifiName = tmpWifiName
                //如果不允许选择5G直接设置无效标志为true
                tmpWifiModel.is5GHz = !allowSelect
                // is5GHz is set only when allowSelect is false, which makes the adapter grey out
                // the row and ignore clicks on it.
                tmpWifiModel.wifiIntensity = -wifiTmpList[index].level
                val capabilities = wifiTmpList[index].capabilities
                tmpWifiModel.isLock =
                    capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains(
                        "EAP"
                    )
                if (!wifiList5g.contains(tmpWifiModel)) {
                    wifiList5g.add(tmpWifiModel)
                }
            }
        }
        // Sorting is skipped for zero or one entry. Otherwise lower wifiIntensity, the stronger
        // signal, comes first, for example 30, 45, 70.
        if (wifiList.size > 1) {
            wifiList.sortWith(compareBy<PhoneWifiModel> { it.wifiIntensity })
        }
        if (wifiList5g.size > 1) {
            wifiList5g.sortWith(compareBy<PhoneWifiModel> { it.wifiIntensity })
        }
        // 在wifiList尾部添加5g列表
        wifiList.addAll(wifiList5g)
        // The 5 GHz rows always come after every 2.4 GHz row.
        return wifiList
    }

    /**
     * Finds the scan entry for the current connection and converts its frequency to a channel,
     * returning -1 when none matches.
     */
    fun getConnectedChannel(wifiManager: WifiManager): Int {
        val wifiInfo = wifiManager.connectionInfo
        for (result in wifiManager.scanResults) {
            // BSSID and SSID are both compared without regard to case.
            if (result.BSSID.equals(wifiInfo.bssid, true)) {
                // Drops the first and last characters of the connection SSID, so Home wrapped in
                // double quotes becomes Home.
                if (result.SSID.equals(
                        wifiInfo.ssid.substring(1, wifiInfo.ssid.length - 1),
                        true
                    )
                ) {
                    return frequencyToChannel(result.frequency)
                }
            }
        }
        return -1
    }

    /**
     * Maps each listed centre frequency in MHz to its channel number, such as 2437 to 6 and 5745
     * to 149. Any other frequency gives -1.
     */
    fun frequencyToChannel(frequency: Int): Int {
        return when (frequency) {
            2412 -> 1
            2417 -> 2
            2422 -> 3
            2427 -> 4
            2432 -> 5
            2437 -> 6
            2442 -> 7
            2447 -> 8
            2452 -> 9
            2457 -> 10
            2462 -> 11
            2467 -> 12
            2472 -> 13
            2484 -> 14
            5745 -> 149
            5765 -> 153
            5785 -> 157
            5805 -> 161
            5825 -> 165
            else -> -1
        }
    }

    /**
     * Compares SSID only and returns the first matching index, or -1.
     */
    fun indexOfScanResult(list: List<ScanResult>, wifi: ScanResult): Int {
        val len = list.size
        for (i in 0 until len) {
            if (wifi.SSID == list[i].SSID) {
                return i
            }
        }
        return -1
    }

    /**
     * 无法判断:其他频率
     * 1:2.4GHz
     * 2:5GHz
     */
    fun getBandType(wifiFrequency: Int): String {
        var bandType = "无法判断"
        // For example, 2437 gives "1" and 5180 gives "2". Both 2500 and 6000 keep the fallback,
        // because each upper bound is exclusive.
        if (2401 <= wifiFrequency && wifiFrequency < 2500) {
            bandType = "1"
        } else if (4901 <= wifiFrequency && wifiFrequency < 5900) {
            bandType = "2"
        }
        return bandType
    }

    /**
     * Keeps the listener for adapters built by later scans and also passes it to the current
     * adapter, if any.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickLisener<PhoneWifiModel>) {
        this.onItemClickListener = onItemClickListener
        this.adapter?.setOnItemClickListener(onItemClickListener)
    }

    /**
     * Only dismisses the dialog. The built views are kept, so a later show reopens the same
     * dialog.
     */
    fun dismissPopup() {
        wifiDialog?.dismiss()
    }
}
