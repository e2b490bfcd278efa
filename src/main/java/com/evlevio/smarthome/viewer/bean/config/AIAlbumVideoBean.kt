package com.evlevio.smarthome.viewer.bean.config

import androidx.annotation.Keep

/**
 * One day of an AI album: the day's video (file id, cover, download URL and duration in seconds)
 * and its pictures. [uiType] picks the list cell; 3 is the end-of-list placeholder.
 */
@Keep
class AIAlbumVideoBean {
    var date: String? = null
    var videoFileId: String? = null
    var videoPicUrl: String? = null
    var videoDownloadUrl: String? = null
    var videoDuration: Int = 0
    var picList: MutableList<AIAlbumPicBean>? = null
    var uiType: Int = 0
}
