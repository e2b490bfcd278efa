/*
 * Drives a playback screen through one entry point. Actions given to dispatchAction filter the
 * device list, select a device by its cloud-package status, fetch an ad, and request package and
 * charge information. Every result leaves either as a PlayBackEvent on a shared flow or as a
 * change to the PlayBackState state flow. Views must start collecting with handleEvent or
 * observeStateOn before dispatching, because events are not replayed. Every launched coroutine is
 * kept in jobs and cancelled together on ON_DESTROY, which also disposes any pending package
 * request.
 */
package com.torrelia.care.viewer.main.playBack

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.torrelia.custommodule.model.AppInfoModel1
import com.torrelia.framwork.manager.MarketingManager
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import config.AppWebUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KProperty1
import api.ApiService
import appinfo.AppInfoLoader
import w8.ClipboardUtil
import appversion.AppVersionUtil

class PlayBackViewModel : ViewModel(), LifecycleEventObserver {
    private val TAG = "PlayBackViewModel"
    private val mutablePlayBackState = MutableStateFlow(PlayBackState())
    val playBackState = mutablePlayBackState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nobody collects is dropped
     * rather than delivered later.
     */
    private val mutablePlayBackEvents = MutableSharedFlow<PlayBackEvent>()
    val playBackEvents = mutablePlayBackEvents.asSharedFlow()

    /**
     * Every coroutine started here is added to this list, whether it runs on viewModelScope, a
     * lifecycle scope or a fresh background scope, so ON_DESTROY can cancel them all at once.
     */
    private val jobs = mutableListOf<Job>()
    /**
     * Holds the filtered devices in display order; checkDevice indexes into this list, so indices
     * from the view must come from the latest DeviceList event.
     */
    val playBackDeviceList = mutableListOf<Device>()

    //当前设备
    var currDevice: Device? = null

    //当前设备是否开通云服务
    var currOpenCloud = false
    /**
     * Holds the single in-flight package request; a new request or ON_DESTROY disposes it, so a
     * stale response never emits.
     */
    private var goodInfoDisposable: Disposable? = null

    fun dispatchAction(action: PlayBackAction) {
        when (action) {
            is PlayBackAction.LoadDevices -> {
                loadPlayBackDeviceList(action.devices)
            }

            is PlayBackAction.RequestDefaultAd -> requestDefaultAd()
            is PlayBackAction.SelectDevice -> {
                checkDevice(action.index)
            }

            is PlayBackAction.RequestPackageName -> {
                requestPackageName(action.deviceId)
            }

            is PlayBackAction.RequestGoodInfo -> {
                requestGoodInfo(action.deviceId)
            }
        }
    }

    /**
     * Runs off the main thread on its own scope, so the caller returns at once and the result
     * arrives only as a DeviceList event.
     */
    fun loadPlayBackDeviceList(mainDeviceList: List<Device>) {
        val job = CoroutineScope(Dispatchers.Default).launch {
            val cloudDevices = mutableListOf<Device>().apply {
                addAll(mainDeviceList)
                // Removing through the iterator drops entries while walking the copy. Gateways,
                // NVRs and AI boxes are always dropped, and any other device stays only if it
                // supports cloud.
                listIterator().run {
                    while (hasNext()) {
                        val nextDevice = next()

                        val deviceAbility =
                            ZJViewerSdk.getInstance().newDeviceInstance(nextDevice.getDeviceId())
                        val deviceInfo = deviceAbility.deviceInfo

                        if (deviceInfo.deviceType == DeviceTypeEnum.GATEWAY ||
                            deviceInfo.deviceType == DeviceTypeEnum.NVR ||
                            deviceInfo.deviceType == DeviceTypeEnum.AI_BOX
                        ) {
                            remove()
                        } else {
                            // 移除掉不支持回看功能的设备
                            if (!DeviceAbilityTools.isSupportCloud(nextDevice.deviceId)) {
                                remove()
                            }
                        }
                    }
                }
            }
            ClipboardUtil.cacheDeviceList(cloudDevices)

            // The same list instance is cleared and refilled rather than replaced, so anything
            // already holding playBackDeviceList sees the new contents.
            withContext(Dispatchers.Main) {
                playBackDeviceList.clear()
                playBackDeviceList.addAll(cloudDevices)

                sendEvent(PlayBackEvent.DeviceList(playBackDeviceList))
            }
        }
        jobs.add(job)
    }

