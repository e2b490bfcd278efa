/*
 * Applies the same fill-only-if-missing page-view logic as the bussId overload, without the OptID
 * default, and always reports with business id 0.
 */
package com.hm.base

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * 页面埋点事件
 */
suspend fun AdAnalysisManager.setPageEvent(params: MutableMap<String, String>, activity: Activity) {
    withContext(Dispatchers.Default){
        //页面编码
        if (!params.containsKey("PageName")) {
            // The caller's map is passed to getPageCode here, unlike the referrer lookup, which
            // passes null.
            val p_name = AdAnalysisManager.getPageCode(activity, params)
            AppLogger.log("AdAnalysisManager", "setPageEvent p_name:$p_name")
            params["PageName"] = p_name
        }

        //上一页编码
        if (!params.containsKey("ReferrerName")) {
            // ReferrerName is left out entirely when no last activity is known.
            val referActivity = ActivityManager.instance.getLastActivity()
            referActivity?.let {
                params["ReferrerName"] = AdAnalysisManager.getPageCode(referActivity, null)
            }
        }
        //页面是否成功加载
        if (!params.containsKey("SuccessLoad")) {
            params["SuccessLoad"] = "1"
        }
        AdAnalysisManager.reportEvent(0, params)
    }
}
