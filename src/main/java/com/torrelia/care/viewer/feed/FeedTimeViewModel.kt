/*
 * Reads and edits a feeder's schedule and triggers one-off feeds for the device `did`.
 * dispatchAction routes each UI action to a coroutine. Every request follows the same path: read
 * the cached PaaS token JSON from CloudCachePrefs, turn the request object into Gson JSON, Base64
 * it into BaseRequestModuleRootData.reqData, and send it through a Retrofit service built for the
 * stored pass address. Add, update and delete first re-read the schedule through loadFeedSchedule,
 * then send the whole edited list back under the FeedSchedule key, so the device's list is
 * replaced, not patched. Schedule results reach the UI as FeedTimeEvent values via sendEvent,
 * while feeding results go to feedTimePageState.
 */
package com.torrelia.care.viewer.feed

import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.HmBaseApplication
import com.hm.bean.BaseRequestGetModuleData
import com.hm.bean.BaseRequestModuleRootData
import com.hm.bean.BaseRequestSetCommandData
import com.hm.bean.BaseRequestSetData
import com.hm.bean.BaseRequestSetParamData
import com.hm.bean.BussIotData
import com.hm.bean.BussModuleListData
import com.hm.bean.model.FeedCtrlData
import com.hm.bean.model.FeedCtrlInputData
import com.hm.bean.model.FeedScheduleData
import com.hm.bean.model.FeedScheduleSetData
import com.hm.bean.model.FeedTimeBussData
import com.hm.bean.model.FeedTimeModuleData
import com.torrelia.care.modelBean.UserPaasTokenBean
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.network.JsonSerializer
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import com.hm.base.network.ApiClient
import com.hm.base.network.ApiService
import com.hm.base.network.DeviceModeRepository
import w8.CloudCachePrefs

/**
 * The base class gets its own initial FeedTimeSettingState, separate from _feedTimePageState, and
 * only feedPets changes the latter.
 */
