/*
 * Holds AI feature settings (face deployment and human-count support, picture limits, count
 * interval and stay time, auto face input and a list of deploy face labels) and moves them across
 * Android Parcels. writeToParcel, the Parcel constructor and readFromParcel share one field order,
 * so a field added to one must be added at the same position in all three. readFromParcel refills
 * an existing instance, while CREATOR builds new ones.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * AI信息模型
 */
public class AIInfoBean implements Parcelable {

    /**
     * 是否开启ai人脸布控
     */
    private boolean supportAIFace;

    /**
     * 是否开启人形检测
     */
    private boolean supportHumanCount;

    /**
     * ai最大图片数量
     */
    private int AIPicMaxNum;

    /**
     * 当前图片数量
     */
    private int curPicNum;

    /**
     * 人形检测开关
     * 0：关闭 1：开启
     */
    private int humanCountOpenFlag;

    /**
     * 检测人数日志上报间隔
     */
    private int humanCountInterval;

    /**
     * 人形检测触发时长
     */
    private int stayTime;

    /**
     * 自动录入标识
     */
    private boolean autoInputFaceFlag;

    /**
     * 布控人脸标签
     */
    private List<DeployFaceLabelBean> deployFaceLabelList;

    /**
     * 定时布防报警音频是否开启
     */
    private int timerbuzzer;

    /**
     * Stored as an int but exposed as a boolean: any nonzero value reads as true, and 0 reads as
     * false.
     */
    public boolean isTimerbuzzer() {
        return timerbuzzer != 0;
    }

    /**
     * Takes the raw int, so a value such as 2 is kept as is and still reads as true.
     */
    public void setTimerbuzzer(int timerbuzzer) {
        this.timerbuzzer = timerbuzzer;
    }

    public boolean isSupportAIFace() {
        return supportAIFace;
    }

    public void setSupportAIFace(boolean supportAIFace) {
        this.supportAIFace = supportAIFace;
    }

    public boolean isSupportHumanCount() {
        return supportHumanCount;
    }

    public void setSupportHumanCount(boolean supportHumanCount) {
        this.supportHumanCount = supportHumanCount;
    }

    public int getAIPicMaxNum() {
        return AIPicMaxNum;
    }

    public void setAIPicMaxNum(int AIPicMaxNum) {
        this.AIPicMaxNum = AIPicMaxNum;
    }

    public int getCurPicNum() {
        return curPicNum;
    }

    public void setCurPicNum(int curPicNum) {
        this.curPicNum = curPicNum;
    }

    /**
     * Raw int flag, 0 for off and 1 for on as the field's note says; no boolean view of it is
     * offered.
     */
    public int getHumanCountOpenFlag() {
        return humanCountOpenFlag;
    }

    public void setHumanCountOpenFlag(int humanCountOpenFlag) {
        this.humanCountOpenFlag = humanCountOpenFlag;
    }

    public int getHumanCountInterval() {
        return humanCountInterval;
    }

    public void setHumanCountInterval(int humanCountInterval) {
        this.humanCountInterval = humanCountInterval;
    }

    public boolean isAutoInputFaceFlag() {
        return autoInputFaceFlag;
    }

    public void setAutoInputFaceFlag(boolean autoInputFaceFlag) {
        this.autoInputFaceFlag = autoInputFaceFlag;
    }

    public List<DeployFaceLabelBean> getDeployFaceLabelList() {
        return deployFaceLabelList;
    }

    public void setDeployFaceLabelList(List<DeployFaceLabelBean> deployFaceLabelList) {
        this.deployFaceLabelList = deployFaceLabelList;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    @Override
    public String toString() {
        return "AIInfoBean{" +
                "supportAIFace=" + supportAIFace +
                ", supportHumanCount=" + supportHumanCount +
                ", AIPicMaxNum=" + AIPicMaxNum +
                ", curPicNum=" + curPicNum +
                ", humanCountOpenFlag=" + humanCountOpenFlag +
                ", humanCountInterval=" + humanCountInterval +
                ", autoInputFaceFlag=" + autoInputFaceFlag +
                ", deployFaceLabelList=" + deployFaceLabelList +
                '}';
    }

    /**
     * Refills this object from a parcel in the exact order writeToParcel wrote it; reading out of
     * order shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        // Booleans travel as a single byte, 1 or 0, and any nonzero byte reads back as true.
        supportAIFace = in.readByte() != 0;
        supportHumanCount = in.readByte() != 0;
        AIPicMaxNum = in.readInt();
        curPicNum = in.readInt();
        humanCountOpenFlag = in.readInt();
        humanCountInterval = in.readInt();
        stayTime = in.readInt();
        autoInputFaceFlag = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null, not as an empty list.
        deployFaceLabelList = in.createTypedArrayList(DeployFaceLabelBean.CREATOR);
    }

    public AIInfoBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format shared with the Parcel constructor and readFromParcel.
        dest.writeByte(this.supportAIFace ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportHumanCount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.AIPicMaxNum);
        dest.writeInt(this.curPicNum);
        dest.writeInt(this.humanCountOpenFlag);
        dest.writeInt(this.humanCountInterval);
        dest.writeInt(this.stayTime);
        dest.writeByte(this.autoInputFaceFlag ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.deployFaceLabelList);
    }

    /**
     * Performs the same reads as readFromParcel and is used by CREATOR to build a fresh instance.
     */
    protected AIInfoBean(Parcel in) {
        this.supportAIFace = in.readByte() != 0;
        this.supportHumanCount = in.readByte() != 0;
        this.AIPicMaxNum = in.readInt();
        this.curPicNum = in.readInt();
        this.humanCountOpenFlag = in.readInt();
        this.humanCountInterval = in.readInt();
        this.stayTime = in.readInt();
        this.autoInputFaceFlag = in.readByte() != 0;
        this.deployFaceLabelList = in.createTypedArrayList(DeployFaceLabelBean.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a parcel and to size typed arrays.
     */
    public static final Creator<AIInfoBean> CREATOR = new Creator<AIInfoBean>() {
        public AIInfoBean createFromParcel(Parcel source) {
            return new AIInfoBean(source);
        }

        public AIInfoBean[] newArray(int size) {
            return new AIInfoBean[size];
        }
    };
}
