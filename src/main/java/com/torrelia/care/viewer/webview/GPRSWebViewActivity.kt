/*
 * Hosts a WebView screen for 4G data-plan pages. onCreate reads intent extras, builds a JSON
 * string of 4G-capable devices, and wires the title bar. It then hands the WebView, URL and
 * GprsHandler to CloudBase, which reports load progress and errors back as handler messages.
 * GprsHandler turns those message codes into changes to the progress bar, the failure layout or a
 * page script call. On the 4G basic init page the back arrow gives way to a jump button that may
 * show a reminder dialog first. goBack walks the WebView history before finishing, and onDestroy
 * tears down the WebView, CloudBase and the bus subscription.
 */
package com.torrelia.care.viewer.webview

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import api.endpoints.WebUrls

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBase
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.Data
import com.torrelia.framwork.bean.GPRSQuerydata
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.push.BasicNotificationManager
import com.torrelia.framwork.utiles.BitmapUtils
import com.torrelia.framwork.utiles.DeviceParamsUtils
import com.torrelia.framwork.utiles.LoadingDialog
import toggle.ToggleState

import java.lang.ref.WeakReference
import org.json.JSONObject

open class GPRSWebViewActivity : BasicActivity() {
    private lateinit var titleContent: TextView
    private lateinit var loadingFaildLayout: View
    /**
     * CloudBase shows and hides this spinner through the ProgressDialogCallback; onCreate makes it
     * non-cancellable, so neither back nor an outside touch can dismiss it.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * Nullable because onDestroy destroys the view and clears this field; other methods use it
     * with !!, so they must run before onDestroy.
     */
    private var webview: WebView? = null
    private var deviceId: String? = null
    /**
     * Set to true in getGprsDeviceJson as soon as one device supports 4G, and never reset to
     * false.
     */
    private var is4GDevice: Boolean = false
    private var loaderUrl: String? = null
    private var purchaseHistory: ImageView? = null
    /**
     * Read from the WHETHER_BUY_PACKAGE extra only on the init page; it decides whether the jump
     * button shows the reminder dialog or goes straight to the main screen.
     */
    private var isWhetherBuy: Boolean = false
    private lateinit var cloudBase: CloudBase
    private lateinit var gprsHandler: GprsHandler
    /**
     * JSON built by getGprsDeviceJson in initData; it is lateinit, so reading it before initData
     * throws.
     */
    private lateinit var deviceList: String
    private var titleText1: String? = null
    private var deviceCardNumber: String? = null
    private lateinit var webviewPb: ProgressBar
    private var isShowOrder = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView, because Android only accepts window
        // features before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Turns off full-screen alerts while this screen lives; onDestroy sets the flag back to
        // true.
        BasicNotificationManager.fullScreenAlert = false
        setContentView(true, R.layout.base_web_view_activity)
        deviceId = intent.getStringExtra("deviceId")
        isShowOrder = intent.getBooleanExtra("is_show_order", false)
        loadingDialog = ProgressDialog(this)
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        // The handler must exist before initView, because loadWebview passes it to CloudBase.
        gprsHandler = GprsHandler(this)
        // initData runs before initView so that loaderUrl and titleText1 are set when the views
        // read them.
        initData()
        initView()
        // Any ToggleState event with enabled true closes this screen. registerInBus ties the
        // subscription to this activity, and onDestroy unregisters it.
        Bus.observe<ToggleState>().subscribe {
            if (it.enabled) {
                ZJLog.d("GPRSWebViewActivity12", "finish2")
                this.finish()
            }
        }.registerInBus(this)
    }

    private fun loadWebview() {
        cloudBase = CloudBase()
        // CloudBase receives the handler, the URL, the value 1000 and the WebView. Both callbacks
        // do nothing once the activity is finishing.
        cloudBase.setCloudBase(this, "", gprsHandler, loaderUrl, 1000, webview, object : CloudBase.ProgressDialogCallback {
            override fun showProgress() {
                if (!isFinishing) {
                    loadingDialog?.show()
                }
            }

            override fun onDismissProgressDialog() {
                if (!isFinishing) {
                    loadingDialog?.dismiss()
                }
            }
        })
        // cloudBase is first assigned in this method, so the refresh click and onDestroy both
        // depend on loadWebview having run.
        cloudBase.initWebView(findViewById(com.torrelia.pay.R.id.title_content))
    }

    /**
     * Created with the no-argument Handler constructor on the main thread in onCreate, so
     * handleMessage runs there and can touch views.
     */
    class GprsHandler(context: GPRSWebViewActivity) : Handler() {
        private val activity: GPRSWebViewActivity = WeakReference(context).get()!!
        override fun handleMessage(msg: Message) {
            // Messages that arrive after finish are ignored, so views being torn down are left
            // alone.
            if (activity.isFinishing) {
                return
            }
            // Drops any other queued messages with the same code, except progress updates, whose
            // later values are still applied in order.
            if (msg.what != 0) {
                activity.gprsHandler.removeMessages(msg.what)
            }
            when (msg.what) {
                0 -> {
                    // arg1 holds a percentage. For example, 42 shows the bar at 42, while 100 or
                    // more hides the bar.
                    val subject: Int = msg.arg1
                    activity.webviewPb.progress = subject
                    if (subject >= 100) {
                        activity.webviewPb.visibility = View.GONE
                    } else {
                        activity.webviewPb.visibility = View.VISIBLE
                    }
                }
                -1 -> activity.loadingFaildLayout.visibility = View.VISIBLE
                // These codes are consumed with no visible effect.
                1, 5, 7, 8 -> {
                }
                2 -> {
                    ZJLog.i("get4GDeviceListInfo", "url:javascript:torrelia.failure();")
                    // Calls torrelia.failure() in the loaded page's JavaScript.
                    activity.webview!!.loadUrl("javascript:torrelia.failure();")
                }
                // Code 10 hides the failure layout that code -1 showed.
                10 -> activity.loadingFaildLayout.visibility = View.GONE
                10000 -> {
                    // Code 10000 opens the main screen without finishing this one.
                    activity.startActivity(Intent(activity, CareMainActivity::class.java))
                }
            }
        }

    }

    /**
     * Clears the whole task and starts login as its new root, so back cannot return to this
     * screen.
     */
    override fun reLoginToActivity() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(this, MainLoginActivity::class.java)
        startActivity(intent)
    }

    fun initData() {
        // The !! cannot fail as shown, since getGprsDeviceJson returns Gson output.
        deviceList = getGprsDeviceJson()!!
        deviceCardNumber = intent.getStringExtra("phone_number")
        titleText1 = intent.getStringExtra("title")
        loaderUrl = intent.getStringExtra("web_url")

    }

    fun initView() {
        titleContent = findViewById(com.torrelia.pay.R.id.title_content)
        purchaseHistory = findViewById(R.id.purchase_history)
        // Purchase history starts hidden; goBack hides it again when it returns to the init page.
        purchaseHistory?.visibility = View.GONE
        titleContent.text = titleText1
        val zanWeiLayout = findViewById<View>(com.torrelia.pay.R.id.zanwei)
        // Runs toMainActivity and then always finishes, so the screen closes even when
        // toMainActivity does not navigate.
        zanWeiLayout.setOnClickListener {
            toMainActivity()
            this.finish()
        }
        val backLayout = findViewById<View>(com.torrelia.pay.R.id.back_layout)
        backLayout.setOnClickListener {

            goBack()

        }

        webview = findViewById(com.torrelia.pay.R.id.webview)
        // DOM storage is set before loadWebview hands the WebView to CloudBase.
        webSettings(webview!!)
        loadingFaildLayout = findViewById(com.torrelia.pay.R.id.loading_faild_layout)
        webviewPb = findViewById(com.torrelia.pay.R.id.webview_pb)
        val refreshLoading = findViewById<View>(com.torrelia.pay.R.id.refresh_loading)
        refreshLoading.setOnClickListener {
            // Passes true to CloudBase's reSetFaildFlag and then reloads the current page.
            cloudBase.reSetFaildFlag(true)
            webview!!.reload()
        }
        loadWebview()
        loaderUrl?.let {
            // On the init page the back arrow and zanwei are hidden, the jump button is shown and
            // the title becomes the package-selection string.
            if (it.contains("4G/init/basic.html")) {
                val back = findViewById<View>(R.id.back_img)
                back.visibility = View.INVISIBLE
                zanWeiLayout.visibility = View.GONE
                val jump = findViewById<View>(R.id.jump)
                jump.visibility = View.VISIBLE
                val title = findViewById<View>(com.torrelia.pay.R.id.title_content) as TextView
                title.setText(R.string.package_select_title)
                // isWhetherBuy is read at click time, so assigning it below, after the listener is
                // registered, still takes effect.
                jump.setOnClickListener(View.OnClickListener { v: View? ->
                    if (isWhetherBuy) {
                        val dialog = LoadingDialog.getInstance()
                        // In this dialog, confirm only dismisses it, while cancel (labelled jump
                        // over) leads to the main screen through DialogCallback2.
                        dialog.showDialog(
                            this@GPRSWebViewActivity,
                            DialogCallback2(this@GPRSWebViewActivity, dialog)
                        )
                        dialog.setTitleText(getString(R.string.reminder_tips))
                        dialog.setContentText(getString(R.string.account_reminder))
                        dialog.setCancelText(getString(R.string.jump_over))
                        dialog.setConfirmText(getString(R.string.camera_flow_recharge))
                        dialog.setCancelTextColor(R.color.color_888888)
                        dialog.setConfirmTextColor(R.color.color_007AFF)
                    } else {
                        toMainActivity()
                    }
                })
                isWhetherBuy =
                    intent.getBooleanExtra("WHETHER_BUY_PACKAGE", false)
            }
        }
        // Opens the charge history for the current user with request code 3600; onActivityResult
        // may finish this screen when that activity returns.
        purchaseHistory?.setOnClickListener {
            val intent = Intent(
                this,
                QueryTrafficActivity::class.java
            )
            intent.putExtra(
                "web_url",
                WebUrls.getChargeHistory4GUrl3(ZJViewerSdk.getInstance().userInstance.userId)
            )
            startActivityForResult(intent, 3600)
        }
    }

    /**
     * Refreshes the device list with false and keeps only devices whose info reports 4G support.
     * Each kept device becomes a Data entry: display name, Base64 device image, 1 or 0 for online,
     * SIM info and id. The list is wrapped in GPRSQuerydata with "1000" and serialised by Gson.
     * Example: three devices, one of them 4G, online and unnamed, give a single entry with the
     * default name and flag 1.
     */
    fun getGprsDeviceJson(): String? {
        val deviceList = DeviceManager.getInstance().refreshDeviceList(false)
        val gson = Gson()
        val dataList: MutableList<Data> = ArrayList()
        for (device in deviceList) {
            val isOne = ZJViewerSdk.getInstance().newDeviceInstance(
                device.deviceId
            ).deviceInfo
            val alias: String? = DeviceManager.getInstance().getSimCardInfo(device.deviceId)
            if (isOne != null && isOne.isSupport4G) {
                val encodeData =
                    BitmapUtils.instance.encodeToBase64(DeviceParamsUtils.instance(this).getDeviceImage(device.deviceId))
                val onlineFlag: Int = if (ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo.isSupport4G) {
                    if (DeviceManager.getInstance().isDeviceOnline(device.deviceId)) 1 else 0
                } else {
                    if (DeviceManager.getInstance().isDeviceOnline(device.deviceId)) 1 else 0
                }
                val defaultName = resources.getString(R.string.default_new_device_name)
                // An empty device name falls back to the default new-device string.
                val name = if (TextUtils.isEmpty(isOne.getDeviceName())) defaultName else isOne.getDeviceName()
                dataList.add(
                    Data(
                        name,
                        encodeData,
                        onlineFlag,
                        alias,
                        device.deviceId
                    )
                )
                is4GDevice = true
            }
        }

        return gson.toJson(GPRSQuerydata("1000", dataList))
    }

    /**
     * Back handling: steps through WebView history and finishes only when there is nowhere to go
     * back.
     */
    override fun goBack() {
        val currentWebView = webview
        val list = currentWebView!!.copyBackForwardList()
        val listSize = list.size
        val backPageUrl = myLastUrl()
        // When the previous history entry is the 4G basic init page, the title bar switches to
        // init-page mode before navigating there: back controls and purchase history are hidden
        // and the jump button is shown.
        if (!TextUtils.isEmpty(backPageUrl) && backPageUrl.contains("websvr.smartcloudcon.com/4G/init/basic.html")
        ) {
            findViewById<View>(com.torrelia.pay.R.id.back_layout).visibility = View.GONE
            findViewById<View>(com.torrelia.pay.R.id.zanwei).visibility = View.GONE

            findViewById<View>(R.id.jump).visibility = View.VISIBLE

            findViewById<View>(R.id.back_img).visibility = View.GONE


            purchaseHistory?.visibility = View.GONE


        }
        Log.e("gobakcList", "canGoBack = $listSize")

        // On the first page there is no history, so the activity finishes instead.
        if (webview!!.canGoBack()) {
            webview!!.goBack()
        } else {
            ZJLog.d("GPRSWebViewActivity12", "finish1")
            finish()
        }
    }

    /**
     * Returns the URL of the history entry just before the current one, for example A for history
     * [A, B] at index 1. It returns an empty string when the WebView is null, the history is empty
     * or that entry is null.
     */
    fun myLastUrl(): String {
        var backPageUrl = ""
        val currentWebView = webview
        if (currentWebView != null) {
            val list = currentWebView.copyBackForwardList()
            if (list.size > 0) {
                val current = list.getItemAtIndex(list.currentIndex - 1)
                if (current != null) {
                    backPageUrl = current.url
                    Log.e("gobakcList123", "backPageUrl = $backPageUrl")
                }
            }
        }

        return backPageUrl
    }

    /**
     * Reminder-dialog actions: confirm only closes the dialog, and cancel calls the activity's
     * toMainActivity.
     */
    class DialogCallback2(val activity: GPRSWebViewActivity, private val dialog: LoadingDialog) : DialogUtilCallBack {
        override fun onConfirm() {
            dialog.dismissDialog()
        }

        override fun onCancel() {
            activity.toMainActivity()
        }
    }

    private fun webSettings(webView: WebView) {

        val mWebSettings = webView.settings

        // Enables DOM storage (localStorage); all other settings keep their defaults.
        mWebSettings.domStorageEnabled = true
    }

    /** 判断是否可以返回  */
    fun canGoBack(type: Int) {
        // Adjusts the title bar from the history depth; the type argument is not read.
        val backPageUrl = myLastUrl()
        val list = webview?.copyBackForwardList()
        val listSize = list?.size ?: 0
        Log.e("gobakcList12", "canGoBack = $listSize")
        if (listSize > 0) {
            val first = list?.getItemAtIndex(0)
            // Does nothing unless the first history entry is the 4G basic init page.
            if (first != null && !first.url.contains("websvr.smartcloudcon.com/4G/init/basic.html")) {
                return
            }
            // Example: with two entries and the init page just behind, the back arrow and zanwei
            // are shown and jump is hidden. With up to three entries and a different page behind,
            // back controls are hidden and jump is shown.
            if (listSize == 2 && backPageUrl.contains("websvr.smartcloudcon.com/4G/init/basic.html")) {
                findViewById<View>(com.torrelia.pay.R.id.back_layout)?.visibility = View.VISIBLE
                findViewById<View>(com.torrelia.pay.R.id.zanwei)?.visibility = View.VISIBLE
                findViewById<View>(R.id.back_img)?.visibility = View.VISIBLE
                findViewById<View>(R.id.jump)?.visibility = View.GONE
            } else if (listSize <= 3 && !backPageUrl.contains("websvr.smartcloudcon.com/4G/init/basic.html")) {

                findViewById<View>(com.torrelia.pay.R.id.back_layout)?.visibility = View.GONE
                findViewById<View>(com.torrelia.pay.R.id.zanwei)?.visibility = View.GONE
                findViewById<View>(R.id.back_img)?.visibility = View.GONE
                findViewById<View>(R.id.jump)?.visibility = View.VISIBLE
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes only for request 3600 with result code 6301 and a finish extra of true.
        if (3600 == requestCode && resultCode == 6301) {
            if (data != null) {
                if (data.getBooleanExtra("finish", false)) {
                    ZJLog.d("GPRSWebViewActivity12", "finish3")
                    finish()
                }
            }
        }
    }

    fun toFlowDetails(jsonInfo: String) {
        // org.json throws JSONException when jsonInfo is not a JSON object or has no icon key.
        val jsonObject = JSONObject(jsonInfo)
        val icon = jsonObject.getString("icon")
        TextUtils.isEmpty(icon)
    }

    override fun onDestroy() {
        // Loads an empty page to stop the current one. The view is then cleared, removed from its
        // parent and destroyed; it must be detached before destroy() is called.
        webview!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        // 清空历史记录
        webview!!.clearHistory()
        (webview!!.parent as ViewGroup).removeView(webview)
        webview!!.destroy()
        webview = null
        cloudBase.destory()
        loadingDialog?.dismiss()
        // Restores the alert flag that onCreate turned off.
        BasicNotificationManager.fullScreenAlert = true
        super.onDestroy()
        Bus.unregister(this)
    }

    fun toMainActivity() {
        // Calls backToMainActivity only when WebUrls.getFirstCharge4GUrl3 returns a URL containing
        // the init page path; otherwise nothing happens.
        if (WebUrls.getFirstCharge4GUrl3("", "", "")
                .contains("4G/init/basic.html")
        ) {
            backToMainActivity()
        }
    }
}
