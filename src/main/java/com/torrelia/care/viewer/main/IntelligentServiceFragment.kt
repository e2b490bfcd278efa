/*
 * Shows a web-based intelligent service page inside a fragment. onCreateView builds the page URL
 * from the SDK user's id and token and binds the views, but nothing loads until showStoreFragment
 * sets up CloudBase with the web view and a CurrencyHandler. Messages reaching that handler drive
 * the UI: a failure shows the retry layout, a load-complete message hides it and toggles the title
 * bar, and another message swaps the title bar for the back icon. The back icon walks the web
 * history and the retry view reloads the URL.
 */
package com.torrelia.care.viewer.main

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBase
import com.torrelia.framwork.base.CurrencyHandler
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.NewWebView

class IntelligentServiceFragment : Fragment(), CurrencyHandler.HandleMsgListener, View.OnClickListener {
    private var webView: NewWebView? = null
    private var title_layout: View? = null
    private var title_content: TextView? = null
    private var back_img: View? = null
    private var cloudBase: CloudBase? = null
    private var currencyHandler: CurrencyHandler? = null
    /**
     * Built once in onCreateView; while it is null, the load and retry steps do nothing.
     */
    private var loadUrl: String? = null
    /**
     * Set when the first load starts so that showStoreFragment sets up the web view only once.
     */
    private var loaded = false
    /**
     * Set by a failure message; while it is true, load-complete messages are ignored so the
     * failure layout stays visible; a retry clears it.
     */
    private var isLoadFail = false
    private var resetLoading: View? = null
    private var loadFailLayout: LinearLayout? = null
    private var loadingDialogUtil : LoadingDialog? = null
    private fun initEvent() {
        back_img?.setOnClickListener(this)
        resetLoading?.setOnClickListener(this)
        //监听webview的下滑事件
        webView?.setOnScrollChangeListener(ScrollListener())
    }

    /**
     * Runs only from showStoreFragment. CloudBase receives the context, the handler, the page URL,
     * the web view and a ProgressCallback whose hooks do nothing, and initWebView is then given
     * the title text view.
     */
    private fun initWebview() {
        cloudBase = CloudBase()
        currencyHandler = CurrencyHandler()
        currencyHandler?.setListener(this)
        webView?.isHorizontalScrollBarEnabled = false
        webView?.isVerticalScrollBarEnabled = false
        cloudBase?.setCloudBase(
            requireContext(),
            "",
            currencyHandler,
            loadUrl,
            1000,
            webView,
            ProgressCallback()
        )
        cloudBase?.initWebView(title_content)
    }

    /**
     * Clears the failure flag before reloading so the next load-complete message is honoured
     * again; handleMsg dismisses the loading dialog shown here on completion or failure.
     */
    private fun loadFailLayout() {
        val url = loadUrl
        if (url != null) {
            isLoadFail = false
            loadingDialogUtil = LoadingDialog.getInstance()
            loadingDialogUtil?.show(requireActivity())
            webView?.loadUrl(url)
        }
    }

    /**
     * Returns true only when the web view actually went back. It never goes back from the page at
     * loadUrl, so that page is the bottom of the history. The title bar is hidden whenever the
     * current URL contains the careProcloud path, whether or not it goes back.
     */
    private fun webGoback(): Boolean {
        if (webView != null) {
            var isTabHomePage = false
            if (TextUtils.equals(loadUrl, webView?.url)) {
                isTabHomePage = true
            }
            if (!TextUtils.isEmpty(webView?.url)
                && webView?.url != null && webView?.url?.contains(
                    "/wap/careProcloud"
                )!!
            ) {
                title_layout?.visibility = View.GONE
            }
            if (!isTabHomePage && webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
        }
        return false
    }

    override fun handleMsg(msg: Message) {
        val what = msg.what
        // A failure is handled before obj is read, so a failure message needs no payload.
        if (what == -1) {
            isLoadFail = true
            loadFailLayout?.visibility = View.VISIBLE
            loadingDialogUtil?.dismiss()
            return
        }
        // Other messages carry a String in obj and are ignored without one.
        if (msg.obj != null) {
            val obj = msg.obj as String
            when (what) {
                11 -> {
                    // 网页加载完成
                    if (isLoadFail) {
                        return
                    }
                    // Example: a URL such as .../careProcloud/#/store?id=1 hides the title bar,
                    // and any other URL shows it.
                    if (!obj.contains("/careProcloud/#/store?")) {
                        title_layout?.visibility = View.VISIBLE
                    } else {
                        title_layout?.visibility = View.GONE
                    }
                    loadFailLayout?.visibility = View.GONE
                    loadingDialogUtil?.dismiss()
                }
                // Any obj that contains the character 1 anywhere, such as "10", takes the first
                // branch.
                14 -> if (obj.contains("1")) {
                    title_layout?.visibility = View.VISIBLE
                    back_img?.visibility = View.GONE
                } else {
                    title_layout?.visibility = View.GONE
                    back_img?.visibility = View.VISIBLE
                }
            }
            "what : $what  obj:$obj"
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.back_img -> {
                    // When there is no page to go back to, the title bar is hidden instead.
                    if (!webGoback()) {
                        title_layout?.visibility = View.GONE
                    }
                }
                R.id.reset_loading -> {
                    loadFailLayout()
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The URL is fixed at view creation from the SDK user's id and token at that moment, and a
        // later change of user does not update it.
        loadUrl = WebUrls.getMainIntelligentServiceUrl(
            ZJViewerSdk.getInstance().userInstance.userId,
            ZJViewerSdk.getInstance().userInstance.userToken
        )
        val view: View? = layoutInflater.inflate(R.layout.fragment_intelligent_service_layout, null, false)
        loadFailLayout = view?.findViewById(com.torrelia.pay.R.id.load_fail_layout)
        resetLoading = view?.findViewById(R.id.reset_loading)
        title_layout = view?.findViewById(R.id.title_layout)
        // Top padding equal to the status bar height keeps the title content below the status bar.
        title_layout?.setPadding(0, DensityUtils.getStatusBarHeight(context), 0, 0)
        back_img = title_layout?.findViewById(R.id.back_img)
        title_content = title_layout?.findViewById(com.torrelia.pay.R.id.title_content)
        webView = view?.findViewById(R.id.service_cloud_buy_webview)
        initEvent()
        return view
    }

    /**
     * A call made before onCreateView has set loadUrl does nothing and leaves loaded false, so a
     * later call can still start the load; an attached activity is required for the dialog.
     */
    fun showStoreFragment() {
        if (loaded) {
            return
        }
        if (loadUrl != null) {
            loaded = true
            ZJLog.i("IntelligentServiceFragment", "store url is $loadUrl")
            loadingDialogUtil = LoadingDialog.getInstance()
            loadingDialogUtil?.show(requireActivity())
            initWebview()
        }
    }
}
