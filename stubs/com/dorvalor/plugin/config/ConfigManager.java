/* Stand-in for the dorvalor plugin SDK (a bundled ad/analytics plugin, not served by any registry): keeps its settings and config; no request is sent and no event reported. */
package com.dorvalor.plugin.config;

import android.content.Context;
import android.text.TextUtils;

import com.dorvalor.plugin.core.settings.SdkSettings;

import org.json.JSONObject;

public final class ConfigManager {
    private static volatile ConfigManager instance;

    private ConfigManager() {
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /** The config from the settings the host last handed over, or null. */
    public PluginConfig getConfig() {
        return parseConfig(SdkSettings.getInstance().getConfigData());
    }

    /** Null when the text is empty or not a JSON object. */
    public static PluginConfig parseConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new PluginConfig(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }
}
