package com.torrelia.framwork.manager;

import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.network.JsonSerializer;

import app.devicecache.DeviceConfigCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The detection events a device offers as known on the phone, for devices whose algorithm data
 * lists none: read from the sections of its MOTION inner IoT prop (Motion gives 100000, Human
 * 100001, Face 100002), each open when its section's status is on.
 */
public class AlgorithmEventManager {
    private static final AlgorithmEventManager INSTANCE = new AlgorithmEventManager();

    private AlgorithmEventManager() {
    }

    public static AlgorithmEventManager getInstance() {
        return INSTANCE;
    }

    public List<EventInfBean> getEventList(String deviceId) {
        List<EventInfBean> list = new ArrayList<>();
        InnerIoTBean iot = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getInnerIoTBean(AIIoTTypeEnum.MOTION);
        if (iot == null) {
            return list;
        }
        MotionProp prop = JsonSerializer.fromJson(iot.getProp(), MotionProp.class);
        if (prop == null) {
            return list;
        }
        int motionType = AIIoTTypeEnum.MOTION.intValue();
        if (prop.getMotion() != null) {
            list.add(new EventInfBean(EventTypeID.MOTION, motionType, prop.getMotion().getStatus() ? 1 : 0, -1));
        }
        if (prop.getHuman() != null) {
            list.add(new EventInfBean(EventTypeID.HUMAN_DETECT, motionType, prop.getHuman().getStatus() ? 1 : 0, -1));
        }
        if (prop.getFace() != null) {
            list.add(new EventInfBean(EventTypeID.FACE, motionType, prop.getFace().getStatus() ? 1 : 0, -1));
        }
        return list;
    }
}
