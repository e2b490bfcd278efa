package com.torrelia.care.viewer.ad

import com.torrelia.carepro.model.ImageTitleBean

/** Outcomes AdResourcesViewModel publishes to the screen that collects them. */
sealed class AdEvent {
    object Loading : AdEvent()

    data class Success(val adList: List<ImageTitleBean>) : AdEvent()

    object Error : AdEvent()
}
