/*
 * Shows the progress screen while a new device joins the account and chooses between a QR
 * activator, an AP-direct flow and an AP-hotspot flow according to the intent extras. onCreate
 * reads the extras, then initView starts the animations and a 1-second countdown, and initData
 * starts the chosen flow; a 2-minute timeout is armed 1.5 s after onCreate. All delayed work
 * (countdown ticks, the animation switch and the timeout) is posted on the main-looper handler
 * `hander`, and onDestroy clears it. Success opens DeviceNamingActivity and finishes. Failure,
 * whether from a callback, the timeout or the countdown reaching zero, shows the fail view with a
 * retry button. When the device belongs to someone else, the owner's account is shown instead.
 */
package com.torrelia.care.viewer.addDevice.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import api.endpoints.ExtraKeys

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.care.viewer.add.wifi.WifiConnector
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity
import com.torrelia.care.viewer.addDevice.dialog.AddDeviceDialogManager
import com.torrelia.care.viewer.addDevice.viewModel.AddDeviceViewModel
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.push.mediapush.NotificationManager
import com.torrelia.framwork.addDevice.ApAddDeviceManage
import com.torrelia.framwork.addDevice.QrActivatorFactory
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.AddDeviceSuccessCallback
import com.torrelia.framwork.callback.ApDirectCallback
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.utiles.CurrentWifiInfo
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.WifiHelper
import com.torrelia.framwork.utiles.wifi.ConnectWifiManager
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity

import java.lang.ref.WeakReference

class ConnectionDeviceStatusActivity : BasicActivity(), AddDeviceSuccessCallback {

    /**
     * Wi-Fi name from the "ssid" extra. The AP flows dereference it with !!, and onDestroy only
     * unregisters the receiver when it is non-empty.
     */
    private var ssid: String? = null

    /**
     * Taken from "intent_apssid" and forwarded to QRAddMainActivity when retrying outside AP
     * config mode.
     */
    private var apssid: String? = null

    /**
     * Read from "wifi_pwd" in initData. addDeviceByAP uses it with !!, so that flow needs the
     * extra to be present.
     */
    private var password: String? = null

    /**
     * Read from "groupId". addDevice and the retry path read the extra again instead of this
     * field.
     */
    private var mGroupID: String? = null
    /**
     * Defaults to "" when the extra is absent. A non-empty value selects the doorbell image and
     * makes retry in AP config mode go straight to naming.
     */
    var deviceId: String?= null

    /**
     * Seconds left on screen. Each tick decrements it first, so the first tick after 1 s shows
     * "119s", and the 120th tick reaches 0 and shows the fail view.
     */
    private var time = 120

    /**
     * Passed to QRAddMainActivity as "intent_add_device_status" on retry.
     */
    private var addDevicestatus: Boolean = false

    /**
     * Created in initView. addQrDeviceFailed and getOtherAccount remove it with !!, so initView
     * must have run before either is called.
     */
    private var mCountdownRunnable: CountdownRunnable? = null

    /**
     * "4g_device" switches to the cellular animation layout, and "4g_device" and
     * "Visual_doorbell_device" hide the select-other link on failure.
     */
    private var deviceType: String? = ""

    /**
     * Frame animation taken from the background of device_connect_wifi. It is stopped by the
     * 2-second switch posted in initView.
     */
    private var deviceConnectWifiAnim: AnimationDrawable? = null

    /**
     * Holds the cloud animation of whichever view is active, wifi_to_cloud or gprs_wifi_to_cloud,
     * so one stop call covers both layouts.
     */
    private var networkToCloudAnim: AnimationDrawable? = null

    /**
     * Gate for MyBroadcastReceiver. It is set true when the AP flow starts and cleared after the
     * first network change away from a "-AP" hotspot, so the reconnect runs once.
     */
    private var listenBroadcast = false

    /**
     * Only created in "ap_direct_connection_mode". onDestroy unregisters it only when it is
     * non-null.
     */
    private var receiver: MyBroadcastReceiver? = null

    /**
     * From "ap_direct_connection"; true forces the AP-direct flow in initData.
     */
    private var apDirectMode: Boolean = false

