/*
 * Drives the IoT modules of one device through the native command layer and reads them from the
 * native device layer. Command methods turn the enum type into its int with intValue, booleans
 * into 1 or 0 and maps into JSON, then hand one native call to run, which wraps it in a new
 * BaseTask with the callback. Reads return at once. getInnerIoTBean scans the inner module list
 * for one type. getAdaptAlarmInfo builds on it to decode the motion module's settings, and
 * setBussValue builds on it to merge one key into a module's buss before sending it.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.bean.buss.AdaptAlarmBussInfo;
import com.evlevio.smarthome.viewer.bean.buss.AdaptAlarmInfo;
import com.evlevio.smarthome.viewer.bean.buss.AdaptAlarmProInfo;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import task.NativeCall;

/**
 * IoT modules of one device: the inner modules (motion, lamps, buzzer…) and the sub-devices of its
 * IoT hub, addressed by type and IoT id. Settings go out as native commands answered through the
 * request registry; the module lists are read from the native device cache. Map arguments are sent
 * as JSON objects.
 */
class IoTImpl implements IZJViewerIoT {

    /**
     * Fixed per instance; every command and cache read here is for this device.
     */
    private final String deviceId;

    IoTImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Each call gets its own task, which is returned so the caller can hold it.
     */
    private static ITask run(NativeCall call, IBaseCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(call, callback);
        return task;
    }

    /**
     * A null map sends the empty object {}. Otherwise the map's entries become the object's keys;
     * for example, a map of Level to 3 gives {"Level":3}.
     */
    private static String toJson(Map map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }

    @Override
    public ITask setInIoTOpenFlag(AIIoTTypeEnum type, long ioTId, boolean openFlag, IResultCallback callback) {
        // openFlag travels as an int, true as 1 and false as 0. setAIIoTOpenFlagInHub uses the
        // same mapping.
        return run(() -> NativeCommand.getInstance().setInIoTOpenFlag(deviceId, type.intValue(), ioTId,
                openFlag ? 1 : 0), callback);
    }

