/*
 * Declares doorbell camera operations keyed by camera id: a synchronous read returning a
 * DoorbellParam snapshot, a ring-list query answered through a sound-list callback, and settings
 * and commands that report through IResultCallback, of which setVolume also returns an ITask. The
 * two nested Parcelable types carry the settings snapshot and a push time window across Android
 * parcels. Each writes its values in a fixed order that its Parcel constructor and readFromParcel
 * read back in that same order, and @Keep keeps these types from being removed or renamed by code
 * shrinking.
 */
package com.evlevio.smarthome.viewer.api.doorbell;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 *   门铃相关接口
 */
@Keep
public interface DoorbellManager {

    /**
     * 获取camera的门铃设置
     */
    DoorbellParam getDoorbellParam(String cameraId);

    /**
     * 获取门铃提示音列表
     */
    void getRingList(String cameraId, int version, IGetSoundListCallback callback);

    /**
     * 设置camera是否支持门铃待机
     */
    void setStayOpenFlag(String cameraId, int enable, IResultCallback callback);

    /**
     * 设置门铃默认音量
     */
    ITask setVolume(String cameraId, int volume, IResultCallback callback);

    /**
     * 设置门铃接受广域网信息开关
     */
    void setForceRemoveOpenFlag(String cameraId, int enable, IResultCallback callback);

    /**
     * 设置门铃人形检测开关
     */
    void setHumanOpenFlag(String cameraId, int enable, IResultCallback callback);

    /**
     * 设置门铃移动侦测开关
     */
    void setMotionOpenFlag(String cameraId, int enable, IResultCallback callback);

    /**
     * 设置门铃推送间隔
     */
    void setPushInterval(String cameraId, int time, IResultCallback callback);

    /**
     * 设置门铃推送时间段
     */
    void setPushTimeParam(String cameraId, PushTimeParam pushTimeParam, IResultCallback callback);

    /**
     * 设置门铃推送类型
     */
    void setPushType(String cameraId, int type, IResultCallback callback);

    /**
     * 设置门铃报警间隔
     */
    void setAlarmInterval(String cameraId, int time, IResultCallback callback);

    /**
     * 设置门铃报警时长
     */
    void setAlarmDuration(String cameraId, int time, IResultCallback callback);

    /**
     * 设置门铃侦测灵敏度
     */
    void setSensitive(String cameraId, int sensitive, IResultCallback callback);

    /**
     * 设置门铃侦测有效时间
     */
    void setAlarmActiveTime(String cameraId, int time, IResultCallback callback);

    /**
     * 设置是否开启宽动态
     */
    void setCameraWDR(String cameraId, boolean enable, IResultCallback callback);

    /**
     * 设置是否开启宽动态
     */
    void setCameraWDR(String cameraId, boolean enable, int level, IResultCallback callback);

    /**
     * 更新门铃声
     */
    void switchDoorbellRing(String cameraId, String nameInList, IResultCallback callback);

    /**
     * 播放门铃铃声
     */
    void playAlarmRing(String cameraId, IResultCallback callback);

    /**
     * 快捷回复
     */
    void quickReply(String cameraId, String action, IResultCallback callback);

    /**
     * 门铃默认配置
     * @param detectionSensitivity 人形灵敏度
     * @param doorbellVolume 铃声音量
     * @param detectionCtrl 移动侦测开关
     * @param humanCtrl 人形侦测开关
     * @param pushInterval 移动侦测间隔
     */
    void setDefaultParam(String cameraId,  int detectionSensitivity,  int doorbellVolume, int detectionCtrl, int humanCtrl, int pushInterval, IResultCallback callback);

    /**
     * Push time window passed to setPushTimeParam and nested inside DoorbellParam; its fields are
     * public and mutable, and nothing checks their ranges, so any int is stored and parcelled as
     * given.
     */
    @Keep
    class PushTimeParam implements Parcelable {
        public int startTime;
        public int endTime;
        public int weekFlag;
        public boolean spanFlag;

        /**
         * Leaves every field at its Java default: 0, 0, 0 and false.
         */
        public PushTimeParam() {
        }

        public PushTimeParam(int startTime, int endTime, int weekFlag, boolean spanFlag) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.weekFlag = weekFlag;
            this.spanFlag = spanFlag;
        }


        /**
         * Android looks up this static CREATOR field to rebuild the type from a Parcel;
         * createFromParcel delegates to the protected Parcel constructor, and newArray only
         * allocates an empty array of the given size.
         */
        public static final Creator<PushTimeParam> CREATOR = new Creator<PushTimeParam>() {
            @Override
            public PushTimeParam createFromParcel(Parcel source) {
                return new PushTimeParam(source);
            }

            @Override
            public PushTimeParam[] newArray(int size) {
                return new PushTimeParam[size];
            }
        };

        /**
         * Refills an existing instance, reading the same four values in the same order that
         * writeToParcel writes them; changing the order or count in one place but not the others
         * misreads every later value in the parcel.
         */
        public void readFromParcel(Parcel in) {
            this.startTime = in.readInt();
            this.endTime = in.readInt();
            this.weekFlag = in.readInt();
            // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false,
            // and any nonzero byte reads back as true.
            this.spanFlag = in.readByte() != 0;
        }

