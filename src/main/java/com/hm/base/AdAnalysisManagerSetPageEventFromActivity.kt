/*
 * Builds a fresh page-view event from the given activity and the last known activity, then reports
 * it under bussId on the default dispatcher.
 */
package com.hm.base

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * 页面埋点事件
 */
suspend fun AdAnalysisManager.setPageEvent(activity: Activity, bussId: Int) {
    withContext(Dispatchers.Default){
        // LinkedHashMap keeps insertion order, so the fields reach reportEvent as PageName,
        // ReferrerName, SuccessLoad.
        val params = LinkedHashMap<String, String>()
        //页面编码
        val p_name = AdAnalysisManager.getPageCode(activity, null)
        AppLogger.log("AdAnalysisManager", "setPageEvent p_name:$p_name")
        params["PageName"] = p_name

        //上一页编码
        val referActivity = ActivityManager.instance.getLastActivity()
        referActivity?.let {
            params["ReferrerName"] = AdAnalysisManager.getPageCode(referActivity, null)
        }
        //页面是否成功加载
        params["SuccessLoad"] = "1"
        AdAnalysisManager.reportEvent(bussId, params)
    }
}
