/* Stand-in for the Mob SDK tools (not served by any registry): logging, reflection and checks the device task uses; nothing is collected or sent. */
package com.mob.tools.utils;

import android.location.LocationManager;

/** Which location providers may be read: none but the passive one, which starts no fix of its own. */
public final class ProviderFilter {
    private static final ProviderFilter INSTANCE = new ProviderFilter();

    private ProviderFilter() {
    }

    public static ProviderFilter getInstance() {
        return INSTANCE;
    }

    public boolean accept(String provider) {
        return LocationManager.PASSIVE_PROVIDER.equals(provider);
    }
}