    @Override
    public ITask ctrlAIIotDevice(AIIoTTypeEnum type, long ioTId, String prop, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().ctrlAIIotDevice(deviceId, type.intValue(), ioTId, prop), callback);
    }

    @Override
    public ITask setInIoTBuss(AIIoTTypeEnum type, long ioTId, String buss, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().setInIoTBuss(deviceId, type.intValue(), ioTId, buss), callback);
    }

    @Override
    public ITask searchAIIoT(int type, IResultCallback callback) {
        // Takes a raw int type, unlike the other commands, which take the enum.
        return run(() -> NativeCommand.getInstance().searchAIIoT(deviceId, type), callback);
    }

    @Override
    public ITask getAIIoTStatus(IAIIoTStatusCallback callback) {
        return run(() -> NativeCommand.getInstance().getAIIoTStatus(deviceId), callback);
    }

    @Override
    public ITask addAIIoTToHub(AIIoTTypeEnum type, long ioTId, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().addAIIoTToHub(deviceId, type.intValue(), ioTId), callback);
    }

    @Override
    public ITask removeAIIoTFromHub(AIIoTTypeEnum type, long ioTId, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().removeAIIoTFromHub(deviceId, type.intValue(), ioTId), callback);
    }

    @Override
    public ITask removeAllAIIoTFromHub(IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().removeAllAIIoTFromHub(deviceId), callback);
    }

    @Override
    public ITask setAIIoTNameInHub(AIIoTTypeEnum type, long ioTId, String nickName, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().setAIIoTNameInHub(deviceId, type.intValue(), ioTId, nickName), callback);
    }

    @Override
    public ITask setAIIoTOpenFlagInHub(AIIoTTypeEnum type, long ioTId, boolean openFlag, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().setAIIoTOpenFlagInHub(deviceId, type.intValue(), ioTId,
                openFlag ? 1 : 0), callback);
    }

    @Override
    public ITask setAIIoTPropInHub(AIIoTTypeEnum type, long ioTId, String prop, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().setAIIoTPropInHub(deviceId, type.intValue(), ioTId, prop), callback);
    }

    @Override
    public ITask setAIIoTPropInHub(AIIoTTypeEnum type, long ioTId, Map prop, IResultCallback callback) {
        // Converts the map with toJson and reuses the string overload, so both forms send the same
        // command.
        return setAIIoTPropInHub(type, ioTId, toJson(prop), callback);
    }

    @Override
    public ITask setInIoTProp(AIIoTTypeEnum type, long ioTId, String prop, IResultCallback callback) {
        return run(() -> NativeCommand.getInstance().setInIoTProp(deviceId, type.intValue(), ioTId, prop), callback);
    }

    @Override
    public ITask setInIoTProp(AIIoTTypeEnum type, long ioTId, Map prop, IResultCallback callback) {
        // Uses the same conversion as the hub overload: the map becomes JSON and the string form
        // sends it.
        return setInIoTProp(type, ioTId, toJson(prop), callback);
    }

    @Override
    public IoTHubInfo getIoTHubInfo() {
        // Synchronous cache reads; no request is made.
        return NativeDevice.getInstance().getIoTHubInfo(deviceId);
    }

    @Override
    public InnerIoTInfo getInnerIoTInfo() {
        return NativeDevice.getInstance().getInnerIoTInfo(deviceId);
    }

    @Override
    public InnerIoTBean getInnerIoTBean(AIIoTTypeEnum type) {
        // An empty device id skips the native lookup and returns null. getInnerIoTInfo has no such
        // check and always asks the native layer.
        InnerIoTInfo info = TextUtils.isEmpty(deviceId) ? null : NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (info == null || info.getIoTList() == null) {
            return null;
        }
        for (InnerIoTBean bean : info.getIoTList()) {
            // Null entries are skipped and the first module whose type matches wins, so later
            // modules of the same type are never returned.
            if (bean != null && bean.getIoTType() == type) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public AdaptAlarmInfo getAdaptAlarmInfo() {
        InnerIoTBean motion = getInnerIoTBean(AIIoTTypeEnum.MOTION);
        if (motion == null) {
            // A device without a motion module still gets an object, with both parts built from
            // "0", so callers need no null check.
            return new AdaptAlarmInfo(new AdaptAlarmProInfo("0"), new AdaptAlarmBussInfo("0"));
        }
        // An empty prop or buss, or a null from deserializing it, falls back to the same "0"
        // default for that part only; the other part keeps its decoded value.
        AdaptAlarmProInfo pro = TextUtils.isEmpty(motion.getProp()) ? null
                : JsonSerializer.deSerialize(motion.getProp(), AdaptAlarmProInfo.class);
        AdaptAlarmBussInfo buss = TextUtils.isEmpty(motion.getBuss()) ? null
                : JsonSerializer.deSerialize(motion.getBuss(), AdaptAlarmBussInfo.class);
        return new AdaptAlarmInfo(pro != null ? pro : new AdaptAlarmProInfo("0"),
                buss != null ? buss : new AdaptAlarmBussInfo("0"));
    }

    @Override
    public ITask setAdaptAlarmInfo(int adaptAlarmStatus, IResultCallback callback) {
        // The status is stored in the motion module's buss as a string, so 2 is written as
        // "AdaptAlarmStatus":"2".
        return setBussValue(AIIoTTypeEnum.MOTION, "AdaptAlarmStatus", String.valueOf(adaptAlarmStatus), callback);
    }

    @Override
    public ITask setCustomFrameBussInfo(int frameInterval, IResultCallback callback) {
        // The camera module's frame interval takes the same path: 15 becomes "FrameInterval":"15".
        return setBussValue(AIIoTTypeEnum.CAMERA, "FrameInterval", String.valueOf(frameInterval), callback);
    }

    /**
     * Writes one key into the buss of the module of the given type, keeping its other keys. A
     * device without that module gets ERR_SUPPORT at once and no task runs.
     */
    private ITask setBussValue(AIIoTTypeEnum type, String key, String value, IResultCallback callback) {
        InnerIoTBean bean = getInnerIoTBean(type);
        // The task is created before the check, so a missing module still returns a task; that
        // task is never executed.
        BaseTask task = new BaseTask();
        if (bean == null) {
            if (callback != null) {
                // The error is reported synchronously, before this method returns, and only when a
                // callback was given.
                callback.onError(ErrorEnum.ERR_SUPPORT.intValue());
            }
            return task;
        }
        String buss;
        try {
            // Merging keeps the module's other keys. A buss of {"FrameInterval":"5","Mode":"1"}
            // with value 10 becomes an object with FrameInterval "10" and Mode still "1".
            JSONObject json = TextUtils.isEmpty(bean.getBuss()) ? new JSONObject() : new JSONObject(bean.getBuss());
            json.put(key, value);
            buss = json.toString();
        } catch (JSONException e) {
            // If the stored buss cannot be parsed, only this one key is sent, so the module's
            // other buss keys are not carried over.
            buss = "{\"" + key + "\":\"" + value + "\"}";
        }
        // Copied to a final local so the lambda can capture it.
        final String sent = buss;
        // The IoT id comes from the module that was found, not from the caller.
        final long ioTId = bean.getIoTId();
        // Sends the merged buss with the same native command that setInIoTBuss uses.
        task.execute(() -> NativeCommand.getInstance().setInIoTBuss(deviceId, type.intValue(), ioTId, sent), callback);
        return task;
    }
}
