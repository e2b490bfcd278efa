package config

import android.content.Context
import v2.PageFunctionProvider

/**
 * Reads the app's bundled configuration: the screen-off choices offered for a device, as a JSON
 * list of {"seconds": n} entries in the asset [AUTO_SCREEN_ASSET]. When the asset cannot be read
 * the list is empty.
 */
object AppConfigReader {
    const val AUTO_SCREEN_ASSET = "auto_screen_time.json"

    @JvmStatic
    fun readString(context: Context): String =
        PageFunctionProvider.readAsset(context, AUTO_SCREEN_ASSET) ?: "[]"
}
