/*
 * Exposes the NVR operations of one device id. Reads such as the sub device list, storage and
 * channel config go straight to NativeDevice and return at once. Changes and searches wrap a
 * NativeCommand call in a BaseTask through the run helper, which pairs it with the callback.
 * setNVRIngnorePrompt is the exception and returns the native int directly.
 */
package app.viewer

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.business.impl.NativeDevice
import com.evlevio.smarthome.viewer.callback.IBaseCallback
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import task.NativeCall

/**
 * NVR functions of one device: its channels (sub devices), searching and binding cameras, and its
 * storage. Lists and configs are read from the native device cache; changes are native commands
 * answered through the request registry.
 */
class NvrDeviceImpl(private val deviceId: String) : IZJViewerNVRDevice {

    /**
     * Every asynchronous method goes through here. The lambda and the callback go to one new
     * BaseTask, which is returned so the caller keeps a handle on the request.
     */
    private fun run(callback: IBaseCallback?, call: NativeCall): ITask {
        val task = BaseTask()
        task.execute(call, callback)
        return task
    }

    /**
     * The native array or list is copied into a new mutable list, and a null answer becomes an
     * empty ArrayList, so callers never get null.
     */
    override fun getSubDeviceInfos(): MutableList<NvrSubDevInfoBean> =
        NativeDevice.getInstance().getSubDeviceInfos(deviceId)?.toMutableList() ?: ArrayList()

    /**
     * The search time is the native search's only argument.
     */
    override fun searchNVRSubDevice(durationSec: Int, callback: INVRSearchSubDevCallback?): ITask? =
        run(callback) { NativeCommand.getInstance().searchNVRSubDevice(deviceId, durationSec) }

    override fun bindNVRChannels(
        channelList: MutableList<NvrChannelPairBean>?,
        callback: INVRBindSubDevCallback?
    ): ITask? = run(callback) {
        // A null channel list is sent as an empty list rather than null.
        NativeCommand.getInstance().bindNVRChannels(deviceId, channelList ?: ArrayList())
    }

    override fun unbindNVRChannels(channelId: Int, callback: IResultCallback?): ITask =
        run(callback) { NativeCommand.getInstance().unbindNVRChannels(deviceId, channelId) }

    /**
     * Unlike getNvrChannelConfig, this passes a null native answer through to the caller.
     */
    override fun getNvrStorage(): NvrStorageBean? = NativeDevice.getInstance().getNvrStorage(deviceId)

    override fun setPeerStorage(storage: NvrStorageBean?, callback: IResultCallback?): ITask? =
        run(callback) { NativeCommand.getInstance().setPeerStorage(deviceId, storage) }

    /**
     * A null native answer is replaced with a default-constructed bean.
     */
    override fun getNvrChannelConfig(): NvrChannelConfigBean =
        NativeDevice.getInstance().getNvrChannelConfig(deviceId) ?: NvrChannelConfigBean()

    /**
     * Synchronous: the native command's int is returned as is, with no task or callback.
     */
    override fun setNVRIngnorePrompt(enType: Int): Int =
        NativeCommand.getInstance().setNVRIngnorePrompt(deviceId, enType)
}
