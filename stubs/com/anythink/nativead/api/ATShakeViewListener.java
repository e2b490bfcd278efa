/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.api;

public interface ATShakeViewListener {
    void onDismiss();
}
