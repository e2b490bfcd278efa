/* Stand-in for the dorvalor plugin SDK (a bundled ad/analytics plugin, not served by any registry): keeps its settings and config; no request is sent and no event reported. */
package com.dorvalor.plugin.core.util;

import com.dorvalor.plugin.config.PluginConfig;

import network.ApiResponse;

/** Would post the event to the plugin's data API; there is none here, so the callback gets no response. */
public final class RequestDispatcher {

    public interface DispatchCallback {
        void onResult(ApiResponse response);
    }

    private RequestDispatcher() {
    }

    public static void dispatch(PluginConfig config, String eventName, String params, DispatchCallback callback) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
