package com.torrelia.care.viewer.alibc

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.bean.ProductDetailsEntity
import com.torrelia.framwork.tools.AppInstallHelper

/**
 * Opens store products (Taobao items) from the store pages. The Alibaba trade SDK is not part of
 * this build: a product opens in the Taobao app when it is installed, otherwise its page loads in
 * the store's own WebView, with the page's chrome client kept.
 */
class AliBcTradeManager(
    private val activity: Activity?,
    private val webView: WebView,
    private val chromeClient: WebChromeClient?,
) {

    companion object {
        private const val TAG = "AliBcTradeManager"
        private const val TAOBAO_PACKAGE = "com.taobao.taobao"

        @Volatile
        var initialized = false
            private set

        /** Called once at start; with no trade SDK there is nothing to set up but the flag. */
        fun init(application: Application) {
            initialized = true
            ZJLog.d(TAG, "init ${application.packageName}")
        }
    }

    /** Prefers the Taobao app; without it the product page opens in the WebView. */
    fun openTaobaoFirst(context: Activity?, product: ProductDetailsEntity?) {
        val url = productUrl(product) ?: return
        if (AppInstallHelper.isAppInstalled(TAOBAO_PACKAGE)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(TAOBAO_PACKAGE)
            try {
                (context ?: activity)?.startActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
                ZJLog.e(TAG, "taobao app can not open $url")
            }
        }
        openProductDetail(context, product)
    }

    /** Loads the product's detail page in the store WebView. */
    fun openProductDetail(context: Activity?, product: ProductDetailsEntity?) {
        val url = productUrl(product) ?: return
        if (chromeClient != null) {
            webView.webChromeClient = chromeClient
        }
        webView.loadUrl(url)
    }

    private fun productUrl(product: ProductDetailsEntity?): String? {
        if (product == null) return null
        if (!TextUtils.isEmpty(product.url)) return product.url
        if (!TextUtils.isEmpty(product.itemid)) return "https://item.taobao.com/item.htm?id=" + product.itemid
        ZJLog.e(TAG, "product has neither url nor item id")
        return null
    }
}
