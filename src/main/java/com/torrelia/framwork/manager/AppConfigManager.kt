/*
 * Loads the bundled app.properties asset once, when the single instance is built, and serves URLs,
 * a cache path and feature flags from it. URL getters choose a test key or a release key by
 * reading devconfig.properties from the app's external cache directory, whose RuntimeEnvironment
 * entry holds JSON flags. The dev file is read again on every check, so saveDevConfig or
 * deleteDevConfig take effect on the next URL call without a restart. getInstance keeps the
 * instance, and only the context from the first call reaches the constructor.
 */
package com.torrelia.framwork.manager

import android.content.Context
import com.torrelia.framwork.base.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Properties
import org.json.JSONObject

/**
 * The constructor loads the asset before any getter can run, so properties is always set once an
 * instance exists.
 */
open class AppConfigManager private constructor(private val context: Context) {

    lateinit var properties: Properties

    init {
        properties = Properties()
        context.assets.open("app.properties").use { inputStream ->
            properties.load(inputStream)
        }
    }

    fun getAdUrl(): String {
        return if (isAppDevConfig(BaseApplication.getInstance())) {
            properties.getProperty("AD_URL_TEST")
        } else {
            properties.getProperty("AD_URL")
        }
    }

    fun getAppCachePath(): String {
        return properties.getProperty("APP_CACHE_PATH")
    }

    fun isAppDevConfig(context: Context): Boolean {
        // Declared outside the try so that finally can close a stream that opened even when
        // parsing later throws.
        var inputStream: FileInputStream? = null
        try {
            // A null cache directory throws inside the try, so the method then returns false
            // instead of failing.
            val externalCacheDir = BaseApplication.getInstance().getExternalCacheDir()!!
            val path = externalCacheDir.absolutePath
            val file = File(path)
            // This checks the cache directory itself; a missing devconfig.properties file fails in
            // FileInputStream below and also yields false.
            if (!file.exists()) {
                return false
            }
            val prop = Properties()
            val devfile = file.getAbsolutePath() + "/devconfig.properties"
            inputStream = FileInputStream(devfile)
            prop.load(inputStream)
            val value = prop.getProperty("RuntimeEnvironment")
            // A missing RuntimeEnvironment key, malformed JSON or a missing appDevConfig field all
            // throw and end in the catch as false; only a value such as {"appDevConfig":true}
            // returns true.
            val jsonObject = JSONObject(value)
            if (jsonObject.getBoolean("appDevConfig")) {
                return true
            }
            return false
        } catch (e: Exception) {
            return false
        } finally {
            inputStream?.close()
        }
    }

    fun getBaseUrl(): String {
        return if (isAppDevConfig(BaseApplication.getInstance())) {
            properties.getProperty("BASE_URL_TEST")
        } else {
            // Release builds split by distribution: Google Play builds read BASE_URL_EN and others
            // read BASE_URL_ZH.
            val key = if (BaseApplication.isGooglePlayVersion()) "BASE_URL_EN" else "BASE_URL_ZH"
            properties.getProperty(key)
        }
    }

    fun getCloudBaseUrl(): String {
        return if (isAppDevConfig(BaseApplication.getInstance())) {
            // Only in dev mode does the cloud URL differ from getBaseUrl: Google Play builds read
            // CLOUD_BASE_URL_TEST and other builds read BASE_URL_TEST.
            if (BaseApplication.isGooglePlayVersion()) {
                properties.getProperty("CLOUD_BASE_URL_TEST")
            } else {
                properties.getProperty("BASE_URL_TEST")
            }
        } else {
            val key = if (BaseApplication.isGooglePlayVersion()) "BASE_URL_EN" else "BASE_URL_ZH"
            properties.getProperty(key)
        }
    }

