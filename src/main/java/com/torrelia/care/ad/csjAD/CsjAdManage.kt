/*
 * Stand-in for the CSJ (Pangle) rewarded ads: the ad SDK is not part of this build, so every
 * request reports an error to its callback.
 */
package com.torrelia.care.ad.csjAD

import android.app.Activity
import com.torrelia.care.ad.RewardedAdCallback

class CsjAdManage private constructor() {

    fun show(activity: Activity, codeId: String?, callback: RewardedAdCallback) {
        callback.onError()
    }

    companion object {
        private val instance = CsjAdManage()

        @JvmStatic
        fun getInstance(): CsjAdManage = instance
    }
}
