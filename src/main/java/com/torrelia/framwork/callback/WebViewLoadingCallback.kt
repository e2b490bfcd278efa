/*
 * WebView callback that passes url, title and description to distribute, plus loading progress
 * values.
 */
package com.torrelia.framwork.callback

/**
 * WebView相关回调
 *
 */
interface WebViewLoadingCallback {
    fun distribute(url: String, title: String, desc: String)
    fun onLoadingProgress(newProgress: Int)
}
