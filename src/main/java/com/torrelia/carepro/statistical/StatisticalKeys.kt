/*
 * Groups two string key constants, adImpressions and adClicks, in the interface's companion.
 */
package com.torrelia.carepro.statistical

interface StatisticalKeys {
    companion object {
        const val adImpressions = "ad_impressions"
        const val adClicks = "ad_clicks"
    }
}
