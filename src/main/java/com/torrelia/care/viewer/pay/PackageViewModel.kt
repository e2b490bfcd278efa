/*
 * Loads purchasable cloud-storage packages for a device from a web API and reports progress and
 * results to the UI as BuyEvent values on a shared flow. The UI calls dispatchAction, which routes
 * each BuyAction to one of four request methods. Each method disposes any earlier subscription
 * held in its field, optionally emits Loading, and then emits GoodInfoLoaded, GoodListLoaded,
 * HasPackage or GoodInfoFailed. On the Google Play build, item lists are also passed to
 * mBuyCloudDialogManager to fill in store details. As a lifecycle observer it forwards start and
 * pay-result signals to that manager, and on destroy it cancels its jobs and disposes both
 * subscriptions.
 */
package com.torrelia.care.viewer.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.network.model.PromotePackageReq
import com.torrelia.framwork.network.model.PromotePackageResp
import config.AppWebUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.ApiService
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import appinfo.AppInfoLoader
import logging.AppLogger
import appversion.AppVersionUtil

class PackageViewModel : ViewModel(), LifecycleEventObserver {
    private var TAG ="PackageViewModel"
    /**
     * Holds the album package with the latest expiry that requestLastPackage found; it starts as
     * an empty ChargePackageBean and stays that way until a match arrives.
     */
    private val chargePackageState: MutableStateFlow<ChargePackageBean> = MutableStateFlow(ChargePackageBean())
    var chargePackageBean: StateFlow<ChargePackageBean> = chargePackageState.asStateFlow()

    /**
     * This flow has no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped. handleEvent must therefore be called before the requests whose results the UI
     * needs.
     */
    private val buyEventsFlow = MutableSharedFlow<BuyEvent>()
    val buyEvents: SharedFlow<BuyEvent> = buyEventsFlow.asSharedFlow()
    /**
     * Every coroutine launched by sendEvent and handleEvent is kept here so ON_DESTROY can cancel
     * them. Nothing is removed before then, so the list grows by one job per event.
     */
    private val mJobs: MutableList<Job> = ArrayList()
    /**
     * This field is shared by requestPayGoodInfo and requestGoodList, so a new call to either one
     * disposes a request still pending from the other.
     */
    private var goodInfoDisposable: Disposable? = null
    /**
     * This field is shared by getSetUpPackageList and getPromoteGood, so a new call to either one
     * cancels the other's pending response.
     */
    private var setUpGoodInfoDisposable: Disposable? = null
    /**
     * This field is assigned from outside. While it is null, the store detail lookups and the
     * lifecycle forwarding are skipped without error.
     */
    var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * This is requestGoodList's cache: the package code and item list of its last successful
     * response. It is written only on success.
     */
    private var mCachePackageData: PackageData? = null


    /**
     * Asks the charge-package manager for album charges, ignores non-album types, and publishes
     * the item with the largest expireTimeStamp. For example, with stamps 100, 300 and 200, the
     * item with 300 is chosen. If no item qualifies, or onError fires, chargePackageState keeps
     * its previous value.
     */
    private fun requestLastPackage(deviceId: String){
        val manager = CloudChargePackageManager.getInstance()
        manager.getAlbumCharges(deviceId,object : IChargePackageCallback{
            override fun onSuccess(chargePackageList: MutableList<ChargePackageBean>, index: Int) {
                // 初始化为一个虚拟的“最小值”，确保找到第一个有效对象时能赋值
                var maxExpireTimeItem: ChargePackageBean? = null
                var maxExpireTime = 0L

                chargePackageList.forEach { item ->

                    val packageType = item.packageType
                    if(!manager.isAlbumPackageType(packageType)) return@forEach
                    // The comparison is strict, so on a tie the earlier item wins. An item whose
                    // stamp is 0 or less can never be chosen, because maxExpireTime starts at 0.
                    if (item.expireTimeStamp > maxExpireTime) {
                        maxExpireTime = item.expireTimeStamp
                        maxExpireTimeItem = item
                    }
                }
                if (maxExpireTimeItem != null) {
                    chargePackageState.value = maxExpireTimeItem!!
                }
                AppLogger.log(TAG,"requestLastPackage:$maxExpireTimeItem")
            }

            override fun onError(errno: Int) {

            }
        })
    }

