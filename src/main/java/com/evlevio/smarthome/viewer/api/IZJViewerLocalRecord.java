package com.evlevio.smarthome.viewer.api;

import android.graphics.Bitmap;

/**
 * Pictures and clips the app keeps on the phone for a device.
 */
public interface IZJViewerLocalRecord {

    /**
     * Saves a picture taken from the device's video.
     *
     * @param kind         1 a snapshot the user asked for, 2 the last frame kept when the video closes
     * @param videoVersion video protocol version of the device, kept with the picture
     * @param function     the function that took the picture, kept with the picture
     * @return true when the picture was written
     */
    boolean screenshot(String deviceId, String deviceName, int kind, int videoVersion, int function, Bitmap bitmap);
}
