package playmode

/**
 * A play or screen mode was picked in a mode selector.
 */
interface ModeSelectListener {
    fun onModeSelected(playModel: Int)
}
