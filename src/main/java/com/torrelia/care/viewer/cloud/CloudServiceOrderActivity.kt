/*
 * Shows a cloud-service order web page in a WebView set up through CloudBase, loading the URL
 * passed in the "web_url" intent extra. onCreate runs initView, which registers this activity as
 * the CurrencyHandler listener. handleMsg then turns message codes into changes to the progress
 * bar, the load-failure layout and the right title button. The hardware back key and the title
 * back click both step back through WebView history when they can, and show the right button again
 * on returning to the order list page. onStart re-arms CloudBase's callback, which relies on
 * initView having created cloudBase first.
 */
package com.torrelia.care.viewer.cloud

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.base.CurrencyHandler
import com.torrelia.framwork.eventBus.BindEventBus

import v2.PageFunctionProvider

@BindEventBus
class CloudServiceOrderActivity : BasicActivity(), CurrencyHandler.HandleMsgListener {
    private var cloudBase: CloudBase? = null
    private var loadingDialog: ProgressDialog? = null
    private var cloudUrl: String? = null

    private fun initView() {
        // The title layout nested inside cloud_buy_layout is hidden.
        findViewById<View>(R.id.cloud_buy_layout).findViewById<View>(R.id.title_layout).visibility =
            View.GONE

        cloudBase = CloudBase()
        val currencyHandler = CurrencyHandler()
        currencyHandler.setListener(this)
        // Neither the back key nor an outside touch can dismiss the dialog, so it stays up until
        // CloudBase asks to dismiss it.
        loadingDialog = ProgressDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        cloudUrl = intent.getStringExtra("web_url")

        // The redemption text is set only when the exchange feature is on and the URL points at
        // the order list.
        if (PageFunctionProvider.getInstance(this).me.exchange && !TextUtils.isEmpty(cloudUrl)) {
            if (cloudUrl?.contains("wap/careProcloud/orderList") == true) {
                setRightText(R.string.activation_code_redemption)
            }
        }
        ZJLog.d("CloudServiceOrderActivity", "cloudUrl = $cloudUrl")

        // Both dialog callbacks check isFinishing so that the dialog is not shown or dismissed on
        // a window that is going away.
        cloudBase?.setCloudBase(this,"", currencyHandler, cloudUrl, 1000,findViewById(R.id.cloud_buy_webview), object :
            CloudBase.ProgressDialogCallback {
            override fun showProgress() {
                if (!isFinishing) loadingDialog?.show()
            }

            override fun onDismissProgressDialog() {
                if (!isFinishing) loadingDialog?.dismiss()
            }
        })
        cloudBase?.initWebView(getTitleContentView())
        // Only ACTION_DOWN of BACK is consumed, and only when there is history to go back to;
        // every other event returns false and gets default handling.
        findViewById<WebView>(R.id.cloud_buy_webview).setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // 按下的如果是BACK
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    val webView = findViewById<WebView>(R.id.cloud_buy_webview)
                    if (webView.canGoBack()) {
                        val backList = webView.copyBackForwardList()
                        // The previous URL is read before goBack() because going back moves
                        // currentIndex; canGoBack() guarantees that currentIndex - 1 is at least
                        // 0.
                        val previousUrl = backList.getItemAtIndex(backList.currentIndex - 1)?.originalUrl
                        webView.goBack()
                        if (previousUrl?.contains("wap/careProcloud/orderList.html") == true) {
                            setRightBtnVisible(true)
                        }
                        return@OnKeyListener true
                    }
                }
            }
            return@OnKeyListener false
        })
    }

    /**
     * Codes: -1 shows the failure layout, 0 reports progress in arg1, 10 clears the failure
     * layout, and 8080 hides the right button; all other codes are ignored.
     */
    override fun handleMsg(msg: Message) {
        if (isFinishing) return
        val bundle: Int
        when (msg.what) {
            -1 -> findViewById<LinearLayout>(R.id.load_fail_layout).visibility = (View.VISIBLE)
            0 -> { //进度条
                bundle = msg.arg1
                findViewById<ProgressBar>(R.id.webview_pb).progress = bundle
                // For example, arg1 = 40 keeps the bar visible at 40, while arg1 = 100 hides both
                // the bar and the failure layout.
                if (bundle >= 100) {
                    findViewById<ProgressBar>(R.id.webview_pb).setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.load_fail_layout).setVisibility(View.GONE)
                } else {
                    findViewById<ProgressBar>(R.id.webview_pb).visibility = View.VISIBLE
                }
            }
            10 -> { //关闭异常提示
                findViewById<LinearLayout>(R.id.load_fail_layout).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.title_line).setVisibility(View.VISIBLE)
            }
            8080 -> setRightBtnVisible(false)
            2, 5, 7, 8 -> {}
            else -> {}
        }
    }

    override fun onClick(v: View) {
        // The check uses the starting cloudUrl, not the current page. If that URL contains
        // "payment", or there is no history, the activity finishes instead of going back.
        if (findViewById<WebView>(R.id.cloud_buy_webview).canGoBack() && cloudUrl != null && !cloudUrl!!.contains(
                "payment"
            )
        ) {
            val backList = findViewById<WebView>(R.id.cloud_buy_webview).copyBackForwardList()
            // As with the back key, returning to orderList.html shows the right button again after
            // 8080 hid it.
            val previousUrl = backList.getItemAtIndex(backList.currentIndex - 1)?.originalUrl
            findViewById<WebView>(R.id.cloud_buy_webview).goBack() // goBack()表示返回WebView的上一页面
            if (previousUrl
                    ?.contains("wap/careProcloud/orderList.html") == true
            ) {
                setRightBtnVisible(true)
            }
        } else {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.cloud_order_activity)
        initView()
    }
    override fun onStart() {
        super.onStart()
        if (cloudBase != null) {
            cloudBase?.setCallback()
        }
    }

    override fun rightClick(v: View?) {
        if (isGotoExchange) {
            setRightBtnVisible(false)
        } else {
            // Calls the page's torrelia.comfunction script with two empty arguments.
            findViewById<WebView>(R.id.cloud_buy_webview).loadUrl("javascript:torrelia.comfunction('" + "" + "', '" + "" + "');")
        }
    }

    companion object {
        /**
         * Held in the companion object, so every instance of this activity shares the flag.
         */
        private var isGotoExchange = false
    }
}
