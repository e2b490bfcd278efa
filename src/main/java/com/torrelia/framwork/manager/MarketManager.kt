/*
 * The marketing slots (list banners, sale pop-ups, the side-bar goods) over AdvertisingManager's
 * store: loadAd syncs the slot settings from the ad server and then calls back on the main thread,
 * getAds reads what the store holds for a slot now. fetchPayInfo looks up the price of a promoted
 * package (the group code of the ad's click action) for the device.
 */
package com.torrelia.framwork.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import api.ApiService
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.network.model.AdvertisingRequst
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.network.model.PromotePackageReq
import com.torrelia.framwork.tools.AppInstallHelper
import config.AppWebUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MarketManager private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getAds(adCode: String): MutableList<ImageTitleBean> =
        AdvertisingManager.getInstance().getImageTitleBeans(BaseApplication.getInstance(), adCode)

    /** The slot's ads from the store as last synced, without asking the server. */
    fun getAdsWithCache(adCode: String): MutableList<ImageTitleBean> = getAds(adCode)

    fun loadAd(context: Context, url: String, adCode: String, appid: String, companyid: String, onLoaded: () -> Unit) {
        val metrics = context.resources.displayMetrics
        val query = AdvertisingRequst(
            url, adCode, metrics.widthPixels.toString(), metrics.heightPixels.toString(),
            AppInstallHelper.getVerName(context), appid, companyid
        )
        AdvertisingManager.getInstance().requestAdvertising(query) { mainHandler.post { onLoaded() } }
    }

    /**
     * Asks the store for the packages promoted under groupCode for deviceId and answers the one
     * whose package id is pkgid (the first one when none matches). Nothing is answered when the
     * request fails or the group has no package.
     */
    fun fetchPayInfo(deviceId: String, groupCode: String?, pkgid: String, callback: (PayInfoBean) -> Unit) {
        val sdkVersion = if (deviceId.isEmpty()) "" else
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion.toString()
        val req = PromotePackageReq(
            ZJUtil.getCurLanguage().toString(), "YOUR_APP_ID", "YOUR_COMPANY_ID",
            AppInstallHelper.getVerName(BaseApplication.getInstance()), sdkVersion, groupCode, deviceId,
            sdkVersion, ZJViewerSdk.getInstance().userInstance.userId
        )
        RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getToUIAppWebUrl())
            .create(ApiService::class.java).getPromotePackage(req)
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp != null && resp.code == "1000") {
                    val items = resp.data.classify.flatMap { it.commodityItem }
                    val item = items.firstOrNull { it.packageid == pkgid } ?: items.firstOrNull()
                    if (item != null) {
                        callback(item)
                    }
                }
            }, { })
    }

    companion object {
        private val shared: MarketManager by lazy { MarketManager() }

        @JvmStatic
        fun getInstance(): MarketManager = shared

        /** Marketing shows only to a signed-in user. */
        @JvmStatic
        fun isEnabled(): Boolean = ZJViewerSdk.getInstance().userInstance.isLogin
    }
}
