/*
 * Stand-in for the AdMob rewarded ad: the ad SDK is not part of this build, so no ad loads and
 * every request reports an error to its callback.
 */
package y1

import android.app.Activity
import com.torrelia.care.ad.RewardedAdCallback

class AdMobRewardAd {

    fun show(activity: Activity, adUnitId: String?, callback: RewardedAdCallback) {
        callback.onError()
    }
}
