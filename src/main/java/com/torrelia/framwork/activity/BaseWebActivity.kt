/*
 * Base activity for screens that host a WebView. onCreate sets a window with no title bar,
 * inflates the subclass layout, then runs initData and initView. A subclass passes its WebView to
 * webSettings, which configures it, attaches a chrome client and an ActivityWebViewClient, and
 * then calls loading(). finsh_flag is set to 0 when a page starts and to 1 on a request-based
 * error, so onPageFinished calls onReLoadSuccess only for loads without such an error.
 */
package com.torrelia.framwork.activity

import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.jsbridge.BaseJsBridgeWebChromeClient

//webview 基础
abstract class BaseWebActivity : FragmentActivity(), BaseJsBridgeWebChromeClient.LoadingProgressCallback{


    /**
     * Web client set by webSettings; it stays null until webSettings has run.
     */
    private var client: ActivityWebViewClient? = null
    /**
     * 0 while the current load has had no request-based error, 1 once one has been received;
     * onPageFinished reads it.
     */
    private var finsh_flag = 0//是否加载失败


    /**
     * 请求加载
     */
    abstract fun loading()

    //初始化数据
    abstract fun initData()

    //设置view 加载进度级别
    abstract override fun onLoadingProgress(progress: Int)
    //加载网页错误
    abstract fun onWebLoadingError()

    //重新加载成功
    abstract fun onReLoadSuccess()

    //init view
    abstract fun initView()

    //获取当前页面titleView
    abstract fun getTitleView(): TextView

    abstract fun getLayoutResId():Int


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        // initData runs before initView, so the views can be built from the data it prepares.
        initData()
        initView()
    }

    fun webSettings(webview: WebView ) {
        val webSettings = webview.settings
        // Together with LOAD_NO_CACHE below, this fetches each page from the network instead of
        // the cache.
        webview.clearCache(true)
        webSettings.builtInZoomControls = false
        webSettings.javaScriptEnabled = true
        /** 允许JS弹出窗 */
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false

        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadWithOverviewMode = true
        // 设置是否允许访问文件数据
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The activity serves as the LoadingProgressCallback, so progress from this client arrives
        // in onLoadingProgress.
        val client = BaseJsBridgeWebChromeClient(this)
        if (getTitleView() != null) {
            client.setTitleView(getTitleView())
        }
        webview.webChromeClient = client
        val webViewClient = ActivityWebViewClient(this)
        this.client = webViewClient
        webview.webViewClient = webViewClient

        // Called last, so both clients are attached before the subclass starts the first load.
        loading()
    }

    inner class ActivityWebViewClient(private val activity: BaseWebActivity) : WebViewClient() {

        fun getActivity(): BaseWebActivity {
            return activity
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each new load starts clean, so an error from an earlier page does not block
            // onReLoadSuccess.
            activity.setFinsh_flag(0)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if(this.activity.getFinsh_flag()==0)
            onReLoadSuccess()
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            activity.setFinsh_flag(1)
            super.onReceivedError(view, request, error)

            // Errors for subresources only set the flag; only main-frame failures are reported to
            // the subclass.
            if (request!!.isForMainFrame) {
                this@BaseWebActivity.onWebLoadingError()
            }
        }

        /** 2、 错误回调 */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // From Android M on, this overload returns early and leaves reporting to the
            // request-based overload. Below M, it reports every error it receives but does not set
            // finsh_flag.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                return
            }
            this@BaseWebActivity.onWebLoadingError()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // In the Google Play build, the user chooses whether to continue past an invalid
            // certificate; in other builds the load is cancelled outright.
            if (BaseApplication.isGooglePlayVersion()) {
                AlertDialog.Builder(this@BaseWebActivity)
                        .setMessage("ssl cert invalid")
                        .setPositiveButton("continue") { dialog, which -> proceedSslError(handler, dialog, which) }
                        .setNegativeButton("cancel") { dialog, which -> cancelSslError(handler, dialog, which) }
                        .create()
                        .show()
            } else {
                handler!!.cancel()
            }
        }


        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            val type = view!!.hitTestResult
            // Returns true, so the WebView does not load the URL itself, when the URL is non-empty
            // and the hit test result is null; otherwise the default decision applies.
            return if (!TextUtils.isEmpty(url) && type == null) {
                true
            } else super.shouldOverrideUrlLoading(view, url)

        }

        private fun proceedSslError(handler: SslErrorHandler?, dialog: DialogInterface, which: Int) {
            handler!!.proceed()
        }

        private fun cancelSslError(handler: SslErrorHandler?, dialog: DialogInterface, which: Int) {
            handler!!.cancel()
        }


    }

    fun getFinsh_flag(): Int {
        return finsh_flag
    }

    fun setFinsh_flag(finsh_flag: Int) {
        this.finsh_flag = finsh_flag
    }



}
