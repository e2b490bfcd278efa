/*
 * Chains the second step of an IR-mode change. Once the energy-model save succeeds, it runs
 * IrModeCommand on the same task with the caller's callback. If the save fails, the error code
 * goes to that callback unchanged and the IR command is never run.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;

class EnergyParamCallback implements IResultCallback {

    final ViewerDeviceImpl device;
    final BaseTask task;
    final int channel;
    final IRModeEnum mode;
    final IResultCallback callback;

    EnergyParamCallback(ViewerDeviceImpl device, BaseTask task,
                        int channel, IRModeEnum mode, IResultCallback callback) {
        this.device = device;
        this.task = task;
        this.channel = channel;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onError(int errCode) {
        callback.onError(errCode);
    }

    @Override
    public void onSuccess() {
        task.execute(new IrModeCommand(this), callback);
    }
}
