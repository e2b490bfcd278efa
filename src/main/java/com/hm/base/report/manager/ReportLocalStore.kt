package com.hm.base.report.manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import f4.ReportData

/**
 * Report records waiting for upload, kept in their own preferences file: each record is its
 * JSON text under a key made from the save time and a counter. Uploaded keys are removed.
 */
class ReportLocalStore(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun save(reportData: String) {
        val key = "${System.currentTimeMillis()}_${counter++}"
        prefs.edit().putString(key, reportData).apply()
    }

    /** The keys and records still waiting, oldest first. */
    fun getPendingData(): Pair<List<String>, List<ReportData>> {
        val entries = prefs.all.entries
            .filter { it.value is String }
            .sortedBy { it.key }
        val keys = entries.map { it.key }
        val data = entries.map { toReportData(it.value as String) }
        return Pair(keys, data)
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun markUploaded(keys: List<String>) {
        val editor = prefs.edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        private const val FILE = "report_local_store"
        private var counter = 0L

        /**
         * A record from its saved JSON: the whole text as content, and the event id, user id
         * and event parameters when the JSON has them.
         */
        @JvmStatic
        fun toReportData(json: String): ReportData {
            val record = ReportData()
            record.content = json
            try {
                val map: Map<String, Any?>? = Gson().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
                if (map != null) {
                    record.eventId = map["event_id"]?.toString()
                    record.userId = (map["user_id"] ?: map["userId"])?.toString()
                    record.refreshID = map["refresh_id"]?.toString()
                    record.eventTypeName = (map["event_type"] ?: map["OptID"])?.toString()
                    map["event_params"]?.let { record.eventParams = if (it is String) it else Gson().toJson(it) }
                }
            } catch (e: Exception) {
                // not a JSON object: the text stays as content only
            }
            return record
        }
    }
}
