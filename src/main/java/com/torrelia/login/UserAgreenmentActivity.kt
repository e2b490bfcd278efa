/*
 * Displays a web page whose URL arrives in the "web_url" intent extra, with a back button and a
 * title bar that shows the loaded page's title.
 */
package com.torrelia.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.torrelia.framwork.base.BasicActivity

/**
 * 用户协议网页显示
 */
class UserAgreenmentActivity : BasicActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.user_agreenment_activity)
    initView()

  }

  private fun initView() {
    findViewById<View>(R.id.back_iv).setOnClickListener { finish() }
    val settings = findViewById<View>(R.id.webview) as WebView
    settings.settings.javaScriptEnabled = true
    // The page is always fetched from the network and never served from the cache.
    settings.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    settings.settings.domStorageEnabled = true
    settings.isSaveEnabled = false
    settings.webChromeClient =
      object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
          super.onReceivedTitle(view, title)
          findViewById<TextView>(R.id.title_text).text = title
        }
      }
    // Without a client, clicked links could open outside the app; this keeps navigation inside
    // this WebView.
    settings.webViewClient = WebViewClient()
    val url = intent.getStringExtra("web_url")
    // An absent or empty extra leaves the WebView blank.
    if (!TextUtils.isEmpty(url)) {
      findViewById<WebView>(R.id.webview).loadUrl(url!!)
    }
  }
}
