package com.torrelia.grouping.data.bean;

import androidx.databinding.ObservableField;

import com.torrelia.framwork.bean.Device;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;

/**
 * A multi-screen group as the screens show it: the group's key and name, and the state of its
 * four video slots (slot N holds the member saved with selectNum N).
 */
public class VideoStateBean extends Device {

    public final ObservableField<DeviceVideoStatus> video1 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video2 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video3 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video4 = new ObservableField<>();

    /**
     * Key of the group's stored rows.
     */
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Gives every slot an empty state, so that the slot layouts have a value to bind to.
     */
    public void initData() {
        video1.set(new DeviceVideoStatus());
        video2.set(new DeviceVideoStatus());
        video3.set(new DeviceVideoStatus());
        video4.set(new DeviceVideoStatus());
    }
}
