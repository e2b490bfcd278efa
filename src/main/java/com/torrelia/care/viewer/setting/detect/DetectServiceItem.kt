package com.torrelia.care.viewer.setting.detect

import androidx.annotation.DrawableRes

/** One detection service in a service check list row (for example motion or human detection). */
data class DetectServiceItem(
    var id: Int,
    var title: String,
    @DrawableRes var iconRes: Int,
    var isChecked: Boolean = false,
)
