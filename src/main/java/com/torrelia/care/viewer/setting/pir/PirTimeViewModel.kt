/*
 * Drives the screen that edits the alarm time schedule of a device's INNER_PIR IoT module (id 0).
 * UI actions come in through dispatchAction, each one starts a coroutine in viewModelScope, and
 * the outcome goes back to the view as a PirTimeEvent through sendEvent, with
 * showLoading/hideLoading around the work. Every request takes the same path: the cached paas
 * token JSON supplies a server address and an access token, the request bean is serialized with
 * Gson and Base64-encoded into BaseRequestModuleRootData.reqData, and it is posted through a
 * service built for that address. Adding a period first queries the current schedule, so that
 * query must complete before the set call.
 */
package com.torrelia.care.viewer.setting.pir

import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.HmBaseApplication
import com.hm.base.network.ApiClient
import com.hm.base.network.ApiService
import com.hm.base.network.DeviceModeRepository
import com.hm.bean.BaseRequestGetModuleData
import com.hm.bean.BaseRequestModuleRootData
import com.hm.bean.BaseRequestSetCommandData
import com.hm.bean.BaseRequestSetData
import com.hm.bean.BaseRequestSetModuleRootData
import com.hm.bean.BussIotData
import com.hm.bean.BussModuleListData
import com.hm.bean.model.AlarmTimeScheduleSetData
import com.hm.bean.model.PirAlarmBussData
import com.hm.bean.model.PirAlarmModuleData
import com.torrelia.care.modelBean.UserPaasTokenBean
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.network.JsonSerializer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import w8.CloudCachePrefs
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Generic arguments tie this model to PirTimeSettingState, PirTimeEvent and PirTimeAction; the
 * state handed to the base class is its own fresh instance, separate from mutablePageState.
 */
