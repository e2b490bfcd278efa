/*
 * Answers whether a device is marked selected by reading its stored ListDeviceBean row. Only the
 * first matching row's flag counts, and a device with no row is unselected.
 */
package app.device;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

import java.util.List;

import org.litepal.LitePal;

public class DeviceSelectionChecker {

    public boolean isDeviceSelected(String deviceId) {
        List<ListDeviceBean> deviceList = LitePal.where("deviceID = ?", deviceId).find(ListDeviceBean.class);

        if (deviceList != null && deviceList.size() > 0) {
            return deviceList.get(0).isSelectStatu();
        }

        return false;
    }
}
