/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.expressad.videocommon.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Where each campaign's downloaded template (a local file URL) is kept. */
public final class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();
    private final Map<String, String> resources = new ConcurrentHashMap<>();

    private ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public void putCachedResource(String campaignId, String resource) {
        resources.put(campaignId, resource);
    }

    public String getCachedResource(String campaignId) {
        return campaignId == null ? null : resources.get(campaignId);
    }
}
