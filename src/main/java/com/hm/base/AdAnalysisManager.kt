/*
 * Collects analytics events from the app and hands them as JSON strings to the report uploader,
 * mostly on IO coroutines so callers never wait. Two paths exist: page and operation events
 * (reportEvent and its wrappers) serialize a flat string map and save it with kind 0, while
 * business and error events (sendBussEvent, sendCodeEventAsync) draw one generated id and save it
 * twice with kind 1, first as a map with common device and user fields, then as a ReportData
 * object. The object-level refreshEventId links each business record to the id of the previous
 * one. getPageCode turns an activity's simple class name, plus an optional "index" parameter, into
 * the page code sent as PageName.
 */
package com.hm.base

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.torrelia.framwork.utiles.EasySP
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.report.manager.ReportDataUploader
import com.hm.bean.UploadDescribeData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import f4.ReportData
import util.AppParamReader

object AdAnalysisManager {
    // 埋点事件缓存
    private var eventObjects = HashMap<String, ReportData>()

    private const val TAG = "AnalysisManager"

    private var enabled = true

    /**
     * Id of the last business or code event sent; buildCommonParams and createEventObject copy it
     * into the next record as its refresh id, so it chains events across calls.
     */
    private var refreshEventId = ""

    internal fun buildCommonParams(
        isOS: Boolean,
        event_type: String
    ): MutableMap<Any, Any> {
        // A LinkedHashMap keeps insertion order, so the serialized JSON lists the fields in the
        // order they are put here.
        val map = LinkedHashMap<Any, Any>()
        try {
            map.put("session_id", HmBaseApplication.getSessionID())
            // isOS picks the user id source: the viewer SDK's current user when true, otherwise
            // the "user_id" value kept in shared preferences.
            if (isOS) {
                map.put("user_id", ZJViewerSdk.getInstance().getUserInstance().getUserId())
            } else {
                val user_id =
                    EasySP.init(HmBaseApplication.getInstance()).getString("user_id")
                map.put("user_id", user_id)
            }
            // Seconds, not milliseconds, as decimal text.
            map.put("event_time", getUnixTimeSeconds())
            map.put("country", ZJUtil.getCountryID(HmBaseApplication.getInstance()))
            map.put("company_id", "YOUR_COMPANY_ID")
            map.put("app_id", "YOUR_APP_ID")
            map.put("city", "")
            map.put("brand", Build.BRAND)
            map.put("app_version", "2.9.27")
            map.put("os_type", "Android")
            map.put("os_version", Build.VERSION.RELEASE)
            // Read before sendEventMap updates refreshEventId, so this carries the id of the event
            // sent before the current one.
            map.put("refress_event_id", refreshEventId)
            map.put("event_type", event_type)
        } catch (e: Exception) {
            // If any lookup throws, the fields added so far are kept and this marker entry is
            // added, so a partial record is still sent rather than none.
            map.put("interfernce", "reportData")

        }

        return map
    }

    /**
     * Saves the map form of a business event: common fields, the event id, and the caller's extra
     * map nested under event_params only when it is not null. Any failure, including a null
     * serialization hitting the non-null assertion, is swallowed and nothing is saved.
     */
    internal fun sendEventMap(
        evId: String,
        bussEvent: String,
        exMap: Map<*, *>?,
        isEO: Boolean = true
    ) {

        try {
            val exMap2 = buildCommonParams(isOS = isEO, bussEvent)
            // Must follow buildCommonParams: the map above has already taken the previous id, and
            // sendEventObject, called next, will now read this new id as its refresh id.
            refreshEventId = evId
            exMap2.put("event_id", evId)
            if (null != exMap) exMap2.put("event_params", exMap)
            val eventJsonStr = JsonSerializer.serialize(exMap2)
            AppLogger.d(TAG, "initEventMap BussEvent:$eventJsonStr")
            ReportDataUploader.getGlobalDataManager().saveReportData(
                1,
                eventJsonStr!!
            )

        } catch (e: Exception) {
        }
    }


