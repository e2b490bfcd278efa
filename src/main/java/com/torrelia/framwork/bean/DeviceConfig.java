/*
 * Collects one device's configuration (device, camera, gateway IoT, standalone IoT hub, alarm and
 * timed policies, camera presets, AI settings) so that it can be written to and rebuilt from an
 * Android Parcel. The two info setters unpack each part list into a map keyed by AIIoTTypeEnum,
 * and getHubIoTBean and getInnerIoTBean then look up one part by its type without scanning a list.
 * writeToParcel and the Parcel constructor must keep the same field order. Each map is carried as
 * a count followed by ordinal/bean pairs, which ties parcelled data to the declaration order of
 * the enum.
 */
package com.torrelia.framwork.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceConfig implements Parcelable {

    /**************************** 基础信息 ********************************/

    // 设备信息
    private DeviceBean deviceInfo;
    // 摄像机信息
    private CameraBean cameraInfo;

    // 网关IoT 信息
    private InnerIoTInfo innerIotInfo;

    // 独立IoTHub 信息
    private IoTHubInfo ioTHubInfo;

    //告警策略信息
    private List<AlarmPolicyBean> alarmPolicyInfo;

    //定时策略信息
    private List<TimePolicyBean> timePolicyInfo;

    // 摄像机预置位列表
    private PresetInfo presetInfo;

    /************************* AI 详细信息 ****************************/
    // AI配置信息
    private AIInfoBean AIInfo;

    // 独立IoTHub 智能部件列表
    private List<HubIoTBean> hubIoTList = new ArrayList<>();

    /**
     * Lookup maps that the two info setters rebuild. Both start empty, so the type getters return
     * null until a setter has run. When two parts share a type, the later one in the list wins.
     */
    private Map<AIIoTTypeEnum, HubIoTBean> hubIoTMap = new HashMap<>();
    private Map<AIIoTTypeEnum, InnerIoTBean> innerIoTMap = new HashMap<>();

    public DeviceConfig() {

    }

    /**
     * Returns null when no part of that type is mapped. Parts that getHubIoTList filters out as
     * UNKNOWN stay in this map.
     */
    public HubIoTBean getHubIoTBean(AIIoTTypeEnum targetAITypeEnum) {
        if (hubIoTMap.containsKey(targetAITypeEnum)) {
            return hubIoTMap.get(targetAITypeEnum);
        }

        return null;
    }

    /**
     * Filters in place: entries whose type equals UNKNOWN are removed from the stored list itself.
     * That is the same list object that setIoTHubInfo took from ioTHubInfo.getIoTList(). Each call
     * repeats the scan, and a null list is returned as null.
     */
    public List<HubIoTBean> getHubIoTList() {
        if (hubIoTList != null && hubIoTList.size() > 0) {
            Iterator<HubIoTBean> iterator = hubIoTList.iterator();
            while (iterator.hasNext()) {
                HubIoTBean hubIoTBean = iterator.next();
                if (hubIoTBean.getIoTType().intValue() == AIIoTTypeEnum.UNKNOWN.intValue()) {//过滤未知类型
                    iterator.remove();
                }
            }
        }
        return hubIoTList;
    }

    public InnerIoTBean getInnerIoTBean(AIIoTTypeEnum targetAITypeEnum) {
        if (innerIoTMap.containsKey(targetAITypeEnum)) {
            return innerIoTMap.get(targetAITypeEnum);
        }

        return null;
    }

    /**
     * The argument must be non-null, because getIoTList is called on it. If its list is null,
     * innerIoTMap keeps what it held before; otherwise a fresh map replaces it. Unlike
     * setIoTHubInfo, this method does not store the part list in a field of its own.
     */
    public void setInnerIoTInfo(InnerIoTInfo innerIotInfo) {
        this.innerIotInfo = innerIotInfo;
        List<InnerIoTBean> innerIoTList = innerIotInfo.getIoTList();
        if (innerIoTList != null) {
            Map<AIIoTTypeEnum, InnerIoTBean> innerIoTMap = new HashMap<>();
            for (InnerIoTBean bean : innerIoTList) {
                // Example: parts typed A, B and then A again give a two-entry map whose A entry is
                // the third part.
                innerIoTMap.put(bean.getIoTType(), bean);
            }
            this.innerIoTMap = innerIoTMap;
        }
    }

    /**
     * The argument must be non-null. The list is stored as hubIoTList as well, so a null list sets
     * hubIoTList to null and leaves hubIoTMap unchanged.
     */
    public void setIoTHubInfo(IoTHubInfo ioTHubInfo) {
        this.ioTHubInfo = ioTHubInfo;
        List<HubIoTBean> hubIoTList = ioTHubInfo.getIoTList();
        this.hubIoTList = hubIoTList;
        if (hubIoTList != null) {
            Map<AIIoTTypeEnum, HubIoTBean> hubIoTDeviceMap = new HashMap<>();
            for (HubIoTBean hubIoTBean : hubIoTList) {
                hubIoTDeviceMap.put(hubIoTBean.getIoTType(), hubIoTBean);
            }
            this.hubIoTMap = hubIoTDeviceMap;
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is device, camera, inner IoT, hub info, alarm list, time list, presets,
        // AI info, hub list, then the two maps. The Parcel constructor reads in exactly this
        // order.
        dest.writeParcelable(this.deviceInfo, flags);
        dest.writeParcelable(this.cameraInfo, flags);
        dest.writeParcelable(this.innerIotInfo, flags);
        dest.writeParcelable(this.ioTHubInfo, flags);
        dest.writeList(this.alarmPolicyInfo);
        dest.writeList(this.timePolicyInfo);
        dest.writeParcelable(this.presetInfo, flags);
        dest.writeParcelable(this.AIInfo, flags);
        dest.writeList(this.hubIoTList);
        // Each map is written as its size and then, for each entry, the key's ordinal (-1 for a
        // null key) followed by the bean. Reordering the AIIoTTypeEnum constants changes which
        // type an ordinal stands for.
        dest.writeInt(this.hubIoTMap.size());
        for (Map.Entry<AIIoTTypeEnum, HubIoTBean> item : this.hubIoTMap
                .entrySet()) {

            // 首先写入AI类型
            dest.writeInt(item.getKey() == null ? -1 : item.getKey().ordinal());

            // 再写入item
            dest.writeParcelable(item.getValue(), flags);

        }

        dest.writeInt(this.innerIoTMap.size());
        for (Map.Entry<AIIoTTypeEnum, InnerIoTBean> item : this.innerIoTMap
                .entrySet()) {

            // 首先写入AI类型
            dest.writeInt(item.getKey() == null ? -1 : item.getKey().ordinal());

            // 再写入item
            dest.writeParcelable(item.getValue(), flags);

        }

    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The two policy lists and hubIoTList
     * are new ArrayLists that readList fills.
     */
    protected DeviceConfig(Parcel in) {
        this.deviceInfo= in.readParcelable(DeviceBean.class.getClassLoader());
        this.cameraInfo = in.readParcelable(CameraBean.class.getClassLoader());
        this.innerIotInfo = in.readParcelable(InnerIoTInfo.class.getClassLoader());
        this.ioTHubInfo = in.readParcelable(IoTHubInfo.class.getClassLoader());
        this.alarmPolicyInfo=new ArrayList<AlarmPolicyBean>();
        in.readList(this.alarmPolicyInfo, AlarmPolicyBean.class.getClassLoader());
        this.timePolicyInfo =new ArrayList<TimePolicyBean>();
        in.readList(this.timePolicyInfo, TimePolicyBean.class.getClassLoader());
        this.presetInfo = in.readParcelable(PresetInfo.class.getClassLoader());
        this.hubIoTList = new ArrayList<>();
        // AIInfo is read between creating hubIoTList and filling it, which matches the write
        // order, where AIInfo comes before the hub list.
        this.AIInfo = in.readParcelable(AIInfoBean.class.getClassLoader());
        in.readList(this.hubIoTList, HubIoTBean.class.getClassLoader());

        int hubIotSize = in.readInt();
        this.hubIoTMap = new HashMap<>(hubIotSize);
        for (int i = 0; i < hubIotSize; i++) {
            int aiIndexValue = in.readInt();
            // A value of -1 restores a null key. Any other value indexes values(), so an ordinal
            // outside the enum's range throws ArrayIndexOutOfBoundsException.
            AIIoTTypeEnum aiTypeEnum = aiIndexValue == -1 ? null : AIIoTTypeEnum
                    .values()[aiIndexValue];
            HubIoTBean item = in.readParcelable(HubIoTBean.class
                    .getClassLoader());
            this.hubIoTMap.put(aiTypeEnum, item);
        }

        int innerIotSize = in.readInt();
        this.innerIoTMap = new HashMap<>(innerIotSize);
        for (int i = 0; i < innerIotSize; i++) {
            int aiIndexValue = in.readInt();
            AIIoTTypeEnum aiTypeEnum = aiIndexValue == -1 ? null : AIIoTTypeEnum
                    .values()[aiIndexValue];
            InnerIoTBean item = in.readParcelable(InnerIoTBean.class
                    .getClassLoader());
            this.innerIoTMap.put(aiTypeEnum, item);
        }
    }

    /**
     * Parcelable requires this factory; readers of a Parcel use it to rebuild instances through
     * the protected constructor.
     */
    public static final Creator<DeviceConfig> CREATOR = new Creator<DeviceConfig>() {
        @Override
        public DeviceConfig createFromParcel(Parcel source) {
            return new DeviceConfig(source);
        }

        @Override
        public DeviceConfig[] newArray(int size) {
            return new DeviceConfig[size];
        }
    };

    public List<TimePolicyBean> getTimePolicyInfo() {
        return timePolicyInfo;
    }

    public void setAIInfo(AIInfoBean AIInfo) {
        this.AIInfo = AIInfo;
    }

    public void setCameraInfo(CameraBean cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setDeviceInfo(DeviceBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setTimePolicyInfo(List<TimePolicyBean> timePolicyInfo) {
        this.timePolicyInfo = timePolicyInfo;
    }

}
