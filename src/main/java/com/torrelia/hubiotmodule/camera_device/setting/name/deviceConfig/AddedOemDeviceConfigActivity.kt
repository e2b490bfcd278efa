/*
 * Shows the configuration screen opened after a device has been added. On it the user sets an
 * alarm time window and motion detection, and can optionally start a cloud-storage purchase before
 * leaving. onCreate reads the device id and flags from the launching intent. initView then uses
 * device abilities and type to decide whether cloud is offered, either fetching packages over
 * Retrofit or hiding the cloud option, and initCbCloud wires the option switch once packages are
 * known. The save button runs a main-thread coroutine that first writes the alarm parameters
 * through DeviceDetectEntity, then, if the switch is on, suspends in saveSetting until one of the
 * nested BuyCloudDialogManager payment callbacks resolves. Payment results also arrive through
 * HmBaseApplication.payResultCode, which onCreate resets to -10000 and onResume forwards once it
 * has changed.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import api.ApiService
import appinfo.AppInfoLoader
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.ActivityManagerHolder
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AddComPackageResp
import com.torrelia.framwork.network.model.AddDevicePackageReq
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.CommonDialogBuilder
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import com.torrelia.hubiotmodule.databinding.ActivityOemAddedDeviceConfigBinding
import callback.DialogActionCallback
import appversion.AppVersionUtil
import display.DisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import logging.AppLogger
import paycallback.BuyFlowCallback
import paycallback.BuyInterceptCallback
import paycallback.OtherPayCallback
import paycallback.PayCallback
import paycallback.PayPackageCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import dialog.DialogHelper
import span.SpanUtil
import toast.ToastUtil
import w8.WeekFormatter
import config.AppWebUrls

class AddedOemDeviceConfigActivity : BasicActivity() {
    /**
     * Nullable binding set in onCreate; most view accesses check it first, while onCreate and
     * initConfigUi assert it with !!.
     */
    private var dataBinding: ActivityOemAddedDeviceConfigBinding? = null
    /**
     * Assigned by createActivityForResult during onCreate; onClick launches it only when it is
     * non-null.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Start of the alarm window in seconds after midnight, as getFormattedAlarmPeriod decodes it;
     * 0 means 00:00. It is sent to the picker and written to DeviceDetectEntity on save.
     */
    private var startTime = 0
    /**
     * True when the window ends on the following day; getAlarmTime then appends the next-day hint
     * to the range.
     */
    private var isCrossDay = false
    /**
     * The default true is overwritten in initView from DeviceManager before initConfigUi reads it.
     * It decides whether contentLayout3 is shown and whether alarm settings are saved. Together
     * with isSupportCloud, it decides whether onClick calls the base handler.
     */
    private var supportMotionAndHuman = true
    private var isSupportMotion: Boolean = true
    /**
     * package_id and oldPackageId come from the intent and are sent as PACKAGE_ID and
     * OLDPACKAGE_ID in the package request; null is sent as an empty string.
     */
    private var package_id: String? = ""
    private var oldPackageId: String? = ""
    private var code: String? = ""
    private var deviceUseName: String? = ""
    private var deviceId: String? = ""
    private var deviceType: String? = null
    /**
     * Recomputed in initView from the cloud ability and the device type; the default only holds
     * until then.
     */
    private var isSupportCloud:Boolean = true
    /**
     * Filled by getCloudPackage from the response list, or set to null when the body has no data;
     * getSelectPayInfo picks items from it by campOderNumber.
     */
    private var mCloudGoods: MutableList<PayInfoBean>? = null//云商品列表
    /**
     * The package a checked switch will buy: first the "0" item, later possibly replaced by the
     * package confirmed in the intercept dialog.
     */
    private var payInfoBean: PayInfoBean? = null//云商品
    private var isCheckOpenCloud = true
    /**
     * Read from intent_not_goto_main. When true, leaving goes to BluetoothAddListActivity instead
     * of backToMainActivity.
     */
    private var notGotoMain: Boolean = false//是否从蓝牙添加页进入
    private var buyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * Cleared the first time toSelectCloud receives a package, so the intercept dialog is offered
     * at most once per screen instance.
     */
    private var isFirstCloudDialog = true
    private var endTime = 86399 // 23:59:59
    private var weekFlag = 127 // bitmask: all 7 days
    private fun createActivityForResult() {
        // Registration has to happen while the activity is still being created, because the
        // Activity Result API rejects registering once it is STARTED; onCreate calls this before
        // returning.
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result?.data
            // Any result that carries data is applied; the result code is not examined. A result
            // without data leaves every value unchanged.
            if (null != data) {
                // Each extra falls back to this screen's own default, so a reply that omits a key
                // resets that value rather than keeping the current one. Example: a reply without
                // weekFlag sets it back to 127.
                startTime = data.getIntExtra("startTime", 0)
                endTime = data.getIntExtra("endTime", 24 * 60 * 60 - 1)
                isCrossDay = data.getBooleanExtra("isCrossDay", false)
                weekFlag = data.getIntExtra("weekFlag", 127)

                // Formatted only after all four fields are updated, because getAlarmTime reads
                // startTime, endTime and isCrossDay from the fields.
                val periodFormatted: String = getAlarmTime()

                val weekFormatted = WeekFormatter.formatWeekFlag(weekFlag)

                // Labels are written only when the binding exists: hintText shows the time range,
                // footerText the days formatted from weekFlag.
                if (dataBinding != null && dataBinding!!.hintText != null) {
                    dataBinding!!.hintText.text = periodFormatted
                }

                if (dataBinding != null && dataBinding!!.footerText != null) {
                    dataBinding!!.footerText.text = weekFormatted
                }
            }
        }
    }

    private fun getAlarmTime(): String {
        // The next-day hint has its colons stripped before it is appended after the range.
        val nextDayTips: String = this.getString(R.string.client_next_day_tips).replace(":", "")

        // Example: startTime 79200, endTime 21600 and isCrossDay true give "22:00-06:00" plus the
        // stripped hint and a trailing space. Without crossing, the result is the range and the
        // space only.
        val periodFormatted: String = this.getFormattedAlarmPeriod() +
                (if (!isCrossDay) "" else nextDayTips) + " "

        return periodFormatted
    }

    private fun getFormattedAlarmPeriod(): String {
        // Example: startTime 30600 gives startHour 8 and startMinute 510 - 480 = 30.
        val startHour: Int = startTime / 3600
        val startMinute: Int = (startTime / 60) - (startHour * 60)

        // an end of 86400 is shown as 23:59
        val adjustedEndTime: Int =
            if (86400 == this.endTime) this.endTime - 1 else this.endTime

        // Example: endTime 86399, or 86400 after the adjustment, gives endHour 23 and endMinute
        // 1439 % 60 = 59.
        val endHour: Int = adjustedEndTime / 3600
        val endMinute: Int = (adjustedEndTime / 60) % 60

        // %02d pads each part to two digits, so startTime 30600 and endTime 86399 render as
        // "08:30-23:59".
        val start: String = String.format("%02d:%02d", startHour, startMinute)
        val end: String = String.format("%02d:%02d", endHour, endMinute)

        return "$start-$end"
    }

    private var userStrategy: String = "3"
    /**
     * Retry budget for getCloudPackage. A value of 3 allows exactly one automatic retry: onFailure
     * retries only while the value is 3 and drops it to 2 first. Any HTTP response restores it to
     * 3.
     */
    private var isReQesustCount: Int = 3

    private fun getCloudPackage() {
        // Shows the progress dialog. The callbacks below dismiss it once a result is settled, and
        // the single retry leaves it showing across the second attempt.
        this.progressDialogs()
        val info = AppInfoLoader.load(this)
        // The app id is chosen by distribution channel: the foreign block for Google Play builds,
        // the domestic block otherwise. A missing entry is sent as an empty string.
        val TORRELIA_APPID: String? = if (HmBaseApplication.isGooglePlayVersion()) {
            info.android?.foreign?.TORRELIA_APPID
        } else {
            info.android?.domestic?.TORRELIA_APPID
        }

        val TORRELIA_COMPANYID = info.TORRELIA_COMPANYID
        val releaseVersion: String? = AppVersionUtil.getVersionName(this)

        // releaseVersion and the SDK user id are asserted non-null, so a null from either throws
        // before any request is made. TIMEZONE is sent empty, and CHANNEL is "EN" or "CN" by the
        // same Google Play check.
        val request = AddDevicePackageReq(
            TORRELIA_APPID ?: "",
            releaseVersion!!,
            PACKAGE_ID = package_id ?: "",
            OLDPACKAGE_ID = oldPackageId ?: "",
            COMPANYID = TORRELIA_COMPANYID,
            cfg = DevCfg(),
            SERIAL = deviceId ?: "",
            LANGUAGE = ZJUtil.getCurLanguage().toString(),
            TIMEZONE = "",
            CHANNEL = if (HmBaseApplication.isGooglePlayVersion()) "EN" else "CN",
            USERID = ZJViewerSdk.getInstance().getUserInstance().getUserId()!!,
            commDevs = ArrayList<PayInfoBean?>()
        )

        // A fresh ApiService proxy is built on every call, including the retry.
        val httpService = RetrofitManager2.getInstance()
            .getRetrofit(AppWebUrls.getApiUrl())
            .create(ApiService::class.java)

        val call = httpService.getCloudPackages(request)

        // enqueue runs the call asynchronously, and on Android Retrofit delivers these callbacks
        // on the main thread, so they can touch views and fields directly.
        call.enqueue(object : Callback<AddComPackageResp?> {
            override fun onResponse(
                call: Call<AddComPackageResp?>,
                response: Response<AddComPackageResp?>
            ) {
                AppLogger.debug("GoogleHomeGemagtig2", "response:" + response + "   call:" + call)
                // Any HTTP response, successful or not, restores the retry budget.
                isReQesustCount = 3
                val temp = response.body()
                // mCloudGoods is replaced before the success check, so a body with data but a
                // failing code still updates the list.
                mCloudGoods = if (temp?.getData() != null) {
                    temp.getData()!!.list
                } else {
                    null
                }
                // Success needs an HTTP 2xx, a body and the service code "1000". Anything else
                // toasts a failure after initCbCloud, which hides the option unless payInfoBean
                // was set earlier.
                if (response.isSuccessful() && temp != null && temp.getCode() == "1000") {
                    AppLogger.info("GoogleHomeGemagtig2", "body:" + temp.getData())
                    if (mCloudGoods != null && mCloudGoods!!.size > 0) {
                        // On Google Play builds the goods first go through queryGooglePayInfo, and
                        // the default package is chosen only in its callback; other builds choose
                        // it at once. This callback arrives after onCreate has finished, so
                        // buyCloudDialogManager exists by then.
                        if (HmBaseApplication.isGooglePlayVersion()) {
                            if (buyCloudDialogManager != null) {
                                buyCloudDialogManager!!.queryGooglePayInfo(
                                    mCloudGoods,
                                    object : IResultValueCallback<List<PayInfoBean>> {
                                        override fun onResult(list: List<PayInfoBean>) {
                                            for (tempPayInfoBean in list) {
                                                AppLogger.info(
                                                    "GoogleHomeGemagtig2",
                                                    "payInfoBean:" + tempPayInfoBean
                                                )
                                            }

                                            // The default is taken from the full mCloudGoods, not
                                            // from the list passed to this callback. If no item
                                            // has campOderNumber "0", payInfoBean stays null and
                                            // initCbCloud hides the option.
                                            payInfoBean = getSelectPayInfo(mCloudGoods, "0")

                                            AppLogger.info(
                                                "GoogleHomeGemagtig2",
                                                "payInfoBean:" + payInfoBean
                                            )
                                            initCbCloud()
                                            dismissDialog()
                                        }
                                    })
                            }
                        } else {
                            payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                            initCbCloud()
                            dismissDialog()
                        }
                    } else {
                        // An empty or missing goods list leaves payInfoBean unset, so initCbCloud
                        // hides the cloud option.
                        initCbCloud()
                        dismissDialog()
                    }
                } else {
                    initCbCloud()
                    ToastUtil.showToast(
                        R.string.warnning_request_failed
                    )
                    dismissDialog()
                }
            }

            override fun onFailure(call: Call<AddComPackageResp?>, t: Throwable) {
                AppLogger.info("GoogleHomeGemagtig2", "message:" + t.message + "   stackTrace:" + t.stackTrace)
                // The option is refreshed on every failure, so the screen is consistent while the
                // retry is pending.
                initCbCloud()
                // First failure: retry once after 1000 ms through the activity handler, leaving
                // the progress dialog up. Second failure: show the failure toast and dismiss the
                // dialog.
                if (isReQesustCount == 3) {
                    isReQesustCount--
                    this@AddedOemDeviceConfigActivity.handler.postDelayed(
                        { getCloudPackage() },
                        1000
                    )
                } else {
                    this@AddedOemDeviceConfigActivity.showFaildToast(com.torrelia.framwork.R.string.warnning_request_failed)
                    dismissDialog()
                }
            }
        })
    }


    /**
     * 返回列表中最后一个 campOderNumber 与给定值相同的云商品
     */
    private fun getSelectPayInfo(
        cloudGoods: List<PayInfoBean>?,
        campOderNumber: String?
    ): PayInfoBean? {
        // Scans the whole list, so among duplicates the last match wins. Example: items coded "0",
        // "1", "0" return the third item for "0". A null list or no match returns null.
        var tempPayInfoBean: PayInfoBean? = null
        if (cloudGoods != null) {
            for (payInfoBean in cloudGoods) {
                if (payInfoBean.campOderNumber == campOderNumber) {
                    tempPayInfoBean = payInfoBean
                }
            }
        }
        return tempPayInfoBean
    }

    private fun gotoBluetoothAddListPage() {
        // Carries the device name from this screen's intent and set_device_name true. NEW_TASK
        // with CLEAR_TOP reuses an existing BluetoothAddListActivity in the task and closes the
        // activities above it.
        val intent =
            Intent(this, BluetoothAddListActivity::class.java)
        intent.putExtra(
            "device_name", getIntent().getStringExtra(
                "device_name"
            )
        )
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("set_device_name", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun initConfigUi() {
        // When either feature applies, only contentLayout3 changes, following
        // supportMotionAndHuman. When neither applies, optionGroup is shown and contentLayout4 is
        // hidden instead.
        if (supportMotionAndHuman || isSupportCloud) {
            if (supportMotionAndHuman) {
                if (dataBinding != null && dataBinding!!.contentLayout3 != null) {
                    dataBinding!!.contentLayout3.visibility = View.VISIBLE
                }
            } else {
                if (dataBinding != null && dataBinding!!.contentLayout3 != null) {
                    dataBinding!!.contentLayout3.visibility = View.GONE
                }
            }
        } else {
            if (dataBinding != null && dataBinding!!.optionGroup != null) {
                dataBinding!!.optionGroup.visibility = View.VISIBLE
            }
            if (dataBinding != null && dataBinding!!.contentLayout4 != null) {
                dataBinding!!.contentLayout4.visibility = View.GONE
            }
        }
        // Runs in every case; statusText is asserted non-null, so the binding must already be
        // inflated.
        setInterceptionAgreement(this, dataBinding?.statusText!!)
    }

    private fun initTitle() {
        // Read here because initView formats it into nameText right after initTitle in onCreate.
        deviceUseName = getIntent().getStringExtra("intent_device_use")
        setBackBtnImg(R.drawable.back_arrow_img)
        setTitleContent(R.string.title_device_configuration)
    }

    private fun initView() {
        if (dataBinding != null && dataBinding!!.nameText != null) {
            dataBinding!!.nameText.text =
                String.format(getString(R.string.title_device_used), deviceUseName)
        }
        // Device info comes from the SDK instance for deviceId; its 4G flag and device type both
        // feed the cloud decision below.
        val deviceBean: DeviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
        val is4G: Boolean = deviceBean.isSupport4G()

        // A device counts as NVR when the intent's device_type is "nvr_device" or the SDK reports
        // NVR or AI_BOX; the gateway check works the same way. The intent type can only add to the
        // SDK's answer, never override it.
        val isNvrDevice: Boolean =
            (!TextUtils.isEmpty(deviceType)
                    && "nvr_device" == deviceType)
                    || (deviceBean.getDeviceType() === DeviceTypeEnum.NVR || deviceBean
                .getDeviceType() === DeviceTypeEnum.AI_BOX)
        val isGatwayDevice: Boolean =
            (!TextUtils.isEmpty(deviceType)
                    && "gateway_device" == deviceType)
                    || deviceBean.getDeviceType() === DeviceTypeEnum.GATEWAY


        // Cloud is offered only when the ability check passes and the device is not 4G, NVR or a
        // gateway. Example: a 4G camera with cloud ability gets isSupportCloud false and never
        // requests packages.
        isSupportCloud =
            DeviceAbilityTools.isSupportCloud(deviceId) && !is4G && !isNvrDevice && !isGatwayDevice
        // getCloudPackage returns at once and calls initCbCloud later from its callback. The other
        // branch calls initCbCloud synchronously with payInfoBean still null, which hides the
        // option.
        if (isSupportCloud) {
            this@AddedOemDeviceConfigActivity.getCloudPackage()
        } else {
            this@AddedOemDeviceConfigActivity.initCbCloud()
        }
        // Assigned after the cloud branch but before initConfigUi, its only reader in this method;
        // the asynchronous package callback does not depend on it.
        supportMotionAndHuman = DeviceManager.getInstance().isSupportMotionAndHuman(deviceId)
        initConfigUi()
    }

    override fun onClick(v: View) {
        // The base handler runs only when the screen has something to configure. Otherwise any
        // click returns to the main screen and does not reach the id dispatch below.
        if (supportMotionAndHuman || isSupportCloud) {
            super.onClick(v)
        }else{
            this@AddedOemDeviceConfigActivity.backToMainActivity()
            return
        }
        val uniqueId = v.id
        if (uniqueId == R.id.alarm_time_layout) {
            // The picker is looked up by class name at run time, so a missing class throws
            // ClassNotFoundException here. The current window and CrossDayMode true are passed in,
            // and the picker's reply lands in createActivityForResult.
            val intent =
                Intent(this, Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity"))
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("weekFlag", weekFlag)
            intent.putExtra("isCrossDay", isCrossDay)
            intent.putExtra("CrossDayMode", true)
            if (startActivity != null) {
                startActivity?.launch(intent)
            }
        } else if (uniqueId == R.id.goto_main_but) {
            // Leaving without saving follows the same notGotoMain rule that saveBtn uses.
            if (notGotoMain) {
                gotoBluetoothAddListPage()
            } else {
                this@AddedOemDeviceConfigActivity.backToMainActivity()
            }
        } else if (uniqueId == R.id.save_setting_btn) {
            // A missing binding or switch counts as unchecked, which skips payment.
            val isChecked =
                if (dataBinding != null && dataBinding!!.optionSwitch != null) dataBinding!!.optionSwitch.isChecked() else false
            saveBtn(isChecked)
        }else if (uniqueId == R.id.appreciation_service_agreement_tv) {
            // Opens the cloud purchase page with the general buy URL rather than an order-specific
            // payment URL.
            val intent = Intent(
                this@AddedOemDeviceConfigActivity,
                Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
            )
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("web_url", AppWebUrls.cloudBuyUrl)
            startActivity(intent)
        }
    }

    private fun saveBtn(isSelect: Boolean) {
        // The scope is created fresh on Dispatchers.Main with its own job, so the coroutine is not
        // cancelled when this activity is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            try {

                // Alarm parameters are saved first and awaited, so payment starts only after the
                // SDK has answered. The 1 or -1 result is not inspected, and the flow continues
                // either way.
                if (this@AddedOemDeviceConfigActivity.supportMotionAndHuman) {
                    saveCameraAlert()
                }

                // Payment runs only when the switch is on, cloud is supported and a package is
                // chosen. Navigation is then left to the payment page, and a null result (cancel,
                // error or already purchased) keeps the user here. Every other case leaves the
                // screen immediately.
                if (isSelect && this@AddedOemDeviceConfigActivity.isSupportCloud && this@AddedOemDeviceConfigActivity.payInfoBean != null) {
                    val paymentData = saveSetting(payInfoBean)
                    if (paymentData != null) {
                        this@AddedOemDeviceConfigActivity.startPaymentSuccessActivity(paymentData)
                    }
                } else {
                    if (notGotoMain) {
                        this@AddedOemDeviceConfigActivity.gotoBluetoothAddListPage()
                    } else {
                        this@AddedOemDeviceConfigActivity.backToMainActivity()
                    }
                }
            } catch (e: Exception) {
                AppLogger.info(
                    "AddedNewDeviceConfig",
                    "e:" + e.message
                )
                ToastUtil.showToast(
                    HmBaseApplication.getInstance(),
                    R.string.save_faild
                )
            }
        }
    }

    /**
     * Suspends until saveAlarmParam answers: 1 on success, -1 on error. The isActive checks stop a
     * resume after cancellation or a repeated callback.
     */
    private suspend fun saveCameraAlert(): Int = suspendCancellableCoroutine { cont ->
        val deviceDetectEntity = DeviceDetectEntity.getInstance(deviceId)
        // Window, days and cross-day flag come from fields the picker reply may have set. Motion
        // on or off comes from motionSwitch, and is false when the binding or view is missing.
        deviceDetectEntity.startTime = startTime
        deviceDetectEntity.endTime = endTime
        deviceDetectEntity.isCrossDay = isCrossDay
        deviceDetectEntity.weekFlag = weekFlag
        deviceDetectEntity.isMotionOpen =
            this@AddedOemDeviceConfigActivity.dataBinding?.motionSwitch?.isChecked() ?: false
        deviceDetectEntity.saveAlarmParam(object : IResultCallback {
            override fun onSuccess() {
                if (cont.isActive) cont.resume(1)
            }

            override fun onError(errorCode: Int) {
                if (cont.isActive) cont.resume(-1)
            }
        })
    }

    /**
     * Suspends until the purchase chain settles, then resumes with order data or null; the
     * cont.isActive guards make only the first settlement count. The chain tries a direct pay
     * first. Error 2205 shows the already-purchased notice; other errors open a pay-choice dialog,
     * whose error opens a pay-flow dialog. That dialog can retry pay or list other packages. Any
     * cancel or later error unchecks the switch.
     */
    private suspend fun saveSetting(bean: PayInfoBean?): SuborderRespData? =
        suspendCancellableCoroutine { cont ->

            val poid: String = bean?.poid ?: ""
            // The click is reported before the null check, with an empty poid when bean is null.
            AdAnalysisManager.reportPoClick(this, poid)

            var paymentGateway = ""
            if (bean != null) {

                // Google Play builds use "google" when the package's pay field contains "4", and
                // otherwise the manager's channel for the package. The choice is stored on the
                // manager; other builds only ask the manager and do not store it.
                if (HmBaseApplication.isGooglePlayVersion()) {
                    val pay = bean.pay
                    if (pay != null && pay.contains("4")) {
                        paymentGateway = "google"
                    } else {
                        paymentGateway = buyCloudDialogManager?.getDefaultPayType(bean) ?: ""
                    }

                    if (buyCloudDialogManager != null) {
                        buyCloudDialogManager!!.setCurPayType(paymentGateway)
                    }

                    buyCloudDialogManager?.createOrder(
                        deviceId!!, paymentGateway, bean,
                        object : PayCallback<SuborderRespData?> {
                            override fun onSuccess(dataBean: SuborderRespData?) {
                                if (cont.isActive) cont.resume(dataBean)
                            }

                            override fun onError(errorCode: Int) {

                                // 2205 ends the chain at once with null; the notice's confirm
                                // button unchecks the switch later.
                                if (errorCode == 2205) {
                                    haveAlreadyPurchased()
                                    if (cont.isActive) cont.resume(null)
                                    return
                                }

                                // Any other direct-pay error escalates to the pay-choice dialog
                                // instead of failing, and cont stays suspended until a nested
                                // callback resumes it.
                                buyCloudDialogManager?.showOtherPayDialog(
                                    this@AddedOemDeviceConfigActivity,
                                    bean,
                                    object : OtherPayCallback {
                                        override fun onPaySuccess(dataBean: SuborderRespData?) {
                                            if (cont.isActive) cont.resume(dataBean)
                                        }

                                        override fun onCancel(bean: PayInfoBean?) {
                                            // Unchecking fires the switch listener with false,
                                            // which can open the intercept dialog through
                                            // toSelectCloud if it has not been offered yet.
                                            setOpenCloudNotSelect()
                                            if (cont.isActive) cont.resume(null)
                                        }

                                        override fun onError(errorCode: Int) {
                                            buyCloudDialogManager?.showRetryDialog(
                                                this@AddedOemDeviceConfigActivity,
                                                bean!!,
                                                object : BuyFlowCallback {

                                                    override fun onCancel(bean: PayInfoBean?) {
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) cont.resume(null)
                                                    }

                                                    override fun onRetry() {
                                                        // Retries on whatever channel the manager currently
                                                        // holds, or an empty string when it holds none.
                                                        buyCloudDialogManager?.createOrder(
                                                            deviceId!!,
                                                            buyCloudDialogManager?.getCurPayType()
                                                                ?: "",
                                                            bean!!,
                                                            object : PayCallback<SuborderRespData?> {

                                                                override fun onSuccess(
                                                                    subData: SuborderRespData?
                                                                ) {
                                                                    if (cont.isActive) cont.resume(
                                                                        subData
                                                                    )
                                                                }

                                                                override fun onError(errorCode: Int) {
                                                                    // Shows the code-specific toast, then unchecks the
                                                                    // switch and settles with null.
                                                                    cloudServicePayError(
                                                                        errorCode
                                                                    )
                                                                    setOpenCloudNotSelect()
                                                                    if (cont.isActive) cont.resume(
                                                                        null
                                                                    )
                                                                }
                                                            })
                                                    }

                                                    override fun onChangePackage() {
                                                        // Offers packages from the full mCloudGoods list
                                                        // rather than only the chosen bean.
                                                        buyCloudDialogManager?.showPackageDialog(
                                                            this@AddedOemDeviceConfigActivity,
                                                            mCloudGoods,
                                                            object :
                                                                PayPackageCallback {
                                                                override fun onPaySuccess(
                                                                    subData: SuborderRespData?
                                                                ) {
                                                                    if (cont.isActive) cont.resume(
                                                                        subData
                                                                    )
                                                                }

                                                                override fun onCancel(tempPayInfoBean: PayInfoBean?) {
                                                                    setOpenCloudNotSelect()
                                                                    if (cont.isActive) cont.resume(
                                                                        null
                                                                    )
                                                                }

                                                                // reports the error code of the failed pay choice
                                                                override fun onPayError(
                                                                    packageErrorCode: Int,
                                                                    cloudPackage: PayInfoBean
                                                                ) {
                                                                    // After the toast, the switch is unchecked and the
                                                                    // chain settles with null, as in the other failure
                                                                    // branches.
                                                                    cloudServicePayError(
                                                                        packageErrorCode
                                                                    )
                                                                    setOpenCloudNotSelect()
                                                                    if (cont.isActive) cont.resume(
                                                                        null
                                                                    )
                                                                }

                                                            })
                                                    }

                                                })
                                        }

                                    })
                            }
                        })
                } else {
                    // Same chain as the Google Play branch, except that the channel always comes
                    // from the manager and is not written back to it.
                    paymentGateway = buyCloudDialogManager?.getDefaultPayType(bean) ?: ""

                    buyCloudDialogManager?.createOrder(
                        deviceId!!, paymentGateway, bean,
                        object : PayCallback<SuborderRespData?> {
                            override fun onSuccess(dataBean: SuborderRespData?) {
                                if (cont.isActive) cont.resume(dataBean)
                            }

                            override fun onError(errorCode: Int) {
                                if (errorCode == 2205) {
                                    haveAlreadyPurchased()
                                    if (cont.isActive) cont.resume(null)
                                    return
                                }

                                buyCloudDialogManager?.showOtherPayDialog(
                                    this@AddedOemDeviceConfigActivity,
                                    bean,
                                    object : OtherPayCallback {
                                        override fun onPaySuccess(dataBean: SuborderRespData?) {
                                            if (cont.isActive) cont.resume(dataBean)
                                        }

                                        override fun onCancel(bean: PayInfoBean?) {
                                            setOpenCloudNotSelect()
                                            if (cont.isActive) cont.resume(null)
                                        }

                                        override fun onError(errorCode: Int) {
                                            // The pay-flow step mirrors the Google Play branch:
                                            // retry on the current channel, other packages, or
                                            // cancel.
                                            buyCloudDialogManager?.showRetryDialog(
                                                this@AddedOemDeviceConfigActivity,
                                                bean!!,
                                                object : BuyFlowCallback {

                                                    override fun onCancel(bean: PayInfoBean?) {
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) cont.resume(null)
                                                    }

                                                    override fun onRetry() {
                                                        buyCloudDialogManager?.createOrder(
                                                            deviceId!!,
                                                            buyCloudDialogManager?.getCurPayType()
                                                                ?: "",
                                                            bean!!,
                                                            object : PayCallback<SuborderRespData?> {

                                                                override fun onSuccess(subData: SuborderRespData?) {
                                                                    if (cont.isActive) cont.resume(
                                                                        subData
                                                                    )
                                                                }

                                                                override fun onError(errorCode: Int) {
                                                                    cloudServicePayError(errorCode)
                                                                    setOpenCloudNotSelect()
                                                                    if (cont.isActive) cont.resume(
                                                                        null
                                                                    )
                                                                }
                                                            })
                                                    }

                                                    override fun onChangePackage() {
                                                        buyCloudDialogManager?.showPackageDialog(
                                                            this@AddedOemDeviceConfigActivity,
                                                            mCloudGoods,
                                                            object : PayPackageCallback {
                                                                override fun onPaySuccess(subData: SuborderRespData?) {
                                                                    if (cont.isActive) cont.resume(
                                                                        subData
                                                                    )
                                                                }

                                                                override fun onCancel(tempPayInfoBean: PayInfoBean?) {
                                                                    setOpenCloudNotSelect()
                                                                    if (cont.isActive) cont.resume(
                                                                        null
                                                                    )
                                                                }

                                                                // reports the error code of the failed pay choice
                                                                override fun onPayError(
                                                                    packageErrorCode: Int,
                                                                    cloudPackage: PayInfoBean
                                                                ) {
                                                                    cloudServicePayError(packageErrorCode)
                                                                    setOpenCloudNotSelect()
                                                                    if (cont.isActive) cont.resume(
                                                                        null
                                                                    )
                                                                }

                                                            })
                                                    }
                                                }
                                            )
                                        }
                                    })
                            }
                        })
                }

            } else {
                // With no package there is nothing to buy, so the chain settles immediately with
                // null.
                cont.resume(null)
            }
        }

    /**
     * Opens the payment page for dataBean's order number and finishes this screen, so back does
     * not return here. intent_form_bt_add_list carries notGotoMain as it is, while
     * intent_not_goto_main carries it inverted.
     */
    private fun startPaymentSuccessActivity(dataBean: SuborderRespData?) {
        val intent = Intent(
            this@AddedOemDeviceConfigActivity,
            Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
        )
        intent.putExtra(
            "device_name",
            getIntent().getStringExtra("device_name")
        )
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("intent_form_bt_add_list", notGotoMain)
        intent.putExtra("web_url", AppWebUrls.getPaymentUrl(dataBean?.getOrderno()))
        intent.putExtra("intent_not_goto_main", !notGotoMain)
        startActivity(intent)
        finish()
    }

    private fun initCbCloud() {
        // The option appears only when cloud is supported and a default package exists. Otherwise
        // it is hidden and unchecked, which makes saveBtn skip payment.
        if (isSupportCloud && payInfoBean != null) {
            dataBinding?.optionLayout?.visibility = View.VISIBLE
            // Checked before the listener is attached, so this first check does not run the
            // listener. On a repeat call the switch is already checked and no change fires.
            dataBinding?.optionSwitch?.isChecked = true
            dataBinding?.statusText?.visibility = View.VISIBLE

            payInfoBean?.let { bean ->
                val bannerUrl = bean.imageUrl

                dataBinding?.iconImage?.let { imageView ->
                    val params = imageView.layoutParams
                    // The banner spans the screen width minus 30 dp and keeps a 345:311 ratio.
                    // Example: 1080 px at density 3 gives width 1080 - 90 = 990 and height 990 *
                    // 311 / 345 = 892.
                    val screenWidth = DisplayUtils.getScreenWidth(this)

                    params.width = screenWidth - DisplayUtils.dpToPx(this, 30f)
                    params.height =
                        (screenWidth - DisplayUtils.dpToPx(this, 30f)) * 311 / 345
                    // Params are assigned back so the new size takes effect. Glide then loads with
                    // the application context, so the request is tied to the application rather
                    // than this activity.
                    imageView.layoutParams = params

                    // Sử dụng Glide để load ảnh
                    Glide.with(HmBaseApplication.getInstance())
                        .asBitmap()
                        .load(bannerUrl)
                        .into(imageView)
                }
            }

            // Checking restores the "0" package as the one to buy. Unchecking passes the "1"
            // package to toSelectCloud, which shows its dialog at most once.
            dataBinding?.optionSwitch?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                } else {
                    toSelectCloud(getSelectPayInfo(mCloudGoods, "1"))
                }
            }

        } else {
            dataBinding?.optionLayout?.visibility = View.GONE
            dataBinding?.optionSwitch?.isChecked = false
        }

    }


    private fun toSelectCloud(payInfoBean: PayInfoBean?) {
        // The first call with a package consumes the one-time flag, even if the countdown test
        // then fails.
        if (isFirstCloudDialog && payInfoBean != null) {
            isFirstCloudDialog = false
            try {
                // The dialog is offered when countdownTime is positive or exactly -1; zero and
                // other negatives skip it. A value that does not parse throws and is swallowed by
                // the catch.
                if (payInfoBean.countdownTime.toLong() > 0 || (java.lang.Long.parseLong(payInfoBean.countdownTime) == -1L)) {
                    isSelectedCloudStorage(payInfoBean)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Forwards a non-null package to newDeviceInterception; null is ignored.
     */
    private fun isSelectedCloudStorage(payInfoBean: PayInfoBean?) {
        if (payInfoBean != null) {
            newDeviceInterception(payInfoBean)
        }
    }


    /**
     * Confirming in BuyInterceptDialog replaces payInfoBean with the confirmed package and calls
     * saveBtn(true) directly, so payment starts without the switch being checked again.
     */
    private fun newDeviceInterception(payInfoBean: PayInfoBean) {
        DialogHelper.showDialog(
            this@AddedOemDeviceConfigActivity,
            BuyInterceptDialog(this@AddedOemDeviceConfigActivity,
                deviceId,
                payInfoBean,
                object : BuyInterceptCallback {
                    override fun onBuy(payInfo: PayInfoBean?) {
                        this@AddedOemDeviceConfigActivity.payInfoBean = payInfo
                        this@AddedOemDeviceConfigActivity.saveBtn(true)
                    }
                })
        )
    }


    /**
     * Builds the agree text followed by the agreement title in 《》 and highlights the bracketed
     * part through SpanUtil. LinkMovementMethod lets the spans receive touches, and the highlight
     * color tints the pressed link.
     */
    private fun setInterceptionAgreement(activity: Activity, text: TextView) {
        text.setMovementMethod(LinkMovementMethod.getInstance())
        var subscribe =
            activity.getString(R.string.agree_to_subscribe) + "《" + activity.getString(R.string.text_services_agreement) + "》"
        var hightLight =
            "《" + activity.getString(R.string.text_services_agreement) + "》"
// Create a SpannableString to apply the styles
        val spannableString = SpanUtil.highlightText(subscribe, hightLight)

        // Set the SpannableString to the TextView
        text.setText(spannableString, TextView.BufferType.SPANNABLE)
        text.setMovementMethod(LinkMovementMethod.getInstance())
        text.setHighlightColor(
            ContextCompat.getColor(
                HmBaseApplication.getInstance(),
                R.color.cloud_overlay
            )
        )


        // A click anywhere on the TextView opens the cloud purchase page with the general buy URL,
        // the same target as the agreement view handled in onClick.
        text.setOnClickListener {
            val intent = Intent(
                activity,
                Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
            )
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("web_url", AppWebUrls.cloudBuyUrl)
            activity.startActivity(intent)
        }
    }


    /**
     * Configures the shared CommonDialogBuilder as a non-cancelable notice: confirm unchecks the
     * cloud switch and dismisses, cancel does nothing. saveSetting calls it when pay reports 2205,
     * just before resuming with null.
     */
    fun haveAlreadyPurchased() {
        val commonDialogBuilder: CommonDialogBuilder = CommonDialogBuilder.getInstance()
        commonDialogBuilder.setActionCallback(
            this@AddedOemDeviceConfigActivity,
            object : DialogActionCallback {
                override fun onConfirm() {
                    setOpenCloudNotSelect()
                    commonDialogBuilder.dismiss()
                }

                override fun onCancel() {
                }
            })
        commonDialogBuilder.setTitle(R.string.alert_title)
        commonDialogBuilder.setMessage(R.string.text_no_again)
        commonDialogBuilder.setCancelable(false)
        commonDialogBuilder.setConfirmText(R.string.confirm_know_btn)
        commonDialogBuilder.setConfirmColor(R.color.color_1077ff)
    }

    private fun setOpenCloudNotSelect() {
        // Unchecking from a checked state fires the switch listener, which can show the one-time
        // intercept dialog.
        isCheckOpenCloud = false
        if (dataBinding != null && dataBinding!!.optionSwitch != null) {
            dataBinding!!.optionSwitch.setChecked(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then handed to setContentView below; setActivity gives the
        // layout this activity as its variable.
        dataBinding = DataBindingUtil.inflate<ActivityOemAddedDeviceConfigBinding?>(
            getLayoutInflater(),
            R.layout.activity_oem_added_device_config,
            null,
            false
        )
        if (dataBinding != null) {
            dataBinding!!.setActivity(this)
        }
        // Resets the shared pay-result slot to the -10000 sentinel, so onResume forwards only
        // results produced after this screen opened.
        HmBaseApplication.payResultCode = -10000
        setContentView(false, dataBinding!!.getRoot())
        deviceId = getIntent().getStringExtra("deviceId")
        package_id = getIntent().getStringExtra("package_id")
        oldPackageId = getIntent().getStringExtra("old_package_id")
        code = getIntent().getStringExtra("code")
        deviceType = getIntent().getStringExtra("device_type")
        notGotoMain = getIntent().getBooleanExtra(
            "intent_not_goto_main",
            false
        )
        // Order matters. initTitle supplies deviceUseName to initView, and initView may start the
        // package request. The result launcher is registered while still in onCreate, and
        // buyCloudDialogManager is created last, before any asynchronous callback can run.
        initTitle()
        initView()
        createActivityForResult()
        buyCloudDialogManager = BuyCloudDialogManager(this, deviceId)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (null != buyCloudDialogManager) {
            // Releases the manager and clears the field, so later ?. calls on it do nothing.
            this.buyCloudDialogManager!!.release()
        }
        this.buyCloudDialogManager = null
    }

    override fun onResume() {
        super.onResume()
        val tempCode: Int = HmBaseApplication.payResultCode// 先拿到本地缓存
        // Any value other than the sentinel is forwarded to the manager on each resume; this
        // method does not reset it.
        if (tempCode != -10000) {
            if (buyCloudDialogManager != null) {
                buyCloudDialogManager!!.onPayResult(tempCode)
            }
        }

        // Reports a page-view event with the top activity's page code as referrer and a fixed page
        // name. Any exception is swallowed, so the report cannot interrupt resuming.
        try {
            val params: MutableMap<String, String> =
                LinkedHashMap<String, String>()
            val topActivity: Activity? =
                ActivityManagerHolder.getInstance().getTopActivity()
            if (topActivity != null) {
                params.set(
                    "ReferrerName",
                    AdAnalysisManager.getPageCode(topActivity, null)
                )
            }
            params.set("PageName", "P35")
            AdAnalysisManager.reportPageEventWithParams(this, 300, params)
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Forwards the start callback to the manager when it exists.
        if (buyCloudDialogManager != null) {
            buyCloudDialogManager!!.onStart()
        }
    }

    private fun cloudServicePayError(errorCode: Int) {
        AppLogger.info(
            "AddedNewDeviceConfig",
            "cloudServicePayError errorCode:" + errorCode
        )
        // 2201 gets the order-creation message; 2205 and every other code show the same
        // order_paid_fail toast.
        when (errorCode) {
            2201 -> ToastUtil.showToast(
                R.string.create_orderid_fail
            )

            2205 -> ToastUtil.showToast(
                HmBaseApplication.getInstance(),
                com.torrelia.framwork.R.string.order_paid_fail
            )

            else -> ToastUtil.showToast(
                HmBaseApplication.getInstance(),
                com.torrelia.framwork.R.string.order_paid_fail
            )
        }
    }
}
