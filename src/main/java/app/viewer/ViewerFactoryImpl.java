/*
 * Creates device facades on demand: each getter builds a fresh implementation bound to the given
 * device id. The factory holds no state, so two calls with the same id return two separate objects
 * rather than a cached one.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;

import viewer.ViewerDeviceFactory;

public class ViewerFactoryImpl implements ViewerDeviceFactory {

    @Override
    public IZJViewerPolicy getPolicy(String devId) {
        return new PolicyImpl(devId);
    }

    @Override
    public IZJViewerDevice getDevice(String devId) {
        return new ViewerDeviceImpl(devId);
    }

    @Override
    public IZJViewerIoT getIoT(String devId) {
        return new IoTImpl(devId);
    }

    @Override
    public IZJViewerNVRDevice getNvrDevice(String devId) {
        return new NvrDeviceImpl(devId);
    }

    @Override
    public IZJViewerOta getOta(String devId) {
        return new DeviceOtaImpl(devId);
    }

}
