/*
 * Stand-in for the Tencent ad network: the ad SDK is not part of this build, so no ad is loaded
 * and every rewarded ad request reports an error to its callback.
 */
package com.torrelia.care.ad.qqAD

import android.app.Activity
import android.content.Context
import com.torrelia.care.ad.RewardedAdCallback

object QqAdManager {

    fun init(context: Context) {
    }

    fun initialize(context: Context) {
        init(context)
    }

    fun show(activity: Activity, codeId: String?, callback: RewardedAdCallback) {
        callback.onError()
    }
}
