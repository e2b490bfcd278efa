/*
 * Controls a single device, identified by its id, on top of the native SDK singletons. Each
 * command method puts one native call (NativeCommand or NativeMedia) inside an anonymous
 * NativeCall. It passes that call and the caller's callback to a new BaseTask's execute and
 * returns the task. Getters read NativeDevice and NativeInternal directly and return at once. A
 * few commands check device data first. If the check fails, the error goes straight to the
 * callback and the returned task was never executed. getWiFiList and setDeviceName use a
 * NativeCallTask whose listener registers the native result code with NativeInternal. setCamIRMode
 * may first save the current energy model and only then send the IR mode, through
 * EnergyParamCallback and IrModeCommand.
 */
package app.viewer;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CameraDrList;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceChargeInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.BuzzerProp;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IAwakeResultCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSDPositionEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.RingTypeEm;

import app.util.JsonUtil;
import task.NativeCall;
import task.NativeCallListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class ViewerDeviceImpl implements IZJViewerDevice {

    /**
     * Package-private so that IrModeCommand can read it through EnergyParamCallback.device. Every
     * native call is keyed by this value. Several getters return an empty or zero result without
     * calling native code when it is empty or null.
     */
    String deviceId;
    /**
     * Only collectLogFile and setVolume log under this tag; the other log calls in this class use
     * the literal "ZJViewerDeviceImpl".
     */
    private String logTag = "IZJViewerDevice";

    ViewerDeviceImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask startCtrlPtz(final PTZCtrlTypeEnum mode, final int horizontal, final int vertical,
                              IResultCallback callback) {
        // Most command methods in this class follow this pattern. A new BaseTask is made per
        // request and the native call is wrapped in call(). The caller's callback goes to execute
        // together with it, and the task is returned to the caller.
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // frameSkipMode is written inside call(), so it changes only when the task actually runs the
                // command, not when the task is built. stopCtrlPtz writes 2 to the same field.
                GLRenderer.frameSkipMode = 1;
                return NativeCommand.getInstance().startCtrlPtz(deviceId, mode.intValue(), horizontal,
                        vertical);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask addPtzPresetPointWithZ(final int diskId, final String diskName, final String diskImg,
                                        final double zoomingTimes, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().addPtzPresetPointWithZ(deviceId, diskId, diskName, diskImg, zoomingTimes);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask addPtzCruise(final CruiseBean cruiseNode, IResultCallback callback) {
        // Logged when the request is built, using the bean's string form, before the task exists.
        ZJLog.d("ZJViewerDeviceImpl", "deviceId = " + deviceId + "  cruiseNode = " + cruiseNode);
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().addPtzCruise(deviceId, cruiseNode);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask addPtzPresetPoint(final int diskId, final String diskName, final String diskImg, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().addPtzPresetPoint(deviceId, diskId, diskName, diskImg);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask updataPreset(final int diskId, final String presetName, final String prempresetDescs, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // updataPreset and setPtzPresetPointName send the same native command with the
                // same arguments.
                return NativeCommand.getInstance().setPtzPresetPointName(deviceId, diskId, presetName, prempresetDescs);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setLocalRecordProp(final boolean signalAuto, final boolean videoAuto,
                                    final boolean takePictureAuto, final int videoLen, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Each boolean is sent as 1 or 0. For example, signalAuto=true, videoAuto=false,
                // takePictureAuto=true gives (1, 0, 1, videoLen).
                return NativeCommand.getInstance().setRecordProp(deviceId, signalAuto ? 1 : 0,
                        videoAuto ? 1 : 0, takePictureAuto ? 1 : 0, videoLen);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setPtzPresetPointName(final int diskId, final String presetName, final String prempresetDescs, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setPtzPresetPointName(deviceId, diskId, presetName, prempresetDescs);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask awakeDevice(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().awakeDevice(deviceId);
            }
        }, callback);
        return task;
    }

    /**
     * On success the status is read back from the device cache, so the caller learns whether the
     * device is usable yet.
     */
    @Override
    public ITask awakeDevice(final IAwakeResultCallback callback) {
        // Adapts IAwakeResultCallback to the plain IResultCallback overload, so the wake request
        // itself is the same in both.
        return awakeDevice(new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    // The status is read when success is reported, not when the request was sent.
                    // A device with no cached state reports OFFLINE, as getCurrDeviceStatus does.
                    callback.onSuccess(getCurrDeviceStatus().intValue());
                }
            }

            @Override
            public void onError(int errorCode) {
                // A null callback is tolerated in both branches, so the wake still runs when the
                // caller does not want a result.
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    @Override
    public ITask changeWiFi(final String st, final String pwd, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setDeviceWiFi(deviceId, st, pwd);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask collectLogFile(final String targetFile, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Support is checked from the cached device info before anything is queued. The device
        // info must not be null, or this line throws before a task is executed.
        final boolean isEnable = NativeDevice.getInstance().getDeviceInfo(deviceId).isSupportLogCollect();
        ZJLog.i(logTag, "device supportLogCollect: " + isEnable);
        if (isEnable) {
            task.execute(new NativeCall() {
                @Override
                public int call() {
                    return NativeMedia.getInstance().collectLogFile(deviceId, targetFile);
                }
            }, callback);
            // Here the timeout is set after execute has been called, while formatTFCard sets its
            // timeout before.
            task.setTimeout(60);
        } else {
            if (callback != null) {
                // Unsupported devices get ERR_SUPPORT at once, on the caller's thread. The
                // returned task never had a call handed to it.
                callback.onError(ErrorEnum.ERR_SUPPORT.intValue());
            }
        }
        return task;
    }

    @Override
    public ITask ctrlPtzToCruise(final int cruiseId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().ctrlPtzToCruise(deviceId, cruiseId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask ctrlPtzToPresetPoint(final int diskId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().ctrlPtzToPresetPoint(deviceId, diskId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask deletePtzCruise(final int diskId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().deletePtzCruise(deviceId, diskId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask deletePtzPresetPoint(final int diskId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().deletePtzPresetPoint(deviceId, diskId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask deletePtzWatchPoint(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().deletePtzWatchPoint(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask deleteSound(final String soundName, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().deleteSound(deviceId, soundName);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask formatTFCard(IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Set before execute, so the task already has this timeout when the format command is
        // handed over.
        task.setTimeout(180);
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().formatTFCard(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public AlgorithmInfoBean getAlgorithmEvents() {
        AlgorithmInfoBean algorithmInfoBean = NativeDevice.getInstance().getAlgorithmEvents(deviceId);
        // The list is sorted in place on the bean that native code returned, so callers receive it
        // sorted.
        if (algorithmInfoBean.getEventIdList() != null) {
            Collections.sort(algorithmInfoBean.getEventIdList(), new Comparator<EventInfBean>() {
                @Override
                public int compare(EventInfBean o1, EventInfBean o2) {
                    // Uses < and > instead of subtracting the ids, so ids near the int limits
                    // cannot overflow the result. For example, ids 5, 2, 9 end up as 2, 5, 9.
                    // Equal ids compare as 0 and, because Collections.sort is stable, keep their
                    // original order.
                    if (o1.getEventId() < o2.getEventId()) {
                        return -1;
                    }
                    return o1.getEventId() > o2.getEventId() ? 1 : 0;
                }
            });
        } else {
            List<EventInfBean> empty = new ArrayList<>();
        }
        return algorithmInfoBean;
    }

    @Override
    public String getAllCamConfig() {
        // TextUtils.isEmpty is true for both null and "", so either returns "" without calling
        // native code.
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return NativeDevice.getInstance().getOverAllCamCfg(deviceId);
    }

    @Override
    public CameraBean getCamInfo() {
        if (TextUtils.isEmpty(deviceId)) {
            // An empty id gives a default bean rather than null. Otherwise the call falls through
            // to camera index 0.
            return new CameraBean();
        }
        return getCamInfo(0);
    }

    @Override
    public CameraBean getCamInfo(int camId) {
        if (TextUtils.isEmpty(deviceId)) {
            return new CameraBean();
        }
        // Whatever native code returns is passed on unchanged. That may be null, which is why
        // getCameraID and isZoomDevice check for it.
        return NativeDevice.getInstance().getCamInfo(deviceId, camId);
    }

    /**
     * Read from the status cache that NativeInternal keeps from the native state reports.
     */
    @Override
    public DeviceStatusEnum getCurrDeviceStatus() {
        Object state = NativeInternal.getInstance().getDeviceStatusMap().get(deviceId);
        // A missing entry (null) or any value that is not an Integer maps to OFFLINE, so callers
        // never get null here.
        return state instanceof Integer ? DeviceStatusEnum.valueOfInt((Integer) state) : DeviceStatusEnum.OFFLINE;
    }

    /**
     * The main camera is the first one, the secondary one the second (the first when there is only
     * one).
     */
    @Override
    public int getCameraID(boolean isMainCamera) {
        // Example: isMainCamera=false on a two-camera device gives index 1. On a one-camera device
        // it gives 0. A main-camera request always uses 0. If no bean comes back, the index itself
        // is returned as the id.
        int index = isMainCamera || getDeviceCamCount() < 2 ? 0 : 1;
        CameraBean camera = getCamInfo(index);
        return camera == null ? index : camera.getCamid();
    }

    @Override
    public boolean isZoomDevice() {
        CameraBean camera = getCamInfo();
        // A null camera or a zoom ability of 0 or less counts as "no zoom".
        return camera != null && camera.getZoomAbility() > 0;
    }

    @Override
    public ITask getCurNetworkInfo(ICurNetWorkCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The result arrives through the ICurNetWorkCallback passed to execute. The return
                // value here is only the native result code.
                return NativeCommand.getInstance().getCurNetworkInfo(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public int getDeviceCamCount() {
        if (TextUtils.isEmpty(deviceId)) {
            // An empty id reports zero cameras, so getCameraID then always picks index 0.
            return 0;
        }
        return NativeDevice.getInstance().getDeviceCamCnt(deviceId);
    }

    @Override
    public int getDeviceWorkType() {
        if (TextUtils.isEmpty(deviceId)) {
            // An empty id yields 0 without asking native code.
            return 0;
        }
        return NativeDevice.getInstance().getDeviceWorkType(deviceId);
    }

    @Override
    public ITask getHumanCount(final String startTime,
                               final String endTime,
                               IGetHumanCountCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().getHumanCount(deviceId, startTime, endTime);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getPTZStatus(IPTZStatusCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().getPTZStatus(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public PresetInfo getPresetInfo() {
        PresetInfo info = NativeDevice.getInstance().getPresetInfo(deviceId);
        // The value is logged and returned as is; a null result is not replaced.
        ZJLog.d("ZJViewerDeviceImpl","getPresetInfo = " + info);
        return info;
    }

    @Override
    public ITask getSoundList(final int type, IGetSoundListCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().getSoundList(deviceId, type);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getSoundList(IGetSoundListCallback callback) {
        // With no type given, the list for PROMPT_TONE sounds is requested.
        return getSoundList(RingTypeEm.PROMPT_TONE.intValue(), callback);
    }

    @Override
    public String getSplitCamConfig(int camId) {
        if (TextUtils.isEmpty(deviceId)) {
            // Same empty-id rule as getAllCamConfig: "" and no native call.
            return "";
        }
        return NativeDevice.getInstance().getSplitCamCfg(deviceId, camId);
    }

    @Override
    public ITask getTFCardInfo(IGetTFCardInfoCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().getTFCardInfo(deviceId);
            }
        }, callback);
        return task;
    }

    /**
     * This uses NativeCallTask with a listener instead of BaseTask. call() keeps the native result
     * code so that onRequestSent can hand it, together with the task, to NativeInternal. The callback
     * is attached to the task only on success. On timeout it gets TIME_OUT directly, and a null
     * callback is skipped.
     */
    @Override
    public ITask getWiFiList(final IGetWiFiListCallback callback) {
        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            // Written by call() and read by onRequestSent, so it depends on call() running first.
            int resultCode;

            @Override
            public void onRequestSent() {
                // The callback is attached only when the listener reports that the request went
                // out, just before the task is stored with the native result code.
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(resultCode, task);
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }

            @Override
            public int call() {
                resultCode = NativeCommand.getInstance().getWiFiList(deviceId);
                return resultCode;
            }
        });
        return task;
    }

    @Override
    public ITask getZoneAndTime(IGetTimeZoneCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().getZoneAndTime(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask playSound(final String soundName, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().playSound(deviceId, soundName);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask pushSoundFile(final String wavFilePath, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeMedia.getInstance().pushSoundFile(deviceId, wavFilePath);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask rebootDevice(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().rebootDevice(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask restoreFactorySettings(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().restoreFactorySettings(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public void sendCustomData(final String payload) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The length passed is payload.length() in chars, so a null payload throws
                // NullPointerException inside call(). There is no callback and the task is not
                // returned, so the result is never reported to the caller.
                return NativeCommand.getInstance().sendCustomData(deviceId, payload, payload.length());
            }
        }, null);
    }

    @Override
    public ITask setAcceptDevCallStatus(final int status, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAcceptDevCallStatus(deviceId, status);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setApPassWd(final String pwd, IResultCallback callback) {
        // Only the device id is logged; the password is not.
        ZJLog.d("ZJViewerDeviceImpl", "deviceId:" + deviceId);
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setApPassWd(deviceId, pwd);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setAudioParam(final AudioParamBean paramBean, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setAudioParam(deviceId, paramBean);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setCamInversionType(InversionTypeEnum inversionType, IResultCallback callback) {
        // The overloads chain from enum to int to camera 0, and the three-argument version sends
        // the command.
        return setCamInversionType(inversionType.intValue(), callback);
    }

    @Override
    public ITask setCamInversionType(int inversionType, IResultCallback callback) {
        return setCamInversionType(inversionType, 0, callback);
    }

    @Override
    public ITask setCamInversionType(final int inversionType, final int camId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setCamInversionType(deviceId, camId, inversionType);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setCamIRMode(IRModeEnum mode, IResultCallback callback) {
        // Defaults to camera 0.
        return setCamIRMode(mode, 0, callback);
    }

    @Override
    public ITask setCamIRMode(final IRModeEnum mode, final int camId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Gets a device instance for the same id from the SDK and reads its energy info at request
        // time, on the caller's thread.
        final IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        EnergyInfoBean energyInfoBean = device.getEnergyInfo();
        // Devices with no energy info, or without mode ability, skip the energy model and get the
        // plain IR command in the else branch.
        if (energyInfoBean != null && energyInfoBean.isSupportModeAbility()) {
            // Looks up the current mode's bean by the current model id; this bean is edited and
            // saved below.
            EnergyModelBean energyModelBean = energyInfoBean.getCurrentMode(energyInfoBean.getCurModelId());
            // In SUPER_LOW_ENERGY_MODE the energy model is left alone and the IR command is sent
            // directly, as in the code below this block.
            if (energyInfoBean.getCurModelId() != EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
                // Update the infrared action of the current energy mode, then apply the IR mode once it is saved
                List<OutputBean> actionList = energyModelBean.getActionList();
                if (actionList != null && actionList.size() > 0) {
                    for (OutputBean out : actionList) {
                        // Every action of the INFRARED_MODE type in the list is rewritten, not
                        // just the first one.
                        if (out.getIoTType() == AIIoTTypeEnum.INFRARED_MODE.intValue()) {
                            // AUTO_NOLAMP and IR both map to Type "1", FULLCOLOR maps to "2", and
                            // any other mode maps to "0".
                            if (mode == IRModeEnum.AUTO_NOLAMP || mode == IRModeEnum.IR) {
                                out.setParam("{\"Type\":\"1\"}");
                            } else if (mode == IRModeEnum.FULLCOLOR) {
                                out.setParam("{\"Type\":\"2\"}");
                            } else {
                                out.setParam("{\"Type\":\"0\"}");
                            }
                        }
                    }
                }
                // The task is returned before it executes anything. When the save succeeds,
                // EnergyParamCallback runs IrModeCommand on this same task with the same callback.
                // If the save fails, the callback gets the error and the IR mode is never sent.
                device.setEnergyModelParam(energyModelBean, new EnergyParamCallback(this, task, camId, mode, callback));
                return task;
            }
            task.execute(new NativeCall() {
                @Override
                public int call() {
                    // Reached only in the super-low-energy case; the energy model was not saved.
                    return NativeCommand.getInstance().setCamIRMode(deviceId, camId, mode.intValue());
                }
            }, callback);
        } else {
            task.execute(new NativeCall() {
                @Override
                public int call() {
                    return NativeCommand.getInstance().setCamIRMode(deviceId, camId, mode.intValue());
                }
            }, callback);
        }
        return task;
    }

    @Override
    public ITask setCameraOpenFlag(boolean open, IResultCallback callback) {
        // Defaults to camera 0.
        return setCameraOpenFlag(open, 0, callback);
    }

    @Override
    public ITask setCameraOpenFlag(final boolean open, final int camId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The flag is sent as 1 for open and 0 for closed.
                return NativeCommand.getInstance().setCamStatus(deviceId, camId, open ? 1 : 0);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setDefaultLensId(final int lensId, final boolean enable, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setDefaultLensId(deviceId, lensId, enable);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setDeviceCameraWDR(boolean enable, IResultCallback callback) {
        // Defaults to camera 0.
        return setDeviceCameraWDR(enable, 0, callback);
    }

    @Override
    public ITask setDeviceCameraWDR(final boolean enable, final int camId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setDeviceCameraWDR(deviceId, camId, enable);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setDeviceName(final String pwd, final IResultCallback callback) {
        // Same pattern as getWiFiList: the callback is attached in onRequestSent, the native
        // result code is registered with NativeInternal, and a timeout yields TIME_OUT. The value
        // of pwd is passed to setDeviceName as is.
        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            // Written by call() and read by onRequestSent, so it is valid only after call() has
            // run.
            int resultCode;

            @Override
            public int call() {
                resultCode = NativeCommand.getInstance().setDeviceName(deviceId, pwd);
                return resultCode;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(resultCode, task);
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }
        });
        return task;
    }

    @Override
    public ITask setDeviceVolume(final int volume, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setDeviceVolume(deviceId, volume);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setEnergyModelParam(final EnergyModelBean energyModelBean, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The bean is captured by reference, so any change made to it before the task runs
                // is what gets sent.
                return NativeCommand.getInstance().setEnergyModelParam(deviceId, energyModelBean);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setHumanCountParam(final String beginAngle, final String type, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setHumanCountParam(deviceId, beginAngle, type);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setLenFocalLenth(String sensorName, int focalLength, int focalRange, int focalSpeed,
                                  double focalTimes, IResultCallback callback) {
        // The sensor name is passed as the sensor id, with camera 0.
        return setLenFocalLenth(sensorName, 0, focalLength, focalRange, focalSpeed, focalTimes, callback);
    }

    @Override
    public ITask setLenFocalLenth(final String sensorId, final int camId, final int focalLength,
                                  final int focalRange, final int focalSpeed, final double focalTimes, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setLenFocalLenth(sensorId, camId, focalLength,
                        focalRange, focalSpeed, focalTimes);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setMicOpenFlag(boolean open, IResultCallback callback) {
        // Defaults to camera 0.
        return setMicOpenFlag(open, 0, callback);
    }

    @Override
    public ITask setMicOpenFlag(final boolean open, final int camId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The flag is sent as 1 for open and 0 for closed.
                return NativeCommand.getInstance().setMicStatus(deviceId, camId, open ? 1 : 0);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setPTZSelfCheck(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setPTZSelfCheck(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setPeerEnergyWorkType(final int peerType, final int workType, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setPeerEnergyWorkType(deviceId, peerType, workType);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setPromptSetFlag(final int flag, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setPromptSetFlag(deviceId, flag);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setPtzWatchPoint(final int presetId, final int timeInterval, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setPtzWatchPoint(deviceId, presetId, timeInterval);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setRelayWorkMode(final boolean enable, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setRelayWorkMode(deviceId, enable);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setStayParam(boolean videoAudioAuto, int maxVideoTime, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The parameters are not declared final, but they are never reassigned, so the
                // anonymous class can capture them. The boolean is sent as 1 or 0.
                return NativeCommand.getInstance().setStayParam(deviceId, videoAudioAuto?1:0, maxVideoTime);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setTimerBuzzer(boolean enable, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The flag is sent as 1 for enabled and 0 for disabled.
                return NativeCommand.getInstance().setTimerBuzzer(deviceId, enable ? 1 : 0);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setVideoParam(int mode, VideoParamBean paramBean, IResultCallback callback) {
        // Defaults to channel 0.
        return setVideoParam(mode, 0, paramBean, callback);
    }

    @Override
    public ITask setVideoParam(final int mode, final int channelId, final VideoParamBean paramBean, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setVideoParam(deviceId, channelId, mode, paramBean);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setVolume(final int outputVolume, IResultCallback callback) {
        // Logged before the null check, so a null id appears as "null" in the log and then fails
        // at requireNonNull.
        ZJLog.d(logTag, "setVolume deviceId:" + deviceId + ",volume:" + outputVolume);
        BaseTask task = new BaseTask();
        // A null id throws NullPointerException here on the caller's thread, before any task runs.
        Objects.requireNonNull(deviceId, "deviceId can not be null!");
        // Reads the inner IoT list at request time. The info object returned by getInnerIoTInfo
        // must not be null.
        List<InnerIoTBean> innerIoTList = NativeDevice.getInstance().getInnerIoTInfo(deviceId).getIoTList();
        if (innerIoTList == null || innerIoTList.size() == 0) {
            // With a null callback, both the error log and the error report are skipped, and the
            // unexecuted task is returned.
            if (callback != null) {
                ZJLog.e(logTag, "innerIoTList is null");
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return task;
        }
        InnerIoTBean target = null;
        // Only the first BUZZER entry is changed and sent; any later buzzer entries are left as
        // they are.
        for (InnerIoTBean innerIoTBean : innerIoTList) {
            if (innerIoTBean.getIoTType() != AIIoTTypeEnum.BUZZER) {
                continue;
            }
            BuzzerProp buzzerProp;
            // An empty prop starts from a default BuzzerProp, so only the volume gets set.
            if (TextUtils.isEmpty(innerIoTBean.getProp())) {
                buzzerProp = new BuzzerProp();
            } else {
                buzzerProp = JsonUtil.fromJson(innerIoTBean.getProp(), BuzzerProp.class);
            }
            // If the JSON does not parse to a BuzzerProp, the prop stays unchanged but the buzzer
            // is still chosen and sent with its old value.
            if (buzzerProp != null) {
                buzzerProp.setVolume(outputVolume);
                String prop = JsonUtil.toJson(buzzerProp);
                // The new JSON is written back into the list entry itself, and call() later reads
                // it through finalTarget.getProp().
                innerIoTBean.setProp(prop);
            }
            target = innerIoTBean;
            break;
        }
        if (target == null) {
            ZJLog.e(logTag, "cant find Buzzer IoT");
            if (callback != null) {
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return task;
        }

        // The loop variable is copied into a final local so that the anonymous NativeCall can
        // capture it.
        final InnerIoTBean finalTarget = target;
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setInIoTProp(deviceId, finalTarget.getIoTType().intValue(),
                        finalTarget.getIoTId(), finalTarget.getProp());
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setWaitSleepTime(final int waitSleepTime, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setWaitSleepTime(deviceId, waitSleepTime);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setZoneAndTime(final boolean isTimeSetByUser, final String timeZone, final int devTime, final int updateDevTime, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Argument order: zone string, device time, user-set flag as 1 or 0, then false
                // and "" for the two zone-override slots, then updateDevTime.
                return NativeCommand.getInstance().setZoneAndTime(deviceId, timeZone, devTime, isTimeSetByUser ? 1 : 0, false, "", updateDevTime);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setZoneAndTime(final String timeZone, final int devTime, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // This overload sends "" as the zone and the phone's raw offset in seconds. For
                // example, a +08:00 default zone gives 28800000 / 1000 = 28800. The user-set flag
                // is 1, the override flag is true only for a non-empty timeZone, and a null zone
                // is sent as "".
                return NativeCommand.getInstance().setZoneAndTime(deviceId, "", TimeZone.getDefault().getRawOffset() / 1000, 1, !TextUtils.isEmpty(timeZone), timeZone == null ? "" : timeZone, devTime);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask startPeer3DPosition(int peerX, int peerY, IResultCallback callback) {
        // Defaults to camera 0.
        return startPeer3DPosition(0, peerX, peerY, callback);
    }

    @Override
    public ITask startPeer3DPosition(final int camId, final int peerX, final int peerY, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().startPeer3DPosition(deviceId, camId, peerX, peerY);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask stopCtrlPtz(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Reset when the stop command actually runs, which pairs with the value 1 set by
                // startCtrlPtz.
                GLRenderer.frameSkipMode = 2;
                return NativeCommand.getInstance().stopCtrlPtz(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask switchCamLens(final int sensorId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().switchCamLens(deviceId, sensorId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask switchCamera(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().switchCamera(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask switchCameraFlash(boolean on, IResultCallback callback) {
        // Defaults to camera 0.
        return switchCameraFlash(on, 0, callback);
    }

    @Override
    public ITask switchCameraFlash(final boolean on, final int camId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The flash state is sent as 1 for on and 0 for off.
                return NativeCommand.getInstance().switchCameraFlash(deviceId, camId, on ? 1 : 0);
            }
        }, callback);
        return task;
    }

    @Override
    public boolean checkSameLan() {
        // Asked of native code on every call; the result is not cached here.
        return NativeDevice.getInstance().checkSameLan(deviceId);
    }

    @Override
    public DeviceBean getDeviceInfo() {
        return NativeDevice.getInstance().getDeviceInfo(deviceId);
    }

    @Override
    public EnergyInfoBean getEnergyInfo() {
        return NativeDevice.getInstance().getEnergyInfo(deviceId);
    }

    @Override
    public AppSettingBean getPeerAppSetting() {
        return NativeDevice.getInstance().getPeerAppSetting(deviceId);
    }

    @Override
    public boolean getRelayModeOpenFlag(String relay) {
        // Only a native result of exactly 1 counts as open; any other value, error codes included,
        // gives false. The device id is not used.
        return NativeCommand.getInstance().getRelayModeOpenFlag(relay) == 1;
    }

    @Override
    public ITask setCamOSDInfo(final String osdName, final OSDPositionEnum osdPos, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // A null osdPos throws inside call() when intValue() is read.
                return NativeCommand.getInstance().setCamOSDInfo(deviceId, osdName, osdPos.intValue());
            }
        }, callback);
        return task;
    }

    /**
     * A device the native layer holds no charge info for gets an empty one (no flags, no packages).
     */
    @Override
    public DeviceChargeInfoBean getDeviceChargeInfo() {
        DeviceChargeInfoBean info = TextUtils.isEmpty(deviceId) ? null
                : NativeDevice.getInstance().getDeviceChargeInfo(deviceId);
        // An empty id skips native code. Both that case and a null native result give a new empty
        // bean, never null.
        return info != null ? info : new DeviceChargeInfoBean();
    }

    /**
     * The whole list goes out as one JSON prop ({"camList":[{"camId":..,"privacyList":[..]}]}) of
     * the inner IoT of the given type, with IoT id 0.
     */
    @Override
    public ITask setPrivacyMaskArea(final AIIoTTypeEnum type, final CameraDrList cameraDrList, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The list is turned into JSON now, at request time, so later changes to cameraDrList do
        // not affect what gets sent.
        final String prop = JsonUtil.toJson(cameraDrList);
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().setInIoTProp(deviceId, type.intValue(), 0, prop);
            }
        }, callback);
        return task;
    }
}
