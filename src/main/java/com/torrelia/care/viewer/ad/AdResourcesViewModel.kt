/*
 * Fetches advertisement lists from the ad service and republishes the outcome as AdEvent values
 * for a screen to observe. A caller registers a collector with handleEvent, then sends
 * AdAction.RequestAdList through dispatchAction. requestAdListInfo builds an AdRequestData, runs
 * the Rx request, and either converts the response with toImageTitleBeans and emits Success or
 * emits Error. Events pass through a shared flow with no replay, so an event emitted while no
 * collector is active is lost. On ON_DESTROY the instance cancels its jobs and disposes pending
 * requests.
 */
package com.torrelia.care.viewer.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.ApiService

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.JsonSerializer as ViewerJsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.care.viewer.pay.PackageData
import com.torrelia.carepro.model.AfterClickAction
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.carepro.model.RuleConf
import com.torrelia.framwork.bean.AdRequestData
import com.torrelia.framwork.bean.SceneParam
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.JsonHolder
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.network.model.ListBean

import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import logging.AppLogger

import config.AppWebUrls

/**
 * This class must be added as an observer of the view's lifecycle, or the ON_DESTROY cleanup never
 * runs.
 */
class AdResourcesViewModel : ViewModel(), LifecycleEventObserver {
    /**
     * Holds the in-flight ad request; it is replaced by each new request and disposed before the
     * next one starts or on destroy.
     */
    private var adListDisposable: Disposable? = null
    private var setUpGoodInfoDisposable: Disposable? = null
    var buyCloudDialogManager: BuyCloudDialogManager? = null
    private var cachePackageData: PackageData? = null

    private var logTag = "AdResourcesViewModel"
    // 用可观察性保护内部状态
    private val mutableAdEvents = MutableSharedFlow<AdEvent>()
    /**
     * With the default MutableSharedFlow there is no buffer, so emit waits until every active
     * collector has taken the event and drops it when there are none.
     */
    private val adEvents: SharedFlow<AdEvent> = mutableAdEvents.asSharedFlow()
    // 销毁时需要取消的协程任务
    private val jobs = ArrayList<Job>()
    fun dispatchAction(action: AdAction) {
        when (action) {
            // 请求广告列表
            is AdAction.RequestAdList -> {
                requestAdListInfo(action.deviceId, action.adCode, action.isShowLoading)
            }
        }
    }

    /**
     * Each call starts its own collector, so calling twice runs two actions per event.
     */
    fun handleEvent(action: (AdEvent) -> Unit) {
        // 一直监听事件，直到视图被销毁。
        jobs += viewModelScope.launch {
            adEvents.collect { action(it) }
        }
    }

    /**
     * Only entries whose adsource equals the literal below are kept, one bean per image: one
     * matching entry with three images plus one entry of another source yields three beans.
     */
    private fun toImageTitleBeans(list: List<ListBean>) : List<ImageTitleBean>{
        AppLogger.debug("requestAdvertising requestMarketAd", " " + list.size)
        val list2 = mutableListOf<ImageTitleBean>()
        for (b in list) {
            val adSource = b.adsource
            if ("zzy" == adSource) {
                for (i in b.imglist.indices) {
                    val bean1 = ImageTitleBean().apply {
                        imageId = 1
                        imageUrl = b.imglist[i].img_url
                        this.adsource = b.adsource
                        click = b.click
                        adsourcecode = b.adsourcecode
                        adcode = b.adcode
                        // Codes containing "screen" use the entry-level click_url and force
                        // jumpType "2" for every image; other codes take each image's own link and
                        // jump type.
                        if (b.adcode.contains("screen")) {
                            clickUrl = b.click_url
                            jumpType = "2"
                        } else {
                            clickUrl = b.imglist[i].jump_url
                            jumpType = b.imglist[i].jumpType
                        }

                        // 弹窗广告配置
                        if ("Android_cn_sale_window" == b.adcode
                            || "Android_en_sale_window" == b.adcode
                            || "Android_cn_sale_window_realtime" == b.adcode
                            || "Android_en_sale_window_realtime" == b.adcode
                            ||  "Android_cn_sale_window_cloud" == b.adcode
                            ||  "Android_en_sale_window_cloud" == b.adcode
                            ||  "Android_CN_CloudBack" == b.adcode
                            ||  "Android_EN_CloudBack" == b.adcode) {

                            strategy_type = b.strategy_type

                            val gson = JsonHolder.gson

                            after_click_action =
                                gson.fromJson(
                                    b.after_click_action,
                                    AfterClickAction::class.java
                                )
                            rule_conf = gson.fromJson(b.rule_conf, RuleConf::class.java)
                            adId = b.adId
                            rule_update_times = b.rule_update_times
                            page_name = b.page_name
                        }

                        skip = b.skip
                        adtype = b.adtype
                        skip_type = b.skip_type
                        show_time_length = b.show_time_length
                        dowload = b.imglist[i].isDownload
                        req_ad_timeout = b.req_ad_timeout
                        ad_id= b.ad_id
                    }
                    list2.add(bean1)
                }
            }
        }
        return list2
    }

