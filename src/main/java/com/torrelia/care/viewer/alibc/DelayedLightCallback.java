/*
 * Continues the white-lamp scheduling that scheduleWhiteLamp starts. Once deletion of the first
 * timer policy returns, it requests deletion of the second without waiting. Then, after 100 ms on
 * the manager's main-looper handler, it runs a ZoneTimeRefreshTask that reads the device time and
 * sets the new schedule.
 */
package com.torrelia.care.viewer.alibc;

import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.torrelia.framwork.callback.OpenLightCallBack;

class DelayedLightCallback implements IResultCallback {
    final LedTimerManager manager;

    final int minutes;

    final OpenLightCallBack callback;

    DelayedLightCallback(LedTimerManager manager, int minutes, OpenLightCallBack callback) {
        this.manager = manager;
        this.minutes = minutes;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        manager.deletePolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(), null);
        this.manager.handler.postDelayed(new ZoneTimeRefreshTask(this), 100L);
    }

    @Override
    public void onError(int i) {
        if (this.callback != null) {
            this.callback.notifyFailure();
        }
    }
}
