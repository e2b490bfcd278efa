package com.torrelia.care.viewer.album

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.hm.bean.AlbumInfo

/**
 * One album type tab: the album and the package bought for it, if any.
 */
data class AlbumTabInfo(var albumInfo: AlbumInfo, var chargePackage: ChargePackageBean?)
