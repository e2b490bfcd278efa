/*
 * Holds the device list screen's state and its one-off events. The screen sends DeviceListAction
 * values to dispatchAction, which starts ad loads, pay-info lookups, coupon and menu requests or
 * timers, and their callbacks copy results into a single DeviceListPageState flow. The screen
 * reads single fields through observeStateOn and receives transient signals, such as dialogs or
 * refresh requests, from deviceListEvents. The instance must also be added as a lifecycle
 * observer: resume starts the network check and refreshes cloud packages, pause stops the check,
 * and destroy disposes requests, leaves EventBus and cancels every tracked job. EventBus messages
 * are turned into refresh or status events.
 */
package com.torrelia.care.viewer.main.deviceList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.torrelia.care.ext.startTimer
import com.torrelia.care.network.bean.DiscountCouponReq
import com.torrelia.care.network.bean.DiscountCouponResp
import com.torrelia.care.network.bean.UserMenusData
import com.torrelia.care.network.bean.UserMenusReq
import com.torrelia.care.network.bean.UserMenusResp
import com.torrelia.care.viewer.ad.AdManager
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.MarketingInfoBean
import holder.TypedValue2
import bean.PayloadRecord
import com.torrelia.framwork.manager.MarketManager
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.care.network.manager.RetrofitManager
import logging.AppLogger
import debuglog.DebugLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.torrelia.framwork.utiles.NetWorkUtil
import com.torrelia.framwork.utiles.CurrentWifiInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import config.AppWebUrls
import kotlin.reflect.KProperty1

class DeviceListViewModel : ViewModel(), LifecycleEventObserver {
    /**
     * The pending coroutine that will clear refreshTimeOut; while it is active, further timeout
     * requests are ignored.
     */
    private var refreshTimeOutJob: Job? = null
    private var userMenusDisposable: Disposable? = null
    private var userCouponDisposable: Disposable? = null
    /**
     * The running network check; when it is null or inactive, startCheckNetWork may start a new
     * one.
     */
    private var checkNetWorkJob: Job? = null

    private val _deviceListPageState: MutableStateFlow<DeviceListPageState> =
        MutableStateFlow(DeviceListPageState())

    val deviceListPageState = _deviceListPageState.asStateFlow()

    /**
     * The flow has no replay and no buffer, so emit suspends until collectors take the event, and
     * an event emitted while nothing collects is dropped.
     */
    private val _deviceListEvents = MutableSharedFlow<DeviceListEvent>()
    val deviceListEvents: SharedFlow<DeviceListEvent> = _deviceListEvents.asSharedFlow()
    /**
     * Jobs from observeStateOn, sendEvent and Delayed actions, kept so that ON_DESTROY can cancel
     * all of them.
     */
    private val mJobs = mutableListOf<Job>()

