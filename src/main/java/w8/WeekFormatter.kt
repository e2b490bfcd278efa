package w8

import com.torrelia.framwork.viewModle.MultiLightViewModle

/**
 * Text of a repeat-week bit mask (bit 0 Monday … bit 6 Sunday; 127 is every day), as the
 * schedule screens show it.
 */
object WeekFormatter {

    @JvmStatic
    fun formatWeekFlag(weekFlag: Int): String = MultiLightViewModle.formatWeekFlag(weekFlag)

    @JvmStatic
    fun formatWeek(weekFlag: Int): String = formatWeekFlag(weekFlag)

    @JvmStatic
    fun format(weekFlag: Int): String = formatWeekFlag(weekFlag)
}