    /**
     * Requests the live cloud packages for a device using the package code from getPackageCode.
     * The request is built after a two-second delay, with the app id and company id read from the
     * app info loader.
     */
    fun requestPayGoodInfo(deviceId : String,isShowLoading : Boolean){
        if (goodInfoDisposable != null && !goodInfoDisposable!!.isDisposed) {
            goodInfoDisposable!!.dispose()
        }
        if (isShowLoading){
            sendEvent(BuyEvent.Loading)
        }
        // The disposal above only reaches a subscription that already exists. A second call made
        // during this two-second delay does not stop this coroutine, which still subscribes later
        // and overwrites goodInfoDisposable.
        viewModelScope.launch {
            delay(2000)
            val mBaseInfoModel = AppInfoLoader.load(HmBaseApplication.getInstance())
            // The app id is taken from the foreign block on the Google Play build and from the
            // domestic block otherwise. A null value becomes an empty string when the request is
            // built.
            val APPID = if(HmBaseApplication.isGooglePlayVersion()) mBaseInfoModel.android?.foreign?.TORRELIA_APPID else mBaseInfoModel.android?.domestic?.TORRELIA_APPID
            val COMPANYID = mBaseInfoModel.TORRELIA_COMPANYID
            val version = AppVersionUtil.getVersionName(com.hm.base.HmBaseApplication.getInstance())
            val userId = ZJViewerSdk.getInstance().userInstance.userId
            /* 发送请求的信息 */
            val devCfg = DevCfg()
            //语言
            val language=ZJUtil.getCurLanguage().toString()
            //区府信息
            val areaName =if(HmBaseApplication.isGooglePlayVersion())"EN" else "CN"
            val commodityItems: MutableList<PayInfoBean> = ArrayList()
            val packageCode = getPackageCode(deviceId)
            val reqData = AddDeviceConfigPackageReq(APPID?:"", version, packageCode, COMPANYID,devCfg,deviceId,language,"",areaName,userId,commodityItems)
            // The request runs on the io scheduler and delivers its result on the main thread.
            // After 10 seconds without a reply, the timeout sends it down the error branch, which
            // emits GoodInfoFailed.
            val observable = RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getToUIAppWebUrl()).create(ApiService::class.java).getAddDeviceConfigPackage(reqData).timeout(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            goodInfoDisposable = observable.subscribe({
                AppLogger.log(TAG,"requestGoodInfo:${JsonSerializer.serialize(it)}")
                AppLogger.log(TAG,"requestGoodInfo:${JsonSerializer.serialize(it)}")
                // A reply counts as success only if it is non-null, its code is "1000", and its
                // commodity list is non-empty. Anything else emits GoodInfoFailed.
                if (it != null && "1000" == it.code && !it.data.commodityItem.isEmpty()) {
                    val commodityItems: MutableList<PayInfoBean> = ArrayList()
                    commodityItems.addAll(it.data.commodityItem)
                    if (HmBaseApplication.isGooglePlayVersion()) {
                        // The callback clears this same list and refills it with the store's
                        // result. The event sent below carries that list instance, so what the
                        // collector sees depends on whether the callback has already run.
                        mBuyCloudDialogManager?.queryGooglePayInfo(commodityItems,object : IResultValueCallback<List<PayInfoBean>> {
                            override fun onResult(t: List<PayInfoBean>) {
                                commodityItems.clear()
                                commodityItems.addAll(t)

                            }
                        })
                    }
                    sendEvent(BuyEvent.GoodInfoLoaded(commodityItems))
                }else{
                    sendEvent(BuyEvent.GoodInfoFailed)
                }
            },{
                sendEvent(BuyEvent.GoodInfoFailed)
            })
        }
    }


    /**
     * Each event is emitted in its own viewModelScope coroutine, so callers need not suspend. The
     * job is recorded so that destroy can cancel an emit that has not finished.
     */
    fun sendEvent(event: BuyEvent) {
        val job = viewModelScope.launch {
            buyEventsFlow.emit(event)
        }
        mJobs.add(job)
    }


    /**
     * Picks one of four codes by device kind and build. For example, a zdws device on the Google
     * Play build gets "zdws_live_en", and any other device on the other build gets
     * "Live_Cloud_Sale_Cn".
     */
    fun getPackageCode(did:String):String{
        return if (DeviceManager.getInstance().isZdwsDevice(did)) {
            if (HmBaseApplication.isGooglePlayVersion()){
                "zdws_live_en"
            }else {
                "zdws_live_cn"
            }
        } else {
            if (HmBaseApplication.isGooglePlayVersion()){
                "Live_Cloud_Sale_En"
            }else {
                "Live_Cloud_Sale_Cn"
            }
        }
    }

