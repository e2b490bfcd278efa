/*
 * Stands in for the native camera SDK library: the Robolectric shadow of NativeDevice, the
 * synchronous reads of the device cache the library keeps (device list, device and camera info,
 * built-in IoT, alarm policies, NVR channels). Everything is built from NativeSdkStore, so a
 * setting written through ShadowNativeCommand reads back here. Methods not written here keep
 * Robolectric's default for an unshadowed native (0 / null / false).
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceChargeInfoBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupRoleBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.evlevio.smarthome.viewer.nativestub.NativeSdkStore.setField;

@Implements(NativeDevice.class)
public class ShadowNativeDevice {

    private static NativeSdkStore store() {
        return NativeSdkStore.get();
    }

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    @Implementation
    protected int getDeviceCamCnt(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        return device == null ? 0 : device.cams.size();
    }

    /**
     * The account's one group, holding all its devices, then the group shared with it (another
     * account's, which holds it as a guest); empty while logged out.
     */
    @Implementation
    protected List<GroupBean> getGroupList() {
        NativeSdkStore store = store();
        List<GroupBean> groups = new ArrayList<>();
        NativeSdkStore.Account account = store.currentAccount();
        if (account == null) {
            return groups;
        }
        groups.add(group(account));
        if (store.sharer() != null) {
            groups.add(group(store.sharer()));
        }
        return groups;
    }

    private static GroupBean group(NativeSdkStore.Account account) {
        NativeSdkStore store = store();
        List<NativeSdkStore.Device> devices = store.devicesOf(account);
        List<GroupDeviceBean> deviceList = new ArrayList<>();
        for (NativeSdkStore.Device device : devices) {
            GroupDeviceBean bean = new GroupDeviceBean();
            setField(bean, "deviceId", device.id);
            setField(bean, "cacheDevState", device.status);
            setField(bean, "joinTime", device.joinTime);
            setField(bean, "license", "");
            setField(bean, "lastOfflineTime", device.lastOfflineTime);
            deviceList.add(bean);
        }
        GroupRoleBean role = new GroupRoleBean();
        setField(role, "roleId", "owner");
        setField(role, "groupRight", 0xFFFF);
        setField(role, "deviceRight", "");
        GroupUserBean owner = new GroupUserBean();
        setField(owner, "userId", account.userId);
        setField(owner, "roleId", "owner");
        setField(owner, "joinTime", deviceList.isEmpty() ? "" : devices.get(0).joinTime);
        setField(owner, "roleBean", role);
        List<GroupUserBean> users = new ArrayList<>();
        users.add(owner);
        for (Map.Entry<String, String> guest : (store.sharesGroup(account) ? store.groupGuests : new java.util.HashMap<String, String>()).entrySet()) {
            GroupUserBean user = new GroupUserBean();
            setField(user, "userId", guest.getKey());
            setField(user, "roleId", "guest");
            setField(user, "joinTime", guest.getValue());
            users.add(user);
        }
        List<GroupRoleBean> roles = new ArrayList<>();
        roles.add(role);

        GroupBean group = new GroupBean();
        group.setGroupId(store.groupId);
        group.setGroupName(store.groupName);
        group.setGroupToken(store.groupToken(account));
        group.setOwnerId(account.userId);
        group.setGroupDesc("");
        group.setDeviceList(deviceList);
        group.setDeviceNum(deviceList.size());
        group.setUserList(users);
        group.setUserNum(users.size());
        group.setRoleList(roles);
        group.setRoleNum(roles.size());
        group.setChildGroupList(new ArrayList<>());
        group.setSonGrpNum(0);
        return group;
    }

    @Implementation
    protected DeviceBean getDeviceInfo(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device == null) {
            device = store().channelCamera(deviceId);
        }
        if (device == null) {
            // no device named ("all devices" in the message tab): a blank record; an unknown one: none
            return deviceId == null || deviceId.isEmpty() ? NativeSdkStore.emptyRecord(DeviceBean.class) : null;
        }
        DeviceBean bean = new DeviceBean();
        setField(bean, "deviceId", device.id);
        setField(bean, "deviceName", device.name);
        setField(bean, "deviceVersion", device.version);
        setField(bean, "companyId", store().companyId);
        setField(bean, "appId", store().appId);
        setField(bean, "groupId", store().groupId);
        setField(bean, "hasBattery", device.battery);
        setField(bean, "powerSupply", !device.battery);
        setField(bean, "powerLevel", device.battery ? 80 : 100);
        setField(bean, "otaAbility", 1);
        setField(bean, "setWiFiAbility", device.type == DeviceTypeEnum.GATEWAY.intValue() ? 0 : 1);
        setField(bean, "awakeAbility", device.battery ? 1 : 0);
        setField(bean, "autoUpgrade", device.autoUpgrade);
        setField(bean, "promptSetFlag", device.promptSetFlag);
        setField(bean, "supportLogCollect", true);
        NativeSdkStore.InnerIoT lamp = device.innerIoT(AIIoTTypeEnum.INNER_STATE_LAMP.intValue(), 0);
        bean.setCurLedStatus(lamp != null && lamp.open ? 1 : 0);
        bean.setSdkVersion(device.sdkVersion);
        bean.setDeviceType(device.type);
        bean.setDeviceModel(device.model);
        bean.setWifiSSid(device.wifiSsid);
        bean.setMacAddr(mac(device.id));
        bean.setTimeMode(device.timeMode);
        bean.setDst(String.valueOf(device.dst));
        bean.setDstArea(device.timeZone);
        bean.setSimList(new ArrayList<>());
        bean.setSupport4G(device.simCard != null);
        bean.setSimCard(device.simCard);
        return bean;
    }

    /** Unknown devices get an empty info, as ViewerDeviceImpl reads its list without a check; an NVR channel's camera its own. */
    @Implementation
    protected InnerIoTInfo getInnerIoTInfo(String deviceId) {
        InnerIoTInfo info = new InnerIoTInfo();
        List<InnerIoTBean> list = new ArrayList<>();
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device == null) {
            device = store().channelCamera(deviceId);
        }
        if (device != null) {
            for (NativeSdkStore.InnerIoT iot : device.innerIoT) {
                InnerIoTBean bean = new InnerIoTBean();
                setField(bean, "IoTType", iot.type);
                setField(bean, "IoTId", iot.id);
                setField(bean, "openFlag", iot.open);
                setField(bean, "prop", iot.prop);
                setField(bean, "buss", iot.buss);
                list.add(bean);
                mark(info, iot.type);
            }
        }
        info.setIoTList(list);
        info.setSupportCloud(device != null);
        return info;
    }

    /**
     * The hub side of a gateway, or of a camera with sub-devices paired to it: it can pair
     * sub-devices and is connected while it is online; its list holds the sub-devices paired to it.
     */
    @Implementation
    protected IoTHubInfo getIoTHubInfo(String deviceId) {
        IoTHubInfo info = new IoTHubInfo();
        NativeSdkStore.Device device = store().reachable(deviceId);
        boolean gateway = device != null && (device.type == DeviceTypeEnum.GATEWAY.intValue() || !device.hubIoT.isEmpty());
        info.setHubAbility(gateway);
        info.setHubConnect(gateway && (device.status == DeviceStatusEnum.ONLINE.intValue()
                || device.status == DeviceStatusEnum.CANUSE.intValue()));
        List<HubIoTBean> list = new ArrayList<>();
        if (device != null) {
            synchronized (device) {
                list.addAll(device.hubIoT);
            }
        }
        info.setIoTList(list);
        return info;
    }

    /*
     * Records the store keeps none of for its devices (no AI algorithm, paid service, preset,
     * fence or NVR disk has been set up on them): an empty record, its lists empty, as a device
     * answers before anything is configured.
     */

    @Implementation
    protected AppSettingBean getPeerAppSetting(String deviceId) {
        return NativeSdkStore.emptyRecord(AppSettingBean.class);
    }

    /**
     * A device with a motion module, or with a PIR sensor (a doorbell's), reports the motion event
     * (100000) of that module, and the AI events it detects beside motion, open as the module is.
     */
    @Implementation
    protected AlgorithmInfoBean getAlgorithmEvents(String deviceId) {
        AlgorithmInfoBean bean = NativeSdkStore.emptyRecord(AlgorithmInfoBean.class);
        NativeSdkStore.Device device = store().reachable(deviceId);
        NativeSdkStore.InnerIoT motion = device == null ? null : device.innerIoT(AIIoTTypeEnum.MOTION.intValue(), 0);
        if (motion == null && device != null) {
            motion = device.innerIoT(AIIoTTypeEnum.INNER_PIR.intValue(), 0);
        }
        List<com.evlevio.smarthome.viewer.bean.config.EventInfBean> events = new ArrayList<>();
        if (motion != null) {
            events.add(new com.evlevio.smarthome.viewer.bean.config.EventInfBean(100000,
                    motion.type, motion.open ? 1 : 0, -1));
            for (int id : device.aiEvents) {
                events.add(new com.evlevio.smarthome.viewer.bean.config.EventInfBean(id, motion.type, motion.open ? 1 : 0, -1));
            }
        }
        bean.setEventIdList(events);
        return bean;
    }

    /**
     * The device's packages (copies) and the cloud flags it reports: 2 (opened) for an event or
     * all-day package in effect, else 0 (not opened).
     */
    @Implementation
    protected DeviceChargeInfoBean getDeviceChargeInfo(String deviceId) {
        DeviceChargeInfoBean info = NativeSdkStore.emptyRecord(DeviceChargeInfoBean.class);
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            synchronized (device.packages) {
                for (com.evlevio.smarthome.viewer.bean.config.ChargePackageBean p : device.packages) {
                    info.getChargePackageList().add(gson.fromJson(gson.toJson(p), com.evlevio.smarthome.viewer.bean.config.ChargePackageBean.class));
                    if (p.getStatus() != com.evlevio.smarthome.viewer.constant.ChargeStatusEnum.IN_EFFECT) {
                        continue;
                    }
                    if (p.getPackageType() == com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum.EVENT_CLOUD) {
                        info.setEventExpireFlag(2);
                    } else if (p.getPackageType() == com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum.DAY_CLOUD) {
                        info.setDayExpireFlag(2);
                    }
                }
            }
        }
        return info;
    }

    /** A PTZ device supports presets and intelligent cruise: copies of its saved points and cruises; no watch point. */
    @Implementation
    protected PresetInfo getPresetInfo(String deviceId) {
        PresetInfo info = NativeSdkStore.emptyRecord(PresetInfo.class);
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device == null || ptz(device) == 0) {
            return info;
        }
        info.setSupportPreset(true);
        info.setCruiseAbility(1);
        synchronized (device) {
            for (com.evlevio.smarthome.viewer.bean.config.CruiseBean cruise : device.cruises) {
                info.getCruiseList().add(NativeSdkStore.copyCruise(cruise));
            }
            for (com.evlevio.smarthome.viewer.bean.config.PresetBean saved : device.presets) {
                info.getPresetList().add(NativeSdkStore.preset(saved.getPresetId(), saved.getName(), saved.getPicId(),
                        saved.getPresetPoint().getZ()));
            }
        }
        return info;
    }

    @Implementation
    protected EnergyInfoBean getEnergyInfo(String deviceId) {
        EnergyInfoBean info = NativeSdkStore.emptyRecord(EnergyInfoBean.class);
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device != null && device.battery) {
            info.setEnergyModeAbility(1);
            info.setCurModelId(device.energyMode);
            synchronized (device) {
                for (com.evlevio.smarthome.viewer.bean.config.EnergyModelBean model : device.energyModels) {
                    info.getModelList().add(NativeSdkStore.copyEnergyModel(model));
                }
            }
            info.setWorkType(device.energyWorkType);
        }
        return info;
    }

    @Implementation
    protected FenceBean getFenceInfo(String deviceId) {
        return NativeSdkStore.emptyRecord(FenceBean.class);
    }

    /** A device whose AI has labelled faces supports AI face: room for its labels' captures, as many used as it keeps. */
    @Implementation
    protected AIInfoBean getAIInfo(String deviceId) {
        AIInfoBean info = NativeSdkStore.emptyRecord(AIInfoBean.class);
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device != null && !device.faceLabels.isEmpty()) {
            synchronized (device) {
                int room = 0;
                for (com.evlevio.smarthome.viewer.bean.config.FaceLabelBean label : device.faceLabels) {
                    room += label.getFaceLabelCapacity();
                }
                info.setSupportAIFace(true);
                info.setAIPicMaxNum(room);
                info.setCurPicNum(device.faceSamples.size());
            }
        }
        return info;
    }

    /** An NVR's channels (numbered from 1), one a camera input of the device, each bound to the sub-device on it if any. */
    @Implementation
    protected NvrChannelConfigBean getNvrChannelConfig(String deviceId) {
        NvrChannelConfigBean config = NativeSdkStore.emptyRecord(NvrChannelConfigBean.class);
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device != null && device.type == com.evlevio.smarthome.viewer.constant.DeviceTypeEnum.NVR.intValue()) {
            config.setMaxChannels(device.cams.size());
            for (int channel = 1; channel <= device.cams.size(); channel++) {
                String bound = "";
                synchronized (device) {
                    for (NvrSubDevInfoBean sub : device.subDevices) {
                        bound = sub.getChannelID() == channel ? sub.getSubDevID() : bound;
                    }
                }
                config.getChannelInfos().add(new com.evlevio.smarthome.viewer.bean.config.NvrChannelInfoBean(channel, bound, bound.isEmpty() ? 0 : 1));
            }
        }
        return config;
    }

    @Implementation
    protected NvrStorageBean getNvrStorage(String deviceId) {
        NvrStorageBean storage = NativeSdkStore.emptyRecord(NvrStorageBean.class);
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device != null && device.tfCapacityMb > 0) {
            // the device's one disk, recording in patrol (loop) mode
            storage.setMode(1);
            storage.getStorageNodes().add(new com.evlevio.smarthome.viewer.bean.config.NvrStorageNodeBean(
                    "/mnt/hdd0", 1, device.tfCapacityMb, device.tfUsedMb));
        }
        return storage;
    }

    private static void mark(InnerIoTInfo info, int type) {
        if (type == AIIoTTypeEnum.MOTION.intValue()) {
            info.setSupportMotion(true);
        } else if (type == AIIoTTypeEnum.INNER_PIR.intValue()) {
            info.setSupportPIR(true);
        } else if (type == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
            info.setSupportDoorBell(true);
        } else if (type == AIIoTTypeEnum.RECORD.intValue()) {
            info.setSupportRecord(true);
        } else if (type == AIIoTTypeEnum.CLOUD_RECORD.intValue()) {
            info.setSupportCloudRecord(true);
        } else if (type == AIIoTTypeEnum.CLOUD_SNAP.intValue()) {
            info.setSupportCloudSnap(true);
        } else if (type == AIIoTTypeEnum.PTZ.intValue()) {
            info.setPtzAbility(1);
        } else if (type == AIIoTTypeEnum.INNER_LAMP.intValue()) {
            info.setSupportWhiteLamp(true);
        } else if (type == AIIoTTypeEnum.INNER_STATE_LAMP.intValue()) {
            info.setSupportStatusLamp(true);
        } else if (type == AIIoTTypeEnum.BUZZER.intValue()) {
            info.setSupportBuzzer(true);
        } else if (type == AIIoTTypeEnum.CAMERA.intValue()) {
            // its lens also takes the JPEG snapshots the card keeps beside its recordings
            info.setSupportCtrlCamera(true);
            info.setSupportSnapJpg(true);
        } else if (type == AIIoTTypeEnum.VOICE_ALARM_DETECT.intValue()) {
            info.setSupportVoiceAlarm(true);
        } else if (type == AIIoTTypeEnum.EVENT.intValue()) {
            info.setSupportEvent(true);
        }
    }

    @Implementation
    protected List<NvrSubDevInfoBean> getSubDeviceInfos(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        return device == null ? new ArrayList<NvrSubDevInfoBean>() : new ArrayList<>(device.subDevices);
    }

    @Implementation
    protected ProtectionParamInternal getProtectionParam(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device == null) {
            return null;
        }
        ProtectionParamInternal param = new ProtectionParamInternal();
        setField(param, "curMode", device.protectionMode);
        setField(param, "param", device.protectionParam);
        return param;
    }

    @Implementation
    protected CameraBean getCamInfo(String deviceId, int camPos) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device == null) {
            device = store().channelCamera(deviceId);
        }
        if (device == null || device.cams.isEmpty()) {
            return null;
        }
        NativeSdkStore.Cam cam = device.cam(camPos);
        CameraBean bean = new CameraBean();
        setField(bean, "camid", camPos);
        setField(bean, "streamCount", 2);
        setField(bean, "supportMicrophone", true);
        setField(bean, "supportSetOSD", true);
        setField(bean, "supportIRLed", true);
        setField(bean, "supportTFCard", device.tfCapacityMb > 0);
        setField(bean, "supportWDR", true);
        setField(bean, "inversionAbility", 1);
        setField(bean, "supportptz", device.innerIoT.isEmpty() ? 0 : ptz(device));
        // Its two streams: main 1920x1080 and sub 640x360, both H.264.
        List<com.evlevio.smarthome.viewer.bean.config.StreamBean> streams = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            com.evlevio.smarthome.viewer.bean.config.VideoParamBean video =
                    new com.evlevio.smarthome.viewer.bean.config.VideoParamBean();
            video.setEncodeType(com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum.H264.intValue());
            video.setVideoWidth(i == 0 ? 1920 : 640);
            video.setVideoHeight(i == 0 ? 1080 : 360);
            video.setFrameRate(15);
            com.evlevio.smarthome.viewer.bean.config.StreamBean stream =
                    new com.evlevio.smarthome.viewer.bean.config.StreamBean();
            stream.setStreamId(i);
            stream.setVideoParam(video);
            streams.add(stream);
        }
        bean.setStreamerList(streams);
        bean.setCameraOpenFlag(cam.open);
        bean.setMicOpenFlag(cam.mic);
        setField(bean, "wdrOpenFlag", cam.wdr);
        bean.setCurInversionType(cam.inversion);
        bean.setCurIRWorkMode(cam.irMode);
        bean.setCurVolume(device.volume);
        bean.setHasTFCard(device.tfCapacityMb > 0);
        bean.setCurLensId(cam.lensId);
        List<com.evlevio.smarthome.viewer.bean.config.LensBean> lenses = new ArrayList<>();
        for (com.evlevio.smarthome.viewer.bean.config.LensBean lens : device.lenses) {
            lenses.add(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(lens), com.evlevio.smarthome.viewer.bean.config.LensBean.class));
        }
        bean.setLensList(lenses);
        bean.setLensMaxCount(Math.max(1, lenses.size()));
        bean.setRectifyAbility(device.rectify ? 1 : 0);
        // its zoom as it is: from its widest to its longest lens, a fish-eye's electronic 3x, none (1x) on one fixed lens
        double zoom = device.rectify ? 3 : 1;
        for (com.evlevio.smarthome.viewer.bean.config.LensBean lens : lenses) {
            zoom = Math.max(zoom, lens.getFocalLength() / lenses.get(0).getFocalLength());
        }
        bean.setMaxZoom((int) zoom);
        bean.setCurZoom(1.0);
        // a camera's buzzer plays the tones recorded for it
        bean.setRingToneSetAbility(device.type == DeviceTypeEnum.CAMERA.intValue()
                && device.innerIoT(AIIoTTypeEnum.BUZZER.intValue(), 0) != null
                ? com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum.SUPPORT_CUSTOM.intValue() : 0);
        return bean;
    }

    private static int ptz(NativeSdkStore.Device device) {
        return device.hasPtz() ? 1 : 0;
    }

    /** Copies, so the caller's edits reach the device only through setAlarmPolicy. */
    @Implementation
    protected List<AlarmPolicyBean> getAlarmPolicyInfo(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        if (device == null) {
            return null;
        }
        List<AlarmPolicyBean> list = new ArrayList<>();
        synchronized (device.policies) {
            for (AlarmPolicyBean policy : device.policies) {
                AlarmPolicyBean copy = new AlarmPolicyBean();
                copy.copy(policy);
                list.add(copy);
            }
        }
        return list;
    }

    @Implementation
    protected List<TimePolicyBean> getTimePolicyInfo(String deviceId) {
        NativeSdkStore.Device device = store().reachable(deviceId);
        return device == null ? null : new ArrayList<TimePolicyBean>(device.timePolicies);
    }

    @Implementation
    protected boolean checkSameLan(String deviceId) {
        // The stand-in has no LAN path to any device: every link goes through the cloud.
        return false;
    }

    static String mac(String deviceId) {
        int hash = deviceId.hashCode();
        return String.format("02:5A:%02X:%02X:%02X:%02X", (hash >> 24) & 0xFF, (hash >> 16) & 0xFF,
                (hash >> 8) & 0xFF, hash & 0xFF);
    }
}
