/*
 * Drives the album screen. The UI calls dispatchAction; each action reads the device's album
 * ability from HmSdk, fetches purchasable packages through Retrofit and RxJava, or fetches charge
 * packages from CloudChargePackageManager. Results go back mostly as one-shot AlbumEvents on a
 * SharedFlow, and the latest charge package also goes into a StateFlow. When registered as a
 * lifecycle observer, the ViewModel resets and forwards the shared pay result code and passes
 * start and destroy to the BuyCloudDialogManager. On destroy it cancels every tracked job and the
 * pending package request. getAlbumList and getAlbumServiceList both sort the album list and then
 * call requestGoodInfo; only getAlbumList also builds tabs and attaches charge packages through
 * requestAlbumPackages.
 */
package com.torrelia.care.viewer.album

import aialbum.AiAlbumItem
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import api.ApiService
import appinfo.AppInfoLoader
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.base.HmBaseApplication
import com.hm.bean.AlbumInfo
import com.hm.bean.AlbumPropInfo
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.AppLogger
import config.AppWebUrls
import appversion.AppVersionUtil
import java.util.Collections
import java.util.concurrent.TimeUnit

class AlbumViewModel : ViewModel(), LifecycleEventObserver {

    private val TAG = "AlbumViewModel"

    /**
     * Persistent UI state; observeStateOn maps it per property, so observers see only the field
     * they chose.
     */
    private val _albumState  = MutableStateFlow(AlbumState())
    val albumState = _albumState.asStateFlow()

    // Event：一次性信号
    private val _albumEvents = MutableSharedFlow<AlbumEvent>()
    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped;
     * handleEvent must be running before requests are dispatched.
     */
    val albumEvents: SharedFlow<AlbumEvent> = _albumEvents.asSharedFlow()

    // 协程生命周期统一管理
    private val mJobs = mutableListOf<Job>()

    /**
     * One slot shared by requestPayGoodInfo and requestGoodInfo; each disposes the previous
     * subscription before subscribing, so only the newest response produces events. ON_DESTROY
     * also disposes it.
     */
    private var goodInfoDisposable: Disposable? = null

    var currDevice: Device? = null
    var currOpenCloud = false

    /* ---------- 填充pay 列表 ---------- */
    private val _albumPayListState = MutableStateFlow<MutableList<PayInfoBean>>(mutableListOf())
    /**
     * Public list that requestGoodInfo clears and refills with the latest commodity items on each
     * successful response; callers read it directly.
     */
    val albumPayList: MutableList<PayInfoBean> = mutableListOf()

    /**
     * Holds the album charge package with the largest expireTimeStamp found by requestLastPackage;
     * left unchanged when no album package is found or the query fails.
     */
    private val _chargePackageState = MutableStateFlow(ChargePackageBean())
    var chargePackageBean: StateFlow<ChargePackageBean> = _chargePackageState.asStateFlow()

    /**
     * Every use goes through a null-safe call, so lifecycle forwarding, pay results and the Google
     * Play pay list query do nothing until setBuyCloudManager supplies a manager.
     */
    var buyCloudDialogManager: BuyCloudDialogManager? = null

    fun setBuyCloudManager(manager: BuyCloudDialogManager?){
        this.buyCloudDialogManager = manager

    }