class FeedTimeViewModel : BaseFlowViewModel<FeedTimeSettingState, FeedTimeEvent, FeedTimeAction>(
    FeedTimeSettingState()
) {
    private val Tag = "FeedTimeViewModel"

    private val repository: DeviceModeRepository = DeviceModeRepository()

    //喂养状态，频次
    private val _feedTimePageState = MutableStateFlow(FeedTimeSettingState())
    /**
     * Only updateState writes this flow, and only feedPets calls updateState, so collectors see
     * Success or Failure values carrying the requested feed count.
     */
    val feedTimePageState: MutableStateFlow<FeedTimeSettingState> = _feedTimePageState

    private val _feedTimeListEvents = MutableSharedFlow<FeedTimeBussData>()
    val feedTimeListEvents = _feedTimeListEvents.asSharedFlow()
    /**
     * Holds the last module read from the device. loadFeedSchedule replaces it on a good read and
     * numbers its schedule ids; add and delete then assign the loaded module here and edit its
     * buss list, so those edits always start from the latest read.
     */
    var feedBussData = FeedTimeModuleData()

    private val apiService: ApiService by lazy {
        ApiClient.getInstance().apiService
    }

    /**************************************************************************************************
     * 功能描述 :  Feed time 重写BaseFlowViewModel的方法
     *
     ******************************************************************************************** */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Each branch launches its own coroutine and returns at once, so actions sent back to back run
     * at the same time and each reloads the schedule for itself.
     */
    override fun dispatchAction(action: FeedTimeAction) {
        when (action) {
            is FeedTimeAction.Load -> {
                loadFeedTimeData(action.did)
            }

            is FeedTimeAction.Add -> {
                addFeedSchedule(action.did, action.schedule)
            }

            is FeedTimeAction.Update -> {
                updateFeedSchedule(action.did, action.schedule)
            }

            is FeedTimeAction.Delete -> {
                delFeedSchedule(action.did, action.schedule)
            }

            is FeedTimeAction.FeedPets -> {
                feedPets(action.did, action.count)
            }
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so if FeedTimeSettingState compares by
     * value, two identical feed results in a row reach collectors once.
     */
    private fun updateState(newState: FeedTimeSettingState) {
        _feedTimePageState.value = newState
    }

    /**************************************************************************************************
     * 功能描述 : network
     *
     ******************************************************************************************** */
    suspend fun loadFeedSchedule(did: String): FeedTimeEvent = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // loadFeedSchedule wraps a launched coroutine in suspendCoroutine, so the caller
            // resumes only when one of the three resume calls below runs. Each path inside the try
            // ends in exactly one resume, and failures become Loaded(false, empty module) rather
            // than being thrown to the caller.
            var requestIotDataList: MutableList<BussIotData> = ArrayList()
            val buss = BussIotData(1114, 0)
            requestIotDataList.add(buss)

            // Both values fall back to empty strings when the parsed bean or its fields are null,
            // so the request is still built.
            val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
                .getString("user_paas_token", "{}")
            val userPaasTokenBean: UserPaasTokenBean? =
                JsonSerializer.fromJson<UserPaasTokenBean>(paasTokenJson, UserPaasTokenBean::class.java)
            val passAddress: String = userPaasTokenBean?.passAddress ?: ""
            val token: String = userPaasTokenBean?.accessToken ?: ""

            AppLogger.log("$Tag", "loadFeedTimeData passAddress :$passAddress")

            try {
                val list = mutableListOf<BussIotData>()
                list.add(BussIotData(1114, 0))
                // The query names IoT type 1114, id 0, the same pair that the update, add, delete
                // and feed requests below write to.
                val feedTime = BaseRequestGetModuleData(did, list)
                // reqData is the Gson JSON of the query, Base64-encoded with NO_WRAP so the string
                // has no line breaks; respData is decoded the same way below.
                val feedRequest = BaseRequestModuleRootData("APP_ID_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER").apply {
                    val json = Gson().toJson(feedTime)
                    reqData = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                }

                AppLogger.log("$Tag", "loadFeedTimeData req :$feedRequest")

                // A new Retrofit service is built on every call from the pass address read above,
                // so a changed address in prefs takes effect on the next request.
                val response = ApiClient.getInstance().retrofit(passAddress).create(ApiService::class.java)
                    .getDeviceModules(token, feedRequest)
                val requestModelTest =
                response.body()
                AppLogger.log(
                    "$Tag",
                    "loadFeedTimeData success requestModelTest:$response code:${requestModelTest?.isSuccess}" + ",cpde:${requestModelTest?.code}"
                )
                // Both a body and its isSuccess flag are needed; Retrofit leaves body() null for
                // non-2xx replies, so HTTP errors fall to the failure event.
                if (requestModelTest != null && requestModelTest.isSuccess) {
                    val rspEncode = response.body()?.respData ?: ""
                    val encodedAdd = String(
                        Base64.decode(rspEncode.toByteArray(), Base64.NO_WRAP), StandardCharsets.UTF_8
                    )
                    AppLogger.log("$Tag", "loadFeedTimeData success encodedAdd:$encodedAdd")
                    // TypeToken keeps the generic argument FeedTimeModuleData at runtime, so Gson
                    // builds typed module objects instead of maps.
                    val type = object : TypeToken<BussModuleListData<FeedTimeModuleData>>() {}.type
                    val feedTimeData =
                        JsonSerializer.fromJsonByType(encodedAdd, type) as BussModuleListData<FeedTimeModuleData>

                    AppLogger.log(
                        "$Tag",
                        "loadFeedTimeData success feedTimeData.moduleList size:${feedTimeData.moduleList.size}"
                    )
                    for (item in feedTimeData.moduleList) {
                        AppLogger.log("$Tag", "loadFeedTimeData success module info:$item")
                    }
                    // Only the first module is kept. An empty moduleList throws
                    // IndexOutOfBoundsException here, and the catch turns that into Loaded(false,
                    // ...).
                    feedBussData = feedTimeData.moduleList[0]
                    // feedBussData and moduleList[0] are the same object, so the ids set here are
                    // also in the module passed to resume.
                    feedBussData.buss.assignScheduleIds()
                    AppLogger.log(
                        "$Tag",
                        "loadFeedTimeData success feedTimeData setId feedBussData:${feedBussData}"
                    )
                    continuation.resume(FeedTimeEvent.Loaded(true, feedTimeData.moduleList[0]))
                } else {
                    // The failure value carries an empty FeedTimeBussData, so callers can read
                    // module.buss without a null check.
                    continuation.resume(FeedTimeEvent.Loaded(false, FeedTimeModuleData(buss = FeedTimeBussData())))
                }

            } catch (e: Exception) {
                AppLogger.log("$Tag", "loadFeedTimeData error info:$e")
                // Ends here on any exception from the request, from Base64.decode
                // (IllegalArgumentException on bad input), or from JSON parsing or the cast.
                continuation.resume(FeedTimeEvent.Loaded(false, FeedTimeModuleData(buss = FeedTimeBussData())))
            }
        }
    }

    fun loadFeedTimeData(did: String) {
        viewModelScope.launch {
            // 显示加载动画
            showLoading()
            // The loading overlay stays up while this call is suspended and is hidden once it
            // resumes.
            val result = loadFeedSchedule(did)
            if (result is FeedTimeEvent.Loaded) {
                AppLogger.log("$Tag", "loadFeedTimeData result:${result.success} data:${result.module}")
            }
            // The Loaded event is sent whether success is true or false, and the UI tells them
            // apart by its success flag.
            sendEvent(result)
            // 隐藏加载动画
            hideLoading()
        }
    }

    /**
     * Reloads the schedule, replaces the matching entry through
     * FeedTimeBussData.updateFeedSchedule, and writes the returned list back. It reports
     * Updated(0, "success") or Updated(-1, reason), and the finally block always hides the
     * overlay.
     */
    fun updateFeedSchedule(did: String, updateFeedSchedule: FeedScheduleData) {
        viewModelScope.launch {
            try {
                // 显示加载动画
                showLoading()
                //先读取一下数据：
                val result = loadFeedSchedule(did)
                if (result !is FeedTimeEvent.Loaded || !result.success) {
                    sendEvent(FeedTimeEvent.Updated(-1, "no update data"))
                    return@launch
                }
                AppLogger.log("$Tag", "updateFeedSchedule result:${result.success} data:${result.module}")
                val list = mutableListOf<BussIotData>()
                list.add(BussIotData(1114, 0))

                // The token is read after the reload here, while add and delete read it before;
                // each request uses whatever prefs holds at that moment.
                val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
                    .getString("user_paas_token", "{}")

                val userPaasTokenBean: UserPaasTokenBean? =
                    JsonSerializer.fromJson<UserPaasTokenBean>(paasTokenJson, UserPaasTokenBean::class.java)
                val passAddress: String = userPaasTokenBean?.passAddress ?: ""
                val token: String = userPaasTokenBean?.accessToken ?: ""

                AppLogger.log("$Tag", "updateFeedSchedule passAddress :$passAddress")

                //过滤当前设备的喂养时间表
                val newSchedule = result.module.buss.updateFeedSchedule(updateFeedSchedule)
                AppLogger.log("$Tag", "updateFeedSchedule before feedBussData :$feedBussData")
                val requestSet = mutableListOf<BaseRequestSetData>()
                // The set command holds one entry, FeedSchedule, with the full list, and is
                // addressed to did with the IoT type and id used by the read.
                val setData = FeedScheduleSetData("FeedSchedule", newSchedule)
                requestSet.add(setData)
                val deviceSetModelReq =
                    BaseRequestSetCommandData(requestSet).apply {
                        this.did = did
                        ioTType = 1114
                        ioTId = 0
                    }

                AppLogger.log("$Tag", "updateFeedSchedule deviceSetModelReq :$deviceSetModelReq")
                val feedRequest = BaseRequestModuleRootData("APP_ID_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER").apply {
                    val json = Gson().toJson(deviceSetModelReq)
                    reqData = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                }

                AppLogger.log("$Tag", "updateFeedSchedule req :$feedRequest")

                val response = ApiClient.getInstance().retrofit(passAddress).create(ApiService::class.java)
                    .setDeviceModules(token, feedRequest)
                AppLogger.log("$Tag", "updateFeedSchedule success requestModelTest:$response")
                val requestModelTest =
                response.body()
                if (requestModelTest != null && requestModelTest.isSuccess) {
                    AppLogger.log(
                        "$Tag", "updateFeedSchedule success feedBussData:$feedBussData"
                    )
                    // Updated carries no schedule data, unlike delete, which returns the edited
                    // module in a Loaded event.
                    sendEvent(FeedTimeEvent.Updated(0, "success"))
                } else {
                    sendEvent(FeedTimeEvent.Updated(-1, "update fail"))
                }
            } catch (e: Exception) {
                AppLogger.log("$Tag", "updateFeedSchedule error info:$e")
                // When e.message is null, toString() yields the text "null" as the reason.
                sendEvent(FeedTimeEvent.Updated(-1, e.message.toString()))
            } finally {
                // 隐藏加载动画
                hideLoading()
            }

        }
    }


    /**
     * Adds one schedule entry only when the freshly loaded list has fewer than six. Results are
     * Added(0) on success, Added(-1, ...) for a rejected request or exception, and Added(-2, ...)
     * when the cap is reached; the overlay is hidden in finally.
     */
    fun addFeedSchedule(did: String, feedSchedule: FeedScheduleData) {
        viewModelScope.launch {
            // 显示加载动画
            showLoading()
            val list = mutableListOf<BussIotData>()
            list.add(BussIotData(1114, 0))

            val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance()).getString("user_paas_token", "{}")

            val userPaasTokenBean: UserPaasTokenBean? =
                JsonSerializer.fromJson<UserPaasTokenBean>(paasTokenJson, UserPaasTokenBean::class.java)
            val passAddress: String = userPaasTokenBean?.passAddress ?: ""
            val token: String = userPaasTokenBean?.accessToken ?: ""

            AppLogger.log("$Tag", "addFeedSchedule passAddress :$passAddress")

            try {
                //1. 加载时间表数据
                val result = loadFeedSchedule(did)
                // feedBussData takes the module of a good load, and the size check and
                // addFeedSchedule call below both work on that module.
                if (result !is FeedTimeEvent.Loaded || !result.success) {
                    sendEvent(FeedTimeEvent.Added(-1, "load fail"))
                    return@launch
                }
                if (result is FeedTimeEvent.Loaded) {
                    //赋值更新后：
                    feedBussData = result.module
                    AppLogger.log("$Tag", "addFeedSchedule loadFeedTimeData feedBussData:${feedBussData}")
                }

                //2. 判断是否超过 6 个，如果没有超过 6 个则继续添加
                if (feedBussData.buss.feedSchedule.size < 6) {
                    //3. 过滤添加
                    val newSchedule: MutableList<FeedScheduleData> = feedBussData.buss.addFeedSchedule(feedSchedule)
                    // Reached only below the cap. For example, with 5 stored entries the edited
                    // list is sent, while with 6 stored the request is skipped and Added(-2) goes
                    // out.
                    val requestSet = mutableListOf<BaseRequestSetData>()
                    val setData = FeedScheduleSetData("FeedSchedule", newSchedule)
                    requestSet.add(setData)
                    // This uses the same command shape as update: one FeedSchedule entry for did,
                    // type 1114, id 0.
                    val deviceSetModelReq =
                        BaseRequestSetCommandData(requestSet).apply {
                            this.did = did
                            ioTType = 1114
                            ioTId = 0
                        }

                    AppLogger.log("$Tag", "addFeedSchedule deviceSetModelReq :$deviceSetModelReq")
                    val feedRequest = BaseRequestModuleRootData("APP_ID_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER").apply {
                        val json = Gson().toJson(deviceSetModelReq)
                        reqData = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                    }


                    AppLogger.log("$Tag", "addFeedSchedule req :$feedRequest")

                    // setDeviceModules is the write endpoint shared by add, update and delete, and
                    // only the encoded list in reqData differs.
                    val response = ApiClient.getInstance().retrofit(passAddress).create(ApiService::class.java)
                        .setDeviceModules(token, feedRequest)
                    AppLogger.log("$Tag", "addFeedSchedule success requestModelTest:$response")
                    val requestModelTest =
                        response.body()
                    if (requestModelTest != null && requestModelTest.isSuccess) {
                        AppLogger.log(
                            "$Tag", "addFeedSchedule success feedBussData:$feedBussData"
                        )
                        sendEvent(FeedTimeEvent.Added(0, "success"))
                    } else {
                        sendEvent(FeedTimeEvent.Added(-1, "interface fail"))
                    }

                } else {
                    // The -2 code marks the six-entry cap, apart from the -1 used for failed
                    // requests and exceptions.
                    sendEvent(FeedTimeEvent.Added(-2, "大于6"))
                }
            } catch (e: Exception) {
                AppLogger.log("$Tag", "addFeedSchedule error info:$e")
                sendEvent(FeedTimeEvent.Added(-1, e.message.toString()))
            } finally {
                // 隐藏加载动画
                hideLoading()
            }

        }
    }


    /**
     * Removes one entry and writes the rest back. Unlike add and update, it answers with Loaded
     * events, so a success hands the UI the edited module directly and the list can redraw without
     * another read.
     */
    fun delFeedSchedule(did: String, feedSchedule: FeedScheduleData) {

        viewModelScope.launch {
            // 显示加载动画
            showLoading()
            val list = mutableListOf<BussIotData>()
            list.add(BussIotData(1114, 0))

            val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance()).getString("user_paas_token", "{}")

            val userPaasTokenBean: UserPaasTokenBean? =
                JsonSerializer.fromJson<UserPaasTokenBean>(paasTokenJson, UserPaasTokenBean::class.java)
            val passAddress: String = userPaasTokenBean?.passAddress ?: ""
            val token: String = userPaasTokenBean?.accessToken ?: ""

            AppLogger.log("$Tag", "delFeedSchedule passAddress :$passAddress")

            try {
                //1. 加载时间表数据
                val result = loadFeedSchedule(did)
                // Same as add: the loaded module replaces feedBussData before the edit, so
                // removeFeedSchedule runs on the latest read.
                if (result !is FeedTimeEvent.Loaded || !result.success) {
                    sendEvent(FeedTimeEvent.Loaded(false, FeedTimeModuleData()))
                    return@launch
                }
                if (result is FeedTimeEvent.Loaded) {
                    //赋值更新后：
                    feedBussData = result.module
                    AppLogger.log("$Tag", "delFeedSchedule loadFeedTimeData feedBussData:${feedBussData}")
                }

                //2. 过滤
                val newSchedule: MutableList<FeedScheduleData> = feedBussData.buss.removeFeedSchedule(feedSchedule)
                // newSchedule is whatever removeFeedSchedule returned, and it is sent whole as the
                // device's new list.
                AppLogger.log("$Tag", "delFeedSchedule before feedBussData :$feedBussData")
                val requestSet = mutableListOf<BaseRequestSetData>()
                val setData = FeedScheduleSetData("FeedSchedule", newSchedule)
                requestSet.add(setData)
                val deviceSetModelReq =
                    BaseRequestSetCommandData(requestSet).apply {
                        this.did = did
                        ioTType = 1114
                        ioTId = 0
                    }

                AppLogger.log("$Tag", "delFeedSchedule deviceSetModelReq :$deviceSetModelReq")
                val feedRequest = BaseRequestModuleRootData("APP_ID_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER").apply {
                    val json = Gson().toJson(deviceSetModelReq)
                    reqData = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                }

                AppLogger.log("$Tag", "delFeedSchedule req :$feedRequest")

                val response = ApiClient.getInstance().retrofit(passAddress).create(ApiService::class.java)
                    .setDeviceModules(token, feedRequest)
                AppLogger.log("$Tag", "delFeedSchedule success requestModelTest:$response")
                val requestModelTest =
                    response.body()
                if (requestModelTest != null && requestModelTest.isSuccess) {
                    AppLogger.log(
                        "$Tag", "delFeedSchedule success feedBussData:$feedBussData"
                    )
                    // feedBussData here is the module removeFeedSchedule was called on, so the
                    // event reflects the edit that was just written.
                    sendEvent(FeedTimeEvent.Loaded(true, feedBussData))
                } else {
                    // Failures send a default FeedTimeModuleData() rather than the empty-buss form
                    // that loadFeedSchedule uses.
                    sendEvent(FeedTimeEvent.Loaded(false, FeedTimeModuleData()))
                }

            } catch (e: Exception) {
                AppLogger.log("$Tag", "delFeedSchedule error info:$e")
                sendEvent(FeedTimeEvent.Loaded(false, FeedTimeModuleData()))
            } finally {
                // 隐藏加载动画
                hideLoading()
            }

        }

    }


    /**
     * Sends a one-off feed command with the requested count through controlDevice, not
     * setDeviceModules, and reports the result by updating feedTimePageState instead of sending an
     * event. No schedule is read first.
     */
    fun feedPets(did: String, feedCount: Int) {
        viewModelScope.launch {
            // 显示加载动画
            showLoading()
            val list = mutableListOf<BussIotData>()
            list.add(BussIotData(1114, 0))

            val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance()).getString("user_paas_token", "{}")

            val userPaasTokenBean: UserPaasTokenBean? =
                JsonSerializer.fromJson<UserPaasTokenBean>(paasTokenJson, UserPaasTokenBean::class.java)
            val passAddress: String = userPaasTokenBean?.passAddress ?: ""
            val token: String = userPaasTokenBean?.accessToken ?: ""

            AppLogger.log("$Tag", "feedPets passAddress :$passAddress")

            try {
                // The inner catch handles exceptions, so the outer try only makes sure hideLoading
                // runs in its finally.
                try {
                    AppLogger.log("$Tag", " feedPets before feedBussData :$feedBussData")
                    // The count goes into FeedCtrlInputData and then FeedCtrlData.input, which is
                    // wrapped as a parameter-set request rather than the list-based command used
                    // for schedules.
                    val feedCtrl = FeedCtrlInputData(
                        count = feedCount
                    )
                    val feedCtrlData = FeedCtrlData(input = feedCtrl)
                    val setData = BaseRequestSetParamData(feedCtrlData)

                    // apply changes setData itself, so deviceSetModelReq and setData are the same
                    // object, tagged with did, type 1114 and id 0.
                    val deviceSetModelReq = setData.apply {
                        this.did = did
                        ioTType = 1114
                        ioTId = 0
                    }
                    AppLogger.log("$Tag", "feedPets deviceSetModelReq :$deviceSetModelReq")
                    val feedRequest = BaseRequestModuleRootData("APP_ID_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER").apply {
                        val json = Gson().toJson(deviceSetModelReq)
                        reqData = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
                    }


                    AppLogger.log("$Tag", "feedPets req :$feedRequest")

                    val response = ApiClient.getInstance().retrofit(passAddress).create(ApiService::class.java)
                        .controlDevice(token, feedRequest)
                    AppLogger.log("$Tag", "feedPets success requestModelTest:$response")
                    val requestModelTest =
                        response.body()
                    if (requestModelTest != null && requestModelTest.isSuccess) {
                        AppLogger.log(
                            "$Tag", "feedPets success feedBussData:$feedBussData"
                        )
                        // Both Success and Failure carry feedCount, so the UI can tell which
                        // requested amount the result belongs to.
                        updateState(FeedTimeSettingState.Success(0, "", feedCount))
                    } else {
                        updateState(FeedTimeSettingState.Failure(-1, "", feedCount))
                    }

                } catch (e: Exception) {
                    AppLogger.log("$Tag", "feedPets error info:$e")
                    updateState(FeedTimeSettingState.Failure(-1, "", feedCount))
                }

            } finally {
                // 隐藏加载动画
                hideLoading()
            }
        }

    }


}
