// Stand-in for the Umeng common SDK's DeviceConfig: the device ids it would read. Neither the
// hardware id nor the MAC address is readable by an app here, so both come back empty.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
