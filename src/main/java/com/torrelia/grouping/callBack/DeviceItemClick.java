package com.torrelia.grouping.callBack;

import android.view.View;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

/**
 * A device row of a grouping list was clicked: the clicked view, its device and its position.
 */
public interface DeviceItemClick {
    void itemClick(View v, ListDeviceBean bean, int position);
}
