package com.torrelia.carepro.tools

import android.content.Context

/**
 * Text kept in a preferences file, optionally with an expiry time (epoch seconds) stored beside
 * it under "<key>_expiry".
 */
class DataCache(context: Context, name: String = "data_cache") {

    private val prefs = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).remove(key + EXPIRY).apply()
    }

    fun putWithExpiry(key: String, value: String, expirySeconds: Int) {
        prefs.edit().putString(key, value).putLong(key + EXPIRY, expirySeconds.toLong()).apply()
    }

    private companion object {
        const val EXPIRY = "_expiry"
    }
}
