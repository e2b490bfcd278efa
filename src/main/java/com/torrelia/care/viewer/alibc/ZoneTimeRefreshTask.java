/*
 * Runs after the 100 ms delay. It switches the IR mode to AUTO without awaiting the result, then
 * asks the device for its zone time and hands the answer to ZoneTimeCallback.
 */
package com.torrelia.care.viewer.alibc;

import com.evlevio.smarthome.viewer.constant.IRModeEnum;

class ZoneTimeRefreshTask implements Runnable {
    final DelayedLightCallback lightCallback;

    @Override
    public void run() {
        this.lightCallback.manager.setIrMode(IRModeEnum.AUTO, null);
        this.lightCallback.manager.device.getZoneAndTime(new ZoneTimeCallback(ZoneTimeRefreshTask.this));
    }

    ZoneTimeRefreshTask(DelayedLightCallback delayedLightCallback) {
        lightCallback = delayedLightCallback;
    }
}
