/*
 * Shows a web page in a WebView under a title bar with a back control, taking the URL from the
 * "web_url" intent extra. The base activity's hooks drive it: initData stores the URL, initView
 * finds the back control and flags launches from a launch-screen ad, and loading configures the
 * WebView and loads the page. The hardware back key and the back control both step back through
 * page history first, and leave the page only when no history is left.
 */
package com.torrelia.care.viewer.webview

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.activity.BasicWebViewActivity

/**
 * 网页显示界面
 */
class WebViewActivity : BasicWebViewActivity() {
    // 是否由启动页广告打开
    var isBanner = false

    /**
     * Assigned in initView and read by webSettings. Because it is lateinit, reaching webSettings
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var backLayout: View

    private fun webSettings(webView: WebView) {

        val settings = webView.settings
        webView.clearCache(true)
        settings.builtInZoomControls = false
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.useWideViewPort = true
        settings.defaultTextEncodingName = "utf-8"
        settings.loadWithOverviewMode = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // Only the ACTION_DOWN of the back key is consumed. Its ACTION_UP and every other key
        // return false and pass on.
        webView.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (event.action === KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack()   //后退
                    return@OnKeyListener true    //已处理
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    backToMainActivity()
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })

        // Tapping the back control follows the same history-first rule as the hardware key, but
        // when leaving it also calls finish after backToMainActivity.
        backLayout.setOnClickListener{
            if (webView.canGoBack()) {
                webView.goBack()   //后退
            }else{
                backToMainActivity()
                finish()
            }
        }
    }

    /**
     * Acts only for launches from the launch-screen ad. For any other launch this override does
     * nothing.
     */
    override fun goBack() {
        if (isBanner) {
            backToMainActivity()
        }
    }

    override fun initView() {

        val title_layout: View = findViewById(R.id.title_layout)
        val zanwei: View? = findViewById(com.torrelia.pay.R.id.zanwei)
        val back_layout: View = findViewById(com.torrelia.pay.R.id.back_layout)
        backLayout = back_layout
        title_layout.visibility = View.VISIBLE
        zanwei?.visibility = View.GONE

        // isBanner becomes true when the "adType" extra contains "launch_screen", for example
        // "launch_screen_ad". A missing or empty extra leaves it false.
        if (null != intent.getStringExtra("adType")) {
            val adType: String? = intent.getStringExtra("adType")
            if (!TextUtils.isEmpty(adType))
                isBanner = adType!!.contains("launch_screen")
        }
        super.initView()
    }

    override fun loading() {
        val refreshLoading: View = findViewById(com.torrelia.pay.R.id.refresh_loading)
        val webView: WebView = findViewById(com.torrelia.pay.R.id.webview)
        val loading_faild_layout: View = findViewById(com.torrelia.pay.R.id.loading_faild_layout)
        webSettings(webView)
        refreshLoading.setOnClickListener {
            webView.reload()
            webView.visibility = View.VISIBLE
            loading_faild_layout.visibility = View.GONE
        }

        // With no URL, or an empty one, nothing is loaded.
        if (!TextUtils.isEmpty(loaderUrl)) {
            webView.loadUrl(loaderUrl!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before any content is added to the window, so this
        // call comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun reLoginToActivity() {
        val intent = Intent()
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the login
        // screen starts alone in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(this, MainLoginActivity::class.java)
        startActivity(intent)
    }

    override fun getLayoutResId(): Int {
        return R.layout.web_view_activity
    }

    override fun getTitleView(): TextView? {
        val bg: View = findViewById<View>(com.torrelia.pay.R.id.title_content)
        return bg as TextView
    }

    override fun initData() {
        loaderUrl = intent.getStringExtra("web_url")
    }

}
