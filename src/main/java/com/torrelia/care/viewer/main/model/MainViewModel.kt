/*
 * Keeps one shared, ordered list of devices for the main screen and pushes changes to the UI as
 * MainEvent values through a shared flow. A refresh can start from SDK device-status callbacks,
 * bus messages, the Refresh action or a lifecycle resume. Each refresh cancels the previous
 * unfinished one, reloads and groups devices on the IO dispatcher, replaces the companion list,
 * rebuilds the joined ID text and emits a DeviceList event unless the screen is paused. The
 * instance must be added as a lifecycle observer, because pause, resume and destroy drive its
 * flags and cleanup. On construction it also requests the account types supported for the user's
 * country and caches them.
 */
package com.torrelia.care.viewer.main.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.hm.base.HmBaseApplication
import com.torrelia.framwork.addDevice.AddDeviceHelper
import api.endpoints.ExtraKeys
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.JsonUtil
import holder.TypedValue2
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.ThreadMode
import w8.CloudCachePrefs
import w8.ClipboardUtil

class MainViewModel : ViewModel(), LifecycleEventObserver {

    companion object {
        /**
         * Shared by every instance through the companion and rebuilt by refreshDeviceList with
         * clear followed by addAll. The synchronized wrapper locks each call on its own.
         */
        val deviceList: MutableList<Device> = Collections.synchronizedList(mutableListOf<Device>())
        /**
         * Holds the device IDs joined by commas in list order, for example "a,b,c". It is emptied
         * when the list is empty.
         */
        val packageAnalysisText = StringBuilder()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so handleEvent
     * must already be collecting.
     */
    private val _deviceListEvents = MutableSharedFlow<MainEvent>()
    val deviceListEvents = _deviceListEvents.asSharedFlow()
    /**
     * Holds both the collector jobs and the emit jobs, so that ON_DESTROY can cancel them all.
     */
    private val mJobs: MutableList<Job> = Collections.synchronizedList(mutableListOf<Job>())
    /**
     * Stays true until one refresh has finished. Until then, ON_RESUME does not start a refresh.
     */
    private var isFirstRefresh = true
    /**
     * While true, a refresh still rebuilds deviceList but skips the DeviceList event.
     */
    private var isPause = false
    private var deviceJob: Job? = null

    /**
     * A null or empty serial is ignored.
     */
    private val deviceChargeChangedListener = IDeviceChargeChangedListener { sn -> if (!sn.isNullOrEmpty()) {sendEvent(MainEvent.ChargeChanged(sn))} }
    // Any device status change forces a reload of the camera list.
    private val deviceStatusListener = IDeviceStatusListener { _, _, _ -> refreshDeviceList(true, 1) }

    init {
        ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener)
        EventBus.getDefault().register(this)
        ZJViewerSdk.getInstance().registerDeviceChargeChangedListener(deviceChargeChangedListener)
        var cp = ClipboardUtil.getCountryPair(HmBaseApplication.getInstance())
        var countryCode: String? = cp.first
        //手机号带区号时，通过区号重新识别国家
        val mobile = ZJViewerSdk.getInstance().userInstance.ownerAccountInfo.mobile
        // When the mobile number has a dash, the part before the first dash picks the country
        // instead. For example, "12-345" looks up "12".
        if (!mobile.isNullOrEmpty() && mobile.contains("-")) {
            countryCode = ClipboardUtil.getCountryName(HmBaseApplication.getInstance(), mobile.substring(0, mobile.indexOf("-")))
        }
        // The result is handled by AccountTypeCallback.
        ZJViewerSdk.getInstance().getUserInstance().getSupportRegisterAccountTypeList(countryCode, AccountTypeCallback(countryCode))
    }

    /**
     * Only Refresh is handled. Other actions do nothing.
     */
    fun dispatchAction(action: MainAction) {
        when (action) {
            MainAction.Refresh -> refreshDeviceList()
            else -> {}
        }
    }

    /**
     * Each call starts another collector, so calling it twice delivers every event twice.
     */
    fun handleEvent(action: (event: MainEvent) -> Unit) {
        val job = viewModelScope.launch {
            deviceListEvents.collect { event -> action(event) }
        }
        mJobs.add(job)
    }

    /**
     * An empty list clears the text at once. Otherwise a snapshot is joined on the IO dispatcher.
     */
    fun onPackageChangedAnalysis() {
        if (deviceList.isEmpty()) {
            synchronized(packageAnalysisText) {
                packageAnalysisText.clear()
            }
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val list = mutableListOf<Device>()
            list.addAll(deviceList)
            synchronized(packageAnalysisText) {
                packageAnalysisText.clear()
                packageAnalysisText.append(if (list.isEmpty()) "" else
                    list.joinToString(",") { device -> device.deviceId })
            }
        }
    }


