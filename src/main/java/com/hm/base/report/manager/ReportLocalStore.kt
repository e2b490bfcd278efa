package com.hm.base.report.manager

import android.content.ContentValues
import android.content.Context
import com.hm.base.bean.ReportDataBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import f4.ReportData
import org.litepal.LitePal

/**
 * Report records waiting for upload, kept as ReportDataBean rows: each record is its JSON text,
 * saved with status "0" and its save time; the key of a row is its id. Uploaded rows get status
 * "1" (deleteOldData removes them later), and the data callback of the application reads the
 * same status "0" rows.
 */
class ReportLocalStore(context: Context) {

    fun save(reportData: String) {
        val row = ReportDataBean()
        row.reportData = reportData
        row.createTime = (System.currentTimeMillis() / 1000).toString()
        row.save()
    }

    /** The keys and records still waiting, oldest first. */
    fun getPendingData(): Pair<List<String>, List<ReportData>> {
        val rows = LitePal.where("status = ?", "0").find(ReportDataBean::class.java).sortedBy { it.baseObjId }
        return Pair(rows.map { it.baseObjId.toString() }, rows.map { toReportData(it.reportData) })
    }

    fun remove(key: String) {
        LitePal.delete(ReportDataBean::class.java, key.toLong())
    }

    fun markUploaded(keys: List<String>) {
        val values = ContentValues()
        values.put("status", "1")
        keys.forEach { LitePal.updateAll(ReportDataBean::class.java, values, "id = ?", it) }
    }

    companion object {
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
