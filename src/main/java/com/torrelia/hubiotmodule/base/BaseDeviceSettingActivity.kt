/*
 * Shows a device's settings page: name, id, firmware and SDK versions, switch states, rows that
 * open the per-feature setting screens, and reboot and removal actions. onCreate reads the launch
 * extras and the SDK device info first. It then inflates the layout, binds and hides views by
 * status, share and sub-device flags, wires clicks and registers the rename launcher; later steps
 * read the fields that earlier ones fill. Each onStart wakes the device on a pool thread and
 * checks its firmware. Child screens report back through onActivityResult or the rename launcher,
 * and reboot and delete confirmations go through nested dialog callback classes that call back
 * into this activity.
 */
package com.torrelia.hubiotmodule.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import api.endpoints.ExtraKeys
import app.devicecache.DeviceConfigCache
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.CheckVersionListener
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.FileDirUtil
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.help.MessageRemindHelper
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.DoorbellSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.OtherSettingActivity
import com.torrelia.hubiotmodule.databinding.BaseDeviceSettingActivityBinding
import com.torrelia.hubiotmodule.nvrDevice.NvrSubDeviceChannelConfigActivity
import com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata
import holder.TypedValue2
import java.io.File
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

/**
 * Open so subclasses can replace the layout through setContentView, adjust views in initView and
 * setDeviceTypeIcon, and override removeDevice, startAlarmSetting or startOtherSettingPage.
 * findViewById leaves a field null when the layout has no such id, and most uses go through safe
 * calls. Any layout a subclass supplies must still contain firmware_version_tv and update_btn,
 * because those two are dereferenced with !!.
 */
open class BaseDeviceSettingActivity : BasicActivity() {

    protected var setting_camera_type_iv: AppCompatImageView? = null
    protected var setting_device_name: AppCompatTextView? = null
    protected var device_edit_info: AppCompatImageView? = null
    protected var device_id_tv: AppCompatTextView? = null
    protected var ic_copy_icon: AppCompatImageView? = null
    protected var firmware_version_tv: AppCompatTextView? = null
    protected var update_btn: Button? = null
    protected var checked_update_arrow: AppCompatImageView? = null
    protected var sdk_version_tv: AppCompatTextView? = null
    protected var notice_setting_status: AppCompatTextView? = null
    protected var alarm_setting_status: AppCompatTextView? = null
    protected var scheduled_recording_status: AppCompatTextView? = null
    protected var setting_device_setting: RelativeLayout? = null

    /**
     * Bound to R.id.restart_device_tv, and onClick matches that same id to open the reboot dialog.
     */
    protected var restart_device: View? = null
    protected var setting_device_share_layout: RelativeLayout? = null
    protected var channel_configuration: RelativeLayout? = null
    protected var setting_alarm_setting_layout: RelativeLayout? = null
    protected var setting_notice_setting_layout: RelativeLayout? = null
    protected var setting_timing_recording_layout: RelativeLayout? = null
    protected var setting_other_layout: RelativeLayout? = null
    protected var local_storage_layout: RelativeLayout? = null
    protected var remove_device: AppCompatTextView? = null
    /**
     * Bound to R.id.line11. It is hidden only for shared sub-devices, while line2 to line4 are
     * hidden by setUiGone.
     */
    protected var line1: View? = null
    protected var line2: View? = null
    protected var line3: View? = null
    protected var line4: View? = null
    protected var device_setting_line: View? = null
    /**
     * Set at the end of onCreate and unregistered in onDestroy. Only the rename icon launches
     * through it, so only the rename result arrives in its callback.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Filled from the launch intent in initData; a missing extra replaces the empty default with
     * null.
     */
    var groupId: String? = ""
    var deviceId: String? = ""
    var subDeviceId: String? = ""
    protected var deviceName: String? = null
    /**
     * A sub-device is addressed as deviceId, an underscore, then this channel; for example "cam1"
     * with channel 2 gives "cam1_2". Naming, notices, reboot and device config all use that form.
     */
    var subDeviceChannelId = 0
    var isDeviceByShare = false
    var deviceType: DeviceTypeEnum? = null
    var isSubDevice = false
    var apMode = false
    /**
     * Holds ONLINE until initData reads the status from DeviceManager. Only the OFFLINE value
     * changes the layout.
     */
    var deviceState = DeviceStatusEnum.ONLINE.intValue()
    protected var dataBinding: BaseDeviceSettingActivityBinding? = null
    /**
     * SDK info object. initView reads sdkVersion and deviceVersion from it, and
     * startUpdateFirmwareVersion reads its type.
     */
    var deviceInfo: DeviceBean? = null


