package com.torrelia.care.viewer.prologin.bean

/**
 * Result of a third-party sign-in done in a web page (Google, Facebook…), as the page reports it:
 * the account type, the sign-in status, the third-party user id and token, and the profile name
 * and photo.
 */
data class ThirdLoginResult(
    var type: Int = 0,
    var status: Int = 0,
    var thirdUid: String? = null,
    var thirdToken: String? = null,
    var displayName: String? = null,
    var photoURL: String? = null,
)
