/*
 * Holds five double factors with nonzero defaults and moves them through an Android Parcel in a
 * fixed order. Equality compares all five exactly, and cloning is a plain field copy because every
 * field is primitive.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDistortionBean implements Parcelable, Cloneable {

    /**
     * 图像圆心的x坐标比例，默认为0.17
     */
    private double fx = 0.17;
    /**
     * 图像圆心的y坐标比例，默认为0.06
     */
    private double fy = 0.06;
    /**
     * 图像椭圆长轴比例，与fb对应，默认为1.0
     */
    private double fa = 1;
    /**
     * 图像椭圆短轴比例，与fa对应，默认为1.0
     */
    private double fb = 1;
    /**
     * 展开时对原图像的缩放比例，默认为1.13
     */
    private double scale = 1.13;

    /**
     * Instantiates a new Video distortion bean.
     */
    public VideoDistortionBean() {
    }

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. For
     * example, fx = 0.0 against fx = -0.0 makes two beans unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance is never equal to a base instance, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        VideoDistortionBean that = (VideoDistortionBean) o;
        return Double.compare(that.fx, fx) == 0 &&
                Double.compare(that.fy, fy) == 0 &&
                Double.compare(that.fa, fa) == 0 &&
                Double.compare(that.fb, fb) == 0 &&
                Double.compare(that.scale, scale) == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is fx, fy, fa, fb, scale. The Parcel constructor must read in exactly this
        // order, or values land in the wrong fields.
        dest.writeDouble(this.fx);
        dest.writeDouble(this.fy);
        dest.writeDouble(this.fa);
        dest.writeDouble(this.fb);
        dest.writeDouble(this.scale);
    }

    /**
     * The field initializers run first, then each default is overwritten by the parceled value. A
     * bean written with defaults comes back as 0.17, 0.06, 1.0, 1.0, 1.13.
     */
    protected VideoDistortionBean(Parcel in) {
        this.fx = in.readDouble();
        this.fy = in.readDouble();
        this.fa = in.readDouble();
        this.fb = in.readDouble();
        this.scale = in.readDouble();
    }


    /**
     * Android calls this to rebuild beans from a parcel. newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<VideoDistortionBean> CREATOR = new Parcelable.Creator<VideoDistortionBean>() {
        @Override
        public VideoDistortionBean createFromParcel(Parcel source) {
            return new VideoDistortionBean(source);
        }

        @Override
        public VideoDistortionBean[] newArray(int size) {
            return new VideoDistortionBean[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // No deep copy is needed; changing the clone's values never affects the source.
        VideoDistortionBean cloneObj = (VideoDistortionBean) super.clone();


        return cloneObj;
    }

    /**
     * Gets fa.
     *
     * @return the fa
     */
    public double getFa() {
        return this.fa;
    }

    /**
     * Gets fb.
     *
     * @return the fb
     */
    public double getFb() {
        return this.fb;
    }

    /**
     * Gets fx.
     *
     * @return the fx
     */
    public double getFx() {
        return this.fx;
    }

    /**
     * Gets fy.
     *
     * @return the fy
     */
    public double getFy() {
        return this.fy;
    }

    /**
     * Gets scale.
     *
     * @return the scale
     */
    public double getScale() {
        return this.scale;
    }

    /**
     * Sets fa.
     *
     * @param fa the fa
     */
    public void setFa(double fa) {
        this.fa = fa;
    }

    /**
     * Sets fb.
     *
     * @param fb the fb
     */
    public void setFb(double fb) {
        this.fb = fb;
    }

    /**
     * Sets fx.
     *
     * @param fx the fx
     */
    public void setFx(double fx) {
        this.fx = fx;
    }

    /**
     * Sets fy.
     *
     * @param fy the fy
     */
    public void setFy(double fy) {
        this.fy = fy;
    }

    /**
     * Sets scale.
     *
     * @param scale the scale
     */
    public void setScale(double scale) {
        // No range check is made, so zero, negative or NaN values are stored as given.
        this.scale = scale;
    }

    @Override
    public String toString() {
        // Prints all five factors in the same order the parcel uses.
        return "VideoDistortionBean{" +
                "fx=" + fx +
                ", fy=" + fy +
                ", fa=" + fa +
                ", fb=" + fb +
                ", scale=" + scale +
                '}';
    }
}
