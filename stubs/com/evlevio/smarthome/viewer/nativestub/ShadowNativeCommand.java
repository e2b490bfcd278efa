/*
 * Stands in for the native camera SDK library: the Robolectric shadow of NativeCommand, the
 * commands the library sends to a device. Each one checks the device, writes the setting into
 * NativeSdkStore (so ShadowNativeDevice reads it back), returns a request id and answers later
 * through NativeInternal.onCommonResult (or the command's own callback) from the stand-in's
 * native thread. Methods not written here keep Robolectric's default for an unshadowed native
 * (request id 0, whose task then times out as an unanswered request would).
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.IoTStatusType;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

@Implements(NativeCommand.class)
public class ShadowNativeCommand {

    private static final int SUCCESS = ErrorEnum.SUCCESS.intValue();
    private static final int CAMERA_CFG = DeviceCfgItemEnum.CAMERA.intValue();

    private static NativeSdkStore store() {
        return NativeSdkStore.get();
    }

    /** Interface to a setting change: returns an error code, or SUCCESS after writing it. */
    private interface Change {
        int apply(NativeSdkStore.Device device);
    }

    /**
     * Runs a command against a device of the account: unknown device, logged out or a device
     * that cannot take commands (offline) fail; otherwise the change is applied and a config
     * update follows when cfgItem is not 0.
     */
    private static int command(String deviceId, int cfgItem, Change change) {
        NativeSdkStore store = store();
        if (store.currentAccount() == null) {
            return store.commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        NativeSdkStore.Device device = store.reachable(deviceId);
        if (device == null) {
            return store.commonRequest(ErrorEnum.DEVICEID_NOT_EXIST.intValue());
        }
        if (device.status == DeviceStatusEnum.OFFLINE.intValue()) {
            return store.commonRequest(ErrorEnum.ERR_NET.intValue());
        }
        int error;
        synchronized (device) {
            error = change.apply(device);
        }
        int id = store.commonRequest(error);
        if (error == SUCCESS && cfgItem != 0) {
            store.configChanged(deviceId, cfgItem);
        }
        return id;
    }

    private static boolean hasCam(NativeSdkStore.Device device, int camId) {
        return device.cams.containsKey(camId);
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
    protected int setInIoTProp(String serial, final int type, final long iotId, final String attribute) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                NativeSdkStore.InnerIoT iot = device.innerIoT(type, iotId);
                if (iot == null) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                iot.prop = attribute == null ? "" : attribute;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setInIoTOpenFlag(String serial, final int type, final long iotId, final int flag) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                NativeSdkStore.InnerIoT iot = device.innerIoT(type, iotId);
                if (iot == null) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                iot.open = flag != 0;
                return SUCCESS;
            }
        });
    }

    /**
     * The state each sub-device paired to the hub reports: a jack on or off as its open flag, the
     * others online (their type's ONLINE code in IoTStatusType, else UNAVAILABLE).
     */
    @Implementation
    protected int getAIIoTStatus(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                List<com.evlevio.smarthome.viewer.bean.config.IoTStatusBean> list = new ArrayList<>();
                if (device != null) {
                    synchronized (device) {
                        for (HubIoTBean iot : device.hubIoT) {
                            com.evlevio.smarthome.viewer.bean.config.IoTStatusBean status = new com.evlevio.smarthome.viewer.bean.config.IoTStatusBean();
                            status.setIoTType(iot.getIoTType().intValue());
                            status.setIoTId(iot.getIoTId());
                            status.setStatus(hubIoTStatus(iot));
                            list.add(status);
                        }
                    }
                }
                NativeSdkStore.callback("onGetIoTStatus", id, list,
                        device == null ? ErrorEnum.DEVICEID_NOT_EXIST.intValue() : SUCCESS);
            }
        });
        return id;
    }

    /** Switches a sub-device of the hub (jack, light switch ...) or a built-in one: CtrlType "1" is on. */
    @Implementation
    protected int ctrlAIIotDevice(String serial, final int type, final long iotId, final String str) {
        return command(serial, DeviceCfgItemEnum.IOT_HUB.intValue(), new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                boolean on = str != null && str.replace(" ", "").contains("\"CtrlType\":\"1\"");
                for (HubIoTBean iot : device.hubIoT) {
                    if (iot.getIoTType().intValue() == type && iot.getIoTId() == iotId) {
                        iot.setOpenFlag(on);
                        return SUCCESS;
                    }
                }
                NativeSdkStore.InnerIoT inner = device.innerIoT(type, iotId);
                if (inner == null) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                inner.open = on;
                return SUCCESS;
            }
        });
    }

    /** Renames a sub-device paired to the hub. */
    @Implementation
    protected int setAIIoTNameInHub(String serial, final int type, final long iotId, final String name) {
        return command(serial, DeviceCfgItemEnum.IOT_HUB.intValue(), new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                for (HubIoTBean iot : device.hubIoT) {
                    if (iot.getIoTType().intValue() == type && iot.getIoTId() == iotId) {
                        iot.setIoTName(name);
                        return SUCCESS;
                    }
                }
                return ErrorEnum.ERR_KEY_UNEXIST.intValue();
            }
        });
    }

    /** The prompt tones on the device, of the type asked for, after its room and what is free, in bytes. */
    @Implementation
    protected int getSoundList(String serial, final int type) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                List<com.evlevio.smarthome.viewer.bean.config.RingFileBn> list = new ArrayList<>();
                if (device == null) {
                    NativeSdkStore.callback("onGetSoundList", id, 0, 0, list, ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                    return;
                }
                synchronized (device) {
                    for (String name : device.sounds) {
                        com.evlevio.smarthome.viewer.bean.config.RingFileBn ring = new com.evlevio.smarthome.viewer.bean.config.RingFileBn();
                        ring.setFileName(name);
                        ring.setRingType(type);
                        list.add(ring);
                    }
                }
                NativeSdkStore.callback("onGetSoundList", id, NativeSdkStore.Device.SOUND_ROOM,
                        NativeSdkStore.Device.SOUND_ROOM - device.soundBytesUsed(), list, SUCCESS);
            }
        });
        return id;
    }

    /** The prompt tones the signed-in account keeps in the cloud. */
    @Implementation
    protected int getCloudSoundList() {
        final NativeSdkStore.Account account = store().currentAccount();
        final int id = store().newRequestId();
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                List<com.evlevio.smarthome.viewer.bean.config.RingFileBn> list = new ArrayList<>();
                if (account != null) {
                    list.addAll(account.cloudSounds);
                }
                NativeSdkStore.callback("onGetSoundList", id, list.size(), 0, list,
                        account == null ? ErrorEnum.UTOKEN_NOT_EXIST.intValue() : SUCCESS);
            }
        });
        return id;
    }

    /** The device downloads one of the account's cloud tones and keeps it under its file name, if it has room. */
    @Implementation
    protected int noticeDevDownloadSound(String serial, final String fileId) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                com.evlevio.smarthome.viewer.bean.config.RingFileBn tone = store().cloudSound(fileId);
                if (tone == null) {
                    return ErrorEnum.ERR_KEY_UNEXIST.intValue();
                }
                String name = tone.getFileName();
                boolean held = device.sounds.contains(name);
                int used = device.soundBytesUsed() - (held ? device.soundBytes.getOrDefault(name, 0) : 0);
                if (!held && device.sounds.size() >= 5 || used + tone.getFileSize() > NativeSdkStore.Device.SOUND_ROOM) {
                    return ErrorEnum.ERR_FULL.intValue();
                }
                if (!held) {
                    device.sounds.add(name);
                }
                device.soundBytes.put(name, tone.getFileSize());
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int deleteSound(String serial, final String name) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                // a tone the device does not hold is gone already
                device.sounds.remove(name);
                device.soundBytes.remove(name);
                return SUCCESS;
            }
        });
    }

    /** Plays a pushed tone or a preset voice, or the device's own tone for an empty name. */
    @Implementation
    protected int playSound(String serial, final String name) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (name == null || name.isEmpty() || device.sounds.contains(name) || device.presetSounds.contains(name)) {
                    device.played = name == null ? "" : name;
                    return SUCCESS;
                }
                return ErrorEnum.ERR_KEY_UNEXIST.intValue();
            }
        });
    }

    private static int hubIoTStatus(HubIoTBean iot) {
        if (iot.getIoTType() == com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum.JACK) {
            return (iot.getOpenFlag() ? IoTStatusType.JACK_STATUS.ON : IoTStatusType.JACK_STATUS.OFF).intValue();
        }
        for (Class<?> type : IoTStatusType.class.getDeclaredClasses()) {
            if (type.isEnum() && type.getSimpleName().equals(iot.getIoTType().name() + "_STATUS")) {
                for (Object state : type.getEnumConstants()) {
                    if (((Enum<?>) state).name().equals("ONLINE")) {
                        try {
                            return (Integer) type.getMethod("intValue").invoke(state);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        return IoTStatusType.UNAVAILABLE.intValue();
    }

    /** Pairing mode on a gateway (type 1 opens it): the sensors in its range pair and join its list. */
    @Implementation
    protected int searchAIIoT(String serial, final int type) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (device.type != DeviceTypeEnum.GATEWAY.intValue()) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                if (type == 1) {
                    for (HubIoTBean sensor : device.sensorsNearby) {
                        sensor.setJoinTime(System.currentTimeMillis() / 1000);
                        device.hubIoT.add(sensor);
                    }
                    device.sensorsNearby.clear();
                }
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setInIoTBuss(String serial, final int type, final long iotId, final String str) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                NativeSdkStore.InnerIoT iot = device.innerIoT(type, iotId);
                if (iot == null) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                iot.buss = str == null ? "" : str;
                return SUCCESS;
            }
        });
    }

    /** Adds the policy, or replaces the one with the same policyId. */
    @Implementation
    protected int setAlarmPolicy(String serial, final AlarmPolicyBean alarmPolicyBean) {
        if (alarmPolicyBean == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        final AlarmPolicyBean copy = new AlarmPolicyBean();
        copy.copy(alarmPolicyBean);
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                synchronized (device.policies) {
                    int index = device.policies.indexOf(copy);
                    if (index >= 0) {
                        device.policies.set(index, copy);
                    } else {
                        device.policies.add(copy);
                    }
                }
                return SUCCESS;
            }
        });
    }

    /** Called as (deviceId, iotType, iotId, policyId). */
    @Implementation
    protected int deleteAlarmPolicy(String serial, final int id, final long value, final int type) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                synchronized (device.policies) {
                    for (Iterator<AlarmPolicyBean> it = device.policies.iterator(); it.hasNext(); ) {
                        AlarmPolicyBean policy = it.next();
                        // In this stub the iotType and iotId arguments are not compared: the first
                        // policy whose policyId matches is removed, whatever sub-device it belongs
                        // to.
                        if (policy.getPolicyId() == type) {
                            it.remove();
                            return SUCCESS;
                        }
                    }
                }
                return ErrorEnum.ERR_KEY_UNEXIST.intValue();
            }
        });
    }

    @Implementation
    protected int setTimerPolicy(String serial, final TimePolicyBean timePolicyBean) {
        if (timePolicyBean == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                for (Iterator<TimePolicyBean> it = device.timePolicies.iterator(); it.hasNext(); ) {
                    if (it.next().getPolicyId() == timePolicyBean.getPolicyId()) {
                        it.remove();
                    }
                }
                device.timePolicies.add(timePolicyBean);
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int deleteTimerPolicy(String serial, final int id) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                for (Iterator<TimePolicyBean> it = device.timePolicies.iterator(); it.hasNext(); ) {
                    if (it.next().getPolicyId() == id) {
                        it.remove();
                        return SUCCESS;
                    }
                }
                return ErrorEnum.ERR_KEY_UNEXIST.intValue();
            }
        });
    }

    /** Cameras taken off an NVR channel: still on the NVR's network, they keep their details. */
    private static final java.util.Map<String, com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean> unboundCameras =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** Frees an NVR channel: its sub-device leaves the NVR. */
    @Implementation
    protected int unbindNVRChannels(String serial, final int channelId) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                for (Iterator<com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean> it = device.subDevices.iterator(); it.hasNext(); ) {
                    com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean sub = it.next();
                    if (sub.getChannelID() == channelId) {
                        it.remove();
                        unboundCameras.put(sub.getSubDevID(), sub);
                        return SUCCESS;
                    }
                }
                return ErrorEnum.ERR_KEY_UNEXIST.intValue();
            }
        });
    }

    /**
     * What the NVR hears on its network: the cameras on the LAN and those taken off its channels,
     * less the ones on its channels now; answered once through onNVRSearchSubDevResult.
     */
    @Implementation
    protected int searchNVRSubDevice(String serial, int durationSec) {
        // In this stub durationSec is ignored: the search is answered once, with what lanSearch
        // and the unbound cameras give at the moment of the call.
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final List<com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean> found = new ArrayList<>();
        if (device != null) {
            for (Object[] lan : store.lanSearch()) {
                if ((Integer) lan[5] == DeviceTypeEnum.CAMERA.intValue()) {
                    com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean sub = new com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean();
                    sub.setSubDevID((String) lan[2]);
                    sub.setSubDevName((String) lan[0]);
                    sub.setSubDevIP((String) lan[3]);
                    sub.setSubDevState(com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum.ONLINE.intValue());
                    found.add(sub);
                }
            }
            found.addAll(unboundCameras.values());
            synchronized (device) {
                for (com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean bound : device.subDevices) {
                    for (Iterator<com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean> it = found.iterator(); it.hasNext(); ) {
                        if (it.next().getSubDevID().equals(bound.getSubDevID())) {
                            it.remove();
                        }
                    }
                }
            }
        }
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onNVRSearchSubDevResult", id, found,
                        device == null ? ErrorEnum.DEVICEID_NOT_EXIST.intValue() : SUCCESS);
            }
        });
        return id;
    }

    /** Binds each camera to its channel; a pair's result is 0, or ERR_EXIST for a taken channel. */
    @Implementation
    protected int bindNVRChannels(String serial, List<com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean> pairs) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final List<com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean> results = new ArrayList<>();
        if (device != null && pairs != null) {
            synchronized (device) {
                for (com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean pair : pairs) {
                    boolean taken = pair.getChannelID() < 1 || pair.getChannelID() > Math.max(1, device.cams.size());
                    for (com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean sub : device.subDevices) {
                        taken |= sub.getChannelID() == pair.getChannelID();
                    }
                    com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean result = pair.copy(
                            pair.getChannelID(), pair.getDeviceID(), taken ? ErrorEnum.ERR_EXIST.intValue() : SUCCESS,
                            pair.getUserName(), pair.getPasswd());
                    if (!taken) {
                        com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean sub = unboundCameras.remove(pair.getDeviceID());
                        if (sub == null) {
                            sub = new com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean();
                            sub.setSubDevID(pair.getDeviceID());
                            sub.setSubDevName("Channel " + pair.getChannelID());
                            sub.setSubDevState(1);
                        }
                        sub.setChannelID(pair.getChannelID());
                        device.subDevices.add(sub);
                    }
                    results.add(result);
                }
            }
        }
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onNVRBindSubDevResult", id, results,
                        device == null ? ErrorEnum.DEVICEID_NOT_EXIST.intValue() : SUCCESS);
            }
        });
        if (device != null) {
            store.configChanged(serial, CAMERA_CFG);
        }
        return id;
    }

    @Implementation
    protected int setCamIRMode(String serial, final int camId, final int mode) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!hasCam(device, camId)) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                if (mode < IRModeEnum.AUTO.intValue() || mode > IRModeEnum.AUTO_NOLAMP.intValue()) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.cam(camId).irMode = mode;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setMicStatus(String serial, final int camId, final int enable) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!hasCam(device, camId)) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.cam(camId).mic = enable != 0;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setCamStatus(String serial, final int camId, final int enable) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!hasCam(device, camId)) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.cam(camId).open = enable != 0;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setCamInversionType(String serial, final int camId, final int type) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!hasCam(device, camId)) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.cam(camId).inversion = type;
                return SUCCESS;
            }
        });
    }

    /** Saves one of a battery device's energy modes (found by its id) as sent. */
    @Implementation
    protected int setEnergyModelParam(String serial, final com.evlevio.smarthome.viewer.bean.config.EnergyModelBean model) {
        final com.evlevio.smarthome.viewer.bean.config.EnergyModelBean copy = model == null ? null : NativeSdkStore.copyEnergyModel(model);
        return command(serial, DeviceCfgItemEnum.DEVICE.intValue(), new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                int index = copy == null ? -1 : device.energyModels.indexOf(copy);
                if (index < 0) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.energyModels.set(index, copy);
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setPeerEnergyWorkType(String serial, final int workType, final int mode) {
        return command(serial, DeviceCfgItemEnum.DEVICE.intValue(), new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                device.energyWorkType = workType;
                device.energyMode = mode;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setDeviceCameraWDR(String serial, final int camId, final boolean enable) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!hasCam(device, camId)) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.cam(camId).wdr = enable;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int switchCameraFlash(String serial, final int camId, final int value) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!hasCam(device, camId)) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.cam(camId).flash = value;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setDefaultLensId(String serial, final int id, boolean clear) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                for (NativeSdkStore.Cam cam : device.cams.values()) {
                    // In this stub clear is ignored: every camera of the device takes the id,
                    // whichever value clear has.
                    cam.lensId = id;
                }
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setDeviceName(String serial, final String name) {
        if (name == null || name.trim().isEmpty()) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                device.name = name;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setDeviceVolume(String serial, final int volume) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (volume < 0 || volume > 100) {
                    return ErrorEnum.ERR_PARAM.intValue();
                }
                device.volume = volume;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setSceneModeParam(String serial, final String json) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                device.protectionParam = json == null ? "" : json;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setCurProtectionMode(String serial, final int mode) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                device.protectionMode = mode;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setCamOSDInfo(String serial, final String osd, final int enable) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                device.osd = osd == null ? "" : osd;
                device.osdEnable = enable;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setPromptSetFlag(String serial, final int promptSetFlag) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                device.promptSetFlag = promptSetFlag;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setDeviceAutoUpgrade(String serial, final boolean auto, int start, int end) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                // In this stub start and end are dropped and only the on/off flag is kept, whereas
                // the native method it shadows receives the window as well.
                device.autoUpgrade = auto;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int setDeviceWiFi(String serial, final String wifi, String pwd) {
        if (wifi == null || wifi.isEmpty()) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                // In this stub the password is never stored or checked, so any password succeeds
                // and only the SSID changes; the native method it shadows is passed both.
                device.wifiSsid = wifi;
                return SUCCESS;
            }
        });
    }

    /**
     * The callers pass the zone either as zone or as zoneEn: the first that names a known time
     * zone is kept; timeMode is kept as given.
     */
    @Implementation
    protected int setZoneAndTime(String serial, final String zone, final int dst, int offest, boolean sp,
                                 final String zoneEn, final int timeMode) {
        return command(serial, CAMERA_CFG, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                // In this stub dst, offest and sp are dropped; getZoneAndTime later works out the
                // offset and daylight saving from Java's TimeZone data for the stored zone.
                String name = known(zone) ? zone : known(zoneEn) ? zoneEn : null;
                if (name != null) {
                    device.timeZone = name;
                }
                device.timeMode = timeMode;
                return SUCCESS;
            }
        });
    }

    private static boolean known(String id) {
        return id != null && !id.isEmpty() && TimeZone.getTimeZone(id).getID().equals(id);
    }

    @Implementation
    protected int getZoneAndTime(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    NativeSdkStore.callback("onGetTimeZone", id, "", 0, 0, "", "",
                            ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                    return;
                }
                TimeZone zone = TimeZone.getTimeZone(device.timeZone);
                boolean dst = zone.inDaylightTime(new java.util.Date());
                String city = device.timeZone.contains("/")
                        ? device.timeZone.substring(device.timeZone.lastIndexOf('/') + 1).replace('_', ' ')
                        : device.timeZone;
                String area = device.timeZone.contains("/")
                        ? device.timeZone.substring(0, device.timeZone.indexOf('/')) : "";
                // the device's own clock first, as its callers read it (yyyy-MM-dd HH:mm:ss)
                java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
                clock.setTimeZone(zone);
                NativeSdkStore.callback("onGetTimeZone", id, clock.format(new java.util.Date()),
                        zone.getOffset(System.currentTimeMillis()) / 1000, dst ? 1 : 0, city, area, SUCCESS);
            }
        });
        return id;
    }

    @Implementation
    protected int getTFCardInfo(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    NativeSdkStore.callback("onGetTFCardInfo", id, 0, 0, 0, 0,
                            ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                } else if (device.tfCapacityMb <= 0) {
                    NativeSdkStore.callback("onGetTFCardInfo", id, 0, 0, 0, 0,
                            ErrorEnum.SDCARD_NOT_EXIST.intValue());
                } else {
                    // card status 0: a card in normal use (NativeInternal takes any other as a fault)
                    NativeSdkStore.callback("onGetTFCardInfo", id, device.tfCapacityMb,
                            device.tfCapacityMb - device.tfUsedMb, device.tfUsedMb, 0, SUCCESS);
                }
            }
        });
        return id;
    }

    @Implementation
    protected int formatTFCard(String serial) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (device.tfCapacityMb <= 0) {
                    return ErrorEnum.SDCARD_NOT_EXIST.intValue();
                }
                device.tfUsedMb = 0;
                return SUCCESS;
            }
        });
    }

    private static com.evlevio.smarthome.viewer.bean.config.PresetBean preset(NativeSdkStore.Device device, int presetId) {
        for (com.evlevio.smarthome.viewer.bean.config.PresetBean bean : device.presets) {
            if (bean.getPresetId() == presetId) {
                return bean;
            }
        }
        return null;
    }

    /** Saves the PTZ's current position as a preset (a PTZ device only), replacing one of the same id. */
    @Implementation
    protected int addPtzPresetPointWithZ(String serial, final int index, final String name, final String ext, final double zoom) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!device.hasPtz()) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                device.presets.remove(preset(device, index));
                device.presets.add(NativeSdkStore.preset(index, name == null ? "" : name, ext == null ? "" : ext, zoom));
                device.presetPosition = index;
                return SUCCESS;
            }
        });
    }

    /** Turns the PTZ to a saved preset. */
    @Implementation
    protected int ctrlPtzToPresetPoint(String serial, final int point) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (preset(device, point) == null) {
                    return ErrorEnum.ERR_KEY_UNEXIST.intValue();
                }
                device.presetPosition = point;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int deletePtzPresetPoint(String serial, final int point) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                return device.presets.remove(preset(device, point)) ? SUCCESS : ErrorEnum.ERR_KEY_UNEXIST.intValue();
            }
        });
    }

    /** The PTZ turns (a PTZ device only) until stopCtrlPtz: it reports moving and has left its preset. */
    @Implementation
    protected int startCtrlPtz(String serial, int xPan, int yTilt, int speed) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!device.hasPtz()) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                // In this stub xPan, yTilt and speed are ignored: it records only that the PTZ is
                // moving, with no direction or position, and the preset position is reset.
                device.ptzStatus = 1;
                device.presetPosition = 0;
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int stopCtrlPtz(String serial) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                device.ptzStatus = 0;
                return SUCCESS;
            }
        });
    }

    /** Saves an intelligent cruise (a PTZ device only), replacing one of the same id. */
    @Implementation
    protected int addPtzCruise(String serial, final com.evlevio.smarthome.viewer.bean.config.CruiseBean cruise) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                if (!device.hasPtz()) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                device.cruises.remove(cruise(device, cruise.getCruiseId()));
                device.cruises.add(NativeSdkStore.copyCruise(cruise));
                return SUCCESS;
            }
        });
    }

    @Implementation
    protected int deletePtzCruise(String serial, final int id) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                return device.cruises.remove(cruise(device, id)) ? SUCCESS : ErrorEnum.ERR_KEY_UNEXIST.intValue();
            }
        });
    }

    /** Runs a cruise once: the PTZ visits its presets in turn and stays at the last. */
    @Implementation
    protected int ctrlPtzToCruise(String serial, final int id) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                com.evlevio.smarthome.viewer.bean.config.CruiseBean cruise = cruise(device, id);
                if (cruise == null || cruise.getCruisePointList().isEmpty()) {
                    return ErrorEnum.ERR_KEY_UNEXIST.intValue();
                }
                List<com.evlevio.smarthome.viewer.bean.config.CruisePointBean> points = cruise.getCruisePointList();
                device.presetPosition = points.get(points.size() - 1).getPresetId();
                return SUCCESS;
            }
        });
    }

    private static com.evlevio.smarthome.viewer.bean.config.CruiseBean cruise(NativeSdkStore.Device device, int id) {
        for (com.evlevio.smarthome.viewer.bean.config.CruiseBean bean : device.cruises) {
            if (bean.getCruiseId() == id) {
                return bean;
            }
        }
        return null;
    }

    @Implementation
    protected int getPTZStatus(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    NativeSdkStore.callback("onGetPTZStatus", id, 0, ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                } else {
                    NativeSdkStore.callback("onGetPTZStatus", id, device.ptzStatus, SUCCESS);
                }
            }
        });
        return id;
    }

    /** The device drops off, then comes back online a few seconds later. */
    @Implementation
    protected int rebootDevice(String serial) {
        final NativeSdkStore store = store();
        int id = command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                return SUCCESS;
            }
        });
        final NativeSdkStore.Device device = store.reachable(serial);
        if (device != null && device.status != DeviceStatusEnum.OFFLINE.intValue()) {
            final int before = device.status;
            store.notifyAfter(500, new Runnable() {
                @Override
                public void run() {
                    store.changeStatus(device, DeviceStatusEnum.OFFLINE.intValue());
                }
            });
            store.notifyAfter(5000, new Runnable() {
                @Override
                public void run() {
                    store.changeStatus(device, before);
                }
            });
        }
        return id;
    }

    /** The app answers (1) or rejects (0) the call a device (doorbell) is making. */
    @Implementation
    protected int setAcceptDevCallStatus(String serial, final int open) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device device) {
                return open == 0 || open == 1 ? SUCCESS : ErrorEnum.ERR_PARAM.intValue();
            }
        });
    }

    /** Wakes a sleeping (battery) device. */
    @Implementation
    protected int awakeDevice(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        int id = command(serial, 0, new Change() {
            @Override
            public int apply(NativeSdkStore.Device d) {
                return SUCCESS;
            }
        });
        if (device != null && device.status == DeviceStatusEnum.SLEEP.intValue()) {
            store.notifyAfter(300, new Runnable() {
                @Override
                public void run() {
                    store.changeStatus(device, DeviceStatusEnum.ONLINE.intValue());
                    // awake with cameras, it then gets its P2P link as at login: usable (CANUSE)
                    if (!device.cams.isEmpty()) {
                        store.changeStatus(device, DeviceStatusEnum.CANUSE.intValue());
                    }
                }
            });
        }
        return id;
    }

    /** Compares the device's firmware with the stand-in's catalogue (NativeSdkStore.latestFirmware). */
    @Implementation
    protected int checkVersion(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    NativeSdkStore.callback("onCheckVersion", id, UpdateModeEnum.NO_UPDATE.intValue(), "", "",
                            ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                } else if (store.upgrading.contains(device.id)) {
                    NativeSdkStore.callback("onCheckVersion", id, UpdateModeEnum.UPDATING.intValue(),
                            store.newerFirmware(device), "", SUCCESS);
                } else if (store.newerFirmware(device) != null) {
                    NativeSdkStore.callback("onCheckVersion", id, UpdateModeEnum.NEED_UPDATE.intValue(),
                            store.newerFirmware(device), "", SUCCESS);
                } else {
                    NativeSdkStore.callback("onCheckVersion", id, UpdateModeEnum.NO_UPDATE.intValue(),
                            device.version, "", SUCCESS);
                }
            }
        });
        return id;
    }

    /**
     * The device downloads and installs the catalogue's newer firmware, reporting its progress
     * through onUpgrateStatus (downloading, installing, done); at the end it runs the new version.
     */
    @Implementation
    protected int startUpgrade(String serial) {
        return command(serial, 0, new Change() {
            @Override
            public int apply(final NativeSdkStore.Device device) {
                final String version = store().newerFirmware(device);
                if (version == null) {
                    return ErrorEnum.ERR_SUPPORT.intValue();
                }
                store().upgrading.add(device.id);
                final int[][] steps = {{UpdateStatusEnum.DOWNLOADING.intValue(), 30}, {UpdateStatusEnum.DOWNLOADED.intValue(), 60},
                        {UpdateStatusEnum.UPGRADING.intValue(), 80}, {UpdateStatusEnum.UPGRADE_SUCCESS.intValue(), 100}};
                for (int i = 0; i < steps.length; i++) {
                    final int[] step = steps[i];
                    store().notifyAfter(150L * (i + 1), new Runnable() {
                        @Override
                        public void run() {
                            if (step[1] == 100) {
                                device.version = version;
                                store().upgrading.remove(device.id);
                            }
                            NativeSdkStore.callback("onUpgrateStatus", device.id, step[0], step[1]);
                        }
                    });
                }
                return SUCCESS;
            }
        });
    }

    /** The device's link: a Wi-Fi one (its SSID and signal) or a cable, with an address and MAC made from its id. */
    @Implementation
    protected int getCurNetworkInfo(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    NativeSdkStore.callback("onGetCurNetWorkInfo", id, null, ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                    return;
                }
                NetworkBean bean = new NetworkBean();
                int host = 100 + Math.abs(device.id.hashCode() % 100);
                // an NVR or a gateway is cabled to the router; the others are on its Wi-Fi
                boolean wired = device.type == DeviceTypeEnum.NVR.intValue()
                        || device.type == DeviceTypeEnum.GATEWAY.intValue();
                NativeSdkStore.setField(bean, "netType", (wired ? NetWorkTypeEnum.WIRED : NetWorkTypeEnum.WIFI).intValue());
                NativeSdkStore.setField(bean, "signalStrength", wired ? 0 : 80);
                NativeSdkStore.setField(bean, "ipAddress", "192.168.1." + host);
                NativeSdkStore.setField(bean, "macAddress", ShadowNativeDevice.mac(device.id));
                NativeSdkStore.setField(bean, "wifiSSID", wired ? "" : device.wifiSsid);
                NativeSdkStore.setField(bean, "simCard", "");
                NativeSdkStore.setField(bean, "netMask", "255.255.255.0");
                NativeSdkStore.setField(bean, "gateWay", "192.168.1.1");
                NativeSdkStore.callback("onGetCurNetWorkInfo", id, bean, SUCCESS);
            }
        });
        return id;
    }

    /** Networks the device sees (a device on its hotspot too): the one it is on, and the neighbours' of the demo home. */
    @Implementation
    protected int getWiFiList(String serial) {
        final NativeSdkStore store = store();
        final NativeSdkStore.Device device = store.reachable(serial);
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    NativeSdkStore.callback("onGetWiFiList", id, new ArrayList<WiFiBean>(),
                            ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                    return;
                }
                List<WiFiBean> list = new ArrayList<>();
                String[] ssids = {device.wifiSsid, "HomeWiFi", "HomeWiFi-5G", "Neighbour"};
                int strength = 90;
                for (String ssid : ssids) {
                    boolean seen = false;
                    for (WiFiBean b : list) {
                        seen |= ssid.equals(NativeSdkStore.getField(b, "wifiSSID"));
                    }
                    if (seen || ssid.isEmpty()) {
                        continue;
                    }
                    WiFiBean bean = new WiFiBean();
                    NativeSdkStore.setField(bean, "wifiSSID", ssid);
                    NativeSdkStore.setField(bean, "connectFlag", ssid.equals(device.wifiSsid) ? 1 : 0);
                    NativeSdkStore.setField(bean, "signalStrength", strength);
                    NativeSdkStore.setField(bean, "security", 1);
                    list.add(bean);
                    strength -= 20;
                }
                NativeSdkStore.callback("onGetWiFiList", id, list, SUCCESS);
            }
        });
        return id;
    }
}
