/*
 * Decides whether a TopOn ad may show, then routes it to a loader chosen by adtype. Both public
 * entry points first check for suppression. With skip_type 1, the ad is skipped when the
 * preference stored under adcode plus adsource equals today's date string. Otherwise it is skipped
 * when closedAdCodes marks the adcode true. showAd makes the container visible and loads at once
 * through NativeAdLoader or ExpressAdLoader, using a caller-given height. loadAd instead posts to
 * showAdByType, which uses the splash loaders and reads the container's own height.
 */
package com.torrelia.care.ad.topOnAD

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.torrelia.care.ad.LoadADCallback
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.carepro.tools.AdStatusPrefs
import com.torrelia.carepro.tools.DateUtils

object TopOnAdLoader {
    /**
     * Only a true entry suppresses an adcode; absent or false entries let it load. The map is
     * consulted only when skip_type is not 1.
     */
    var closedAdCodes: MutableMap<String,Boolean> = mutableMapOf()

    private fun showAdByType(adModel: ImageTitleBean, context: Activity, contantView: ViewGroup, callback: LoadADCallback) {
        if (adModel.adtype == 1) {
            val adLoader = SplashAdManager()
            adLoader.loadAd2(context, contantView, adModel, callback)
        } else if (adModel.adtype == 3) {
            val adLoader = NativeSplashLoader()
            adLoader.loadSplashAd(context, contantView, contantView.height, adModel, callback)
        }

    }

    fun showAd(context: Activity, contantView: ViewGroup, height: Int, adModel: ImageTitleBean, callback: LoadADCallback?) {
        if (adModel.skip_type == 1) {
            val time = AdStatusPrefs.getInstance(context).getString(adModel.adcode + adModel.adsource)
            if (DateUtils.getCurrentDate() == time) return
        } else {
                if (closedAdCodes.get(adModel.adcode) == true) return
        }

        contantView.visibility = View.VISIBLE
        contantView.removeAllViews()
        // Any adtype other than 1 or 3 leaves the container visible but empty.
        if (adModel.adtype == 1) {
            val adLoader = NativeAdLoader()
            adLoader.loadAd(context, adModel, contantView,callback)
        } else if (adModel.adtype == 3) {
            val adLoader = ExpressAdLoader()
            adLoader.loadAd(context, adModel, contantView, height,callback)
        }
    }

    fun loadAd(context: Activity, contantView: ViewGroup, adModel: ImageTitleBean, callback:LoadADCallback) {
        if (adModel.skip_type == 1) {
            val time = AdStatusPrefs.getInstance(context).getString(adModel.adcode + adModel.adsource)
            if (DateUtils.getCurrentDate() == time) return
        } else {
            if (closedAdCodes.get(adModel.adcode) == true) return
        }

        contantView.removeAllViews()
        // Posting defers the loader to a later main-thread pass, so contantView.height is read
        // after this call returns rather than during it.
        contantView.post { showAdByType(adModel, context, contantView, callback) }
    }
}
