package com.torrelia.framwork.tools

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the apps behind third-party sign-in and notices (WeChat, QQ, Weibo) are installed.
 */
object ThirdPartyAppUtils {
    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val QQ_PACKAGE = "com.tencent.mobileqq"
    private const val SINA_PACKAGE = "com.sina.weibo"

    @JvmStatic
    val checker = Checker()

    /** WeChat notices need the WeChat app on this device. */
    @JvmStatic
    fun isWeChatSupported(context: Context): Boolean = checker.isWechatInstalled(context)

    class Checker {
        fun isWechatInstalled(context: Context): Boolean = isInstalled(context, WECHAT_PACKAGE)

        fun isQQInstalled(context: Context): Boolean = isInstalled(context, QQ_PACKAGE)

        fun isSinaInstalled(context: Context): Boolean = isInstalled(context, SINA_PACKAGE)

        private fun isInstalled(context: Context, packageName: String): Boolean = try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
