/*
 * Holds the parameters of one local video file: duration, width, height and an encoding type code
 * that the getter maps to a VideoEncTypeEnum. It is a plain holder with no parceling or cloning.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

public class LocalFileParam {
    private int duration;
    private int width;
    private int height;
    /**
     * Stored as the raw int. setEncType accepts any value and toString prints the int, while
     * getEncType returns VideoEncTypeEnum.valueOfInt of it.
     */
    private int encType;

    public int getDuration() {
        return duration;
    }

    public VideoEncTypeEnum getEncType() {
        return VideoEncTypeEnum.valueOfInt(encType);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "LocalFileParam{" +
                "duration=" + duration +
                ", width=" + width +
                ", height=" + height +
                ", encType=" + encType +
                '}';
    }
}