    /**
     * Lifecycle hooks: create resets the shared pay result marker, start and resume notify the
     * dialog manager and the UI, pause notifies the UI, and destroy releases jobs and the pending
     * request.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {

            // Resets the application-wide payResultCode to -10000, the value ON_RESUME treats as
            // "no result", so a code set before this screen was created is not forwarded.
            Lifecycle.Event.ON_CREATE ->  HmBaseApplication.payResultCode = -10000

            Lifecycle.Event.ON_START ->{
                buyCloudDialogManager?.onStart()
            }
            Lifecycle.Event.ON_RESUME -> {
                sendEvent(AlbumEvent.ResumeEvent)
                // Any code other than -10000 is passed to the manager. The code is not reset here,
                // so each later resume forwards the same value again until ON_CREATE resets it.
                HmBaseApplication.payResultCode.let { code ->
                   if(code != -10000){
                       buyCloudDialogManager?.onPayResult(code)
                   }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                sendEvent(AlbumEvent.PauseEvent)
            }

            Lifecycle.Event.ON_DESTROY -> {
                // 生命周期结束时：统一清理协程
                mJobs.iterator().apply {
                    while (hasNext()) {
                        next().cancel()
                        remove()
                    }
                }
                // Drops the in-flight package request so its callbacks send no events after
                // destroy.
                goodInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
                buyCloudDialogManager?.release()
            }
            else -> Unit
        }
    }

    /** 发送一次性事件（内部方法） */
    private fun sendEvent(event: AlbumEvent) {
        // Launching a coroutine per event means sendEvent never suspends, so Rx and SDK callbacks
        // can call it. Every job is kept in mJobs until ON_DESTROY, so the list grows by one per
        // event.
        val job = viewModelScope.launch { _albumEvents.emit(event) }
        mJobs.add(job)
    }

    /** 外部统一动作入口 */
    fun dispatchAction(action: AlbumAction) {
        // Routes each action to one private request. Results come back only through albumEvents,
        // except that RefreshChargePackage also updates chargePackageBean.
        when (action) {
            is AlbumAction.LoadAlbumAction -> {
                action.deviceId.let { getAlbumServiceList(it) }
            }
            is AlbumAction.RefreshChargePackage -> {
                action.deviceId.let { requestLastPackage(it)}
            }
            is AlbumAction.LoadPayInfoAction -> {
                action.deviceId.let { requestPayGoodInfo(it)}
            }
            is AlbumAction.GoodInfoAction -> {
                requestGoodInfo(action.deviceId,action.list)
            }
            is AlbumAction.LoadAlbumTypes -> {
                action.deviceId.let { getAlbumList(it) }
            }
        }
    }

    /** 一次性事件消费 */
    fun handleEvent(action: (AlbumEvent) -> Unit) {
        // The collector runs in viewModelScope, not the view's lifecycle. Calling this twice adds
        // a second collector, and every event then reaches both actions.
        val job = viewModelScope.launch { albumEvents.collect { action(it) } }
        mJobs.add(job)
    }

