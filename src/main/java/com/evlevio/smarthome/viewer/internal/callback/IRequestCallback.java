package com.evlevio.smarthome.viewer.internal.callback;

/**
 * 发起一次 native 请求。
 */
public interface IRequestCallback {
    /**
     * @return native 返回的请求ID，负数表示请求未能发出
     */
    int onStartRequest();
}
