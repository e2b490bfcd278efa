package com.hm.base.bean

import com.hm.base.report.manager.ReportLocalStore
import f4.ReportData
import org.litepal.crud.LitePalSupport

/**
 * One stored report record: status "0" waiting, "1" uploaded; createTime in seconds; the record
 * as JSON text.
 */
class ReportDataBean : LitePalSupport() {
    var status: String = "0"
    var createTime: String = ""
    var reportData: String = ""

    /** The stored record parsed for upload; null when nothing is stored. */
    val getReportData: ReportData?
        get() = if (reportData.isEmpty()) null else ReportLocalStore.toReportData(reportData)
}
