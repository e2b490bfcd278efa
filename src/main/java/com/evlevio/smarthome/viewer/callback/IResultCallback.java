/*
 * Signals completion with no payload through a parameterless onSuccess.
 */
package com.evlevio.smarthome.viewer.callback;

/**
 * @desc : SDK通用回调接口
 */
public interface IResultCallback extends IBaseCallback {

    void onSuccess();
}
