package f4

/**
 * Envelope of a report-service reply; code "0" means success.
 */
data class ResponseBean<T>(
    var code: String? = null,
    var message: String? = null,
    var data: T? = null
)
