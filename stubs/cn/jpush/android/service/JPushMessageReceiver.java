/* Stand-in for the JPush SDK: no push connection here; services and receivers only get what the host delivers, and nothing is reported anywhere. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives JPush's broadcasts; no push connection sends any here. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
