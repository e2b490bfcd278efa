package com.evlevio.smarthome.viewer.internal.callback;

/**
 * 可重试请求：每次尝试都调用 onStartRequest，最终结果通过 onRetrySuccess / onRetryFail 通知。
 */
public interface IRetryCallback extends IRequestCallback {
    void onRetrySuccess();

    void onRetryFail();
}
