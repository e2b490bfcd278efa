/*
 * Holds a process-wide singleton that manages PTZ preset points: it saves snapshot images as JPEGs
 * under filePath, uploads them to the cloud, registers presets on the device, and records
 * unfinished work in PresetDao. The usual add path is addOnePreset, then savePresetImage, then
 * either addImgToCloud followed by addPresetToDevice, or addPresetToDevice alone in AP mode. Each
 * step's callbacks update the DAO flags isSyncCloud and isDeleteCloudImagFlag so that
 * chanckIsSyncImage can replay failed uploads, device pushes and cloud deletions later.
 * getInstance must be called with a context first, because every DAO step is skipped while context
 * is null and image paths are built from filePath.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.bean.config.GroupBean
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.PresetInfo
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import preset.PresetDao
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * 预置位相关
 */
@Keep
class PresetManagerImpl private constructor() : PresetManager {
    /**
     * Replaced on every getInstance call through setContext. Callbacks read it when they fire, not
     * when the request is made.
     */
    private var context: Context? = null
    /**
     * Set only through setConnectMode. While it equals AP, new presets skip the cloud upload and
     * go straight to the device.
     */
    private var netWorkTypeEnum: NetWorkTypeEnum? = null
    /**
     * Only ever set to true, so the retry pass in chanckIsSyncImage runs once per instance.
     */
    private var isChanckSync = false

    /**
     * Set by setContext to the app's external Pictures dir plus "/PresetImg/". getFilePathUrl
     * appends the file id directly to it, so it must keep its trailing slash.
     */
    var filePath: String? = null

