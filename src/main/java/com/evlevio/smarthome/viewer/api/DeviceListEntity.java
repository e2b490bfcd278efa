package com.evlevio.smarthome.viewer.api;

import android.content.Context;

import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's devices sorted into the lists the device screen shows: cameras (everything that is
 * neither NVR nor gateway), gateways, NVRs and AI boxes. The lists are built from the SDK's groups
 * by DeviceManager; each getter returns a new list the caller may change.
 */
public class DeviceListEntity {

    private boolean loaded;

    /**
     * The camera list, loading it from the groups the first time.
     */
    public List<Device> getCameraDeviceList(Context context) {
        return getCameraDeviceList(context, false);
    }

    /**
     * The camera list; isForce rebuilds it from the SDK's groups even when it was loaded before.
     * The first load also seeds the device states cached with the groups.
     */
    public synchronized List<Device> getCameraDeviceList(Context context, boolean isForce) {
        DeviceManager manager = DeviceManager.getInstance();
        if (isForce || !loaded) {
            manager.refreshDeviceList(!loaded);
            loaded = true;
        }
        return copy(manager.getDevices());
    }

    public List<Device> getGatewayDeviceList(Context context) {
        ensureLoaded(context);
        return copy(DeviceManager.getInstance().getGatewayDevices());
    }

    public List<Device> getNVRDeviceList(Context context) {
        ensureLoaded(context);
        return copy(DeviceManager.getInstance().nvrDevices);
    }

    /**
     * The cameras whose SDK type is AI box.
     */
    public List<Device> getAIBoxDeviceList(Context context) {
        ensureLoaded(context);
        List<Device> result = new ArrayList<>();
        for (Device device : copy(DeviceManager.getInstance().getDevices())) {
            DeviceTypeEnum type = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getDeviceType();
            if (type == DeviceTypeEnum.AI_BOX) {
                result.add(device);
            }
        }
        return result;
    }

    private void ensureLoaded(Context context) {
        if (!loaded) {
            getCameraDeviceList(context, false);
        }
    }

    private static List<Device> copy(List<Device> source) {
        List<Device> result = new ArrayList<>();
        if (source != null) {
            synchronized (source) {
                result.addAll(source);
            }
        }
        return result;
    }
}
