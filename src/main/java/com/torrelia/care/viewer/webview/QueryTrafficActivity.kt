/*
 * Hosts a standalone web page whose URL arrives in the web_url extra, with its own progress bar,
 * failure layout and retry text. A WebViewController, given this activity for both callback
 * interfaces it implements, loads the page and reports back through onStartLoading,
 * onLoadingProgress, onLoadingSuccess and onLoadingFailed, which toggle those views. onCreate
 * saves the current fullScreenAlert and switches it off before super.onCreate, and onDestroy
 * restores the saved value. Only the close icon sets a result (6301 with finish=true); the right
 * layout finishes without one.
 */
package com.torrelia.care.viewer.webview

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.WebViewLoadStatusLisener
import com.torrelia.framwork.jsbridge.BaseJsBridgeWebChromeClient
import com.torrelia.framwork.manager.WebViewController
import com.torrelia.framwork.push.BasicNotificationManager

class QueryTrafficActivity : BasicActivity(), WebViewLoadStatusLisener,BaseJsBridgeWebChromeClient.LoadingProgressCallback{
    private var fullScreenAlertBefore = true

    fun initView() {
        findViewById<ImageView>(R.id.zanwei).setOnClickListener {
            val intent = Intent()
            intent.putExtra("finish", true)
            setResult(6301, intent)
            finish()
        }
        val webView = findViewById<WebView>(R.id.webview)
        val webViewManager = WebViewController(this, webView)
        webViewManager.configure(this, this)
        val titleView = findViewById<TextView>(R.id.title_content)
        webViewManager.bindTitleView(titleView)

        //显示webview
        val url = intent.getStringExtra("web_url");
        // With a missing or empty web_url nothing is loaded, and the retry text below also does
        // nothing when tapped.
        if (!TextUtils.isEmpty(url)) {
            webViewManager.loadUrl(url!!)
        }

        //重试
        findViewById<TextView>(R.id.refresh_loading).setOnClickListener {
            if (!TextUtils.isEmpty(url)) {
                webViewManager.reload(url!!)
            }
        }
        // The web view is shown before any load result arrives; onLoadingFailed can hide it again.
        findViewById<WebView>(R.id.webview).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            webViewManager.goBack(this)
        }
        findViewById<LinearLayout>(R.id.right_layout).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Full-screen alerts stay off while this page is open; onDestroy hands back the value the
        // page that opened it had set (the query-flow page keeps them off).
        fullScreenAlertBefore = BasicNotificationManager.fullScreenAlert
        BasicNotificationManager.fullScreenAlert = false
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.query_traffic_activity)
        initView()
    }

    override fun onDestroy() {
        BasicNotificationManager.fullScreenAlert = fullScreenAlertBefore
        super.onDestroy()
    }

    override fun reLoginToActivity() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(this, MainLoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * The web view is made INVISIBLE rather than GONE, so it keeps its layout space while the
     * failure layout and retry text show.
     */
    override fun onLoadingFailed() {
        findViewById<TextView>(R.id.refresh_loading).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.VISIBLE
        findViewById<WebView>(R.id.webview).visibility = View.INVISIBLE
    }

    override fun onLoadingProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.webview_pb).setProgress(progress)
        // For example, progress 60 sets the bar to 60 and keeps it visible, while 100 sets it and
        // then hides it. A later load that reports less than 100 shows the bar again.
        if (progress >= 100) {
            findViewById<ProgressBar>(R.id.webview_pb).visibility = View.GONE
        } else {
            findViewById<ProgressBar>(R.id.webview_pb).visibility = View.VISIBLE
        }
    }

    /**
     * Only the failure layout is hidden here; the retry text made visible by onLoadingFailed is
     * not touched.
     */
    override fun onLoadingSuccess() {
        findViewById<WebView>(R.id.webview).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.GONE
    }

    override fun onStartLoading() {
        // Hiding the failure layout at each start clears a previous failure before a reload runs.
        findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.GONE
    }

}
