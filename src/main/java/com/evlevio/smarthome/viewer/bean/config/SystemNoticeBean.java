/*
 * Holds one notice's fields as raw ints and strings and carries them across an Android Parcel.
 * writeToParcel fixes the field order; the Parcel constructor (used by CREATOR) and readFromParcel
 * both read back in that same order, the first building a new instance and the second refilling an
 * existing one. The notice type is stored as an int and turned into a NoticeTypeEnum only when
 * read through getNoticeType. Cloning is shallow, which is enough because every field is a
 * primitive or an immutable String.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.NoticeTypeEnum;

public class SystemNoticeBean implements Cloneable, Parcelable {

    /**
     * Kept as the raw int from setNoticeType or the parcel, so a value with no matching enum
     * constant is stored unchanged; what getNoticeType then returns depends on
     * NoticeTypeEnum.valueOfInt.
     */
    private int noticeType;
    private int flag;
    private int remind;
    private String version;
    private String subject;
    private String brief;
    private String url;
    private String did;
    private String startTime;
    private int duration;

    /**
     * Leaves the ints at 0 and the strings null until setters or readFromParcel fill them.
     */
    public SystemNoticeBean() {
    }

    /**
     * Read from parcel.
     *
     * @param source the source
     */
    public void readFromParcel(Parcel source) {
        // Overwrites all ten fields of this instance in writeToParcel's order: three ints, six
        // strings, one int. Reading a field out of step would shift every later value into the
        // wrong field.
        noticeType = source.readInt();
        flag = source.readInt();
        remind = source.readInt();
        version = source.readString();
        subject = source.readString();
        brief = source.readString();
        url = source.readString();
        did = source.readString();
        startTime = source.readString();
        duration = source.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. A new field must be added at the same position here,
        // in the Parcel constructor and in readFromParcel.
        dest.writeInt(noticeType);
        dest.writeInt(flag);
        dest.writeInt(remind);
        dest.writeString(version);
        dest.writeString(subject);
        dest.writeString(brief);
        dest.writeString(url);
        dest.writeString(did);
        dest.writeString(startTime);
        dest.writeInt(duration);
    }

    /**
     * Same read order as readFromParcel, duplicated rather than delegated.
     */
    protected SystemNoticeBean(Parcel in) {
        noticeType = in.readInt();
        flag = in.readInt();
        remind = in.readInt();
        version = in.readString();
        subject = in.readString();
        brief = in.readString();
        url = in.readString();
        did = in.readString();
        startTime = in.readString();
        duration = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a parcel. newArray only allocates an array of
     * null slots.
     */
    public static final Creator<SystemNoticeBean> CREATOR = new Creator<SystemNoticeBean>() {
        @Override
        public SystemNoticeBean createFromParcel(Parcel in) {
            return new SystemNoticeBean(in);
        }

        @Override
        public SystemNoticeBean[] newArray(int size) {
            return new SystemNoticeBean[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The field-by-field copy from Object.clone gives an independent object, since no field
        // holds a mutable reference.
        SystemNoticeBean cloneObj = (SystemNoticeBean) super.clone();
        return cloneObj;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    public String getBrief() {
        return brief;
    }

    public String getDid() {
        return did;
    }

    public int getDuration() {
        return duration;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Gets notice type.
     *
     * @return the notice type
     */
    public NoticeTypeEnum getNoticeType() {
        // Converts on every call; the enum is never cached.
        return NoticeTypeEnum.valueOfInt(noticeType);
    }

    public int getRemind() {
        return remind;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Sets notice type.
     *
     * @param noticeType the notice type
     */
    public void setNoticeType(int noticeType) {
        // Any int is accepted without checking it against the enum.
        this.noticeType = noticeType;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    @Override
    public String toString() {
        return "SystemNoticeBean{" +
                "noticeType=" + noticeType +
                ", flag=" + flag +
                ", remind=" + remind +
                ", version='" + version + '\'' +
                ", subject='" + subject + '\'' +
                ", brief='" + brief + '\'' +
                ", url='" + url + '\'' +
                ", did='" + did + '\'' +
                ", startTime='" + startTime + '\'' +
                ", duration=" + duration +
                '}';
    }
}