    /**
     * Saves the object form of the same event that sendEventMap just saved; the shared evId lets
     * both records be matched. Unlike the map form, the extra parameters are stored as a JSON
     * string in eventParams rather than as a nested object.
     */
    private fun sendEventObject(
        evId: String,
        bussEvent: String,
        exMap: Map<*, *>?,
        isEO: Boolean = true
    ) {


        try {
            val exMap2 = createEventObject(isOS = isEO, bussEvent)
            refreshEventId = evId
            // Overwrites the event type that createEventObject put in eventId, so the saved record
            // carries the generated id.
            exMap2.eventId = evId
            if (null != exMap) exMap2.eventParams = JsonSerializer.serialize(exMap)
            val eventJsonStr = JsonSerializer.serialize(exMap2)
            AppLogger.d(TAG, "initEventObject BussEvent:$eventJsonStr")
            ReportDataUploader.getGlobalDataManager().saveReportData(
                1,
                eventJsonStr!!
            )

        } catch (e: Exception) {
        }

    }

    /**
     * Builds and saves the same record as sendEventObject, through createEventObject; needUpload
     * plays no part in the result.
     */
    private fun sendEventObjectWithFlag(
        evId: String,
        bussEvent: String,
        exMap: Map<*, *>?,
        isEO: Boolean = true,
        needUpload: Boolean = false
    ) {
        try {
            val exMap2 = createEventObject(isOS = isEO, bussEvent)
            refreshEventId = evId
            exMap2.eventId = evId
            if (null != exMap) exMap2.eventParams = JsonSerializer.serialize(exMap)
            val eventJsonStr = JsonSerializer.serialize(exMap2)
            AppLogger.d(TAG, "initEventObject BussEvent:$eventJsonStr")
            ReportDataUploader.getGlobalDataManager().saveReportData(
                1,
                eventJsonStr!!
            )
        } catch (e: Exception) {
        }

    }

    /**
     * eventId starts as the event type here; the send methods replace it with the generated id.
     * refreshID is whatever refreshEventId holds at call time, which in the sendBussEvent path is
     * already the new event's id. A failing user lookup leaves userId unset but still returns the
     * object.
     */
    private fun createEventObject(
        isOS: Boolean,
        event_type: String
    ): ReportData {
        val reportData = ReportData().apply {
            try {
                eventTypeName = event_type
                eventId = event_type
                refreshID = refreshEventId
                if (isOS) {
                    userId = ZJViewerSdk.getInstance().getUserInstance().getUserId()
                } else {
                    userId = EasySP.init(HmBaseApplication.getInstance()).getString("user_id")
                }

            } catch (e: Exception) {
            }
        }
        return reportData
    }

    /**
     * Produces the same ReportData as createEventObject; needUpload does not change any field.
     */
    private fun createEventObjectWithFlag(
        isOS: Boolean,
        event_type: String,
        needUpload: Boolean = false
    ): ReportData {
        val reportData = ReportData().apply {
            try {
                eventTypeName = event_type
                eventId = event_type
                refreshID = refreshEventId
                if (isOS) {
                    userId = ZJViewerSdk.getInstance().getUserInstance().getUserId()
                } else {
                    userId = EasySP.init(HmBaseApplication.getInstance()).getString("user_id")
                }

            } catch (e: Exception) {
            }
        }
        return reportData
    }

    /**
     * Combines the error text and detail with a comma, e.g. code 500, "timeout", "retry" gives
     * error_id 500 and error_info "timeout,retry".
     */
    internal fun buildErrorMap(errorId: Int, errorInfo: String, detail: String): MutableMap<Any, Any> {
        val map = LinkedHashMap<Any, Any>()
        try {
            map.put("error_id", errorId)
            map.put("error_info", "$errorInfo,$detail")
        } catch (e: Exception) {
            map.put("interfernce", "reportData")
        }
        return map
    }

    /**
     * Returns without reporting whenever enabled is false; otherwise identical to trackEvent.
     */
    fun trackEventIfEnabled(eventId: String) {
        if (!enabled) return
        sendBussEvent(eventId, "0", null, false)
    }

