package com.torrelia.care.viewer.user

/**
 * One row of a "personal information collected" list: the row type (1 profile, 2 phone, 3 email,
 * 4 devices, 5 messages, 6 orders, 7 location), what is collected, what it is used for and when.
 */
data class CollectItemData(
    val type: Int,
    val title: String,
    val intendedUse: String,
    val usageScenario: String,
)
