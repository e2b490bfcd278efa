package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback;

/**
 * Finds devices waiting to be added over Bluetooth LE.
 */
public interface IZJViewerBluetoothNewAddDev {

    /**
     * Scans for devices; the callback gets the growing list as devices are found, and TIME_OUT
     * with the final list when timeOutSeconds have passed.
     *
     * @param searchType kind of search (1: devices that are not yet added)
     */
    void searchBluetoothDevice(int searchType, int timeOutSeconds, ISearchBluetoothDeviceCallback callback);

    /**
     * Stops a running scan without a TIME_OUT callback.
     */
    void stopSearchDevice();

    /**
     * Stops the scan and drops any Bluetooth link this object opened.
     */
    void destory();
}