    @Synchronized
    fun chanckIsSyncImage() {
        if(isChanckSync) return
        if (context == null) {
            return
        }
        isChanckSync = true
        val presetDao = PresetDao.obtain(context!!)
        val deleteCloudImageList = presetDao.findDeleteCloudPending()
        if (deleteCloudImageList != null && deleteCloudImageList.isNotEmpty()) {
            for (cloudDelete in deleteCloudImageList) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  cloudDelete $cloudDelete")
                // Passing isSyncCloud == 2 as existFlag stops deleteCloudImage's error handler
                // from writing a new pending row for these entries.
                deleteCloudImage(
                    cloudDelete.deviceID,
                    cloudDelete.presetID,
                    cloudDelete.fileID,
                    cloudDelete.isSyncCloud == 2
                )
            }
        }
        val addImgList = presetDao.findSyncedByDevice("")
        if (addImgList != null && addImgList.isNotEmpty()) {
            for (addImgModel in addImgList) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  addImgToCloud $addImgModel")
                // A null callback changes how addImgToCloud and addPresetToDevice handle errors:
                // an upload error is only logged, and a device error with isSyncCloud 1 keeps the
                // row via updateFileId.
                addImgToCloud(addImgModel, null)
            }
        }
        val syncFileIDList = presetDao.findFileIdSyncPending("")
        if (syncFileIDList != null && syncFileIDList.isNotEmpty()) {
            for (syncFileID in syncFileIDList) {
                ZJLog.d("PresetManager", "chanckIsSyncImage  SyncFileIDList $syncFileID")
                // syncFileID removes the row only after the device accepts the preset, so rows
                // that fail stay and are picked up on the next pass.
                syncFileID(syncFileID)
            }
        }
    }

    /**
     * Checks that the id is a 16-digit hex device id with the expected tag and check bits.
     */
    fun checkDeviceID(did: String): Boolean {
        if (did.length != 16) {
            return false
        }
        // Parsing as base 16 and then calling toLong keeps the low 64 bits. Any non-hex character
        // makes this return false.
        val value = did.toBigIntegerOrNull(16)?.toLong() ?: return false
        // Bits 58 and above must equal 4. For example, "1000000000000000" is 2^60, and 2^60 shr 58
        // = 4.
        if ((value shr 58) != 4L) {
            return false
        }
        // Bits 30 to 31 must equal the lowest two bits. For 2^60 both are 0, so that id passes.
        return ((value shr 30) and 3L) == (value and 0x3fffffffL and 3L)
    }

    /**
     * Pushes a stored preset to the device again, including the focal length as its z value. The
     * DAO row is deleted only on success, and errors are ignored so the row stays for later
     * retries.
     */
    private fun syncFileID(model: PresetModel) {
        ZJViewerSdk.getInstance().newDeviceInstance(model.deviceID)
            .addPtzPresetPointWithZ(model.presetID, model.name, model.fileID, model.focalLength?.toDouble()!!,
                object : IResultCallback {
                    
                    override fun onSuccess() {
                        if (context == null) {
                            return
                        }
                        val presetDao = PresetDao.obtain(context!!)
                        presetDao.deletePreset(model.deviceID, model.presetID)
                    }

                    override fun onError(errorCode: Int) {

                    }

                })
    }

    /**
     * Uploads the preset's local JPEG and then registers the preset on the device. If the id fails
     * checkDeviceID, the groups are searched for a device whose license equals it, and that
     * device's deviceId replaces it in the model before the upload.
     */
    private fun addImgToCloud(m: PresetModel, callback: PresetManager.IAddPresetCallback?) {
        var model = m
        if (!checkDeviceID(model.deviceID!!)) {
            val groupList: List<GroupBean>? = ZJViewerSdk.getInstance().groupManagerInstance.groupList
            groupList?.let {
                outer@ for (groupBean in it) {
                    for (bean in groupBean.deviceList) {
                        if (bean.license == model.deviceID) {
                            val did = bean.deviceId
                            model.deviceID = did
                            break@outer
                        }
                    }
                }
            }
        }
        ZJLog.d("uploadFileToCloud", "model = $model")
        // The upload reads the local file named after the current fileID, which savePresetImage
        // created from the preset id.
        ZJViewerSdk.getInstance().userInstance.uploadPTZImageToCloud(
            model.deviceID,
            getFilePathUrl(model.fileID!!),
            object : IUploadFileCallback {
                override fun onSuccess(cloudFileId: String) {
                    ZJLog.d("PresetManagerImpl", "addImgToCloud  model = $model")
                    // The local JPEG is renamed to the cloud file id, so that later
                    // getFilePathUrl(picId) lookups and downloadPresetImage find it without
                    // downloading it again.
                    val f1 = File(getFilePathUrl(model.fileID!!))
                    val f2 = File(getFilePathUrl(cloudFileId))
                    if (f1.exists()) {
                        f1.renameTo(f2)
                    }
                    model.fileID = cloudFileId
                    // isSyncCloud 1 marks an image that is already stored in the cloud.
                    // addPresetToDevice then deletes the DAO row on success.
                    model.isSyncCloud = 1
                    addPresetToDevice(model, callback)
                }

                override fun onError(error: Int) {
                    ZJLog.d("PresetManagerImpl", "errorCode = $error")
                    // Only user-started adds, which have both a context and a callback, fall back
                    // to a device-only preset: the row is stored with isSyncCloud 2 and the push
                    // still goes ahead. Replays with a null callback just log the error.
                    if (context != null && callback != null) {
                        model.isSyncCloud = 2
                        val presetDao = PresetDao.obtain(context!!)
                        ZJLog.d(
                            "PresetManager",
                            "presetDao insert = " + presetDao.insertPreset(model)
                        )
                        addPresetToDevice(model, callback)
                    }
                    ZJLog.d("PresetManager", "addImgToCloud errorCode = $error")
                }
            })
    }

    /**
     * Deletes a preset image from the cloud. On success the DAO row for (deviceId, presetId) is
     * removed. On failure, unless existFlag is set or there is no context, the row is marked with
     * isDeleteCloudImagFlag 2 so that chanckIsSyncImage retries the deletion.
     */
    internal fun deleteCloudImage(
        deviceId: String,
        presetId: Int,
        fileId: String,
        existFlag: Boolean
    ) {
        ZJViewerSdk.getInstance().userInstance.deleteCloudFile(deviceId, fileId,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    if (context == null || existFlag) {
                        return
                    }
                    ZJLog.d("removeCloudImg", "errorCode = $errorCode")
                    val presetDao = PresetDao.obtain(context!!)
                    if (presetDao.exists(deviceId, presetId)) {

                        presetDao.updateDeleteCloudFlag(deviceId, presetId, 2)
                    } else {
                        // If no row exists yet, a minimal row is inserted that holds only the ids
                        // and the pending-delete flag.
                        val model = PresetModel()
                        model.isDeleteCloudImagFlag = 2
                        model.fileID = fileId
                        model.deviceID = deviceId
                        model.presetID = presetId
                        ZJLog.d(
                            "PresetManager",
                            "presetDao insert = " + presetDao.insertPreset(model)
                        )
                    }
                }

                override fun onSuccess() {
                    if (context == null) {
                        return
                    }
                    val presetDao = PresetDao.obtain(context!!)
                    presetDao.deletePreset(deviceId, presetId)
                }
            }
        )
    }

    /**
     * Registers the preset on the device with its focal length as z. The callback outcome decides
     * what stays in PresetDao, and a PresetBean built from the model is returned to the caller.
     */
    private fun addPresetToDevice(model: PresetModel,callback: PresetManager.IAddPresetCallback?) {
        ZJViewerSdk.getInstance().newDeviceInstance(model.deviceID)
            .addPtzPresetPointWithZ(
                model.presetID, model.name, model.fileID, model.focalLength?.toDouble()!!,
                object : IResultCallback {
                    override fun onSuccess() {
                        if (context == null) {
                            return
                        }
                        ZJLog.d("PresetManagerImpl", "addPresetToDevice  onSuccess model = $model")
                        val presetDao = PresetDao.obtain(context!!)
                        // A device-only image (isSyncCloud 2) keeps its row, updated or inserted,
                        // so it can be uploaded later. A cloud-backed preset no longer needs its
                        // row.
                        if (model.isSyncCloud == 2) {
                            val b = presetDao.exists(model.deviceID, model.presetID)
                            if (b) {
                                presetDao.updateSyncCloud(model.deviceID, model.presetID, model.isSyncCloud)
                            } else {
                                ZJLog.d("PresetManager", "presetDao insert = " + presetDao.insertPreset(model))
                            }
                        } else {
                            presetDao.deletePreset(model.deviceID, model.presetID)
                        }
                        // The bean is built from the local model rather than read back from the
                        // device. picId is the cloud id after a successful upload, and the preset
                        // id otherwise.
                        val bean = PresetBean()
                        bean.picId = model.fileID
                        bean.name = model.name
                        bean.presetId = model.presetID!!
                        if (bean.presetPoint == null) {
                            bean.presetPoint = PresetPointBean()
                        }
                        bean.presetPoint.z = model.focalLength?.toDouble()!!
                        if (callback != null) {
                            callback.onSuccess(bean)
                        }
                    }

                    override fun onError(erroCode: Int) {
                        ZJLog.d("PresetManagerImpl", "erroCode = $erroCode")
                        if (context == null) {
                            return
                        }
                        // When a caller is waiting, the add is rolled back. A cloud image that was
                        // already uploaded is marked for deletion, a device-only row is removed,
                        // the local JPEG is deleted, and then the error is reported.
                        if (callback != null) {
                            if(model.isSyncCloud == 1){
                                model.isDeleteCloudImagFlag = 2
                                val presetDao = PresetDao.obtain(context!!)
                                val  b = presetDao.exists(model.deviceID,model.presetID)
                                if(b){
                                    presetDao.updateDeleteCloudFlag(model.deviceID,model.presetID,model.isDeleteCloudImagFlag)
                                }else{
                                    ZJLog.d("PresetManager", "presetDao insert = " + presetDao.insertPreset(model))
                                }
                            } else if (model.isSyncCloud == 2) {
                                PresetDao.obtain(context!!).deletePreset(model.deviceID, model.presetID)
                            }
                            deleteLocalImage(model.fileID!!)
                            callback.onError(erroCode)
                        } else {
                            // Without a callback (replay), a cloud-backed preset keeps or gets a
                            // row so the device push can be retried later.
                            if(model.isSyncCloud == 1){
                                val presetDao = PresetDao.obtain(context!!)
                                val b = presetDao.exists(model.deviceID,model.presetID)
                                if(b){
                                    presetDao.updateFileId(model.deviceID, model.presetID, model.fileID, 2)
                                }else{
                                    ZJLog.d("PresetManager", "presetDao insert = " + presetDao.insertPreset(model))
                                }

                            }
                        }
                    }
                })
    }

    /**
     * Resolves the same path that savePresetImage and addImgToCloud write, and does nothing if
     * that file is missing.
     */
    internal fun deleteLocalImage(fileId: String) {
        val file: File = File(getFilePathUrl(fileId))
        ZJLog.d("deleteLocalImage", "imagePath = " + file.absolutePath)
        if (file.exists()) {
            file.delete()
        }
    }

    override fun setConnectMode(netWorkTypeEnum: NetWorkTypeEnum?) {
        // A null value is ignored, so the previous mode stays in effect.
        if (netWorkTypeEnum == null) {
            return
        }
        this.netWorkTypeEnum = netWorkTypeEnum
    }

    override fun updataPreset(
        deviceId: String,
        presetId: Int,
        presetNewName: String,
        picID: String,
        callback: IResultCallback
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .updataPreset(presetId, presetNewName, picID, callback)
    }

    override fun deletePreset(
        deviceId: String,
        presetId: Int,
        deleteWatchPoint: Boolean,
        callback: IResultCallback?
    ) {
        // The image id is looked up before the deletion, through getPresetList, which reads the
        // device's current preset list and applies the DAO overrides.
        val fileID = getFileID(deviceId, presetId)
        if (deleteWatchPoint) {
            // The watch point is cleared with no callback, so its result is not awaited and does
            // not gate the preset deletion below.
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deletePtzWatchPoint(null)
        }
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deletePtzPresetPoint(
            presetId,
            DeletePresetCallback(callback, this, fileID, deviceId, presetId)
        )
    }

    override fun ctrlPtzToPresetPoint(deviceId: String?, presetId: Int, callback: IResultCallback?) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .ctrlPtzToPresetPoint(presetId, callback)
    }

    /**
     * Does nothing without a context. The image is saved first, which sets fileID to the preset
     * id. In AP mode the row is stored as device-only (isSyncCloud 2) before the device push;
     * otherwise the image is uploaded to the cloud first.
     */
    override fun addOnePreset(
        deviceId: String,
        presetId: Int,
        presetName: String,
        bitmap: Bitmap,
        callback: PresetManager.IAddPresetCallback?
    ) {
        if (context == null) {
            return
        }
        val model = PresetModel()
        model.deviceID = deviceId
        model.presetID = presetId
        savePresetImage(context, model, bitmap)//image Id  = presetid
        model.name = presetName
        if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
            model.isSyncCloud = 2
            val presetDao = PresetDao.obtain(context!!)
            ZJLog.d("PresetManager","presetDao insert = " + presetDao.insertPreset(model))
            addPresetToDevice(model, callback)
        } else {
            addImgToCloud(model, callback)
        }
    }

    /**
     * Works like the shorter overload, but also stores the focal length as a string and watched as
     * 1 or 0. A null bitmap skips the image save, and a null or empty name becomes "".
     */
    override fun addOnePreset(
        deviceId: String,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        focalLength: Double,
        watched: Boolean,
        watchPointPollTime: Int,
        callback: PresetManager.IAddPresetCallback?
    ) {
        if (context == null) {
            return
        }
        val model = PresetModel()
        model.deviceID = deviceId
        model.presetID = presetId
        if (bitmap != null) {
            savePresetImage(context, model, bitmap)
        }
        model.name = if (TextUtils.isEmpty(presetName)) "" else presetName!!
        model.focalLength = focalLength.toString()
        model.watched = if (watched) 1 else 0
        model.watchPointPollTime = watchPointPollTime
        if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
            model.isSyncCloud = 2
            val presetDao = PresetDao.obtain(context!!)
            ZJLog.d(
                "PresetManager",
                "presetDao insert = " + presetDao.insertPreset(model)
            )
            addPresetToDevice(model, callback)
        } else {
            addImgToCloud(model, callback)
            ZJLog.d("PresetManager", "model = $model")
        }
    }

    /**
     * Returns the device's preset list sorted by presetId, or null when there is no context or the
     * device reports no presets. Each bean's picId is replaced by the fileID from a matching DAO
     * row, and pending-sync rows are applied after synced ones, so they win.
     */
    override fun getPresetList(deviceId: String): List<PresetBean>? {
        if (context == null) {
            return null
        }
        val presetDao = PresetDao.obtain(context!!)
        val daoList = presetDao.findSyncedByDevice(deviceId)
        val fileIDList = presetDao.findFileIdSyncPending(deviceId)
        val presetInfo: PresetInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo
        val presetList: MutableList<PresetBean>? = presetInfo.presetList
        if (presetList == null || presetList.isEmpty()) {
            return null
        }
        // The list is sorted in place, so the device's own PresetInfo list is reordered as well.
        if (presetList != null && presetList.size > 1) {
            (presetList as MutableList<PresetBean>?)?.sortWith(PresetIdComparator())
        }
        // One model is reused for every bean. Matching uses contains and indexOf, so it depends on
        // PresetModel's equality over the fields set below, including the computed watched and
        // focal-length values.
        val model = PresetModel()
        for (bean in presetList!!) {
            model.name = bean.name
            model.presetID = bean.presetId
            model.fileID = bean.picId
            model.deviceID = deviceId
            model.focalLength = "0.0"
            model.watched = if (bean.presetId == presetInfo.watchPresetId) 1 else 0
            model.watchPointPollTime = presetInfo.watchTime
            if (bean.presetPoint != null) {
                model.focalLength = bean.presetPoint.z.toString()
            }
            if (daoList.contains(model)) {
                val index = daoList.indexOf(model)
                if (index != -1) {
                    bean.picId = daoList[index].fileID
                }
            }
            if (fileIDList.contains(model)) {
                val index = fileIDList.indexOf(model)
                if (index != -1) {
                    bean.picId = fileIDList[index].fileID
                }
            }
        }
        ZJLog.d("PresetManager", "end  presetList = $presetList   daoList = $daoList")
        return presetList
    }

    override fun setPresetName(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        callback: IResultCallback?
    ) {

    }

    /**
     * The device sets the watch point first. SetWatchedPtzCallback then updates the DAO using the
     * context passed in here, not the singleton's stored one.
     */
    override fun setWatchedPtz(
        context: Context,
        deviceId: String,
        presetId: Int,
        pollTime: Int,
        callback: IResultCallback?
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .setPtzWatchPoint(
                presetId,
                pollTime,
                SetWatchedPtzCallback(callback, context, deviceId, presetId)
            )
    }

    override fun deleteWatchedPtz(
        context: Context,
        deviceId: String,
        presetId: Int,
        callback: IResultCallback?
    ) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deletePtzWatchPoint(DeleteWatchedPtzCallback(callback, context, deviceId, presetId))
    }

    override fun isSupportPreset(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        // Any exception while reading the device's preset info is logged and treated as no
        // support.
        try {
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo.isSupportPreset
        } catch (e: Exception) {
            ZJLog.d("PresetmanagerImpl", "isSupportPreset")
        }
        return false
    }

    override fun isSupportWatchPresetPos(deviceId: String?): Boolean {
        // Support is decided only by comparing the device SDK version with a fixed threshold.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deviceInfo.sdkVersion >= 50725632
    }

    override fun isSupportIntelligentCruise(deviceId: String?): Boolean {
        val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deviceInfo.sdkVersion
        val cruiseAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .presetInfo.cruiseAbility
        // Both conditions must hold: the SDK version reaches its threshold and cruiseAbility
        // equals 1.
        return if (sdkVersion >= 50724864 && cruiseAbility == 1) {
            true
        } else false
    }


    override fun downloadPresetImage(
        deviceId: String,
        fileID: String,
        callback: IImageLocalCallback?
    ) {
        val file = File(getFilePathUrl(fileID))
        ZJLog.d(
            "downloadPresetImage",
            "file.exists()= " + file.exists() + "  filePath = " + file.absolutePath + "  fileid = " + fileID
        )
        // A local JPEG with this id is served directly. Otherwise the image is downloaded by file
        // id, and DownloadImageCallback passes the result through.
        if (file.exists()) {

            callback?.onSuccess(file.absolutePath)
        } else {
            ZJViewerSdk.getInstance().newImageInstance(deviceId)
                .downloadImageByFileId(fileID, DownloadImageCallback(callback, fileID))
        }
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Returns the picId of the first bean whose presetId matches. It returns "" when getPresetList
     * gives null or no bean matches.
     */
    private fun getFileID(deviceId: String, presetId: Int): String {
        val list = getPresetList(deviceId) ?: return ""
        for (bean in list) {
            if (presetId == bean.presetId) {
                return bean.picId
            }
        }
        return ""
    }

    private fun setContext(context: Context?) {
        this.context = context
        // The trailing "/PresetImg/" matters because getFilePathUrl concatenates the id directly
        // without adding a separator.
        filePath = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path + "/PresetImg/"
    }

    /**
     * Writes the bitmap as JPEG at quality 10 to "<filePath><presetId>.jpg", creating the
     * directory if needed. It sets fileID to the preset id, so preset 3 is saved as
     * ".../PresetImg/3.jpg" with fileID "3".
     */
    private fun savePresetImage(
        context: Context?,
        presetModel: PresetModel,
        bitmap: Bitmap
    ): PresetModel {
        val fileID = presetModel.presetID
        val dir = File(filePath)
        ZJLog.d("savePresetImage", "imagPath = $filePath   filePath = ${dir.absolutePath}")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName: String = fileID.toString() + ".jpg"
        val file = File(dir, fileName)
        // The bitmap is converted to a mutable ARGB_8888 copy before compression. use closes the
        // stream even if compression throws.
        FileOutputStream(file).use { out ->
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
                .compress(Bitmap.CompressFormat.JPEG, 10, out)
        }
        presetModel.fileID = fileID.toString()
        return presetModel
    }

    /**
     * For example, fileID "3" gives ".../PresetImg/3.jpg".
     */
    private fun getFilePathUrl(fileID: String): String {
        return "$filePath${fileID}.jpg"
    }

    companion object {
        private var instance: PresetManagerImpl? = null

        @JvmStatic
        fun getInstance(context: Context?): PresetManagerImpl {
            return getSingleton(context)
        }

        /**
         * Creates the instance once, with double-checked locking. Every call, including later
         * ones, then calls setContext, which replaces the stored context and recomputes filePath.
         */
        fun getSingleton(context: Context?): PresetManagerImpl {
            if (instance == null) {
                synchronized(PresetManagerImpl::class.java) {
                    if (instance == null) {
                        instance = PresetManagerImpl()
                    }
                }
            }
            instance?.setContext(context)
            return instance!!
        }
    }
}
