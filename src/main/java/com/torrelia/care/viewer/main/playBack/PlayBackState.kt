package com.torrelia.care.viewer.main.playBack

import com.torrelia.carepro.model.ImageTitleBean

/**
 * State of the playback screen kept by PlayBackViewModel: the cloud ad shown on it, if any.
 */
data class PlayBackState(
    val imageTitle: ImageTitleBean? = null
)
