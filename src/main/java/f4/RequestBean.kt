package f4

/**
 * Envelope of a report-service request: operType names the operation ("3820" address query,
 * "3822" report upload) and data carries its body.
 */
data class RequestBean<T>(
    var operType: String = "",
    var data: T? = null
)
