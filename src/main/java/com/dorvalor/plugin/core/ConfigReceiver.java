/*
 * Copies configuration pushed by broadcast into SdkSettings: a string stored under the action name
 * itself, a "data" string, a "denied" string array and an "area" int. Settings change only when
 * both strings are non-empty. Any exception is caught and printed, so onReceive never throws.
 */
package com.dorvalor.plugin.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorvalor.plugin.core.settings.SdkSettings;

public class ConfigReceiver extends BroadcastReceiver {
    public static final String receiverTag = "c";

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            // The action string is also the extra key, so a sender must store its value under the
            // same name as the action.
            String stringExtra = intent.getStringExtra(intent.getAction());
            String stringExtra2 = intent.getStringExtra("data");
            String[] stringArrayExtra = intent.getStringArrayExtra("denied");
            // Area falls back to 0 when the extra is absent.
            int area = intent.getIntExtra("area", 0);
            if (!TextUtils.isEmpty(stringExtra) && !TextUtils.isEmpty(stringExtra2)) {
                SdkSettings settings = SdkSettings.getInstance();
                settings.setArea(area);
                settings.setDeniedList(stringArrayExtra);
                settings.setActionValue(stringExtra);
                settings.setData(stringExtra2);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }
}
