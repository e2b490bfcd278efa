package model

/**
 * A weekday row of the schedule week picker: its number (1 Monday to 7 Sunday), its label, its
 * bit in the week mask (Monday 1 to Sunday 64) and whether it is ticked.
 */
class WeekSelectItem(
    var day: Int,
    var name: String,
    var flag: Int,
    var checked: Boolean
)
