package com.torrelia.care.viewer.adapter;

import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of the main list: gateways, NVRs and the other devices, as DeviceManager last
 * refreshed them. The message screens filter by it; logout and account deletion empty it.
 */
public class DevicesListAdapter {

    private static final DevicesListAdapter INSTANCE = new DevicesListAdapter();
    private static final List<Device> DEVICE_LIST = new ArrayList<>();

    public static DevicesListAdapter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the lists of DeviceManager again on every call; the returned list is a new copy
     * each time.
     */
    public static List<Device> getDeviceList() {
        DeviceManager manager = DeviceManager.getInstance();
        synchronized (DEVICE_LIST) {
            DEVICE_LIST.clear();
            DEVICE_LIST.addAll(manager.gatewayDevices);
            DEVICE_LIST.addAll(manager.nvrDevices);
            DEVICE_LIST.addAll(manager.getDevices());
            return new ArrayList<>(DEVICE_LIST);
        }
    }

    public void clear() {
        synchronized (DEVICE_LIST) {
            DEVICE_LIST.clear();
        }
    }
}
