package com.torrelia.grouping.callBack;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

/**
 * The group's slot at position now holds the given device.
 */
public interface UpdateGroupCallback {
    void updateGroupCallBack(int position, ListDeviceBean listDeviceBean);
}
