package com.torrelia.care.viewer.main.multiScreen

import com.torrelia.grouping.data.bean.VideoStateBean

/**
 * State of the multi-screen group list: the groups (as video-state beans) the screen shows.
 */
data class MultiScreenState(
    val deviceList: List<VideoStateBean> = emptyList()
)
