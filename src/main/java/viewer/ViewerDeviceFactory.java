/*
 * Declares device-scoped accessors keyed by devId for the device itself and its IoT, NVR, OTA and
 * policy objects, matching the device section of ViewerApi.
 */
package viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;

public interface ViewerDeviceFactory {

    IZJViewerPolicy getPolicy(String devId);

    IZJViewerDevice getDevice(String devId);

    IZJViewerIoT getIoT(String devId);

    IZJViewerNVRDevice getNvrDevice(String devId);

    IZJViewerOta getOta(String devId);

}
