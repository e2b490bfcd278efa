/*
 * Loads text bundled in the app's assets and returns each file's contents as one string. It picks
 * a Chinese or an English file according to the system language. A lazily created singleton gives
 * all callers one shared loader.
 */
package com.torrelia.carepro.resourcesmodule

import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

open class ResourceLoader {

    companion object {
        private var instance: ResourceLoader? = null

        @JvmStatic
        fun getInstance(): ResourceLoader {
            if (instance == null) {
                synchronized(ResourceLoader::class.java) {
                    if (instance == null) {
                        instance = ResourceLoader()
                    }
                }
            }

            return instance!!
        }

        /**
         * Same as getInstance, so it also creates the loader on first use.
         */
        @JvmStatic
        fun peekInstance(): ResourceLoader = getInstance()
    }

    private fun openTimezoneStream(context: Context): InputStream {
        return if (this.getLanguage2().contains("zh")) {
            context.assets.open("timezone_zh_CN")
        } else {
            context.assets.open("timezone_en")
        }
    }

    /**
     * Reads the device-wide locale from Resources.getSystem(), not the app's own configuration.
     * Any language code containing "zh" selects the Chinese files.
     */
    private fun getLanguage2(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0].language
        } else {
            Resources.getSystem().configuration.locale.language
        }
    }

    /**
     * assets.open throws IOException if the asset is missing.
     */
    fun readCountryData(context: Context): String {
        val inputStream = if (getLanguage2().contains("zh")) {
            context.assets.open("country_picker_zh_CN")
        } else {
            context.assets.open("country_picker_en")
        }
        // Line breaks are dropped, so a file containing "a\nb" yields "ab". use closes the reader
        // and the asset stream even when reading throws.
        return BufferedReader(InputStreamReader(inputStream)).use { reader ->
            val stringBuilder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            stringBuilder.toString()
        }
    }

    fun readTimezoneData(context: Context): String {
        return BufferedReader(InputStreamReader(this.openTimezoneStream(context))).use { reader ->
            val stringBuilder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            stringBuilder.toString()
        }
    }
}
