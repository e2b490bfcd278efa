/*
 * Delivers recording calendar dates as a list of strings to onSuccess.
 */
package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * @desc : 远程录像日历回调
 * @see IIpcVideo
 */
public interface IRecordCalendarCallback extends IBaseCallback {

    void onSuccess(List<String> date);
}
