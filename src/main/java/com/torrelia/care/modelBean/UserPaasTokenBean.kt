package com.torrelia.care.modelBean

/**
 * The user's token for the cloud service platform and the address of that platform, kept as JSON
 * in the cloud cache preferences.
 */
data class UserPaasTokenBean(
    var accessToken: String? = null,
    var passAddress: String? = null
)
