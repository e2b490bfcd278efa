/*
 * Forwards a new push token from the HUAWEI receiver base to PushHandler, tagged with the HUAWEI
 * platform constant and the user account stored in PushManager's push parameters; empty or null
 * tokens are ignored.
 */
package com.torrelia.care.viewer.push.huawei;

import android.text.TextUtils;

import com.torrelia.care.push.PushManager;
import com.torrelia.care.push.huawei.MyHWPushReceiver;
import com.torrelia.care.viewer.push.mediapush.PushHandler;

public class HWPushReceiver extends MyHWPushReceiver {
    public static final String TAG = "HWPushReceiver";

    @Override
    public void onNewToken(String pushToken) {
        new StringBuilder().append("get regid pushtoken:1 ").append(pushToken);
        if (!TextUtils.isEmpty(pushToken)) {
            String pushUserAccount = (String) PushManager.getInstance().getPushParams().get(PushManager.Companion.getUserAccountKey());
            PushHandler.getInstance().setPushToken(PushManager.PushPlatformEnum.HUAWEI, pushToken, pushUserAccount, "");
        }
    }
}
