package com.torrelia.care.viewer.callback

import com.torrelia.care.viewer.album.AlbumTabInfo

/**
 * Tap on an album type tab, with the album type as a number and the tab.
 */
interface IAlbumTypeItemListener {
    fun onItemClick(position: Int, info: AlbumTabInfo)
}