    /**
     * Like requestPayGoodInfo, but with no delay and with the package code supplied by the caller.
     * The try only catches exceptions thrown while building or subscribing. Network failures and
     * timeouts arrive through the error consumer, handleSetUpPackageError.
     */
    fun getSetUpPackageList(deviceId: String,packageCode: String,isShowLoading: Boolean = true){
        if (setUpGoodInfoDisposable != null && !setUpGoodInfoDisposable!!.isDisposed) {
            setUpGoodInfoDisposable!!.dispose()
        }
        if (isShowLoading){
            sendEvent(BuyEvent.Loading)
        }
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        val devCfg = DevCfg()
        //语言
        val language=ZJUtil.getCurLanguage().toString()
        //区府信息
        val areaName =if(HmBaseApplication.isGooglePlayVersion())"EN" else "CN"
        val commodityItems: MutableList<PayInfoBean> = ArrayList()
        val reqData = AddDeviceConfigPackageReq("YOUR_APP_ID", "2.9.27", packageCode, "YOUR_COMPANY_ID",devCfg,deviceId,language,"",areaName,userId,commodityItems)
        try {
            val observable = RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getToUIAppWebUrl()).create(ApiService::class.java).getAddDeviceConfigPackage(reqData).timeout(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            setUpGoodInfoDisposable = observable.subscribe(Consumer { response -> handleSetUpPackageResponse(response) }, Consumer { error -> handleSetUpPackageError(error) })

        }catch (e:Exception){
            AppLogger.log(TAG,"requestGoodInfo err:${e.message}")
            sendEvent(BuyEvent.GoodInfoFailed)
        }

    }

    /**
     * Requests promotion packages. It shares setUpGoodInfoDisposable with getSetUpPackageList, so
     * whichever of the two is called last replaces the other's request.
     */
    fun getPromoteGood(deviceId: String, packageCode : String ,isShowLoading: Boolean = true) {
        if (setUpGoodInfoDisposable != null && !setUpGoodInfoDisposable!!.isDisposed) {
            setUpGoodInfoDisposable!!.dispose()
        }
        if (isShowLoading){
            sendEvent(BuyEvent.Loading)
        }

        val userId = ZJViewerSdk.getInstance().userInstance.userId
        // The device's SDK version is read from a new device instance and sent in two fields of
        // the request as its string form.
        val mDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val sdkVersion = mDeviceInstance.deviceInfo.sdkVersion
        val reqData = PromotePackageReq(
            ZJUtil.getCurLanguage().toString(),
            "YOUR_APP_ID",
            "YOUR_COMPANY_ID",
            "2.9.27",
            sdkVersion.toString(),
            packageCode,
            deviceId,
            sdkVersion.toString(),
            userId
        )
        val observable = RetrofitManager2.getInstance().getRetrofit(
            AppWebUrls.getToUIAppWebUrl()
        ).create(ApiService::class.java).getPromotePackage(reqData)
            .timeout(10, TimeUnit.SECONDS).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())

