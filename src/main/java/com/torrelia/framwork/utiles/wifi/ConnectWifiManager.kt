/*
 * Connects the device to a named Wi-Fi network, forgets saved networks, and scans until a target
 * SSID appears in scan results. On Android 10 and later, connect sends a WifiNetworkSpecifier
 * request through ConnectivityManager. When the network becomes available it binds the whole
 * process to it and reports success after 2000 ms. Below Android 10 it hands the work to WifiUtils
 * and maps its status codes through ConnectCallbackAdapter. One lazily created instance holds the
 * callback, connectivityManager, networkCallback, handler and delayPending state shared by
 * connect, the network callback and disconnect, so disconnect is the step that unbinds and
 * unregisters what connect set up. scanAndConnect registers a WifiReceiver for scan broadcasts and
 * runs a once-per-second rescan loop that ends when unregisterScanReceiver clears the receiver.
 */
package com.torrelia.framwork.utiles.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.WifiConnectCallback
import java.lang.reflect.Method

class ConnectWifiManager {
    private var handler: Handler? = null
    /**
     * True while the 2000 ms success post is queued, so repeated onAvailable calls queue at most
     * one success notification.
     */
    private var delayPending = false
    /**
     * Set only by connect; findConfiguredNetwork reads it, so it returns null until connect has
     * run once.
     */
    private var wifiManager: WifiManager? = null


