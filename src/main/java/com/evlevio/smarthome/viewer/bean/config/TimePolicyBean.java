package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 布防时间策略列表
 */
public class TimePolicyBean   implements Parcelable, Cloneable {

    /**
     * 输出列表
     */
    protected List<OutputBean> outputList;
    /**
     * 策略状态
     */
    protected boolean openFlag;
    /**
     * 策略id
     */
    protected int policyId;
    /**
     * 策略名称
     */
    protected String policyName = "";
    /**
     * 重复标志
     */
    protected int weekFlag;
    /**
     * 开始时间
     */
    protected int startTime;
    /**
     * 截止时间
     */
    protected int endTime;
    /**
     * 生效日期
     */
    protected String day = "";
    /**
     * 循环类型
     */
    protected int loopType;

    /**
     * Instantiates a new Policy bean.
     */
    public TimePolicyBean() {

    }

    /**
     * Gives the clone its own list of cloned OutputBean items, so changes to either copy's outputs
     * stay separate. outputList must be set: a bean from the no-arg constructor leaves it null.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        TimePolicyBean cloneObj = (TimePolicyBean) super.clone();
        List<OutputBean> outcloneList = new ArrayList<>();
        for (OutputBean output : outputList) {
            outcloneList.add((OutputBean) output.clone());
        }
        cloneObj.setOutputList(outcloneList);
        return cloneObj;
    }

    /**
     * Identity is policyId alone. Two policies with the same id but different times, names or
     * outputs are equal, and that drives List.contains/remove and set membership.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimePolicyBean)) return false;
        TimePolicyBean that = (TimePolicyBean) o;
        return policyId == that.policyId;
    }

    @Override
    public int hashCode() {
        // Hashes only policyId, to match equals.
        return Objects.hash(policyId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // openFlag goes out as a single byte, 1 or 0. On reading, any nonzero byte counts as true.
        dest.writeByte(this.openFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.policyId);
        dest.writeString(this.policyName);
        dest.writeInt(this.weekFlag);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.day);
        dest.writeInt(this.loopType);
        // The list is written last, and the Parcel constructor reads it last. If a null list is
        // written, createTypedArrayList gives back null.
        dest.writeTypedList(this.outputList);
    }

    /**
     * Reads in exactly the order writeToParcel writes. If a null string was written, policyName
     * and day come back null, replacing their "" defaults.
     */
    protected TimePolicyBean(Parcel in) {
        this.openFlag = in.readByte() != 0;
        this.policyId = in.readInt();
        this.policyName = in.readString();
        this.weekFlag = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.day = in.readString();
        this.loopType = in.readInt();
        this.outputList = in.createTypedArrayList(OutputBean.CREATOR);
    }

    /**
     * The constant CREATOR.
     */
    public static final Creator<TimePolicyBean> CREATOR = new Creator<TimePolicyBean>() {
        @Override
        public TimePolicyBean createFromParcel(Parcel source) {
            return new TimePolicyBean(source);
        }

        @Override
        public TimePolicyBean[] newArray(int size) {
            return new TimePolicyBean[size];
        }
    };


    /**
     * Gets day.
     *
     * @return the day
     */
    public String getDay() {
        return day;
    }

    /**
     * Gets end time.
     *
     * @return the end time
     */
    public int getEndTime() {
        return endTime;
    }

    /**
     * Gets loop type.
     *
     * @return the loop type
     */
    public int getLoopType() {
        return loopType;
    }

    /**
     * Gets output list.
     *
     * @return the output list
     */
    public List<OutputBean> getOutputList() {
        // Returns the live list, not a copy, so changes the caller makes show up in this policy
        // and in its parcel.
        return outputList;
    }

    /**
     * Gets policy id.
     *
     * @return the policy id
     */
    public int getPolicyId() {
        return policyId;
    }

    /**
     * Gets policy name.
     *
     * @return the policy name
     */
    public String getPolicyName() {
        return policyName;
    }

    /**
     * Gets start time.
     *
     * @return the start time
     */
    public int getStartTime() {
        return startTime;
    }

    /**
     * Gets week flag.
     *
     * @return the week flag
     */
    public int getWeekFlag() {
        return weekFlag;
    }

    /**
     * Is open flag boolean.
     *
     * @return the boolean
     */
    public boolean isOpenFlag() {
        return openFlag;
    }

    /**
     * Sets day.
     *
     * @param day the day
     */
    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Sets end time.
     *
     * @param endTime the end time
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Sets loop type.
     *
     * @param loopType the loop type
     */
    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    /**
     * Sets open flag.
     *
     * @param openFlag the open flag
     */
    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    /**
     * Sets output list.
     *
     * @param outputList the output list
     */
    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

    /**
     * Sets policy id.
     *
     * @param policyId the policy id
     */
    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    /**
     * Sets policy name.
     *
     * @param policyName the policy name
     */
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    /**
     * Sets start time.
     *
     * @param startTime the start time
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets week flag.
     *
     * @param weekFlag the week flag
     */
    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    @Override
    public String toString() {
        // outputList is left out of this text.
        return "TimePolicyBean{" +
                "openFlag=" + openFlag +
                ", policyId=" + policyId +
                ", policyName='" + policyName + '\'' +
                ", weekFlag=" + weekFlag +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", day='" + day + '\'' +
                ", loopType=" + loopType +
                '}';
    }
}
