/*
 * Lets the user pick a way to add a camera and, at the same time, searches for nearby devices over
 * the LAN and Bluetooth, offering what it finds in a pop-up. onCreate wires the SDK objects and
 * view models, then addBeforeCheckConnectStatus asks for a network check once location access is
 * available. The observer in initObserver reacts to that status by calling startDeviceFound, which
 * sets up the search UI, and startSearchDevice, which starts the searches. Results flow into
 * onLanSearchResult and the Bluetooth callback, which fill two result slots tagged with the search
 * that owns them. The flags isStop, isContinue, isSearchTimeOut and mStopSearchLan decide when a
 * search may restart and which results are still shown.
 */
package com.torrelia.care.viewer.addDevice

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev
import com.evlevio.smarthome.viewer.api.IZJViewerUser
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.ILanSearchListener
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.OSTypeEnum
import com.google.gson.Gson
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.modelBean.LanSearchDevice
import com.torrelia.care.network.model.NetWorkAction
import com.torrelia.care.network.model.NetWorkViewModel
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.LanSearchAddActivity
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.care.viewer.add.qrcode.QRAddSelectWiFiActivity
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import com.torrelia.care.viewer.addDevice.viewModel.NetworkCableAdditionViewModel
import com.torrelia.care.viewer.databinding.ActivityAddSelectDeviceTypeBinding
import com.torrelia.care.viewer.databinding.NotPermissionSerachDeviceLayoutBinding
import com.torrelia.care.viewer.databinding.SerachBluetoothDeviceLayoutBinding
import com.torrelia.care.viewer.main.CaptureOneActivity
import com.torrelia.care.viewer.utils.BluetoothDevicePermissionDialog
import com.torrelia.care.viewer.webview.WebViewActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.utiles.RequestPermission
import callback.DialogActionCallback
import config.AppWebUrls
import api.endpoints.ExtraKeys
import com.torrelia.hubiotmodule.camera_device.setting.name.callback.WifiAndBlueToothChangeCallback
import appinfo.AppInfoLoader
import logging.AppLogger
import permission.PermissionHelper
import permissiondialog.PermissionDialogHelper
import permissiondialog.PermissionRequestListener
import callback.ResultCallback
import java.util.Locale

class AddSelectDeviceTypeActivity1 : BasicActivity(), ILanSearchListener {
    /**
     * Tag set on a result-slot view to mark it as holding LAN results; the slot click handlers
     * open the LAN add flow only for this tag.
     */
    private val WIRED_CAMERA = "wired_camera"
    /**
     * Tag for a slot holding Bluetooth results; any slot whose tag is not WIRED_CAMERA opens the
     * Bluetooth flow when tapped.
     */
    private val BLUETOOTH_CAMERA = "Bluetooth_camera"//局域网搜索类
    private var hmViewerUser: IZJViewerUser? = null
    /**
     * LAN results from onLanSearchResult; contains() skips entries equal to one already held, and
     * the list is sent as JSON when the LAN add flow opens.
     */
    private var lanSearchDeviceList: MutableList<LanSearchDevice> = ArrayList()
    private var newViewerBluetoothAddDev: IZJViewerBluetoothNewAddDev? = null
    private var dataBinding: ActivityAddSelectDeviceTypeBinding? = null
    private var isFirst = true
    /**
     * Loaded when the activity is constructed; deviceTypeAddFunc.bluetoothDevice decides whether
     * bluetoothDeviceTools is ever created.
     */
    private val model = AppInfoLoader.loadPageFunctionModel(HmBaseApplication.getInstance())
    private var blueToothAndWifiChangeReceiver: NetworkCableAdditionViewModel.WifiAndBlueToothReceiver? =
        null
    /**
     * True while the result dialog is open, so serachResultDialog builds at most one;
     * closeResultDialog clears it.
     */
    private var isShowSerachResultDialog = false