class PirTimeViewModel :
    BaseFlowViewModel<PirTimeSettingState, PirTimeEvent, PirTimeAction>(PirTimeSettingState()) {
    private val logTag = "PirTimeViewModel"

    private val repository = DeviceModeRepository()

    /**
     * Page state kept apart from the base class state; within this class only updateState assigns
     * it.
     */
    private val mutablePageState = MutableStateFlow(PirTimeSettingState())
    val pirTimePageState: MutableStateFlow<PirTimeSettingState> = mutablePageState

    private val mutableListEvents = MutableSharedFlow<PirAlarmModuleData>()
    val PirTimeListEvents: SharedFlow<PirAlarmModuleData> = mutableListEvents.asSharedFlow()

    /**
     * Schedule fetched most recently by addPirAlarmTime; update and delete only write it to the
     * log and never change it.
     */
    private var alarmBussData = PirAlarmBussData()

    /**
     * The default service is created on the first read of apiService; the request methods below
     * instead build a new service per call, bound to the cached server address.
     */
    private val apiServiceLazy: Lazy<ApiService> = lazy { createApiService() }
    private val apiService: ApiService
        get() = apiServiceLazy.value

    private fun createApiService(): ApiService {
        return ApiClient.getInstance().createService()
    }

    private fun updateState(newState: PirTimeSettingState) {
        mutablePageState.value = newState
    }

    /**
     * Fire-and-forget routing: each branch starts its own coroutine and returns at once, so
     * results arrive later as events, not as return values.
     */
    override fun dispatchAction(action: PirTimeAction) {
        when (action) {
            is PirTimeAction.LoadModule -> loadPirAlarmModule(action.did)
            is PirTimeAction.AddTime -> addPirAlarmTime(action.did, action.duration)
            is PirTimeAction.UpdateTime -> updatePirAlarmTime(action.did, action.list)
            is PirTimeAction.UpdatePeriods -> delPirAlarmTime(action.did, action.list)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Fetches the current schedule, adds one period if fewer than five exist, and sends the whole
     * resulting list as the Schedule parameter; the outcome is AddResult with code 0 (success), -1
     * (server failure or exception) or -2 (limit reached).
     */
    private fun addPirAlarmTime(did: String, pirAlarmTime: AlarmTimeDuration) {
        viewModelScope.launch {
            showLoading()
            val list = ArrayList<BussIotData>()
            list.add(BussIotData(AIIoTTypeEnum.INNER_PIR.intValue(), 0))

            // The paas token is stored as JSON under user_paas_token; the "{}" default means a
            // missing entry still parses.
            val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
                .getString("user_paas_token", "{}")
            val paasTokenBean: UserPaasTokenBean? = JsonSerializer.fromJson(paasTokenJson,
                UserPaasTokenBean::class.java)
            // When the bean or its fields are absent, address and token fall back to empty strings
            // and the request is still attempted.
            var passAddress: String = paasTokenBean?.passAddress ?: ""
            var token: String = paasTokenBean?.accessToken ?: ""
            AppLogger.log(logTag, "addPirAlarmTime passAddress :$passAddress")
            try {
                // Suspends until loadPirAlarmModuleSp resumes, so the count check below always
                // sees the freshly queried schedule.
                val result = loadPirAlarmModuleSp(did)
                if (result !is PirTimeEvent.LoadResult || !result.success) {
                    sendEvent(PirTimeEvent.AddResult(-1, "load fail", ArrayList()))
                    return@launch
                }
                when (result) {
                    is PirTimeEvent.LoadResult -> {
                        // A good load replaces the held schedule, so the size check sees the
                        // device's periods.
                        alarmBussData = result.data.buss
                        AppLogger.log(
                            logTag,
                            "addPirAlarmTime loadPirAlarmModule alarmTimeDuration:$alarmBussData"
                        )
                    }
                }

                // The limit is five periods. With 4 stored, the add goes ahead and the sent list
                // comes from addAlarmTimeSchedule. With 5 stored, nothing is sent and code -2 is
                // returned.
                if (alarmBussData.alarmTimeSchedule.size < 5) {
                    // The list returned here is what goes to the device and, on success, what
                    // AddResult hands back to the view.
                    val updateList: ArrayList<AlarmTimeDuration> =
                        alarmBussData.addAlarmTimeSchedule(pirAlarmTime)

                    val paramData = ArrayList<BaseRequestSetData>()
                    paramData.add(AlarmTimeScheduleSetData("Schedule", updateList))
                    val deviceSetModelReq: BaseRequestSetModuleRootData =
                        BaseRequestSetCommandData(paramData)
                    deviceSetModelReq.did = did
                    deviceSetModelReq.ioTType =
                        AIIoTTypeEnum.INNER_PIR.intValue()
                    deviceSetModelReq.ioTId = 0
                    AppLogger.log(
                        logTag,
                        "addPirAlarmTime deviceSetModelReq :$deviceSetModelReq"
                    )
                    // The set request is JSON first, then Base64 with NO_WRAP so the encoded text
                    // holds no line breaks, and it travels inside the reqData field of the outer
                    // envelope.
                    val reqData = Gson().toJson(deviceSetModelReq)

                    val model = BaseRequestModuleRootData("YOUR_APP_ID", "YOUR_APP_KEY")
                    val reqData2 = Base64.encodeToString(reqData.toByteArray(), Base64.NO_WRAP)
                    model.reqData = reqData2
                    AppLogger.log(logTag, "addPirAlarmTime req :$model")

                    // A fresh service bound to the address from the token cache; the lazily
                    // created apiService field is shadowed by this local.
                    val apiService =
                        ApiClient.getInstance().getRetrofit(passAddress).create(ApiService::class.java)

                    val requestModelTest = apiService.setModule(
                        token = token,
                        req = model
                    )

                    AppLogger.log(logTag, "addPirAlarmTime success requestModelTest:$requestModelTest")

                    // A null body, such as an HTTP error response, counts the same as a server
                    // reply that reports failure: code -1.
                    val moduleResponse = requestModelTest.body()
                    if (moduleResponse?.isSuccess() == true) {
                        AppLogger.log(
                            logTag,
                            "addPirAlarmTime success alarmTimeDuration:$alarmBussData"
                        )
                        sendEvent(PirTimeEvent.AddResult(0, "success", updateList))
                    } else {
                        sendEvent(PirTimeEvent.AddResult(-1, "interface fail", ArrayList()))
                    }
                } else {
                    // Code -2 is used only for the five-period limit; its message text means
                    // "greater than 5".
                    sendEvent(PirTimeEvent.AddResult(-2, "大于5", ArrayList()))
                }
            } catch (e: Exception) {
                AppLogger.log(logTag, "addPirAlarmTime error info:$e")
                // Any exception from the query, encoding or network call becomes code -1 with the
                // exception message and an empty list.
                sendEvent(PirTimeEvent.AddResult(-1, "${e.message}", ArrayList()))
            } finally {
                // Runs on every path, including the limit and exception branches, so the loading
                // indicator always closes.
                hideLoading()
            }
        }
    }

    /**
     * Bridges a coroutine launched in viewModelScope back to the suspended caller through
     * suspendCoroutine; the caller resumes only when continuation.resume is called with a
     * LoadResult.
     */
    private suspend fun loadPirAlarmModuleSp(did: String): PirTimeEvent =
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                val list = ArrayList<BussIotData>()
                list.add(BussIotData(AIIoTTypeEnum.INNER_PIR.intValue(), 0))
                val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
                    .getString("user_paas_token", "{}")
                val paasTokenBean: UserPaasTokenBean? = JsonSerializer.fromJson(paasTokenJson,
                    UserPaasTokenBean::class.java)
                var passAddress: String = paasTokenBean?.passAddress ?: ""
                var token: String = paasTokenBean?.accessToken ?: ""
                AppLogger.log(
                    logTag,
                    "loadPirAlarmModule passAddress :$passAddress"
                )
                try {
                    // Query body asking for the INNER_PIR module with id 0 of the given device.
                    val requestGps3 =
                        BaseRequestGetModuleData(
                            did,
                            ArrayList<BussIotData>().apply {
                                add(
                                    BussIotData(
                                        AIIoTTypeEnum.INNER_PIR.intValue(),
                                        0
                                    )
                                )
                            },
                        )
                    // Same envelope and Base64 NO_WRAP encoding as the set requests, sent through
                    // queryModule instead.
                    val model = BaseRequestModuleRootData("YOUR_APP_ID", "YOUR_APP_KEY")
                    val reqData2 =
                        Base64.encodeToString(
                            Gson().toJson(requestGps3).toByteArray(),
                            Base64.NO_WRAP,
                        )
                    model.reqData = reqData2
                    AppLogger.log(logTag, "loadPirAlarmModule req :$model")

                    val apiService =
                        ApiClient.getInstance().getRetrofit(passAddress).create(ApiService::class.java)
                    val requestModelTest = apiService.queryModule(
                        token = token,
                        req = model
                    )

                    val body = requestModelTest.body()
                    AppLogger.log(
                        logTag,
                        "loadPirAlarmModule success requestModelTest:$requestModelTest code:${
                            body?.isSuccess()
                        },cpde:${body?.code}",
                    )
                    // Only a non-null body that reports success is decoded; otherwise control
                    // falls through to the failure result below.
                    if ((body != null && body.isSuccess())) {
                        // 解码
                        val decodedJson = String(
                            Base64.decode(
                                (body.respData ?: "").toByteArray(),
                                Base64.NO_WRAP,
                            ),
                        )
                        AppLogger.log(
                            logTag,
                            "loadPirAlarmModule success encodedAdd:$decodedJson",
                        )
                        // The decoded respData is parsed as a module list through a TypeToken so
                        // the generic element type survives; the cast is unchecked.
                        val feedTimeData: BussModuleListData<PirAlarmModuleData> =
                            JsonSerializer.fromJson(
                                decodedJson,
                                object : TypeToken<BussModuleListData<PirAlarmModuleData>>() {}.type,
                            ) as BussModuleListData<PirAlarmModuleData>
                        AppLogger.log(
                            logTag,
                            "loadPirAlarmModule success feedTimeData.moduleList size:${feedTimeData.moduleList.size}",
                        )
                        // Only the first module in the list is returned; the request names a
                        // single module, INNER_PIR with id 0.
                        continuation.resume(
                            PirTimeEvent.LoadResult(
                                true,
                                feedTimeData.moduleList[0],
                            ),
                        )
                        // Leaves the coroutine so the failure resume below is not also reached,
                        // because resuming a continuation twice throws IllegalStateException.
                        return@launch
                    }
                    // The failure result carries an empty PirAlarmBussData; addPirAlarmTime then
                    // sends nothing.
                    continuation.resume(
                        PirTimeEvent.LoadResult(
                            false,
                            PirAlarmModuleData(PirAlarmBussData()),
                        ),
                    )
                } catch (e: java.lang.Exception) {
                    AppLogger.log(logTag, "loadPirAlarmModule error info:$e")
                    // A failed request or an empty module list gives the failure result, so the
                    // caller does not wait forever.
                    continuation.resume(
                        PirTimeEvent.LoadResult(
                            false,
                            PirAlarmModuleData(PirAlarmBussData()),
                        ),
                    )
                }
            }
        }

    /**
     * Shows loading, waits for the query, and sends its LoadResult to the view unchanged; with no
     * try/finally, hideLoading runs only after the query has resumed.
     */
    private fun loadPirAlarmModule(did: String) {
        viewModelScope.launch {
            showLoading()
            sendEvent(loadPirAlarmModuleSp(did = did).also { event ->
                if (event is PirTimeEvent.LoadResult) {
                    AppLogger.log(logTag, "loadPirAlarmModule result:${event.success} data:${event.data}") }
            })
            hideLoading()
        }
    }

    /**
     * Sends the given list as the complete Schedule parameter and returns UpdateResult: code 0
     * with that same list on success, or -1 with an empty list.
     */
    private fun updatePirAlarmTime(did: String, pirAlarmTimeList: ArrayList<AlarmTimeDuration>) {
        viewModelScope.launch {
            try {
                showLoading()
                // The empty-list check sits inside try, so the early return still passes through
                // finally and hides the loading indicator.
                if (pirAlarmTimeList.isEmpty()) {
                    sendEvent(PirTimeEvent.UpdateResult(-1, "no update data", ArrayList()))
                    return@launch
                }
                val list = ArrayList<BussIotData>()
                list.add(BussIotData(AIIoTTypeEnum.INNER_PIR.intValue(), 0))
                val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
                    .getString("user_paas_token", "{}")
                val paasTokenBean: UserPaasTokenBean? = JsonSerializer.fromJson(paasTokenJson,
                    UserPaasTokenBean::class.java)
                var passAddress: String = paasTokenBean?.passAddress ?: ""
                var token: String = paasTokenBean?.accessToken ?: ""
                AppLogger.log(logTag, "updatePirAlarmTime passAddress :$passAddress")

                AppLogger.log(
                    logTag,
                    "updatePirAlarmTime before alarmTimeDuration :$alarmBussData"
                )

                val paramData = ArrayList<BaseRequestSetData>()
                paramData.add(AlarmTimeScheduleSetData("Schedule", pirAlarmTimeList))
                val deviceSetModelReq: BaseRequestSetModuleRootData =
                    BaseRequestSetCommandData(paramData)
                deviceSetModelReq.did = did
                deviceSetModelReq.ioTType =
                    AIIoTTypeEnum.INNER_PIR.intValue()
                deviceSetModelReq.ioTId = 0
                AppLogger.log(
                    logTag,
                    "updatePirAlarmTime deviceSetModelReq :$deviceSetModelReq"
                )
                val reqData = Gson().toJson(deviceSetModelReq)
                val model = BaseRequestModuleRootData("YOUR_APP_ID", "YOUR_APP_KEY")
                val reqData2 = Base64.encodeToString(reqData.toByteArray(),Base64.NO_WRAP)
                model.reqData = reqData2
                AppLogger.log(logTag, "updatePirAlarmTime req :$model")
                val apiService =
                    ApiClient.getInstance().getRetrofit(passAddress).create(ApiService::class.java)
                val requestModelTest = apiService.setModule(
                    token = token,
                    req = model
                )

                AppLogger.log(
                    logTag,
                    "updatePirAlarmTime success requestModelTest:$requestModelTest"
                )

                // A missing body or an unsuccessful reply gives code -1 with the message "update
                // fail".
                val moduleResponse = requestModelTest.body()
                if (moduleResponse?.isSuccess() == true) {
                    AppLogger.log(
                        logTag,
                        "updatePirAlarmTime success alarmTimeDuration:$pirAlarmTimeList"
                    )
                    // The list passed in is echoed back, so the view receives exactly what was
                    // sent.
                    sendEvent(PirTimeEvent.UpdateResult(0, "success", pirAlarmTimeList))
                } else {
                    sendEvent(PirTimeEvent.UpdateResult(-1, "update fail", ArrayList()))
                }
            } catch (e: java.lang.Exception) {
                AppLogger.log(logTag, "updatePirAlarmTime error info:$e")
                sendEvent(PirTimeEvent.UpdateResult(-1, "${e.message}", ArrayList()))
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Builds the same setModule request as updatePirAlarmTime, sending the given list as the whole
     * Schedule. It differs only in producing DelResult with an empty message and in reading the
     * token cache before the try block.
     */
    private fun delPirAlarmTime(did: String, alarmTimeList: ArrayList<AlarmTimeDuration>) {
        viewModelScope.launch {
            showLoading()
            val list = ArrayList<BussIotData>()
            list.add(BussIotData(AIIoTTypeEnum.INNER_PIR.intValue(), 0))
            val paasTokenJson = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
                .getString("user_paas_token", "{}")
            val paasTokenBean: UserPaasTokenBean? = JsonSerializer.fromJson(paasTokenJson,
                UserPaasTokenBean::class.java)
            var passAddress: String = paasTokenBean?.passAddress ?: ""
            var token: String = paasTokenBean?.accessToken ?: ""
            AppLogger.log(logTag, "delPirAlarmTime passAddress :$passAddress")
            try {
                AppLogger.log(
                    logTag,
                    "delPirAlarmTime before alarmTimeDuration :$alarmBussData"
                )

                val paramData = ArrayList<BaseRequestSetData>()
                paramData.add(AlarmTimeScheduleSetData("Schedule", alarmTimeList))
                val deviceSetModelReq: BaseRequestSetModuleRootData =
                    BaseRequestSetCommandData(paramData)
                deviceSetModelReq.did = did
                deviceSetModelReq.ioTType =
                    AIIoTTypeEnum.INNER_PIR.intValue()
                deviceSetModelReq.ioTId = 0
                AppLogger.log(
                    logTag,
                    "delPirAlarmTime deviceSetModelReq :$deviceSetModelReq"
                )
                val reqData = Gson().toJson(deviceSetModelReq)
                val model = BaseRequestModuleRootData("YOUR_APP_ID", "YOUR_APP_KEY")
                val reqData2 = Base64.encodeToString(reqData.toByteArray(),Base64.NO_WRAP)
                model.reqData = reqData2
                AppLogger.log(logTag, "delPirAlarmTime req :$model")

                val apiService =
                    ApiClient.getInstance().getRetrofit(passAddress).create(ApiService::class.java)
                val requestModelTest = apiService.setModule(
                    token = token,
                    req = model
                )

                AppLogger.log(
                    logTag,
                    "delPirAlarmTime success requestModelTest:$requestModelTest"
                )

                val moduleResponse = requestModelTest.body()
                // Success echoes the sent list with code 0; a null body, a failed reply or an
                // exception all give code -1 with an empty list.
                if (moduleResponse?.isSuccess() == true) {
                    AppLogger.log(
                        logTag,
                        "delPirAlarmTime success alarmTimeDuration:$alarmTimeList"
                    )
                    // The message is always empty here, so the view can tell outcomes apart only
                    // by code.
                    sendEvent(PirTimeEvent.DelResult(0, "", alarmTimeList))
                } else {
                    sendEvent(PirTimeEvent.DelResult(-1, "", ArrayList()))
                }
            } catch (e: java.lang.Exception) {
                AppLogger.log(logTag, "delPirAlarmTime error info:$e")
                sendEvent(PirTimeEvent.DelResult(-1, "", ArrayList()))
            } finally {
                hideLoading()
            }
        }
    }
}
