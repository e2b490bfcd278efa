/*
 * Edits one device's alarm notification settings: app push on or off, the push schedule and
 * interval, SMS notices, WeChat official-account push and the strong-reminder status. onCreate
 * loads saved values from the helper into fields, binds the views, shows or hides sections by
 * device type and page-function flags, wires the listeners and registers the one result launcher
 * that every sub-page here is opened with. Results from those sub-pages update fields such as
 * selectPushTime and mobile. The right toolbar button starts saving: if a protection mode is open
 * the user must first confirm turning it off, and only after that call succeeds are the WeChat
 * flag and then the push/SMS settings sent, after which the screen finishes or shows a failure
 * toast.
 */
package com.torrelia.hubiotmodule.camera_device.setting.messageRemind

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum
import com.torrelia.care.viewer.setting.alarmNoticeSetting.strong_reminder.StrongReminderSettingActivity
import com.torrelia.care.viewer.setting.wechat_notice.QrCodeOfficialAccountActivity
import com.torrelia.care.viewer.setting.wechat_notice.ResetBindWechatOfficialActivity
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.BottomDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.help.MessageRemindHelper
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.camera_device.model.StrongReminderModel
import com.torrelia.hubiotmodule.camera_device.model.WeChatInfoBean
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.activity.PushMessageSettingActivity
import v2.PageFunctionProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject
import org.litepal.LitePal

/**
 * message remind settings
 */
class MessageRemindActivity : BasicActivity() {

    private var pushTimeLayout: View? = null
    private var pushTimeIntervalLayout: View? = null
    private var pushRemindButton: SwitchCompat? = null
    private var pushTimeResult: TextView? = null
    private var pushTimeIntervalResult: TextView? = null
    private var coloseSystemNotice: Group? = null
    private var smsNotificationSwitch: SwitchCompat? = null
    private var gotoOpenSms: Button? = null
    private var smsNotificationLayout: View? = null
    private var smsNoticeStatusGroup: Group? = null
    private var notificationSmsNumLayout: View? = null
    private var notificationSmsNumArrow: View? = null
    private var notificationSmsNumResult: AppCompatTextView? = null
    private var bindPhoneNumLayout: View? = null
    private var bindPhoneNumResult: AppCompatTextView? = null
    private var allowEnhancedAlertLayout: View? = null
    private var allowEnhancedAlertStatus: AppCompatTextView? = null
    private var wechatNoticeLayout: View? = null
    private var wechatNoticeSwitch: SwitchCompat? = null
    private var wechatInfoLaout: View? = null
    private var wechatInfoTitleTv: TextView? = null
    /**
     * Null until loaded. setSmsNoticeSwitch dereferences it with !!, so saving needs it set,
     * either from the helper in initData or from the push-time page result (code 300).
     */
    private var selectPushTime: NoticeTimeModel? = null
    /**
     * Handle of the WeChat status request, kept so onDestroy can cancel it.
     */
    private var iTask: ITask? = null


    /**
     * True only after a WeChat status response whose content JSON had a non-empty AppName. While
     * true, tapping the WeChat switch does not open the QR page, and the info row can open the
     * rebind page.
     */
    private var isWhetherFocusWechat = false;

    /**
     * Owner account's phone. Empty means no phone is bound, so turning the SMS switch on asks the
     * user to bind one instead of enabling SMS.
     */
    private var mobile: String? = ""
    /**
     * Remaining SMS count from the last package query. Zero shows the open-SMS button, and the
     * value is passed to the SMS purchase page as "sms_num".
     */
    private var mSmsNum: Int = 0

    /**
     * push time interval
     */
    private var bottomDialog: BottomDialog? = null

    /**
     * whether to choose to receive push notifications
     */
    private var selectPushFlag: Boolean = false

    /**
     * push interval time setting
     */
    private var selectPushTimeInterval: Int = 1

    /**
     * select the push type
     */
    private var selectPushType = PushTypeEnum.PUSH_TXT.intValue()

    /**
     * Built only when the WeChat status is not NOT_FOLLOW, so until such a response arrives it is
     * null and tapping the info row does nothing.
     */
    private var weChatInfoBean: WeChatInfoBean? = null

