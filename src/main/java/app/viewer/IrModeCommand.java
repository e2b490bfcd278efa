/*
 * Native call for the delayed IR-mode step. When call() runs, it reads the device id, channel and
 * mode from the EnergyParamCallback that created it.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.business.impl.NativeCommand;

import task.NativeCall;

class IrModeCommand implements NativeCall {

    final EnergyParamCallback parent;

    IrModeCommand(EnergyParamCallback parent) {
        this.parent = parent;
    }

    @Override
    public int call() {
        return NativeCommand.getInstance().setCamIRMode(parent.device.deviceId, parent.channel, parent.mode.intValue());
    }

}