    /**
     * Chooses the flow. The values compared are "qr_add_device_type", "ap_net_config_mode" and
     * "ap_direct_connection_mode".
     */
    private var addDeviceType: String? = null

    /**
     * Exists only when the type is "qr_add_device_type". It is stopped in onDestroy and when
     * another account owns the device.
     */
    private var qrActivator: IZJQRActivator? = null

    // 界面初始化成功之后，2分钟之内，在外网没有加上设备的，按超时处理
    private val hander = Handler(Looper.getMainLooper())

    /**
     * Shared AddDeviceViewModel instance used to build and show the prompt naming the account that
     * already owns the device.
     */
    private var viewModel: AddDeviceViewModel? = null

    /**
     * Set by TimeoutRunnable. Once true, a late AP-direct success no longer opens the naming page,
     * because the fail view is already showing.
     */
    var isRequestTimeout = false

    /**
     * Armed by onCreateTimeout. Success and already-owned callbacks remove it. If it runs, it
     * marks the timeout and routes through addQrDeviceFailed, which also stops the countdown.
     */
    var TimeoutRunnable = Runnable {
        isRequestTimeout = true
        ZJLog.e(BaseActivity.TAG, "add device time out!")
        addQrDeviceFailed()
    }

    /**
     * Posts the 120000 ms timeout. Since onCreate calls this after a 1500 ms delay, the timeout
     * fires about 121.5 s after onCreate, shortly after the on-screen countdown would reach 0.
     */
    private fun onCreateTimeout() {
        hander.postDelayed(TimeoutRunnable, 2 * 60 * 1000L)
    }

    /**
     * Reads the type extras and creates the QR activator before super.onCreate, with this
     * activity, which implements AddDeviceSuccessCallback, passed to the factory. The remaining
     * extras, the layout and the flow start come after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationManager.getInstance().setWeakNotice(true)
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        ssid = intent.getStringExtra("ssid")
        deviceType = intent.getStringExtra("device_type")

        addDeviceType = intent.getStringExtra("add_device_type")
        deviceId = intent.getStringExtra("deviceId")?: ""

        // Only the QR flow gets an activator; the AP flows are driven by ApAddDeviceManage in
        // initData.
        if ("qr_add_device_type" == addDeviceType) {
            qrActivator = QrActivatorFactory.getInstance().createQrActivator(this)
        }
        super.onCreate(savedInstanceState)
        mGroupID = intent.getStringExtra("groupId")
        apssid = intent.getStringExtra("intent_apssid")
        viewModel = AddDeviceViewModel.getInstance()

        setContentView(true, R.layout.connection_device_status_activity)

        deviceType = intent.getStringExtra("device_type")
        if ("smart_doorbell" == deviceType) {
            findViewById<ImageView>(R.id.device_img).setImageResource(R.mipmap.smart_doorbell_connenction)
        }
        // Runs after the smart_doorbell check, so a PICTURE_DOORBELL id overrides that image. The
        // SDK lookup is skipped for an empty id.
        if (!deviceId.isNullOrEmpty()&&ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType == DeviceTypeEnum.PICTURE_DOORBELL)
        {
            findViewById<ImageView>(R.id.device_img).setImageResource(R.mipmap.connection_doorbell_icon)
        }
        // initView goes before initData, so the countdown and animations are already running when
        // the add flow starts.
        initView()
        hander.postDelayed({
            onCreateTimeout()
        }, 1500)
        initData()
    }

    /**
     * Stops the QR activator and the AP manager and unregisters the receiver. It then drops every
     * runnable still posted on `hander` so no countdown, animation switch or timeout touches the
     * destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationManager.getInstance().setWeakNotice(false)
        qrActivator?.stopConfig()
        ApAddDeviceManage.getInstance().release()
        if (!TextUtils.isEmpty(ssid) && receiver != null) {
            // Uses the same condition as the registration in initData, so the receiver is removed
            // from the registry it was added to.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && Build.MODEL.contains("V1818A")
                && Build.MODEL.contains("A3000")
                && Build.MODEL.contains("A6000")
            ) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            } else {
                unregisterReceiver(receiver)
            }
        }
        hander.removeCallbacksAndMessages(null)
    }

    /**
     * Success callback of the activity itself, used by the QR flow. The prompt is updated only if
     * the view exists, then the cached data for the id is cleared before navigating.
     */
    override fun addDeviceSuccess(deviceID: String) {
        if (findViewById<TextView>(R.id.connect_prompt) != null) {
            findViewById<TextView>(R.id.connect_prompt).text = getString(R.string.connection_succeeded)
        }

        DeviceManager.getInstance().clearDeviceCache(deviceID)
        UmengManager.onEvent(this, "二维码", "成功")
        addQrDeviceSuccess(deviceID)
    }

