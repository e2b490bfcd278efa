/*
 * Completes a page-view event map on the default dispatcher and reports it through
 * AdAnalysisManager.reportEvent. Each field is filled only when the caller has not set it, so
 * caller values always win, and the map is changed in place.
 */
package com.hm.base

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * 页面埋点事件
 */
suspend fun AdAnalysisManager.setPageEvent(params: MutableMap<String, String>, activity: Activity, bussId: Int) {
    withContext(Dispatchers.Default){
        //操作类型
        if (!params.contains("OptID")) {
            params["OptID"] = "301"
        }

        //页面编码
        if (!params.containsKey("PageName")) {
            val p_name = AdAnalysisManager.getPageCode(activity, params)
            AppLogger.log("AdAnalysisManager", "setPageEvent p_name:$p_name")
            params["PageName"] = p_name
        }

        //上一页编码
        if (!params.containsKey("ReferrerName")) {
            // When no last activity is known, ReferrerName stays absent rather than being set to
            // an empty value.
            val referActivity = ActivityManager.instance.getLastActivity()
            referActivity?.let {
                params["ReferrerName"] = AdAnalysisManager.getPageCode(referActivity, null)
            }
        }
        //页面是否成功加载
        if (!params.containsKey("SuccessLoad")) {
            params["SuccessLoad"] = "1"
        }
        // Reporting runs only after every default is applied, so the sent map is complete.
        AdAnalysisManager.reportEvent(bussId, params)
    }
}
