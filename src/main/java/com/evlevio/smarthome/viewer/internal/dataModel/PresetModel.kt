package com.evlevio.smarthome.viewer.internal.dataModel

import androidx.annotation.Keep

/**
 * A preset point as kept in the SDK's local preset table: the device's preset id, its snapshot
 * file id and zoom ([focalLength]), and the sync state flags (1 done, 2 pending) of the cloud image,
 * its deletion and the device-side file id. [isWatched] is 1 when a patrol uses the point, with
 * [watchPointPollTime] seconds of stay.
 */
@Keep
class PresetModel {
    var presetID: Int = 0
    var deviceID: String = ""
    var fileID: String = ""
    var name: String = ""
    var focalLength: String? = null
    var isSyncCloud: Int = 0
    var isSyncDeviceFileIDFlag: Int = 0
    var isDeleteCloudImagFlag: Int = 0
    @get:JvmName("getIsWatched")
    @set:JvmName("setIsWatched")
    var isWatched: Int = 0
    var watchPointPollTime: Int = 0

    /** Same value as [isWatched]. */
    var watched: Int
        get() = isWatched
        set(value) {
            isWatched = value
        }

    fun isWatched(): Boolean = isWatched == 1

    override fun toString(): String =
        "PresetModel(presetID=$presetID, deviceID=$deviceID, fileID=$fileID, name=$name, " +
            "focalLength=$focalLength, isSyncCloud=$isSyncCloud, isWatched=$isWatched)"
}
