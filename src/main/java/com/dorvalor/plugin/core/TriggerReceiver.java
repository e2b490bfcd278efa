/*
 * Handles broadcasts whose action is listed in the current plugin config. It loads and syncs the
 * config and stops on restricted devices when the restricted policy is 0. It then reads intent
 * extras under key names taken from the config and hands the event and param to RequestDispatcher.
 * The result comes back to RequestCallback, which hands off to the SdkSettings worker. There
 * ResponseTask merges the response data into the intent's data JSON and reports it through
 * EventReporter. Types 18, 19 and 20 are reported even without a response; other types are
 * reported only when the response carries data.
 */
package com.dorvalor.plugin.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvalor.plugin.config.ConfigManager;
import com.dorvalor.plugin.config.PluginConfig;
import com.dorvalor.plugin.core.report.EventReporter;
import com.dorvalor.plugin.core.settings.SdkSettings;
import com.dorvalor.plugin.core.util.ConfigSyncer;
import com.dorvalor.plugin.core.util.DeviceState;
import com.dorvalor.plugin.core.util.RequestDispatcher;

import java.util.Iterator;
import java.util.List;

import network.ApiResponse;

import org.json.JSONObject;

public class TriggerReceiver extends BroadcastReceiver {
    public static final String receiverTag = "b";

    /**
     * Holds every value the report needs, because the report is built only after the dispatcher
     * calls back.
     */
    final class RequestCallback implements RequestDispatcher.DispatchCallback {
        final TriggerReceiver receiver;
        final int type;
        final PluginConfig config;
        final String eventName;
        final String extraJson;
        final String json;

        @Override // com.dorvalor.plugin.core.util.RequestDispatcher.DispatchCallback
        public final void onResult(ApiResponse apiResponse) {
            int eventType;
            // Types 18, 19 and 20 are reported even without a response.
            if (apiResponse != null || (eventType = this.type) == 18 || eventType == 19 || eventType == 20) {
                SdkSettings.getInstance();
                // Reporting runs on the worker rather than on the thread that delivered the
                // result.
                SdkSettings.runOnWorker(new ResponseTask(this, apiResponse));
            }
        }

        RequestCallback(TriggerReceiver triggerReceiver, int type, String json, PluginConfig pluginConfig, String eventName, String extraJson) {
            this.receiver = triggerReceiver;
            this.type = type;
            this.json = json;
            this.config = pluginConfig;
            this.eventName = eventName;
            this.extraJson = extraJson;
        }

        final class ResponseTask implements Runnable {
            final ApiResponse response;

            @Override // java.lang.Runnable
            public final void run() {
                JSONObject optJSONObject;
                try {
                    // Both the intent data and the extra string must parse as JSON; a parse
                    // failure is caught and printed, and nothing is reported.
                    JSONObject jSONObject = new JSONObject(RequestCallback.this.json);
                    ApiResponse apiResponse = this.response;
                    if (apiResponse != null && (optJSONObject = apiResponse.data) != null) {
                        Iterator<String> keys = optJSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            // Response values are copied as strings and overwrite same-named keys.
                            // For example, data {"a":1} merged with a response {"a":2,"b":true}
                            // gives {"a":"2","b":"true"}.
                            jSONObject.put(next, optJSONObject.optString(next));
                        }
                        // setting_id is added only when response data exists.
                        jSONObject.put("setting_id", RequestCallback.this.config.getSettingId());
                    } else {
                        // A response whose data is null is treated like no response: types 18–20
                        // report the unmerged intent data, and every other type returns without
                        // reporting.
                        int eventType = RequestCallback.this.type;
                        if (eventType != 18 && eventType != 19 && eventType != 20) {
                            return;
                        }
                    }
                    EventReporter.getInstance().report(RequestCallback.this.eventName, new JSONObject(RequestCallback.this.extraJson), jSONObject);
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }

            ResponseTask(RequestCallback requestCallback, ApiResponse apiResponse) {
                this.response = apiResponse;
            }
        }
    }

    private void dispatchRequest(Intent intent, PluginConfig pluginConfig) {
        String extra = intent.getStringExtra(pluginConfig.getExtraKey());
        String data = intent.getStringExtra(pluginConfig.getDataKey());
        intent.getStringExtra(pluginConfig.getSourceKey());
        String event = intent.getStringExtra(pluginConfig.getEventKey());
        intent.getStringExtra(pluginConfig.getCategoryKey());
        String param = intent.getStringExtra(pluginConfig.getParamKey());
        // The type falls back to 0 when its extra is missing, which is never 18–20, so such events
        // are reported only with response data.
        RequestDispatcher.dispatch(pluginConfig, event, param, new RequestCallback(this, intent.getIntExtra(pluginConfig.getTypeKey(), 0), data, pluginConfig, event, extra));
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        PluginConfig config = ConfigManager.getInstance(context).getConfig();
        if (config == null) {
            return;
        }
        // The sync runs before the restricted check, so the config is synced even on devices that
        // then return.
        ConfigSyncer.getInstance().sync(config);
        // A restricted device goes on only when the restricted policy is non-zero.
        if (DeviceState.isRestricted(context) && config.getRestrictedPolicy() == 0) {
            return;
        }
        List<String> actions = config.getActions();
        // A null or empty action list means no action dispatches; exceptions from dispatching are
        // swallowed.
        if (actions != null && actions.size() > 0 && actions.contains(intent.getAction())) {
            try {
                dispatchRequest(intent, config);
            } catch (Throwable unused) {
            }
        }
    }
}
