package pricing

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale

/**
 * Google Play prices for display: the currency symbol of an ISO code and the amount of a micros
 * value ("4990000" gives "4.99").
 */
object PriceFormatter {
    @JvmStatic
    fun getCurrencySymbol(currencyCode: String?): String {
        if (currencyCode.isNullOrEmpty()) return ""
        return try {
            Currency.getInstance(currencyCode).getSymbol(Locale.getDefault())
        } catch (e: IllegalArgumentException) {
            currencyCode
        }
    }

    @JvmStatic
    fun formatPrice(priceMicros: Long?): String {
        if (priceMicros == null) return ""
        return BigDecimal.valueOf(priceMicros).divide(BigDecimal.valueOf(1_000_000L), 2, RoundingMode.HALF_UP).toPlainString()
    }
}
