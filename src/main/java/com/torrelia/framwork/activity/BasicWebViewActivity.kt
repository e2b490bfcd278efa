/*
 * Shows a web page for devices with 4G support and answers that page's JavaScript bridge calls
 * with a JSON device list. onCreate runs initData, which builds the device JSON and reads the card
 * number, title and URL extras, and then initView, which configures the WebView, attaches the
 * chrome and page clients and calls loading to decide what to show. The flag finsh_flag is shared
 * by the page client, the progress callback and the refresh button, so an error reported during a
 * load keeps the page from hiding its failure layout. Subclasses can change the layout, supply a
 * title view or override the load steps.
 */
package com.torrelia.framwork.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.google.gson.Gson
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.Data
import com.torrelia.framwork.bean.GPRSQuerydata
import com.torrelia.framwork.jsbridge.BaseJsBridgeWebChromeClient
import com.torrelia.framwork.jsbridge.JSBridge
import com.torrelia.framwork.jsbridge.callBack.CloudJsCallBack
import com.torrelia.framwork.jsbridge.callBack.JavaCallJS
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.BitmapUtils
import com.torrelia.framwork.utiles.DeviceParamsUtils
import java.util.regex.Pattern

open class BasicWebViewActivity : BasicActivity(), BaseJsBridgeWebChromeClient.LoadingProgressCallback,
    CloudJsCallBack {
    /**
     * Stays 0 while the current load has no error from the request-based onReceivedError and
     * becomes 1 after one. onPageStarted and the refresh button set it back to 0.
     */
    var finsh_flag = 0
    lateinit var client: BasicMyWebViewClient
    /**
     * Built once in initData and handed unchanged to every get4GDeviceListInfo call. Nothing in
     * this class rebuilds it.
     */
    lateinit var deviceList: String
    var loaderUrl: String? = null
    var deviceCardNumber: String? = null
    var titleText: String? = null
    var isSupport4g = false
    /**
     * Set to true only by getGprsDeviceJson, when at least one device is listed. loadWebview needs
     * it to be true before it loads loaderUrl.
     */
    var is4GDevice = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(true, getLayoutResId())
        // Must run before initView, because loading reads the extras and is4GDevice that initData
        // sets.
        initData()
        initView()
    }

    /**
     * Walks the refreshed device list and keeps only devices whose SDK info reports 4G support and
     * whose SIM text lacks the zero run. For each kept device it packs the name, the Base64 of its
     * stored parameter bitmap, online as 1 or 0, the SIM text and the id into a Data. The list is
     * wrapped in a GPRSQuerydata and returned as Gson JSON.
     */
    private fun getGprsDeviceJson(): String {
        val deviceInfos = DeviceManager.getInstance().refreshDeviceList(false)
        val gson = Gson()
        var data: Data
        val gprsQuerydata: GPRSQuerydata
        val list = ArrayList<Data>()
        for (info in deviceInfos) {
            val deviceBean =
                ZJViewerSdk.getInstance().newDeviceInstance(info.deviceId).deviceInfo
            val simcard = DeviceManager.getInstance().getSimCardInfo(info.deviceId)
            if (deviceBean.isSupport4G) {
                // This is the same zero run that loadWebview tests on the card number extra.
                if (!simcard.contains("0000000000000000000")) {
                    val base64 = BitmapUtils.getInstance()
                        .toBase64(DeviceParamsUtils.getInstance(this).getDeviceParam(info.deviceId))
                    val isOnline: Int =
                        if (DeviceManager.getInstance().isDeviceOnline(info.deviceId)) 1 else 0
                    val defaultDeviceName = resources.getString(R.string.default_new_device_name)
                    // An empty SDK name falls back to the default device name resource. Otherwise
                    // the two Data constructions are identical.
                    if (TextUtils.isEmpty(deviceBean.deviceName)) {
                        data = Data(
                            defaultDeviceName,
                            base64,
                            isOnline,
                            simcard,
                            info.deviceId
                        )
                    } else {
                        data = Data(
                            deviceBean.deviceName,
                            base64,
                            isOnline,
                            simcard,
                            info.deviceId
                        )
                    }
                    list.add(data)
                    is4GDevice = true
                }
            }
        }
        // With no qualifying device, an empty list is still serialized and is4GDevice stays false.
        gprsQuerydata = GPRSQuerydata("1000", list)
        return gson.toJson(gprsQuerydata)
    }

    open fun initData() {
        deviceList = getGprsDeviceJson()
        // Missing extras leave the three fields null. loading and loadWebview treat null the same
        // as empty.
        if (null != intent) {
            deviceCardNumber = intent.getStringExtra("phone_number")
            titleText = intent.getStringExtra("title")
            loaderUrl = intent.getStringExtra("web_url")
        }
    }

    @SuppressLint("JavascriptInterface")
    open fun initView() {
        findViewById<ImageView>(R.id.zanwei).setOnClickListener { finish() }

        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener { goBack() }

        val webView: WebView = findViewById(R.id.webview)
        webSettings(webView)

        //JavaScript接口
        val chromeClient = BaseJsBridgeWebChromeClient(this)
        // The base class returns null here, so the chrome client gets no title view unless a
        // subclass overrides getTitleView.
        if (null != getTitleView()) {
            chromeClient.setTitleView(getTitleView()!!)
        }

        webView.webChromeClient = chromeClient
        client = BasicMyWebViewClient(this)
        webView.webViewClient = client
        // Runs after both clients are attached, so the first load already reports progress and
        // errors.
        loading()
    }

    /**
     * Loads loaderUrl only when it is non-empty, is4GDevice is true and the card number lacks the
     * zero run; every other case loads the no-4G page. For example, a URL and one listed device
     * with the card number "123" give loaderUrl, and isSupport4g becomes true.
     */
    open fun loadWebview() {
        if (!TextUtils.isEmpty(loaderUrl) && is4GDevice
        ) {
            if (!TextUtils.isEmpty(deviceCardNumber)
                && deviceCardNumber!!.contains("0000000000000000000")
            ) {
                findViewById<WebView>(R.id.webview).loadUrl(WebUrls.getNo4GDeviceUrl3())
                isSupport4g = false
            } else {
                findViewById<WebView>(R.id.webview).loadUrl(loaderUrl!!)
                isSupport4g = true
            }
        } else {
            findViewById<WebView>(R.id.webview).loadUrl(WebUrls.getNo4GDeviceUrl3())
            isSupport4g = false
        }
    }

    open fun loading() {
        findViewById<TextView>(R.id.title_content).text =
            if ((TextUtils.isEmpty(titleText))) "" else titleText

        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener { goBack() }
        // Matches exactly eleven digits and nothing else. For example, "12345678901" matches,
        // while "1234567890" or "1234567890a" do not.
        val pattern1 = "^\\d{11}$" //11位数字
        val number = if (TextUtils.isEmpty(deviceCardNumber)) "" else deviceCardNumber
        val p1 = Pattern.compile(pattern1)
        val m1 = p1.matcher(number)
        // On a match the card-operator notice is shown, the WebView is hidden and loadWebview is
        // never called, so no page loads.
        if (m1.find()) {
            findViewById<TextView>(R.id.non_cooperative_tv).text =
                String.format(
                    getString(R.string.camera_non_cooperative),
                    getString(R.string.app_name_pro)
                )
            findViewById<LinearLayout>(R.id.card_number_not_operator_layout).visibility =
                View.VISIBLE
            findViewById<WebView>(R.id.webview).visibility = View.GONE
        } else {
            loadWebview()
        }
        // Clears the error flag before reloading, so the next onPageFinished can hide the failure
        // layout again.
        findViewById<TextView>(R.id.refresh_loading).setOnClickListener {
            finsh_flag = 0
            findViewById<WebView>(R.id.webview).reload()
        }
    }

    open fun getLayoutResId(): Int {
        return R.layout.base_web_view_activity
    }

    open fun getTitleView(): TextView? {
        return null
    }

    inner class BasicMyWebViewClient(
        val activity: BasicWebViewActivity
    ) :
        WebViewClient() {
        override fun onPageFinished(webView: WebView?, url: String?) {
            // If an error was flagged during this load, the failure layout stays up.
            if (activity.finsh_flag == 0) {
                activity.findViewById<WebView>(R.id.webview).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.GONE
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each new navigation starts clean, so an error from a previous page does not block
            // this page's display.
            activity.finsh_flag = 0
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Set before the main-frame check, so a failing sub-resource also flags the load. The
            // views change only for main-frame errors.
            activity.finsh_flag = 1
            super.onReceivedError(view, request, error)
            if (request!!.isForMainFrame) {
                activity.findViewById<TextView>(R.id.refresh_loading).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.loading_faild_layout).visibility =
                    View.VISIBLE
                activity.findViewById<WebView>(R.id.webview).visibility = View.INVISIBLE
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            if (BaseApplication.isGooglePlayVersion()) {
                val builder = AlertDialog.Builder(this@BasicWebViewActivity)
                builder.setMessage("ssl cert invalid")
                builder.setPositiveButton(
                    "continue"
                ) { _, _ -> handler!!.proceed() }
                builder.setNegativeButton(
                    "cancel"
                ) { _, _ -> handler!!.cancel() }
                val dialog = builder.create()
                dialog.show()
            } else {
                // do not trust an invalid certificate without the user's consent
                handler!!.cancel()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val hit = view!!.hitTestResult
            // Returns true, so the WebView does not load the URL, only when the URL is non-empty
            // and there is no hit test result. Otherwise the default handling applies.
            if (!TextUtils.isEmpty(url) && hit == null) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // From API 23 the framework reports errors through the request-based overload above,
            // so this one changes views only on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return
            }
            activity.findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.VISIBLE
            activity.findViewById<WebView>(R.id.webview).visibility = View.INVISIBLE
        }
    }

    override fun onLoadingProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.webview_pb).progress = progress
        // At 100 or more the bar hides. The failure layout is cleared only if no error was
        // flagged, matching onPageFinished.
        if (progress >= 100) {
            findViewById<ProgressBar>(R.id.webview_pb).visibility = View.GONE
            if (finsh_flag == 0) {
                findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.GONE
            }
        } else {
            findViewById<ProgressBar>(R.id.webview_pb).visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun webSettings(view: WebView) {
        val webSettings = view.settings
        // Registers this activity with the shared JSBridge instance, so bridge calls such as
        // get4GDeviceListInfo arrive here.
        JSBridge.getInstanceLazy().setCloudJsCallBack(this)
        // Together with LOAD_NO_CACHE, this makes every opening of the screen fetch the page from
        // the network.
        view.clearCache(true)
        webSettings.builtInZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadWithOverviewMode = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * Replies to the JavaScript function id with the JSON cached in initData. jsonInfo is not
     * used.
     */
    override fun get4GDeviceListInfo(functionId: String, jsonInfo: String) {
        ZJLog.i("DeviceListInfo", "deviceList = $deviceList")
        JavaCallJS.getInstance().callSuccess(findViewById(R.id.webview), functionId, deviceList)
    }

    override fun buyCloudServiceByMoney(functionId: String, jsonInfo: String) {}

    override fun toFlowDetails(functionId: String, jsonInfo: String) {}

    /**
     * Steps back through the WebView history first and closes the activity only when there is none
     * left.
     */
    override fun goBack() {
        if (findViewById<WebView>(R.id.webview).canGoBack()) {
            findViewById<WebView>(R.id.webview).goBack()
        } else {
            finish()
        }
    }
}
