/*
 * Sends control commands to the robot dog. Each public method names one command and hands it, with
 * the caller's control value, to the shared send step. That step builds the JSON text and runs the
 * native send inside a BaseTask, with the caller's callback attached.
 */
package com.evlevio.smarthome.viewer.tools

import app.viewer.BaseTask
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.callback.IResultCallback
import org.json.JSONObject
import task.NativeCall

/**
 * Remote control of the AI robot dog. Each command goes to the device as custom data
 * {"Cmd": name, "CtrlType": value}; the device's answer reaches [IResultCallback].
 * The values come from AIDogControlTypeEnum, AIDogMotorControlTypeEnum and AIDogSwitchTypeEnum.
 */
class FourGSIMDogHelper {

    fun ctrlDogWalk(deviceId: String, ctrlType: Int, callback: IResultCallback?): ITask =
        send(deviceId, "DogWalk", ctrlType, callback)

    fun ctrlDogLifting(deviceId: String, ctrlType: Int, callback: IResultCallback?): ITask =
        send(deviceId, "DogLifting", ctrlType, callback)

    fun ctrlDogFrontLifting(deviceId: String, ctrlType: Int, callback: IResultCallback?): ITask =
        send(deviceId, "DogFrontLifting", ctrlType, callback)

    fun ctrlDogRearLifting(deviceId: String, ctrlType: Int, callback: IResultCallback?): ITask =
        send(deviceId, "DogRearLifting", ctrlType, callback)

    fun ctrlDogRGB(deviceId: String, ctrlType: Int, callback: IResultCallback?): ITask =
        send(deviceId, "DogRGB", ctrlType, callback)

    fun ctrlDogOneShow(deviceId: String, ctrlType: Int, callback: IResultCallback?): ITask =
        send(deviceId, "DogOneShow", ctrlType, callback)

    private fun send(deviceId: String, cmd: String, ctrlType: Int, callback: IResultCallback?): ITask {
        // The payload is built once, so the same string and its length reach the native call.
        // Every part is ASCII (the fixed command names and an Int), so its char count equals its
        // byte count.
        val payload = JSONObject().put("Cmd", cmd).put("CtrlType", ctrlType).toString()
        val task = BaseTask()
        task.execute(NativeCall {
            // The length passed is payload.length, taken from the same string that is sent.
            NativeCommand.getInstance().sendCustomData(deviceId, payload, payload.length)
        }, callback)
        // The task is handed back to the caller after execute has been called; the device's answer
        // goes to callback, not to this return value.
        return task
    }
}
