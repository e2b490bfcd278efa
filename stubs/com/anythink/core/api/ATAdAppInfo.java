/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.core.api;

/** The app a download ad promotes. */
public class ATAdAppInfo {
    private final String appName;
    private final String appVersion;
    private final String publisher;

    public ATAdAppInfo(String appName, String appVersion, String publisher) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.publisher = publisher;
    }

    @Override
    public String toString() {
        return "ATAdAppInfo{appName=" + appName + ", appVersion=" + appVersion + ", publisher=" + publisher + "}";
    }
}
