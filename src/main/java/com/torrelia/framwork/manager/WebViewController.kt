/*
 * Wraps one WebView for an activity. configure applies the web settings and installs two clients:
 * a chrome client that receives load progress and the page title, and a status client that reports
 * load start, success and failure to a listener. The outer class and the inner client share
 * loadState: it is reset when a page starts, raised by error callbacks, and checked when the page
 * finishes. configure has to run before bindTitleView. goBack walks the WebView history and
 * finishes the activity once no history is left.
 */
package com.torrelia.framwork.manager

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.WebViewLoadStatusLisener
import com.torrelia.framwork.jsbridge.BaseJsBridgeWebChromeClient

/**
 * webview 管理
 */
class WebViewController(private val activity: Activity, webView: WebView) {
    /**
     * Nullable copy of the constructor WebView. Every method dereferences it with !!, so it has to
     * stay non-null.
     */
    private var webView: WebView? = webView
    private var client: StatusWebViewClient? = null
    /**
     * Shared with StatusWebViewClient: 0 when a page starts, 1 after either error callback.
     * onPageFinished therefore reports success only if no error arrived since the page started.
     */
    private var loadState: Int = 0//0成功，1失败
    private var chromeClient : BaseJsBridgeWebChromeClient? = null

    /**
     * The activity passed here is the one finished, which can differ from the one held by the
     * constructor.
     */
    fun goBack(activity: Activity) {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        }else{
            activity.finish()
        }
    }

    /**
     * Returns this for chaining. bindTitleView relies on the chrome client created here.
     */
    fun configure(progressCallback: BaseJsBridgeWebChromeClient.LoadingProgressCallback, statusLisner: WebViewLoadStatusLisener): WebViewController {
        val settings = webView!!.settings
        // clearCache(true) also removes disk-cached files. Together with LOAD_NO_CACHE below,
        // pages come from the network rather than from the cache.
        webView!!.clearCache(true)
        settings.setBuiltInZoomControls(false)
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setBlockNetworkImage(false)
        settings.setGeolocationEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setUseWideViewPort(true)//设置此属性，可任意比例缩放
        settings.setDefaultTextEncodingName("utf-8")//设置编码格式
        settings.setLoadWithOverviewMode(true)
        // Pages loaded from file URLs get no access to other file or network origins, while the
        // WebView itself may still open file URLs.
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setAllowFileAccess(true)
        settings.setAllowFileAccessFromFileURLs(false)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop. Compatibility mode lets an HTTPS page
            // load some HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }

        chromeClient = BaseJsBridgeWebChromeClient(progressCallback)
        webView!!.setWebChromeClient(chromeClient)
        client = StatusWebViewClient(activity, statusLisner)
        webView!!.setWebViewClient(client)

        return this
    }

    fun loadUrl(urlPath: String) {
        webView!!.loadUrl(urlPath)
    }

    fun reload(urlPath: String) {
        webView!!.reload()
    }

    /**
     * If configure has not run, chromeClient is null and the text view is ignored without error.
     */
    fun bindTitleView(textView: TextView): WebViewController {
        chromeClient?.setTitleView(textView)
        return this
    }

    inner class StatusWebViewClient(activity: Activity, statusLisner: WebViewLoadStatusLisener) : WebViewClient() {
        val listener: WebViewLoadStatusLisener

        val activity: Activity

        init {
            this.listener = statusLisner
            this.activity = activity
        }

        override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)
            loadState = 0
            listener.onStartLoading()
        }

        override fun onPageFinished(webView: WebView?, s: String?) {
            if (loadState == 0) {
                listener.onLoadingSuccess()
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            loadState = 1
            super.onReceivedError(view, request, error)
            // Only a main-frame failure is reported to the listener. A failed subresource still
            // sets loadState to 1, so onPageFinished then reports no success for that page.
            if (request!!.isForMainFrame) {
                listener.onLoadingFailed()
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // In the Google Play build a dialog lets the user proceed past the certificate error
            // or cancel. In other builds the load is cancelled.
            if (BaseApplication.isGooglePlayVersion()) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("ssl cert invalid")
                builder.setPositiveButton("continue", DialogInterface.OnClickListener { dialog, which -> handler!!.proceed() })
                builder.setNegativeButton("cancel", DialogInterface.OnClickListener { dialog, which -> handler!!.cancel() })
                val dialog = builder.create()
                dialog.show()
            } else {
                // 证书无效时不再静默放行
                handler!!.cancel()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val hitTestResult = view!!.getHitTestResult()
            // A non-empty URL with no hit-test result returns true, so the WebView does not load
            // it. All other cases use the default handling.
            if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // On M and later this overload returns early and leaves failure reporting to the
            // request-based overload. Below M it marks and reports every error it receives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return
            }
            loadState = 1
            listener.onLoadingFailed()
        }
    }
}
