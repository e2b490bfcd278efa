/*
 * Reports stream link state: both methods carry the session ID and VODTypeEnum, plus a channel ID
 * on success or an error code on failure.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

/**
 * @desc : 媒体流链路状态回调
 * @see ISmartHomePlayer
 */
public interface IMediaStreamStateCallback extends IBaseCallback {
    void onSuccess(int mediaSessionId, VODTypeEnum vodType, int channelId);
    void onError(int mediaSessionId, VODTypeEnum vodType, int errorCode);
}
