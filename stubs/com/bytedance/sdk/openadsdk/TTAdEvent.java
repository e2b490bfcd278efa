/* Stand-in for the Pangle (ByteDance) ad SDK: no ad network here; only the bridge types the code implements. */
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTAdEvent {
    void onEvent(int code, Bundle data);
}
