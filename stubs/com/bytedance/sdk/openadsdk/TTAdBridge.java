/* Stand-in for the Pangle (ByteDance) ad SDK: no ad network here; only the bridge types the code implements. */
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

import java.util.Map;

/** A host service the ad SDK reaches by numbered calls and events. */
public interface TTAdBridge {
    void init(Bundle params);

    String call(int code, Bundle params);

    <T> T callMethod(Class<T> returnCls, int code, Map<String, Object> extras);

    void subscribe(TTAdEvent event);

    void unsubscribe(TTAdEvent event);

    void setObj(Object obj);

    void removeObj(Object obj);

    <T> T getObj(Class<T> returnCls);

    <T> T getObj(Class<T> returnCls, int code, Map<String, Object> extras);
}