    //蓝牙设备类
    private val searchBluetoothDeviceResult: MutableList<BluetoothDeviceModel> = ArrayList()
    private var serachBluetoothDeviceLayout: SerachBluetoothDeviceLayoutBinding? = null
    private var notPermissionSerachDeviceLayout: NotPermissionSerachDeviceLayoutBinding? = null
    private var automaticSearchDeviceTv: AppCompatTextView? = null
    private var research: AppCompatTextView? = null
    private var smallLoadingGifImgIv: AppCompatImageView? = null
    private var bigLoadSerachGifIv: AppCompatImageView? = null
    /**
     * Null unless the page model enables Bluetooth devices; the null-safe checks in
     * startDeviceFound and startSearchDevice then fail, so the no-permission layout shows and no
     * LAN search starts there.
     */
    private var bluetoothDeviceTools: BluetoothDevicePermissionDialog? = null
    private var networkCableAdditionViewModel: NetworkCableAdditionViewModel? = null
    private var mPermissionTopRemarkDialog: PermissionTopRemarkDialog? = null
    /**
     * The slot views below are rebound by serachResultDialog to the newest dialog's views; updates
     * made before the first dialog do nothing because of the safe calls.
     */
    private var camera1_layout: View? = null
    private var device_type1_tv: AppCompatTextView? = null
    private var camera1_number: AppCompatTextView? = null
    private var camera2_layout: View? = null
    private var device_type2_tv: AppCompatTextView? = null
    private var device_icon1_iv: AppCompatImageView? = null
    private var camera2_number: AppCompatTextView? = null
    private var device_icon_iv: AppCompatImageView? = null
    /**
     * Set in onStop so the next result from bluetoothDeviceTools does not restart the search; that
     * result resets it to false.
     */
    private var isStop = false
    private var apTipDialog: DialogUtil? = null
    /**
     * Set once the network is found not to be Wi-Fi; it makes Bluetooth results take slot 1.
     */
    private var mStopSearchLan = false
    lateinit var networkCheckViewModel: NetWorkViewModel
    /**
     * Becomes true when the network is Wi-Fi or the user answers the AP dialog; until then results
     * from bluetoothDeviceTools do not start a search.
     */
    private var isContinue = false
    private var requestPermission: RequestPermission? = null

    /**
     * Runs the network check straight away when location permission and location service are both
     * on; otherwise shows a tip and, after it, requests the three permissions, and
     * PermissionCheckCallback runs the check on success.
     */
    private fun addBeforeCheckConnectStatus() {
        //搜索一下网络状态
        requestPermission = RequestPermission(this)
        // Each call registers a new RequestPermission with the lifecycle.
        lifecycle.addObserver(requestPermission!!)
        if (PermissionHelper.hasLocationPermission(this) && PermissionHelper.isLocationServiceEnabled(this)) {
            networkCheckViewModel.checkNetwork(NetWorkAction.CheckNetStatus)
        } else {
            val group = arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val groupTitle = HmBaseApplication.getInstance().getString(R.string.fine_location_propmt)
            // The prompt string has one placeholder, which is filled with the app name.
            val str = String.format(
                groupTitle,
                HmBaseApplication.getInstance().getString(R.string.app_name_pro)
            )
            DialogUtil.CommonDialogBuilder.create()
                .showPermissionTip(this, str, false) {
                    requestPermission?.requestPermissions(group, "", PermissionCheckCallback(this))
                }
        }
    }


    /**
     * Shows the "enable" bar when Wi-Fi or Bluetooth is off and hides it only when both are on.
     * Wi-Fi is checked first and Bluetooth second, so with both off the bar asks for Bluetooth.
     */
    private fun bluetoothAndWifiChange() {
        val ble_content = serachBluetoothDeviceLayout?.openBluetoothOrWifiPrompt
        val enable_content_layout = serachBluetoothDeviceLayout?.openWifiAlarmLayout
        if (bluetoothDeviceTools != null && !bluetoothDeviceTools!!.isOpenSystemWifi()) {//系统wifi开关关闭的情况下
            enable_content_layout?.visibility = View.VISIBLE
            ble_content?.text = getString(R.string.text_enable_wifi)
        }
        if (!PermissionHelper.isBluetoothEnabled(this)) {//系统蓝牙开关关闭的情况下
            enable_content_layout?.visibility = View.VISIBLE
            ble_content?.text = getString(R.string.text_enable_bluetooth)
        }
        if (bluetoothDeviceTools != null && bluetoothDeviceTools!!.isOpenSystemWifi() && PermissionHelper.isBluetoothEnabled(
                this
            ) && enable_content_layout != null
        ) {
            enable_content_layout.visibility = View.GONE
        }
        // Rebinds the click handler on every call; tapping the bar opens the permission dialog.
        enable_content_layout?.setOnClickListener {
            bluetoothDeviceTools?.showPermissionDialog()
        }
    }

    /**
     * Ends the search through setStopSerachUI, which also stops the Bluetooth search and sets
     * isSearchTimeOut. It then clears the dialog guard and the old slots' tags so the next dialog
     * assigns slots afresh.
     */
    private fun closeResultDialog(dialog: DialogUtil) {
        setStopSerachUI()
        isShowSerachResultDialog = false
        dialog.dismiss()
        camera1_layout?.tag = null
        camera2_layout?.tag = null
    }

