package com.torrelia.framwork.utiles;

import android.content.Context;

import java.io.File;

/**
 * Where a device's cached snapshot lives: "Care/app_files/image/<deviceId>.jpg" under the app's
 * root, the file the live image cache writes.
 */
public class DeviceParamsUtils {

    private static final String IMAGE_DIR = "Care/app_files/image";
    private static final DeviceParamsUtils INSTANCE = new DeviceParamsUtils();

    private DeviceParamsUtils() {
    }

    public static DeviceParamsUtils getInstance(Context context) {
        return INSTANCE;
    }

    public static DeviceParamsUtils getParams(Context context) {
        return INSTANCE;
    }

    public static DeviceParamsUtils instance(Context context) {
        return INSTANCE;
    }

    /** The snapshot file name of a device. */
    public String getThumbnailName(String deviceId) {
        return deviceId + ".jpg";
    }

    /** The full path of a device's snapshot (the file may not exist yet). */
    public String getImagePath(String deviceId) {
        return new File(FileDirUtil.getDir(IMAGE_DIR), getThumbnailName(deviceId)).getAbsolutePath();
    }

    public String getDeviceImage(String deviceId) {
        return getImagePath(deviceId);
    }

    public String getDeviceParam(String deviceId) {
        return getImagePath(deviceId);
    }
}