    /**
     * Reads the same file and JSON entry as isAppDevConfig but checks the sdkDevConfig field, and
     * returns false for a null cache directory before any file access.
     */
    fun isSdkDevConfig(context: Context): Boolean {
        val externalCacheDir = BaseApplication.getInstance().getExternalCacheDir()
        if (externalCacheDir == null) {
            return false
        } else {
            val path = externalCacheDir.absolutePath
            val file = File(path)
            if (!file.exists()) {
                return false
            } else {
                val prop = Properties()
                var inputStream: FileInputStream? = null
                try {
                    val devfile = file.absolutePath + "/devconfig.properties"
                    inputStream = FileInputStream(devfile)
                    prop.load(inputStream)
                    val value = prop.getProperty("RuntimeEnvironment")
                    val jsonObject = JSONObject(value)
                    if (jsonObject.getBoolean("sdkDevConfig")) {
                        return true
                    }
                    return false
                } catch (e: Exception) {
                    return false
                } finally {
                    inputStream?.close()
                }
            }
        }
    }

    /**
     * Reads one key from the dev file and returns defaultValue only when the file is absent; the
     * !! requires an external cache directory.
     */
    fun getDevConfigValue(context: Context, key: String, defaultValue: String): String {
        val externalCacheDir = BaseApplication.getInstance().getExternalCacheDir()!!
        val path = externalCacheDir.absolutePath + "/devconfig.properties"
        val file = File(path)
        if (!file.exists()) {
            return defaultValue
        }
        val prop = Properties()
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file.absolutePath)
            prop.load(inputStream)
        } catch (e: Exception) {
        }
        return try {
            prop.getProperty(key)
        } catch (e: Exception) {
            defaultValue
        } finally {
            inputStream?.close()
        }
    }

    /**
     * The next URL lookup then falls back to the release keys, because the flag checks treat a
     * missing file as false.
     */
    open fun deleteDevConfig() {
        val externalCacheDir = BaseApplication.getInstance().getExternalCacheDir()!!
        val devfile = externalCacheDir.absolutePath + "/devconfig.properties"
        val file = File(devfile)
        if (file.exists()) {
            file.delete()
        }
    }

    fun isFaceRecognitionEnabled(): Boolean {
        // The !! throws if the key is missing from app.properties; parseBoolean gives true only
        // for "true" in any letter case, and false for any other text.
        return java.lang.Boolean.parseBoolean(properties.getProperty("FACE_RECOGNITION")!!)
    }

    fun isGroupPresetPage(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("GROUP_PRESET_PAGE")!!)
    }

    fun isNewAddedEntry(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("NEW_ADDED_ENTRY")!!)
    }

    fun isNewMessageList(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("NEW_MESSAGE_LIST")!!)
    }


    fun isNewMultiLight(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("NEW_MULTI_LIGHT")!!)
    }

    fun isPresetPage(): Boolean {
        return java.lang.Boolean.parseBoolean(properties.getProperty("PRESET_PAGE")!!)
    }

    /**
     * Creates the file if needed and loads the existing entries first, so writing one key keeps
     * all the others in the file.
     */
    open fun saveDevConfig(key: String, value: String): Boolean? {
        val externalCacheDir = BaseApplication.getInstance().getExternalCacheDir()!!
        val path = externalCacheDir.absolutePath + "/devconfig.properties"
        val file = File(path)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
                return false
            }
        }
        val prop = Properties()
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        try {
            input = FileInputStream(file.absolutePath)
            prop.load(input)
        } catch (e: Exception) {
            input?.close()
            // Returning before setProperty leaves the file unchanged when it cannot be read.
            return false
        }
        prop.setProperty(key, value)
        return try {
            // Opening the output stream truncates the file, and store then writes back every
            // loaded entry together with the new one.
            output = FileOutputStream(file.absolutePath)
            prop.store(output, null)
            true
        } catch (e: Exception) {
            false
        } finally {
            input?.close()
            output?.close()
        }
    }

    companion object {
        /**
         * Volatile makes a fully built instance visible to other threads through the unlocked
         * first null check.
         */
        @Volatile
        private var instance: AppConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): AppConfigManager {
            if (instance == null) {
                synchronized(AppConfigManager::class.java) {
                    if (instance == null) {
                        instance = AppConfigManager(context)
                    }
                }
            }
            return instance!!
        }
    }
}
