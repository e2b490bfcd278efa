package com.evlevio.smarthome.viewer.bean.config

import androidx.annotation.Keep

/**
 * One AI album picture (or video clip entry) of a device, with the cell type used by the album
 * lists ([uiType]).
 */
@Keep
class AIAlbumPicBean {
    var fileId: String? = null
    var picDownloadUrl: String? = null
    var videoDownloadUrl: String? = null
    var uiType: Int = 0
}
