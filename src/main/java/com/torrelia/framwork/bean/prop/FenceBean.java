/*
 * Serializable holder of a list of integer fence IDs plus two flag strings, all null until set.
 */
package com.torrelia.framwork.bean.prop;

import java.io.Serializable;
import java.util.List;

public class FenceBean implements Serializable {

    private List<Integer> FenceID;
    private String OnlyFlag;
    private String Status;

    /**
     * Returns the stored list itself, so changes made through the returned list are seen by this
     * bean.
     */
    public List<Integer> getFenceID() {
        return FenceID;
    }

    public String getOnlyFlag() {
        return OnlyFlag;
    }

    public String getStatus() {
        return Status;
    }

    public void setFenceID(List<Integer> fenceID) {
        FenceID = fenceID;
    }

    public void setOnlyFlag(String onlyFlag) {
        OnlyFlag = onlyFlag;
    }

    public void setStatus(String status) {
        Status = status;
    }


}
