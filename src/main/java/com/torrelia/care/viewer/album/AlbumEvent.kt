package com.torrelia.care.viewer.album

import aialbum.AiAlbumItem
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * One-off signals of AlbumViewModel to the album screens.
 */
sealed class AlbumEvent {
    object ResumeEvent : AlbumEvent()
    object PauseEvent : AlbumEvent()
    object LoadingEvent : AlbumEvent()
    object LoadCompleteEvent : AlbumEvent()
    object AlbumLoadFailEvent : AlbumEvent()
    object PayGoodInfoFailEvent : AlbumEvent()

    /** The album packages on sale. */
    data class PayGoodInfoSuccessEvent(val payGoodInfos: List<PayInfoBean>) : AlbumEvent()

    /** The albums with their prices. */
    data class AlbumListEvent(val payInfos: List<PayInfoBean>, val albumItems: List<AiAlbumItem>) : AlbumEvent()

    /** The album package bought last; null when there is none or the query failed. */
    data class ChargePackageEvent(val chargePackageBean: ChargePackageBean?) : AlbumEvent()

    /** The album type tabs. */
    data class AlbumTypeEvent(val albumTypes: MutableList<AlbumTabInfo>) : AlbumEvent()
}
