/*
 * Stands in for the native camera SDK library: the Robolectric shadow of NativeOld, the layer for
 * devices of the previous generation (NativeSdkStore.Device.oldProtocol). It answers their
 * firmware check, download and upgrade through NativeInternal's version callbacks, against the
 * store's firmware catalogue, and keep the DAC timer (lamp timer) the app sets. Methods not written here keep Robolectric's default (0 / null).
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeOld.class)
public class ShadowNativeOld {

    private static NativeSdkStore store() {
        return NativeSdkStore.get();
    }

    private static NativeSdkStore.Device oldDevice(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        return device != null && device.oldProtocol ? device : null;
    }

    @Implementation
    protected int isOldDevice(String deviceId) {
        return oldDevice(deviceId) != null ? 1 : 0;
    }

    /** Answers onCheckVersionNotice with the newer firmware of the catalogue, if any. */
    @Implementation
    protected int checkVersion(final String deviceId) {
        final NativeSdkStore.Device device = oldDevice(deviceId);
        if (device == null) {
            return ErrorEnum.DEVICEID_NOT_EXIST.intValue();
        }
        final String newer = store().newerFirmware(device);
        store().notifyLater(new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onCheckVersionNotice", deviceId,
                        (newer != null ? OldUpdateModeEnum.NEED_UPDATE : OldUpdateModeEnum.NO_UPDATE).intValue(),
                        newer != null ? newer : device.version, newer != null ? 4096 : 0, 0);
            }
        });
        return 0;
    }

    /** The phone downloads the newer firmware for the device: onDownloadVersionStatus(id, percent, error). */
    @Implementation
    protected int downVersion(final String deviceId) {
        final NativeSdkStore.Device device = oldDevice(deviceId);
        final boolean available = device != null && store().newerFirmware(device) != null;
        for (final int percent : available ? new int[] {50, 100} : new int[] {0}) {
            store().notifyAfter(percent + 100, new Runnable() {
                @Override
                public void run() {
                    NativeSdkStore.callback("onDownloadVersionStatus", deviceId, percent,
                            available ? 0 : ErrorEnum.ERR_SUPPORT.intValue());
                }
            });
        }
        return 0;
    }

    /** Sends the downloaded firmware to the device, which installs it and runs the new version. */
    @Implementation
    protected int updateVersion(final String deviceId) {
        final NativeSdkStore.Device device = oldDevice(deviceId);
        final String version = device == null ? null : store().newerFirmware(device);
        UpdateStatus[] steps = version != null
                ? new UpdateStatus[] {UpdateStatus.UPLOAD, UpdateStatus.RECORVER, UpdateStatus.COMPLETE}
                : new UpdateStatus[] {UpdateStatus.ERROR};
        for (int i = 0; i < steps.length; i++) {
            final UpdateStatus step = steps[i];
            store().notifyAfter(150L * (i + 1), new Runnable() {
                @Override
                public void run() {
                    if (step == UpdateStatus.COMPLETE) {
                        device.version = version;
                    }
                    NativeSdkStore.callback("onUpdateVersionStatus", deviceId, step.intValue(), 100,
                            step == UpdateStatus.ERROR ? ErrorEnum.ERR_SUPPORT.intValue() : 0);
                }
            });
        }
        return 0;
    }

    /** The old device keeps the timer and answers onCommonResult; another device cannot take it. */
    @Implementation
    protected int setInnerDacTimer(String deviceId, InnerDACOption option) {
        NativeSdkStore.Device device = oldDevice(deviceId);
        if (device == null) {
            return store().commonRequest(ErrorEnum.DEVICEID_NOT_EXIST.intValue());
        }
        device.dacTimer = option;
        return store().commonRequest(ErrorEnum.SUCCESS.intValue());
    }
}
