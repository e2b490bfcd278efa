/*
 * Sends results back to the page by loading javascript: URLs that call torrelia.failure or
 * torrelia.success. Each call carries a function id and a string argument, both encoded so they
 * arrive as plain JavaScript literals.
 */
package com.torrelia.framwork.jsbridge.callBack

import android.webkit.WebView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.network.JsonSerializer
import holder2.CountLabel

class JavaCallJS private constructor(){

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JavaCallJS()
        }

        fun getInstance(): JavaCallJS {
            return instance
        }
    }


    fun callFailure(webView: WebView, functionId: String, code: Int, data: String?) {
        val fail = CountLabel(code, data)
        val url = "javascript:torrelia.failure(" + jsFunctionId(functionId) + ", " + jsString(JsonSerializer.toJson(fail)) + ");"
        webView.loadUrl(url)
    }

    fun callSuccess(view: WebView?, functionId: String, deviceList: String) {
        val url = "javascript:torrelia.success(" + jsFunctionId(functionId) + ", " + jsString(deviceList) + ");"
        ZJLog.i("get4GDeviceListInfo", "url:$url")
        view!!.loadUrl(url)
    }

    private fun jsFunctionId(functionId: String): String {
        // A numeric id is emitted as a number, trimmed and normalized, so " 007 " becomes 7; any
        // other id becomes a quoted string.
        return functionId.trim().toLongOrNull()?.toString() ?: jsString(functionId)
    }

    private fun jsString(value: String?): String {
        val sb = StringBuilder("'")
        for (c in value.orEmpty()) {
            if (c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c < ' ' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", c.code))
            } else {
                sb.append(c)
            }
        }
        return sb.append('\'').toString()
    }

}
