/*
 * Holds one SIM record: its slot index, ICCID and IMSI. It is Serializable so the record can be
 * passed or stored as a whole; the getter and setter names follow the field spellings.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.io.Serializable;

public class SimBean implements Serializable {
    // sim卡插槽id
    private int simSlotId;
    // 卡iccid
    private String iCcid;
    // 卡imsi
    private String iMsi;

    public int getSimSlotId() {
        return simSlotId;
    }

    public String getiCcid() {
        return iCcid;
    }

    public String getiMsi() {
        return iMsi;
    }

    public void setSimSlotId(int simSlotId) {
        this.simSlotId = simSlotId;
    }

    public void setiCcid(String iCcid) {
        this.iCcid = iCcid;
    }

    public void setiMsi(String iMsi) {
        this.iMsi = iMsi;
    }
}