    fun trackEvent(eventId: String) {
        // Passes isEO false, so the user id comes from shared preferences, not from the viewer
        // SDK.
        sendBussEvent(eventId, "0", null, false)
    }

    /**
     * With the default isEO true the user id is read from the viewer SDK's current user.
     */
    fun trackEventWithFlag(eventId: String, isEO: Boolean = true) {
        sendBussEvent(eventId, "0", null, isEO)
    }

    fun trackEventWithParams(eventId: String, params: Map<Any, Any>, isEO: Boolean = true) {
        // The params map ends up under event_params in the map record and as a JSON string in the
        // object record.
        sendBussEvent(eventId, "1", params, isEO)
    }


    /**
     * Saves the flat parameter map as JSON with kind 0 and also keeps it in eventObjects under the
     * page and OptID key. Runs on the coroutine started by reportEvent.
     */
    private suspend fun setEventBlock(
        params: Map<String,String>,
        pageId: Int,
    ){
        AppLogger.d(
            "AdAnalysisManager",
            "reportEvent '${pageId}':${params}")

        val eventMap = params.toMutableMap()
        val optId=eventMap.get("OptID")
        val jsonStr = JsonSerializer.serialize(eventMap)

        // The non-null assertion throws if serialization yields null; the event is then neither
        // saved nor cached.
        ReportDataUploader.getGlobalDataManager().saveReportData(0, jsonStr!!)

        // 保存指定 页面id接口的事件对象
        synchronized(eventObjects) {
            eventObjects.put("'${pageId}_${optId}", ReportData().apply {
                eventId = jsonStr
            })
        }
    }