    /**
     * Opens the Wi-Fi selection step in Bluetooth auto-add mode (mode 2) and carries every found
     * Bluetooth device as JSON.
     */
    private fun gotoBluetoothDistributionNetwork() {
        val it_qr = Intent(this@AddSelectDeviceTypeActivity1, QRAddSelectWiFiActivity::class.java)
        it_qr.putExtra("device_type", "bluetooth_device")
        it_qr.putExtra("add_device_type", "bluetooth_auto_add_mode")
        it_qr.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 2)
        it_qr.putExtra("intent_object_list", Gson().toJson(searchBluetoothDeviceResult))
        startActivity(it_qr)
    }


    /**
     * Opens the LAN add screen in network-cable mode and carries the LAN results as JSON.
     */
    private fun gotoLanWifiDeviceAdded() {
        AdAnalysisManager.trackModeEvent("network_mode_select", "local") // 输出参数 local
        val it = Intent()
        it.setClass(this@AddSelectDeviceTypeActivity1, LanSearchAddActivity::class.java)
        it.putExtra("add_device_type", "network_cable_caddition")
        it.putExtra("intent_object_list", Gson().toJson(lanSearchDeviceList))
        startActivity(it)
    }


    /**
     * Installs the same restart-on-result callback as initView and registers the tools object with
     * the lifecycle; it does nothing unless Bluetooth devices are enabled.
     */
    private fun initBlueSearchUi() {
        if (model.deviceTypeAddFunc.bluetoothDevice) {
            bluetoothDeviceTools?.apply {
                setResultCallback(object : ResultCallback<Boolean> {
                    override fun onResult(isTrue: Boolean) {
                        AppLogger.debug(
                            "AddSelect",
                            "setIsSerachCallback onResult t:" + isTrue + ",isStop:" + isStop
                        )
                        // A restart needs both conditions; otherwise the result only clears
                        // isStop, consuming the stop set by onStop once.
                        if (!isStop && isContinue) {
                            startDeviceFound()
                            startSearchDevice()
                        } else {
                            isStop = false
                        }
                    }
                })
                lifecycle.addObserver(this)
            }
        }
    }

    /**
     * Dispatches taps by view id; ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_img_iv -> {
                finish()
            }

            // The scan entry first goes through the camera permission flow in statScanActivity.
            R.id.scan_add_layout -> statScanActivity()
            R.id.lan_addition_layout -> {
                AdAnalysisManager.trackModeEvent(
                    "network_mode_select",
                    "local"
                )
                val it_lan = Intent(this, LanSearchAddActivity::class.java)
                // Manual LAN add uses mode 0 and carries no device list, unlike the path taken
                // from the result dialog.
                it_lan.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0)
                startActivity(it_lan)
            }

            R.id.qr_code_addition_layout -> {
                AdAnalysisManager.trackModeEvent("network_mode_select", "wifi")
                val it_qr = Intent(this@AddSelectDeviceTypeActivity1, QRAddMainActivity::class.java)
                it_qr.putExtra("qr_setwifi", false)
                it_qr.putExtra("deviceId", "")
                it_qr.putExtra("device_type", "camera_device")
                it_qr.putExtra("add_device_type", "qr_add_device_type")
                it_qr.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 2)
                startActivity(it_qr)
            }

            R.id.ap_hotspot_addition_layout -> {
                AdAnalysisManager.trackModeEvent(
                    "network_mode_select",
                    "ap"
                )
                // The Chinese-language explanation banner appears only when one of the three
                // permissions is missing; every listener branch below dismisses it.
                if (!isRequestPermission()) {
                    val language = Locale.getDefault().language
                    if (language.startsWith("zh")) {
                        mPermissionTopRemarkDialog = PermissionTopRemarkDialog(
                            this,
                            "位置权限说明：",
                            "我们需要获取位置权限用于App获取当前手机连接的wi-fi名称"
                        )
                        mPermissionTopRemarkDialog?.show()
                    }
                }
                // Requests the same three permissions that isRequestPermission checks.
                val group = arrayOf(
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                val groupTitle = getString(R.string.fine_location_propmt)
                val str = String.format(
                    groupTitle,
                    getString(R.string.app_name_pro)
                )
                val title = getString(R.string.check_network_permission)
                PermissionDialogHelper.requestPermissions(
                    this,
                    str,
                    title,
                    group,
                    object : PermissionRequestListener() {
                        override fun onGranted() {
                            mPermissionTopRemarkDialog?.dismiss()
                            // Once granted, the network-cable view model runs its own connection
                            // check for the AP flow.
                            networkCableAdditionViewModel?.checkApWifiConnect(
                                this@AddSelectDeviceTypeActivity1
                            )
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            mPermissionTopRemarkDialog?.dismiss()
                            super.onDenied(permissions, doNotAskAgain)
                        }

                        override fun onShowRationale(): Boolean {
                            mPermissionTopRemarkDialog?.dismiss()
                            return super.onShowRationale()
                        }
                    })
            }

            R.id.video_tutorial_view -> {
                val intent = Intent(this, WebViewActivity::class.java)
                val url = AppWebUrls.helpUrl()
                intent.putExtra("web_url", url)
                intent.putExtra("title", resources.getString(R.string.more_controller_help_cell_label))
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and handed to BasicActivity's setContentView(true, …); the
        // binding's activity variable points back at this activity.
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_select_device_type, null, false)
        dataBinding?.activity = this
        setContentView(true, dataBinding!!.root)
        serachBluetoothDeviceLayout = dataBinding?.serachBluetoothDeviceLayout
        notPermissionSerachDeviceLayout = dataBinding?.notPermissionSearchDeviceLayout
        hmViewerUser = ZJViewerSdk.getInstance().userInstance
        // Registered here and unregistered in onDestroy, or earlier once the network is found not
        // to be Wi-Fi.
        ZJViewerSdk.getInstance().registerLanSearchListener(this)
        newViewerBluetoothAddDev = ZJViewerSdk.getInstance().newViewerBluetoothNewAddDev(this)
        networkCableAdditionViewModel =
            ViewModelProvider(this)[NetworkCableAdditionViewModel::class.java]
        networkCheckViewModel =
            ViewModelProvider(this)[NetWorkViewModel::class.java]
        initView()
        initObserver()
        AppLogger.debug("AddSelect", "NetWorkEvent.OnResume")
        // Called last so the status observer from initObserver is already in place when a check
        // result arrives.
        addBeforeCheckConnectStatus()
    }

    /**
     * Releases the Bluetooth add object, the LAN listener and the state receiver registered in
     * onCreate and initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        newViewerBluetoothAddDev?.destory()
        ZJViewerSdk.getInstance().unregisterLanSearchListener(this)
        blueToothAndWifiChangeReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * Drops the result when the search has ended. Otherwise it
     * stores the device once, opens the result dialog if none is open, and writes the count into a
     * slot. Slot 1 is used if it is free or already wired; if a Bluetooth result took slot 1
     * first, wired devices go to slot 2.
     */
    override fun onLanSearchResult(
        license: String?,
        sDeviceId: String?,
        ip: String?,
        osTypeEnum: OSTypeEnum?,
        deviceTypeEmun: DeviceTypeEnum?
    ) {
        if (isSearchTimeOut) {
            return
        }
        val searchDeviceBean =
            LanSearchDevice().apply {
                this.license = license
                this.deviceId = sDeviceId
                this.deviceIp = ip
                this.osType = osTypeEnum
                this.deviceType = deviceTypeEmun
            }
        if (!lanSearchDeviceList.contains(searchDeviceBean)) {
            lanSearchDeviceList.add(searchDeviceBean)
        }
        serachResultDialog()
        if (camera1_layout?.tag == WIRED_CAMERA || camera1_layout?.tag == null) {
            camera1_layout?.tag = WIRED_CAMERA
            camera1_layout?.visibility = View.VISIBLE
            device_type1_tv?.setText(R.string.text_wired_device)
            // The devices string is filled with the list size, so after three distinct LAN replies
            // the slot shows a count of 3.
            camera1_number?.text = String.format(getString(R.string.text_devices), lanSearchDeviceList.size)
            device_icon1_iv?.setImageResource(R.mipmap.lan_serach_result_camera_img)
        } else {
            camera2_layout?.tag = WIRED_CAMERA
            camera2_layout?.visibility = View.VISIBLE
            device_type2_tv?.setText(R.string.text_wired_device)
            camera2_number?.text = String.format(getString(R.string.text_devices), lanSearchDeviceList.size)
            device_icon_iv?.setImageResource(R.mipmap.serach_result_camera_img)
        }

    }

    /**
     * True after a stop or timeout; setStartSerachDeviceUI resets the UI only from this state, so
     * the very first start skips the reset.
     */
    private var isSearchTimeOut = false
    /**
     * Posted two minutes after a LAN-only search starts, so the timeout UI shows if nothing was
     * found by then.
     */
    private val timeOutRunnable = Runnable {
        setSerachTimeoutUI()
    }

    override fun onPause() {
        isFirst = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AdAnalysisManager.trackEvent("add_device_page_view")
    }

    /**
     * Marks the activity as stopped, halts the Bluetooth search and leaves the UI in its stopped
     * state.
     */
    override fun onStop() {
        super.onStop()
        isStop = true
        newViewerBluetoothAddDev?.stopSearchDevice()
        setStopSerachUI()
    }

    /**
     * Marks the search as ended and shows the retry button and the stopped text. LAN results are
     * dropped after this.
     */
    private fun setStopSerachUI() {
        isSearchTimeOut = true
        newViewerBluetoothAddDev?.stopSearchDevice()
        automaticSearchDeviceTv?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_ffaa55
            )
        )
        bigLoadSerachGifIv?.setImageResource(R.drawable.big_load_serach_device_img)
        research?.visibility = View.VISIBLE
        automaticSearchDeviceTv?.setText(R.string.text_stop_search)
        smallLoadingGifImgIv?.setImageResource(R.drawable.small_serach_timeout_icon)
    }

    /**
     * Acts only after a stop or timeout: it restores the searching colour and text and removes the
     * drawable and the click handler that the timeout UI added.
     */
    private fun setStartSerachDeviceUI() {
        if (isSearchTimeOut) {
            isSearchTimeOut = false
            automaticSearchDeviceTv?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_5f6876
                )
            )
            loadGif(smallLoadingGifImgIv, R.drawable.loading_serach_device_img)
            research?.visibility = View.GONE
            automaticSearchDeviceTv?.setText(R.string.text_search_devices)
            automaticSearchDeviceTv?.setCompoundDrawables(null, null, null, null)
            automaticSearchDeviceTv?.setOnClickListener(null)
        }
    }

    /**
     * Shows the manual-choice prompt only when the search is still running and both result lists
     * are empty; otherwise it falls back to the plain stopped UI. For example, a Bluetooth timeout
     * with two LAN devices found gives the stopped UI.
     */
    private fun setSerachTimeoutUI() {
        if (!isSearchTimeOut && lanSearchDeviceList.isEmpty() && searchBluetoothDeviceResult.isEmpty()) {
            isSearchTimeOut = true
            bigLoadSerachGifIv?.setImageResource(R.drawable.big_load_serach_device_img)
            automaticSearchDeviceTv?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_ffaa55
                )
            )
            research?.visibility = View.VISIBLE
            smallLoadingGifImgIv?.setImageResource(R.drawable.small_serach_timeout_icon)
            val drawable = ContextCompat.getDrawable(this, R.drawable.serach_timeout_end_img)
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
            // width and height.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            automaticSearchDeviceTv?.setText(R.string.text_choose_manually)
            automaticSearchDeviceTv?.setCompoundDrawables(null, null, drawable, null)
            // Tapping the prompt opens the manual search help screen.
            automaticSearchDeviceTv?.setOnClickListener {
                val intent = Intent(this, SearchHelpActivity::class.java)
                startActivity(intent)
            }
        } else {
            setStopSerachUI()
        }
    }

    /**
     * Plays the drawable as an animated GIF through Glide; a null view is ignored.
     */
    private fun loadGif(gifImg: AppCompatImageView?, resourceId: Int) { //加载动态gif
        gifImg?.let {
            Glide.with(this).asGif().load(resourceId).into(gifImg)
        }
    }

    /**
     * Shows the searching layout and refreshes the Wi-Fi/Bluetooth bar when bluetoothDeviceTools
     * reports search permission; otherwise, including when it is null, it shows the no-permission
     * layout, whose button opens the permission dialog.
     */
    private fun startDeviceFound() {
        if (bluetoothDeviceTools?.isOpenSearchPermission() == true) {//手机系统蓝牙定位开关是否开启
            setStartSerachDeviceUI()
            serachBluetoothDeviceLayout?.root?.visibility = View.VISIBLE
            notPermissionSerachDeviceLayout?.root?.visibility = View.GONE
            loadGif(smallLoadingGifImgIv, R.drawable.loading_serach_device_img)
            loadGif(bigLoadSerachGifIv, R.drawable.big_load_serach_device_img)
            bluetoothAndWifiChange()
        } else {
            serachBluetoothDeviceLayout?.root?.visibility = View.GONE
            notPermissionSerachDeviceLayout?.root?.visibility = View.VISIBLE
            notPermissionSerachDeviceLayout?.openImmediatelyButton?.setOnClickListener {
                bluetoothDeviceTools?.showPermissionDialog()
            }
        }
    }

    /**
     * Starts a LAN search only when Wi-Fi is on, then tries the Bluetooth search, which checks its
     * own preconditions.
     */
    private fun startSearchDevice() {
        if (bluetoothDeviceTools != null && bluetoothDeviceTools!!.isOpenSystemWifi()) {
            hmViewerUser?.startLanSearch()
        }
        searchBlueToothDevice()
        // With Bluetooth off only the LAN search runs, so the timeout is scheduled here
        if (bluetoothDeviceTools?.isOpenSystemWifi() == true && bluetoothDeviceTools?.isOpenBluetoothPermission() == true) {
            if (!PermissionHelper.isBluetoothEnabled(this)) {
                // Removing the pending timeout first means repeated starts leave one timeout
                // running; 120 * 1000 ms is two minutes.
                handler.removeCallbacks(timeOutRunnable)
                handler.postDelayed(timeOutRunnable, 120 * 1000)
            }
        }
    }

    //  蓝牙搜索代码
    private fun searchBlueToothDevice() {
        if (bluetoothDeviceTools?.isOpenBluetoothPermission() == true && PermissionHelper.isBluetoothEnabled(
                this
            )
        ) {
            AppLogger.debug("BleManager", "callback size///")
            searchBluetoothDeviceResult.clear()
            newViewerBluetoothAddDev?.searchBluetoothDevice(
                1,
                60 * 2,
                object : ISearchBluetoothDeviceCallback {
                    override fun onSearchResult(
                        result: ErrorEnum,
                        bleModels: MutableList<BLEModel>
                    ) {
                        // A timeout with devices found gives the stopped UI. A timeout with none
                        // gives setSerachTimeoutUI, which also checks the LAN list. Any other
                        // result is merged into the list.
                        if (result == ErrorEnum.TIME_OUT && bleModels.size > 0) {
                            setStopSerachUI()
                        } else if (result == ErrorEnum.TIME_OUT) {
                            //两分钟没有搜到设备，显示怎么手动添加界面
                            setSerachTimeoutUI()
                        } else {
                            AppLogger.debug("BleManager", "callback size:" + bleModels.size)
                            for (item in bleModels) {
                                val bluetoothDeviceModel =
                                    BluetoothDeviceModel().apply {
                                        bluetoothName = item.bluetoothDeviceName
                                        // A missing license becomes an empty string.
                                        lisence = item.lisence ?: ""
                                        macAddress = item.macAddress
                                        uuid = item.uuid
                                    }
                                if (!searchBluetoothDeviceResult.contains(bluetoothDeviceModel)) searchBluetoothDeviceResult.add(
                                    bluetoothDeviceModel
                                )
                            }
                            serachResultDialog()
                            // With LAN results turned off, Bluetooth always takes slot 1. Slot 2
                            // is tagged wired but kept invisible and unclickable, so it still
                            // holds its space in the layout.
                            if (mStopSearchLan) {
                                camera1_layout?.tag = BLUETOOTH_CAMERA
                                camera1_layout?.visibility = View.VISIBLE
                                device_type1_tv?.setText(R.string.text_bluetooth_device)
                                device_icon1_iv?.setImageResource(R.mipmap.lan_serach_result_camera_img)
                                camera1_number?.text = String.format(getString(R.string.text_devices), searchBluetoothDeviceResult.size)

                                camera2_layout?.tag = WIRED_CAMERA
                                camera2_layout?.visibility = View.INVISIBLE
                                camera2_layout?.setOnClickListener(null)
                            } else if (camera1_layout?.tag == BLUETOOTH_CAMERA || camera1_layout?.tag == null) {
                                camera1_layout?.tag = BLUETOOTH_CAMERA
                                camera1_layout?.visibility = View.VISIBLE
                                device_type1_tv?.setText(R.string.text_bluetooth_device)
                                device_icon1_iv?.setImageResource(R.mipmap.lan_serach_result_camera_img)
                                camera1_number?.text = String.format(getString(R.string.text_devices), searchBluetoothDeviceResult.size)
                            } else {
                                camera2_layout?.tag = BLUETOOTH_CAMERA
                                camera2_layout?.visibility = View.VISIBLE
                                device_type2_tv?.setText(R.string.text_bluetooth_device)
                                device_icon_iv?.setImageResource(R.mipmap.serach_result_camera_img)
                                camera2_number?.text = String.format(getString(R.string.text_devices), searchBluetoothDeviceResult.size)
                            }
                        }
                    }
                })
        }
    }

    private fun initView() {
        automaticSearchDeviceTv = serachBluetoothDeviceLayout?.automaticSearchDeviceTv
        research = serachBluetoothDeviceLayout?.research
        // The retry button restarts both the search UI and the searches.
        research?.setOnClickListener {
            startDeviceFound()
            startSearchDevice()
        }
        smallLoadingGifImgIv = serachBluetoothDeviceLayout?.smallLoadingGifImgIv
        bigLoadSerachGifIv = serachBluetoothDeviceLayout?.bigLoadSearchGifIv
        // The restart callback matches initBlueSearchUi: it restarts only when the activity is not
        // stopped and isContinue is set.
        if (model.deviceTypeAddFunc.bluetoothDevice) {
            bluetoothDeviceTools = BluetoothDevicePermissionDialog(this)
            bluetoothDeviceTools?.setResultCallback(object : ResultCallback<Boolean> {
                override fun onResult(isTrue: Boolean) {
                    AppLogger.debug(
                        "AddSelect",
                        "setIsSerachCallback onResult t:" + isTrue + ",isStop:" + isStop + ",isContinue:" + isContinue
                    )
                    if (!isStop && isContinue) {
                        startDeviceFound()
                        startSearchDevice()
                    } else {
                        isStop = false
                    }
                }
            })
            lifecycle.addObserver(bluetoothDeviceTools!!)
        }
        // Registered whether or not Bluetooth devices are enabled; onDestroy unregisters it.
        registerBlueToothAndWifiChangeReceiver()
    }

    private fun initObserver() {
        networkCheckViewModel.observeStatus(this) { status: Int ->
            AppLogger.debug("AddSelect", "observeStateOn status:" + status + ",isContinue:" + isContinue)
            when (status) {
                -2 -> {// 当前连接的不是wifi,弹框提示
                    if (!isContinue) {
                        showApConnectDialog()
                    } else {
                        startDeviceFound()
                        startSearchDevice()
                    }
                    // From here on LAN replies are ignored: the listener is removed, slot 1 is
                    // hidden and the stored LAN results are discarded.
                    mStopSearchLan = true
                    ZJViewerSdk.getInstance().unregisterLanSearchListener(this)
                    camera1_layout?.visibility = View.GONE
                    lanSearchDeviceList.clear()
                }

                0, 1 -> {// 连接wifi成功,可以搜索局域网
                    // Set before starting so later results from bluetoothDeviceTools may restart
                    // the search.
                    isContinue = true
                    startDeviceFound()
                    startSearchDevice()
                }
            }
        }
    }

    private fun showApConnectDialog() {//关闭wifi连接直接跳转到wifi连接页面
        // The dialog object is created once and reused on later calls.
        apTipDialog ?: let {
            apTipDialog = DialogUtil.CommonDialogBuilder.create()
        }
        val customView = LayoutInflater.from(this).inflate(R.layout.dialog_util_no_title_layout, null, false)
        apTipDialog?.setActionCallback(this@AddSelectDeviceTypeActivity1, object : DialogActionCallback {
            // Both buttons set isContinue. Confirm sends the user to the system Wi-Fi settings,
            // while cancel starts the search right away.
            override fun onConfirm() {
                apTipDialog?.dismiss()
                isContinue = true
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }

            override fun onCancel() {
                apTipDialog?.dismiss()
                isContinue = true
                startDeviceFound()
                startSearchDevice()
            }
        })
        // Not cancelable, so the user has to pick one of the two actions.
        apTipDialog?.setCancelable(false)
        apTipDialog?.setTitle(R.string.ap_connect_tip)
        apTipDialog?.setMessage(R.string.connect_device_cancel_adding_continue)
        apTipDialog?.setConfirmText(R.string.switch_components)
        apTipDialog?.setConfirmTextColor(R.color.color_333333)
        apTipDialog?.show()
    }

    /**
     * Listens for Bluetooth adapter and Wi-Fi state broadcasts. On any change it refreshes the
     * search UI. Wi-Fi turning on restarts the LAN search and closes the permission dialog, and
     * Bluetooth turning on restarts the Bluetooth search.
     */
    fun registerBlueToothAndWifiChangeReceiver() {
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        blueToothAndWifiChangeReceiver =
            networkCableAdditionViewModel?.getBlueToothAndWifiChangeReceiver(object :
                WifiAndBlueToothChangeCallback {
                override fun onWifiStateChanged(isOpen: Boolean) {
                    startDeviceFound()
                    bluetoothDeviceTools?.setWifiChange(isOpen)
                    if (isOpen) {
                        hmViewerUser?.startLanSearch()
                        bluetoothDeviceTools?.dismissDialog()
                    }
                }

                override fun onBluetoothStateChanged(isOpen: Boolean) {
                    startDeviceFound()
                    if (isOpen) {
                        searchBlueToothDevice()
                    }
                }
            })
        // Assumes the view model returned a receiver; it is kept so onDestroy can unregister it.
        registerReceiver(blueToothAndWifiChangeReceiver!!, intentFilter)
    }

    /**
     * Returns at once if a dialog is already shown or the activity is going away. Otherwise it
     * inflates a new dialog and points the slot fields at its views, so callers fill the slots
     * through those fields afterwards.
     */
    fun serachResultDialog() {
        if (isShowSerachResultDialog || isFinishing || isDestroyed) {
            return
        }
        isShowSerachResultDialog = true
        val customView =
            layoutInflater.inflate(R.layout.dialog_serach_result_layout, null, false)
        val close_dialog_iv = customView.findViewById<View>(R.id.close_dialog_iv)
        device_icon1_iv = customView.findViewById<AppCompatImageView>(R.id.device_icon1_iv)
        device_icon_iv = customView.findViewById<AppCompatImageView>(R.id.device_icon_iv)
        camera1_layout = customView.findViewById<View>(R.id.camera1_layout)
        camera2_layout = customView.findViewById<View>(R.id.camera2_layout)
        device_type1_tv = customView.findViewById<AppCompatTextView>(R.id.device_type1_tv)
        camera1_number = customView.findViewById<AppCompatTextView>(R.id.camera1_number)
        device_type2_tv  = customView.findViewById<AppCompatTextView>(R.id.device_type2_tv)
        camera2_number = customView.findViewById<AppCompatTextView>(R.id.camera2_number)
        val dialog = DialogUtil.CommonDialogBuilder.create()
        dialog.showCustomView(this, customView) {
            closeResultDialog(dialog)
        }
        close_dialog_iv.setOnClickListener {
            closeResultDialog(dialog)
        }
        // Each slot opens the flow named by its tag and then closes the dialog, which also stops
        // the search.
        camera1_layout?.setOnClickListener {
            if (camera1_layout?.tag == WIRED_CAMERA) {
                gotoLanWifiDeviceAdded()
            } else {
                gotoBluetoothDistributionNetwork()
            }
            closeResultDialog(dialog)
        }
        camera2_layout?.setOnClickListener {
            if (camera2_layout?.tag == WIRED_CAMERA) {
                gotoLanWifiDeviceAdded()
            } else {
                gotoBluetoothDistributionNetwork()
            }
            closeResultDialog(dialog)
        }
    }

    /**
     * True only when Wi-Fi state, fine location and coarse location are all granted.
     */
    private fun isRequestPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_WIFI_STATE
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Logs the scan mode and opens the capture screen with qrcode_type 3.
     */
    private fun startAddDevice() {
        AdAnalysisManager.trackModeEvent(
            "network_mode_select",
            "scan"
        )
        val it_lan = Intent()
        it_lan.setClass(this, CaptureOneActivity::class.java)
        it_lan.putExtra("qrcode_type", 3)
        startActivity(it_lan)
    }

    /**
     * Shows the Chinese-language camera explanation banner when the camera permission is missing,
     * then requests the permission; on grant the scan screen opens, and every branch dismisses the
     * banner.
     */
    private fun statScanActivity() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val language = Locale.getDefault().language
            if (language.startsWith("zh")) {
                mPermissionTopRemarkDialog = PermissionTopRemarkDialog(
                    this,
                    "相机权限使用说明：",
                    "我们可以调用系统相机实现拍照，扫描设备二维码，进行添加"
                )
                mPermissionTopRemarkDialog?.show()
            }
        }
        val groupTitle = getString(R.string.wrap_title_allow_camera)
        val str = String.format(
            groupTitle,
            getString(R.string.app_name_pro)
        )
        val title = getString(R.string.permission_camera)
        PermissionDialogHelper.requestSinglePermission(
            this,
            str,
            title,
            Manifest.permission.CAMERA,
            object : PermissionRequestListener() {
                override fun onGranted() {
                    mPermissionTopRemarkDialog?.dismiss()
                    startAddDevice()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    mPermissionTopRemarkDialog?.dismiss()
                    super.onDenied(permissions, doNotAskAgain)
                }

                override fun onShowRationale(): Boolean {
                    mPermissionTopRemarkDialog?.dismiss()
                    return super.onShowRationale()
                }
            })
    }

}
