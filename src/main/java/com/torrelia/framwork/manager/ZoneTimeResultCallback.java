/*
 * Forwards the SDK's zone-and-time reply. Errors go straight to the caller's TimeZoneCallBack, and
 * a success goes, with the stored activity and device id, to DeviceManager.applyZoneAndTime, which
 * formats it and answers the caller.
 */
package com.torrelia.framwork.manager;

import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;

class ZoneTimeResultCallback implements IGetTimeZoneCallback {
    final ZoneTimeCallback zoneTimeCallback;

    ZoneTimeResultCallback(ZoneTimeCallback zoneTimeCallback) {
        this.zoneTimeCallback = zoneTimeCallback;
    }

    @Override
    public void onError(int i) {
        zoneTimeCallback.back.onError(i);

    }

    @Override
    public void onSuccess(boolean isAuto, String date, int timeZone, String strDate2, String timeZoneName2) {

        zoneTimeCallback.manager.applyZoneAndTime(zoneTimeCallback.activity, zoneTimeCallback.deviceId, timeZone, isAuto, date, strDate2, timeZoneName2, zoneTimeCallback.back);
    }
}