    /**
     * Writes the texts into views that are already bound, so it must run after initFindView. The
     * name falls back to DeviceManager's lookup only when no name came with the intent. The notice
     * text comes from MessageRemindHelper, and the scheduled-recording text comes from
     * DeviceManager.isRecordFull.
     */
    protected open fun initView() {
        var sdkVersion = ""
        val number: Int? = deviceInfo?.sdkVersion
        // The SDK version is shown in hex: 258 becomes "102". A stored 0 leaves the value empty. A
        // null deviceInfo gives null, which passes this check and shows "0".
        if (number != 0) {
            sdkVersion = Integer.toHexString(number ?: 0)
        }
        sdk_version_tv?.text = String.format(
            getString(R.string.setting_device_sdk_version),
            sdkVersion
        )

        firmware_version_tv!!.text = String.format(
            getString(R.string.setting_device_version_label),
            deviceInfo?.deviceVersion ?: ""
        )
        device_id_tv?.text = String.format(
            getString(R.string.setting_device_id_label),
            deviceId
        )
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = DeviceManager.getInstance().getDeviceName2(deviceId)
        }
        setting_device_name?.text = deviceName
        val helper = MessageRemindHelper.getHelper(deviceId)
        notice_setting_status?.text = getString(
            if (helper.isSwitchOn()) R.string.setting_switch_status_on else R.string.setting_switch_status_off
        )
        if (DeviceManager.getInstance().isRecordFull(deviceId)) {
            scheduled_recording_status?.setText(R.string.setting_switch_status_on)
        } else {
            scheduled_recording_status?.setText(R.string.setting_switch_status_off)
        }
    }

    /**
     * Must run before initFindView, which uses deviceState, isDeviceByShare and subDeviceId to
     * decide which rows to hide. deviceType and deviceInfo come from two separate
     * newDeviceInstance calls on the same deviceId.
     */
    private fun initData() {
        groupId = intent.getStringExtra("groupId")
        deviceId = intent.getStringExtra("deviceId")
        subDeviceId = intent.getStringExtra("intent_sub_device_id")
        deviceName = intent.getStringExtra("device_name")
        subDeviceChannelId = intent.getIntExtra("intent_sub_device_channel_id", 0)
        isSubDevice = intent.getBooleanExtra("intent_sub_device", false)
        deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        apMode = intent.getBooleanExtra("ap_mode", false)
        deviceState = DeviceManager.getInstance().getDeviceStatus(deviceId)
        isDeviceByShare =
            DeviceManager.getInstance().isSharedDevice(deviceId)
    }

    /**
     * Every listed view routes to this activity's onClick, which dispatches on the view id. Views
     * that the layout lacks are skipped by the safe calls.
     */
    private fun initEvent() {
        ic_copy_icon?.setOnClickListener(this)
        device_edit_info?.setOnClickListener(this)
        update_btn?.setOnClickListener(this)
        setting_device_share_layout?.setOnClickListener(this)
        channel_configuration?.setOnClickListener(this)
        setting_alarm_setting_layout?.setOnClickListener(this)
        setting_notice_setting_layout?.setOnClickListener(this)
        setting_timing_recording_layout?.setOnClickListener(this)
        setting_other_layout?.setOnClickListener(this)
        remove_device?.setOnClickListener(this)
        local_storage_layout?.setOnClickListener(this)
        setting_device_setting?.setOnClickListener(this)
        restart_device?.setOnClickListener(this)
    }

    private fun initFindView() {
        setting_camera_type_iv = findViewById(R.id.setting_camera_type_iv)
        setting_device_name = findViewById(R.id.setting_device_name)
        device_edit_info = findViewById(R.id.device_edit_info)
        device_id_tv = findViewById(R.id.device_id_tv)
        ic_copy_icon = findViewById(R.id.ic_copy_icon)
        firmware_version_tv = findViewById(R.id.firmware_version_tv)
        update_btn = findViewById(R.id.update_btn)
        checked_update_arrow = findViewById(R.id.checked_update_arrow)
        sdk_version_tv = findViewById(R.id.sdk_version_tv)
        notice_setting_status = findViewById(R.id.notice_setting_status)
        alarm_setting_status = findViewById(R.id.alarm_setting_status)
        scheduled_recording_status = findViewById(R.id.scheduled_recording_status)
        setting_device_setting = findViewById(R.id.setting_device_setting)
        restart_device = findViewById(R.id.restart_device_tv)
        setting_device_share_layout = findViewById(R.id.setting_device_share_layout)
        channel_configuration = findViewById(R.id.channel_configuration)
        setting_alarm_setting_layout = findViewById(R.id.setting_alarm_setting_layout)
        setting_notice_setting_layout = findViewById(R.id.setting_notice_setting_layout)
        setting_timing_recording_layout = findViewById(R.id.setting_timing_recording_layout)
        setting_other_layout = findViewById(R.id.setting_other_layout)
        local_storage_layout = findViewById(R.id.local_storage_layout)
        remove_device = findViewById(R.id.remove_device)
        line1 = findViewById(R.id.line11)
        line2 = findViewById(R.id.line2)
        line3 = findViewById(R.id.line3)
        line4 = findViewById(R.id.line4)
        device_setting_line = findViewById(R.id.device_setting_line)
        // An offline device loses every feature row and the rename icon. The identity, versions,
        // reboot and removal rows stay.
        if (DeviceStatusEnum.OFFLINE.intValue() == deviceState) {
            setUiGone()
            device_edit_info?.visibility = View.GONE
        }
        // Runs after the offline check, so both can apply; the share path also relabels the
        // removal row.
        if (isDeviceByShare) {
            setDeviceByShareUI()
        }
        // The device-setting row and its line appear only when a sub-device id came with the
        // intent.
        if (TextUtils.isEmpty(subDeviceId)) {
            setting_device_setting?.visibility = View.GONE
            device_setting_line?.visibility = View.GONE
        }
        setDeviceTypeIcon()
    }

    /**
     * Registration happens inside onCreate because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private fun registerActivityResult() {
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The rename screen opened through activityLauncher returns its name here.
                    // The stored name, the shown name view and the bound name view are updated.
                    deviceName = data.getStringExtra("device_name")
                    setting_device_name?.text = deviceName
                    dataBinding?.deviceInfoLayout?.settingDeviceNameTv?.text = deviceName
                }
            }
        }
    }

    /**
     * Deletes the cached snapshot named deviceId plus ".jpg" in the image directory, and skips the
     * delete when the file is absent. Each successful delete path calls this.
     */
    private fun removeCacheImg() {
        val imgDir = File(FileDirUtil.getDirFile("Care/app_files/image"), "$deviceId.jpg")
        if (imgDir.exists()) {
            imgDir.delete()
        }
    }

    /**
     * For a shared device, the removal row becomes the exit-authorization action. For a shared
     * sub-device, the removal row and line1 are hidden as well, so the sub-device branch of
     * DeleteDialogCallback cannot be reached from that page.
     */
    private fun setDeviceByShareUI() {
        remove_device?.setText(R.string.share_exit_authorize_btn)
        setUiGone()
        device_setting_line?.visibility = View.GONE
        device_edit_info?.visibility = View.GONE
        if (isSubDevice) {
            remove_device?.visibility = View.GONE
            line1?.visibility = View.GONE
        }
    }

    /**
     * Hides every feature row and separator except line1. Both the offline case and the shared
     * case use it.
     */
    private fun setUiGone() {
        setting_device_share_layout?.visibility = View.GONE
        channel_configuration?.visibility = View.GONE
        setting_alarm_setting_layout?.visibility = View.GONE
        setting_notice_setting_layout?.visibility = View.GONE
        setting_timing_recording_layout?.visibility = View.GONE
        setting_other_layout?.visibility = View.GONE
        local_storage_layout?.visibility = View.GONE
        setting_device_setting?.visibility = View.GONE
        line2?.visibility = View.GONE
        line3?.visibility = View.GONE
        line4?.visibility = View.GONE
        device_setting_line?.visibility = View.GONE
    }

    /**
     * The request code 3034 makes onActivityResult re-read the notice switch for the plain
     * deviceId, unless an earlier result-code branch matches first.
     */
    private fun startAlarmNotice() {
        val intent = Intent(this, MessageRemindActivity::class.java)
        intent.putExtra("groupId", groupId)
        if (isSubDevice) {
            intent.putExtra("deviceId", deviceId + "_" + subDeviceChannelId)
        } else {
            intent.putExtra("deviceId", deviceId)
        }
        // For a sub-device the id passed here carries the channel suffix.
        startActivityForResult(intent, 3034)
    }

    private fun startChannelConfig() {
        val intent = Intent(this, NvrSubDeviceChannelConfigActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("groupId", groupId)
        startActivity(intent)
    }

    /**
     * Class.forName resolves the screen by name at runtime and throws ClassNotFoundException if
     * that class is not in the app.
     */
    private fun startCheckVersionActivity(isNewDevice: Boolean, isUpdateDevice: Boolean) {
        val intent = Intent()
        val c1: Class<*> =
            Class.forName("com.torrelia.care.viewer.upgrade.CheckVersionActivity")
        intent.setClass(this, c1)
        intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, isNewDevice)
        intent.putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, isUpdateDevice)
        intent.putExtra("deviceId", deviceId)
        startActivity(intent)
    }

    private fun startLocalStorage() {
        val intent = Intent(this, NVRLocalStorageActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("groupId", groupId)
        startActivity(intent)
    }

    /**
     * This reuses the activity's own launch intent, so every launch extra goes along with
     * cameraId. Request code 0 never matches the 3034 branch, so only the result-code branches of
     * onActivityResult can react to this screen.
     */
    private fun startTimingRecording() {
        val c1: Class<*> =
            Class.forName("com.torrelia.care.viewer.setting.TimeRecordSettingActivity")
        intent.setClass(this, c1)
        intent.putExtra("cameraId", 0)
        startActivityForResult(intent, 0)
    }

    /**
     * Picture doorbells open their own update screen. For other devices, the SDK's old-device
     * check sets isNewDevice to false or true, and isUpdateDevice is always false here.
     */
    private fun startUpdateFirmwareVersion() {
        if (deviceInfo?.deviceType === DeviceTypeEnum.PICTURE_DOORBELL) {
            val intent = Intent()
            intent.setClass(this, ActivityCheckFirmwareUpdata::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        } else if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
            startCheckVersionActivity(false, false)
        } else {
            startCheckVersionActivity(true, false)
        }
    }

    /**
     * Puts the text on the system clipboard as plain text with the label "Label", replacing the
     * current primary clip.
     */
    fun copyClipboard(copyStr: String) {
        val cm = ClipData.newPlainText("Label", copyStr)
        val systemService = getSystemService(Context.CLIPBOARD_SERVICE)
        val manager = systemService as ClipboardManager
        manager.setPrimaryClip(cm)
    }

    /**
     * The branches are tested in order and the first match wins. Three of them test resultCode and
     * one tests requestCode. So a result from the notice screen (3034) that carries result code
     * 1030 updates the alarm text, not the notice text. The 1030 and 1001 branches use data!!, so
     * they need a returned intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == DeviceNamingActivity.getDeviceName()) {
            val name = data?.getStringExtra("device_name")
            deviceName = name
            // A null name shows the wrap_title_nvr string, while deviceName itself stays null.
            setting_device_name?.text = if (name == null) getString(R.string.wrap_title_nvr) else name

        } else if (resultCode == 1030) {
            val statu = data!!.getBooleanExtra("intent_alarm_statu", false)
            alarm_setting_status?.setText(if (statu) R.string.setting_switch_status_on else R.string.setting_switch_status_off)
        } else if (requestCode == 3034) {
            if (notice_setting_status != null) {
                val helper = MessageRemindHelper.getHelper(deviceId)
                notice_setting_status!!.text = getString(
                    if (helper.isSwitchOn()) R.string.setting_switch_status_on else R.string.setting_switch_status_off
                )
            }
        } else if (resultCode == 1001) { //定时录像
            val isOn = data!!.getBooleanExtra("intent_timing_recording", false)
            if (isOn) {
                scheduled_recording_status?.setText(R.string.setting_switch_status_on)
            } else {
                scheduled_recording_status?.setText(R.string.setting_switch_status_off)
            }
        }
    }

    /**
     * super.onClick runs first, then the click is dispatched by view id.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The rename screen is launched through activityLauncher, so its name comes back in
            // registerActivityResult's callback, not in onActivityResult.
            R.id.device_edit_info -> {
                val intent = Intent(this, DeviceNamingActivity::class.java)
                if (isSubDevice) {
                    intent.putExtra("deviceId", deviceId + "_" + subDeviceChannelId)
                } else {
                    intent.putExtra("deviceId", deviceId)
                }
                intent.putExtra("device_name", deviceName)
                intent.putExtra("intent_is_add_device", false)
                activityLauncher?.launch(intent)
            }
            // Copies only when deviceId is non-null, and shows the toast after the copy.
            R.id.ic_copy_icon -> deviceId?.let {
                copyClipboard(it)
                KdToast.showToastCenter(
                    this,
                    getString(R.string.settings_gateway_copied_successfully)
                )
            }
            R.id.update_btn -> {
                startUpdateFirmwareVersion()
            }

            R.id.setting_device_share_layout -> {
                startSharedActivity()
            }

            R.id.channel_configuration -> {
                startChannelConfig()
            }

            R.id.setting_alarm_setting_layout -> {
                startAlarmSetting()
            }

            R.id.setting_notice_setting_layout -> {
                startAlarmNotice()
            }

            R.id.setting_timing_recording_layout -> {
                startTimingRecording()
            }

            R.id.setting_other_layout -> {
                startOtherSettingPage()
            }

            R.id.remove_device -> {
                removeDevice()
            }

            R.id.local_storage_layout -> startLocalStorage()
            R.id.setting_device_setting -> gotoDeviceSetting()
            R.id.restart_device_tv -> {
                // The dialog is shown before its texts and colours are set on the same instance.
                // Confirm and cancel go to RebootDialogCallback.
                val mLoadingDialog = LoadingDialog.getInstance()
                mLoadingDialog.show(this, RebootDialogCallback(mLoadingDialog, this))
                mLoadingDialog.apply {
                    setTitle("")
                    setCanceledOnTouchOutside(false)
                    setCancelText(getString(R.string.cancel_btn))
                    setConfirmText(getString(R.string.ok_btn))
                    setCancelTextColor(R.color.theme_color)
                    setConfirmTextColor(R.color.theme_color)
                    setContent(getString(R.string.restart_the_device))
                }
            }
        }
    }

    /**
     * Holds a strong reference to the activity, which it uses to show progress and to build the
     * reboot target.
     */
    class RebootDialogCallback(
        private val loadingDialog: LoadingDialog,
        private val activity: BaseDeviceSettingActivity
    ) : DialogUtilCallBack {

        /**
         * Closes the confirmation, shows the activity's progress dialog, then asks the SDK to
         * reboot the owner device or the channel-suffixed sub-device.
         */
        override fun onConfirm() {
            loadingDialog.dismiss()
            activity.progressDialogs()
            // Only a sub-device reboot target carries the channel suffix.
            val target = if (activity.isSubDevice) {
                activity.deviceId + "_" + activity.subDeviceChannelId
            } else {
                activity.deviceId
            }
            ZJViewerSdk.getInstance().newDeviceInstance(target)
                .rebootDevice(RebootResultCallback(activity))
        }

        override fun onCancel() {
            loadingDialog.dismiss()
        }

        /**
         * Both outcomes clear the progress dialog. Only a failure shows a toast, and a success
         * leaves the page open.
         */
        class RebootResultCallback(private val activity: BaseDeviceSettingActivity) : IResultCallback {

            override fun onError(errorCode: Int) {
                activity.dismissDialog()
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }

            override fun onSuccess() {
                activity.dismissDialog()
            }
        }
    }

    /**
     * The order matters. initData fills the fields that the later steps read. The layout must
     * exist before initFindView binds views, and views must be bound before initEvent and initView
     * use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setContentView()
        initFindView()
        initEvent()
        initView()
        registerActivityResult()
    }

    /**
     * When the page is destroyed, DeviceManager.cancelVersionTasks is called and the rename
     * launcher is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().cancelVersionTasks()
        activityLauncher?.unregister()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning from any child screen repeats the wake and firmware
        // check. The work runs on the ThreadPoolManager executor, off the main thread.
        ThreadPoolManager.peekInstance().executor.execute { checkDeviceFirmware() }
    }

    /**
     * Builds the confirmation on the LoadingDialog instance. The title and content differ for a
     * shared device, and DeleteDialogCallback handles the choice.
     */
    open fun removeDevice() {
        val mLoadingDialog = LoadingDialog.getInstance()
        mLoadingDialog.show(this, DeleteDialogCallback(mLoadingDialog, this))
        mLoadingDialog.apply {
            setCancelText(getString(R.string.cancel_btn))
            setCancelTextColor(R.color.color_007AFF)
        }
        if (isDeviceByShare) {
            mLoadingDialog.apply {
                setTitle(getString(R.string.share_cancel_authorize_title))
                setConfirmText(getString(R.string.delete))
                setConfirmTextColor(R.color.color_007AFF)
                setContent(getString(R.string.share_cancel_authorize_tips))
            }
        } else {
            mLoadingDialog.apply {
                setTitle(getString(R.string.wrap_title_delete_device))
                setConfirmText(getString(R.string.delete))
                setConfirmTextColor(R.color.color_007AFF)
                setContent(getString(R.string.warnning_prompt_delete_server))
            }
        }
    }

    /**
     * Closes the confirmation on either button and, on confirm, picks the delete path from the
     * activity's flags.
     */
    class DeleteDialogCallback(
        private val loadingDialog: LoadingDialog,
        private val activity: BaseDeviceSettingActivity
    ) : DialogUtilCallBack {

        /**
         * A device that is not a sub-device is removed from its group when owned, and exits the
         * group when shared. A sub-device unbinds its channel whatever the share flag says.
         */
        override fun onConfirm() {
            loadingDialog.dismiss()
            if (!activity.isSubDevice) {
                if (activity.isDeviceByShare) {
                    activity.deleteShareDevice()
                } else {
                    activity.deleteDevice()
                }
            } else { //删除子设备(NVR)
                activity.deleteSubDevice()
            }
        }

        override fun onCancel() {
            loadingDialog.dismiss()
        }
    }

    /**
     * Inflates through DataBinding without a parent and hands the root to BasicActivity's
     * setContentView overload. A subclass that overrides this and leaves dataBinding null makes
     * the rename callback skip the bound name view.
     */
    open fun setContentView() {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.base_device_setting_activity,
            null,
            false
        )
        setContentView(false, dataBinding!!.root)
        setTitleContent(R.string.setting)
    }

    /**
     * Only NVR sets an icon here; other types keep the layout's image.
     */
    protected open fun setDeviceTypeIcon() {
        if (DeviceTypeEnum.NVR == deviceType) {
            setting_camera_type_iv?.setImageResource(R.mipmap.nvr_fun_icon)
        }
    }

    /**
     * Single and split doorbells open AlertSettingActivity with just the deviceId. Other types
     * reuse the activity's launch intent, adding iCam and apMode, and start with request code
     * 3033. onActivityResult has no branch for 3033, so any status refresh depends on the result
     * code.
     */
    open fun startAlarmSetting() {
        val info = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        if (info.deviceType === DeviceTypeEnum.DOORBELL_SINGLE || info.deviceType === DeviceTypeEnum.DOORBELL_SPLIT) {
            val intent = Intent(this, AlertSettingActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        } else {
            UmengManager.onEvent(this, "报警设置")
            intent.putExtra("iCam", 0)
            intent.putExtra("apMode", apMode)
            intent.setClass(this, CameraAlertSettingActivity::class.java)
            startActivityForResult(intent, 3033)
        }
    }

    /**
     * Passes the sub-device parts as separate extras under the same keys that initData reads, so
     * the other-setting screen receives the same identity.
     */
    open fun startOtherSettingPage() {
        val intent = Intent(this, OtherSettingActivity::class.java)
        intent.putExtra("groupId", groupId)
        intent.putExtra("ap_mode", apMode)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("intent_sub_device_id", subDeviceId)
        intent.putExtra("intent_sub_device_channel_id", subDeviceChannelId)
        intent.putExtra("intent_sub_device", isSubDevice)
        startActivity(intent)
    }

    /**
     * Resolved by name at runtime like the other reflective screens. ClassNotFoundException
     * follows if the class is absent.
     */
    fun startSharedActivity() {
        val c1: Class<*> =
            Class.forName("com.torrelia.care.viewer.share.ShareDeviceMainActivity")
        val intent = Intent(this, c1)
        intent.putExtra("groupId", groupId)
        intent.putExtra("deviceId", deviceId)
        startActivity(intent)
    }

    /**
     * wakeThenRun wakes the device first. Only onRequestSuccess is overridden here: it hides the
     * button and arrow on the UI thread, then starts the version check, and
     * DeviceVersionCheckListener may show them again.
     */
    private fun checkDeviceFirmware() {
        DeviceManager.getInstance().wakeThenRun(deviceId, object : StartRequestCallback() {

            override fun onRequestSuccess() {
                runOnUiThread {
                    update_btn!!.visibility = View.GONE
                    checked_update_arrow?.visibility = View.GONE
                }
                DeviceManager.getInstance().checkFirmwareVersion(
                    deviceId,
                    DeviceVersionCheckListener(this@BaseDeviceSettingActivity)
                )
            }
        })
    }

    /**
     * An owned device is removed from its group through DeviceManager. On success, the cached
     * image is cleared, the app returns to the main screen and this page finishes. On failure, the
     * page stays with a toast.
     */
    private fun deleteDevice() {
        progressDialogs()
        DeviceManager.getInstance().removeDeviceFromGroup(groupId, deviceId,
            object : IResultCallback {

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.warnning_request_failed)
                }

                override fun onSuccess() {
                    removeCacheImg()
                    dismissDialog()
                    showSuccessToast(R.string.warnning_delete_success)
                    backToMainActivity()
                    finish()
                }
            })
    }

    /**
     * A shared device leaves its group through the SDK. On success, local traces are cleared: the
     * cached image, the LitePal rows whose deviceid matches, the DeviceManager list entry and the
     * DeviceConfigCache entry. Two TypedValue2 events are posted, 1022 without a payload and 1040
     * with the deviceId, before returning to the main screen.
     */
    private fun deleteShareDevice() {
        progressDialogs()
        val group = ZJViewerSdk.getInstance().newGroupInstance(groupId)
        group.userExitGroup(object : IResultCallback {

            override fun onError(errorCode: Int) {
                dismissDialog()
                showFaildToast(R.string.warnning_request_failed)
            }

            override fun onSuccess() {
                dismissDialog()
                removeCacheImg()
                LitePal.deleteAll(LocalDataGroupBean::class.java, "deviceid = ?", deviceId)
                dismissDialog()
                DeviceManager.getInstance().removeDeviceFromList(deviceId)
                EventBus.getDefault().post(TypedValue2<Any>(1022))
                EventBus.getDefault().post(TypedValue2<Any>(1040, deviceId))
                DeviceConfigCache.getInstance().removeDevice(deviceId)
                showSuccessToast(R.string.warnning_delete_success)
                backToMainActivity()
                finish()
            }
        })
    }

    /**
     * Only NVR sub-devices are handled; for any other type, confirming shows no progress and
     * changes nothing. On success this page finishes without calling backToMainActivity.
     */
    private fun deleteSubDevice() {
        if (deviceType === DeviceTypeEnum.NVR) {
            progressDialogs()
            ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
                .unbindNVRChannels(subDeviceChannelId, object : IResultCallback {

                    override fun onError(errorCode: Int) {
                        showFaildToast(R.string.warnning_request_failed)
                        dismissDialog()
                    }

                    override fun onSuccess() {
                        removeCacheImg()
                        dismissDialog()
                        showSuccessToast(R.string.warnning_delete_success)
                        finish()
                    }
                })
        }
    }

    companion object {

        /**
         * Keeps only a weak reference, so a pending check does not hold the activity alive. Once
         * the activity is collected, every call through activityRef becomes a no-op.
         */
        class DeviceVersionCheckListener(activity: BaseDeviceSettingActivity) :
            CheckVersionListener() {
            private var activityRef: WeakReference<BaseDeviceSettingActivity>?

            init {
                activityRef = WeakReference(activity)
            }

            override fun onVersionChecked(
                isRemote: Boolean,
                status: Int,
                isNeedUpdate: Boolean
            ) {
                // Records the date of each check under a key that ends in the deviceId. If the
                // activity is already gone, the key ends in "null", because Kotlin concatenates a
                // null as that text.
                EasySP.getInstance(BaseApplication.getInstance())
                    .putString(
                        "check_device_version" + activityRef?.get()?.deviceId,
                        DateUtils.getCurrentDate()
                    )
                // The button and arrow return only when status equals NEED_UPDATE and isNeedUpdate
                // is true. For example, NEED_UPDATE with isNeedUpdate false leaves both hidden.
                if (status == UpdateModeEnum.NEED_UPDATE.intValue() && isNeedUpdate) {
                    activityRef?.get()?.update_btn?.visibility = View.VISIBLE
                    activityRef?.get()?.checked_update_arrow?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reached only from the row that initFindView shows when subDeviceId is non-empty. The type
     * lookup uses subDeviceId. Doorbells open DoorbellSettingActivity for subDeviceId. Other types
     * open the config screen with the owner deviceId, or with the channel-suffixed id for a
     * sub-device.
     */
    private fun gotoDeviceSetting() {
        val info = ZJViewerSdk.getInstance().newDeviceInstance(subDeviceId).deviceInfo
        if (info.deviceType === DeviceTypeEnum.DOORBELL_SINGLE || info.deviceType === DeviceTypeEnum.DOORBELL_SPLIT) {
            val intent1 = Intent(this, DoorbellSettingActivity::class.java)
            intent1.putExtra("deviceId", subDeviceId)
            startActivity(intent1)
        } else {
            val c1: Class<*> =
                Class.forName("com.torrelia.care.viewer.setting.DeviceConfigSettingActivity")
            // This copies the activity's launch intent, so its existing extras go along and
            // deviceId is overwritten below.
            val intent = Intent(this.intent)
            intent.putExtra("cameraId", 0)
            intent.setClass(this, c1)
            if (isSubDevice) {
                intent.putExtra("deviceId", deviceId + "_" + subDeviceChannelId)
            } else {
                intent.putExtra("deviceId", deviceId)
            }
            startActivity(intent)
        }
    }
}