    /**
     * Registration lasts until ON_DESTROY reaches onStateChanged, so EventBus delivers messages
     * for as long as the observed owner lives.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Each state is mapped to one property, and distinctUntilChanged drops repeats, so a change to
     * headAds does not re-run an action watching networkStatus. repeatOnLifecycle(CREATED)
     * restarts collection whenever the owner re-enters CREATED, and a StateFlow hands the current
     * value to every new collection first. The returned job is also stored in mJobs.
     */
    fun <T> observeStateOn(lifecycleOwner: LifecycleOwner, prop1: KProperty1<DeviceListPageState, T>, action: (T) -> Unit): Job =
        lifecycleOwner.lifecycleScope
            .launch { lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                deviceListPageState
                    .map { prop1.get(it) }
                    .distinctUntilChanged()
                    .collect { action(it) }
            }
            }.also { mJobs.add(it) }


    private val TAG = "DeviceListViewModel"

    private fun ignoreMenusError(throwable: Throwable) {
        // Ignore error

    }

    private fun ignoreCouponError(throwable: Throwable) {

    }

    /**
     * Iterates over a copy of MainViewModel's device list and requests each device's cloud package
     * with a null callback, so nothing is written into the page state here.
     */
    private fun refreshChargeList() {
        val list: MutableList<Device> = ArrayList<Device>()
        list.addAll(MainViewModel.deviceList)
        for (device in list) {
            CloudChargePackageManager.getInstance()
                .getCloudChargePackage(device.deviceId, null)
        }
    }

    /**
     * Reads cached ads synchronously, unlike the other ad loads. When the first entry's adsource
     * is "mediatom" or "mediatomen", its adtype becomes 1 on Google Play builds and 3 otherwise.
     * Only that first entry is changed before the list goes into footAds.
     */
    private fun requestFootAd() {
        val footList = MarketManager.getInstance().getAdsWithCache(AdManager.getAdSource(2))
        if (footList.isNotEmpty()&&("mediatom" == footList[0].adsource||"mediatomen"==footList[0].adsource)){
            if (HmBaseApplication.isGooglePlayVersion()){
                footList[0].adtype =1
            }else{
                footList[0].adtype =3
            }
        }
        _deviceListPageState.update { it.copy(footAds = footList) }
    }

    /**
     * The load runs asynchronously; headAds keeps its previous value until the loader calls back
     * into loadHeadAd.
     */
    private fun requestHeadAd() {
        val headSource = AdManager.getAdSource(1)
        MarketManager.getInstance().loadAd(
            HmBaseApplication.getInstance(),
            "",
            headSource,
            "YOUR_APP_ID",
            "YOUR_APP_KEY"
        ) { loadHeadAd() }
    }

    private fun loadHeadAd() {
        // 广告位数据
        val headAdList = MarketManager.getInstance().getAds(AdManager.getAdSource(1))
        _deviceListPageState.update { it.copy(headAds = headAdList) }
    }

    /**
     * The source depends on the build. The loaded list reaches the screen only as a
     * ShowMarketingDialog event, never through popupAds, and an empty list sends nothing.
     */
    private fun requestPopupAd() {
        val source =
            if (!HmBaseApplication.isGooglePlayVersion()) "Android_cn_sale_window" else "Android_en_sale_window"
        MarketManager.getInstance().loadAd(
            HmBaseApplication.getInstance(),
            "",
            source,
            "YOUR_APP_ID",
            "YOUR_APP_KEY"
        ) { showMarketingDialog(source) }
    }

    private fun showMarketingDialog(source: String) {
        // 获取弹窗广告数据
        val adLists: MutableList<ImageTitleBean> =
            MarketManager.getInstance().getAds(source)
        DebugLog.log("DeviceListEvent:ShowMarketingDialog6666$adLists")
        if (adLists.isNotEmpty()) {
            sendEvent(DeviceListEvent.ShowMarketingDialog(adLists))
        }
    }

    /**
     * Fetches pay info for the ad's click-action group code and the given package id; the result
     * is handled by onMarketPayInfo.
     */
    private fun requestMarketCloudGoods(pkgid: String, did: String, imageTitleBean: ImageTitleBean) {
        val userInstance = ZJViewerSdk.getInstance().userInstance
        val userId = userInstance.userId
        MarketManager.getInstance()
            .fetchPayInfo("", imageTitleBean.after_click_action.body?.group_code, pkgid) { payInfo -> onMarketPayInfo(imageTitleBean,payInfo) }
    }

    /**
     * Price, display price, currency symbol and unit are written onto the passed bean itself, so
     * any list that holds this bean sees the new values as well.
     */
    private fun onMarketPayInfo(imageTitleBean: ImageTitleBean,payInfo: PayInfoBean) {
        val marketingInfoBean = MarketingInfoBean()
        imageTitleBean.price = payInfo.price
        imageTitleBean.showPrice = payInfo.show_price
        imageTitleBean.currency_symbol = payInfo.currency_symbol
        imageTitleBean.unit = payInfo.unit
        marketingInfoBean.payInfoBean = payInfo
        marketingInfoBean.imageTitleBean = imageTitleBean
        sendEvent(DeviceListEvent.ShowMarketing(marketingInfoBean))
    }

    /**
     * When marketing is disabled, nothing is loaded and marketAds keeps its previous value.
     */
    private fun requestMarketAd() {
        val isSupport = MarketManager.isEnabled()
        if (!isSupport) {
            return
        }
        val source =
            if (HmBaseApplication.isGooglePlayVersion()) "pro_Android_en_right_sidebar" else "pro_Android_cn_right_sidebar"
        MarketManager.getInstance().loadAd(
            HmBaseApplication.getInstance(),
            "",
            source,
            "YOUR_APP_ID",
            "YOUR_APP_KEY"
        ) { loadMarketGoods(source) }
    }

    private fun loadMarketGoods(source: String) {
        // 广告位数据
        val marketList: MutableList<ImageTitleBean> =
            MarketManager.getInstance().getAds(source)
        _deviceListPageState.update { it.copy(marketAds = marketList) }
    }


    /**
     * Each event gets its own viewModelScope coroutine, so callers never suspend even while a
     * collector is slow; the job is tracked in mJobs.
     */
    private fun sendEvent(event: DeviceListEvent) {
        viewModelScope.launch { _deviceListEvents.emit(event) }.also {
            synchronized(mJobs) {
                mJobs.removeAll { job -> job.isCompleted }
                mJobs.add(it)
            }
        }
    }

    /**
     * Turns refreshTimeOut on for delayMill milliseconds. For example, RefreshTimeOut(3000) at t=0
     * sets it true and clears it at t=3000; a second call at t=1000 returns early, so the window
     * is not extended.
     */
    private fun startRefreshTimeOut(delayMill: Long) {

        if (refreshTimeOutJob?.isActive == true) {
            return
        }
        refreshTimeOutJob?.cancel()
        _deviceListPageState.update { it.copy(refreshTimeOut = true) }
        refreshTimeOutJob = CoroutineScope(Dispatchers.Default).launch {
            delay(delayMill)
            _deviceListPageState.update { it.copy(refreshTimeOut = false) }
        }
    }

    /**
     * Runs on the main thread. Types 1020, 1028, 1031 and 1043 request a list refresh, 1054 and
     * 2080 signal a status change, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleMessageEvent(messageEvent: TypedValue2<*>) {
        when (messageEvent.type) {
            1020,
            1028,
            1031,
            1043 -> sendEvent(DeviceListEvent.RefreshDeviceList)
            1054, 2080 -> {
                sendEvent(DeviceListEvent.DeviceStatusChanged)
            }
        }
    }

    /**
     * Every cloud event notification triggers a list refresh, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewEventNotify(event: PayloadRecord) {
        sendEvent(DeviceListEvent.RefreshDeviceList)
    }


    /**
     * On resume, the screen gets Resumed first, then the network check starts, the low-power
     * heartbeat stops and cloud packages are refreshed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                sendEvent(DeviceListEvent.Resumed)
                startCheckNetWork()
                LowPowerDeviceHeartManager.stopDeviceHeart()
                // 刷新充值列表
                refreshChargeList()
            }
            Lifecycle.Event.ON_PAUSE -> {
                sendEvent(DeviceListEvent.Paused)
                stopCheckNetWork()
            }
            // Running coupon and menu requests are disposed so their callbacks stop updating
            // state. The view model then leaves EventBus, and each tracked job is cancelled and
            // removed while the mJobs lock is held.
            Lifecycle.Event.ON_DESTROY -> {
                if (userMenusDisposable != null && !userMenusDisposable!!.isDisposed) {
                    userMenusDisposable?.dispose()
                }

                if (userCouponDisposable != null && !userCouponDisposable!!.isDisposed) {
                    userCouponDisposable?.dispose()
                }
                EventBus.getDefault().unregister(this)
                // 取消所有的协程任务
                synchronized(mJobs) {
                    val iterator = mJobs.listIterator()
                    while (iterator.hasNext()) {
                        val job = iterator.next()
                        job.cancel()
                        iterator.remove()
                    }
                }


            }
            else -> {}
        }
    }

    /**
     * Traces: with no connection, the status is -1. When connected but not on Wi-Fi, or when Wi-Fi
     * info is null, it is 0. On Wi-Fi whose SSID contains "-AP", such as "Cam-AP01", it is -2. Any
     * other Wi-Fi gives 0.
     */
    private fun checkNetWork() {
        val wifiNetInfo = CurrentWifiInfo().updateWifiInfo(HmBaseApplication.getInstance())
        val mNetworkState: Int /*未联网，联网，AP包*/ = if (!NetWorkUtil.isNetworkAvailable(HmBaseApplication.getInstance())) {
            -1
        } else {
            if (null == wifiNetInfo || !wifiNetInfo.isConnected) {
                0
            } else {
                //联网
                if (wifiNetInfo.ssid.contains("-AP")) {
                    -2//ap包 连接上ap网络
                } else {
                    0
                }
            }
        }

        _deviceListPageState.update { it.copy(networkStatus = mNetworkState) }
    }


    /**
     * Every action is logged. Init starts the head, foot and market ad loads together. Delayed
     * runs its callback on a Default-dispatcher thread after the delay, so the callback runs off
     * the main thread.
     */
    fun dispatchAction(action: DeviceListAction) {
        AppLogger.log("DeviceList", "dispatchAction:" + action)
        when (action) {
            DeviceListAction.Init -> {
                //执行页面刷新
                requestHeadAd()
                requestFootAd()
                requestMarketAd()
            }
            DeviceListAction.RequestCoupon -> {
                //请求是否有 优惠卷
                getUserCoupon()

            }
            DeviceListAction.RequestMenus -> getUserService()
            DeviceListAction.RequestHeadAd -> requestHeadAd()
            DeviceListAction.RequestFootAd -> requestFootAd()
            DeviceListAction.RequestMarketAd -> requestMarketAd()
            DeviceListAction.RequestPopupAd -> requestPopupAd()
            is DeviceListAction.MarketCloudGoods -> requestMarketCloudGoods(action.pkgid,action.did,action.imageTitleBean)
            is DeviceListAction.RefreshTimeOut -> startRefreshTimeOut(action.delayMill)
            is DeviceListAction.Delayed -> mJobs.add(
                CoroutineScope(Dispatchers.Default).launch {
                    delay(action.delayMill)
                    action.action()
                }
            )
        }
    }

    /**
     * A failed response stores null and clears any earlier coupon; data is read first but kept
     * only on success.
     */
    private fun onCouponStatus(couponStatusResp: DiscountCouponResp) {
        val couponInfo = couponStatusResp.data
        if (couponStatusResp.isSuccess) {
            _deviceListPageState.update { it.copy(couponInfo = couponInfo) }
        } else {
            _deviceListPageState.update { it.copy( couponInfo = null) }
        }
    }

    /**
     * Null data and an empty top list both store an empty list rather than null, so observers can
     * tell a finished load with no menus from the initial null.
     */
    private fun onMenusLoaded(userMenus: UserMenusResp) {
        val menusInfo: UserMenusData? = userMenus.data
        if (menusInfo != null) {
            val top = menusInfo.top
            if (top.size > 0) {
                _deviceListPageState.update { it.copy(menus = top) }
            } else {
                _deviceListPageState.update { it.copy(menus = mutableListOf())}
            }
        } else {
            _deviceListPageState.update { it.copy(menus = mutableListOf())}
        }
    }



    /**
     * Returns early while a check is running, so repeated resumes do not stack timers; otherwise
     * it hands checkNetWorkTick to startTimer with 2000 ms.
     */
    private fun startCheckNetWork() {
        if (checkNetWorkJob?.isActive == true) {
            return
        }
        stopCheckNetWork()
        checkNetWorkJob = CoroutineScope(Dispatchers.Default).startTimer(2000L) { checkNetWorkTick() }
    }

    private fun checkNetWorkTick() {
        checkNetWork()
    }

    private fun stopCheckNetWork() {
        checkNetWorkJob?.cancel()
        checkNetWorkJob = null
    }

    /**
     * Any earlier request is disposed first, so only the latest response updates state. retry(3)
     * resubscribes up to three times after failures, the work runs on the io scheduler, and
     * results arrive on the main thread. A final error goes to ignoreCouponError and leaves
     * couponInfo unchanged.
     */
    private fun getUserCoupon() {
        if (userCouponDisposable != null && !userCouponDisposable!!.isDisposed) {
            userCouponDisposable?.dispose()
        }
        val couponObserable = RetrofitManager.getInstance().getApi().getDiscountCoupon(
            AppWebUrls.DISCOUNT_COUPON, DiscountCouponReq("YOUR_APP_ID")
        ).retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        userCouponDisposable = couponObserable.subscribe(
            { couponStatusResp -> onCouponStatus(couponStatusResp) },
            { throwable -> ignoreCouponError(throwable) })
    }

    /**
     * Works like getUserCoupon, and also sends the current language. A final error leaves menus
     * unchanged.
     */
    private fun getUserService() {
        if (userMenusDisposable != null && !userMenusDisposable!!.isDisposed) {
            userMenusDisposable?.dispose()
        }
        val obserable = RetrofitManager.getInstance().getApi().getUserMenus(
            AppWebUrls.USER_MENUS, UserMenusReq(
                "YOUR_APP_ID",
                ZJUtil.getCurLanguage().toString()
            )
        ).retry(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        userMenusDisposable = obserable.subscribe(
            { userMenus -> onMenusLoaded(userMenus) },
            { throwable -> ignoreMenusError(throwable) })
    }
}