    /**
     * Assigned in initData, which must run before initView and initEvent read the notice flags.
     */
    private lateinit var pageFunctionModel: PageFunctionModel

    private lateinit var noticeHelp: MessageRemindHelper

    /**
     * Reads the "deviceId" extra and seeds the selection fields from the helper. With no extra the
     * fields keep their defaults: text push, push off, interval 1 and no push time.
     */
    private fun initData() {
        pageFunctionModel = PageFunctionProvider.getPageFunctionModel(this)
        deviceID = intent?.getStringExtra("deviceId")
        // The helper is created even when deviceID is null; only the reads below are skipped.
        noticeHelp = MessageRemindHelper.create(deviceID)
        if (deviceID != null) {
            selectPushType = noticeHelp.getPushType()
            selectPushFlag = noticeHelp.isPushEnabled()
            selectPushTimeInterval = noticeHelp.getPushInterval()
            selectPushTime = noticeHelp.getPushTime()
        }
    }

    /**
     * Attaches click listeners for the rows and the open-SMS button, then sets up the push and SMS
     * switches. Each switch's initial state comes from the helper.
     */
    private fun initEvent() {
        pushTimeIntervalLayout?.setOnClickListener(this)
        allowEnhancedAlertLayout?.setOnClickListener(this)
        notificationSmsNumLayout?.setOnClickListener(this)
        gotoOpenSms?.setOnClickListener(this)
        // Set before the listener is attached, so this initial state does not run the listener or
        // touch selectPushFlag.
        pushRemindButton?.setChecked(noticeHelp.isPushEnabled())
        isShowPushTypeLayout(noticeHelp.isPushEnabled())
        pushRemindButton?.setOnCheckedChangeListener { _, isChecked ->
            selectPushFlag = isChecked
            isShowPushTypeLayout(isChecked)
        }
        pushTimeLayout?.setOnClickListener(this)
        // SMS wiring happens only when the page functions enable SMS; otherwise the switch gets no
        // listener and keeps its layout state.
        if (pageFunctionModel.settings.notice.isSMS) {
            // With a bound phone, the switch shows or hides the status group and stores the flag
            // through the helper at once. Without one, checking it opens a bind prompt whose
            // callback unchecks the switch on either button, so this branch does not enable SMS.
            smsNotificationSwitch?.setOnCheckedChangeListener { button, isChecked ->
                if (!TextUtils.isEmpty(mobile)) {
                    if (isChecked) {
                        smsNoticeStatusGroup?.visibility = View.VISIBLE
                    } else {
                        smsNoticeStatusGroup?.visibility = View.GONE
                    }
                    noticeHelp.setSmsEnabled(isChecked)
                } else {
                    if (isChecked) {
                        val loadingDialog = LoadingDialog.getInstance()
                        loadingDialog.show(
                            this@MessageRemindActivity,
                            BindPhoneCallback(loadingDialog, button, this@MessageRemindActivity)
                        )
                        loadingDialog.setTitle(getString(R.string.alert_title))
                        loadingDialog.setMessage(getString(R.string.bind_phone_propmt))
                        loadingDialog.setCancelText(getString(R.string.cancel_btn))
                        loadingDialog.setCancelColor(R.color.color_007AFF)
                        loadingDialog.setConfirmText(getString(R.string.to_bind))
                        loadingDialog.setConfirmColor(R.color.color_007AFF)
                    }
                }
            }
            // Set after the listener is attached, so if this changes the switch's state the
            // listener runs too: with no phone and a true flag, that opens the bind prompt.
            smsNotificationSwitch?.isChecked = noticeHelp.isSmsEnabled()
            // Visibility is set directly as well, because the listener does not run when the
            // checked state is unchanged.
            smsNoticeStatusGroup?.visibility =
                if (noticeHelp.isSmsEnabled()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Binds the views and fills the status texts from the local database and the helper values. It
     * also reads the owner's phone, starts the SMS count query and shows the WeChat and SMS
     * sections by page flags. initEvent runs afterwards and resets the SMS status group from the
     * saved SMS flag.
     */
    private fun initView() {
        pushRemindButton = findViewById(R.id.push_remind_button)
        pushTimeLayout = findViewById(R.id.push_time_layout)
        pushTimeIntervalLayout = findViewById(R.id.push_time_interval_layout)
        pushTimeResult = findViewById(R.id.push_time_result)
        pushTimeIntervalResult = findViewById(R.id.push_time_interval_result)
        coloseSystemNotice = findViewById(R.id.colose_system_notice)
        smsNotificationSwitch = findViewById(R.id.sms_notification_switch)
        smsNotificationLayout = findViewById(R.id.sms_notification_layout)
        bindPhoneNumResult = findViewById(R.id.bind_phone_num_result)
        notificationSmsNumLayout = findViewById(R.id.notification_sms_num_layout)
        gotoOpenSms = findViewById(R.id.goto_open_sms)
        smsNoticeStatusGroup = findViewById(R.id.sms_notice_status_group)
        notificationSmsNumResult = findViewById(R.id.notification_sms_num_result)
        notificationSmsNumArrow = findViewById(R.id.notification_sms_num_arrow)
        bindPhoneNumLayout = findViewById(R.id.bind_phone_num_layout)
        wechatNoticeSwitch = findViewById(R.id.wechat_notice_switch)
        allowEnhancedAlertLayout = findViewById(R.id.allow_enhanced_alert_layout)
        allowEnhancedAlertStatus = findViewById(R.id.allow_enhanced_alert_status)
        wechatNoticeLayout = findViewById(R.id.wechat_notice_layout)
        val deviceInfo =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
        val mDeviceType = deviceInfo.deviceType
        // Doorbell types (split, single, picture) hide the strong-reminder row; every other type
        // keeps it.
        if (DeviceTypeEnum.DOORBELL_SPLIT.intValue() == mDeviceType.intValue() || DeviceTypeEnum.DOORBELL_SINGLE.intValue() == mDeviceType.intValue() || DeviceTypeEnum.PICTURE_DOORBELL.intValue() == mDeviceType.intValue()) {
            allowEnhancedAlertLayout?.visibility = View.GONE
        }
        // Strong-reminder rows stored locally for this device. Each row overwrites the text, so
        // the last one wins; with no rows the layout's default text stays.
        val list = LitePal.where("deviceId = ? ", deviceID)
            .find(StrongReminderModel::class.java)
        for (model in list) {
            allowEnhancedAlertStatus?.text = (if (model.strongReminderSwitch) getString(R.string.setting_switch_status_on) else getString(
                            R.string.setting_switch_status_off
                        ))
        }

        if (selectPushTime != null) {
            // Times are seconds of the day: 0 to 86400 covers all 24 hours and shows "all day".
            // Any other window, such as 28800 to 64800, shows "customize".
            if (selectPushTime!!.startTime == 0 && selectPushTime!!.endTime == 86400) {
                pushTimeResult?.setText(R.string.all_day)
            } else {
                pushTimeResult?.setText(R.string.schedule_customize)
            }
        }
        // An interval of 5 fills the minute template with 5; zero or a negative value shows real
        // time.
        if (selectPushTimeInterval > 0) {
            pushTimeIntervalResult?.text =String.format(getString(R.string.notification_sms_minute_tips), selectPushTimeInterval)
        } else {
            pushTimeIntervalResult?.setText(getString(R.string.real_time))
        }
        mobile = ZJViewerSdk.getInstance().userInstance.ownerAccountInfo.mobile
        if (!TextUtils.isEmpty(mobile)) {
            bindPhoneNumResult?.text = mobile
        }
        getMsgNum()
        // The WeChat section appears only when the page flag allows it and the build is not the
        // Google Play version. setWeChatInfoLisener also starts the status request, so the request
        // runs only in this case.
        if (pageFunctionModel.settings.notice.isWechat && !BaseApplication.isGooglePlayVersion()) {
            setWeChatInfoLisener()
            wechatNoticeLayout?.visibility = View.VISIBLE
            findViewById<View>(R.id.line2).visibility = View.VISIBLE
        } else {
            wechatNoticeLayout?.visibility = View.GONE
            findViewById<View>(R.id.line2).visibility = View.GONE
        }
        // Shows the SMS section by page flag. The status group set visible here is corrected by
        // initEvent from the saved SMS flag.
        if (pageFunctionModel.settings.notice.isSMS) {
            smsNotificationLayout?.visibility = View.VISIBLE
            smsNoticeStatusGroup?.visibility = View.VISIBLE
            findViewById<View>(R.id.line1).visibility = View.VISIBLE
        } else {
            smsNotificationLayout?.visibility = View.GONE
            smsNoticeStatusGroup?.visibility = View.GONE
            findViewById<View>(R.id.line1).visibility = View.GONE
        }
    }

    /**
     * Bind-phone prompt callback. Both buttons dismiss the dialog and uncheck the switch. Confirm
     * also opens the bind page, whose RESULT_OK result with "phone_number" re-checks the switch in
     * initActivityResult.
     */
    private class BindPhoneCallback(
        private val loadingDialog: LoadingDialog,
        private val button: CompoundButton,
        private val activity: MessageRemindActivity
    ) :
        DialogUtilCallBack {
        override fun onConfirm() {
            loadingDialog.dismiss()
            button.isChecked = false
            val intent =
                Intent(activity, Class.forName("com.torrelia.care.viewer.login.BindPhoneNumberActivity"))
            // Goes through the shared launcher so the result reaches initActivityResult; if the
            // launcher is not yet registered, nothing is launched.
            activity.startActivity?.launch(intent)

        }

        override fun onCancel() {
            loadingDialog.dismiss()
            button.isChecked = false
        }

    }

    /**
     * With push on, the close-system-notice group is shown. The push-time row is shown only for
     * devices that are not old, not NVR, not CAMERA and not SOLAR_PANEL. For example, a new
     * DOORBELL_SINGLE shows it and a CAMERA does not. With push off, both are hidden.
     */
    private fun isShowPushTypeLayout(select: Boolean) {
        if (select) {
            val isOldDevice = ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)
            val deviceInfo =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
            val deviceType = deviceInfo.deviceType
            if (isOldDevice || deviceType == DeviceTypeEnum.NVR) {
                pushTimeLayout?.visibility = View.GONE
            } else {
                if (deviceType == DeviceTypeEnum.CAMERA || deviceType == DeviceTypeEnum.SOLAR_PANEL) {
                    pushTimeLayout?.visibility = View.GONE
                } else {
                    pushTimeLayout?.visibility = View.VISIBLE
                }
            }
            coloseSystemNotice?.visibility = View.VISIBLE
        } else {
            coloseSystemNotice?.visibility = View.GONE
            pushTimeLayout?.visibility = View.GONE
        }
    }


    /**
     * Shows progress and asks for the account's current WeChat push status. Both callbacks do
     * nothing once the activity is destroyed or finishing. On error the switch is turned off and
     * the request is logged and toasted as failed.
     */
    private fun requestWechatNoticeStatus() {
        progressDialogs()
        iTask = ZJViewerSdk.getInstance().userInstance.getWeChatCurStatus(object :
            IWeChatCurStatusCallback {
            override fun onError(errorCode: Int) {
                if (!isDestroyed && !isFinishing) {
                    isWhetherFocusWechat = false
                    wechatNoticeSwitch?.isChecked = false
                    dismissDialog()
                    KdToast.showFaildToast(R.string.refresh_footer_failed_label)
                    ZJLog.d("AlarmNoticeActivity", "get WeChat Cur Status error = $errorCode")
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(weChatOpenID: String, status: WeChatPushStatusEnum, content: String) {
                if (!isDestroyed && !isFinishing) {
                    // Only followed statuses build the bean. AppName comes from the content JSON;
                    // if content is empty or parsing fails, isWhetherFocusWechat keeps its earlier
                    // value.
                    if (status != WeChatPushStatusEnum.NOT_FOLLOW) {
                        weChatInfoBean = WeChatInfoBean()
                        weChatInfoBean?.content = content
                        weChatInfoBean?.status = status
                        weChatInfoBean?.weChatOpenID = weChatOpenID
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                val appName = JSONObject(content).getString("AppName")
                                isWhetherFocusWechat = !TextUtils.isEmpty(appName)
                                wechatInfoTitleTv?.text =
                                    getString(R.string.show_public_account) + " ( " + appName + " )"
                            } catch (e: Exception) {
                                ZJLog.d("AlarmNoticeActivity", "get name failed e = " + e.message)
                            }
                        }
                    } else {
                        isWhetherFocusWechat = false
                    }
                    ZJLog.d(
                        "AlarmNoticeActivity",
                        "$status   get WeChat Cur Status success = $weChatInfoBean"
                    )
                    dismissDialog()
                    // FOLLOW_OPEN checks the switch and shows the row. Other statuses turn it off
                    // only when no AppName was found, so a followed account with an AppName whose
                    // push is not open keeps the switch as it was.
                    if (status == WeChatPushStatusEnum.FOLLOW_OPEN) {
                        wechatNoticeSwitch?.isChecked = true
                        wechatInfoLaout?.visibility = View.VISIBLE
                    } else {
                        if (!isWhetherFocusWechat) {
                            wechatNoticeSwitch?.isChecked = false
                            wechatInfoLaout?.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Callback for the prompt rightClick shows when a protection mode is open. Cancel only closes
     * the dialog, so nothing is saved.
     */
    class ProtectionCancelCallback(
        private val loadingDialog: LoadingDialog,
        private val param: ProtectionModeParam,
        private val manager: ProtectionManager,
        private val activity: MessageRemindActivity
    )
        : DialogUtilCallBack {
        /**
         * The protection mode change is sent first; the notice settings are saved only once it
         * succeeds.
         */
        override fun onConfirm() {
            // Changes the param object returned by the manager before sending it back.
            param.openFlag = 0
            manager.setProtectionModeParam(activity.deviceID, param, ProtectionModeCallback(activity))
            // The dialog closes right after the request is sent, without waiting for the reply.
            loadingDialog.dismiss()
        }

        override fun onCancel() {
            loadingDialog.dismiss()
        }

    }


    /**
     * On an IO coroutine, the WeChat flag is sent first, then the push/SMS settings. Each suspends
     * until its callback. Any exception, whether from a callback error or a !! on null, lands in
     * the catch, so a WeChat error skips the SMS save. The result is then shown on the main
     * thread: the screen finishes on success and shows a toast on failure.
     */
    fun saveDeviceNoticeSetting() {
        progressDialogs()
        GlobalScope.launch(Dispatchers.IO) {
            var isSuccess = true
            try {
                setWechatNoticeSwitch()
                setSmsNoticeSwitch()
            } catch (e: Exception) {
                isSuccess = false
                ZJLog.d("PresetPositionViewModle", "message = ${e.message}")
            }
            GlobalScope.launch(Dispatchers.Main) {
                dismissDialog()
                if (!isSuccess) {
                    showFaildToast(R.string.save_faild)
                } else {
                    finish()
                }
            }
        }
    }


    /**
     * Suspends until the SDK answers. Success resumes with 1; an error resumes with an exception,
     * which saveDeviceNoticeSetting catches. The switch's current checked state is sent whether or
     * not the WeChat section is shown, and only when the switch view was found.
     */
    suspend fun setWechatNoticeSwitch(): Int = suspendCancellableCoroutine { cont ->
        val callback = object : IResultCallback {
            override fun onSuccess() {
                cont.resumeWith(Result.success(1))
            }

            override fun onError(errorCode: Int) {
                ZJLog.e("AlarmNoticeActivity", "setWeChatPushFlag error code = $errorCode")
                cont.resumeWith(Result.failure(Exception("1")))
            }
        }
        wechatNoticeSwitch?.let {
            ZJViewerSdk.getInstance().userInstance.setWeChatPushFlag(it.isChecked(), callback)
        }
    }

    /**
     * Picks the push type and sends it through the helper with the SMS switch state, interval and
     * push time. For example, push on with a cloud storage package sends PUSH_GIF, and push off
     * sends CLOSE whatever the package.
     */
    private suspend fun setSmsNoticeSwitch(): Int = suspendCancellableCoroutine { cont ->
        val callback = object : IResultCallback {
            override fun onSuccess() {
                cont.resumeWith(Result.success(2))
            }

            override fun onError(errorCode: Int) {
                cont.resumeWith(Result.failure(Exception("2")))
            }
        }
        //set push type
        var pte = PushTypeEnum.PUSH_TXT
        if (pushRemindButton != null && !pushRemindButton!!.isChecked) {
            pte = PushTypeEnum.CLOSE
        } else if (ChargeManager.getInstance().hasCloudStoragePackage(deviceID)) {
            // GIF push when the device has a cloud storage package
            pte = PushTypeEnum.PUSH_GIF
        }

        // A null deviceID, SMS switch or selectPushTime throws here, inside the coroutine, and is
        // reported as a save failure.
        noticeHelp.updateSetting(deviceID!!, pte,
            smsNotificationSwitch!!.isChecked, selectPushTimeInterval,selectPushTime!!,callback)
    }

    /**
     * Binds the row views before the status request so its callback can fill them, then attaches
     * the switch and row listeners.
     */
    private fun setWeChatInfoLisener() {
        wechatInfoLaout = findViewById(R.id.wechat_info_laout)
        wechatInfoTitleTv = findViewById(R.id.wechat_info_title_tv)
        requestWechatNoticeStatus()
        // Runs after the checked state has changed. Only when no AppName is known and the switch
        // is now checked does it open the QR page; that page returning code 1031 with no data
        // refreshes the status.
        wechatNoticeSwitch?.setOnClickListener {
            if (!isWhetherFocusWechat) {
                if (wechatNoticeSwitch != null) {
                    if (wechatNoticeSwitch!!.isChecked) {
                        // open the QR code page to follow the official account
                        val intent = Intent(
                            this,
                            QrCodeOfficialAccountActivity::class.java
                        )
                        startActivity?.launch(intent)
                    }
                }
            }
        }
        // The info row's visibility follows the switch, whether the user or the status callback
        // changes it.
        wechatNoticeSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) wechatInfoLaout?.visibility = View.VISIBLE else
                wechatInfoLaout?.visibility = View.GONE
        }
        // NOT_FOLLOW opens the QR page. Other statuses open the rebind page only when an AppName
        // is known, passing the bean in a bundle under "dataBundle".
        wechatInfoLaout?.setOnClickListener {
            if (weChatInfoBean != null) {
                if (weChatInfoBean!!.status == WeChatPushStatusEnum.NOT_FOLLOW) {
                    val intent = Intent(
                        this,
                        QrCodeOfficialAccountActivity::class.java
                    )
                    startActivity?.launch(intent)
                } else {
                    if (isWhetherFocusWechat) {
                        // open the page to rebind the official account
                        val intent = Intent(
                            this,
                            ResetBindWechatOfficialActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("weChatInfoBean", weChatInfoBean)
                        intent.putExtra("dataBundle", bundle)
                        startActivity?.launch(intent)
                    }
                }
            }
        }
    }


    /**
     * Called from initView and again after the purchase page returns. Zero shows the open button.
     * A positive count hides the button but keeps its space, and shows the count and arrow. Errors
     * are ignored, so the views stay as they were.
     */
    private fun getMsgNum() {
        noticeHelp.getSmsPackageCount(callback = object : IGetSMSPackageCallback {

            override fun onSuccess(i: Int, msgNum: Int) {
                mSmsNum = msgNum
                notificationSmsNumResult?.text = msgNum.toString()
                if (mSmsNum == 0) {
                    gotoOpenSms?.visibility = View.VISIBLE
                } else {
                    gotoOpenSms?.visibility = View.INVISIBLE
                    notificationSmsNumResult?.visibility = View.VISIBLE
                    notificationSmsNumArrow?.visibility = View.VISIBLE
                }
            }

            override fun onError(i: Int) {
            }

        })
    }

    /**
     * Builds the bottom-dialog items from the string array. The first and last entries are built
     * with one of the first two flags set and no item id. The middle entries carry their index as
     * item id and are marked selected by index 1=1, 2=5, 3=10 and 4=30 minutes. For example, an
     * interval of 10 selects index 3; other values select nothing.
     */
    fun getPushInternalData(selectPushInternal: Int): MutableList<PublicLayoutBean> {
        val externalDatas = BaseApplication.getInstance().resources.getStringArray(
            R.array.push_time_internal
        )
        val internalData: MutableList<PublicLayoutBean> = ArrayList()
        for (i in externalDatas.indices) {
            if (i == 0) {
                internalData.add(
                    PublicLayoutBean(true, false, externalDatas[i], false)
                )
            } else if (i == externalDatas.size - 1) {
                internalData.add(
                    PublicLayoutBean(false, true, externalDatas[i], false)
                )
            } else {
                val bean = PublicLayoutBean(false, false, externalDatas[i], false, i)
                if (i == 1 && selectPushInternal == 1) {
                    bean.isSelect = true
                } else if (i == 2 && selectPushInternal == 5) {
                    bean.isSelect = true
                } else if (i == 3 && selectPushInternal == 10) {
                    bean.isSelect = true
                } else if (i == 4 && selectPushInternal == 30) {
                    bean.isSelect = true
                }
                internalData.add(
                    bean
                )
            }
        }
        return internalData
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code of 8010 with RESULT_OK sets the push type to GIF when the device has a
        // cloud package or a valid paid cloud, and to text otherwise.
        if (requestCode == 8010 && resultCode == RESULT_OK) {
            val cloudFlag =
                ChargeManager.getInstance().hasCloudStoragePackage(
                    deviceID
                ) || ChargeManager.getInstance()
                    .isPaidCloudValid(this, deviceID)
            ZJLog.i("MessageRemindActivity", "buy success cloudFlag:$cloudFlag")
            if (cloudFlag) {
                selectPushType = PushTypeEnum.PUSH_GIF.intValue()
            } else {
                selectPushType = PushTypeEnum.PUSH_TXT.intValue()
            }
        }
    }

    /**
     * Continues the save after the protection mode has been turned off. On error, only a toast is
     * shown and no notice setting is sent.
     */
    class ProtectionModeCallback(private val activity: MessageRemindActivity) : IResultCallback {
        override fun onSuccess() {
            activity.saveDeviceNoticeSetting()
        }

        override fun onError(errorCode: Int) {
            ZJLog.d("ProtectionModeCallback", "errorCode=$errorCode")
            activity.showFaildToast(R.string.save_faild)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.allow_enhanced_alert_layout) {
            val intent = Intent(this, StrongReminderSettingActivity::class.java)
            intent.putExtra("deviceId", deviceID)
            startActivity?.launch(intent)
        }else if (v.id == R.id.push_time_layout) {
            val intent = Intent(this, PushMessageSettingActivity::class.java)
            intent.putExtra("deviceId", deviceID)
            intent.putExtra("push_time_param", selectPushTime)
            startActivity?.launch(intent)
        } else if (v.id == R.id.notification_sms_num_layout) {
            val intent = Intent(this, Class.forName("com.torrelia.care.viewer.user.SMSBuyActivity"))
            intent.putExtra("sms_num", mSmsNum)
            startActivity?.launch(intent)
        } else if (v.id == R.id.goto_open_sms) {
            val intent = Intent(this, Class.forName("com.torrelia.care.viewer.user.SMSBuyActivity"))
            intent.putExtra("sms_num", mSmsNum)
            startActivity?.launch(intent)
        } else if (v.id == R.id.push_time_interval_layout) {
            //push time interval
            val publicLayoutBeans = getPushInternalData(selectPushTimeInterval)

            // Maps the tapped item id back to minutes, the reverse of getPushInternalData. For
            // example, id 2 sets 5 and shows its label. Items with other ids, the first and last,
            // only close the dialog.
            bottomDialog = BottomDialog(this, publicLayoutBeans, object : OnClickCallback<PublicLayoutBean> {
                override fun onClick(bean: PublicLayoutBean) {
                    if (bean.itemID > 0 && bean.itemID < 5) {
                        pushTimeIntervalResult?.setText(bean.itemName)
                    }
                    if (bean.itemID == 1) {
                        selectPushTimeInterval = 1
                    } else if (bean.itemID == 2) {
                        selectPushTimeInterval = 5
                    } else if (bean.itemID == 3) {
                        selectPushTimeInterval = 10
                    } else if (bean.itemID == 4) {
                        selectPushTimeInterval = 30
                    }
                    bottomDialog?.dismiss()
                }
            })
            bottomDialog?.show()
        }
    }


    /**
     * Set by initActivityResult at the end of onCreate; until then, the ?.launch calls do nothing.
     * Registration must happen before the activity is started, so it belongs in onCreate.
     */
    var startActivity: ActivityResultLauncher<Intent>? = null
    fun initActivityResult() {
        startActivity =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                val data = result.data
                // Results with data and RESULT_OK come from the purchase page (a true "sms_num"
                // refreshes the count) or from the bind page ("phone_number"). Code 500 carries
                // the strong-reminder state and 300 carries the push time. Results with no data
                // matter only for code 1031, which refreshes the WeChat status.
                if (data != null) {
                    if (result.resultCode == RESULT_OK) {
                        val isSms = data.getBooleanExtra("sms_num", false)
                        if (isSms) {
                            getMsgNum()
                        } else {
                            //bind phone number
                            mobile = data.getStringExtra("phone_number")
                            if (!TextUtils.isEmpty(mobile)) {
                                // Now that mobile is set, checking the switch runs the SMS
                                // listener's bound-phone branch, which shows the status group and
                                // stores the flag.
                                smsNotificationSwitch?.isChecked = true
                                bindPhoneNumResult?.text = mobile
                            } else {
                                smsNotificationSwitch?.isChecked = false
                            }
                        }
                    } else if (result.resultCode == 500) {
                        val isOpen = data.getBooleanExtra("iot_open_flag", false)
                        allowEnhancedAlertStatus?.setText(getString(if (isOpen) R.string.setting_switch_status_on else R.string.setting_switch_status_off))
                    } else if (result.resultCode == 300) {
                        val isPushTimeCustom = data.getBooleanExtra("is_push_time_custom", false)
                        if (isPushTimeCustom) {
                            //customization
                            selectPushTime = data.getParcelableExtra("push_time_param")
                            pushTimeResult?.setText(R.string.schedule_customize)
                        } else {
                            //all day
                            selectPushTime = NoticeTimeModel()
                            pushTimeResult?.setText(R.string.all_day)
                        }
                    }
                } else {
                    if (result.resultCode == 1031) {
                        requestWechatNoticeStatus()
                    }
                }
            }
    }

    /**
     * Order matters: initData sets deviceID, pageFunctionModel and the selections that initView
     * reads, and initView binds the views and loads mobile before initEvent uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.message_remind_activity)
        setTitleContent(R.string.setting_alarm_notification_label)
        setRightText(R.string.save_btn)
        setRightTextColor(R.color.navigation_check_color)
        initData()
        initView()
        initEvent()
        initActivityResult()
    }

    /**
     * Reads the device's protection mode. When it is open (openFlag 1), the user must confirm
     * turning it off before anything is saved. A null param or any other flag saves directly.
     */
    override fun rightClick(view: View?) {
        val protectionManager: ProtectionManager =
            ZJViewerSdk.getInstance().getSystemService("protection_service") as ProtectionManager
        val param = protectionManager.getProtectionModeParam(deviceID)
        if (param != null && param.openFlag == 1) {
            //关闭移动报警设置关闭布防场景的弹窗
            val loadingDialog = LoadingDialog.getInstance()
            loadingDialog.show(
                this,
                ProtectionCancelCallback(loadingDialog, param, protectionManager, this)
            )
            loadingDialog.setTitle(getString(R.string.alert_title))
            loadingDialog.setMessage(getString(R.string.cancel_scene_when_operator_tips))
            loadingDialog.setCancelText(getString(R.string.cancel_btn))
            loadingDialog.setConfirmText(getString(R.string.ok_btn))
            loadingDialog.setCancelColor(R.color.theme_color)
            loadingDialog.setConfirmColor(R.color.theme_color)
        } else {
            saveDeviceNoticeSetting()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the WeChat status request; its callbacks also check isDestroyed in case they
        // still arrive.
        iTask?.cancelRequest()
    }

    /**
     * Read by the nested callbacks through the activity. Holds "" until initData runs, then the
     * "deviceId" extra, or null when it is absent.
     */
    var deviceID: String? = ""
}
