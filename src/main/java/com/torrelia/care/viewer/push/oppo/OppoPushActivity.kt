/*
 * Activity opened from an OPPO notification. It reads the "message" string extra, passes it to
 * NotifacationClickManager with two empty strings, and finishes at once without showing any UI.
 */
package com.torrelia.care.viewer.push.oppo

import android.app.Activity
import android.os.Bundle
import com.torrelia.care.viewer.push.manager.NotifacationClickManager

class OppoPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //透传消息启动应用可以通过getExtras获取详细的透传内容
        StringBuilder().append("intent = ").append(getIntent().getDataString()).append("  intent = ").append(getIntent())
        val extras = getIntent().getExtras()
        val stringExtra = extras?.getString("message")
          StringBuilder().append("stringExtra = ").append(stringExtra)
        // With no message extra nothing is dispatched, but the activity still finishes.
        if (stringExtra != null) {
            NotifacationClickManager.getInstance().onNotificationClick(stringExtra,"","")
        }
        finish()
    }
}
