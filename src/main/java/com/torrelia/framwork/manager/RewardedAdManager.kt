/*
 * Picks a rewarded-ad network from the first entry of a source list and hands the display to that
 * network's manager, passing the caller's callback along. The manager is a lazily created
 * singleton that holds no state. Every outcome, including errors, reaches the caller only through
 * RewardedAdCallback.
 */
package com.torrelia.framwork.manager

import android.app.Activity
import com.torrelia.care.ad.RewardedAdCallback
import com.torrelia.care.ad.csjAD.CsjAdManage
import com.torrelia.care.ad.qqAD.QqAdManager
import com.torrelia.carepro.model.ImageTitleBean
import y1.AdMobRewardAd
import java.util.ArrayList

class RewardedAdManager {
    companion object{
        private val instance: Lazy<RewardedAdManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardedAdManager()
        }
        @JvmStatic
        fun getInstance() = instance.value
    }


    /**
     * 展示广告
     * @param context 上下文
     * @param mAdvertising 广告源数据
     */
    fun showRewardedAd(context: Activity,mAdvertising: ArrayList<ImageTitleBean>?,callback:RewardedAdCallback){
        // A null or empty list calls onError() once and returns without touching any ad SDK.
        if (mAdvertising.isNullOrEmpty()) {
            callback.onError()
        }else {
            // Only the first source is used. An adsource outside these three reports an error at once
            // and shows no ad.
            when (mAdvertising[0].adsource) {
                "tencent" -> {
                    // Tencent initialization runs on every show call, just before show, with the
                    // same Activity.
                    QqAdManager.initialize(context)
                    QqAdManager.show(context, mAdvertising[0].adsourcecode, callback)
                }
                "csj" -> {
                    CsjAdManage.getInstance().show(context, mAdvertising[0].adsourcecode, callback)
                }
                "AdMob" -> {
                    // A new AdMobRewardAd is made for each call, and this code keeps no reference
                    // to it.
                    val mAdMobRewardedAd = AdMobRewardAd()
                    mAdMobRewardedAd.show(context, mAdvertising[0].adsourcecode, callback)
                }
                else -> {
                    // String matching is exact and case-sensitive, so an adsource of "admob" or
                    // "Tencent" ends up here.
                    callback.onError()
                }
            }
        }

    }
}
