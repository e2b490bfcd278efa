package com.torrelia.grouping.callBack;

import android.view.View;

import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

/**
 * A device was put into (bean set) or taken out of (bean null) the group slot at position.
 */
public interface VideoDeviceItemClick {
    void itemClick(View v, LocalDataGroupBean bean, int position);
}
