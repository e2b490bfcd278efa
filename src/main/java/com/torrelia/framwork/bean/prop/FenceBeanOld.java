/*
 * Serializable fence settings whose ID list sits inside an inner Regions object rather than
 * directly on the bean; MotionProp's constructor takes a MotionPropOld but does not carry over its
 * fence of this type.
 */
package com.torrelia.framwork.bean.prop;

import java.io.Serializable;
import java.util.List;

public class FenceBeanOld implements Serializable {
    /**
     * Regions is a non-static inner class, so each instance holds a reference to an enclosing
     * FenceBeanOld and must be created through one.
     */
    class Regions implements Serializable {
        private List<Integer> Regions;

        public List<Integer> getRegions() {
            return Regions;
        }

        public void setRegions(List<Integer> regions) {
            Regions = regions;
        }
    }

    private Regions FenceID;
    private String OnlyFlag;
    private String Status;

    public Regions getFenceID() {
        return FenceID;
    }

    public String getOnlyFlag() {
        return OnlyFlag;
    }

    public String getStatus() {
        return Status;
    }

    public void setFenceID(Regions regions) {
        FenceID = regions;
    }

    public void setOnlyFlag(String onlyFlag) {
        OnlyFlag = onlyFlag;
    }

    public void setStatus(String status) {
        Status = status;
    }


}
