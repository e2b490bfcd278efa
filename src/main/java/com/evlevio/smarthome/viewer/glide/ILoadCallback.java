/*
 * Extends IBaseCallback with a success notice; models carry it.
 */
package com.evlevio.smarthome.viewer.glide;

import com.evlevio.smarthome.viewer.callback.IBaseCallback;

public interface ILoadCallback extends IBaseCallback {
    void onLoadSuccess();
}
