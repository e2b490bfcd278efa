/*
 * Closes the activity's dialog on each ad outcome. Error, close and show also report the ad as
 * finished to AdManager.
 */
package com.torrelia.care.viewer.cloud

import ads.AdCallback
import com.torrelia.care.viewer.ad.AdManager

/**广告观看状态回调*/
class AdStateListener(private val activity: OtherWebPageActivity) : AdCallback {
    override fun onError() {
        AdManager.onAdFinished(activity)
        activity.dismissDialog()
    }

    override fun onClose() {
        AdManager.onAdFinished(activity)
        activity.dismissDialog()
    }

    override fun onAdShow() {
        AdManager.onAdFinished(activity)
        activity.dismissDialog()
    }

    /**
     * Unlike the other outcomes, success only dismisses the dialog and does not notify AdManager.
     */
    override fun onSuccess() {
        activity.dismissDialog()
    }
}
