/* Stand-in for the dorvalor plugin SDK (a bundled ad/analytics plugin, not served by any registry): keeps its settings and config; no request is sent and no event reported. */
package com.dorvalor.plugin.core.settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** What the host's config broadcast hands the plugin. */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private int area;
    private String[] deniedList = new String[0];
    private String actionValue;
    private String data;
    private boolean debugMode;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public static void runOnWorker(Runnable task) {
        WORKER.execute(task);
    }

    public synchronized void setArea(int area) {
        this.area = area;
    }

    public synchronized int getArea() {
        return area;
    }

    public synchronized void setDeniedList(String[] deniedList) {
        this.deniedList = deniedList == null ? new String[0] : deniedList;
    }

    public synchronized String[] getDeniedList() {
        return deniedList;
    }

    public synchronized void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public synchronized String getActionValue() {
        return actionValue;
    }

    public synchronized void setData(String data) {
        this.data = data;
    }

    /** The plugin config (JSON) last handed over, or null. */
    public synchronized String getConfigData() {
        return data;
    }

    public synchronized void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized boolean isDebugMode() {
        return debugMode;
    }
}
