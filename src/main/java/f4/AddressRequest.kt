package f4

/**
 * Body of the report address query (operType "3820").
 */
data class AddressRequest(
    var countryId: String? = null,
    var appId: String? = null,
    var appKey: String? = null,
    var userId: String? = null,
    var appVersion: String? = null
)
