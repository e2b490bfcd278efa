package com.evlevio.smarthome.viewer.bean.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The charge state the SDK holds for one device: an expire flag for the all-day recording and one
 * for the event recording (on CloudChargePackageManager's status scale: -1 not supported, 0 not
 * opened, 1 opened, 2 about to expire, 3 expired, 4 waiting to take effect), and the device's
 * packages. The package list is never null and may be changed in place by callers.
 */
public class DeviceChargeInfoBean {
    private int dayExpireFlag;
    private int eventExpireFlag;
    private List<ChargePackageBean> chargePackageList = new ArrayList<>();

    public int getDayExpireFlag() {
        return dayExpireFlag;
    }

    public void setDayExpireFlag(int dayExpireFlag) {
        this.dayExpireFlag = dayExpireFlag;
    }

    public int getEventExpireFlag() {
        return eventExpireFlag;
    }

    public void setEventExpireFlag(int eventExpireFlag) {
        this.eventExpireFlag = eventExpireFlag;
    }

    public List<ChargePackageBean> getChargePackageList() {
        if (chargePackageList == null) {
            chargePackageList = new ArrayList<>();
        }
        return chargePackageList;
    }

    public void setChargePackageList(List<ChargePackageBean> chargePackageList) {
        this.chargePackageList = chargePackageList;
    }

    @Override
    public String toString() {
        return "DeviceChargeInfoBean{dayExpireFlag=" + dayExpireFlag + ", eventExpireFlag=" + eventExpireFlag
                + ", chargePackageList=" + chargePackageList + '}';
    }
}
