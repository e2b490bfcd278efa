/*
 * Chrome client that carries a JavaScript bridge over prompt() calls and reports page load
 * progress to the WebViewLoadingCallback. A prompt message that starts with the bridge prefix is
 * split into a function id, a method name and a JSON payload, which go to distribute. Every prompt
 * is then confirmed and true is returned, so the WebView shows no dialog.
 */
package com.torrelia.framwork.base

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.callback.WebViewLoadingCallback
import com.torrelia.framwork.utiles.StringUtils

class JsBridgeChromeClient(var callBack: WebViewLoadingCallback) :
    WebChromeClient() {

    fun dispatchJsCall(methodname: String, functionId: String, jsonInfo: String) {
        callBack.distribute(methodname, functionId, jsonInfo)
    }


    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        if (StringUtils.isNotEmpty(message)) {
            ZJLog.i("storeTaobao", message!!)
            if (message.startsWith("https://jsbridge/")) {
                try {
                    //截取参数
                    val messageRegex = message.replace("https://jsbridge/", "")
                    //获取回调id和方法名
                    val splitArr = messageRegex.split("[?]".toRegex(), 2)
                    //回调函数名字
                    val urlArr = splitArr[0].split("/").toTypedArray()
                    val functionId = urlArr[0]
                    //分发给回调
                    dispatchJsCall(urlArr[1], functionId, splitArr[1])
                    result!!.confirm("result")
                } catch (e: Exception) {
                    // A message with no ? or no second path segment throws an index exception, is
                    // caught here, and dispatches nothing.
                    e.printStackTrace()
                }
            }
        }
        result!!.confirm("result")
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        //接口回调方式传递加载进度
        callBack.onLoadingProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }
}
