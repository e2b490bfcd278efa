/*
 * Reports three WebView loading states: loading started, loading succeeded, or loading failed.
 */
package com.torrelia.framwork.callback

interface WebViewLoadStatusLisener {
    fun onStartLoading()
    fun onLoadingSuccess()
    fun onLoadingFailed()
}
