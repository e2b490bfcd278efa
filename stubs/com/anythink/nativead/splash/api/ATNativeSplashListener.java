/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.splash.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeSplashListener {
    void onAdLoaded();

    void onNoAdError(String msg);

    void onAdShow(ATAdInfo entity);

    void onAdClick(ATAdInfo entity);

    void onAdSkip();

    void onAdTimeOver();

    void onAdTick(long tickTime);
}
