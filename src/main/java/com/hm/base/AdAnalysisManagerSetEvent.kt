/*
 * Adds session, time, country, company, app, language, brand and version fields to the caller's
 * map on the default dispatcher, then passes the map with bussId to a new SDK analysis instance.
 * The map is changed in place, so the caller sees the added keys afterwards.
 */
package com.hm.base

import android.os.Build
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdAnalysisManager.setEvent(params: MutableMap<String, String>, bussId: Int) {
    withContext(Dispatchers.Default){
        //sessionID
        params["SessionID"] = HmBaseApplication.getSessionID()
        // A caller-supplied EventTime is kept, while every other field here is always overwritten.
        if (!params.containsKey("EventTime")) {
            params["EventTime"] = getTimestampString()
        }
        //国家id
        params["Country"] = ZJUtil.getCountryID(HmBaseApplication.getInstance())
        //公司id
        params["CompanyID"] = "YOUR_COMPANY_ID"
        //appid
        params["AppID"] = ZJViewerSdk.getInstance().mAppId
        //语言
        params["DeviceLanguage"] = ZJUtil.getCurLanguage().toString()
        //设备品牌
        params["DeviceBrand"] = Build.BRAND
        //app版本
        params["AppVersion"] = "2.9.27"
        //事件上报
        ZJViewerSdk.getInstance().newAnalysisInstance().setEvent(bussId,  params)
    }
}
