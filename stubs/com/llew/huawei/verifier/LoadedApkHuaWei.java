// Stand-in for the LoadedApkHuaWei fix (caps the receiver count check of Huawei ROMs): it acts
// only on Huawei devices, and none runs here.
package com.llew.huawei.verifier;

import android.app.Application;
import android.os.Build;

public class LoadedApkHuaWei {
    public static void hookHuaWeiVerifier(Application application) {
        if (application == null || !"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        // a Huawei ROM's whitelist check is left as it is: there is no such ROM to patch here
    }
}