    /** 持久状态观察：CREATED 生命周期 */
    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<AlbumState, T>,
        action: (T) -> Unit
    ): Job {
        // repeatOnLifecycle(CREATED) collects while the owner is at least CREATED and stops once
        // it is destroyed. Because of distinctUntilChanged, action runs only when the chosen
        // property's value changes, not on changes to other fields. The returned Job lets the
        // caller stop early; it is also cancelled on ON_DESTROY.
        val job = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                albumState
                    .map { prop1.get(it) }
                    .distinctUntilChanged()
                    .collect { action(it) }
            }
        }
        mJobs.add(job)
        return job
    }
    /**
     * Waits two seconds, then sends the same package request as requestGoodInfo with an empty
     * album list. It reports the raw commodity list as PayGoodInfoSuccessEvent, or
     * PayGoodInfoFailEvent for a non-"1000" code, an empty list, or any error.
     */
    private fun requestPayGoodInfo(deviceId: String) {
        goodInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
        sendEvent(AlbumEvent.LoadingEvent)
        mJobs += viewModelScope.launch {
            // 延迟两秒后再请求
            delay(2000)

            val appInfoModel = AppInfoLoader.load(HmBaseApplication.getInstance())
            // Google Play builds use the foreign app id with the "TimeAlbum_EN" and "EN" values,
            // and other builds use the domestic id with the CN values. A missing id becomes an
            // empty string at the next step.
            val appId = if(HmBaseApplication.isGooglePlayVersion()){
                appInfoModel.android?.foreign?.TORRELIA_APPID
            }else{
                appInfoModel.android?.domestic?.TORRELIA_APPID
            }
            val companionId = appInfoModel.TORRELIA_COMPANYID
            val mobile = AppVersionUtil.getVersionName(HmBaseApplication.getInstance())
            val userId = ZJViewerSdk.getInstance().userInstance.getUserId()
            val torreliaAppId = appId ?: ""
            val airVoiceType = if (HmBaseApplication.isGooglePlayVersion()) "TimeAlbum_EN" else "TimeAlbum_CN"
            val deviceId = deviceId
            val devCfg = DevCfg()
            val languageStr = ZJUtil.getCurLanguage().toString()
            val languageArea = if (HmBaseApplication.isGooglePlayVersion()) "EN" else "CN"
            val list = mutableListOf<AlbumInfo>()

            // mobile!! and userId!! throw a NullPointerException inside this coroutine if either
            // value is null; nothing here catches it.
            AddDeviceConfigPackageReq(
                torreliaAppId,
                mobile!!,
                airVoiceType,
                companionId,
                devCfg,
                deviceId,
                languageStr,
                "",
                languageArea,
                userId!!,
                list
            ).let { addDeviceConfigPackageReq ->
                goodInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
                goodInfoDisposable = RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getUrl())
                    .create(ApiService::class.java)
                    .addDeviceConfigPackage(addDeviceConfigPackageReq)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { resource: AddDeviceConfigPackageResp1? ->
                            AppLogger.e(TAG,"requestGoodInfo:${JsonSerializer.serialize(resource)}")
                            // Success needs all three: a non-null response, code "1000" and at
                            // least one commodity item. Anything else, including the ten-second
                            // timeout reaching the error callback, yields PayGoodInfoFailEvent.
                            if (resource != null && resource.code == "1000" && !resource.data.commodityItem.isEmpty()) {
                                sendEvent(AlbumEvent.PayGoodInfoSuccessEvent(resource.data.commodityItem.toList()))
                            }else{
                                sendEvent(AlbumEvent.PayGoodInfoFailEvent)
                            }
                        },
                        {
                            sendEvent(AlbumEvent.PayGoodInfoFailEvent)
                        }
                    )
            }
        }

    }

    /**
     * Builds the package request immediately, with no delay. The request always carries an empty
     * album list; the list argument is used only to pair albums with the prices in the response.
     */
    private fun requestGoodInfo(deviceId:String,list:List<AlbumInfo>?) {
        goodInfoDisposable?.takeIf { !it.isDisposed }?.dispose()
        sendEvent(AlbumEvent.LoadingEvent)
        val appInfoModel = AppInfoLoader.load(HmBaseApplication.getInstance())
        val appId = if(HmBaseApplication.isGooglePlayVersion()){
            appInfoModel.android?.foreign?.TORRELIA_APPID
        }else{
            appInfoModel.android?.domestic?.TORRELIA_APPID
        }
        val companionId = appInfoModel.TORRELIA_COMPANYID
        val mobile = AppVersionUtil.getVersionName(HmBaseApplication.getInstance())
        val userId = ZJViewerSdk.getInstance().userInstance.getUserId()
        val torreliaAppId = appId ?: ""
        val airVoiceType = if (HmBaseApplication.isGooglePlayVersion()) "TimeAlbum_EN" else "TimeAlbum_CN"
        val deviceId = deviceId
        val devCfg = DevCfg()
        val languageStr = ZJUtil.getCurLanguage().toString()
        val languageArea = if (HmBaseApplication.isGooglePlayVersion()) "EN" else "CN"
        val strList = mutableListOf<AlbumInfo>()
        AddDeviceConfigPackageReq(
            torreliaAppId,
            mobile!!,
            airVoiceType,
            companionId,
            devCfg,
            deviceId,
            languageStr,
            "",
            languageArea,
            userId!!,
            strList
        ).let { addDeviceConfigPackageReq ->
            goodInfoDisposable = RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getUrl())
                .create(ApiService::class.java)
                .addDeviceConfigPackage(addDeviceConfigPackageReq)
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sctpResp: AddDeviceConfigPackageResp1? ->
                        AppLogger.e(TAG,"requestGoodInfo:${JsonSerializer.serialize(sctpResp)}")
                        // Failure on either path sends AlbumLoadFailEvent followed by
                        // LoadCompleteEvent, while success sends only AlbumListEvent.
                        if (sctpResp != null && sctpResp.code == "1000" && !sctpResp.data.commodityItem.isEmpty()) {
                            val list1= mutableListOf<AiAlbumItem>()
                            val payInfoList = mutableListOf<PayInfoBean>().apply {
                                addAll(sctpResp.data.commodityItem)
                            }
                            if (HmBaseApplication.isGooglePlayVersion()){
                                // PayListCallback refills payInfoList itself when the query
                                // returns. albumPayList below copies the items present at that
                                // moment, so a later callback changes the list sent in
                                // AlbumListEvent but not albumPayList.
                                buyCloudDialogManager?.queryGooglePayInfo(payInfoList,PayListCallback(payInfoList))
                            }

                            albumPayList.clear()
                            albumPayList.addAll(payInfoList)
                            list?.forEach{albumInfo ->
                                list1.add(AiAlbumItem().apply {
                                    this.albumInfo = albumInfo
                                    this.albumType = albumInfo.albumType.toInt()
                                    //填充pay info
                                    payInfoList.firstOrNull{  albumInfo.getPackageType().value == it.order_type_id }?.let{
                                        payInfo = it
                                    }
                                })
                            }
                            list1.forEach {
                                it.albumInfo.toString()
                            }

                            // payInfoList is the same object handed to PayListCallback, so the
                            // event's list can still change after it is sent.
                            sendEvent(AlbumEvent.AlbumListEvent(payInfoList,list1))
                        }else{
                            sendEvent(AlbumEvent.AlbumLoadFailEvent)
                            sendEvent(AlbumEvent.LoadCompleteEvent)
                        }
                    },
                    { throwable: Throwable ->
                        AppLogger.e(TAG,"requestGoodInfo fail:${throwable.message}")
                        sendEvent(AlbumEvent.AlbumLoadFailEvent)
                        sendEvent(AlbumEvent.LoadCompleteEvent)
                    }
                )
        }
    }

    /**
     * Selects the album-type charge package with the largest expireTimeStamp. For example, with
     * stamps 100 and 250 it picks 250. Because lastTime starts at 0, a package whose stamp is 0 or
     * less is never chosen.
     */
    private fun requestLastPackage(deviceId:String){
        val mHmQueryChargePackageManager: CloudChargePackageManager = CloudChargePackageManager.getInstance()
        mHmQueryChargePackageManager.getAlbumCharges(deviceId, object : IChargePackageCallback {
            override fun onSuccess(chargePackageList: List<ChargePackageBean>, certificate: Int) {
                var lastChargeBean: ChargePackageBean? = null
                var lastTime:Long= 0L
                chargePackageList.forEach { chargeBean ->
                    val packageType: ChargePackageTypeEnum = chargeBean.packageType
                    if (mHmQueryChargePackageManager.isAlbumPackageType(packageType)) {
                        // Strict greater-than means that, of several packages with the same latest
                        // stamp, the first one in the list wins.
                        if(chargeBean.expireTimeStamp > lastTime){
                            lastTime = chargeBean.expireTimeStamp
                            lastChargeBean = chargeBean
                         }
                    }
                }
                // The state changes only when a package was found. The event always carries the
                // result, so it can be null while the state still holds an earlier package.
                lastChargeBean?.let { last ->
                    _chargePackageState.value = last
                }
                AppLogger.e(TAG,"requestLastPackage:${lastChargeBean}")
                sendEvent(AlbumEvent.ChargePackageEvent(lastChargeBean))
            }

            // Errors emit a null package and leave the state untouched.
            override fun onError(errorCode: Int) {
                sendEvent(AlbumEvent.ChargePackageEvent(null))
            }
        })
    }
    /**
     * Gives each tab the latest-expiring album charge package of its own packageType, and also
     * tracks the latest album package overall, which the first tab then uses. The same tab list is
     * emitted on success and on error.
     */
    private fun requestAlbumPackages(deviceId:String,albumTabList: MutableList<AlbumTabInfo>) {
        val mHmQueryChargePackageManager = CloudChargePackageManager.getInstance()
        mHmQueryChargePackageManager.getAlbumCharges(deviceId, object : IChargePackageCallback {
            override fun onSuccess(chargePackageList: List<ChargePackageBean>, certificate: Int) {
                var lastChargeBean: ChargePackageBean? = null
                chargePackageList.forEach { chargeBean ->

                    AppLogger.d("getAlbumPList", "poid:${chargeBean.poId},chaBean:${chargeBean}")
                    val packageType = chargeBean.packageType
                    if (mHmQueryChargePackageManager.isAlbumPackageType(packageType)) {
                        val statusForRunnable: Long =
                            if (lastChargeBean != null) lastChargeBean!!.expireTimeStamp else 0
                        // Strict less-than: among packages with equal stamps, the first one seen
                        // remains lastChargeBean.
                        if (statusForRunnable < chargeBean.expireTimeStamp) {
                            lastChargeBean = chargeBean
                        }

                        for(d in albumTabList) {
                            val oldCharge = d.chargePackage
                            val lastTime = oldCharge?.expireTimeStamp ?: 0L
                            if (d.albumInfo.getPackageType() == chargeBean.packageType) {
                                if(lastTime< chargeBean.expireTimeStamp){
                                    d.chargePackage = chargeBean
                                }
                            }
                        }
                    }
                }


                // The first tab either receives the overall latest package or has its own
                // package's expireTime overwritten with it. Example: tab A has type 1 and tab B
                // has type 2, and the type 1 package expires at 300 while the type 2 package
                // expires at 500. B gets 500 and A gets 300, and A's package then takes the
                // expireTime of the 500 package. With no album packages at all, an existing
                // first-tab package has its expireTime set to null.
                if (albumTabList.size > 0){
                    if(albumTabList.get(0).chargePackage == null){
                        albumTabList.get(0).chargePackage = lastChargeBean
                    }else{
                        albumTabList.get(0).chargePackage?.expireTime = lastChargeBean?.expireTime
                    }
                }
                for(d in albumTabList) {
                    AppLogger.d("getAlbumPList", "altype:${d.albumInfo.albumType},openFlag:${d.albumInfo.openFlag},chaBean:${d.chargePackage}")
                }
                sendEvent(AlbumEvent.AlbumTypeEvent(albumTabList))
            }

            // On error every tab is emitted with the null chargePackage it was created with.
            override fun onError(errorCode: Int) {
                sendEvent(AlbumEvent.AlbumTypeEvent(albumTabList))
            }
        })
    }
    /**
     * Reads the album ability's prop JSON into AlbumPropInfo, using a default object when the
     * ability or prop is missing. It sorts the albums, requests prices, builds one tab per album
     * and then requests charge packages for those tabs.
     */
    private fun getAlbumList(did: String) {
        val albumTabInfoList: MutableList<AlbumTabInfo> = mutableListOf()
        val albumPropInfo: AlbumPropInfo
        var serviceOpen = false
        val albumAbility =
            HmSdk.getInstance().getDeviceAbility(did, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        albumPropInfo = if (albumAbility != null) {
            val bussStr = albumAbility.buss
            val propStr = albumAbility.prop
            AppLogger.d("getDeviceAbility", "bussStr:$bussStr")
            AppLogger.d("getDeviceAbility", "propStr:$propStr")
            if (TextUtils.isEmpty(albumAbility.prop)) {
                AlbumPropInfo()
            } else {
                // The !! throws if deserialization returns null for a non-empty prop.
                JsonSerializer.deSerialize<AlbumPropInfo>(
                    albumAbility.prop,
                    AlbumPropInfo::class.java
                )!!
            }
        } else AlbumPropInfo()
        val albumInfoList = albumPropInfo.albumInfoList
        if (albumAbility != null && albumInfoList != null) {
            for (albumInfo in albumInfoList) {
                // serviceOpen is set from the flags before the type "1" album is forced open, so
                // that forced flag never counts. It is true only if some album's own openFlag was
                // already "1".
                if (albumInfo.openFlag == "1") {
                    serviceOpen = true
                }
                if (albumInfo.albumType == "1") {
                    albumInfo.openFlag = "1"
                }
            }
            // Sorting runs while the type "1" album is forced open, so it ranks among the open
            // albums; the flag may be reset to "0" only after the order is fixed.
            Collections.sort(albumPropInfo.albumInfoList, AlbumInfoIndexComparator())
        }

        //请求套餐信息
        requestGoodInfo(did,albumPropInfo.albumInfoList)
        // requestGoodInfo was given these same AlbumInfo objects, and its response handler reads
        // them later on the main thread, so any openFlag reset below is visible in the
        // AiAlbumItems it builds.
        for (albumInfo in albumPropInfo.albumInfoList) {
            if (albumInfo.albumType == "1") {
                //服务未开启时，AlbumType为1的设为未开通
                if(!serviceOpen){
                    // Example: if every album arrived with openFlag "0", serviceOpen stays false
                    // and the type "1" album ends up with "0" even though it was sorted as open.
                    albumInfo.openFlag = "0"
                }
            }
            val albumTabInfo = AlbumTabInfo(albumInfo, null)
            albumTabInfoList.add(albumTabInfo)
            AppLogger.d("getDeviceAbility", "=////=:$albumInfo")
        }
        // Every tab starts with a null chargePackage; requestAlbumPackages fills the tabs and
        // emits them.
        requestAlbumPackages(did, albumTabInfoList)
    }
    /**
     * Builds the same AlbumPropInfo as getAlbumList and keeps the type "1" album forced open
     * without a service check. It sorts with AlbumInfoOpenFlagComparator and then only requests
     * prices; no tabs or charge packages are produced.
     */
    private fun getAlbumServiceList(did: String){
        val albumAbility = HmSdk.getInstance().getDeviceAbility(did, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        val albumPropInfo: AlbumPropInfo = if (albumAbility != null) {
            AppLogger.e(TAG,"getAlbumServiceList:${JsonSerializer.serialize(albumAbility)}")
            val bussStr = albumAbility.buss
            val propStr = albumAbility.prop
            AppLogger.d("getDeviceAbility", "bussStr:$bussStr")
            AppLogger.d("getDeviceAbility", "propStr:$propStr")
            if (TextUtils.isEmpty(albumAbility.prop)) {
                AlbumPropInfo()
            } else {
                JsonSerializer.deSerialize<AlbumPropInfo>(
                    albumAbility.prop,
                    AlbumPropInfo::class.java
                )!!
            }
        } else AlbumPropInfo()
        val albumInfoList = albumPropInfo.albumInfoList
        if (albumInfoList != null) {
            for (albumInfo in albumInfoList) {
                 if (albumInfo.albumType == "1") {
                    albumInfo.openFlag = "1"
                }
            }
        }
        Collections.sort(albumPropInfo.albumInfoList, AlbumInfoOpenFlagComparator())
        for (albumInfo in albumPropInfo.albumInfoList) {
            AppLogger.d("getDeviceAbility", "=////=:$albumInfo")
        }
        requestGoodInfo(did,albumPropInfo.albumInfoList)
    }
}