    /**
     * Precondition: index must be a valid position in playBackDeviceList, which is read directly.
     */
    fun checkDevice(index: Int) {
        val device = playBackDeviceList[index]
        val cloudPackageStatus = CloudChargePackageManager.getInstance().getCloudPackageStatus(device.deviceId)
        // package status 1 or 2 counts as opened, 2 as expired
        val openCloud = cloudPackageStatus == 1 || cloudPackageStatus == 2
        val isExpired = cloudPackageStatus == 2
        // 进行是否要刷新
        val deviceTypeOrStateChange = currDevice != device || currOpenCloud != openCloud

        currOpenCloud = openCloud
        currDevice = device
        sendEvent(
            PlayBackEvent.DeviceSelected(
                openCloud,
                device,
                deviceTypeOrStateChange,
                isExpired
            )
        )
    }

    /**
     * Acts only once this view model is registered as an observer on an owner; resume and pause
     * are forwarded as events.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                sendEvent(PlayBackEvent.Resumed)
            }

            Lifecycle.Event.ON_PAUSE -> {
                sendEvent(PlayBackEvent.Paused)
                LowPowerDeviceHeartManager.stopDeviceHeart()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Cancels every stored job, including the handleEvent and observeStateOn
                // collectors, and empties the list so a later destroy finds nothing left to
                // cancel.
                jobs.listIterator().run {
                    while (hasNext()) {
                        next().cancel()
                        remove()
                    }
                }

                if (goodInfoDisposable != null && !(goodInfoDisposable!!.isDisposed)) {
                    goodInfoDisposable!!.dispose()
                }
            }

            else -> {

            }
        }
    }

    /**
     * Each call adds another collector, so calling it twice runs action twice per event;
     * collection lasts until ON_DESTROY cancels it or the view model is cleared.
     */
    fun handleEvent(action: (PlayBackEvent) -> Unit) {
        val job = viewModelScope.launch {
            playBackEvents.collect {
                action(it)
            }
        }
        jobs.add(job)
    }

