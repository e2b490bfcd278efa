/*
 * Resolves the data API URL and the ptk URL by parsing the stored config data on every call. It
 * falls back to a fixed default URL when parsing yields null or when the configured value is
 * empty. The singleton instance holds no state: both getters are static and read the config data
 * through SdkSettings.
 */
package com.dorvalor.plugin.core;

import android.text.TextUtils;

import com.dorvalor.plugin.config.ConfigManager;
import com.dorvalor.plugin.config.PluginConfig;
import com.dorvalor.plugin.core.settings.SdkSettings;

public final class ApiUrlConfig {
    private static ApiUrlConfig instance;

    public static synchronized ApiUrlConfig getInstance() {
        if (instance == null) {
            instance = new ApiUrlConfig();
        }
        return instance;
    }

    /**
     * Nothing is cached, so new config data stored in SdkSettings takes effect on the next call.
     */
    public static String getApiUrl() {
        PluginConfig config = ConfigManager.parseConfig(SdkSettings.getInstance().getConfigData());
        if (config != null) {
            return orDefault(config.getDataApiUrl(), "https://aa.sdk-service.example/v1/d_api");
        }
        return "https://aa.sdk-service.example/v1/d_api";
    }

    public static String getPtkUrl() {
        PluginConfig config = ConfigManager.parseConfig(SdkSettings.getInstance().getConfigData());
        if (config != null) {
            return orDefault(config.getPtkUrl(), "https://pitk.sdk-service.example/v1/ptk");
        }
        return "https://pitk.sdk-service.example/v1/ptk";
    }

    private ApiUrlConfig() {
    }

    /**
     * Null and "" both count as missing, so an empty URL in the config still yields the fallback.
     */
    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private static String pickUrl(String releaseUrl, String debugUrl) {
        return SdkSettings.getInstance().isDebugMode() ? debugUrl : releaseUrl;
    }
}
