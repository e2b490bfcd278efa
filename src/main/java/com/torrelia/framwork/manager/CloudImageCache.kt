/*
 * Caches cloud image names for camera events under "deviceId_imageTime" keys and uses them to load
 * event thumbnails through GlideImageManager. fetchImageList fills the map from the SDK's cloud
 * image list for one day and only then forwards the list to the caller. Load calls look up a name
 * with findImageName, which tolerates up to five seconds of difference between event time and
 * image time. Entries pile up across devices and days in the single shared map until
 * clearImageNames empties it.
 */
package com.torrelia.framwork.manager

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.callback.IImageListCallback
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.glide.IGlideImageLoadCallback
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.R
import java.util.HashMap

class CloudImageCache private constructor() {

    /**
     * Keys join the device id, an underscore and the image time text; later entries with the same
     * key replace earlier ones.
     */
    private val imageNames = HashMap<String, String>()

    /**
     * The time is shifted by offsetMillis through DateUtils in the "yyyy-MM-dd HH:mm:ss" format
     * before the key is built, so an offset of 2000 looks for an image stamped two seconds later;
     * a missing key yields "".
     */
    private fun lookupImageName(deviceId: String, imageTime: String, offsetMillis: Long): String? {
        val key = deviceId + "_" + DateUtils.addMillisToDate(imageTime, "yyyy-MM-dd HH:mm:ss", offsetMillis)
        return if (imageNames.containsKey(key)) imageNames[key] else ""
    }

    /**
     * When no name is found, an empty name is passed and the request shows message_default_icon as
     * its placeholder.
     */
    fun loadCloudImage(context: Context, deviceID: String, imageTime: String, toVeiw: ImageView) {
        val imageName = findImageName(deviceID, imageTime)
        GlideImageManager.getInstance().requestCloudEventImage(context, deviceID, imageName ?: "", imageTime, toVeiw, R.mipmap.message_default_icon)
    }

    /**
     * Same lookup as loadCloudImage, but the caller picks the placeholder resource and gets load
     * results through callback.
     */
    fun loadCloudImageWithCallback(
        context: Context,
        deviceID: String,
        picFileID: String,
        imageTime: String,
        toVeiw: ImageView,
        defaultResId: Int,
        callback: IGlideImageLoadCallback
    ) {
        val imageName = findImageName(deviceID, imageTime)
        "deviceID = $deviceID   createTime = $imageTime   imageName = $imageName"
        GlideImageManager.getInstance().requestCloudEventImage(context, deviceID, imageName ?: "", imageTime, toVeiw, defaultResId, callback)
    }

    /**
     * Returns the first non-empty match in the order 0, +1 s to +5 s, then -1 s to -5 s, so a
     * later image wins over an earlier one at the same distance; the final probe's result is
     * returned as is, possibly "".
     */
    fun findImageName(deviceId: String, imageTime: String): String? {
        // An empty map returns "" at once, without parsing the time for eleven probes.
        if (imageNames.isNotEmpty()) {
            // Try the exact time first, then offsets of up to five seconds after and before it.
            val imageName = lookupImageName(deviceId, imageTime, 0L)
            if (!TextUtils.isEmpty(imageName)) {
                return imageName
            }
            val imageName1 = lookupImageName(deviceId, imageTime, 1000L)
            if (!TextUtils.isEmpty(imageName1)) {
                return imageName1
            }
            val imageName2 = lookupImageName(deviceId, imageTime, 2000L)
            if (!TextUtils.isEmpty(imageName2)) {
                return imageName2
            }
            val imageName3 = lookupImageName(deviceId, imageTime, 3000L)
            if (!TextUtils.isEmpty(imageName3)) {
                return imageName3
            }
            val imageName4 = lookupImageName(deviceId, imageTime, 4000L)
            if (!TextUtils.isEmpty(imageName4)) {
                return imageName4
            }
            val imageName5 = lookupImageName(deviceId, imageTime, 5000L)
            if (!TextUtils.isEmpty(imageName5)) {
                return imageName5
            }
            val imageName6 = lookupImageName(deviceId, imageTime, -1000L)
            if (!TextUtils.isEmpty(imageName6)) {
                return imageName6
            }
            val imageName7 = lookupImageName(deviceId, imageTime, -2000L)
            if (!TextUtils.isEmpty(imageName7)) {
                return imageName7
            }
            val imageName8 = lookupImageName(deviceId, imageTime, -3000L)
            if (!TextUtils.isEmpty(imageName8)) {
                return imageName8
            }
            val imageName9 = lookupImageName(deviceId, imageTime, -4000L)
            if (!TextUtils.isEmpty(imageName9)) {
                return imageName9
            }
            return lookupImageName(deviceId, imageTime, -5000L)
        }
        return ""
    }

    fun fetchImageList(deviceId: String, day: String, callback: IImageListCallback) {
        // Each call creates a new SDK image instance for deviceId, and the request completes
        // through the anonymous callback.
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getCloudImageList(day, object : IImageListCallback {
            override fun onSuccess(imageList: MutableList<out ImageBean>) {
                for (bean in imageList) {
                    // Names are stored before the caller's onSuccess runs, so that callback can
                    // already resolve images through findImageName.
                    imageNames.put(deviceId + "_" + bean.imageTime, bean.imageName)
                }
                callback.onSuccess(imageList)
            }

            override fun onError(errorCode: Int) {
                // Errors are passed through unchanged, and the map keeps whatever it held before.
                callback.onError(errorCode)
            }
        })
    }

    /**
     * Removes the names for all devices, not only one.
     */
    fun clearImageNames() {
        imageNames.clear()
    }

    companion object {
        private var instance: CloudImageCache? = null

        fun getInstance(): CloudImageCache {
            if (instance == null) {
                synchronized(CloudImageCache::class.java) {
                    if (instance == null) {
                        instance = CloudImageCache()
                    }
                }
            }
            return instance!!
        }
    }
}
