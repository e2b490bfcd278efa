/*
 * Receives page events from a WebView. Console messages and alerts are logged, and load progress
 * goes to the LoadingProgressCallback given at construction. Page titles are copied into an
 * optional TextView once setTitleView is called. Prompts whose message starts with the bridge
 * prefix are parsed into a function id, a method name and a JSON payload. These are routed through
 * distribute to the shared JSBridge instance, and parse errors are reported back to the page
 * through JavaCallJS.
 */
package com.torrelia.framwork.jsbridge

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.jsbridge.callBack.JavaCallJS
import com.torrelia.framwork.utiles.StringUtils

class BaseJsBridgeWebChromeClient(loadingProgressCallback: LoadingProgressCallback) : WebChromeClient() {
    private val tag = BaseJsBridgeWebChromeClient::class.java.simpleName
    private lateinit var mLoadingProgressCallback: LoadingProgressCallback

    init {
        mLoadingProgressCallback = loadingProgressCallback
    }

    private var titleView: TextView? = null
    var shouldUpdateTitle = false
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        ZJLog.d(tag, "onConsoleMessage:" + consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId())
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String, result: JsResult?): Boolean {
        Log.e(tag, "onJsAlert: message:" + message)
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String, defaultValue: String?, result: JsPromptResult): Boolean {
        ZJLog.d("onJsPrompt", message)
        if (StringUtils.isNotEmpty(message) && message.startsWith("https://jsbridge/")) {
            try {
                // expected form: https://jsbridge/{functionId}/{methodName}?{jsonInfo}
                val fullUrl = message.replace("https://jsbridge/", "")
                // The limit of 2 splits only at the first '?', so any '?' inside the JSON payload
                // stays in the payload.
                val queryInfo = fullUrl.split("[?]".toRegex(), 2).toTypedArray()
                val urlInfo = queryInfo[0].split("/").toTypedArray()
                distribute(urlInfo[1], urlInfo[0], queryInfo[1])
                result.confirm("result")
            } catch (e: Exception) {
                e.printStackTrace()
                JavaCallJS.getInstance().callFailure(view!!, "-1", -3, "")
            }
        }
        result.confirm("result")
        // Returning true tells the WebView the prompt is handled, so no dialog is shown, for
        // bridge and non-bridge messages alike.
        return true
    }

    /**
     * Unknown method names are ignored; functionId and jsonInfo are passed unchanged to the
     * matching JSBridge method.
     */
    private fun distribute(methodName: String, functionId: String, jsonInfo: String) {
        ZJLog.i(tag, "distribute methodname:$methodName,functionId:$functionId,jsonInfo:$jsonInfo")
        when (methodName) {
            "buyCloudServiceByMoney" -> JSBridge.getInstance().buyCloudServiceByMoney(functionId, jsonInfo)
            "gotoCloudBuy" -> JSBridge.getInstance().gotoCloudBuy(functionId, jsonInfo)
            "toFlowDetails" -> JSBridge.getInstance().toFlowDetails(functionId, jsonInfo)
            "get4GDeviceListInfo" -> JSBridge.getInstance().get4GDeviceListInfo(functionId, jsonInfo)
            else -> {}
        }
    }

    interface LoadingProgressCallback {
        fun onLoadingProgress(progress: Int)
    }

    private fun resetState() {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        mLoadingProgressCallback.onLoadingProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // Titles are shown only after setTitleView. A title that is part of the page URL is
        // skipped, so a URL-like title does not replace the label.
        if (shouldUpdateTitle && title != null && view.url != null) {
            val url = view.url!!
            if (!url.contains(title)) {
                if (titleView != null) {
                    titleView!!.text = title
                }
            }
        }
    }

    fun setTitleView(textView: TextView) {
        titleView = textView
        shouldUpdateTitle = true
    }
}
