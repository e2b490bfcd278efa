/* Stand-in for the dorvalor plugin SDK (a bundled ad/analytics plugin, not served by any registry): keeps its settings and config; no request is sent and no event reported. */
package com.dorvalor.plugin.core.report;

import android.util.Log;

import com.dorvalor.plugin.core.settings.SdkSettings;

import org.json.JSONObject;

/** Would upload events; here it only logs them in debug mode. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventName, JSONObject extra, JSONObject data) {
        if (SdkSettings.getInstance().isDebugMode()) {
            Log.d("EventReporter", eventName + " " + extra + " " + data + " (not sent)");
        }
    }
}
