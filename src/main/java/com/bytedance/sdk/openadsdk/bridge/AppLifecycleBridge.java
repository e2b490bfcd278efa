/*
 * Bridges app foreground and background changes to the ad SDK through one shared instance. Its
 * LifecycleDispatcher gets activity callbacks once handed out by getLifecycleCallbacks; subscribe
 * wraps each TTAdEvent as a dispatcher listener, and callMethod answers with the dispatcher's
 * current value or the application context.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.app.Application;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdBridge;
import com.bytedance.sdk.openadsdk.TTAdEvent;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import java.util.Map;

public class AppLifecycleBridge implements TTAdBridge {
    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AppLifecycleBridge instance;
    private LifecycleDispatcher dispatcher = new LifecycleDispatcher();

    private AppLifecycleBridge() {
    }

    public static final AppLifecycleBridge getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleBridge.class) {
                // Checked again under the lock so two threads that both pass the first check
                // create only one instance.
                if (instance == null) {
                    instance = new AppLifecycleBridge();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Bundle p) {
    }

    @Override
    public String call(int i, Bundle p) {
        return null;
    }

    @Override
    public <T> T callMethod(Class<T> returnCls, int i, Map<String, Object> extras) {
        // Code 2 yields the dispatcher's current value, 3 the held context, and any other code
        // null; returnCls is not used to check the cast.
        switch (i) {
            case 2:
                return (T) this.dispatcher.getCurrent();
            case 3:
                return (T) TTAppContextHolder.getContext();
            default:
                return null;
        }
    }

    @Override
    public void subscribe(final TTAdEvent cb) {
        // A fresh wrapper is added on each call; foreground reaches cb as event 0 and background
        // as event 1, both with null data.
        this.dispatcher.addListener(new LifecycleDispatcher.LifecycleListener() {

            @Override // com.bytedance.sdk.openadsdk.bridge.LifecycleDispatcher.LifecycleListener
            public void onForeground() {
                cb.onEvent(0, null);
            }

            @Override // com.bytedance.sdk.openadsdk.bridge.LifecycleDispatcher.LifecycleListener
            public void onBackground() {
                cb.onEvent(1, null);
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdBridge
    public void unsubscribe(TTAdEvent cb) {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdBridge
    public void setObj(Object obj) {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdBridge
    public void removeObj(Object obj) {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdBridge
    public <T> T getObj(Class<T> returnCls) {
        return null;
    }

    @Override
    public <T> T getObj(Class<T> returnCls, int i, Map<String, Object> extras) {
        return null;
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return this.dispatcher;
    }
}
