/*
 * Receives the device's zone time for the white-lamp chain and finishes the chain. It calls
 * setLightSchedule on the manager for INNER_LAMP with CtrlType 1, using the duration and caller
 * callback held by the originating DelayedLightCallback.
 */
package com.torrelia.care.viewer.alibc;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.carepro.tools.DateUtils;

class ZoneTimeCallback implements IGetTimeZoneCallback {

    @Override
    public void onSuccess(boolean flag, String zoneAndTime, int timeZone, String zoneName, String extraInfo) {
        // An empty time string falls back to the phone's current time, as a failed query does in
        // onError, so the schedule is set either way.
        if (TextUtils.isEmpty(zoneAndTime)) {
            zoneAndTime = DateUtils.getCurrentDateTime();
        }
        DelayedLightCallback lightCallback = refreshTask.lightCallback;
        lightCallback.manager.setLightSchedule(AIIoTTypeEnum.INNER_LAMP, 1, zoneAndTime, lightCallback.minutes * 60, lightCallback.callback);
    }

    ZoneTimeCallback(ZoneTimeRefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public void onError(int i) {
        DelayedLightCallback lightCallback = refreshTask.lightCallback;
        lightCallback.manager.setLightSchedule(AIIoTTypeEnum.INNER_LAMP, 1, DateUtils.getCurrentDateTime(), lightCallback.minutes * 60, lightCallback.callback);
    }

    final ZoneTimeRefreshTask refreshTask;
}
