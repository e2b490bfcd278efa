/* Stand-in for the dorvalor plugin SDK (a bundled ad/analytics plugin, not served by any registry): keeps its settings and config; no request is sent and no event reported. */
package com.dorvalor.plugin.core.util;

import com.dorvalor.plugin.config.PluginConfig;

/** Keeps the config last seen; there is no server to sync it with. */
public final class ConfigSyncer {
    private static final ConfigSyncer INSTANCE = new ConfigSyncer();
    private volatile PluginConfig current;

    private ConfigSyncer() {
    }

    public static ConfigSyncer getInstance() {
        return INSTANCE;
    }

    public void sync(PluginConfig config) {
        current = config;
    }

    public PluginConfig getCurrent() {
        return current;
    }
}
