/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.expressad.videocommon.listener;

public interface LoadListener {
    void onSuccess(String unitId, String templateUrl);

    void onFailed(String unitId, String errorMsg);
}
