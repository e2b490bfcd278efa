/*
 * Lets the user choose which sound a camera device plays for one event type, and manage the list
 * of sounds to pick from. The cloud sound list is turned into one flat row list, `soundList`,
 * which `BroadcastContentAdapter` shows. The list has section headers, a default row and an "add"
 * row. Tapping a row selects it and plays it, a secondary click offers rename or delete, and the
 * "add" row leads to recording a sound or picking a local audio file, which is then uploaded.
 * Saving tells the device to download the chosen sound and records it through
 * `MotionAlarmManager`. `currenSoundName` drives which row is selected, and `freeSpace`, taken
 * from the device sound list, gates saving.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.SoundFileType
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DialogContentBean
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.callback.OnDialogCallBack
import com.torrelia.framwork.callback.OnItemClickCallback
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.manager.AlarmSoundManager
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.framwork.tools.AppInstallHelper
import com.torrelia.framwork.utiles.AudioFormatUtil
import com.torrelia.framwork.utiles.DecimalFormatUtil
import com.torrelia.framwork.utiles.FileUtil
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.PromptDialog
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.framwork.utiles.UriFileUtils
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter.BroadcastContentAdapter
import com.torrelia.prompttone.RecordingActivity
import com.torrelia.prompttone.bean.PromptToneBean
import com.torrelia.prompttone.callback.PromptToneSettingCallBack
import com.torrelia.prompttone.viewmodel.PromptToneViewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BroadcastContentSettingActivity : BasicActivity(), PromptToneSettingCallBack{

    /**
     * Flat row model for the adapter, holding three kinds of bean. Header rows carry only a
     * fileName, the default row has uuid "1" and fileSize "1", and the last row is named "add".
     * Row selection lives in the isSelect flags of these beans.
     */
    var soundList: MutableList<PromptToneBean>? = null
    var adapter: BroadcastContentAdapter? = null
    private var custom_recording_list: RecyclerView? = null
    private var mBuilder: AlertDialog? = null
    /**
     * Set when the user picks rename, so that renameConfirm, called back later through
     * PromptToneSettingCallBack, knows which row to rename.
     */
    private var reFileNameBean: PromptToneBean? = null
    /**
     * Free space reported with the device sound list, divided by 1024 in rightClick to compare
     * with the "k" sizes of rows. It stays 0 until that reply arrives.
     */
    private var freeSpace = 0
    /**
     * Handle of the latest cloud list request, cancelled in onDestroy. Each refresh overwrites it,
     * so only the newest request is cancelled.
     */
    private var iTask: ITask? = null
    private var deviceStrategyManager: MotionAlarmManager? = null
    private var eventId = EventTypeID.MOTION
    /**
     * Name of the selected sound, seeded from the "zone_name" extra. A null or empty value means
     * the default row is selected.
     */
    private var currenSoundName: String? = ""
    var deviceId: String? = null

    var mViewMomdel: PromptToneViewModel? = null
    /**
     * Local directory of cached sound files. A tapped row plays from here when a file with its
     * name exists, and recordings are converted into it.
     */
    var soundPathUir: String? = null

    /**
     * Shows a dialog with a cancel button and an audition button for the saved sound. The rid is
     * placed in the dialog bean. On confirm, the string handed back is played on the device, and
     * the content area stays visible until playSound reports either success or error.
     */
    fun commitSuccessDialog(rid: String) {
        val promptDialog = PromptDialog(this)
        val bean = DialogContentBean()
        bean.rightBtnText = resources.getString(R.string.alarm_record_audition)
        bean.rightBtnTextColor = ContextCompat.getColor(this, R.color.theme_color)
        bean.leftBtnText = resources.getString(R.string.cancel_btn)
        bean.fileName = rid
        bean.leftBtnTextColor = ContextCompat.getColor(this, R.color.theme_color)
        bean.isTitleImageVisible = true
        bean.content = resources.getString(R.string.alarm_record_save)
        promptDialog.show(this, bean, object : OnDialogCallBack {
            override fun onConfirm(s: String?) {
                promptDialog.setContentVisible(true)
                // A null argument becomes an empty string. For the default sound, rightClick
                // passes an empty ringReportName anyway.
                val ponsibilityId = s ?: ""
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    .playSound(ponsibilityId, object : IResultCallback {
                        override fun onSuccess() {
                            ZJLog.i("playDeviceSound", "设备提示音试听成功")
                            promptDialog.setContentVisible(false)
                        }

                        override fun onError(errorCode: Int) {
                            ZJLog.i("playDeviceSound", "设备提示音试听失败 Error = $errorCode")
                            promptDialog.setContentVisible(false)
                        }
                    })
            }

            override fun onCancel() {
                promptDialog.dismiss()
            }
        })
    }

    /**
     * Fires two independent requests with no ordering between them. The cloud list reply rebuilds
     * soundList and closes the progress dialog. The device list reply only records free space, so
     * freeSpace may update before or after the list appears.
     */
    private fun getCloudSoundList() {
        iTask = mViewMomdel?.getCloudSoundListWithRetry(deviceId, object : IGetSoundListCallback {
            override fun onError(errorCode: Int) {
                // On failure soundList keeps its previous rows, which on first load are the
                // placeholder rows built by initData.
                showFaildToast( R.string.get_list_failed)
                dismissDialog()
            }

            override fun onGetSoundList(total: Int, space: Int, soundCloudList: List<RingFileBn>) {
                // The whole list is rebuilt, so selection is recomputed from currenSoundName
                // rather than kept from the old beans.
                soundList = getCustomizeSoundList(soundCloudList)
                adapter?.setData(soundList)
                dismissDialog()
            }

        })
        mViewMomdel?.getDeviceSoundListWithRetry(deviceId, object : IGetSoundListCallback {
            // Errors are ignored here, so freeSpace keeps its last value, which is 0 if no reply
            // has ever arrived.
            override fun onError(errorCode: Int) {
            }

            override fun onGetSoundList(total: Int, space: Int, soundCloudList: List<RingFileBn>) {
                freeSpace = space
            }

        })
    }

    /**
     * Builds rows in this order: a title header, then the default row, then a header plus custom
     * and device files, then a header plus local files, then "add". Example: a cloud list [A
     * custom, B local, C custom] becomes title, default, customize header, C, A, upload header, B,
     * add. A section header appears only when its section has files.
     */
    private fun getCustomizeSoundList(soundCloudList: List<RingFileBn>?): MutableList<PromptToneBean> {
        val dataList: MutableList<PromptToneBean> = ArrayList()
        val notificationItemList: MutableList<PromptToneBean> = ArrayList()
        val customWavItemList: MutableList<PromptToneBean> = ArrayList()
        val typeDefaultItemBean = PromptToneBean()
        typeDefaultItemBean.fileName = getString(R.string.alarm_settings_rmd)
        dataList.add(typeDefaultItemBean)
        // Tracks whether any row ended up selected, which decides whether the "not set" notice is
        // shown.
        var selectTemp = false
        val typeDefaultItem = PromptToneBean()
        typeDefaultItem.fileName = getString(R.string.default_text)
        typeDefaultItem.uuid = "1"
        typeDefaultItem.fileSize = "1"
        dataList.add(typeDefaultItem)
        if (TextUtils.isEmpty(currenSoundName)) {
            selectTemp = true
            typeDefaultItem.isSelect = true
        }
        soundCloudList?.let {
            for (temp in it) {
                val item = PromptToneBean()
                item.fileName = temp.fileName
                // Elvis binds tighter than ==, so a null current name is compared as "". Every row
                // whose name matches is selected.
                if (currenSoundName ?: "" == item.fileName) {
                    selectTemp = true
                    item.isSelect = true
                }
                // Server size is in bytes and is shown in kilobytes with a "k" suffix. For
                // example, 2048 bytes gives 2.0 before formatting. rightClick strips the "k" to
                // parse this back.
                item.fileSize =
                    DecimalFormatUtil.getInstance().format((temp.fileSize / 1024.0)) + "k"
                item.uuid = temp.soundFileId
                item.account = temp.soundDownUrl
                item.soundFileType = temp.soundfiletype
                // Files of any other sound type are left out of the list.
                if (temp.soundfiletype == SoundFileType.CUSTOM_SOUND_FILE || temp.soundfiletype == SoundFileType.DEVICE_SOUND_FILE)
                     notificationItemList.add(item)
                else if (temp.soundfiletype == SoundFileType.LOCAL_SOUND_FILE)
                     customWavItemList.add(item)
            }
        }
        // Runs only for a real server list, not the null placeholder call from initData. It shows
        // the notice when currenSoundName matched no row.
        soundCloudList?.let {
            if (!selectTemp) localNotDeviceSoundFile()
        }
        //通知提示音
        if (notificationItemList.size > 0) {
            val notificationItemBean = PromptToneBean()
            notificationItemBean.fileName = getString(R.string.alarm_record_customize)
            dataList.add(notificationItemBean)
            // Both sections list files in reverse of the order the server returned them.
            notificationItemList.reverse()
            dataList.addAll(notificationItemList)
        }

        //自定义提示音
        if (customWavItemList.size > 0) {
            val customWavItemBean = PromptToneBean()
            customWavItemBean.fileName = getString(R.string.upload_files_tittle)
            dataList.add(customWavItemBean)
            customWavItemList.reverse()
            dataList.addAll(customWavItemList)
        }
        val addItem = PromptToneBean()
        // Sentinel row: the item click handler compares against this exact name to open the add
        // dialog.
        addItem.fileName = "add"
        dataList.add(addItem)
        return dataList
    }

    /**
     * Collects names of real sounds, used for duplicate checks on rename and upload and handed to
     * the recording screen. It skips rows with no uuid (headers and "add"), the default row "1",
     * and rows with no name. The extension is cut at the first dot, so "bell.mp3" gives "bell" and
     * "a.b.wav" gives "a".
     */
    private fun getSoundNameList(): List<String> {
        val soundNameList: MutableList<String> = ArrayList()
        soundList?.let {
            for (temp in it) {
                if (TextUtils.isEmpty(temp.uuid) || temp.uuid == "1"
                    || TextUtils.isEmpty(temp.fileName)
                ) continue
                var name: String = temp.fileName ?:""
                if (name.endsWith(".mp3") || name.endsWith(".wav")) {
                    name = name.substring(0, name.indexOf("."))
                }
                soundNameList.add(name)
            }
        }
        return soundNameList
    }

    /**
     * The three buttons of the add dialog route to this activity's onClick, which matches them by
     * view id.
     */
    private fun initAddDialogFindView(inflate: View) {
        inflate.findViewById<View>(R.id.custom_speech).setOnClickListener(this)
        inflate.findViewById<View>(R.id.local_voice).setOnClickListener(this)
        inflate.findViewById<View>(R.id.cancel_btn).setOnClickListener(this)
    }

    /**
     * Shows placeholder rows and a progress dialog right away. The progress dialog stays until a
     * cloud list callback dismisses it. Passing null skips the "not set" notice, which should only
     * follow a real server reply.
     */
    private fun initData() {
        val dataList = getCustomizeSoundList(null)
        soundList = dataList
        adapter?.setData(dataList)
        progressDialogs()
        getCloudSoundList()
    }

    private fun initView() {
        custom_recording_list = findViewById(R.id.custom_recording_list)
        custom_recording_list?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = BroadcastContentAdapter()
        // Secondary click on a row opens a bottom sheet with rename, delete and cancel. The dialog
        // is stored in mBuilder, replacing any earlier reference, so later dismiss calls act on
        // the newest one.
        adapter?.setOnClickCallback(object : OnClickCallback<PromptToneBean> {
            override fun onClick(model: PromptToneBean) {
                val mView  = LayoutInflater.from(this@BroadcastContentSettingActivity).inflate(R.layout.rename_and_remove, null)
                // The window's content view, width and gravity are applied after show(), on the
                // shown dialog's window.
                mBuilder = AlertDialog.Builder(this@BroadcastContentSettingActivity, R.style.dialogNoBg).create()
                mBuilder?.show()
                mBuilder?.window?.setContentView(mView)
                val window = mBuilder?.window
                val params = window?.attributes
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = params
                window?.setGravity(Gravity.BOTTOM)
                val chege_name: TextView = mView.findViewById(R.id.chege_name)
                chege_name.setOnClickListener {
                    mBuilder?.dismiss()
                    reFileNameBean = model
                    mViewMomdel?.showRenameDialog(this@BroadcastContentSettingActivity, model.fileName, model)

                }
                val delete_item: TextView = mView.findViewById(R.id.delete_item)
                delete_item.setOnClickListener {
                    mBuilder?.dismiss()
                    removeSoundDialog(model)
                }
                val cancel: TextView = mView.findViewById(R.id.cancel)
                cancel.setOnClickListener { mBuilder?.dismiss() }
            }
        })
        adapter?.setOnItemClickCallback(object : OnItemClickCallback<PromptToneBean> {
            // The "add" row opens the add dialog. Any other row becomes the selection and is
            // auditioned.
            override fun onItemClick(model: PromptToneBean, position: Int) {
                if (model.fileName == "add") {
                    val inflate  = LayoutInflater.from(this@BroadcastContentSettingActivity).inflate(R.layout.broadcast_content_add_dialog_layout, null)
                    initAddDialogFindView(inflate)
                    mBuilder = AlertDialog.Builder(this@BroadcastContentSettingActivity, R.style.dialogNoBg).create()
                    mBuilder?.show()
                    mBuilder?.window?.setContentView(inflate)
                    val window = mBuilder?.window
                    val params = window?.attributes
                    params?.width = WindowManager.LayoutParams.MATCH_PARENT
                    window?.attributes = params
                    window?.setGravity(Gravity.BOTTOM)
                } else {
                    currenSoundName = model.fileName
                    soundList?.let{
                        for (temp in it) {
                            // Selection is by uuid: every row with the tapped uuid is marked, and
                            // all others are cleared.
                            temp.isSelect = temp.uuid == model.uuid
                        }
                    }
                    adapter?.setData(soundList)
                    // Stops any running audition before the new one is prepared.
                    mViewMomdel?.stopPlayback()
                    // Runs on the IO dispatcher. A cached file at soundPathUir/fileName is played
                    // locally; otherwise the sound plays from model.account, which holds the
                    // download URL copied from soundDownUrl.
                    GlobalScope.launch(Dispatchers.IO) {
                        val path = soundPathUir + "/" + model.fileName
                        val file = File(path)
                        if (file.exists()) {
                            mViewMomdel?.playLocalFile(path)
                        } else {
                            mViewMomdel?.playAudioFile(model.account, true)
                        }
                        mViewMomdel?.startPlayback(false)
                    }
                }
            }

        })
        custom_recording_list?.adapter = adapter
    }

    /**
     * Uploads the file with the given JSON extra: SoundType "1" is used for recordings and "2" for
     * picked files. Callers show the progress dialog first. On success the local copy is deleted,
     * and the list is refreshed after 1000 ms on the activity handler; that refresh's callbacks
     * close the progress dialog. The `!!` throws when the path is null.
     */
    fun saveSoundFileToCloud(privatePicturePath: String?, s: String) {
        //提交到云端
        ZJViewerSdk.getInstance().newSoundInstance(deviceId)
            .uploadSoundFile(privatePicturePath!!, s, object : IUploadFileCallback {
                override fun onSuccess(soundFileId: String?) {
                    val privatePictureFile = File(privatePicturePath)
                    if (privatePictureFile.exists()) {
                        privatePictureFile.delete()
                    }
                    handler.postDelayed({ getCloudSoundList() }, 1000)
                }

                override fun onError(errorCode: Int) {
                    "errorCode:$errorCode"
                    showFaildToast(R.string.save_faild)
                    dismissDialog()
                }
            })
    }

    /**
     * With isAdd, marks row 0 selected only when item is selected. Otherwise, marks every row
     * selected when the stored default sound uuid equals item.uuid. No row is deselected here.
     */
    private fun selectCurrentSound(isAdd: Boolean, item: PromptToneBean) {
        if (null != soundList) {
            val uuid = AlarmSoundManager.getInstance(
                BaseApplication.getInstance(),
                deviceId
            ).findDefaultSoundName(deviceId)
            soundList?.forEachIndexed { index, temp ->
                if (isAdd) {
                    if (item.isSelect && index == 0) temp.isSelect = true
                } else {
                    if (uuid == item.uuid) temp.isSelect = true
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }


    /**
     * Shows a non-cancelable notice that the current sound is not in the list. Confirm simply
     * dismisses it.
     */
    fun localNotDeviceSoundFile() {
        val dialog = LoadingDialog.getInstance()
        dialog.show(this@BroadcastContentSettingActivity, object : DialogUtilCallBack {
            override fun onConfirm() {
                dialog.dismiss()
            }

            override fun onCancel() {
                TODO("Not yet implemented")
            }

        })
        dialog.setTitle(resources.getString(R.string.prompt))
        dialog.setContent(resources.getString(R.string.list_no_setting))
        dialog.setConfirmTextRes(R.string.confirm_know_btn)
        dialog.setCancelable(false)
        dialog.setConfirmColor(R.color.color_007AFF)
    }


    /**
     * Two result paths. Result code 2020 carries a recorded PromptToneBean under "model". Request
     * code 1 with RESULT_OK carries a picked audio URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode ==2020){
            val customizePromptToneModel = data?.getParcelableExtra<PromptToneBean>("model")
            if (customizePromptToneModel!=null) {
                // The PCM at audioDir/uuid.pcm is converted into soundPathUir off the main thread.
                // The upload then starts back on the main thread, only if a file name came back.
                GlobalScope.launch(Dispatchers.IO) {
                    val fileName: String? =
                        customizePromptToneModel.let {
                            mViewMomdel?.saveRecordedFile(
                                "${mViewMomdel?.audioDir}/${it.uuid}.pcm",
                                soundPathUir,
                                it.fileName
                            )
                        }
                    withContext(Dispatchers.Main) {
                        if (fileName != null) {
                            progressDialogs()
                            saveSoundFileToCloud(fileName, "{\"SoundType\":\"1\"}")
                        }
                    }
                }
            }
        }else {
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                val path = UriFileUtils.getPathFromUri(this, data?.data)
                val file = File(path)
                val fileSize = file.length()
                val soundNameList: List<String> = getSoundNameList()
                // Accepts a file that AudioFormatUtil calls audio or that ends in .mp3 or .wav,
                // and that is at most 3 * 1024 * 1024 = 3145728 bytes. Anything else shows the
                // unsupported-or-too-large dialog.
                if ((AudioFormatUtil.isAudio(path)|| path.endsWith(".mp3")|| path.endsWith(".wav")) && fileSize <= 3 * 1024 * 1024){
                    "onActivityResult path = $path"
                    // Upload name: "song.mp3" becomes "song". A path ending in ")" is cut at the
                    // first "(", so "clip(2)" becomes "clip". Other names keep their full file
                    // name.
                    var name = file.name
                    if (path.endsWith(".mp3")|| path.endsWith(".wav")){
                        name = file.name.substring(0, file.name.indexOf("."))
                    }else if (path.endsWith(")")){
                        name = file.name.substring(0, file.name.indexOf("("))
                    }
                    // The file is copied into the sendAudio directory as name.mp3 when
                    // AudioFormatUtil says mp3, otherwise as name.wav. The upload reads this copy.
                    val sendAudioPath = AppInstallHelper.getDirPath(this, "Care/audio/sendAudio/")
                    val privatePicturePath =
                        if (AudioFormatUtil.isMp3(path)) name + "." + "mp3" else name + "." + "wav"
                    FileUtil.copyFileWithChannel(
                        path,
                        sendAudioPath, privatePicturePath
                    )
                    // A new name uploads the copy and returns early, so the duplicate-name dialog
                    // below is skipped.
                    if (!soundNameList.contains(name)) {
                        val filename = "$sendAudioPath/$privatePicturePath"
                        progressDialogs()
                        saveSoundFileToCloud(filename, "{\"SoundType\":\"2\"}")
                        return
                    }
                    //文件名字重复
                    val dialog = LoadingDialog.getInstance()
                    dialog.show(this@BroadcastContentSettingActivity, object : DialogUtilCallBack {
                        override fun onConfirm() {
                            dialog.dismiss()
                        }

                        override fun onCancel() {
                            TODO("Not yet implemented")
                        }

                    })
                    dialog.setCancelable(false)
                    dialog.setTitleRes(R.string.upload_failed_alert)
                    dialog.setContentRes(R.string.name_exists_toast_upload)
                    dialog.setConfirmTextRes(R.string.confirm_know_btn)
                    dialog.setConfirmColor(R.color.color_007AFF)
                }else{
                    //文件格式不支持或者文件超过3m
                    val inflate = LayoutInflater.from(this@BroadcastContentSettingActivity).inflate(
                        R.layout.commit_sound_failed_dialog_layout,
                        null
                    )
                    val dialog = LoadingDialog.getInstance()
                    val customDialog = dialog.showCustomView(this@BroadcastContentSettingActivity, inflate, null)
                    val confirm_know_btn: View =
                        inflate.findViewById(R.id.confirm_know_btn)
                    confirm_know_btn.setOnClickListener { customDialog.dismiss() }
                }
            }
        }
    }

    /**
     * custom_speech opens RecordingActivity with request code 0, passing the existing names under
     * "intent_sound_name_list". local_voice opens the system audio picker with request code 1, the
     * code onActivityResult checks. When write storage permission is missing, the picker launch is
     * the lambda given to requestPermission.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (R.id.custom_speech == id) {
            var soundNameList = getSoundNameList()
            var intent = Intent(this, RecordingActivity::class.java)
            intent.putExtra("deviceID", deviceId)
            intent.putExtra("intent_active_back", true)
            intent.putExtra("intent_sound_name_list", soundNameList.toTypedArray())
            startActivityForResult(intent, 0)
            mBuilder?.dismiss()
        } else if (R.id.local_voice == id) {
            mBuilder?.dismiss()

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.write_permissions_text)
                )
                {
                    var intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "audio/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(intent, 1)
                }
            } else {
                var intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "audio/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 1)
            }
        } else if (R.id.cancel_btn == id) {
            mBuilder?.dismiss()
        }
    }

    /**
     * Order matters: deviceId is read before the view model is created with it, and initView runs
     * before initData so the adapter exists when data is set. currenSoundName is read before
     * initData so the first list build can select it. deviceStrategyManager is only needed later,
     * by rightClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_broadcast_content_setting_layout)
        setTitleContent(R.string.broadcast_content_name)
        setRightText(R.string.save_btn)
        deviceId = intent.getStringExtra("deviceId")
        initView()
        soundPathUir = AppInstallHelper.getDirPath(this, "Care/audio/soundList/")
        eventId = intent.getIntExtra("eventID", EventTypeID.MOTION)
        currenSoundName = intent.getStringExtra("zone_name")
        mViewMomdel = PromptToneViewModel(this, deviceId)
        mViewMomdel?.setPromptToneSettingCallBack(this)
        initData()
        deviceStrategyManager = MotionAlarmManager.getInstance()
    }

    override fun videoPlayCompleted() {
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stops any audition and cancels the latest cloud list request.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewMomdel?.stopPlayback()
        iTask?.cancelRequest()
    }

    private val TAG: String = "BroadcastContentSetting"
    /**
     * Asks for confirmation, then deletes the sound in the cloud under the progress dialog. On
     * success the row is removed and the remaining types are scanned. For the first section, only
     * CUSTOM_SOUND_FILE counts; if a type is gone, a new bean with that section's title is passed
     * to remove. Removing that header row depends on PromptToneBean equality.
     */
    fun removeSoundDialog(item: PromptToneBean) {
        val dialog = LoadingDialog.getInstance()
        dialog.show(this@BroadcastContentSettingActivity, object : DialogUtilCallBack {
            override fun onConfirm() {
                dialog.dismiss()
                progressDialogs()
                mViewMomdel?.deleteCloudSound(deviceId, item, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        showFaildToast(R.string.warnning_delete_fail)
                        dismissDialog()
                    }

                    override fun onSuccess() {
                        showSuccessToast(R.string.warnning_delete_success)
                        soundList?.remove(item)
                        var hasWavItem = false
                        var hasMusicItem = false
                        soundList?.forEach {
                            if (it.soundFileType == SoundFileType.CUSTOM_SOUND_FILE) hasMusicItem = true
                            else if (it.soundFileType == SoundFileType.LOCAL_SOUND_FILE) hasWavItem = true
                        }

                        if (!hasMusicItem) {
                            val musicItem = PromptToneBean()
                            musicItem.fileName = getString(R.string.alarm_record_customize)
                            soundList?.remove(musicItem)
                        }
                        if (!hasWavItem) {
                            val wavItem = PromptToneBean()
                            wavItem.fileName = getString(R.string.upload_files_tittle)
                            soundList?.remove(wavItem)
                        }
                        adapter?.setData(soundList)
                        dismissDialog()
                    }

                })
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.setTitleRes(R.string.alert_title)
        dialog.setContentRes(R.string.alarm_confirm_delete)
        dialog.setCancelText(getString(R.string.cancel_btn))
        dialog.setConfirmText(getString(R.string.delete))
        dialog.setCancelColor(R.color.theme_color)
        dialog.setConfirmColor(R.color.theme_color)

    }

    /**
     * The candidate is compared without its extension against the current names, including the
     * row's own name, so renaming to an unchanged name is refused. The SDK receives the name as
     * typed, extension included.
     */
    override fun renameConfirm(name: String?) {
        val soundNameList: List<String>? = getSoundNameList()
        var newName = name
        if (name != null) {
            if (name.endsWith(".mp3") || name.endsWith(".wav")) {
                newName = name.substring(0, name.indexOf("."))
            }
        }
        if (soundNameList != null && soundNameList.contains(newName)) {
            ToastUtil.showCenter(com.torrelia.prompttone.R.string.current_name_conflict)
            return
        }
        // Nothing happens without a remembered row. Header and "add" rows have no uuid, so they
        // are never renamed.
        if (reFileNameBean == null) return;
        if (!TextUtils.isEmpty(reFileNameBean?.uuid) && !TextUtils.isEmpty(reFileNameBean?.fileName)) {
            ZJViewerSdk.getInstance().newSoundInstance(deviceId).modifyCloudSoundInfo(
                reFileNameBean?.uuid!!, name!!,
                object : IResultCallback {
                    override fun onSuccess() {
                        // Keeps the selection pointing at the renamed row, so a later save reports
                        // the new name.
                        if (currenSoundName == reFileNameBean?.fileName) currenSoundName = name
                        reFileNameBean?.fileName = name
                        adapter?.setData(soundList)
                        showSuccessToast(R.string.warnning_save_successfully)
                    }

                    override fun onError(errorCode: Int) {
                        "errorCode:$errorCode"
                        showFaildToast(R.string.save_faild)
                    }

                })
        }
    }

    /**
     * The last selected row with a uuid wins. For the default row, uuid becomes "" and
     * ringReportName becomes "", and fileSize stays 0. A row sized "12.5k" gives fileSize 12.5.
     */
    override fun rightClick(view: View?) {
        var uuid = ""
        var fileSize = 0f
        var ringReportName = ""
        soundList?.forEach { temp ->
            if (temp.isSelect && !TextUtils.isEmpty(temp.uuid)) {
                uuid = if (temp.uuid == "1") "" else  temp.uuid ?: ""
                if (temp.uuid != "1" || temp.fileSize != "1") fileSize = (temp.fileSize?.replace("k", "") ?: "0" ).toFloat()
                ringReportName = if (temp.uuid == "1" && temp.fileSize == "1") "" else  temp.fileName ?: ""
            }

        }

        //保存成功
        if (TextUtils.isEmpty(uuid)) {
            intent.putExtra("zone_name",ringReportName)
            setResult(1111, intent)
            showSuccessToast(R.string.warnning_save_successfully)
            ringReportName.let { commitSuccessDialog(it) }
            return
        }
        // Free space is converted to k without truncation before comparing. With freeSpace still
        // 0, any non-default sound is refused.
        if ((freeSpace / 1024f) < fileSize) {
            KdToast.showFaildToast(getString(R.string.toast_space_not_enough))
            return
        }
        progressDialogs()
        // The device is told to download the sound first. Only after that succeeds is the result
        // set on a fresh intent, and the name recorded for eventId before saveFaceSensitivity runs
        // for the device. The toast and audition dialog wait for that second call.
        ZJViewerSdk.getInstance().newSoundInstance(deviceId)
            .noticeDevDownloadSound(deviceId, uuid, object : IResultCallback {
                override fun onSuccess() {
                    val resultIntent = Intent()
                    resultIntent.putExtra("zone_name",ringReportName)
                    setResult(1111, resultIntent)
                    deviceStrategyManager?.setBuzzerSound(ringReportName,eventId)
                    deviceStrategyManager?.saveFaceSensitivity(deviceId,object  : RequestCallBack<Any> {
                        override fun onSuccess(result: Any?) {
                            showSuccessToast(R.string.warnning_save_successfully)
                            dismissDialog()
                            commitSuccessDialog(ringReportName)

                        }

                        override fun onError(errorCode: Int) {
                            showFaildToast(R.string.save_faild)
                            dismissDialog()
                        }
                    })

                }

                override fun onError(errorCode: Int) {
                    showFaildToast(R.string.save_faild)
                    dismissDialog()
                }
            })

    }

    /**
     * Throws NullPointerException when called before onCreate has set soundPathUir.
     */
    fun getWavUrlPath(): String{
        return soundPathUir!!
    }
}
