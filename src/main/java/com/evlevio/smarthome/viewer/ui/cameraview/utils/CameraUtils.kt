package com.evlevio.smarthome.viewer.ui.cameraview.utils

import android.hardware.Camera

object CameraUtils {
    /**
     * Id of the first front-facing camera, or 0 when the phone has none.
     */
    @JvmStatic
    fun getFrontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return id
        }
        return 0
    }
}
