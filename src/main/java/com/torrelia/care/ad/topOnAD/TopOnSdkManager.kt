/*
 * Starts the app's ad SDKs in one fixed sequence. init first applies the ATSDK privacy settings:
 * it denies upload of the listed device fields and sets the personalized-ad status. It then runs
 * AdSdkInitializer, PangleAdManager and QqAdManager. Finally it calls initSdk, which initializes
 * ATSDK and runs its integration check and test-device lookup.
 */
package com.torrelia.care.ad.topOnAD

import android.app.Application
import com.anythink.core.api.ATSDK
import com.torrelia.care.ad.pangleAD.PangleAdManager
import com.torrelia.care.ad.qqAD.QqAdManager
import adsdk.AdSdkInitializer

/**
 * ATSDK 初始化、设备信息与广告静态配置。
 */
object TopOnSdkManager {

    public fun init(context: Application, topOnAppID: String, topOnAppKey: String) {
        // Both ATSDK settings run before ATSDK.init in initSdk, so they are already in place when
        // that SDK starts.
        denyDeviceInfoUpload()
        setPersonalizedAdStatus()
        AdSdkInitializer.initialize(context, "YOUR_APP_ID", "")
        PangleAdManager.init(context, null)
        QqAdManager.init(context)
        initSdk(context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
    }
    /**
     * 取消获取媒体的设备信息
     */
    private fun denyDeviceInfoUpload() {
        ATSDK.deniedUploadDeviceInfo(
            "screen",
            "android_id",
            "package_name",
            "app_vc",
            "app_vn",
            "brand",
            "gaid",
            "language",
            "mcc",
            "mnc",
            "model",
            "orient",
            "os_vc",
            "os_vn",
            "timezone",
            "ua",
            "network_type",
            "it_src",
            "mac",
            "imei",
            "oaid",
        )
    }

    private fun initSdk(application: Application, appId: String, appToken: String) {
        // Network debug logging is switched on at every init, with no build-type check.
        ATSDK.setNetworkLogDebug(true)
        ATSDK.init(application, appId, appToken)
        StringBuilder("").append("TopOn SDK version: ")
            .append(ATSDK.getSDKVersionName())

        //Check whether TopOn SDK integrates successfully
        ATSDK.integrationChecking(application)
        ATSDK.testModeDeviceInfo(application) { info -> logDeviceInfo(info) }
    }

    private fun logDeviceInfo(info: String) {
        StringBuilder("").append("deviceInfo: ").append(info)
    }

    /**
     * Set up personalized ad status
     */
    private fun setPersonalizedAdStatus() {
        ATSDK.setPersonalizedAdStatus(1)
    }
}