    /**
     * Entry point for all kind-0 events; work happens on Dispatchers.IO in GlobalScope, so the
     * call returns at once and the event outlives the caller's screen. The try only covers
     * starting the coroutine.
     */
    fun reportEvent(pageId: Int, params: Map<String, String>) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                setEventBlock(params, pageId)
            }
        } catch (e: Exception) {
        }
    }


    fun reportDeviceInfo() {
        // Sent under page id 0 without an OptID, so its cache key ends in "_null".
        val sp = LinkedHashMap<String, String>()

        sp["Country"] = ZJUtil.getCountryID(HmBaseApplication.getInstance())
        sp["CompanyID"] = "YOUR_COMPANY_ID"
        sp["AppID"] = ZJViewerSdk.getInstance().mAppId
        sp["DeviceLanguage"] = ZJUtil.getCurLanguage().toString()  //多语言id
        sp["DeviceBrand"] = Build.BRAND
        sp["AppVersion"] = "2.9.27"

        reportEvent(0, sp)
    }

    /**
     * Writes OptID "302" into the caller's own map before reporting, so the caller sees that entry
     * afterwards.
     */
    fun reportWithOptId(pageId: Int, params: MutableMap<String, String>) {

        params["OptID"] = "302"
        AdAnalysisManager.reportEvent(pageId, params)
    }

    /**
     * Starts one IO coroutine that generates a single event id and saves the map record and then
     * the object record under it; the order matters because sendEventMap sets refreshEventId to
     * that id before sendEventObject reads it. eventType is not used in building either record.
     */
    private fun sendBussEvent(
        bussEvent: String,
        eventType: String,
        exMap: Map<*, *>?,
        isEO: Boolean = true,
    ) {

        try {
            GlobalScope.launch(Dispatchers.IO) {
                val evId =  generateEventId()
                synchronized(this@AdAnalysisManager) {
                    sendEventMap(evId, bussEvent, exMap, isEO)
                    sendEventObject(evId, bussEvent, exMap, isEO)
                }
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Same two-record sequence as sendBussEvent, with the object record built by
     * sendEventObjectWithFlag.
     */
    private fun sendBussEventWithFlag(
        bussEvent: String,
        eventType: String,
        exMap: Map<*, *>?,
        isEO: Boolean = true,
        needUpload: Boolean = false
    ) {

        try {
            GlobalScope.launch(Dispatchers.IO) {
                val evId =  generateEventId()
                synchronized(this@AdAnalysisManager) {
                    sendEventMap(evId, bussEvent, exMap, isEO)
                    sendEventObjectWithFlag(evId, bussEvent, exMap, isEO)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Reported under the name "e_" plus interfaceName, e.g. "login" becomes "e_login". The records
     * go through sendCodeEventAsync with the given isEO; when true the user id comes from the
     * viewer SDK, otherwise from shared preferences.
     */
    fun sendCodeEvent(
        interfaceName: String,
        code: Int,
        errorMsg: String,
        otherDesc: String,
        isEO: Boolean = true,
    ) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                setCodeEventErrorBlock(interfaceName, code, errorMsg, otherDesc, isEO)
            }
        } catch (e: Exception) {
        } finally {
        }
    }

    /**
     * Runs inside the coroutine from sendCodeEvent, then starts a second coroutine through
     * sendCodeEventAsync to do the saving.
     */
    private suspend fun setCodeEventErrorBlock(
        eventName: String,
        code: Int,
        defaultErrorString: String,
        msg: String,
        isEO: Boolean,
    ) {
        val exMap2 = buildErrorMap(code, defaultErrorString, msg)
        sendCodeEventAsync("e_" + eventName, exMap2, isEO)
    }

    /**
     * Unlike sendCodeEvent, the name is used without an "e_" prefix and error_id stays the
     * caller's string.
     */
    fun reportCodeEvent(interfaceName: String, errorCode: String, errorMsg: String, isEO: Boolean = true) {
        try {
            val errorMap = LinkedHashMap<Any, Any>()
            errorMap["error_id"] = errorCode
            errorMap["error_info"] = errorMsg
            sendCodeEventAsync(interfaceName, errorMap, isEO)

            AppLogger.d(TAG, "CodeEvent interfaceName:$interfaceName")

        } catch (e: Exception) {
        }

    }

    /**
     * Always uses the fixed event name "e_crash"; the log line is written as soon as the coroutine
     * is launched, not after saving.
     */
    fun reportCrash(errorCode: String, errorMsg: String, isEO: Boolean = true) {
        try {
            val errorMap = LinkedHashMap<Any, Any>()
            errorMap["error_id"] = errorCode
            errorMap["error_info"] = errorMsg
            sendCodeEventAsync("e_crash", errorMap, isEO)

            AppLogger.d(TAG, "CodeEvent interfaceName:e_crash")

        } catch (e: Exception) {
        }

    }

    /**
     * Same id-then-two-records sequence as sendBussEvent, for code and error events.
     */
    private suspend fun setCodeEventBlock(
        isEO: Boolean,
        eventName: String,
        exMap2: Map<Any, Any>,
    ) {
        val evId =  generateEventId()
        synchronized(this) {
            sendEventMap(evId, eventName, exMap2, isEO)
            sendEventObject(evId, eventName, exMap2, isEO)
        }
    }

    fun sendCodeEventAsync(interfaceName: String, params: Map<Any, Any>, isEO: Boolean = true) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                setCodeEventBlock(isEO, interfaceName, params)
            }
        } catch (e: Exception) {
        } finally {
        }
    }


    /**
     * The event string becomes the OptID, so it also forms the eventObjects key with the page id.
     */
    fun reportOptEvent(pageId: Int, event: String) {

        val params = LinkedHashMap<String, String>()
        params["OptID"] = event
        reportEvent(pageId, params)

    }

    /**
     * Every error description goes under page 1000 with OptID "1001", so each new one replaces the
     * previous cache entry.
     */
    fun reportError(errorDesc: String) {

        val params = LinkedHashMap<String, String>()
        params["OptID"] = "1001"
        params["EDetail"] = errorDesc

        reportEvent(1000, params)

    }

    /**
     * Sent under page 100 with OptID "102"; SuccessFlag is the integer as text, e.g. 1 becomes
     * "1".
     */
    fun reportAdEvent(
        adPlatform: String,
        advertiserId: String,
        adType: String,
        successFlag: Int,
    ) {
        var pageId = 100
        val params = LinkedHashMap<String, String>()
        params["AdSrcID"] = "三方"
        // getTimestampString only logs the formatted date; the stored value is the epoch
        // milliseconds as decimal text.
        params["EventTime"] = getTimestampString()
        params["SuccessFlag"] = successFlag.toString()
        params["AdPlatForm"] = adPlatform
        params["AdvertiserID"] = advertiserId
        params["AdType"] = adType
        params["OptID"] = "102"

        reportEvent(pageId, params)

    }

    /**
     * A value of -1 skips that side. Example: toId 1 and fromId 0 send Pstart with PageName "P3",
     * then Pend with PageName "P2", both under page 800.
     */
    fun reportPageTransition(toId: Int, fromId: Int) {

        //从fromId页面跳转到 toId页面，由fromId统计发出pend事件,由toId页面统计发出pstart事件
        if (toId != -1) {
            val paramsPStart = LinkedHashMap<String, String>()
            paramsPStart["OptID"] = "Pstart"
            paramsPStart["PageName"] = getPageStateCode(toId)
            reportEvent(800, paramsPStart)
        }

        if (fromId != -1) {
            val paramsPend = LinkedHashMap<String, String>()
            paramsPend["OptID"] = "Pend"
            paramsPend["PageName"] = getPageStateCode(fromId)
            reportEvent(800, paramsPend)
        }

    }

    /**
     * code 1 marks the login a success and also switches isEO on, so the user id comes from the
     * viewer SDK; any other code reports "fail" and reads the stored user id.
     */
    fun reportLogin(loginType: String, code: Int) {
        val exMap2 = LinkedHashMap<Any, Any>()
        exMap2.put("login_mode", loginType)
        exMap2.put("login_auth", if (code == 1) "success" else "fail")

        sendBussEvent("login_method", "1", exMap2, code == 1)
    }

    /**
     * getPageCode may remove "index" from map before Url is copied; only Url is taken from the
     * map.
     */
    fun reportPageEvent(activity: Activity, event: String, map: MutableMap<String, String>?) {
        val params = LinkedHashMap<String, String>()
        params["OptID"] = event
        params["PageName"] = getPageCode(activity, map)
        if (map != null && map.containsKey("Url")) {
            params["Url"] = map["Url"] ?: ""
        }
        reportEvent(800, params)
    }

    /**
     * Example: 2 maps to "P4", while 7 or -5 fall to "P2".
     */
    private fun getPageStateCode(fromId: Int): String {
        // 页面序号映射为页面编码，未知序号按 "P2" 处理
        val pageCode = when (fromId) {
            0 -> "P2"
            1 -> "P3"
            2 -> "P4"
            3 -> "P5"
            4 -> "P6"
            else -> "P2"
        }
        return pageCode
    }

    /**
     * Logs the activity's simple class name and returns 100 for any activity.
     */
    fun getPageId(activity: Activity): Int {
        val pageName = activity::class.simpleName
        AppLogger.d("AdAnalysisManager", "getPageCode pageName:$pageName")
        return 100
    }

    /**
     * Matches the activity's simple class name; any name not listed returns an empty code. For the
     * two activities that read "index", the entry is removed from params, so callers passing their
     * own map see it change. Example: MoreScreenGroupActivity with index "1,5" gives "P9", and
     * with "3" or no index gives "".
     */
    fun getPageCode(activity: Activity, params: MutableMap<String, String>?): String {
        //通过页面名称匹配页面udid
        val pageName = activity::class.simpleName
        AppLogger.d("AdAnalysisManager", "getPageCode pageName:$pageName,params:$params")
        var pageCode = ""
        when (pageName) {
            "P2" -> {
                pageCode = "P15"
            }
            "MoreScreenGroupActivity" -> {
                if (params!=null&&params.containsKey("index")) {
                    val originPageID = params["index"]
                    val v = originPageID?.split(",") ?: arrayListOf<String>()
                    var pageID = ""
                    if (v.isNotEmpty()) {
                        pageID = v[0]
                    }

                    if (pageID == "1") {
                        pageCode = "P9"
                    } else if (pageID == "2") {
                        pageCode = "P10"
                    }

                    //将index被分拣完毕 从params移除
                    params.remove("index")

                }

            }

            "CareMainActivity" -> {
                // Default page id when index is present but splits to nothing; a missing index
                // always gives "P2".
                var pageID = "2"
                if (params!=null&&params.containsKey("index")) {
                    val originPageID = params["index"]
                    val v = originPageID?.split(",") ?: arrayListOf<String>()
                    if (v.isNotEmpty()) {
                        pageID = v[0]
                    }

                    pageCode = when (pageID) {
                        "1" -> {
                            "P2"
                        }
                        "2" -> {
                            // Only the "2" case reads a second element. Example: index "2,1" gives
                            // "P3_1", "2,0" gives "P3", and "2" alone gives "P2".
                            if (v.size > 1) {
                                val pageID8 = v[1]
                                if (pageID8 == "1") {
                                    "P3_1"
                                } else {
                                    "P3"
                                }
                            } else "P2"
                        }
                        "3" -> {
                            "P5"
                        }
                        "4" -> {
                            "P6"
                        }
                        else -> "P2"
                    }
                } else {
                    pageCode="P2"
                }

                //将index被分拣完毕 从params移除
                params?.remove("index")

            }

            "LiveVideoActivity" -> {
                pageCode = "P19"
            }

            "TimerLineActivity" -> {
                pageCode = "P21"
            }

            "LocalAlbumActivity" -> {
                pageCode = "P28"
            }

            "MultiScreenActivity" -> {
                pageCode = "P7"
            }

            "HelpActivity" -> {
                pageCode = "P33"
            }

            "GroupLiveVideoActivity1" -> {
                pageCode = "P8"
            }

            "GPRSWebViewActivity" -> {
                pageCode = "P100"
            }

            "OtherWebPageActivity" -> {
                pageCode = "P100"
            }

            "AboutActivity" -> {
                pageCode = "P100"
            }

            "SplashBaseActivity" -> {
                pageCode = "P1"
            }
            "UserInfoActivity"->{
                pageCode="P23"
            }
            "AddSelectDeviceTypeActivity1"->{
                pageCode="P35"
            }
            "AddedNewDeviceConfigActivity"->{
                pageCode="P36"
            }
            "AddedOemDeviceConfigActivity"->{
                pageCode="P36"
            }
            "DeviceAdditionNamingActivity"->{
                pageCode="P38"
            }
            "NewDeviceSettingActivity"->{
                pageCode="P20"
            }
            "MessageDetailsActivity"->{
                pageCode="P5_1"
            }
            "MessageDetailActivityV3"->{
                pageCode="P5_1"
            }
            "EventMessageDetailsActivity"->{
                pageCode="P5_1"
            }
            "SMSBuyActivity"->{
                pageCode="P100"
            }
            "CloudBuyActivity"->{
                pageCode="P100"
            }
        }
        AppLogger.d("AdAnalysisManager", "getPageCode pageCode:$pageCode")

        return pageCode

    }

    /**
     * Page code is looked up with null params, so no "index" refinement applies; the integer optId
     * is sent as text under page 800.
     */
    private suspend fun setPageEventAsyncBlock(activity: Activity, optId: Int) {

            val pageName = activity::class.simpleName

            val pageCode = getPageCode(activity, null)

            val params1 = HashMap<String, String>()
            params1["OptID"] = optId.toString()
            params1["PageName"] = pageCode

            reportEvent(800, params1)

            AppLogger.d(TAG, "PageEventAsync    pageName:$pageName pageCode:$pageCode")
    }

    /**
     * Returns at once; the page lookup and the report run on an IO coroutine, and reportEvent then
     * starts another.
     */
    fun reportPageEventAsync(activity: Activity, optId: Int) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                setPageEventAsyncBlock(activity,optId)
            }
        } finally {
        }

    }

    /**
     * getPageCode works on its own copy of json, so removing "index" there does not touch params1,
     * which is copied separately from json and then gets OptID and PageName.
     */
    private suspend fun setPageEventWithParamsBlock(
        optId: Int,
        activity: Activity,
        json: Map<String,String>,
    ){
        //通过页面名称匹配页面udid
        val pageName = activity::class.simpleName

        val pageCode = getPageCode(activity, json.toMutableMap())

        val params1 = json.toMutableMap()
        params1["OptID"] = optId.toString()
        params1["PageName"] = pageCode
        reportEvent(800, params1)

        AppLogger.d(TAG, "eventParams:$json")
        AppLogger.d(
            TAG,
            "PageEventWithParams    pageName:$pageName pageCode:$pageCode"
        )
    }

    /**
     * Queues the page event on an IO coroutine; the caller's map is only read, never changed.
     */
    fun reportPageEventWithParams(activity: Activity, optId: Int, params: Map<String,String>) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                setPageEventWithParamsBlock(optId, activity, params)
            }
        } finally {
        }

    }

    /**
     * Takes a page name directly, with no class-name lookup.
     */
    fun reportPageOpt(event: String, pageName: String) {

        val params = LinkedHashMap<String, String>()
        params["OptID"] = event
        params["PageName"] = pageName

        reportEvent(800, params)

    }

    /**
     * Like setPageEventWithParamsBlock but adds no OptID, so the event carries only the caller's
     * entries plus PageName.
     */
    private suspend fun setPageParamsBlock(
        json: Map<String,String>,
        activity: Activity,
    ){
        //通过页面名称匹配页面udid
        val pageName = activity::class.simpleName

        val pageCode = getPageCode(activity, json.toMutableMap())

        val params1 = json.toMutableMap()
        params1["PageName"] = pageCode

        reportEvent(800, params1)

        AppLogger.d(TAG, "eventParams:$json")
        AppLogger.d(TAG, "PageParams    pageName:$pageName pageCode:$pageCode")
    }

    fun reportPageParams(activity: Activity, params: Map<String,String>) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                setPageParamsBlock( params, activity)
            }
        } finally {
        }

    }

    /**
     * Sends the caller's map unchanged under page 800.
     */
    fun reportEventParams(params: Map<String, String>) {
        reportEvent(800, params)
    }

    /**
     * The activity's page code becomes the ElementID; exceptions from the lookup are swallowed and
     * nothing is sent.
     */
    fun reportPoClick(activity: Activity, poId: String) {
        try {
            reportPackageElement(poId,getPageCode(activity, null))

        } catch (e: Exception) {

        }

    }

    /**
     * Account types not listed, and a null-free but unknown enum value, map to an empty name.
     */
    fun accountTypeName(accountTypeEnum: AccountTypeEnum): String {
        AppLogger.d("AdAnalysisManager", "accountTypeEnum:${accountTypeEnum.intValue()}")
        var accountName = when (accountTypeEnum) {

            AccountTypeEnum.WEIXIN -> { "wechat"  }
            AccountTypeEnum.QQ -> { "qq"  }
            AccountTypeEnum.TWITER -> {"twitter"}
            AccountTypeEnum.FB -> {"facebook"}
            AccountTypeEnum.WEIBO -> {"sina"}
            AccountTypeEnum.GOOGLE -> {"google"}
            AccountTypeEnum.PHONE -> {"sms" }
            AccountTypeEnum.EMAIL -> {"mail" }
            AccountTypeEnum.PHONE_ID -> { "One-click"}
            else -> { "" }
        }

        return accountName

    }

    /**
     * Example: mode "ble" gives "network_mode_select_bluetooth"; any unlisted mode returns eventId
     * unchanged.
     */
    private fun getModeEventId(eventId: String, mode: String): String {
        val event = when (mode) {

            "ap" -> {
                "network_mode_select_ap"
            }
            "wifi" -> {
                "network_mode_select_erweima"
            }
            "ble" -> {
                "network_mode_select_bluetooth"
            }

            "scan" -> {
                "network_mode_select_saoyisao"
            }
            "local" -> {
                "network_mode_select_juyuwang"
            }
            else -> {eventId}
        }

        return event
    }

    /**
     * Goes through trackEvent, so the user id comes from shared preferences.
     */
    fun trackModeEvent(eventId: String, mode: String) {
        trackEvent(getModeEventId(eventId, mode))
    }

    /**
     * Used for its side effect on params: for the activities that read "index", the entry is
     * removed from the caller's map; nothing is reported.
     */
    fun trackPageParams(activity: Activity, params: MutableMap<String, String>) {
       try{
           getPageCode(activity, params)
       }catch (e: Exception) {

       }

    }

    private fun matchPageName(pageName: String){
        when(pageName){
            "P2"->{
                pageName=="P2"
            }
            "SplashBaseActivity"->{
                pageName=="SplashBaseActivity"
            }
            "LiveVideoActivity"->{
                pageName=="LiveVideoActivity"
            }
            "UserInfoActivity"->{
                pageName=="UserInfoActivity"
            }
            "TimerLineActivity"->{
                pageName=="TimerLineActivity"
            }
            "NewDeviceSettingActivity"->{
                pageName=="NewDeviceSettingActivity"
            }
            "LocalAlbumActivity"->{
                pageName=="LocalAlbumActivity"
            }
            "MultiScreenActivity"->{
                pageName=="MultiScreenActivity"
            }
            "HelpActivity"->{
                pageName=="HelpActivity"
            }
            "GroupLiveVideoActivity1"->{
                pageName=="GroupLiveVideoActivity1"
            }
            else -> {}
        }
    }

    /**
     * A null deserialization result fails the non-null assertion; that and any parse error are
     * logged and nothing is stored.
     */
    fun restoreUploadLog(describe: String) {
        try {
            val d = JsonSerializer.deSerialize(describe, UploadDescribeData::class.java)
            saveUploadLog(d!!)
        } catch (e: Exception) {
            AppLogger.e("ReportData", "e msg ${e.message}")
        }
    }

    /**
     * Reads the stored "upload_log" JSON and parses it only when non-empty; describeData is not
     * written by this method.
     */
    fun saveUploadLog(describeData: UploadDescribeData) {
        val sp = EasySP.init(HmBaseApplication.getInstance())
        val oldStr=sp.getString("upload_log")
        var oldObj: UploadDescribeData?
        if (!TextUtils.isEmpty(oldStr)){
           oldObj =JsonSerializer.deSerialize(oldStr, UploadDescribeData::class.java)
        }

    }

    fun getTimestampString(): String {
        val datetimeFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        var str = ""
        try {
            str = datetimeFormater.format(System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppLogger.d(TAG, "str:$str")
        return System.currentTimeMillis().toString()
    }

    /**
     * Integer division drops the milliseconds, e.g. 12345678 ms gives "12345".
     */
    private fun getUnixTimeSeconds():String{
        // 获取当前时间的 Unix 毫秒时间戳
        val currentTimeMillis = System.currentTimeMillis()

        // 将毫秒转换为秒
        val unixTimeSeconds = currentTimeMillis / 1000

        return unixTimeSeconds.toString()
    }

    /**
     * Sent under page 300 with OptID "302", so each package element click replaces the previous
     * entry in eventObjects.
     */
    fun reportPackageElement( poId: String, elementId: String) {

        try {
            val params = LinkedHashMap<String, String>()
            params["OptID"] = "302"
            params["PackageID"] = poId
            params["ElementID"] = elementId

            reportEvent(300, params)


        } catch (e: Exception) {


        }


    }

    /**
     * 前缀加 8 位随机数
     */
    fun generateEventId(): String {
        // The bounds give exactly 8 digits, from 10000000 to 99999999, appended to the prefix read
        // from AppParamReader.
        return  AppParamReader.getEventIdPrefix()+Random.nextInt(10000000, 100000000)

    }


}
