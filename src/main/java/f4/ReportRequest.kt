package f4

/**
 * Body of a report upload (operType "3822"): the pending report records.
 */
data class ReportRequest(
    var reportList: List<ReportData> = ArrayList()
)
