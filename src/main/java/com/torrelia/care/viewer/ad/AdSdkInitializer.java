/*
 * Initializes the GDT ad SDK with the application context and an app id, then sets its channel and
 * enables its mediation tool.
 */
package com.torrelia.care.viewer.ad;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * 初始化广点通SDK
 */
public class AdSdkInitializer {


    public void init(Context applicationContext) {
        GDTAdSdk.init(applicationContext, "YOUR_GDT_APP_ID");
        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);
    }
}
