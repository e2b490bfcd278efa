package com.torrelia.care.viewer.setting.callaccount

/** An account a device call can ring: the current account or one the device is shared with. */
data class CallAccountBean(
    var nickname: String,
    var isSelected: Boolean = false,
    var isCurrentAccount: Boolean = false,
)
