/*
 * Passes a single int result to onSuccess, on top of IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IModifyfenceResult extends IBaseCallback  {
    void onSuccess(int result);
}
