package com.torrelia.framwork.callback;

import com.evlevio.smarthome.viewer.constant.ErrorEnum;

/** Result of a request sent to a device or the server. */
public interface NetworkBasicCallback {

    void onComplete();

    void onError(ErrorEnum errorEnum);
}
