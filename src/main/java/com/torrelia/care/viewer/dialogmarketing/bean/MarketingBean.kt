package com.torrelia.care.viewer.dialogmarketing.bean

/**
 * What is remembered about one marketing pop-up (stored as JSON under its strategy key): how many
 * times its trigger has been reached, whether it has been shown, the rule version (rule_update_times)
 * the record belongs to, and the user it was shown to.
 */
data class MarketingBean(
    var count: Int = 0,
    var isShow: Boolean = false,
    var updateCount: Int = 0,
    var userId: String? = null,
)
