/*
 * Serializable holder for a list of fence IDs and two text flags, with no conversion. getFenceID
 * returns the stored list itself and setFenceID keeps the caller's list, so a change made on
 * either side shows on the other.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import java.io.Serializable;
import java.util.List;

public class FenceProp implements Serializable {
    private List<Integer> FenceID;
    private String OnlyFlag;
    private String Status;

    public List<Integer> getFenceID() {
        return this.FenceID;
    }

    public String getOnlyFlag() {
        return this.OnlyFlag;
    }

    public String getStatus() {
        return this.Status;
    }

    public void setFenceID(List<Integer> FenceID) {
        this.FenceID = FenceID;
    }

    public void setOnlyFlag(String OnlyFlag) {
        this.OnlyFlag = OnlyFlag;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
