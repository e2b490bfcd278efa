/*
 * Holds the cloud page state and the ViewModel that fills it. Load reads the device's charge
 * packages synchronously from the SDK and sets the opened flags and expiry texts. Buy builds an
 * AddDeviceConfigPackageReq from the app info, the build kind and the device, then fetches offers
 * over Retrofit and RxJava. On a good reply it keeps the first two offers in state and sends
 * ShowPurchases. offersDisposable is shared between loadOffers and onCleared: each new Buy drops
 * the previous request, and clearing the ViewModel drops the last one.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

import androidx.lifecycle.viewModelScope
import api.ApiService
import appinfo.AppInfoLoader
import appversion.AppVersionUtil
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import config.AppWebUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import logging.AppLogger

/** What the cloud page shows: the device's day and event cloud packages and the first two offers. */
data class VideoSettingCloudState(
    val dayCloudOpened: Boolean = false,
    val dayCloudExpire: String = "",
    val eventCloudOpened: Boolean = false,
    val eventCloudExpire: String = "",
    val firstPayInfo: PayInfoBean? = null,
    val secondPayInfo: PayInfoBean? = null,
)

/**
 * Cloud page of the record settings: reads the device's cloud packages from the SDK, and on Buy
 * loads the cloud packages on sale for the device, then asks the page to show them
 * (CloudEvent.ShowPurchases). Nothing here marks a package as bought: that comes only from the
 * device's charge info.
 */
class VideoSettingCloudViewModel :
    BaseFlowViewModel<VideoSettingCloudState, CloudEvent, VideoSettingCloudViewModel.Action>(VideoSettingCloudState()) {

    private val tag = "VideoSettingCloudViewModel"
    /**
     * The offer request in flight, replaced on every Buy.
     */
    private var offersDisposable: Disposable? = null

    sealed class Action {
        class Load(val deviceId: String) : Action()
        class Buy(val deviceId: String) : Action()
    }

    override fun dispatchAction(action: Action) {
        when (action) {
            is Action.Load -> loadCloudState(action.deviceId)
            is Action.Buy -> loadOffers(action.deviceId)
        }
    }

    /** A package counts as opened while it is in use. */
    private fun loadCloudState(deviceId: String) {
        // Missing charge info gives an empty list, so both flags end up false and both expiry
        // texts empty.
        val packages = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo?.chargePackageList.orEmpty()
        // With several day packages in effect, the first one's expiry is shown.
        val day = packages.firstOrNull { it.packageType == ChargePackageTypeEnum.DAY_CLOUD && it.status == ChargeStatusEnum.IN_EFFECT }
        val event = packages.firstOrNull { it.packageType == ChargePackageTypeEnum.EVENT_CLOUD && it.status == ChargeStatusEnum.IN_EFFECT }
        // copy leaves the stored offers untouched, so a Load does not clear firstPayInfo or
        // secondPayInfo.
        updateState {
            it.copy(
                dayCloudOpened = day != null, dayCloudExpire = day?.expireTime ?: "",
                eventCloudOpened = event != null, eventCloudExpire = event?.expireTime ?: "",
            )
        }
    }

    private fun loadOffers(deviceId: String) {
        // Dropping the earlier request keeps two replies from both hiding the loading indicator
        // and sending ShowPurchases.
        offersDisposable?.dispose()
        showLoading()
        // The coroutine is cancelled with viewModelScope, and the Rx subscription it creates is
        // disposed separately in onCleared.
        viewModelScope.launch {
            val app = HmBaseApplication.getInstance()
            val baseInfo = AppInfoLoader.load(app)
            // The app id depends on the build kind. A null id is sent as an empty string.
            val appId = if (HmBaseApplication.isGooglePlayVersion()) baseInfo.android?.foreign?.TORRELIA_APPID else baseInfo.android?.domestic?.TORRELIA_APPID
            // Chosen by device kind and build: for example, a device that is not a zdws device in
            // a Google Play build gets "Live_Cloud_Sale_En".
            val packageCode = if (DeviceManager.getInstance().isZdwsDevice(deviceId)) {
                if (HmBaseApplication.isGooglePlayVersion()) "zdws_live_en" else "zdws_live_cn"
            } else {
                if (HmBaseApplication.isGooglePlayVersion()) "Live_Cloud_Sale_En" else "Live_Cloud_Sale_Cn"
            }
            // The "EN"/"CN" value follows the same Google Play check, and the offer list starts
            // empty.
            val req = AddDeviceConfigPackageReq(
                appId ?: "", AppVersionUtil.getVersionName(app), packageCode, baseInfo.TORRELIA_COMPANYID, DevCfg(), deviceId,
                ZJUtil.getCurLanguage().toString(), "", if (HmBaseApplication.isGooglePlayVersion()) "EN" else "CN",
                ZJViewerSdk.getInstance().userInstance.userId, ArrayList<PayInfoBean>()
            )
            // The request runs on the io scheduler and the reply is handled on the main thread.
            // Going past 10 seconds fails into the error branch.
            offersDisposable = RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getToUIAppWebUrl()).create(ApiService::class.java)
                .getAddDeviceConfigPackage(req).timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    hideLoading()
                    val items = resp?.data?.commodityItem
                    // A reply counts as good only with code "1000" and at least one item. Anything
                    // else only shows a toast.
                    if (resp != null && "1000" == resp.code && !items.isNullOrEmpty()) {
                        // With three items, the third is dropped. With one item, secondPayInfo
                        // becomes null.
                        updateState { it.copy(firstPayInfo = items.getOrNull(0), secondPayInfo = items.getOrNull(1)) }
                        sendEvent(CloudEvent.ShowPurchases)
                    } else {
                        showToast(resources.getString(com.torrelia.care.viewer.R.string.warnning_request_failed))
                    }
                }, { error ->
                    AppLogger.log(tag, "loadOffers failed: ${error.message}")
                    // This branch also covers the timeout and any network error.
                    hideLoading()
                    showToast(resources.getString(com.torrelia.care.viewer.R.string.warnning_request_failed))
                })
        }
    }

    /**
     * Stops a pending offer reply from reaching the state or UI after the ViewModel is cleared.
     */
    override fun onCleared() {
        offersDisposable?.dispose()
        super.onCleared()
    }
}
