/*
 * Declares ringtone operations: uploading a local sound file, generating a sound from text,
 * listing, deleting and renaming cloud-stored sounds, and telling a device to download one by file
 * id. Each call returns an ITask and reports through its callback. Text-to-voice results use the
 * same list callback type as the cloud sound list.
 */
package com.evlevio.smarthome.viewer.api

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback

/**
 * Kept under code shrinking so its name and members survive.
 */
@Keep
interface IZJViewerSound {

    /**
     * 上传自定义铃声接口
     */
    fun uploadSoundFile(
        soundfilePath: String,
        sounddes: String,
        callback: IUploadFileCallback
    ): ITask

    /**
     * 根据文字生成铃声接口
     */
    fun turnTextToVoice(
        voiceType: String?,
        voiceText: String?,
        callback: IGetSoundListCallback?
    ): ITask


    /**
     * 云存铃声列表
     */
    fun getCloudSoundList(callback: IGetSoundListCallback): ITask

    /**
     * 删除云存铃声
     */
    fun delCloudSoundFile(soundList: List<RingFileBn>, callback: IResultCallback): ITask

    /**
     * 修改云存铃声的名字
     */
    fun modifyCloudSoundInfo(fileId: String, newName: String, callback: IResultCallback): ITask

    /**
     * 通知设备从云存下载铃声
     */
    fun noticeDevDownloadSound(deviceId: String?, fileId: String?, callback: IResultCallback?): ITask
}