    /**
     * Stops QR configuration, then fetches the owner's vCard. On error it falls back to the
     * locally stored shared vCard, and both paths end in getOtherAccount.
     */
    override fun onAddedByOther(deviceID: String, ownerId: String) {
        qrActivator!!.stopConfig()
        ZJViewerSdk.getInstance().getUserInstance()
            .refreshUserVCardInfo(
                ownerId,
                object :
                    IRefreshVcardCallback {
                    override fun onError(windowId: Int) {
                        val vcard = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(ownerId)
                        getOtherAccount(vcard)
                    }

                    override fun onGetUserVcardInfo(userVcard: UserVCardBean) {
                        getOtherAccount(userVcard)
                    }
                })
    }

    /**
     * The device is already on this account, so a non-cancelable dialog is shown that leads back
     * to the main page.
     */
    override fun onAddedBySelf(deviceID: String, ownerId: String) {
        showAddDeviceFailDialog(R.string.add_device_failed_already_added_tips)
    }

    /**
     * Reports a failure event. addQrDeviceFailed then cancels the timeout and the countdown and
     * shows the fail view.
     */
    override fun onError(errorCode: Int) {
        showFailView()
        UmengManager.onEvent(this, "二维码", "失败")
        addQrDeviceFailed()
    }

    /**
     * 显示添加设备失败的提示框，确认后返回主页面
     */
    protected fun showAddDeviceFailDialog(content: Int) {
        // The dialog is shown first and configured afterwards. Being non-cancelable, it closes
        // only through confirm, which dismisses it and returns to the main page; cancel does
        // nothing.
        val dialogUtil = DialogUtil.getInstance()
        dialogUtil.showDialog(this, object : DialogUtilCallBack {
            override fun onConfirm() {
                dialogUtil.dismiss()
                backToMainActivity()
            }

            override fun onCancel() {}
        })
        dialogUtil.setTitleText(getString(R.string.alert_title))
        dialogUtil.setCancelable(false)
        dialogUtil.setConfirmText(getString(R.string.ok_btn))
        dialogUtil.setConfirmTextColor(R.color.theme_color)
        dialogUtil.setContentText(getString(content))
    }

    /**
     * 每秒刷新倒计时，倒计时结束时显示失败界面
     */
    class CountdownRunnable(val activity: ConnectionDeviceStatusActivity) : Runnable {
        override fun run() {
            // Runs on `hander` every second. It reposts itself through the activity field, so
            // removing mCountdownRunnable from `hander` ends the chain.
            activity.time--
            activity.findViewById<TextView>(R.id.countdown).text = "${activity.time}" + "s"
            if (activity.time == 0) {
                activity.showFailView()
            } else {
                activity.hander.postDelayed(activity.mCountdownRunnable!!, 1000)
            }
        }
    }

