/*
 * Stand-in for the ad network SDK set up before TopOn: the ad SDK is not part of this build, so
 * initialize only records the app id and no network is started.
 */
package adsdk

import android.content.Context

object AdSdkInitializer {
    @Volatile
    var appId: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, appId: String, appName: String) {
        this.appId = appId
    }
}
