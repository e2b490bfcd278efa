/*
 * Stand-in for the app's ad dispatcher (splash, rewarded and interstitial ads from the third-party
 * ad SDKs). No ad SDK runs here: nothing is loaded or shown, and every request reports "no ad"
 * through the callback the caller already handles. Slot codes and keys are worked out for real.
 */
package com.torrelia.care.viewer.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import adcallback.AdShowCallback
import ads.AdCallback
import callback.AdCallback as SplashAdListener
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.AdvertisingManager
import logging.AppLogger

object AdManager {

    private const val TAG = "AdManager"
    private const val NO_AD_CODE = "-1"
    private const val NO_AD_MESSAGE = "no ad source available"

    /** Ad keys the pages asked for and have not destroyed yet. */
    private val activeKeys = HashSet<String>()

    /** Slot code for a list ad position: 1 is the banner at the head, 2 the native ad at the foot. */
    @JvmStatic
    fun getAdSource(type: Int): String = AdvertisingManager.getInstance().getSlotCode(type)

    /** Build-specific key for a named ad position, e.g. "cloud_back" → "pro_Android_cn_cloud_back". */
    @JvmStatic
    fun getAdKey(name: String): String =
        (if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_" else "pro_Android_cn_") + name

    /** Prepares the media ad plugin; with no ad SDK there is nothing to prepare. */
    @JvmStatic
    fun getMediaPlugin() {
        AppLogger.log(TAG, "getMediaPlugin: no media ad plugin")
    }

    /** The splash ad loads nothing and reports the error, so the caller closes the splash. */
    @JvmStatic
    fun loadSplashAd(activity: Activity, container: FrameLayout, adView: View, callback: SplashAdListener) {
        AppLogger.log(TAG, "loadSplashAd: $NO_AD_MESSAGE")
        callback.onError(NO_AD_CODE, NO_AD_MESSAGE)
    }

    @JvmStatic
    fun showRewardedAd(activity: Activity, adList: List<ImageTitleBean>, preload: Boolean, callback: AdShowCallback) {
        activeKeys.add("fuli_reward")
        AppLogger.log(TAG, "showRewardedAd: ${adList.size} sources, $NO_AD_MESSAGE")
        callback.onError()
    }

    @JvmStatic
    fun showInterstitialAd(activity: Activity, key: String, preload: Boolean, callback: AdCallback) {
        activeKeys.add(key)
        AppLogger.log(TAG, "showInterstitialAd $key: $NO_AD_MESSAGE")
        callback.onError()
    }

    @JvmStatic
    fun reloadRewardedAd(activity: Activity) {
        AppLogger.log(TAG, "reloadRewardedAd: $NO_AD_MESSAGE")
    }

    /** Called when an ad flow has ended on the page; the page's pending ad keys are released. */
    @JvmStatic
    fun onAdFinished(activity: Activity) {
        AppLogger.log(TAG, "onAdFinished ${activity.javaClass.simpleName}")
        activeKeys.clear()
    }

    @JvmStatic
    fun destroyRewardedAd(key: String) {
        activeKeys.remove(key)
    }

    @JvmStatic
    fun destroyInterstitialAd(key: String) {
        activeKeys.remove(key)
    }
}
