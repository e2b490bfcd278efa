/*
 * Native entry points for older devices: a check whether a device is old, LAN search by QR,
 * timeline icon lookup, firmware version check, update, download and cancel, and schedule and
 * timer settings. They sit behind one lazily created shared instance.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;

import java.util.List;

public class NativeOld {

    public static synchronized NativeOld getInstance() {
        return NativeOldHolder.INSTANCE;
    }

    private static class NativeOldHolder {
        private static final NativeOld INSTANCE = new NativeOld();
    }

    private NativeOld() {

    }

    public native int init();
    public native int destroy();
    public native int getCanUpdateToHmDevList();
    public native int isOldDevice(String deviceId);
    public native int startQRLanSearch(int retry);
    public native int stopQRLanSearch();
    /**
     * icons is an array the caller allocates. Native code can store a String in any slot, but the
     * array cannot grow, so its length caps how many icons come back.
     */
    public native int getTimeLineIcons(String deviceId, int channel, String date, String[] icons);
    public native int checkVersion(String deviceId);
    public native int updateVersion(String deviceId);
    public native int downVersion(String deviceId);
    public native int cancelDownVersion(String deviceId);
    public native int setTimeRecordInfo(String deviceId, List<ScheduleInfo> scheduleInfo);
    public native int setInnerDacTimer(String deviceId, InnerDACOption option);
}
