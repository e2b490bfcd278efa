/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void onAdTick(long duration, long remainingDuration);

    void isSupportCustomSkipView(boolean isSupport);
}
