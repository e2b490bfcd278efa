/*
 * Shows the setup step that follows adding a device: the detection schedule, the motion-detection
 * switch and, where the device allows it, an offer to buy a cloud package. It saves the schedule
 * to the device through DeviceDetectEntity and then returns to the main screen, to the Bluetooth
 * add list or to a payment web page. onCreate reads the intent extras and initView uses them to
 * decide cloud support, which of three config panels is visible, and whether to fetch cloud
 * packages. The schedule fields are changed only by the picker result and are read by the save
 * handlers. Purchases go through BuyCloudDialogManager, whose callbacks resume the suspended
 * saveSetting or open follow-up dialogs.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.AdAnalysisManager
import com.hm.base.ActivityManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity
import com.torrelia.care.viewer.user.AboutActivity
import com.torrelia.custommodule.model.AppInfoModel1
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.CommonDialogBuilder
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ActivityAddedDeviceConfigBinding
import callback.DialogActionCallback
import config.AppWebUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import m8.ApiService
import paycallback.PayFlowCallback
import paycallback.PayPackageCallback
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import appinfo.AppInfoLoader
import appversion.AppVersionUtil
import toast.ToastUtil
import w8.WeekFormatter

class AddedDeviceConfigActivity : BasicActivity() {
    /**
     * Set in initView from DeviceManager. It gates saveCameraAlert, and when it is false together
     * with isSupportCloud, every click in onClick also calls backToMainActivity.
     */
    private var supportMotionAndHuman = true
    private var dataBinding: ActivityAddedDeviceConfigBinding? =
        null

    //deviceConfig使用的变量
    private var isSupportMotion = true
    /**
     * Read from the "package_id" extra and sent in the package request, with null sent as an empty
     * string.
     */
    private var package_id: String? = ""
    /**
     * Read from the "code" extra. setOpenCloudPromptColor uses it to pick the prompt template and
     * its percentage, and null or an unknown value falls back to the default prompt.
     */
    private var code: String? = ""
    /**
     * Read from the "intent_device_use" extra in initTitle. It fills the title_device_used labels
     * and the %2 slot of the prompt.
     */
    private var deviceUseName: String? = ""
    internal var deviceId: String? = ""

    //检测设备是否支持云服务
    private var isSupportCloud = true
    /**
     * Compared against "nvr_device" and "gateway_device" in initView. Either match turns cloud
     * support off, whatever the SDK reports.
     */
    private var deviceType: String? = null

    /**
     * 开启云服务提示
     */
    private var isCheckOpenCloud = true

    /**
     * 云留照时间段
     */
    private var startTime = 0

    /**
     * 云留照结束时间
     */
    private var endTime = 86399

    /**
     * 跨天
     */
    private var isCrossDay = false

    /**
     * 云留照周期
     */
    private var weekFlag = 127
    /**
     * Registered in createActivityForResult during onCreate and launched by the alarm_time_layout
     * click. The Activity Result API requires registration before the activity is started, so this
     * cannot move to a later callback.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null

    /**
     * 获取云套餐
     */
    internal var cloudPackageList: AddDeviceConfigPackageResp? = null
    /**
     * Created as the last step of onCreate, after initView has already started the package
     * request. The asynchronous response reaches it through a safe call. Released and nulled in
     * onDestroy.
     */
    internal var buyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * The package bought by saveSetting. In the domestic branch it is the first commodity item
     * from the last successful response. While it is null, saveSetting starts no purchase.
     */
    internal var firstCloudPackage: PayInfoBean? = null
    /**
     * From the "intent_not_goto_main" extra. When true, the finishing paths open the Bluetooth add
     * list instead of the main screen.
     */
    internal var notGotoMain = false

    /**
     * 重试请求次数
     */
    private var isReQesustCount = 3

    /**
     * Receives the schedule picked in the time-picker activity. Each extra falls back to the same
     * default as its field, so a missing key resets that value rather than keeping the old one.
     */
    private fun createActivityForResult() {
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            // A result without data, for example when the picker is left with back, changes
            // neither the fields nor the labels.
            if (data != null) {
                startTime = data.getIntExtra("startTime", 0)
                endTime = data.getIntExtra("endTime", 86399)
                isCrossDay = data.getBooleanExtra("isCrossDay", false)
                weekFlag = data.getIntExtra("weekFlag", 127)
                // Read after the four fields are written, so the label reflects the new range and
                // the cross-day flag.
                val cloudLookBack = alarmTime
                val week = WeekFormatter.format(weekFlag)
                // Both the cloud and the non-cloud panel get the text, so whichever one is visible
                // shows the new schedule.
                if (dataBinding != null) {
                    dataBinding!!.cloudSupportedConfig.openCloudLookbackPrompt1Tv.text =
                        cloudLookBack
                    dataBinding!!.cloudSupportedConfig.openCloudLookbackPrompt2Tv.text = week
                    dataBinding!!.cloudNotSupportedConfig.timeTv.text = cloudLookBack
                    dataBinding!!.cloudNotSupportedConfig.weekTv.text = week
                }
            }
        }
    }

    /**
     * Builds the schedule label from formattedAlarmPeriod, for example "00:00-23:59 " for the
     * defaults. When the range crosses midnight, the next-day tip is appended with every ':'
     * removed.
     */
    private val alarmTime: String
        get() {
            val nextDayTips = getString(R.string.client_next_day_tips)
            val tips = nextDayTips.replace(":", "")
            // The trailing space is always appended, so the label is never exactly the bare range.
            return formattedAlarmPeriod + (if (isCrossDay) tips else "") + ' '
        }

    /**
     * 获取云套餐
     */
    private fun getCloudPackage() {
        // Shows the progress dialog. Every exit of the response and of the final failure calls
        // dismissDialog.
        progressDialogs()
        val city: String
        val appInfo: AppInfoModel1 = AppInfoLoader.load(this)
        // The Google Play build takes the foreign app id and other builds take the domestic one. A
        // missing id is sent as an empty string.
        val appId =
            if (HmBaseApplication.isGooglePlayVersion()) appInfo.android?.foreign?.TORRELIA_APPID else appInfo.android?.domestic?.TORRELIA_APPID
        val companyId = appInfo.TORRELIA_COMPANYID
        val versionCode = AppVersionUtil.getVersionCode(this@AddedDeviceConfigActivity)
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        val options = ""
        // The region sent to the server follows the same build check: "EN" for Google Play,
        // otherwise "CN".
        city = if (HmBaseApplication.isGooglePlayVersion()) "EN" else "CN"
        val list: List<String> = ArrayList()
        val devCfg = DevCfg()
        val addDeviceConfigPackageReq =
            AddDeviceConfigPackageReq(
                appId?:"",
                versionCode,
                package_id?:"",
                companyId,
                devCfg,
                deviceId?:"",
                ZJUtil.getCurLanguage().toString() + "",
                options,
                city,
                userId,
                list
            )
        // The service is built on AppWebUrls.getBaseUrl() for every call, retries included.
        val call =
            RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getBaseUrl())
                .create(ApiService::class.java).addDeviceConfigPackage(addDeviceConfigPackageReq)

        // enqueue runs the request off the main thread, and Retrofit delivers these callbacks on
        // the Android main thread, which is why the views can be touched directly here.
        call.enqueue(object : Callback<AddDeviceConfigPackageResp1> {
            override fun onResponse(
                call: Call<AddDeviceConfigPackageResp1>,
                response: Response<AddDeviceConfigPackageResp1>
            ) {
                // Any response resets the retry budget, so a later network failure gets its one
                // retry again.
                isReQesustCount = 3
                val body = response.body()
                // An HTTP error, an empty body or a business code other than "1000" is treated as
                // no cloud. The cloud panel is swapped for the non-cloud one and a toast is shown.
                if (!response.isSuccessful || body == null || body.code != "1000") {
                    setCloudUI(false)
                    ToastUtil.showShortToast(R.string.warnning_request_failed)
                    dismissDialog()
                    return
                }
                val data = body.data
                // A successful response with no commodity items also falls back to the non-cloud
                // panel, without a toast.
                if (data.commodityItem.isEmpty()) {
                    setCloudUI(false)
                    dismissDialog()
                } else {
                    // On Google Play the item list goes to the manager together with a
                    // PackageResultCallback that holds the data and this activity. Neither
                    // cloudPackageList nor firstCloudPackage is assigned here.
                    if (HmBaseApplication.isGooglePlayVersion()) {
                        buyCloudDialogManager?.queryGooglePayInfo(data.commodityItem,
                            PackageResultCallback(data, this@AddedDeviceConfigActivity)
                        )
                    } else {
                        // In the domestic build the whole response is kept for the package
                        // selector, and the first item becomes the default purchase.
                        cloudPackageList = data
                        if (data.commodityItem?.isNotEmpty() == true) {
                            firstCloudPackage = data.commodityItem[0]
                            dismissDialog()
                        } else {
                            dismissDialog()
                        }
                    }
                }
            }

            // Only transport failures land here. HTTP and business errors come through onResponse.
            override fun onFailure(call: Call<AddDeviceConfigPackageResp1>, t: Throwable) {
                ZJLog.d(
                    "GoogleHomeGemagtig2", "message:" + t.message + "   stackTrace:"
                            + t.stackTrace
                )
                // Allows exactly one retry: on the first failure the counter goes from 3 to 2 and
                // the request is re-sent after 1000 ms. A second failure, with the counter at 2,
                // shows the toast and closes the dialog.
                if (isReQesustCount == 3) {
                    isReQesustCount--
                    handler.postDelayed({ getCloudPackage() }, 1000)
                } else {
                    showFaildToast(com.torrelia.framwork.R.string.warnning_request_failed)
                    dismissDialog()
                }
            }
        })
    }


    /**
     * 时间段
     */
    private val formattedAlarmPeriod: String
        get() {
            // Seconds since midnight become "HH:mm-HH:mm". For example, startTime 30600 gives
            // 30600/3600 = 8 hours and 510 - 480 = 30 minutes, so "08:30".
            val startHour = startTime / 3600
            val startMinute = startTime / 60 - startHour * 60
            // An end of 86400 (a full day) is shown as 86399 so that the hour stays below 24. The
            // default 86399 formats as 23:59.
            val alarmEndTime = if (86400 == endTime) endTime - 1 else endTime
            val endHour = alarmEndTime / 3600
            val endMinute = alarmEndTime / 60 % 60

            // 格式化时间
            val startTimeStr = String.format("%02d:%02d", startHour, startMinute)
            val endTimeStr = String.format("%02d:%02d", endHour, endMinute)
            return "$startTimeStr-$endTimeStr"
        }


    /**
     * 去蓝牙添加列表界面
     */
    internal fun gotoBluetoothAddListPage() {
        // Forwards the device name from this screen's own intent and the device id, and asks the
        // next screen to set the device name.
        val intent = Intent(
            this@AddedDeviceConfigActivity,
            BluetoothAddListActivity::class.java
        )
        intent.putExtra("device_name", getIntent().getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("set_device_name", true)
        // CLEAR_TOP removes the activities above an existing BluetoothAddListActivity instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Must run before initView, because initView and the prompt builder read deviceUseName.
     */
    private fun initTitle() {
        deviceUseName = intent.getStringExtra("intent_device_use")
        setBackBtnImg(R.drawable.back_arrow_img)
        setTitleContent(R.string.title_device_configuration)
    }

    /**
     * Fills the prompt and the device-use labels, decides cloud support, starts the package fetch
     * when cloud is supported, and picks which config panel is visible.
     */
    private fun initView() {
        // 提示语添加颜色
        setOpenCloudPromptColor()
        if (null != dataBinding) {
            dataBinding!!.cloudSupportedConfig.deviceUsedLookHouseTv.text = String.format(
                getString(R.string.title_device_used),
                deviceUseName
            )
            dataBinding!!.cloudNotSupportedConfig.deviceUsedLookHouseTv.text =
                String.format(getString(R.string.title_device_used), deviceUseName)
            dataBinding!!.notSupportMotionConfig.labelText.text =
                String.format(getString(R.string.title_device_used), deviceUseName)
        }
        // The SDK device info supplies the 4G flag and the device type used by the checks below.
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo()
        val support4G = deviceInfo.isSupport4G
        // nvr设备不支持云服务
        val isNvrDevice =
            (!TextUtils.isEmpty(deviceType) && "nvr_device" == deviceType
                    || deviceInfo.getDeviceType() == DeviceTypeEnum.NVR
                    || deviceInfo.deviceType == DeviceTypeEnum.AI_BOX)
        //网关设备
        val isGatewayDevice =
            !TextUtils.isEmpty(deviceType) && "gateway_device" == deviceType || deviceInfo.getDeviceType() == DeviceTypeEnum.GATEWAY
        // Cloud is offered only if the SDK reports the ability and the device is not 4G, not NVR
        // or AI box, and not a gateway.
        isSupportCloud =
            DeviceAbilityTools.isSupportCloud(deviceId) && !support4G && !isNvrDevice && !isGatewayDevice
        // The request is asynchronous, so its failure handling can later call setCloudUI(false)
        // after the panel choice below has been made.
        if (isSupportCloud) {
            getCloudPackage()
        }
        // 是否支持移动侦测和人体侦测
        supportMotionAndHuman = DeviceManager.getInstance().isSupportMotionAndHuman(deviceId)
        // Without motion and human detection, cloud-capable devices get the dedicated
        // notSupportMotionConfig panel. Otherwise only contentLayout is shown and all three panels
        // are hidden.
        if (!supportMotionAndHuman) {
            isSupportMotion = false
            //不支持移动侦测
            if (isSupportCloud) {
                dataBinding!!.notSupportMotionConfig
                    .root.visibility = View.VISIBLE
                dataBinding!!.cloudSupportedConfig.root.visibility = View.GONE
                dataBinding!!.cloudNotSupportedConfig.root.visibility = View.GONE
            } else {
                dataBinding!!.contentLayout.visibility = View.VISIBLE
                dataBinding!!.notSupportMotionConfig
                    .root.visibility = View.GONE
                dataBinding!!.cloudSupportedConfig.root.visibility = View.GONE
                dataBinding!!.cloudNotSupportedConfig.root.visibility = View.GONE
            }
        } else {
            // With detection support the choice is just cloud versus non-cloud panel.
            setCloudUI(isSupportCloud)
        }
    }

    /**
     * 保存云留照
     */
    private suspend fun saveCameraAlert(): Int = suspendCancellableCoroutine { cont ->
        // 初始化检测实体并设置相关参数
        val detectEntity = DeviceDetectEntity.getInstance(deviceId)
        // Copies the current schedule into the device's detection entity before saving. Only
        // called when supportMotionAndHuman is true.
        detectEntity.startTime = startTime
        detectEntity.endTime = endTime
        detectEntity.isCrossDay = isCrossDay
        detectEntity.weekFlag = weekFlag
        // 根据设备是否支持云服务选择对应的开关状态
        val motionOpen = if (isSupportCloud) {
            // The motion switch is read from whichever panel setCloudUI made visible. An absent
            // binding counts as switched off.
            dataBinding?.cloudSupportedConfig?.motionDetectSwitch?.isChecked
        } else {
            dataBinding?.cloudNotSupportedConfig?.motionDetectSwitch?.isChecked
        }
        detectEntity.isMotionOpen = motionOpen ?: false
        // 保存报警参数
        detectEntity.saveAlarmParam(object : IResultCallback {
            override fun onSuccess() {
                // The isActive check keeps a late SDK callback from resuming a continuation that
                // has already been cancelled or completed.
                if (cont.isActive) {
                    cont.resume(0)
                }
            }

            // The error becomes an exception, which the save handlers in onClick catch and report
            // with the save_faild toast.
            override fun onError(errorCode: Int) {
                if (cont.isActive) {
                    cont.resumeWithException(
                        Exception("saveAlarmParam failed: $errorCode")
                    )
                }
            }
        })
    }

    /**
     * 保存设置
     */
    private suspend fun saveSetting(): SuborderRespData? = suspendCancellableCoroutine { cont ->
        val buyCloudService = if (isSupportCloud) {
            // Uses the same switch-selection rule as the save_setting_btn handler, so both agree
            // on whether a purchase was requested.
            if (!isSupportMotion) {
                dataBinding?.notSupportMotionConfig?.secondarySwitch?.isChecked
            } else {
                dataBinding?.cloudSupportedConfig?.primarySwitch?.isChecked
            }
        } else {
            dataBinding?.cloudNotSupportedConfig?.primarySwitch?.isChecked
        }
        // The package's poid is reported as the clicked product before any purchase starts, with
        // an empty string when there is no package.
        val purpose = firstCloudPackage?.poid ?: ""
        AdAnalysisManager.reportPoClick(this, purpose)
        if (buyCloudService == true && firstCloudPackage != null) {
            // On Google Play the purchase goes straight to createOrder, and SavePayCallback receives
            // the continuation to resume it.
            if (HmBaseApplication.isGooglePlayVersion()) {
                var payChannel = ""
                // When the package's pay field contains "4", the channel is "google". Otherwise
                // the manager derives the channel name from the package.
                if (firstCloudPackage?.pay?.contains("4") == true) {
                    payChannel = "google"
                } else {
                    payChannel = buyCloudDialogManager?.getDefaultPayType(firstCloudPackage) ?: ""
                }
                // The chosen channel is stored on the manager before createOrder is called with the
                // same value.
                buyCloudDialogManager?.setCurPayType(payChannel)
                buyCloudDialogManager?.createOrder(
                    deviceId!!, payChannel,
                    firstCloudPackage!!,
                    SavePayCallback(cont, this)
                )
            } else {
                // The domestic build shows the purchase dialog. Its callbacks decide whether the
                // coroutine resumes with order data, resumes with null, or stays waiting for a
                // retry.
                buyCloudDialogManager?.showPayDialog(
                    this,
                    deviceId,
                    firstCloudPackage,
                    object : PayFlowCallback {
                        // A non-null order makes the caller open the payment page through
                        // startPaymentSuccessActivity.
                        override fun onPaySuccess(data: SuborderRespData?) {
                            if (cont.isActive) {
                                cont.resume(data)
                            }
                        }

                        override fun onPayError(errorCode: Int) {
                            // Code 2205 opens the already-purchased dialog instead of retrying.
                            if (errorCode == 2205) {
                                haveAlreadyPurchased()
                                return
                            }
                            // Any other error retries payment for the same first package, with a
                            // PaymentRetryCallback holding this activity and the continuation.
                            buyCloudDialogManager?.showRetryDialog(this@AddedDeviceConfigActivity,firstCloudPackage!!,
                                PaymentRetryCallback(this@AddedDeviceConfigActivity,cont)
                            )
                        }

                        // Cancelling unchecks the purchase switches and resumes with null, so the
                        // caller stays on this screen.
                        override fun onOtherPay(bean: PayInfoBean?) {
                            setOpenCloudNotSelect()
                            if (cont.isActive) {
                                cont.resume(null)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 设置云服务UI,根据支持相关的UI来判断是否添加
     */
    private fun setCloudUI(isSupportCloud: Boolean) {
        // Touches only the cloud and non-cloud panels. notSupportMotionConfig keeps whatever
        // visibility initView gave it.
        if (isSupportCloud) {
            dataBinding!!.cloudSupportedConfig.root.visibility = View.VISIBLE
            dataBinding!!.cloudNotSupportedConfig.root.visibility = View.GONE
        } else {
            dataBinding!!.cloudSupportedConfig.root.visibility = View.GONE
            dataBinding!!.cloudNotSupportedConfig.root.visibility = View.VISIBLE
        }
    }

    /**
     * 开启云服务渠道取消
     */
    internal fun setOpenCloudNotSelect() {
        // Unchecks the purchase switches on both cloud-capable panels and clears isCheckOpenCloud,
        // so the next click on the cloud switch only sets the flag back to true.
        dataBinding!!.cloudSupportedConfig.primarySwitch.isChecked = false
        dataBinding!!.notSupportMotionConfig.secondarySwitch.isChecked = false
        isCheckOpenCloud = false
    }

    /**
     * 设置提示语颜色
     */
    private fun setOpenCloudPromptColor() {
        // Fills the same styled prompt into the cloud panel's timeTv and the no-motion panel's
        // footerTextOne. Either view may be absent.
        val builder = SpannableStringBuilder()
        val buttonText: TextView? = dataBinding?.cloudSupportedConfig?.timeTv
        val notBuyCloudButtonText: TextView? = dataBinding?.notSupportMotionConfig?.footerTextOne
        // Known codes pick a template and a fixed percentage. A null code, or any value the when
        // does not list, leaves the labelled run and uses the default prompt below.
        if (null != code) {
            // 未知的用途走下方的默认提示
            run prompt@{
                val text: String
                val cloudText: String
                val textColor = R.color.color_333333
                when (code) {
                    "button_Pets" -> {
                        text = getString(R.string.text_cloud_tips9)
                        cloudText = "63%"
                    }

                    "button_Gate" -> {
                        text = getString(R.string.text_cloud_tips11)
                        cloudText = "66%"
                    }

                    "button_Outdoors" -> {
                        text = getString(R.string.text_cloud_tips12)
                        cloudText = "68%"
                    }

                    "button_Elderly" -> {
                        text = getString(R.string.text_cloud_tips10)
                        cloudText = "61%"
                    }

                    "button_Housekeeping" -> {
                        text = getString(R.string.text_cloud_tips6)
                        cloudText = "68%"
                    }

                    "button_babysitting" -> {
                        text = getString(R.string.text_cloud_tips8)
                        cloudText = "65%"
                    }

                    "button_Shop" -> {
                        text = getString(R.string.text_cloud_tips7)
                        cloudText = "62%"
                    }

                    else -> return@prompt
                }
                // Placeholders are replaced one at a time, and each offset is taken just before
                // its own replacement, so every offset is valid in the final string. For the
                // template "x%1y%2z%3w" with "63%" and "Home", this gives start 1, start1 5 and
                // start2 10, and the spans cover "63%", "Home" and "w" in "x63%yHomezw".
                var start = text.indexOf("%1")
                var strText = text.replace("%1", cloudText)
                var start1 = strText.indexOf("%2")
                // A null device-use name inserts nothing, and the %2 spans below then have zero
                // length.
                strText = strText.replace("%2", if (deviceUseName != null) deviceUseName!! else "")
                var start2 = strText.indexOf("%3")
                // %3 only marks where the bold tail starts, and the tail runs to the end of the
                // text. Each template must contain %1, %2 and %3 in that order, because indexOf
                // returns -1 for a missing one and setSpan rejects negative offsets.
                strText = strText.replace("%3", "")
                var styleSpan = StyleSpan(Typeface.BOLD)
                builder.append(strText)
                //.Attach Span
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            textColor
                        )
                    ), start, start + cloudText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The bold span uses the same range as the color span but is exclusive at both
                // ends, so text inserted at its edges does not inherit the bold style.
                builder.setSpan(
                    styleSpan, start, start + cloudText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                styleSpan = StyleSpan(Typeface.BOLD)
                // Colors and bolds the device-use name.
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            textColor
                        )
                    ), start1, start1 + if (deviceUseName != null) deviceUseName!!.length else 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.setSpan(
                    styleSpan, start1, start1 + if (deviceUseName != null) deviceUseName!!.length else 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                styleSpan = StyleSpan(Typeface.BOLD)
                // Colors and bolds the tail from the %3 position to the end.
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            textColor
                        )
                    ), start2, strText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.setSpan(styleSpan, start2, strText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // set Text
                buttonText?.setText(builder)
                notBuyCloudButtonText?.setText(builder)
                // Returns from the whole function, so the default prompt below is not applied over
                // the labelled one.
                return
            }
        }
        // The default prompt has no %2 slot. Only the percentage and the tail are styled.
        val text = getString(R.string.text_cloud_tips13)
        // The span length 3 equals the length of "67%", the value that replaces %1.
        val start = text.indexOf("%1")
        val strText = text.replace("%1", "67%")
        val start2 = strText.indexOf("%3")
        val realText = strText.replace("%3", "")
        var styleSpan = StyleSpan(Typeface.BOLD)
        builder.append(realText)
        //.Attach Span
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_333333
                )
            ), start, start + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(styleSpan, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        styleSpan = StyleSpan(Typeface.BOLD)
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_333333
                )
            ), start2, realText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(styleSpan, start2, realText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // set Text
        buttonText?.setText(builder)
        notBuyCloudButtonText?.setText(builder)
    }

    /**
     * 跳转到订单支付页面
     */
    internal fun startPaymentSuccessActivity(data: SuborderRespData?) {
        // The activity is looked up by class name at runtime. If the lookup throws, the exception
        // reaches the catch in the save handler and shows the save_faild toast.
        val clazz = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
        val intent = Intent(this@AddedDeviceConfigActivity, clazz)
        intent.putExtra("device_name", getIntent().getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("intent_form_bt_add_list", true)
        // The payment page URL is built from the order number, and a null order passes null to
        // getPaymentUrl.
        intent.putExtra("web_url", AppWebUrls.getPaymentUrl(data?.orderno))
        intent.putExtra("intent_not_goto_main", true)
        startActivity(intent)
        // This screen finishes, so going back from the payment page does not return here.
        finish()
    }

    /**
     * 提示是否继续支付
     */
    internal fun whetherContinuePay(cloudPackage: PayInfoBean?, payType: String?) {
        // Reports the package as clicked and offers to pay again after a failed order. Cancel
        // unchecks the switches; confirm retries createOrder with the same package and channel.
        val purpose = cloudPackage?.poid ?: ""
        AdAnalysisManager.reportPoClick(this, purpose)
        val creat = CommonDialogBuilder.getInstance()
        creat.setCallback(this, object : DialogActionCallback {
            override fun onCancel() {
                setOpenCloudNotSelect()
                creat.dismiss()
            }

            // DialogRetryCallback receives the dialog and this activity, so the outcome of the
            // retried payment is handled there.
            override fun onConfirm() {
                buyCloudDialogManager?.createOrder(
                    deviceId!!,
                    payType ?: "",
                    cloudPackage,
                    DialogRetryCallback(creat, this@AddedDeviceConfigActivity)
                )
            }
        })
        creat.setTitle(R.string.alert_title)
        creat.setMessage(R.string.order_paid_fail)
        val mLeftText = getString(R.string.cancel_btn)
        creat.setCancelText(mLeftText)
        creat.setCancelColor(R.color.color_999999)
        creat.setConfirmText(R.string.orderrebuy)
        creat.setConfirmColor(R.color.color_1677ff)
    }


    /**
     * Maps a payment error to a toast. 2201 shows the order-creation message, and 2205 and every
     * other code show the same payment-failed message.
     */
    internal fun cloudServicePayError(errorCode: Int) {
        when (errorCode) {
            2201 -> {
                ToastUtil.showShortToast(R.string.create_orderid_fail)
            }

            2205 -> {
                ToastUtil.showToast(
                    HmBaseApplication.getInstance(),
                    com.torrelia.framwork.R.string.order_paid_fail
                )
            }

            else -> {
                ToastUtil.showToast(
                    HmBaseApplication.getInstance(),
                    com.torrelia.framwork.R.string.order_paid_fail
                )
            }
        }
    }

    /**
     * 已经购买过套餐
     */
    fun haveAlreadyPurchased() {
        // Dialog for error 2205. It cannot be cancelled, so the user must confirm, which unchecks
        // the purchase switches.
        val creat = CommonDialogBuilder.getInstance()
        creat.setCallback(this@AddedDeviceConfigActivity,
            object : DialogActionCallback {
                override fun onConfirm() {
                    setOpenCloudNotSelect()
                    creat.dismiss()
                }

                override fun onCancel() {}
            })
        creat.setTitle(R.string.alert_title)
        creat.setMessage(R.string.text_no_again)
        creat.setCancelable(false)
        creat.setConfirmText(R.string.confirm_know_btn)
        creat.setConfirmColor(R.color.color_1077ff)
    }

    /**
     * Handles every clickable view of this screen.
     */
    override fun onClick(v: View) {
        // When the device supports neither detection nor cloud, any click returns to the main
        // screen, and the super handler is skipped. The when below still runs afterwards.
        if (!supportMotionAndHuman && !isSupportCloud) {
            backToMainActivity()
        } else {
            super.onClick(v)
        }
        // Dispatches on the view id.
        when (v.id) {
            R.id.goto_main_but -> {
                if (notGotoMain) {
                    gotoBluetoothAddListPage()
                } else {
                    backToMainActivity()
                }
            }

            // Opens the time picker with the current schedule. The result comes back through
            // createActivityForResult.
            R.id.alarm_time_layout -> {
                val clazz =
                    Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity")
                val intent = Intent(this, clazz)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("weekFlag", weekFlag)
                intent.putExtra("isCrossDay", isCrossDay)
                intent.putExtra("CrossDayMode", true)
                startActivity?.launch(intent)
            }

            // The sequence is: save the schedule, check the purchase switch, then either leave the
            // screen or wait in saveSetting for the purchase flow to finish.
            R.id.save_setting_btn, R.id.not_support_motion_save_setting_btn -> {
                // Runs on the main thread because saveSetting shows dialogs, and both suspend
                // functions wait for callbacks without blocking it.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // 设备本身支持，才存云留照
                        if (supportMotionAndHuman) {
                            // If saving the schedule throws, the purchase and the navigation are
                            // skipped and only the failure toast appears.
                            saveCameraAlert()
                        }
                        // The purchase switch is read from the panel that is visible for this
                        // device's support flags.
                        val buyCloudService = if (isSupportCloud) {
                            if (!isSupportMotion) {
                                dataBinding?.notSupportMotionConfig?.secondarySwitch?.isChecked
                            } else {
                                dataBinding?.cloudSupportedConfig?.primarySwitch?.isChecked
                            }
                        } else {
                            dataBinding?.cloudNotSupportedConfig?.primarySwitch?.isChecked
                        }
                        //判断是否购买了, 跳转到购买的H5
                        if (buyCloudService != true) {
                            // With no purchase requested, the screen leaves right after the
                            // schedule is saved.
                            if (notGotoMain) {
                                gotoBluetoothAddListPage()
                            } else {
                                backToMainActivity()
                            }
                            return@launch
                        }
                        // Suspends until a payment callback resumes the continuation. A null
                        // result (cancelled) keeps the user on this screen.
                        val data = saveSetting()
                        if (data != null) {
                            startPaymentSuccessActivity(data)
                        }
                    } catch (e: Exception) {
                        // Any exception thrown in this block, including a failed schedule save,
                        // ends with the same generic save-failed toast.
                        ToastUtil.showToast(
                            HmBaseApplication.getInstance(),
                            R.string.save_faild
                        )
                    }
                }
            }

            // The non-cloud save only stores the schedule and then leaves the screen.
            R.id.save__not_service_setting_btn -> {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // 设备本身支持，才存云留照
                        if (supportMotionAndHuman) {
                            saveCameraAlert()
                        }
                        if (notGotoMain) {
                            gotoBluetoothAddListPage()
                        } else {
                            backToMainActivity()
                        }
                    } catch (e: Exception) {
                        ToastUtil.showToast(
                            HmBaseApplication.getInstance(),
                            R.string.save_faild
                        )
                    }
                }
            }

            // Both "what is cloud playback" buttons open the about web page for this device.
            R.id.what_is_cloud_playback_acb, R.id.not_support_motion_playback_acb -> {
                val intent = Intent(
                    this,
                    AboutActivity::class.java
                )
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("web_url", AppWebUrls.getAboutUrl())
                startActivity(intent)
            }

            // Both agreement links open the cloud purchase web page inside the same activity that
            // handles payment.
            R.id.not_support_motion_service_agreement_tv, R.id.appreciation_service_agreement_tv -> {
                val clazz = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                val intent = Intent(this, clazz)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("web_url", AppWebUrls.getCloudBuyUrl())
                startActivity(intent)
            }

            R.id.open_cloud_lookback_sc,
            R.id.not_support_motion_open_cloud_lookback_sc -> {
                // The flag flips on every click, whatever the switch state. The package selector
                // opens only on clicks made while the flag is true.
                if (isCheckOpenCloud) {
                    isCheckOpenCloud = false
                    if (HmBaseApplication.isGooglePlayVersion()) {
                        // The payment channel is cleared before selection, so the chosen package
                        // sets it again.
                        buyCloudDialogManager?.setCurPayType("")
                        buyCloudDialogManager?.showPackageDialog(
                            this,
                            cloudPackageList?.commodityItem,
                            object : PayPackageCallback {
                                override fun onPayError(errorCode: Int, cloudPackage: PayInfoBean) {
                                    if (errorCode == 2205) {
                                        haveAlreadyPurchased()
                                        return
                                    }
                                    // A failed Google Play payment, other than 2205, is retried
                                    // through showRetryDialog for firstCloudPackage, and the
                                    // package that failed goes to PackageRetryCallback.
                                    buyCloudDialogManager?.showRetryDialog(
                                        this@AddedDeviceConfigActivity,
                                        firstCloudPackage,
                                        PackageRetryCallback(
                                            this@AddedDeviceConfigActivity,
                                            cloudPackage
                                        )
                                    )
                                }

                                override fun onCancel(bean: PayInfoBean?) {
                                    setOpenCloudNotSelect()
                                }

                                override fun onPaySuccess(data: SuborderRespData?) {

                                }
                            })
                    } else {
                        buyCloudDialogManager?.showPackageDialog(
                            this,
                            cloudPackageList?.commodityItem,
                            object : PayPackageCallback {
                                override fun onPayError(errorCode: Int, cloudPackage: PayInfoBean) {
                                    if (errorCode == 2205) {
                                        haveAlreadyPurchased()
                                        return
                                    }
                                    // A domestic failure asks the user whether to pay again for
                                    // the failed package with the "alipay" channel.
                                    whetherContinuePay(cloudPackage, "alipay")
                                }

                                override fun onCancel(bean: PayInfoBean?) {
                                    setOpenCloudNotSelect()
                                }

                                override fun onPaySuccess(data: SuborderRespData?) {

                                }

                            })
                    }
                } else {
                    isCheckOpenCloud = true
                }
            }
        }
    }

    /**
     * The order matters: the binding must exist before setContentView and initView, and the extras
     * must be read before initTitle and initView use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate<ActivityAddedDeviceConfigBinding>(
            layoutInflater,
            R.layout.activity_added_device_config, null, false
        )
        dataBinding?.activity = this
        // Resets the shared pay result to the value onResume treats as "no result", so a code left
        // over from an earlier screen is not forwarded.
        HmBaseApplication.payResultCode = -10000
        setContentView(false, dataBinding!!.root)
        // deviceId may be null when the extra is missing. Later calls pass it on as-is, or force
        // it with !!.
        deviceId = intent.getStringExtra("deviceId")
        package_id = intent.getStringExtra("package_id")
        code = intent.getStringExtra("code")
        deviceType = intent.getStringExtra("device_type")
        notGotoMain = intent.getBooleanExtra("intent_not_goto_main", false)
        initTitle()
        initView()
        createActivityForResult()
        // Created after initView. This is safe only because the package response that uses it
        // arrives asynchronously, after onCreate has returned.
        buyCloudDialogManager = BuyCloudDialogManager(this@AddedDeviceConfigActivity, deviceId)
    }

    /**
     * Drops the package data and releases the purchase manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        firstCloudPackage = null
        cloudPackageList?.commodityItem?.toMutableList()?.clear()
        cloudPackageList = null
        buyCloudDialogManager?.release()
        buyCloudDialogManager = null
    }

    override fun onResume() {
        super.onResume()
        // 支付结果
        val payResultCode = HmBaseApplication.payResultCode
        // Forwards a payment result to the manager only when one has been stored since onCreate
        // reset the value.
        if (payResultCode != -10000) {
            buyCloudDialogManager?.onPayResult(payResultCode)
        }
        // Page-view analytics. Any exception is swallowed, so reporting never interrupts onResume.
        try {
            val map: MutableMap<String, String> = LinkedHashMap()
            val activity = ActivityManager.getInstance().getTopActivity()
            if (null != activity) {
                map["ReferrerName"] = AdAnalysisManager.getPageCode(activity, null)
            }
            // The referrer is the page code of the current top activity, when there is one, and
            // this screen reports itself as "P35".
            map["PageName"] = "P35"
            AdAnalysisManager.reportPageEventWithParams(this, 300, map)
        } catch (e: Exception) {

        }
    }

    /**
     * Passes the start event on to the purchase manager, which does nothing before onCreate has
     * created it.
     */
    override fun onStart() {
        super.onStart()
        buyCloudDialogManager?.onStart()
    }
}
