package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

/**
 * Reaches the Bluetooth stack's hidden calls by reflection.
 */
final class ClsUtils {

    private ClsUtils() {
    }

    /**
     * Drops the stack's cached services of the connected device (the hidden BluetoothGatt.refresh),
     * so the next discovery reads them again. Returns false when the call is missing or fails.
     */
    static boolean refreshDeviceCache(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            Object result = refresh.invoke(gatt);
            return result instanceof Boolean && (Boolean) result;
        } catch (Exception e) {
            return false;
        }
    }
}