    fun connect(
        activity: Activity,
        ssid: String,
        password: String?,
        callback: WifiConnectCallback
    ) {
        // Stored before branching so the network callback and the adapter report to the latest
        // caller; a second connect replaces the earlier callback.
        this.callback = callback
        this.targetSsid = ssid
        WifiUtils.setTargetSsid(ssid)
        wifiManager = BaseApplication.getInstance()?.applicationContext
            ?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                connectWithSpecifier(ssid, password)
            } else {
                connectWithSpecifier(ssid, password)
            }
        } else {
            //10.x以下用这个
            val type = WifiAutoConnectManager.getCipherType(ssid)
            // The cipher type is looked up from the ssid, and WifiUtils is tied to the given
            // activity; its status codes come back through ConnectCallbackAdapter.
            wifiUtils = WifiUtils(activity)
            wifiUtils?.connectWifi(
                ssid,
                password,
                type,
                ConnectCallbackAdapter(callback)
            )
        }
    }

    private var wifiUtils: WifiUtils? = null
    private var callback: WifiConnectCallback? = null
    private var targetSsid: String? = null

    /**
     * Sends a network request for one SSID; onUnavailable turns a failed request into
     * callback.onFailed, while onAvailable leads to a delayed success.
     */
    private fun connectWithSpecifier(ssid: String, password: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .apply { if (!password.isNullOrEmpty()) setWpa2Passphrase(password) }
                .build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()
            connectivityManager =
                BaseApplication.getInstance()
                    ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Unregisters the callback from a previous connect before replacing it, so only one
            // request stays outstanding.
            networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Routes all of this process's sockets over the requested network; disconnect
                    // undoes this with bindProcessToNetwork(null).
                    connectivityManager?.bindProcessToNetwork(network)
                    scheduleWiredCheck()
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    callback?.onFailed()
                }
            }
            connectivityManager?.requestNetwork(request, networkCallback!!)
        }
    }

    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    @SuppressLint("MissingPermission")
    fun disconnect() {
        // Drops any queued success post so the callback does not fire after disconnect.
        handler?.removeCallbacksAndMessages(null)
        delayPending = false
        // The Android 10+ branch runs only after connectWithSpecifier set connectivityManager;
        // otherwise WifiUtils.release runs, which does nothing if wifiUtils was never created.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager?.bindProcessToNetwork(null)
            // connectivityManager and networkCallback are both assigned in connectWithSpecifier,
            // so the callback is present whenever this branch is taken.
            connectivityManager?.unregisterNetworkCallback(networkCallback!!)
            connectivityManager = null
            networkCallback = null
        } else {
            wifiUtils?.release()
        }
    }

    /**
     * Sets the SDK network type on every onAvailable but schedules only one success: onAvailable
     * at 0 ms and again at 500 ms gives one onSuccess at about 2000 ms.
     */
    private fun scheduleWiredCheck() {
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        if (delayPending) return
        delayPending = true
        if (handler == null) handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            notifyConnectSuccess()
        }, 2000)
    }

    private fun notifyConnectSuccess() {
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        callback?.onSuccess()
        // Cleared after the callback so a later onAvailable can schedule a new success.
        delayPending = false
    }

    /**
     * Only on exactly Android 10 it first tries removing a network suggestion, and it falls back
     * to saved configurations only when the result is ERROR_REMOVE_INVALID; other versions go
     * straight to saved configurations.
     */
    fun forgetWifi(context: Application, targetSsid: String) {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            val suggestion = WifiNetworkSuggestion.Builder()
                .setSsid(targetSsid)
                .setWpa2Passphrase("")
                .build()
            val update = wifiManager.removeNetworkSuggestions(
                arrayListOf(
                    suggestion
                )
            )
            "targetSsid = $targetSsid   removeNetworkSuggestions = $update"
            if (WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_REMOVE_INVALID == update) {
                removeSavedNetworks(context, wifiManager, targetSsid)
            }
        } else {
            removeSavedNetworks(context, wifiManager, targetSsid)
        }
    }

    private fun removeSavedNetworks(
        context: Application,
        wifiManager: WifiManager,
        targetSsid: String
    ) {
        // A null list from the system ends the method without removing anything.
        val configuredNetworks = wifiManager.configuredNetworks ?: return
        for (config in configuredNetworks) {
            // Matches targetSsid either as given or wrapped in the double quotes that
            // WifiConfiguration uses.
            if (config.SSID == targetSsid || config.SSID == "\"" + targetSsid + "\"") {
                // Every matching entry is handled, not just the first: each is forgotten through
                // reflection, then removed and saved through the public calls.
                forgetNetwork(wifiManager, config.networkId)
                wifiManager.removeNetwork(config.networkId)
                wifiManager.saveConfiguration()
            }
        }
    }

    /**
     * Looks up the hidden forget(int, ActionListener) method and passes a null listener. Any
     * exception is printed and swallowed, so removeSavedNetworks still goes on to removeNetwork.
     */
    fun forgetNetwork(wifiManager: WifiManager?, networkId: Int) {
        if (wifiManager == null) return
        try {
            val method: Method = wifiManager.javaClass.getDeclaredMethod(
                "forget",
                Int::class.javaPrimitiveType, Class.forName("android.net.wifi.WifiManager\$ActionListener")
            )
            method.isAccessible = true
            method.invoke(wifiManager, networkId, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only between connectWithSpecifier and disconnect.
     */
    fun hasConnectivityManager(): Boolean {
        return connectivityManager != null
    }


    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(ssid: String?): WifiConfiguration? {
        val wifiManager = this.wifiManager

        val configuredNetworks = wifiManager?.configuredNetworks ?: return null
        for (config in configuredNetworks) {
            if (config.SSID == "\"" + (ssid ?: "") + "\"") {
                return config
            }
        }
        return null
    }

    /**
     * On API 33 and later NEARBY_WIFI_DEVICES alone decides; earlier versions accept either coarse
     * or fine location.
     */
    fun hasWifiPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                BaseApplication.getInstance(),
                Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            return ContextCompat.checkSelfPermission(
                BaseApplication.getInstance(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                BaseApplication.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Success reaches resultCallback either from WifiReceiver matching the SSID or from the
     * 60-tick timeout in postScanCheck.
     */
    fun scanAndConnect(curWifi: String, resultCallback: IResultCallback) {
        wifiFound = false
        WifiUtils.setTargetSsid(curWifi)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiAutoConnectManager.getCipherType(curWifi)
            // The suggestion has an SSID and no passphrase; the cipher type returned above is not
            // used.
            val wifiNetworkSuggestion2 = WifiNetworkSuggestion.Builder()
            wifiNetworkSuggestion2.setSsid(curWifi)
            val suggestion2 = wifiNetworkSuggestion2.build()

            val suggestionList = ArrayList<WifiNetworkSuggestion>().apply {
                add(suggestion2)
            }
            (wifiManager ?: BaseApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).addNetworkSuggestions(suggestionList)
        }
        val wifiManager =
            BaseApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        systemWifiManager = wifiManager
        // Removes any earlier receiver first, so at most one WifiReceiver is registered.
        unregisterScanReceiver()
        wifiReceiver =
            WifiReceiver(curWifi, systemWifiManager!!, resultCallback)
        BaseApplication.getInstance().applicationContext.registerReceiver(
            wifiReceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )

        // Turns Wi-Fi on if it is off, since scans return no results while Wi-Fi is disabled.
        if (systemWifiManager?.isWifiEnabled == false) {
            systemWifiManager?.isWifiEnabled = true
        }
        postScanCheck(curWifi, resultCallback)
    }

    // 每秒重新扫描一次，最多60次，超时后按成功回调
    private fun postScanCheck(curWifi: String, resultCallback: IResultCallback) {
        // Runs on the main looper every 1000 ms; after 60 ticks it reports success even if the
        // SSID was never seen, so unless unregisterScanReceiver stops it first, the caller gets
        // onSuccess within about a minute.
        Handler(Looper.getMainLooper()).postDelayed({
            // A null receiver means unregisterScanReceiver ran, so the loop ends and the counter
            // resets for the next scan.
            if (wifiReceiver == null) {
                scanCount = 0
                return@postDelayed
            }
            if (++scanCount >= 60) {
                scanCount = 0
                wifiFound = true
                resultCallback.onSuccess()
            } else {
                val wifiManager =
                    BaseApplication.getInstance().applicationContext.getSystemService(
                        Context.WIFI_SERVICE
                    ) as WifiManager
                systemWifiManager = wifiManager
                // The same receiver is unregistered and registered again on each tick, before
                // startScan.
                BaseApplication.getInstance().applicationContext.unregisterReceiver(wifiReceiver)
                BaseApplication.getInstance().applicationContext.registerReceiver(
                    wifiReceiver,
                    IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                )
                systemWifiManager?.startScan()
                if (!wifiFound) {
                    // Reads the results already stored right after startScan, so a match is found
                    // even if no broadcast arrives; the next tick is posted only while wifiFound
                    // is still false.
                    wifiReceiver?.matchScanResults()
                    postScanCheck(curWifi, resultCallback)
                }
            }
        }, 1000)
    }

    private var wifiReceiver: WifiReceiver? = null
    private var systemWifiManager: WifiManager? = null
    /**
     * Does nothing when no receiver is registered, so it can be called repeatedly.
     */
    fun unregisterScanReceiver() {
        if (wifiReceiver != null) {
            BaseApplication.getInstance().applicationContext.unregisterReceiver(wifiReceiver)
            wifiReceiver = null
        }
    }

    companion object {
        private var instance: ConnectWifiManager? = null

        /**
         * Double-checked creation; every caller shares one instance and therefore its connection
         * and scan state.
         */
        fun getInstance(): ConnectWifiManager {
            if (instance == null) {
                synchronized(ConnectWifiManager::class.java) {
                    if (instance == null) {
                        instance = ConnectWifiManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * Kept in the companion so the nested WifiReceiver, which has no outer reference, can set
         * them.
         */
        private var wifiFound = false
        private var scanCount = 0
    }

    private class ConnectCallbackAdapter(private val callback: WifiConnectCallback) : OnWifiConnectStatusChangeListener() {
        override fun onConnectStatusChanged(connected: Boolean, status: Int) {
            // Status 2 maps to success and -2 or -11 to failure; every other code is ignored.
            when (status) {
                2 -> callback.onSuccess()
                -2, -11 -> callback.onFailed()
            }
        }

        override fun onConnect(wifiInfo: WifiInfo2) {
            "onConnect: $wifiInfo"
        }
    }

    class WifiReceiver(
        curWifi: String,
        mainWifi: WifiManager,
        resultCallback: IResultCallback
    ) : BroadcastReceiver() {
        private var targetWifi: String? = curWifi
        private var mainWifi: WifiManager? = mainWifi
        private var resultCallback: IResultCallback? = resultCallback

        override fun onReceive(context: Context?, intent: Intent?) {
            onWifiScanReceived()
        }

        fun onWifiScanReceived() {
            matchScanResults()
        }

        /**
         * Substring match: a target "Home" matches SSID "Home_5G". The loop does not stop at the
         * first hit, so two matching entries call onSuccess twice.
         */
        fun matchScanResults() {
            val wifiList: List<ScanResult>? = mainWifi?.scanResults

            if (!wifiList.isNullOrEmpty()) {
                for (i in wifiList.indices) {
                    val scanResult = wifiList[i]
                    if (!TextUtils.isEmpty(targetWifi) && !TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID.contains(
                            targetWifi!!
                        )
                    ) {
                        // Resets the tick counter so a later scan loop starts its 60-tick count
                        // from zero.
                        scanCount = 0
                        wifiFound = true
                        wifiFound = true
                        resultCallback?.onSuccess()
                    }
                }
            }
        }
    }
}
