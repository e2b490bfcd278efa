package com.torrelia.care.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean

/**
 * Taps in the AI album: onItemClick with 1 for a video, 2 for a picture and 3 for "more", with
 * the video and picture concerned; onItemSelected when a picture is ticked or unticked in edit
 * mode.
 */
interface AlbumHomeItemListener {
    fun onItemClick(type: Int, info: AIAlbumVideoBean?, info2: AIAlbumPicBean?)

    fun onItemSelected(info: AIAlbumPicBean, isEdit: Boolean)
}
