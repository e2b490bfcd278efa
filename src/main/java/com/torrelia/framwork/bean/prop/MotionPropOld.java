/*
 * Serializable counterpart of MotionProp whose fence is a FenceBeanOld; it serves as the source
 * for MotionProp's copy constructor.
 */
package com.torrelia.framwork.bean.prop;

import java.io.Serializable;

public class MotionPropOld implements Serializable {
    private EBikeBean EBike;
    private FaceBean Face;
    /**
     * This is the only field whose type differs from MotionProp; the other four hold the same bean
     * classes, so MotionProp can take them over directly.
     */
    private FenceBeanOld Fence;
    private HumanBean Human;
    private MotionBean Motion;

    public EBikeBean getEBike() {
        return EBike;
    }

    public FaceBean getFace() {
        return Face;
    }

    public FenceBeanOld getFence() {
        return Fence;
    }

    public HumanBean getHuman() {
        return Human;
    }

    public MotionBean getMotion() {
        return Motion;
    }

    public void setEBike(EBikeBean EBike) {
        this.EBike = EBike;
    }

    public void setFace(FaceBean face) {
        Face = face;
    }

    public void setFence(FenceBeanOld fence) {
        Fence = fence;
    }

    public void setHuman(HumanBean human) {
        Human = human;
    }

    public void setMotion(MotionBean motion) {
        Motion = motion;
    }
}