    /**
     * Picks the flow. AP config mode, connect mode 2 or the direct flag lead to the AP-direct
     * path, and "ap_direct_connection_mode" leads to the hotspot path with a receiver. Any other
     * case, such as the QR type with mode 0, starts nothing here and relies on the activator
     * created in onCreate.
     */
    private fun initData() {
        password = intent.getStringExtra("wifi_pwd")
        apDirectMode = intent.getBooleanExtra("ap_direct_connection", false)
        val connectMode = intent.getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0)
        if ("ap_net_config_mode" == addDeviceType ||
            connectMode == 2 ||
            apDirectMode
        ) {
            // Requires the "ssid" extra; a null value throws here.
            initApDirectActivator(ssid!!, password)
        } else {
            if ("ap_direct_connection_mode" == addDeviceType) {
                // The receiver is registered before addDeviceByAP sets listenBroadcast, so it can
                // react to the network changes caused by leaving the device hotspot.
                receiver = MyBroadcastReceiver(this, ssid!!, password)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && Build.MODEL.contains("V1818A")
                    && Build.MODEL.contains("A3000")
                    && Build.MODEL.contains("A6000")
                ) {
                    LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!,
                        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                } else {
                    registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                }
                addDeviceByAP()
            }
        }
    }

    /**
     * Thin wrapper that passes the target Wi-Fi credentials to addDevice.
     */
    private fun initApDirectActivator(ssid: String, wifiPwd: String?) {
        addDevice(ssid, wifiPwd)
    }

    /**
     * Adds device
     *
     * @param ssid ssid
     * @param wifiPwd 密码
     */
    private fun addDevice(ssid: String, wifiPwd: String?) {
        // Reads the group id from the intent again rather than from mGroupID.
        val groupId = intent.getStringExtra("groupId")
        ZJLog.d(
            "initApDirectActivator",
            "ssid = $ssid" + "   groupId = $groupId"
        )
        // Two steps: the direct connection to the device comes first, and only when it succeeds
        // are the target Wi-Fi credentials sent through addDeviceByAp.
        ApAddDeviceManage.getInstance().addDeviceByDirect(groupId, object :
            ApDirectCallback {
            override fun onDirectSuccess(deviceId: String) {

                ApAddDeviceManage.getInstance().addDeviceByAp(ssid, wifiPwd,
                    object : AddDeviceSuccessCallback {
                        override fun addDeviceSuccess(deviceID: String) {
                            // Stores the password in the "file_common" preferences keyed by the
                            // SSID itself, so each network name maps to its own password.
                            val ssid = intent.getStringExtra("ssid") ?: ""
                            val pid = intent.getStringExtra("wifi_pwd") ?: ""
                            EasySP.getInstance(this@ConnectionDeviceStatusActivity,
                                "file_common").putString(ssid, pid)

                            // Stored only when the extra is non-empty, so an absent value never
                            // overwrites an earlier saved config.
                            val saveWifiInfo = intent.getStringExtra("save_wifi_config")
                            if (!TextUtils.isEmpty(saveWifiInfo)) {
                                EasySP.getInstance(this@ConnectionDeviceStatusActivity,
                                    "file_common").putString(
                                    "save_wifi_config", saveWifiInfo)
                            }
                            //保存deviceid
                            this@ConnectionDeviceStatusActivity.deviceId = deviceId

                            // The id stored just above comes from onDirectSuccess, while
                            // navigation uses deviceID from this callback. Navigation is skipped
                            // after a timeout, because the fail view is already showing.
                            if (!isRequestTimeout) {
                                gotoDeviceNamingActivity(deviceID)
                            }

                        }

                        override fun onAddedByOther(deviceID: String, ownerId: String) {
                            // Shows the completed cloud icons and cancels the timeout before the
                            // owner's vCard is fetched, so the timeout cannot show a second
                            // failure.
                            stopNetworkToCloudAnim(true)
                            hander.removeCallbacks(TimeoutRunnable)
                            ZJViewerSdk.getInstance().getUserInstance()
                                .refreshUserVCardInfo(
                                    ownerId,
                                    object :
                                        IRefreshVcardCallback {
                                        override fun onError(windowId: Int) {
                                            val vcard = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(ownerId)
                                            getOtherAccount(vcard)
                                        }

                                        override fun onGetUserVcardInfo(userVcard: UserVCardBean) {
                                            getOtherAccount(userVcard)
                                        }
                                    })
                        }

                        override fun onAddedBySelf(deviceID: String, ownerId: String) {
                            // Same icon and timeout handling as the path above, then a dialog
                            // whose confirm returns to the main page.
                            stopNetworkToCloudAnim(true)
                            hander.removeCallbacks(TimeoutRunnable)
                            AddDeviceDialogManager.getInstance().showAlertDialog(
                                this@ConnectionDeviceStatusActivity,
                                R.string.add_device_failed_already_added_tips,
                                object : DialogUtilCallBack {
                                    override fun onConfirm() {
                                        backToMainActivity()
                                    }

                                    override fun onCancel() {}
                                })
                        }

                        // Errors here trigger nothing themselves; the screen then ends through the
                        // countdown reaching zero or the timeout.
                        override fun onError(errorCode: Int) {
                        }
                    })

                // Three seconds after the direct step succeeds, ConnectWifiManager is told to
                // disconnect, while the addDeviceByAp request above continues.
                handler.postDelayed({
                    ConnectWifiManager.getInstance().disconnect()
                }, 3000)
            }

            // A failed direct step is ignored here and likewise left to the countdown or timeout.
            override fun onError(i: Int) {}
        })
    }

    /**
     * 获取到其他人的账号信息，添加设备失败
     */
    private fun getOtherAccount(shareUserVCardInfo: UserVCardBean?) {
        // Builds the owner prompt from the vCard, which may be null when neither lookup returned
        // one, and shows it; prompt is dereferenced with !!.
        var prompt: String? = null
        if (viewModel != null) {
            prompt = viewModel?.getAccountPrompt(this, shareUserVCardInfo)
        }
        if (viewModel != null) {
            viewModel?.showAccountPrompt(this, prompt!!)
        }
        // Stops the cloud animation without the completed icons, then shows the fail view. Zeroing
        // time and removing the tick keeps the countdown from resuming.
        stopNetworkToCloudAnim(false)
        addQrDeviceFailed()
        time = 0
        hander.removeCallbacks(mCountdownRunnable!!)
    }

    /**
     * 启动设备命名页面
     */
    private fun gotoDeviceNamingActivity(deviceID: String?) {
        val intent =  Intent(this, DeviceNamingActivity::class.java).putExtra("deviceId", deviceID)
        intent.putExtra("intent_is_add_device", true)
        startActivity(intent)
        finish()
    }

    private fun initView() {

        // In AP config mode the SDK network type is set to WIRED before any flow starts.
        if ("ap_net_config_mode" == addDeviceType) {
            ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        }

        setTitleContent(R.string.device_connect_service)
        // 4G devices skip the device-to-Wi-Fi step: that layout is hidden and the cloud animation
        // starts at once. The 2-second switch below then starts it again.
        if ("4g_device" == deviceType) {
            findViewById<RelativeLayout>(R.id.animator_layout).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.gprs_device_animator_layout).visibility =
                View.VISIBLE
            startNetworkToCloudAnim()
        } else {
            startDeviceConnectWifiAnim()
        }
        // After 2 s the Wi-Fi step is shown as done and the cloud animation takes over, in both
        // branches.
        hander.postDelayed({
            stopDeviceConnectWifiAnim()
            startNetworkToCloudAnim()
        }, 2000)
        // The first tick comes 1 s after initView, and each tick reschedules the next.
        mCountdownRunnable = CountdownRunnable(this)
        hander.postDelayed(mCountdownRunnable!!, 1000)
        findViewById<ImageView>(com.torrelia.care.viewerpro.R.id.device_img)
        // Lets the user leave for device-type selection without finishing this screen.
        val selectView: TextView = findViewById(R.id.select_other_tv)
        selectView.setOnClickListener {
            startActivity(Intent(this, AddSelectDeviceTypeActivity::class.java))
        }
    }

    private fun showFailView() {
        // Both cloud views get the failure image regardless of device type, since only one of the
        // two layouts is visible.
        findViewById<ImageView>(R.id.gprs_wifi_to_cloud)
            .setBackgroundResource(R.drawable.connect_cloud_faild_img)
        findViewById<ImageView>(R.id.wifi_to_cloud)
            .setBackgroundResource(R.drawable.connect_cloud_faild_img)
        if ("4g_device" == deviceType) {
            findViewById<TextView>(R.id.add_device_faild_propmt).setText(R.string.connect_fail_tips)
        }
        findViewById<TextView>(R.id.add_device_faild_propmt).visibility = View.VISIBLE
        findViewById<TextView>(R.id.camera_connecting_tv).text = getString(
            R.string.camera_connected_failed)
        // Only device types other than the visual doorbell and 4G offer the select-other link on
        // failure.
        if ("Visual_doorbell_device" != deviceType && "4g_device" != deviceType) {
            findViewById<TextView>(R.id.select_other_tv).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.countdown).visibility = View.GONE
        findViewById<ImageView>(R.id.sountdwn_img).visibility = View.GONE
        findViewById<TextView>(R.id.connect_prompt).visibility = View.GONE
        stopNetworkToCloudAnim(false)
        findViewById<Button>(R.id.retry_btn).visibility = View.VISIBLE
        findViewById<Button>(R.id.retry_btn).setOnClickListener(View.OnClickListener {
            // In AP config mode, a known device id goes straight to naming. Without one, the user
            // returns to QRAddMainActivity with the group, hotspot and type extras re-put.
            if ("ap_net_config_mode" == addDeviceType) {
                if (deviceId.isNullOrEmpty()) {
                    // Reuses this activity's own intent, so every original extra, including ssid
                    // and wifi_pwd, carries over along with the ones set here.
                    intent.setClass(this, QRAddMainActivity::class.java)
                    intent.putExtra("groupId", intent.getStringExtra("groupId"))
                    intent.putExtra("intent_apssid", intent.getStringExtra("intent_apssid"))
                    intent.putExtra("add_device_type", intent.getStringExtra("add_device_type"))
                    intent.putExtra("device_type", deviceType)
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("intent_add_device_status", addDevicestatus)
                    startActivity(intent)
                }else{
                    gotoDeviceNamingActivity(deviceId!!)
                }

            } else {
                // Outside AP config mode, retry restarts at QRAddMainActivity with "qr_setwifi"
                // false and the current hotspot name.
                intent.setClass(this, QRAddMainActivity::class.java)
                intent.putExtra("qr_setwifi", false)
                intent.putExtra("device_type", deviceType)
                intent.putExtra("intent_apssid", apssid)
                intent.putExtra("intent_add_device_status", addDevicestatus)
                intent.putExtra("add_device_type",
                    intent.getStringExtra("add_device_type"))
                startActivity(intent)
            }
            // Runs after either branch, so this screen is always replaced when retrying.
            finish()
        })
    }

    /**
     * start device connect wifi anim
     */
    private fun startDeviceConnectWifiAnim() {
        // The layout must give device_connect_wifi an AnimationDrawable background, because the
        // cast throws otherwise.
        val deviceConnectWifi: ImageView = findViewById(R.id.device_connect_wifi)
        val drawable = deviceConnectWifi.background
        deviceConnectWifiAnim = drawable as AnimationDrawable
        deviceConnectWifiAnim!!.start()
    }

    /**
     * start network to cloud anim
     */
    private fun startNetworkToCloudAnim() {
        // Picks the cloud view for the layout in use and starts it only when its background is an
        // AnimationDrawable. The "connecting with server" prompt is set either way.
        if ("4g_device" == deviceType) {
            if (findViewById<ImageView>(R.id.gprs_wifi_to_cloud)
                    .background is AnimationDrawable
            ) {
                findViewById<ImageView>(R.id.gprs_wifi_to_cloud).visibility = View.VISIBLE
                val networkToCloud: ImageView = findViewById(R.id.gprs_wifi_to_cloud)
                val drawable = networkToCloud.background
                networkToCloudAnim = drawable as AnimationDrawable
                networkToCloudAnim!!.start()
            }
        } else {
            if (findViewById<ImageView>(R.id.wifi_to_cloud)
                    .background is AnimationDrawable
            ) {
                findViewById<ImageView>(R.id.wifi_to_cloud).visibility = View.VISIBLE
                val networkToCloud: ImageView = findViewById(R.id.wifi_to_cloud)
                val drawable = networkToCloud.background
                networkToCloudAnim = drawable as AnimationDrawable
                networkToCloudAnim!!.start()
            }
        }
        findViewById<TextView>(R.id.connect_prompt).setText(R.string.connection_with_server)
    }

    /**
     * 停止设备连接wifi的动画
     */
    private fun stopDeviceConnectWifiAnim() {
        // Replaces the animated background with a static icon and marks the Wi-Fi image as
        // selected, so the first step reads as finished.
        deviceConnectWifiAnim?.stop()
        findViewById<ImageView>(R.id.device_connect_wifi).clearAnimation()
        findViewById<ImageView>(R.id.device_connect_wifi)
            .setBackgroundResource(R.mipmap.black_selecto_icon)
        findViewById<ImageView>(R.id.wifi_img).setImageResource(R.mipmap.wifi_select_img)
    }

    /**
     * stop network to cloud anim
     *
     * @param status status true 结束动画，false 停止动画，图标静止
     */
    internal fun stopNetworkToCloudAnim(status: Boolean) {
        // Stops whichever cloud animation was started. With status false, the views keep their
        // current frame; with true, both layouts get the completed icons and cloud images. It
        // returns early when wifi_to_cloud is not found.
        networkToCloudAnim?.stop()
        if (findViewById<ImageView>(R.id.wifi_to_cloud) == null) {
            return
        }
        findViewById<ImageView>(R.id.wifi_to_cloud).clearAnimation()
        findViewById<ImageView>(R.id.gprs_wifi_to_cloud).clearAnimation()
        if (status) {
            findViewById<ImageView>(R.id.wifi_to_cloud)
                .setBackgroundResource(R.mipmap.black_selecto_icon)
            findViewById<ImageView>(R.id.gprs_wifi_to_cloud)
                .setBackgroundResource(R.mipmap.black_selecto_icon)
            findViewById<ImageView>(R.id.cloud_img).setImageResource(R.mipmap.add_device_cloud2)
            findViewById<ImageView>(R.id.gprs_cloud_img)
                .setImageResource(R.mipmap.add_device_cloud2)
        }
    }

    /**
     * 二维码添加失败
     */
    private fun addQrDeviceFailed() {
        // Needs mCountdownRunnable, so initView must already have run. Removing both runnables
        // stops the countdown from calling showFailView again later.
        hander.removeCallbacks(TimeoutRunnable)
        hander.removeCallbacks(mCountdownRunnable!!)
        showFailView()
    }

    /**
     * 二维码添加成功
     */
    private fun addQrDeviceSuccess(deviceID: String) {
        // Ignores a success that arrives after the screen is already finishing, which avoids
        // opening the naming page twice.
        if(isFinishing){
            return
        }
        hander.removeCallbacks(TimeoutRunnable)
        if (mCountdownRunnable != null) {
            hander.removeCallbacks(mCountdownRunnable!!)
        }
        stopNetworkToCloudAnim(true)
        // Unlike the AP path, this passes device_type but not "intent_add_device_status".
        val intent = Intent(this, DeviceNamingActivity::class.java)
        intent.putExtra("deviceId", deviceID)
        intent.putExtra("intent_is_add_device", true)
        intent.putExtra("device_type", deviceType)
        startActivity(intent)
        KdToast.showToast(R.string.add_success_tips, R.mipmap.success_icon)
        finish()
    }

    /**
     * 连接指定的wifi
     *
     * @param ssid 指定wifi的名称
     */
    private fun connectSpecificWifi(ssid: String?) {
        val wifiManager =
            (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        // Scans and connects to the first result whose SSID equals the target exactly. Without a
        // saved configuration it connects as a new network with no password, keeping the system's
        // open-network count (default 10); otherwise it reconnects the saved configuration.
        val wifis = WifiHelper(this).scanAndGetResults()
        for (w in wifis) {
            if (TextUtils.isEmpty(w.SSID)) {
                continue
            }
            if (w.SSID == ssid) {
                val authType = WifiConnector.SecurityHelper.getSecurity(w)
                val config: WifiConfiguration? = WifiConnector.getConfiguration(wifiManager, w, authType)

                if (config == null) {
                    // 本地没有添加过，按新网络连接
                    var result = WifiConnector.connectToNewNetwork(this, wifiManager, w, null,
                        Settings.Secure.getInt(
                            contentResolver, "wifi_num_open_networks_kept", 10))
                    ZJLog.i(BaseActivity.TAG, "connectSpecificWifi result:$result")
                } else {
                    val isSuccess = WifiConnector.connectToConfiguredNetwork(this, wifiManager, config, true)
                    ZJLog.i(BaseActivity.TAG, "connectSpecificWifi config:$config,result:$isSuccess")
                }
                break
            }
        }
    }

    /**
     * 网络变化时，若已离开设备热点，则重新连接指定的wifi
     */
    private class MyBroadcastReceiver internal constructor(
        activity: ConnectionDeviceStatusActivity, ssid: String, password: String?) :
        BroadcastReceiver() {
        private var ssid: String = ssid
        private var password: String? = password
        private var activity: ConnectionDeviceStatusActivity? = WeakReference(activity).get()

        override fun onReceive(context: Context?, intent: Intent?) {
            // Returns when listening is off. A null activity does not stop processing here.
            if (activity != null && !activity?.listenBroadcast!!) {
                return
            }

            // Ignores broadcasts with no intent or no action.
            intent?.action ?: return

            when (intent.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val currentWifiInfo = CurrentWifiInfo().updateWifiInfo(activity)
                    ZJLog.e(BaseActivity.TAG, "onReceive: currentWifiInfo:$currentWifiInfo")
                    val currentSsid = currentWifiInfo.ssid
                    // An SSID containing "-AP" means the phone is still on the device hotspot, so
                    // it waits for the next change.
                    if (currentSsid.contains("-AP")) {
                        return
                    }

                    // 忽略后续的无关消息
                    activity?.listenBroadcast = false
                    ZJLog.i(BaseActivity.TAG, "connectSpecificWifi ssid:$currentSsid")
                    // Reconnects using the activity's ssid, which initData set to the same value
                    // given to this receiver.
                    activity?.connectSpecificWifi(activity?.ssid!!)
                }
            }
        }
    }

    private fun addDeviceByAP() {

        ZJLog.e(BaseActivity.TAG, "addDeviceByAP")

        // Opens the receiver gate before starting, so network changes during the AP exchange
        // trigger the reconnect to the target Wi-Fi.
        listenBroadcast = true
        // Both ssid and password are dereferenced with !!, so this flow needs both extras.
        ApAddDeviceManage.getInstance().addDeviceByAp(ssid!!, password!!,
            object : AddDeviceSuccessCallback {
                override fun addDeviceSuccess(deviceID: String) {
                    // Ignores success once finishing. Otherwise it clears the cached device,
                    // resets DeviceManager.lastDeviceId, opens naming with
                    // "intent_add_device_status" true, shows a toast and finishes.
                    if (!this@ConnectionDeviceStatusActivity.isFinishing) {
                        DeviceManager.getInstance().clearDeviceCache(deviceID)
                        UmengManager.onEvent(
                            this@ConnectionDeviceStatusActivity, "AP", "成功")
                        DeviceManager.lastDeviceId = ""
                        val intent = Intent(this@ConnectionDeviceStatusActivity,
                            DeviceNamingActivity::class.java
                        ).putExtra("deviceId", deviceID)
                        intent.putExtra("intent_is_add_device", true)
                        intent.putExtra("intent_add_device_status", true)
                        startActivity(intent)

                        showSuccessToast(R.string.add_success_tips)
                        this@ConnectionDeviceStatusActivity.finish()
                    }
                }

                // Fetches the owner's vCard with the same fallback as the QR path. getOtherAccount
                // then cancels the timeout and countdown through addQrDeviceFailed.
                override fun onAddedByOther(deviceID: String, ownerId: String) {
                    ZJViewerSdk.getInstance().userInstance
                        .refreshUserVCardInfo(
                            ownerId,
                            object :
                                IRefreshVcardCallback {
                                override fun onError(windowId: Int) {
                                    val vcard = ZJViewerSdk.getInstance().userInstance.getShareUserVCardInfo(ownerId)
                                    getOtherAccount(vcard)
                                }

                                override fun onGetUserVcardInfo(userVcard: UserVCardBean) {
                                    getOtherAccount(userVcard)
                                }
                            })
                }

                // Same already-added dialog as the AP-direct path, but the animation and timeout
                // are left running here.
                override fun onAddedBySelf(deviceID: String, ownerId: String) {
                    AddDeviceDialogManager.getInstance().showAlertDialog(
                        this@ConnectionDeviceStatusActivity,
                        R.string.add_device_failed_already_added_tips,
                        object : DialogUtilCallBack {
                            override fun onConfirm() {
                                backToMainActivity()
                            }

                            override fun onCancel() {}
                        })
                }

                // Reports the failure and shows the fail view. The countdown and timeout are not
                // removed here.
                override fun onError(errorCode: Int) {
                    UmengManager.onEvent(this@ConnectionDeviceStatusActivity, "AP", "失败")
                    showFailView()
                }
            })
    }

}
