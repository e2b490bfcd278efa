package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Circle centre, image centre, radius and rotation angle. Every value is 0 until set.
 */
public class VideoCircleBean implements Parcelable, Cloneable {

    /**
     * 圆心半径，默认为0
     */
    private int radius;
    /**
     * 图像需要旋转角度，默认为0
     */
    private double angle;
    /**
     * 图像圆心的x坐标，默认为0
     */
    private int c1x;
    /**
     * 图像圆心的y坐标，默认为0
     */
    private int c1y;
    /**
     * 图像中心的x坐标，默认为0
     */
    private int c2x;
    /**
     * 图像中心的y坐标，默认为0
     */
    private int c2y;

    /**
     * Instantiates a new Video circle bean.
     */
    public VideoCircleBean() {
    }

    /**
     * angle is compared with Double.compare, not ==. So NaN equals NaN, and 0.0 differs from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCircleBean that = (VideoCircleBean) o;
        return radius == that.radius &&
                Double.compare(that.angle, angle) == 0 &&
                c1x == that.c1x &&
                c1y == that.c1y &&
                c2x == that.c2x &&
                c2y == that.c2y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is radius, angle, c1x, c1y, c2x, c2y. angle is the only double, and the Parcel
        // constructor must read the same types in the same order.
        dest.writeInt(this.radius);
        dest.writeDouble(this.angle);
        dest.writeInt(this.c1x);
        dest.writeInt(this.c1y);
        dest.writeInt(this.c2x);
        dest.writeInt(this.c2y);
    }

    protected VideoCircleBean(Parcel in) {
        this.radius = in.readInt();
        this.angle = in.readDouble();
        this.c1x = in.readInt();
        this.c1y = in.readInt();
        this.c2x = in.readInt();
        this.c2y = in.readInt();
    }

    public static final Parcelable.Creator<VideoCircleBean> CREATOR = new Parcelable.Creator<VideoCircleBean>() {
        @Override
        public VideoCircleBean createFromParcel(Parcel source) {
            return new VideoCircleBean(source);
        }

        @Override
        public VideoCircleBean[] newArray(int size) {
            return new VideoCircleBean[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A shallow copy is complete, because all fields are primitives.
        VideoCircleBean cloneObj = (VideoCircleBean) super.clone();
        return cloneObj;
    }

    /**
     * Gets angle.
     *
     * @return the angle
     */
    public double getAngle() {
        return this.angle;
    }

    /**
     * Gets c 1 x.
     *
     * @return the c 1 x
     */
    public int getC1X() {
        return this.c1x;
    }

    /**
     * Gets c 1 y.
     *
     * @return the c 1 y
     */
    public int getC1y() {
        return this.c1y;
    }

    /**
     * Gets c 2 x.
     *
     * @return the c 2 x
     */
    public int getC2x() {
        return this.c2x;
    }

    /**
     * Gets c 2 y.
     *
     * @return the c 2 y
     */
    public int getC2y() {
        return this.c2y;
    }

    /**
     * Gets radius.
     *
     * @return the radius
     */
    public int getRadius() {
        return this.radius;
    }

    /**
     * Sets angle.
     *
     * @param angle the angle
     */
    public void setAngle(double angle) {
        this.angle = angle;
    }

    /**
     * Sets c 1 x.
     *
     * @param c1x the c 1 x
     */
    public void setC1X(int c1x) {
        this.c1x = c1x;
    }

    /**
     * Sets c 1 y.
     *
     * @param c1y the c 1 y
     */
    public void setC1y(int c1y) {
        this.c1y = c1y;
    }

    /**
     * Sets c 2 x.
     *
     * @param c2x the c 2 x
     */
    public void setC2x(int c2x) {
        this.c2x = c2x;
    }

    /**
     * Sets c 2 y.
     *
     * @param c2y the c 2 y
     */
    public void setC2y(int c2y) {
        this.c2y = c2y;
    }

    /**
     * Sets radius.
     *
     * @param radius the radius
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "VideoCircleBean{" +
                "radius=" + radius +
                ", angle=" + angle +
                ", c1x=" + c1x +
                ", c1y=" + c1y +
                ", c2x=" + c2x +
                ", c2y=" + c2y +
                '}';
    }
}
