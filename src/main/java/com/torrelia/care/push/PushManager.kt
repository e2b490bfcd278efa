package com.torrelia.care.push

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.torrelia.framwork.base.BaseApplication
import push.GeTuiHelper
import java.util.Locale

/**
 * Chooses the push platform of the phone (the maker's own service on Huawei, Xiaomi, OPPO and
 * vivo phones, FCM in the Google Play build, GeTui elsewhere) and registers the user with it.
 * The registration id comes back through the platform's receiver, which hands it on to
 * PushHandler. Registration waits for the user's consent to the privacy terms.
 */
class PushManager private constructor() {

    enum class PushPlatformEnum {
        FCM, GETUI, HUAWEI, OPPO, VIVO, XIAOMI
    }

    private val pushConfig = HashMap<String, String>()
    private val pushParams = HashMap<String, Any>()
    private var agreed = false
    private var registered = false
    private var jPushEnabled = false
    private var platform: PushPlatformEnum = PushPlatformEnum.GETUI

    /**
     * Reads the platform's app id and key from the manifest and picks the platform. Nothing is
     * registered before the user agreed to the privacy terms.
     */
    fun init(context: Context, isAgreed: Boolean) {
        agreed = isAgreed
        platform = selectPlatform()
        try {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            pushConfig[appIdKey] = metaData?.get("PUSH_APPID")?.toString() ?: ""
            pushConfig[appKeyKey] = metaData?.get("PUSH_APPKEY")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            pushConfig[appIdKey] = ""
            pushConfig[appKeyKey] = ""
        }
    }

    /**
     * Registers userAccount with the chosen platform. Asking for it means the user has agreed.
     * Platforms whose service is not in this build report failure at once.
     */
    fun initPush(context: Context, userAccount: String, callback: InitPushCallback?) {
        agreed = true
        if (pushConfig.isEmpty()) {
            init(context, true)
        }
        pushParams[userAccountKey] = userAccount
        when (platform) {
            PushPlatformEnum.GETUI -> {
                GeTuiHelper.init(context, userAccount)
                registered = true
            }
            else -> callback?.onInitPushFailed(ERROR_PLATFORM_UNAVAILABLE)
        }
    }

    fun isUnregistered(context: Context): Boolean = !registered

    fun unregister(context: Context, userAccount: String) {
        if (pushParams[userAccountKey] == userAccount) {
            pushParams.remove(userAccountKey)
        }
        registered = false
    }

    fun getPushConfig(): Map<String, String> = pushConfig

    fun getPushParams(): Map<String, Any> = pushParams

    /**
     * JPush carries the pushes of ads from the "jiguang" source; it runs only while one is set.
     */
    fun setJPushEnabled(context: Context, enabled: Boolean) {
        jPushEnabled = enabled && agreed
    }

    fun initJiguangAd(context: Context, enabled: Boolean) {
        setJPushEnabled(context, enabled)
    }

    private fun selectPlatform(): PushPlatformEnum {
        if (BaseApplication.isGooglePlayVersion()) {
            return PushPlatformEnum.FCM
        }
        val brand = (Build.MANUFACTURER ?: "").lowercase(Locale.US)
        return when {
            brand.contains("huawei") || brand.contains("honor") -> PushPlatformEnum.HUAWEI
            brand.contains("xiaomi") || brand.contains("redmi") -> PushPlatformEnum.XIAOMI
            brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme") -> PushPlatformEnum.OPPO
            brand.contains("vivo") -> PushPlatformEnum.VIVO
            else -> PushPlatformEnum.GETUI
        }
    }

    companion object {
        const val ERROR_PLATFORM_UNAVAILABLE = -1

        val appIdKey = "appId"
        val appKeyKey = "appKey"
        val userAccountKey = "userAccount"

        private val instance = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = instance
    }
}
