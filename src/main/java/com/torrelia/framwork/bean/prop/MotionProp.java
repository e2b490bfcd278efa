/*
 * Groups five settings beans under one object, built either empty or from a MotionPropOld.
 */
package com.torrelia.framwork.bean.prop;

public class MotionProp {
    private EBikeBean EBike;
    private FaceBean Face;
    private FenceBean Fence;
    private HumanBean Human;
    private MotionBean Motion;

    /**
     * Copies only Motion, Human and EBike, sharing the same objects as the old form. Face is not
     * copied, and Fence cannot be since the old field is a FenceBeanOld. A null argument leaves
     * all five fields null.
     */
    public MotionProp(MotionPropOld motionPropNew) {
        if (motionPropNew != null) {
            Motion = motionPropNew.getMotion();
            Human = motionPropNew.getHuman();
            EBike = motionPropNew.getEBike();
        }
    }

    public MotionProp() {
    }

    public EBikeBean getEBike() {
        return EBike;
    }

    public FaceBean getFace() {
        return Face;
    }

    public FenceBean getFence() {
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

    public void setFence(FenceBean fence) {
        Fence = fence;
    }

    public void setHuman(HumanBean human) {
        Human = human;
    }

    public void setMotion(MotionBean motion) {
        Motion = motion;
    }
}
