/*
 * Builds DecimalFormat objects that print '.' as the decimal separator and round half up, either
 * freshly on every call or as one pattern-based format kept in a field. The companion offers a
 * lazily created shared helper.
 */
package com.evlevio.smarthome.viewer.util

import androidx.annotation.RequiresApi
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * DecimalFormat 格式化工具
 *
 * - ✅ 自动防止逗号（使用 '.' 作为小数点）
 * - ✅ 支持 getDecimalFromat() 和 getDecimalFromat(pattern) 两种使用方式
 * - ✅ 提供单例访问入口
 */
@RequiresApi(24)
class DecimalFormatUtil {

    /**
     * Set on the first pattern call and built again whenever a call brings another pattern.
     */
    private var formater: DecimalFormat? = null

    /**
     * 获取默认格式（US Locale，永远使用 '.' 作为小数点）
     */
    fun getDecimalFromat(): DecimalFormat {
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        // Symbols come from Locale.US, and the decimal separator is pinned.
        df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply {
            decimalSeparator = '.'  // 强制使用小数点
        }
        df.roundingMode = RoundingMode.HALF_UP
        return df
    }

    /**
     * 获取自定义格式，例如 getDecimalFromat("#0.0") 或 getDecimalFromat("0.000")
     * 首次调用或 pattern 改变时按 pattern 创建并缓存，之后同一 pattern 的调用直接返回缓存的实例
     *
     * ⚠️ 注意：始终使用 '.' 作为小数点，防止逗号问题
     */
    fun getDecimalFromat(pattern: String): DecimalFormat {
        if (formater == null || formater!!.toPattern() != pattern) {
            formater = NumberFormat.getNumberInstance(Locale.CHINA) as DecimalFormat
            // 应用模式
            formater!!.applyPattern(pattern)
            // 设置小数点符号为"."，防止逗号问题
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'  // 强制使用小数点
            formater!!.decimalFormatSymbols = symbols
            // Ties round away from zero: with pattern "#0.0", 1.25 formats as "1.3".
            formater!!.roundingMode = RoundingMode.HALF_UP
        }
        return formater!!
    }

    companion object {
        @JvmStatic
        val instant by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DecimalFormatUtil()
        }
    }
}
