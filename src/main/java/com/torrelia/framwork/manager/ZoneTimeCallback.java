/*
 * Bridges a wake step to a zone query. Once wakeThenRun reports the device ready, it asks the SDK
 * for the device's zone and time and hands the reply to ZoneTimeResultCallback, carrying the
 * manager, activity, device id and the caller's callback along.
 */
package com.torrelia.framwork.manager;

import android.app.Activity;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.callback.TimeZoneCallBack;

class ZoneTimeCallback extends StartRequestCallback {
    final DeviceManager manager;
    final String deviceId;
    final Activity activity;
    final TimeZoneCallBack back;

    ZoneTimeCallback(DeviceManager manager, String deviceId, Activity activity, TimeZoneCallBack back) {
        this.manager = manager;
        this.deviceId = deviceId;
        this.activity = activity;
        this.back = back;
    }

    @Override
    public void onRequestSuccess() {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new ZoneTimeResultCallback(this));
    }
}
