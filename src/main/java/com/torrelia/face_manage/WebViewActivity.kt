/*
 * Shows a web page in a ProgressWebView, taking the page URL and device id from the launching
 * intent. Loading progress, failure and recovery are shown by toggling the progress bar, the
 * failure layout and the web view. loading depends on loaderUrl having been set by initData first.
 * initView registers the activity as the JSBridge AI cloud callback, so a gotoCloudBuy call
 * arriving through the bridge opens CloudBuyActivity with the stored device id.
 */
package com.torrelia.face_manage

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.webview.ProgressWebView
import com.torrelia.framwork.activity.BaseWebActivity
import com.torrelia.framwork.jsbridge.JSBridge
import com.torrelia.framwork.jsbridge.callBack.AiCloudJsCallBack

class WebViewActivity : BaseWebActivity(), AiCloudJsCallBack {
  private var loaderUrl: String? = null
  private var deviceId: String? = null

  override fun getTitleView(): TextView {
    return findViewById<TextView>(R.id.title_content)
  }

  override fun getLayoutResId(): Int {
    return com.torrelia.pay.R.layout.web_view_activity
  }

  override fun initData() {
    if (null != intent) {
      // Both fields stay null when the intent lacks these extras.
      loaderUrl = intent.getStringExtra("web_url")
      deviceId = intent.getStringExtra("deviceId")
    }
  }

  override fun initView() {
    // The bridge holds this activity as its AI cloud callback, which is how gotoCloudBuy reaches
    // it.
    JSBridge.getInstanceLazy().setAiCloudCallback(this)
    findViewById<LinearLayout>(R.id.back_layout).setOnClickListener { finish() }
    var webView = findViewById<ProgressWebView>(R.id.webView)
    webSettings(webView)
    findViewById<TextView>(R.id.refresh_loading).setOnClickListener {
      // The refresh control clears the finish flag to 0 and shows the progress bar again before
      // reloading the current page.
      setFinsh_flag(0)
      findViewById<ProgressWebView>(R.id.webView).progressbar.visibility = View.VISIBLE
      findViewById<ProgressWebView>(R.id.webView).reload()
    }
  }

  override fun onLoadingProgress(progress: Int) {
    findViewById<ProgressWebView>(R.id.webView).progressbar.progress = progress
  }

  override fun onWebLoadingError() {
    // An error hides both the web view and its progress bar behind the failure layout, and
    // onReLoadSuccess reverses this.
    findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.VISIBLE
    findViewById<ProgressWebView>(R.id.webView).visibility = View.GONE
    findViewById<ProgressWebView>(R.id.webView).progressbar.visibility = View.GONE
  }

  override fun onReLoadSuccess() {
    findViewById<LinearLayout>(R.id.loading_faild_layout).visibility = View.GONE
    findViewById<ProgressWebView>(R.id.webView).visibility = View.VISIBLE
    findViewById<ProgressWebView>(R.id.webView).progressbar.visibility = View.GONE
  }

  override fun loading() {
    findViewById<ProgressWebView>(R.id.webView).progressbar.visibility = View.VISIBLE
    // With a null or empty web_url nothing is loaded, yet the progress bar has already been made
    // visible.
    if (!TextUtils.isEmpty(loaderUrl)) {
      findViewById<ProgressWebView>(R.id.webView).loadUrl(loaderUrl!!)
    }
  }

  override fun gotoCloudBuy() {
    val intent = Intent(this@WebViewActivity, CloudBuyActivity::class.java)
    intent.putExtra("deviceId", deviceId)
    intent.putExtra("source_page", "设置页面ai人脸")
    // Launched for a result under request code 8010, carrying the device id and a fixed
    // source-page label.
    startActivityForResult(intent, 8010)
  }
}
