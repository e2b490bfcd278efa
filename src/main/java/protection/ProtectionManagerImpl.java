/*
 * Singleton that reads and changes a device's protection mode through the native layer. Reads
 * return at once from NativeDevice's protection parameter record. Changes wrap a NativeCommand
 * call in a NativeCall, run it through a new BaseTask with the caller's callback, and hand that
 * task back to the caller.
 */
package protection;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;

import app.util.JsonUtil;
import app.viewer.BaseTask;
import task.NativeCall;

public class ProtectionManagerImpl implements ProtectionManager {
    public static synchronized ProtectionManagerImpl getInstance() {
        return ProtectionManagerImpl.InstanceHolder.INSTANCE;
    }

    @Override
    public ProtectionModeEnum getCurProtectionMode(final String deviceId) {
        // The native record stores the current mode as an int, which valueOfInt maps to the enum.
        return ProtectionModeEnum.valueOfInt(NativeDevice.getInstance().getProtectionParam(deviceId).getCurMode());
    }

    @Override
    public ProtectionModeParam getProtectionModeParam(String deviceId) {
        // The record's param field holds JSON text, which is parsed here into a
        // ProtectionModeParam.
        return JsonUtil.fromJson(NativeDevice.getInstance().getProtectionParam(deviceId).getParam(), ProtectionModeParam.class);
    }

    @Override
    public ITask setProtectionModeParam(final String deviceId, final ProtectionModeParam param, final IResultCallback callback) {
        final BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The bean is turned back into JSON and written through setSceneModeParam; the int
                // that call returns is the result of this NativeCall.
                return NativeCommand.getInstance().setSceneModeParam(deviceId, JsonUtil.toJson(param));
            }
        }, callback);
        return task;
    }

    @Override
    public ITask switchProtectionMode(final String deviceId, final ProtectionModeEnum mode, final IResultCallback callback) {
        final BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The enum travels to the native layer as its intValue.
                return NativeCommand.getInstance().setCurProtectionMode(deviceId, mode.intValue());
            }
        }, callback);
        return task;
    }

    private ProtectionManagerImpl() {

    }

    /**
     * The holder class delays building the instance until getInstance first reads INSTANCE; JVM
     * class initialization runs that creation once.
     */
    private static class InstanceHolder {
        private static final ProtectionManagerImpl INSTANCE = new ProtectionManagerImpl();
    }
}
