package setting

/**
 * A settings row was tapped (or its switch toggled, with isChecked already updated).
 */
interface ItemOnClickListener {
    fun onItemClick(info: SettingActionInfo)
}
