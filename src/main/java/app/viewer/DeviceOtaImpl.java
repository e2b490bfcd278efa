/*
 * Runs over-the-air update operations for one device, fixed at construction by deviceId. Each
 * public method wraps one NativeCommand call in a NativeCall, passes it with the caller's callback
 * to a new BaseTask, and returns that task. The four operations share no state except deviceId.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import task.NativeCall;

public class DeviceOtaImpl implements IZJViewerOta {
    private String deviceId;

    /**
     * Package-private, so only code in app.viewer can create one. deviceId is never reassigned in
     * this class, so every task built by an instance targets the same device.
     */
    DeviceOtaImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask checkVersion(ICheckVersionCallback callback) {
        // Each call gets its own BaseTask, so tasks from repeated or overlapping calls are
        // separate objects.
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().checkVersion(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setDeviceAutoUpgrade(boolean enable, int time, int type, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // enable, time and type are passed to the native call unchanged, in this order
                // after the device id; this class does not check their ranges.
                return NativeCommand.getInstance().setDeviceAutoUpgrade(deviceId, enable, time, type);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask startUpgrade(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().startUpgrade(deviceId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask stopUpgrade(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeCommand.getInstance().stopUpgrade(deviceId);
            }
        }, callback);
        return task;
    }

}
