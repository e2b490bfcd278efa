package com.torrelia.hubiotmodule.photoAlbumDevice.tools

import android.net.Uri

/**
 * A phone photo offered for sending to the photo album device: its content [uri] (null for the
 * camera tile) and its file [path], which keys the selection.
 */
data class Image(
    val uri: Uri?,
    val path: String,
)
