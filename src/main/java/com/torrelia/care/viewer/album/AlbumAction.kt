package com.torrelia.care.viewer.album

import com.hm.bean.AlbumInfo

/**
 * Requests of the album screens to AlbumViewModel.
 */
sealed class AlbumAction {
    /** The device's albums with their prices, for choosing albums. */
    data class LoadAlbumAction(val deviceId: String) : AlbumAction()

    /** The album package bought last, for the renewal check. */
    data class RefreshChargePackage(val deviceId: String) : AlbumAction()

    /** The album packages on sale. */
    data class LoadPayInfoAction(val deviceId: String) : AlbumAction()

    /** The prices of the given albums. */
    data class GoodInfoAction(val deviceId: String, val list: List<AlbumInfo>?) : AlbumAction()

    /** The album type tabs with their packages. */
    data class LoadAlbumTypes(val deviceId: String) : AlbumAction()
}
