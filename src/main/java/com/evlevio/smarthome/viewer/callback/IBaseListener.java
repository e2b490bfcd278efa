package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 异步通知类型回调
 * </p>
 */
public interface IBaseListener {
}
