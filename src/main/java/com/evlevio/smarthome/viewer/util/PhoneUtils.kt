/*
 * Answers device questions from Build.BRAND, a Huawei system class and the platform status bar
 * dimension, through a lazily created shared instance whose methods are all open for overriding.
 */
package com.evlevio.smarthome.viewer.util

import android.content.Context
import android.os.Build
import kotlin.LazyThreadSafetyMode

open class PhoneUtils {
    companion object {
        @JvmStatic
        val instance: PhoneUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PhoneUtils()
        }
    }

    open fun isSamsung(): Boolean {
        Build.BRAND?.let {
            // lowercase() is locale-independent, so "Samsung" and "SAMSUNG" both match, and a null
            // brand falls through to false.
            if (it.lowercase() == "samsung") return true
        }
        return false
    }

    open fun isHuawei(): Boolean {
        Build.BRAND?.let {
            // Honor devices count as Huawei here.
            if (it.lowercase() == "huawei"
                        ||
                it.lowercase() == "honor"
            ) {
                return true
            }
        }
        return false
    }

    open fun isOPPO(): Boolean {
        Build.BRAND?.let {
            if (it.lowercase() == "oppo") return true
        }
        return false
    }

    open fun isVIVO(): Boolean {
        Build.BRAND?.let {
            if (it.lowercase() == "vivo") return true
        }
        return false
    }

    open fun isSmartisan(): Boolean {
        Build.BRAND?.let {
            if (it.lowercase() == "smartisan") return true
        }
        return false
    }

    open fun isLeTV(): Boolean {
        Build.BRAND?.let {
            if (it.lowercase() == "letv") return true
        }
        return false
    }

    open fun isXiaomi(): Boolean {
        Build.BRAND?.let {
            if (it.lowercase() == "xiaomi") return true
        }
        return false
    }

    open fun isMeizu(): Boolean {
        Build.BRAND?.let {
            if (it.lowercase() == "meizu") return true
        }
        return false
    }

    open fun getStatusBarHeight(context: Context): Int {
        // The dimension is looked up by name in the platform package; if that name is missing,
        // getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        val resourceId = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        return context.resources.getDimensionPixelSize(resourceId)
    }

    open fun isHarmonyOs(): Boolean {
        var isHarmonyOs = false
        try {
            // Reflection reads the OS brand from a class found on Huawei builds; any failure, such
            // as the class being absent, leaves the result false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            isHarmonyOs = "harmony".equals(
                buildExClass.getMethod("getOsBrand")
                    .invoke(buildExClass).toString(), ignoreCase = true
            )
        } catch (ignore: Throwable) {
        }
        return isHarmonyOs
    }
}
