/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.core.api;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ATSDK {
    private static final Set<String> DENIED_DEVICE_INFO = new HashSet<>();
    private static boolean networkLogDebug;
    private static int personalizedAdStatus;
    private static String appId;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void deniedUploadDeviceInfo(String... keys) {
        DENIED_DEVICE_INFO.addAll(Arrays.asList(keys));
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
    }

    /** Reports the device fields that may still be shared (those not denied). */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"app_id\":\"" + appId + "\",\"denied\":" + DENIED_DEVICE_INFO.size() + "}");
    }

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }
}
