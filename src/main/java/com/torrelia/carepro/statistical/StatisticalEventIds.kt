/*
 * Groups two string constants naming banner events in the interface's companion.
 */
package com.torrelia.carepro.statistical

interface StatisticalEventIds {
    companion object {
        const val timelineBannerEvent = "diamond_timeline_banner"
        const val meBannerEvent = "diamond_me_banner"
    }
}