    /**
     * Mapping to one property and applying distinctUntilChanged makes action run only when that
     * field changes. The state flow hands over its current value first, so action also fires each
     * time collection restarts.
     */
    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<PlayBackState, T>, action:
            (T) -> Unit
    ): Job {
        val job = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                playBackState.map(prop1::get).distinctUntilChanged().collect {
                    action.invoke(it)
                }
            }
        }
        jobs.add(job)
        return job
    }

    /**
     * The isGooglePlayVersion flag picks which ad slot is asked for, and only the first returned
     * item is copied into imageTitle; an empty list leaves the state unchanged.
     */
    fun requestDefaultAd() {
        val job = CoroutineScope(Dispatchers.Default).launch {
            val imageTitleList =
                MarketingManager.getInstance().getAdList(if (HmBaseApplication.isGooglePlayVersion()) "pro_Android_en_cloud_Native2" else "pro_Android_cn_cloud_Native2")
            if (imageTitleList.isNotEmpty()) {
                mutablePlayBackState.update { state ->
                    state.copy(imageTitle = imageTitleList[0])
                }
            }
        }
        jobs.add(job)
    }

    /**
     * Sends Loading first, then posts a package query for deviceId. A successful reply with items
     * yields PackageList; any other reply, an error or a ten-second timeout yields HidePackage and
     * HideCharge.
     */
    fun requestPackageName(deviceId: String) {
        if (goodInfoDisposable != null && !(goodInfoDisposable!!.isDisposed)) {
            goodInfoDisposable!!.dispose()
        }
        sendEvent(PlayBackEvent.Loading)
        val modelJson: AppInfoModel1 =
            AppInfoLoader.load(HmBaseApplication.getInstance())
        // The isGooglePlayVersion flag picks the foreign or domestic section of the loaded app
        // info, and the value falls back to an empty string when either level is missing.
        val TORRELIA_APPID =
            (if (HmBaseApplication.isGooglePlayVersion()) modelJson.android?.foreign?.TORRELIA_APPID else modelJson.android?.domestic?.TORRELIA_APPID) ?: ""
        val TORRELIA_COMPANYID = modelJson.TORRELIA_COMPANYID
        val TORRELIA_OPENID = AppVersionUtil.getVersionName(HmBaseApplication.getInstance())
        val accoutid =
            ZJViewerSdk.getInstance().userInstance.userId
        val lang = ZJUtil.getCurLanguage().toString() + ""
        val platformInfo =
            if (HmBaseApplication.isGooglePlayVersion()) "CloudPlay-EN" else "CloudPlay-CN"
        val region = if (HmBaseApplication.isGooglePlayVersion()) "EN" else "CN"
        val devCfg = DevCfg()
        val payInfoBeans: MutableList<PayInfoBean?> =
            ArrayList<PayInfoBean?>()
        // The app version and the user id are asserted non-null here, so a null from either throws
        // before any request is sent.
        val addRequest = AddDeviceConfigPackageReq(
            TORRELIA_APPID,
            TORRELIA_OPENID!!,
            platformInfo,
            TORRELIA_COMPANYID,
            devCfg,
            deviceId,
            lang,
            "",
            region,
            accoutid!!,
            payInfoBeans
        )
        val apiService: ApiService = RetrofitManager2.getInstance().baseUrl(
            AppWebUrls.getBaseUrl()
        ).create<ApiService>(ApiService::class.java)
        goodInfoDisposable = apiService.addDeviceConfigPackage(
            addRequest
        ).timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { addDeviceConfigPackageResp: AddDeviceConfigPackageResp1? ->
                if (addDeviceConfigPackageResp != null && addDeviceConfigPackageResp.code == "1000" && !addDeviceConfigPackageResp.data.commodityItem.isEmpty()) {
                    val commodityPackageItems: MutableList<PayInfoBean?> =
                        ArrayList<PayInfoBean?>()
                    commodityPackageItems.addAll(addDeviceConfigPackageResp.data.commodityItem)
                    // 去设置套餐名和套餐信息
                    sendEvent(PlayBackEvent.PackageList(commodityPackageItems))
                } else {
                    sendEvent(PlayBackEvent.HidePackage)
                    sendEvent(PlayBackEvent.HideCharge)
                }
            }, Consumer { throwable: Throwable? ->
                sendEvent(PlayBackEvent.HidePackage)
                sendEvent(PlayBackEvent.HideCharge)
            })
    }

    /**
     * Uses only the first cloud package info for the device. When that entry is non-null, its poId
     * drives a charge-name request, and ChargeNameCallback emits the result through sendEvent.
     */
    fun requestGoodInfo(deviceId: String) {
        val deviceCloudPackageInfoList =
            CloudChargePackageManager.getInstance()
                .getCloudPackageInfo(deviceId)
        val packageInfo = deviceCloudPackageInfoList[0]
        if (packageInfo != null) {
            CloudChargePackageManager.getInstance()
                .requestAllDeviceChargeName(
                    packageInfo.chargePackage.poId.toString(),
                    ChargeNameCallback(
                        packageInfo,
                        this,
                        deviceId
                    )
                )
        }

    }

    /**
     * Each emission runs in its own coroutine, so callers such as Rx and SDK callbacks never
     * suspend. The job is tracked so ON_DESTROY can cancel an emission that is still waiting on a
     * slow collector.
     */
    fun sendEvent(event: PlayBackEvent) {
        val job = viewModelScope.launch {
            mutablePlayBackEvents.emit(event)
        }
        jobs.add(job)
    }
}