    fun refreshDeviceList(isForce: Boolean = false, analysisType: Int = 0) {
        // When deviceJob is null, the check is null, not true, and the safe call does nothing.
        if (deviceJob?.isCompleted != true) {
            deviceJob?.cancel()
        }
        deviceJob = viewModelScope.launch(Dispatchers.IO) {
            val deviceListEntity = ZJViewerSdk.getInstance().groupManagerInstance.deviceListEntity
            val newPhotos = CopyOnWriteArrayList<Device>()
            // isForce affects only the camera list fetch.
            val devices = deviceListEntity.getCameraDeviceList(HmBaseApplication.getInstance(), isForce)
            val gatewayDevices = deviceListEntity.getGatewayDeviceList(HmBaseApplication.getInstance())
            val nvrDevices = deviceListEntity.getNVRDeviceList(HmBaseApplication.getInstance())
            val smartAiDevices = deviceListEntity.getAIBoxDeviceList(HmBaseApplication.getInstance())
            // Each camera entry is reclassified by the type the SDK reports. NVR, gateway and AI
            // box entries join their group unless an equal entry is already there.
            for (device in devices) {
                var deviceType = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo.deviceType
                when (deviceType) {
                    DeviceTypeEnum.NVR -> {
                        if(!nvrDevices.contains(device)){
                            nvrDevices.add(device)
                        }
                    }
                    DeviceTypeEnum.GATEWAY -> {
                        if(!gatewayDevices.contains(device)){
                            gatewayDevices.add(device)
                        }
                    }
                    DeviceTypeEnum.AI_BOX -> {
                        if(!smartAiDevices.contains(device)){
                            smartAiDevices.add(device)
                        }
                    }
                    else -> {
                        newPhotos.add(device)
                    }
                }
            }
            // Only the remaining devices are sorted.
            ClipboardUtil.sortDeviceList(newPhotos)
            // Groups are prepended in reverse. For NVR [N], gateway [G], AI box [A] and others
            // [C1, C2], the result is [N, G, A, C1, C2].
            if (smartAiDevices.isNotEmpty()) {
                newPhotos.addAll(0, smartAiDevices)
            }
            if (gatewayDevices.isNotEmpty()) {
                newPhotos.addAll(0, gatewayDevices)
            }
            if (nvrDevices.isNotEmpty()) {
                newPhotos.addAll(0, nvrDevices)
            }
            // swapped whole, under the lock its readers take (DeviceListFragmentV2.showDeviceList)
            synchronized(deviceList) {
                deviceList.clear()
                deviceList.addAll(newPhotos)
            }
            onPackageChangedAnalysis()
            // A paused screen gets fresh data through the refresh on the next resume.
            if(!isPause){
                sendEvent(MainEvent.DeviceList(newPhotos))
            }
            isFirstRefresh = false
        }
    }

    /**
     * Delivered on the main thread because of the bus registration made in init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleMessageEvent(messageEvent: TypedValue2<*>) {
        when (messageEvent.type) {
            1013,
            1022,
            1066,
            2021 ->{
                // Only type 1013 forces the camera reload.
                refreshDeviceList(messageEvent.type == 1013)
            }
            1000 ->{
                // The payload must be a String, or the cast throws.
                val prefix = messageEvent.data as String
                AddDeviceHelper.getInstance().addDeviceBySn(prefix)
            }
            else -> {}
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_RESUME->{
                isPause = false
                if (!isFirstRefresh) {
                    refreshDeviceList()
                }
            }
            Lifecycle.Event.ON_PAUSE ->{
                isPause = true
            }
            Lifecycle.Event.ON_DESTROY ->{
                ZJViewerSdk.getInstance().unregisterDeviceChargeChangedListener(deviceChargeChangedListener)
                EventBus.getDefault().unregister(this)
                // Each job is cancelled and removed, which leaves mJobs empty.
                synchronized(mJobs) {
                    mJobs.listIterator().apply {
                        while (hasNext()){
                            next().cancel()
                            remove()
                        }
                    }
                }
            }
            else->{}
        }
    }

    override fun onCleared() {
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
        ZJViewerSdk.getInstance().unregisterDeviceChargeChangedListener(deviceChargeChangedListener)
        EventBus.getDefault().unregister(this)
    }

    fun sendEvent(event: MainEvent) {
        // Emitting in a launched coroutine means callers never suspend.
        mJobs.add(viewModelScope.launch { _deviceListEvents.emit(event) })
    }

    /**
     * Caches the list as JSON under ACCOUNT_TYPE_LIST. An empty list leaves any earlier cached
     * value in place.
     */
    class AccountTypeCallback(private val countryCode:String?) : IGetAccountTypeListCallback {
        override fun getAccountTypeList(i: Int, accountTypeList: java.util.ArrayList<AccountTypeEnum>) {
            ZJLog.i("getAccountTypeList", "getAccountTypeList = $accountTypeList size =${accountTypeList.size} //json:${JsonUtil.toJson(
                accountTypeList)}/==/countryCode:$countryCode")
            if (accountTypeList.isNotEmpty()) {
                try{
                    CloudCachePrefs.getInstance(HmBaseApplication.getInstance()).put(ExtraKeys.ACCOUNT_TYPE_LIST, JsonUtil.toJson(accountTypeList))
                }catch(e:Exception){
                    //写入缓存失败时忽略
                }
            }
        }

        /**
         * Errors are only logged, so the cache keeps whatever it held before.
         */
        override fun onError(i: Int) {
            ZJLog.i("getAccountTypeList", "onError = $i")
        }
    }

}
