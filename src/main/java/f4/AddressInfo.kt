package f4

/**
 * Addresses returned by the report address query; mdUrl is where reports are uploaded.
 */
data class AddressInfo(
    var appUrl: String = "",
    var mdUrl: String = "",
    var webUrl: String = ""
)
