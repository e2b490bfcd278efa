package com.torrelia.care.viewer.user

/** One category of the information-collection overview; pageId selects its detail list. */
data class UserInfoCollectData(
    val pageId: Int,
    val title: String,
    val desc: String,
)
