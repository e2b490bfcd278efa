/*
 * Provides the sound operations for a device: listing, deleting, renaming and uploading cloud
 * sound files, converting text to voice, and telling a device to download a sound. Every method
 * follows the same steps. It builds a fresh BaseTask and passes it a NativeCall lambda that calls
 * a NativeCommand or NativeUser singleton, along with the caller's callback. It then returns that
 * task as the ITask handle. The native call sits inside the lambda, so this class only hands it
 * over and leaves the running to the task.
 */
package com.evlevio.smarthome.viewer.api.sound

import androidx.annotation.Keep

import app.viewer.BaseTask

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerSound
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.business.impl.NativeUser
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback

import task.NativeCall

@Keep
class ZJViewerSoundImpl(private var deviceId: String) : IZJViewerSound {
    override fun getCloudSoundList(callback: IGetSoundListCallback)
            : ITask {
        // Each call gets its own task, so the handle returned belongs to this one request.
        val task = BaseTask()
        task.execute(
            NativeCall { NativeCommand.getInstance().cloudSoundList }, callback
        )
        return task
    }

    /**
     * The whole list goes to one native call as is, rather than each file being deleted
     * separately.
     */
    override fun delCloudSoundFile(soundList: List<RingFileBn>, callback: IResultCallback): ITask {
        val task = BaseTask()
        task.execute(NativeCall { NativeUser.getInstance().delCloudSoundFile(soundList) }, callback)
        return task
    }

    override fun modifyCloudSoundInfo(fileId: String, newName: String, callback: IResultCallback )
            : ITask {
        val task = BaseTask()
        task.execute(
            NativeCall { NativeUser.getInstance().modifyCloudSoundInfo(fileId, newName) }, callback
        )
        return task
    }

    /**
     * Results come back through IUploadFileCallback, not the IResultCallback used by delete and
     * rename.
     */
    override fun uploadSoundFile(soundfileName: String, sounddes: String, callback: IUploadFileCallback)
            : ITask {
        val task = BaseTask()
        task.execute(
            NativeCall {
                NativeUser.getInstance().uploadSoundFile(soundfileName, sounddes)
            }, callback
        )
        return task
    }

    /**
     * The inputs and the callback are nullable and are passed through unchecked. The result uses
     * IGetSoundListCallback, the same type as the cloud list.
     */
    override fun turnTextToVoice(voiceType: String?, voiceText: String?,
                                 callback: IGetSoundListCallback?): ITask {
        val task = BaseTask()
        task.execute(NativeCall { NativeCommand.getInstance().turnTextToVoice(voiceType, voiceText) }, callback)
        return task
    }

    /**
     * The deviceId parameter shadows the constructor property, so the device notified is the one
     * passed here.
     */
    override fun noticeDevDownloadSound(deviceId: String?, fileId: String?, callback: IResultCallback?
    ): ITask {
        // Both ids are logged before the call, so a null id appears as the text null.
        ZJLog.d("ZJViewerSoundIml","noticeDevDownloadSound deviceId:$deviceId" +
                "  fileId:$fileId")
        val task = BaseTask()
        task.execute(NativeCall {  NativeCommand.getInstance().noticeDevDownloadSound(deviceId, fileId) }, callback)
        return task
    }


}