    // 请求广告
    private fun requestAdListInfo(deviceId: String, adCode: String, isShowLoading: Boolean) {
        // Disposing the previous subscription first means only the latest request can emit Success
        // or Error.
        if (adListDisposable != null && !adListDisposable!!.isDisposed()) adListDisposable!!.dispose()
        // Loading is emitted before the request is built, so a collector sees it ahead of the
        // result.
        if (isShowLoading) {
            sendEvent(AdEvent.Loading)
        }
        viewModelScope.launch {
            val userId = ZJViewerSdk.getInstance().userInstance.userId
            // A device with no cid is sent with an empty cid rather than failing.
            val dCid = DeviceManager.getInstance().getCid(deviceId)?:""
            AppLogger.debug("LiveAdTest deviceId:$deviceId", "dCid:$dCid")
            val token = ZJUtil.getCurLanguage().toString() // 语言
            val area = ZJUtil.getCurCountry() //区域
            val sceneParam = SceneParam(deviceId, dCid)
            val paramStr = JsonSerializer.serialize(sceneParam)
            // userId must be non-null here, or the !! throws inside the coroutine.
            val data = AdRequestData(userId!!,
                "2.9.27",
                "YOUR_PHONE_ID",
                "YOUR_APP_ID",
                token,
                "",
                "",
                "1",
                area,
                adCode,
                1,
                paramStr
            )
            // The call runs on the io scheduler with a ten-second timeout and delivers on the main
            // thread, so a timeout also ends in the error callback.
            adListDisposable = RetrofitManager2.getInstance().useBaseUrl(AppWebUrls.baseUrl())
                .create(ApiService::class.java).requestAdList(data)
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    AppLogger.info(logTag,"requestGoodInfo:"+ViewerJsonSerializer.serialize(response))
                    AppLogger.info(logTag,"requestGoodInfo:"+ViewerJsonSerializer.serialize(response))
                    // Only code 1000 with a non-empty list counts as success; a null response,
                    // another code or an empty list all emit Error.
                    if (response != null && response.code == 1000 && response.data.list.isNotEmpty()) {
                        val imageTitleBeans = toImageTitleBeans(response.data.list)
                        sendEvent(AdEvent.Success(imageTitleBeans))
                    } else {
                        // 请求失败
                        sendEvent(AdEvent.Error)
                    }
                }) { // 请求失败
                    sendEvent(AdEvent.Error)
                }
        }
    }

    private fun sendEvent(event: AdEvent) {
        // Because emit can suspend, each event gets its own coroutine so the caller never blocks,
        // and the job is kept so destroy can cancel it.
        jobs += viewModelScope.launch { mutableAdEvents.emit(event) }
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // 销毁时取消全部任务
                jobs.listIterator().run {
                    while (hasNext()) {
                        next().cancel()
                        remove()
                    }
                }
                // The Rx subscriptions are not tied to viewModelScope, so they are disposed
                // separately here.
                if (adListDisposable != null && !adListDisposable!!.isDisposed()) adListDisposable!!.dispose()
                if (setUpGoodInfoDisposable != null && !setUpGoodInfoDisposable!!.isDisposed()) setUpGoodInfoDisposable!!.dispose()
            }
            else -> {}
        }
    }
}
