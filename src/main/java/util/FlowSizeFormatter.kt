package util

import java.util.Locale

/**
 * Mobile data amounts for display, from a count of MB: below 1024 as "512MB", else in GB with up
 * to two decimals ("1.5GB").
 */
class FlowSizeFormatter private constructor() {
    fun formatSize(sizeMb: Int): String {
        if (sizeMb < 1024) return "${sizeMb}MB"
        val gb = sizeMb / 1024.0
        val text = String.format(Locale.US, "%.2f", gb).trimEnd('0').trimEnd('.')
        return "${text}GB"
    }

    companion object {
        private val instance = FlowSizeFormatter()

        fun getInstance(): FlowSizeFormatter = instance
    }
}
