/*
 * Photo settings of an album: the timed snap policies and the alert (event) settings. The getters
 * never return an empty policy list or a null alert setting: they put in the defaults first, so
 * callers can read the first policy at once. builder does the same and also fills the watched
 * events from the device's abilities, which needs deviceId (not sent to the device).
 */
package com.hm.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhotoPropertie {
    @SerializedName("TimerPolicys")
    private List<TimerPolicy> timerPolicys = new ArrayList<>();
    @SerializedName("AlertConf")
    private AlertConf alertConf = new AlertConf();
    private transient String deviceId = "";

    public List<TimerPolicy> getTimerPolicys() {
        if (timerPolicys == null) {
            timerPolicys = new ArrayList<>();
        }
        return timerPolicys;
    }

    public List<TimerPolicy> getTimerPolicyList() {
        if (getTimerPolicys().isEmpty()) {
            timerPolicys.add(new TimerPolicy());
        }
        return timerPolicys;
    }

    public AlertConf getAlertConf() {
        if (alertConf == null) {
            alertConf = new AlertConf();
        }
        return alertConf;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public PhotoPropertie builder() {
        getTimerPolicyList();
        getAlertConf().getEventList(deviceId == null ? "" : deviceId);
        return this;
    }

    @Override
    public String toString() {
        return "PhotoPropertie:{timerPolicys:" + timerPolicys + ",alertConf:" + alertConf + "}";
    }
}
