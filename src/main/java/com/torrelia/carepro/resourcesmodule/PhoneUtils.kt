/*
 * Answers questions about the device: whether the screen is long and narrow, whether it is a
 * tablet, which brand it reports, how tall the status bar is, and whether HarmonyOS is running.
 * The long-screen answer is computed once and kept in companion fields shared by the whole
 * process. The brand checks compare Build.BRAND against fixed names.
 */
package com.torrelia.carepro.resourcesmodule

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

open class PhoneUtils {

    companion object {
        @JvmStatic
        val instance: PhoneUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PhoneUtils() }

        /**
         * Cache for checkLargeScreen. After the first call, screenChecked stays true and
         * largeScreen keeps that call's answer, including false on API levels below 21.
         */
        var screenChecked = false
        var largeScreen = false

        @JvmStatic
        fun checkLargeScreen(context: Context):Boolean {
            if (screenChecked) {
                return largeScreen
            }
            screenChecked = true
            largeScreen = false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false
            }
            val point = Point()
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            // getRealSize measures the whole display, including the areas covered by system bars.
            display.getRealSize(point)
            var width = point.x.toFloat()
            var height = point.y.toFloat()
            // Swapping makes width the long side in either orientation. For example, 1080x2340
            // becomes 2340x1080, a ratio of 2.17, so the screen counts as large; 1080x1920 gives
            // 1.78, so it does not.
            if (width < height) {
                val temp = width
                width = height
                height = temp
            }
            // 长边与短边之比不小于1.97
            if (width / height >= 1.97f) {
                largeScreen = true
            }
            return largeScreen
        }

        @JvmStatic
        fun detectLargeScreen(context: Context): Boolean = checkLargeScreen(context)

        /** A tablet: the smallest screen side is at least 600dp. */
        @JvmStatic
        fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
    }

    open fun isHuaweiOrHonor(): kotlin.Boolean {
        val brand: kotlin.String? = android.os.Build.BRAND
        // Lowercasing makes the match ignore case, so "HUAWEI" and "Honor" both count.
        return (brand != null) && (("huawei".equals(brand.lowercase())) || ("honor".equals(brand.lowercase())))
    }

    open fun isXiaomi(): kotlin.Boolean {
        val brand = android.os.Build.BRAND
        // Redmi counts as well. A null or empty brand gives false.
        return !brand.isNullOrEmpty() && ("xiaomi".equals(brand, ignoreCase = true) || "redmi".equals(
            brand,
            ignoreCase = true
        ))
    }

    open fun getStatusBarHeight(context: Context): kotlin.Int {
        val resources = context.resources
        // Looks up the platform's status_bar_height dimension by name. If the identifier resolves
        // to 0, getDimensionPixelSize throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))

    }

    open fun isVivo(): kotlin.Boolean {
        val brand: kotlin.String? = android.os.Build.BRAND
        return (brand != null) && (("vivo".equals(brand.lowercase())))
    }

    open fun isOppo(): kotlin.Boolean {
        val brand: kotlin.String? = android.os.Build.BRAND
        return (brand != null) && (("oppo".equals(brand.lowercase())))
    }

    open fun isMeizu(): kotlin.Boolean {
        val brand: kotlin.String? = android.os.Build.BRAND
        return (brand != null) && (("meizu".equals(brand.lowercase())))
    }

    open fun isLetv(): kotlin.Boolean {
        val brand: kotlin.String? = android.os.Build.BRAND
        return (brand != null) && (("letv".equals(brand.lowercase())))
    }

    open fun isHarmonyOs(): kotlin.Boolean {
        return try {
            // Reads the OS brand through reflection. If the class is missing, or anything else
            // fails, the catch returns false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand =
                buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "harmony".equals(osBrand.toString(), ignoreCase = true)
        } catch (e: kotlin.Throwable) {
            false
        }
    }


    open fun isSmartisan(): kotlin.Boolean {
        val brand: kotlin.String? = android.os.Build.BRAND
        return (brand != null) && (("smartisan".equals(brand.lowercase())))
    }

    open fun isSamsung(): kotlin.Boolean {
        val brand: kotlin.String? = android.os.Build.BRAND
        return (brand != null) && (("samsung".equals(brand.lowercase())))
    }
}
