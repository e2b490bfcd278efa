package callback

/**
 * Change notice from a loader or manager: a banner image reporting its loaded height, or a
 * manager reporting that the data a page shows has changed. Implementers override the one they
 * listen for.
 */
interface ImageHeightCallback {
    fun onHeightChanged(height: Int) {}

    fun onChanged() {}
}
