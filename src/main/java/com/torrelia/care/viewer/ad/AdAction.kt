package com.torrelia.care.viewer.ad

/** Requests a screen sends to AdResourcesViewModel. */
sealed class AdAction {
    /** Load the ad list of one ad slot for a device; isShowLoading emits AdEvent.Loading first. */
    data class RequestAdList(val deviceId: String, val adCode: String, val isShowLoading: Boolean) : AdAction()
}
