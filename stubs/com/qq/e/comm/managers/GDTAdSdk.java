// Stand-in for the Tencent GDT ad SDK's entry: no ad server is reachable, nothing is set up.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