        setUpGoodInfoDisposable = observable.subscribe(
            { response -> handleGoodInfoResponse(response) },
            { error -> handleGoodInfoError(error) })
    }

    /**
     * Every error, including the 10-second timeout, is reported as GoodInfoFailed; the error
     * details are not logged.
     */
    private fun handleGoodInfoError(error : Throwable) {
        sendEvent(BuyEvent.GoodInfoFailed)
    }

    /**
     * Only the first classify group is used. An empty classify list, an empty first group, a code
     * other than "1000" or a null reply all fall through to GoodInfoFailed.
     */
    private fun handleGoodInfoResponse(response : PromotePackageResp?) {
        AppLogger.log(TAG,"requestGoodInfo:${JsonSerializer.serialize(response)}")
        AppLogger.log(TAG,"requestGoodInfo:${JsonSerializer.serialize(response)}")
        if (response != null && "1000" == response.code) {
            if (!response.data.classify.isEmpty() && !response.data.classify[0].commodityItem.isEmpty()) {
                val commodityItems: MutableList<PayInfoBean> = ArrayList()
                commodityItems.addAll(response.data.classify[0].commodityItem)
                if (HmBaseApplication.isGooglePlayVersion()) {
                    mBuyCloudDialogManager?.queryGooglePayInfo(commodityItems,object : IResultValueCallback<List<PayInfoBean>>{
                        override fun onResult(t: List<PayInfoBean>) {
                            commodityItems.clear()
                            commodityItems.addAll(t)
                        }
                    })
                }
                sendEvent(BuyEvent.GoodInfoLoaded(commodityItems))
                return
            }
        }
        sendEvent(BuyEvent.GoodInfoFailed)
    }

    private fun handleSetUpPackageError(error : Throwable) {
        sendEvent(BuyEvent.GoodInfoFailed)
    }

    /**
     * Turns a set-up package reply into GoodInfoLoaded when the code is "1000" and items are
     * present. Otherwise it emits GoodInfoFailed, the same as the error path.
     */
    private fun handleSetUpPackageResponse(response : AddDeviceConfigPackageResp1?) {
        AppLogger.log(TAG,"getSetUpPackageList requestGoodInfo:" + JsonSerializer.serialize(response))
        AppLogger.log(TAG,"requestGoodInfo:" + JsonSerializer.serialize(response))
        if (response != null && "1000" == response.code) {
            if (!response.data.commodityItem.isEmpty()) {
                val datas: ArrayList<PayInfoBean> =
                    ArrayList()
                datas.addAll(response.data.commodityItem)
                if (HmBaseApplication.isGooglePlayVersion()) {
                    if (!datas.isEmpty()) {
                        mBuyCloudDialogManager?.queryGooglePayInfo(datas,object : IResultValueCallback<List<PayInfoBean>>{
                            override fun onResult(t: List<PayInfoBean>) {
                                datas.clear()
                                datas.addAll(t)
                            }
                        })
                    }
                }
                sendEvent(BuyEvent.GoodInfoLoaded(datas))
                return
            }
        }
        sendEvent(BuyEvent.GoodInfoFailed)
    }

    /**
     * Loads the gift packages offered when adding a device. It can serve them from the cache,
     * report HasPackage instead of requesting, or fetch them after a two-second delay.
     */
    fun requestGoodList(code: String ,deviceId : String,isShowLoading : Boolean,isRefreshData : Boolean = false){
        if (goodInfoDisposable != null && !goodInfoDisposable!!.isDisposed) {
            goodInfoDisposable!!.dispose()
        }
        if (isShowLoading){
            sendEvent(BuyEvent.Loading)
        }
        //赠送云存code
        val packageCode =if(HmBaseApplication.isGooglePlayVersion()) "add-device-act-1-EN" else "add-device-act-1-CN"
        AppLogger.log("ActivityPop","requestGoodList mCachePackageData?.code:${mCachePackageData?.code}，：listSize：${mCachePackageData?.list?.size},isRefreshData:${isRefreshData}")
        if (mCachePackageData != null && !isRefreshData && mCachePackageData?.code == packageCode){
            val cachePackages = mCachePackageData?.list
            if (cachePackages != null) {
                // Cached and fresh results both use the device id as listType, so the collector
                // can tell which device a list belongs to.
                sendEvent(BuyEvent.GoodListLoaded(payInfos = cachePackages, listType = deviceId))
                return
            }
        }
        // 获取打折赠送云存信息
        viewModelScope.launch {
            // This check runs before the delay and the request. If any known device has one of the
            // matching expire flags, the UI gets HasPackage and no request is made.
            val isHasPackage = isHasPackage()
            if (isHasPackage){
                sendEvent(BuyEvent.HasPackage)
                return@launch
            }
            delay(2000)
            val mBaseInfoModel =
                AppInfoLoader.load(HmBaseApplication.getInstance())
            val reqData = AddDeviceConfigPackageReq(
                "YOUR_APP_ID",
                AppVersionUtil.getVersionName(com.hm.base.HmBaseApplication.getInstance()),
                packageCode,
                mBaseInfoModel.TORRELIA_COMPANYID,
                DevCfg(),
                deviceId,
                ZJUtil.getCurLanguage().toString(),
                "",
                if (HmBaseApplication.isGooglePlayVersion()) "EN" else "CN",
                ZJViewerSdk.getInstance().userInstance.userId,
                ArrayList()
            )
            val observable = RetrofitManager2.getInstance().getRetrofit(
                AppWebUrls.getToUIAppWebUrl()
            ).create(ApiService::class.java).getAddDeviceConfigPackage(reqData)
                .timeout(10, TimeUnit.SECONDS).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            goodInfoDisposable = observable.subscribe(
                { response ->
                    AppLogger.log(TAG, "requestGoodInfo:" + JsonSerializer.serialize(response))
                    AppLogger.log(TAG, "requestGoodInfo:" + JsonSerializer.serialize(response))
                    if (response != null && "1000" == response.code) {
                        if (!response.data.commodityItem.isEmpty()) {
                            val datas: ArrayList<PayInfoBean> =
                                ArrayList()
                            datas.addAll(response.data.commodityItem)
                            if (HmBaseApplication.isGooglePlayVersion()) {
                                mBuyCloudDialogManager?.queryGooglePayInfo(datas,object : IResultValueCallback<List<PayInfoBean>>{
                                    override fun onResult(t: List<PayInfoBean>) {
                                        datas.clear()
                                        datas.addAll(t)
                                    }
                                })
                            }
                            // The cache is written only on this success branch, so failures never
                            // replace a good cached list.
                            if (mCachePackageData == null) {
                                mCachePackageData = PackageData()
                            }
                            mCachePackageData?.code = packageCode
                            mCachePackageData?.list = datas
                            sendEvent(BuyEvent.GoodListLoaded(payInfos = datas, listType = deviceId))
                            return@subscribe
                        }
                    }
                    sendEvent(BuyEvent.GoodInfoFailed)
                },
                { error ->
                    sendEvent(BuyEvent.GoodInfoFailed)
                }
            )
        }
    }

    /**
     * Returns false at once for an empty device list. Otherwise, on the IO dispatcher, it returns
     * true if any device's day or event expire flag satisfies isHasExpired.
     */
    private suspend fun isHasPackage(): Boolean {
        val deviceList = MainViewModel.deviceList
        if (deviceList.isEmpty()) return false
        var isHasPackage = false
        withContext(Dispatchers.IO) {
            isHasPackage = MainViewModel.deviceList.any {
                val deviceId = it.deviceId
                val mChargeInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo
                isHasExpired(mChargeInfo.dayExpireFlag) || isHasExpired(mChargeInfo.eventExpireFlag)
            }
        }
        return isHasPackage
    }

    /**
     * Returns true only for the flag values 1, 2 and 3. For example, 0 and 4 both give false.
     */
    fun isHasExpired(expireFlag: Int): Boolean {
        return expireFlag == 1 || expireFlag == 2 || expireFlag == 3
    }

    /**
     * Every call starts another collector. Calling this twice means each later event runs action
     * twice, and events emitted before the first call are never delivered.
     */
    fun handleEvent(action: (BuyEvent) -> Unit) {
        val job = viewModelScope.launch {
            buyEvents.collect { event ->
                action(event)
            }
        }
        mJobs.add(job)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_CREATE ->{
                // The pay result is reset to -10000 on create, so a value left over from earlier
                // is not forwarded at the first resume.
                HmBaseApplication.payResultCode = -10000
            }
            Lifecycle.Event.ON_START ->{
                mBuyCloudDialogManager?.onStart()
            }
            Lifecycle.Event.ON_RESUME ->{
                val payResultCode = HmBaseApplication.payResultCode
                // Any value other than -10000 is forwarded on every resume. The value is not reset
                // here, so the same code reaches the manager again on each later resume.
                if (payResultCode != -10000) {
                    mBuyCloudDialogManager?.onPayResult(payResultCode)
                }
            }
            Lifecycle.Event.ON_DESTROY->{
                // The iterator's remove is used so that jobs can be taken out of the list while it
                // is being walked, without a concurrent modification error.
                val it = mJobs.listIterator()
                while (it.hasNext()){
                    val next = it.next()
                    next.cancel()
                    it.remove()
                }
                if (goodInfoDisposable != null && !goodInfoDisposable!!.isDisposed) {
                    goodInfoDisposable!!.dispose()
                }
                if (setUpGoodInfoDisposable != null && !setUpGoodInfoDisposable!!.isDisposed) {
                    setUpGoodInfoDisposable!!.dispose()
                }
                mBuyCloudDialogManager?.release()
            }
            else ->{

            }
        }
    }

    /**
     * The single entry point for UI actions. It maps each BuyAction's fields onto the matching
     * request method's parameters; GoodList's code is passed along, but requestGoodList computes
     * its own package code.
     */
    fun dispatchAction(action: BuyAction) = when (action) {
        is BuyAction.GoodList ->requestGoodList(action.code, action.deviceId, action.isShowLoading,action.isRefreshData)
        is BuyAction.PayGoodInfo -> requestPayGoodInfo(action.deviceId, action.isShowLoading)
        is BuyAction.SetUpPackage ->getSetUpPackageList(action.deviceId, action.packageCode, action.isShowLoading)
        is BuyAction.PromoteGood ->getPromoteGood(action.deviceId, action.packageCode, action.isShowLoading)
    }
}
