/*
 * Saves and loads a MarketingBean as a JSON string in CloudCachePrefs under a caller-given key,
 * using Gson on both sides.
 */
package com.torrelia.care.viewer.dialogmarketing.util

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import w8.CloudCachePrefs

fun Context.getMarketing(key: String): MarketingBean? {
    val gson = Gson()
    val strMarket = CloudCachePrefs.getInstance(this@getMarketing).getString(key)
    // An empty or null stored string returns null instead of being parsed.
    return strMarket.takeIf { !TextUtils.isEmpty(it) }?.let {
        gson.fromJson(it, MarketingBean::class.java)
    }
}

fun Context.putMarketing(key: String, marketingBean: MarketingBean) {
    // With an empty key, nothing is written and the call returns quietly.
    if (!TextUtils.isEmpty(key)) {
        val strMarket = Gson().toJson(marketingBean)
        CloudCachePrefs.getInstance(this@putMarketing).putString(key, strMarket)
    }
}

@JvmName("getMarketingOf")
fun getMarketing(context: Context, key: String): MarketingBean? = context.getMarketing(key)

@JvmName("putMarketingOf")
fun putMarketing(context: Context, key: String, marketingBean: MarketingBean) = context.putMarketing(key, marketingBean)