        /**
         * Flatten this object into a Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes startTime, endTime, weekFlag, then spanFlag; for example (480, 1080, 31,
            // true) becomes the ints 480, 1080 and 31 followed by the byte 1.
            dest.writeInt(this.startTime);
            dest.writeInt(this.endTime);
            dest.writeInt(this.weekFlag);
            dest.writeByte(this.spanFlag ? (byte) 1 : (byte) 0);
        }

        /**
         * Called by CREATOR; it repeats readFromParcel's reads rather than calling it, so both
         * must be kept in step with writeToParcel.
         */
        protected PushTimeParam(Parcel in) {
            this.startTime = in.readInt();
            this.endTime = in.readInt();
            this.weekFlag = in.readInt();
            this.spanFlag = in.readByte() != 0;
        }

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of #writeToParcel(Parcel, int),
         * the return value of this method must include the
         * #CONTENTS_FILE_DESCRIPTOR bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only ints and one byte, with no file descriptors.
            return 0;
        }

        @Override
        public String toString() {
            // Includes all four fields, for logging.
            return "PushTimeParam{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", weekFlag=" + weekFlag +
                    ", spanFlag=" + spanFlag +
                    '}';
        }
    }

    /**
     * Snapshot of a camera's doorbell settings as returned by getDoorbellParam; flags such as
     * motionFlag, humanFlag, forceRemoveOpenFlag and stayOpenFlag are ints rather than booleans,
     * matching the int enable arguments of the manager's setters.
     */
    @Keep
    class DoorbellParam implements Parcelable {

        public int sensitive;

        public int volume;

        /**
         * 是否开启了移动侦测
         */
        public int motionFlag;

        /**
         * 是否开启了人形侦测
         */
        public int humanFlag;

        /**
         * 当前开启时间限制
         */
        public int activeTime;

        /**
         * 报警间隔
         */
        public int alarmInterval;

        /**
         * 报警时长
         */
        public int alarmDuration;

        /**
         * 网关推送开关
         */
        public int forceRemoveOpenFlag;

        /**
         * 待命状态开关
         */
        public int stayOpenFlag;

        /**
         * 当前使用的铃声
         */
        public String curRingName;

        /**
         * 消息推送间隔时间
         */
        public int pushInterval;

        /**
         * 消息推送类型
         */
        public int pushType;

        /**
         * 消息推送时间段
         */
        public PushTimeParam pushTimeParam;

        public DoorbellParam() {
        }

        /**
         * Refills an existing instance in writeToParcel's order: seven ints, the ring name, two
         * more ints, then the nested push time window.
         */
        public void readFromParcel(Parcel in) {
            motionFlag = in.readInt();
            humanFlag = in.readInt();
            activeTime = in.readInt();
            alarmInterval = in.readInt();
            alarmDuration = in.readInt();
            forceRemoveOpenFlag = in.readInt();
            stayOpenFlag = in.readInt();
            // The ring name is written with writeString, so a null name comes back as null.
            curRingName = in.readString();
            pushInterval = in.readInt();
            pushType = in.readInt();
            // Passing PushTimeParam's class loader lets readParcelable find that type's CREATOR; a
            // null window written by writeParcelable reads back as null.
            pushTimeParam = in.readParcelable(PushTimeParam.class.getClassLoader());
        }

        /**
         * Flatten this object into a Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.motionFlag);
            dest.writeInt(this.humanFlag);
            dest.writeInt(this.activeTime);
            dest.writeInt(this.alarmInterval);
            dest.writeInt(this.alarmDuration);
            dest.writeInt(this.forceRemoveOpenFlag);
            dest.writeInt(this.stayOpenFlag);
            dest.writeString(this.curRingName);
            dest.writeInt(this.pushInterval);
            dest.writeInt(this.pushType);
            // The push window is nested with the same flags, so its four values follow the ring
            // name and two ints in the stream, and the reader must consume them with
            // readParcelable.
            dest.writeParcelable(this.pushTimeParam, flags);
        }

        /**
         * Called by CREATOR; it duplicates readFromParcel value for value, so any change to the
         * parcel layout has to be made in writeToParcel, readFromParcel and here together.
         */
        protected DoorbellParam(Parcel in) {
            this.motionFlag = in.readInt();
            this.humanFlag = in.readInt();
            this.activeTime = in.readInt();
            this.alarmInterval = in.readInt();
            this.alarmDuration = in.readInt();
            this.forceRemoveOpenFlag = in.readInt();
            this.stayOpenFlag = in.readInt();
            this.curRingName = in.readString();
            this.pushInterval = in.readInt();
            this.pushType = in.readInt();
            this.pushTimeParam = in.readParcelable(PushTimeParam.class.getClassLoader());
        }

        /**
         * Android reads this static field to rebuild a DoorbellParam from a Parcel, for example
         * one carried in an Intent or Bundle.
         */
        public static final Creator<DoorbellParam> CREATOR = new Creator<DoorbellParam>() {
            @Override
            public DoorbellParam createFromParcel(Parcel source) {
                return new DoorbellParam(source);
            }

            @Override
            public DoorbellParam[] newArray(int size) {
                return new DoorbellParam[size];
            }
        };

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of #writeToParcel(Parcel, int),
         * the return value of this method must include the
         * #CONTENTS_FILE_DESCRIPTOR bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        @Override
        public int describeContents() {
            // No file descriptors are written, and the nested PushTimeParam also reports 0.
            return 0;
        }

        @Override
        public String toString() {
            // Logging text covering the seven ints from motionFlag through stayOpenFlag.
            return "DoorbellParam{" +
                    "motionFlag=" + motionFlag +
                    ", humanFlag=" + humanFlag +
                    ", activeTime=" + activeTime +
                    ", alarmInterval=" + alarmInterval +
                    ", alarmDuration=" + alarmDuration +
                    ", forceRemoveOpenFlag=" + forceRemoveOpenFlag +
                    ", stayOpenFlag=" + stayOpenFlag +
                    '}';
        }
    }
}
