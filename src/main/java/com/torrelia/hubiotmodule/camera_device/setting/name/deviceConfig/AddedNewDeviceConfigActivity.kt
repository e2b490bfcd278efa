/*
 * Runs the setup screen shown right after a device is added. The user sets an alarm time window
 * and a motion switch, and the screen can offer a cloud storage package to buy. onCreate reads the
 * device extras. initView uses the device's abilities to decide which of the two sections apply.
 * When cloud applies, getCloudPackage fetches the packages and initCbCloud builds the offer around
 * the entry whose campOderNumber is "0". The time picker's result returns through the launcher
 * from createActivityForResult and rewrites the shared startTime, endTime, isCrossDay and weekFlag
 * fields. saveBtn then saves the alarm, runs the order flow in saveSetting, and either opens the
 * payment result page or leaves the screen.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.ActivityManager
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
import com.torrelia.hubiotmodule.databinding.ActivityNewAddedDeviceConfigBinding
import callback.DialogActionCallback
import config.AppWebUrls
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import dialog.DialogHelper
import span.SpanUtil
import m8.ApiService
import paycallback.BuyFlowCallback
import paycallback.BuyInterceptCallback
import paycallback.OtherPayCallback
import paycallback.PayCallback
import paycallback.PayPackageCallback
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import appinfo.AppInfoLoader
import logging.AppLogger
import display.DisplayUtils
import appversion.AppVersionUtil
import toast.ToastUtil
import w8.WeekFormatter

/**
 * Screen state lives in the fields below and is changed from three places: the picker result, the
 * package response and the buy dialogs. The field names are matched by the intent extra keys that
 * this activity and its target pages exchange.
 */
class AddedNewDeviceConfigActivity : BasicActivity() {
    /**
     * Inflated in onCreate before initView runs. Much of the code reaches views through ?. and so
     * does nothing while this is null, but initConfigUi and onCreate use !!.
     */
    private var dataBinding: ActivityNewAddedDeviceConfigBinding? = null
    /**
     * Set in initView from DeviceManager. When true, the alarm section is shown and saveBtn writes
     * the alarm before any cloud step.
     */
    private var supportMotionAndHuman = true
    private var isSupportMotion = true
    /**
     * Recomputed in initView. It is true only when the device has the cloud ability and is not 4G,
     * not NVR or AI box, and not a gateway. Every cloud branch checks this together with
     * payInfoBean.
     */
    private var isSupportCloud = true
    /**
     * Sent with oldPackageId in AddDevicePackageReq. A null value from the intent is sent as an
     * empty string.
     */
    private var package_id: String? = ""
    private var oldPackageId: String? = ""
    /**
     * Read from the "deviceId" extra. It is passed to the SDK calls, the alarm entity, the order
     * calls (with !!) and every page this screen opens.
     */
    private var deviceId: String? = ""
    private var code: String? = ""
    private var isCrossDay = false//是否跨天：true：跨天，false：不跨天
    private var startTime = 0  //报警开始时间（一天内的时间，秒）
    private var endTime = 86399  // 报警结束时间（一天内的时间，秒）
    private var userStrategy = "3"
    /**
     * Bit mask passed to WeekFormatter and to the alarm entity. Its default 0x7F has the seven low
     * bits set, and the picker result falls back to the same value.
     */
    private var weekFlag = 0x7F
    /**
     * Created at the end of onCreate, forwarded start and pay-result events, then released and set
     * to null in onDestroy. All calls use ?., so they do nothing before creation and after
     * destruction.
     */
    var buyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * This property has the same name as Activity.startActivity. Calls written with parentheses,
     * startActivity(intent), go to the method, while startActivity?.launch uses this launcher.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Replaced on every package response, including failed ones, because it is read from the body
     * before the success check.
     */
    var mCloudGoods: MutableList<PayInfoBean>? = null
    private var deviceUseName: String? = ""
    private var deviceType: String? = ""
    /**
     * Makes toSelectCloud show the purchase-intercept dialog at most once for the life of the
     * activity.
     */
    private var isFirstCloudDialog = true
    /**
     * Read from "intent_not_goto_main". When true, leaving goes to the Bluetooth add list instead
     * of the main screen, and it is passed on to the payment page.
     */
    private var notGotoMain = false
    /**
     * The package to be bought. It is set to the "0" entry after loading, to the "0" entry again
     * on re-checking, or to the package chosen in the intercept dialog. While it is null, the
     * cloud section is hidden and saving skips payment.
     */
    var payInfoBean: PayInfoBean? = null
    private var isCheckOpenCloud = true
    /**
     * Retry budget for getCloudPackage. Only the value 3 allows a retry, and any response resets
     * it to 3.
     */
    private var isReQesustCount = 3


    // 在activity的onCreate方法中，创建一个ActivityResultLauncher的实例

    private fun createActivityForResult() {
        // Must be registered in onCreate, because an ActivityResultLauncher has to be registered
        // before the activity is started. That is why onCreate calls this method directly.
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // 在回调方法中，获取返回的结果和数据
            val data = result.data
            // A result without data, such as backing out of the picker, keeps the current window
            // and labels.
            if (data != null) {
                // 从Intent对象中获取页面B传递过来的值
                startTime = data.getIntExtra("startTime", 0)
                // Each fallback equals the field's initial value, so a missing extra resets that
                // field to its default, not to zero.
                endTime = data.getIntExtra("endTime", 86399)
                isCrossDay = data.getBooleanExtra("isCrossDay", false)
                weekFlag = data.getIntExtra("weekFlag", 0x7F)
                val savingTimeText = getAlarmTime()
                val weekText = WeekFormatter.format(weekFlag)
                dataBinding?.timeText?.text = savingTimeText
                dataBinding?.weekText?.text = weekText
            }
        }
    }

    /**
     * Builds the window label plus a trailing space. When the window crosses midnight, the
     * next-day tip is inserted with its colons removed.
     */
    private fun getAlarmTime(): String {
        val nextDayTips =
            getString(R.string.client_next_day_tips).replace(":", "")
        // Example: startTime 79200 and endTime 21600 with isCrossDay true give "22:00-06:00", then
        // the tip, then a space.
        return getFormattedAlarmPeriod() + (if (isCrossDay) nextDayTips else "") + " "
    }

    /**
     * Turns second-of-day values into "HH:MM-HH:MM". Seconds are dropped by integer division.
     */
    private fun getFormattedAlarmPeriod(): String {
        val startHour = startTime / 3600
        // Example: 30600 s gives 30600/3600 = 8 hours and 30600/60 − 8·60 = 510 − 480 = 30
        // minutes, shown as "08:30".
        val startMinute = startTime / 60 - startHour * 60
        // An end of 86400 would print as "24:00". Clamping it to 86399 gives 86399/3600 = 23 and
        // 1439 % 60 = 59, so it shows "23:59".
        val mEndTime = if (86400 == endTime) endTime - 1 else endTime
        val endHour = mEndTime / 3600
        val endMinute = mEndTime / 60 % 60
        return String.format("%02d:%02d", startHour, startMinute) + "-" + String.format(
            "%02d:%02d",
            endHour,
            endMinute
        )
    }

    /**
     * Requests the purchasable packages for this device and shows a progress dialog. Every exit
     * path calls initCbCloud, so the cloud section is always shown or hidden once the request
     * settles.
     */
    private fun getCloudPackage() {
        progressDialogs()
        val appInfo = AppInfoLoader.load(this)
        val appId: String?
        if (HmBaseApplication.isGooglePlayVersion()) {
            appId = appInfo.android?.foreign?.torreLia_APPID
        } else {
            appId = appInfo.android?.domestic?.torreLia_APPID
        }
        val companyID: String? = appInfo.torreLia_COMPANYID
        val token = AppVersionUtil.getVersionName(this)
        val userName = ZJViewerSdk.getInstance().userInstance.userId
        // The positional arguments must match AddDevicePackageReq's constructor order. The empty
        // DevCfg, the empty string and the empty list are sent as they stand.
        val req = AddDevicePackageReq(
            appId ?: "",
            token,
            package_id ?: "",
            oldPackageId ?: "",
            companyID,
            DevCfg(),
            deviceId ?: "",
            "${ZJUtil.getCurLanguage()}",
            "",
            if (HmBaseApplication.isGooglePlayVersion()) {
                "EN"
            } else {
                "CN"
            },
            userName,
            ArrayList()
        )

        // enqueue is asynchronous, so the callbacks below run later and may run after the screen
        // has gone.
        RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getCloudApiBaseUrl())
            .create(ApiService::class.java)
            .getAddDevicePackages(req)
            .enqueue(object : Callback<AddComPackageResp> {
                override fun onFailure(call: Call<AddComPackageResp>, t: Throwable) {
                    AppLogger.info("GoogleHomeGemagtig2", "message:" + t.message + "   stackTrace:" + t.stackTrace)
                    // initCbCloud runs before the retry decision. With payInfoBean still null it
                    // hides the cloud section until a later response fills it in.
                    initCbCloud()
                    // only one retry after the first failure
                    if (isReQesustCount == 3) {
                        // Trace: the first failure sees 3, drops it to 2 and reposts this method
                        // after 1000 ms. A second failure sees 2, so it toasts and dismisses. A
                        // success in between resets the count to 3.
                        isReQesustCount--
                        handler.postDelayed({
                            getCloudPackage()
                        }, 1000)
                    } else {
                        showFaildToast(com.torrelia.framwork.R.string.warnning_request_failed)
                        dismissDialog()
                    }
                }

                override fun onResponse(call: Call<AddComPackageResp>, response: Response<AddComPackageResp>) {
                    AppLogger.debug("GoogleHomeGemagtig2", "response:$response   call:$call")
                    // Any HTTP response, even an error status, restores the full retry budget.
                    isReQesustCount = 3
                    val body = response.body()
                    mCloudGoods = body?.data?.list
                    // Only a successful HTTP status, a non-null body and code "1000" count as
                    // success. Anything else toasts and hides the cloud section through
                    // initCbCloud.
                    if (response.isSuccessful && body != null && body.code == "1000") {
                        AppLogger.info("GoogleHomeGemagtig2", "body:" + body.data)
                        if (mCloudGoods?.isNotEmpty() == true) {
                            if (HmBaseApplication.isGooglePlayVersion()) {
                                // On Google Play builds, the store price data is queried before
                                // the package is chosen. The dialog stays up until that callback
                                // arrives.
                                buyCloudDialogManager?.queryGooglePayInfo(mCloudGoods, object : IResultValueCallback<List<PayInfoBean>> {
                                    override fun onResult(result: List<PayInfoBean>) {
                                        result.forEach {
                                            AppLogger.info("GoogleHomeGemagtig2", "payInfoBean:$it")
                                        }
                                        // Picks from mCloudGoods, not from the returned result
                                        // list, which is only logged.
                                        payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                                        AppLogger.info("GoogleHomeGemagtig2", "payInfoBean:${payInfoBean}")
                                        initCbCloud()
                                        dismissDialog()
                                    }
                                })
                            } else {
                                payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                                initCbCloud()
                                dismissDialog()
                            }
                        } else {
                            // An empty package list leaves payInfoBean as it was. The cloud
                            // section therefore shows only if a package was chosen earlier.
                            initCbCloud()
                            dismissDialog()
                        }
                    } else {
                        initCbCloud()
                        ToastUtil.show(R.string.warnning_request_failed)
                        dismissDialog()
                    }
                }
            })
    }

    /**
     * Linear scan that returns the last entry whose campOderNumber equals selectSize. For example,
     * two "0" entries return the second one. A null list or no match returns null.
     */
    fun getSelectPayInfo(mCloudGoods: MutableList<PayInfoBean>?, selectSize: String): PayInfoBean? {
        var payInfo: PayInfoBean? = null
        mCloudGoods?.forEach {
            if (it.campOderNumber == selectSize) {
                payInfo = it
            }
        }
        return payInfo
    }

    /**
     * NEW_TASK plus CLEAR_TOP returns to an existing Bluetooth add list instance if one is in the
     * stack. The device name is taken from this activity's own extras.
     */
    private fun gotoBluetoothAddListPage() {
        val intent = Intent(this, BluetoothAddListActivity::class.java)
        intent.putExtra("device_name", this.intent.getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("set_device_name", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Shows the cloud offer only when cloud is supported and a package is chosen; otherwise it
     * unchecks and hides the section. It can run more than once, and each run sets the listeners
     * again.
     */
    fun initCbCloud() {
        if (isSupportCloud && payInfoBean != null) {
            dataBinding?.cbCloudStorage?.isChecked = true
            dataBinding?.clickableLayout?.visibility = View.VISIBLE
            dataBinding?.cloudStorageLayout?.visibility = View.VISIBLE
            dataBinding?.cbCloudStorageText?.visibility = View.VISIBLE
            dataBinding?.cbCloudStorage?.visibility = View.VISIBLE
            dataBinding?.actionText?.visibility = View.VISIBLE

            val imageUrl = payInfoBean?.imageUrl
            val imageView = dataBinding?.cloudStorageIcon
            imageView?.let {
                val layoutParams = it.layoutParams
                // The banner fills the screen width minus 30 dp and keeps a 345:311 ratio.
                // Example: a 1080 px screen with 30 dp = 90 px gives width 990 and height
                // 990·311/345 = 892.
                layoutParams.width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 30f)
                layoutParams.height = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 30f)) * 311 / 345
                it.layoutParams = layoutParams
                Glide.with(HmBaseApplication.getInstance())
                    .asBitmap()
                    .load(imageUrl)
                    .into(it)
            }
            // The checkbox's starting state comes from DeviceManager, keyed by the device's
            // company id. An empty company id is reported to analytics before the lookup.
            val dcId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.companyId
            if (TextUtils.isEmpty(dcId)) {
                AdAnalysisManager.reportError("did:$deviceId,dCid:$dcId")
            }
            // This is set before the change listener is attached, so this initial state does not
            // trigger the listener.
            dataBinding?.cbCloudStorage?.isChecked = DeviceManager.getInstance().isOpenCloudChecked(dcId)
            // Tapping the row flips the checkbox. Checking picks the "0" package again, while
            // unchecking offers the "1" package through toSelectCloud, which shows its dialog only
            // once.
            dataBinding?.clickableLayout?.setOnClickListener {
                val isChecked = dataBinding?.cbCloudStorage?.isChecked ?: false
                dataBinding?.cbCloudStorage?.isChecked = !isChecked
                if (!isChecked) {
                    payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                } else {
                    toSelectCloud(getSelectPayInfo(mCloudGoods, "1"))
                }
            }
            // Reacts to any change of checked state, including programmatic ones, with the same
            // rule as the row click.
            dataBinding?.cbCloudStorage?.setOnCheckedChangeListener { _, isChecked ->
                mCloudGoods?.forEach {
                    if (it.campOderNumber == "1") {
                    }
                }
                if (isChecked) {
                    payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                } else {
                    toSelectCloud(getSelectPayInfo(mCloudGoods, "1"))
                }
            }
        } else {
            // Unchecking here makes saveBtn skip payment even though the cloud checkbox exists in
            // the layout.
            dataBinding?.cbCloudStorage?.isChecked = false
            dataBinding?.cloudStorageLayout?.visibility = View.GONE
            dataBinding?.actionText?.visibility = View.GONE
        }
    }

    /**
     * Must run after the extras are read, because it depends on deviceId, deviceType and
     * deviceUseName.
     */
    private fun initView() {
        dataBinding?.usedLookHouseText?.let { textView ->
            textView.text =
                String.format(
                    getString(R.string.title_device_used),
                    deviceUseName
                )
        }
        val deviceInstance = ZJViewerSdk.getInstance()
            .newDeviceInstance(deviceId)
        val deviceInfo = deviceInstance.deviceInfo
        val support4G = deviceInfo.isSupport4G
        // The intent's device_type string can mark the device as NVR or gateway even when the SDK
        // reports a different type.
        val isNvr =
            (!TextUtils.isEmpty(deviceType) && "nvr_device" == deviceType) ||
                    deviceInfo.deviceType == DeviceTypeEnum.NVR ||
                    deviceInfo.deviceType == DeviceTypeEnum.AI_BOX
        val isGATEWAY = (!TextUtils.isEmpty(deviceType) &&
                "gateway_device" == deviceType) || deviceInfo.deviceType == DeviceTypeEnum.GATEWAY

        // Example: a cloud-capable camera with 4G support is still treated as not supporting
        // cloud, so no packages are requested.
        isSupportCloud = DeviceAbilityTools.isSupportCloud(deviceId)
                && !support4G
                && !isNvr
                && !isGATEWAY

        // The cloud section is set up later, after the package request ends. Without cloud support
        // it is hidden at once.
        if (isSupportCloud) {
            getCloudPackage()
        } else {
            initCbCloud()
        }
        // Read after the cloud request starts, but before initConfigUi uses it.
        supportMotionAndHuman = DeviceManager.getInstance().isSupportMotionAndHuman(deviceId)
        initConfigUi()
    }

    /**
     * A null package opens no dialog.
     */
    private fun isSelectedCloudStorage(payInfoBean: PayInfoBean?) {
        payInfoBean?.let {
            newDeviceInterception(it)
        }
    }

    /**
     * Buying from the intercept dialog replaces the current package with the dialog's choice and
     * saves with cloud forced on, whatever the checkbox shows.
     */
    private fun newDeviceInterception(payInfoBean: PayInfoBean) {
        DialogHelper.showDialog(this, BuyInterceptDialog(this, deviceId, payInfoBean,
            object : BuyInterceptCallback {
                override fun onBuy(payInfoBean: PayInfoBean?) {
                    this@AddedNewDeviceConfigActivity.payInfoBean = payInfoBean
                    saveBtn(true)
                }
            }))
    }

    /**
     * The config layout is hidden and the not-supported text shown only when neither alarms nor
     * cloud apply. The alarm block's visibility follows supportMotionAndHuman alone.
     */
    private fun initConfigUi() {
        if (supportMotionAndHuman || isSupportCloud) {
            if (supportMotionAndHuman) {
                dataBinding?.alarmConfigLayout?.visibility = View.VISIBLE
            } else {
                dataBinding?.alarmConfigLayout?.visibility = View.GONE
            }
        } else {
            dataBinding?.notSupportMotionText?.visibility = View.VISIBLE
            dataBinding?.deviceConfigLayout?.visibility = View.GONE
        }
        // Requires dataBinding to be inflated, because actionText is dereferenced with !!.
        setInterceptionAgreement(this, dataBinding?.actionText!!)
    }

    /**
     * Called before initView, which formats deviceUseName into the usage title.
     */
    private fun initTitle() {
        deviceUseName = intent.getStringExtra("intent_device_use")
        setBackBtnImg(R.drawable.back_arrow_img)
        setTitleContent(R.string.title_device_configuration)
    }

    /**
     * Handles clicks for views bound through setActivity in the layout.
     */
    override fun onClick(v: View) {
        // When neither feature applies, every click first tracks and returns to the main screen
        // and does not reach the base handler or the id dispatch below.
        if (!supportMotionAndHuman && !isSupportCloud) {
            AdAnalysisManager.trackEventIfEnabled("add_success_home_return")
            backToMainActivity()
            return
        } else {
            super.onClick(v)
        }
        // Target activities are loaded by class name through Class.forName, which throws if the
        // name cannot be found.
        val viewId = v.id
        when (viewId) {
            R.id.alarm_time_layout -> {
                // Sends the current window, with CrossDayMode enabled. The reply is applied by the
                // launcher callback registered in createActivityForResult.
                val intent = Intent(this, Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity"))
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("weekFlag", weekFlag)
                intent.putExtra("isCrossDay", isCrossDay)
                intent.putExtra("CrossDayMode", true)
                startActivity?.launch(intent)
            }

            // Leaves without saving, and takes the same route that saveBtn uses when it skips
            // payment.
            R.id.goto_main_but -> {
                if (notGotoMain) {
                    gotoBluetoothAddListPage()
                } else {
                    AdAnalysisManager.trackEventIfEnabled("add_success_home_return")
                    backToMainActivity()
                }
            }

            // The checkbox state decides whether saving goes through the order flow.
            R.id.save_setting_btn -> {
                val cbCloudStorage = dataBinding?.cbCloudStorage?.isChecked ?: false
                saveBtn(cbCloudStorage)
            }

            // Opens the cloud service agreement URL inside the cloud buy page.
            R.id.appreciation_service_agreement_tv -> {
                val intent = Intent(this, Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity"))
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("web_url", AppWebUrls.getCloudServiceAgreementUrl())
                startActivity(intent)
            }

            else -> {}
        }
    }

    /**
     * Runs the save steps one after another on the main thread. Any exception thrown in them,
     * including a null deviceId reaching !! in saveSetting, is caught and shown as the save-failed
     * toast.
     */
    private fun saveBtn(cbCloudStorage: Boolean) {
        // The coroutine is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                AdAnalysisManager.trackEventIfEnabled("config_save_click")
                // Waits until the alarm save reports back. The callback resumes with 1 or -1, and
                // the flow moves to the cloud step in both cases.
                if (supportMotionAndHuman) {
                    saveCameraAlert()
                }
                // Payment is attempted only when the box is checked, cloud is supported and a
                // package is chosen. Otherwise the screen is left immediately.
                if (cbCloudStorage && isSupportCloud && payInfoBean != null) {
                    val result = saveSetting(payInfoBean)
                    // A null result, meaning cancelled, failed or already bought, keeps the user
                    // on this screen with the box unchecked by those paths.
                    if (result != null) {
                        startPaymentSuccessActivity(result)
                    }
                } else {
                    // Same exit rule as the goto_main button.
                    if (notGotoMain) {
                        gotoBluetoothAddListPage()
                    } else {
                        AdAnalysisManager.trackEventIfEnabled("add_success_home_return")
                        backToMainActivity()
                    }
                }
            } catch (e: Exception) {
                // The error is logged by its message only, and the user sees a generic save-failed
                // toast.
                AppLogger.info("AddedNewDeviceConfig", "e:${e.message}")
                ToastUtil.showToast(HmBaseApplication.getInstance(), R.string.save_faild)
            }
        }
    }

    /**
     * Copies the window, the week mask and the motion switch into the device's detect entity, then
     * suspends until saveAlarmParam calls back. The result is 1 on success and -1 on error.
     */
    private suspend fun saveCameraAlert(): Int = suspendCancellableCoroutine { cont ->
        val deviceDetectEntity = DeviceDetectEntity.getInstance(deviceId)
        deviceDetectEntity.startTime = startTime
        deviceDetectEntity.endTime = endTime
        deviceDetectEntity.isCrossDay = isCrossDay
        deviceDetectEntity.weekFlag = weekFlag
        deviceDetectEntity.isMotionOpen = dataBinding?.motionDetectSwitch?.isChecked ?: false
        deviceDetectEntity.saveAlarmParam(object : IResultCallback {
            override fun onSuccess() {
                cont.let {
                    // The isActive check keeps a late callback from resuming a continuation that
                    // has already finished or been cancelled.
                    if (it.isActive) {
                        it.resume(1)
                    }
                }
            }

            override fun onError(errorCode: Int) {
                cont.let {
                    if (it.isActive) {
                        it.resume(-1)
                    }
                }
            }
        })
    }

    /**
     * Drives the whole purchase tree and resumes exactly once. It returns the order on any success
     * path and null on cancel, failure or an already-bought package. Every callback checks
     * isActive, so only the first outcome counts.
     */
    private suspend fun saveSetting(payInfoBean: PayInfoBean?): SuborderRespData? =
        suspendCancellableCoroutine { cont ->
            var curPayType = ""
            // The click is reported before the null check, with an empty poid when there is no
            // package.
            AdAnalysisManager.reportPoClick(this, payInfoBean?.poid ?: "")
            if (payInfoBean != null) {
                // The two store branches differ only in how the first pay type is chosen. Below
                // that, the fallback dialogs are identical.
                if (HmBaseApplication.isGooglePlayVersion()) {
                    // On Google Play builds, a package whose pay string contains "4" is paid
                    // through "google". Any other package takes the manager's default type.
                    if (payInfoBean.pay?.contains("4") == true) {
                        curPayType = "google"
                    } else {
                        curPayType = buyCloudDialogManager?.getDefaultPayType(payInfoBean) ?: ""
                    }
                    // The chosen type is stored on the manager so that a later retry can read it
                    // back through getCurPayType.
                    buyCloudDialogManager?.setCurPayType(curPayType)
                    // The first order attempt. Its failure opens another-pay-method dialog unless
                    // the error code is 2205.
                    buyCloudDialogManager?.createOrder(deviceId!!, curPayType, payInfoBean, object : PayCallback<SuborderRespData?> {
                        override fun onSuccess(result: SuborderRespData?) {
                            cont.let {
                                if (it.isActive) {
                                    it.resume(result)
                                }
                            }
                        }

                        override fun onError(errorCode: Int) {
                            // Code 2205 shows the already-bought notice and ends the flow with
                            // null, with no other-pay fallback.
                            if (errorCode == 2205) {
                                haveAlreadyPurchased()
                                cont.let {
                                    if (it.isActive) {
                                        it.resume(null)
                                    }
                                }
                                return
                            }
                            // Fallback level 1: another pay method. Success resumes with the
                            // order, cancel unchecks cloud and resumes null, and an error moves to
                            // the retry dialog.
                            buyCloudDialogManager?.showOtherPayDialog(
                                this@AddedNewDeviceConfigActivity,
                                payInfoBean,
                                object :
                                    OtherPayCallback {
                                    override fun onPaySuccess(result: SuborderRespData?) {
                                        cont.let {
                                            if (it.isActive) {
                                                it.resume(result)
                                            }
                                        }
                                    }

                                    // Every cancel path calls setOpenCloudNotSelect so that the
                                    // checkbox matches the abandoned purchase.
                                    override fun onCancel(payInfoBean: PayInfoBean?) {
                                        setOpenCloudNotSelect()
                                        cont.let {
                                            if (it.isActive) {
                                                it.resume(null)
                                            }
                                        }
                                    }

                                    // Fallback level 2: retry, change package or cancel.
                                    override fun onError(errorCode: Int) {
                                        buyCloudDialogManager?.showRetryDialog(
                                            this@AddedNewDeviceConfigActivity,
                                            payInfoBean,
                                            object : BuyFlowCallback {
                                                override fun onRetry() {
                                                    // The retry reuses the package and the pay type
                                                    // stored on the manager. A failure toasts through
                                                    // cloudServicePayError and resumes null.
                                                    buyCloudDialogManager?.createOrder(
                                                        deviceId!!,
                                                        buyCloudDialogManager?.getCurPayType() ?: "",
                                                        payInfoBean,
                                                        object : PayCallback<SuborderRespData?> {
                                                            override fun onSuccess(result: SuborderRespData?) {
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(result)
                                                                    }
                                                                }
                                                            }

                                                            override fun onError(errorCode: Int) {
                                                                cloudServicePayError(errorCode)
                                                                setOpenCloudNotSelect()
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(null)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    )
                                                }

                                                // Lets the user pick another package from
                                                // mCloudGoods. The outcome is reported through
                                                // PayPackageCallback with the same resume rules.
                                                override fun onChangePackage() {
                                                    buyCloudDialogManager?.showPackageDialog(
                                                        this@AddedNewDeviceConfigActivity,
                                                        mCloudGoods,
                                                        object : PayPackageCallback {
                                                            override fun onPaySuccess(result: SuborderRespData?) {
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(result)
                                                                    }
                                                                }
                                                            }

                                                            override fun onCancel(cloudPackage: PayInfoBean?) {
                                                                setOpenCloudNotSelect()
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(null)
                                                                    }
                                                                }
                                                            }

                                                            override fun onPayError(code: Int, cloudPackage: PayInfoBean) {
                                                                cloudServicePayError(code)
                                                                setOpenCloudNotSelect()
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(null)
                                                                    }
                                                                }
                                                            }
                                                        })
                                                }

                                                // Cancelling the retry dialog ends the purchase with
                                                // null and an unchecked box.
                                                override fun onCancel(cloudPackage: PayInfoBean?) {
                                                    setOpenCloudNotSelect()
                                                    cont.let {
                                                        if (it.isActive) {

                                                            it.resume(null)
                                                        }
                                                    }
                                                }
                                            })
                                    }
                                })
                        }
                    })
                } else {
                    // Unlike the Google Play branch, this branch does not store the chosen type
                    // with setCurPayType before ordering.
                    curPayType = buyCloudDialogManager?.getDefaultPayType(payInfoBean) ?: ""
                    buyCloudDialogManager?.createOrder(deviceId!!, curPayType, payInfoBean, object : PayCallback<SuborderRespData?> {
                        override fun onSuccess(result: SuborderRespData?) {
                            cont.let {
                                if (it.isActive) {

                                    it.resume(result)
                                }
                            }
                        }

                        // Same 2205 handling as in the Google Play branch.
                        override fun onError(errorCode: Int) {
                            if (errorCode == 2205) {
                                haveAlreadyPurchased()
                                cont.let {
                                    if (it.isActive) {

                                        it.resume(null)
                                    }
                                }
                                return
                            }
                            // Same other-pay, then retry or change-package tree as in the Google
                            // Play branch.
                            buyCloudDialogManager?.showOtherPayDialog(
                                this@AddedNewDeviceConfigActivity,
                                payInfoBean,
                                object :
                                    OtherPayCallback {
                                    override fun onPaySuccess(result: SuborderRespData?) {
                                        cont.let {
                                            if (it.isActive) {

                                                it.resume(result)
                                            }
                                        }
                                    }

                                    override fun onCancel(payInfoBean: PayInfoBean?) {
                                        setOpenCloudNotSelect()
                                        cont.let {
                                            if (it.isActive) {

                                                it.resume(null)
                                            }
                                        }
                                    }

                                    override fun onError(errorCode: Int) {
                                        buyCloudDialogManager?.showRetryDialog(
                                            this@AddedNewDeviceConfigActivity,
                                            payInfoBean,
                                            object : BuyFlowCallback {
                                                override fun onRetry() {
                                                    buyCloudDialogManager?.createOrder(
                                                        deviceId!!,
                                                        buyCloudDialogManager?.getCurPayType() ?: "",
                                                        payInfoBean,
                                                        object : PayCallback<SuborderRespData?> {
                                                            override fun onSuccess(result: SuborderRespData?) {
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(result)
                                                                    }
                                                                }
                                                            }

                                                            override fun onError(errorCode: Int) {
                                                                cloudServicePayError(errorCode)
                                                                setOpenCloudNotSelect()
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(null)
                                                                    }
                                                                }
                                                            }
                                                        })
                                                }

                                                override fun onChangePackage() {
                                                    buyCloudDialogManager?.showPackageDialog(
                                                        this@AddedNewDeviceConfigActivity,
                                                        mCloudGoods,
                                                        object : PayPackageCallback {
                                                            override fun onPaySuccess(result: SuborderRespData?) {
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(result)
                                                                    }
                                                                }
                                                            }

                                                            override fun onCancel(cloudPackage: PayInfoBean?) {
                                                                setOpenCloudNotSelect()
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(null)
                                                                    }
                                                                }
                                                            }

                                                            override fun onPayError(code: Int, cloudPackage: PayInfoBean) {
                                                                cloudServicePayError(code)
                                                                setOpenCloudNotSelect()
                                                                cont.let {
                                                                    if (it.isActive) {

                                                                        it.resume(null)
                                                                    }
                                                                }
                                                            }
                                                        })
                                                }

                                                override fun onCancel(cloudPackage: PayInfoBean?) {
                                                    setOpenCloudNotSelect()
                                                    cont.let {
                                                        if (it.isActive) {

                                                            it.resume(null)
                                                        }
                                                    }
                                                }
                                            })
                                    }
                                })
                        }
                    })
                }
            } else {
                // With no package there is nothing to buy, so the result is null at once.
                cont.resume(null)
            }
        }

    /**
     * Shows a failure toast for an order error code and logs the code.
     */
    internal fun cloudServicePayError(errorCode: Int) {
        AppLogger.info("AddedNewDeviceConfig", "cloudServicePayError errorCode:$errorCode")
        // Code 2201 has its own order-creation message. Every other code, 2205 included, shares
        // the paid-failed message.
        when (errorCode) {
            2201 -> {
                ToastUtil.show(R.string.create_orderid_fail)
            }

            2205 -> {
                ToastUtil.showToast(HmBaseApplication.getInstance(), com.torrelia.framwork.R.string.order_paid_fail)
            }

            else -> {
                ToastUtil.showToast(HmBaseApplication.getInstance(), com.torrelia.framwork.R.string.order_paid_fail)
            }
        }
    }

    /**
     * Builds the consent line as the subscribe text followed by the agreement title in 《》, with
     * the bracketed part highlighted.
     */
    private fun setInterceptionAgreement(activity: Activity, textView: TextView) {
        textView.movementMethod = LinkMovementMethod.getInstance()
        var content = activity.getString(R.string.agree_to_subscribe)
        // The same bracketed string is passed to SpanUtil, so both must be built identically for
        // the highlight to match.
        content = content + "《" + activity.getString(R.string.text_services_agreement) + "》"
        val spanAgree = SpanUtil.highlightText(
            content,
            "《" + activity.getString(R.string.text_services_agreement) + "》"
        )
        // BufferType.SPANNABLE keeps the highlight spans on the displayed text.
        textView.setText(spanAgree, TextView.BufferType.SPANNABLE)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.cloud_overlay)
        // A click anywhere on the text, not only on the highlighted part, opens the agreement
        // page.
        textView.setOnClickListener {
            val intent = Intent(activity, Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity"))
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("web_url", AppWebUrls.getCloudServiceAgreementUrl())
            activity.startActivity(intent)
        }
    }

    /**
     * Called from every cancel or failure path in the purchase flow and from the already-bought
     * notice. It sets isCheckOpenCloud to false and unchecks the box, and unchecking fires the
     * checkbox listener.
     */
    internal fun setOpenCloudNotSelect() {
        isCheckOpenCloud = false
        dataBinding?.cbCloudStorage?.isChecked = false
    }

    /**
     * Opens the payment result page for the order number, then finishes so that Back does not
     * return here.
     */
    private fun startPaymentSuccessActivity(result: SuborderRespData?) {
        val intent = Intent(this, Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity"))
        intent.putExtra("device_name", this@AddedNewDeviceConfigActivity.intent.getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        // notGotoMain is sent as it is under one key and inverted under "intent_not_goto_main".
        intent.putExtra("intent_form_bt_add_list", notGotoMain)
        intent.putExtra("web_url", AppWebUrls.getPaymentResultUrl(result?.orderno))
        intent.putExtra("intent_not_goto_main", !notGotoMain)
        startActivity(intent)
        finish()
    }

    //to select cloud storage
    private fun toSelectCloud(payInfoBean: PayInfoBean?) {
        // The flag is cleared before the countdown check, so a package whose countdown rules it
        // out still uses up the single attempt.
        if (isFirstCloudDialog && payInfoBean != null) {
            isFirstCloudDialog = false
            try {
                // The dialog appears only for a countdown above zero or exactly -1. Example: 0
                // shows nothing. Any exception from the conversion is swallowed, so the dialog
                // simply does not appear.
                if (payInfoBean.countdownTime.toLong() > 0 || payInfoBean.countdownTime.toLong() == -1L) {
                    isSelectedCloudStorage(payInfoBean)
                }
            } catch (_: Exception) {

            }

        }
    }

    /**
     * Shows a one-button notice. Confirming unchecks cloud and closes the dialog, and cancel does
     * nothing.
     */
    fun haveAlreadyPurchased() {
        val dialogBuilder: CommonDialogBuilder = CommonDialogBuilder.getInstance()
        dialogBuilder.create(this, object : DialogActionCallback {
            override fun onConfirm() {
                setOpenCloudNotSelect()
                dialogBuilder.dismiss()
            }

            override fun onCancel() {

            }
        })
        dialogBuilder.setTitleText(R.string.alert_title)
        dialogBuilder.setContentText(R.string.text_no_again)
        // Hiding cancel leaves confirm as the only way shown to close the notice.
        dialogBuilder.setShowCancel(false)
        dialogBuilder.setConfirmText(R.string.confirm_know_btn)
        dialogBuilder.setConfirmTextColor(R.color.color_1077ff)
    }

    /**
     * Releases the dialog manager and drops its reference, so callbacks that use ?. do nothing
     * after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        buyCloudDialogManager?.release()
        buyCloudDialogManager = null
    }

    /**
     * Also runs when returning from an external payment screen, which is when a pay result code
     * may be waiting.
     */
    override fun onResume() {
        super.onResume()
        val resultCode = HmBaseApplication.payResultCode
        // -10000 is the "no result" marker set in onCreate. Any other value is passed to the
        // manager. This method does not reset it.
        if (resultCode != -10000) {
            buyCloudDialogManager?.onPayResult(resultCode)
        }
        // Analytics errors are swallowed so that they cannot break resuming the screen.
        try {
            AdAnalysisManager.trackEventIfEnabled("package_recommend_view")
            val params: MutableMap<String, String> = LinkedHashMap()
            val activity = ActivityManager.getInstance().getTopActivity()
            if (activity != null) {
                params["ReferrerName"] = AdAnalysisManager.getPageCode(activity, null)
            }
            params["PageName"] = "P35"
            AdAnalysisManager.reportPageEventWithParams(this, 300, params)
        } catch (_: Exception) {
        }
    }

    /**
     * Forwards the start event to the dialog manager, which does nothing until onCreate has
     * created it.
     */
    override fun onStart() {
        super.onStart()
        buyCloudDialogManager?.onStart()
    }

    /**
     * Order matters here: the binding first, then the extras, then initTitle and initView, then
     * the launcher and the dialog manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and passed to setContentView below, so the base class supplies
        // the container.
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_new_added_device_config, null, false)
        dataBinding?.setActivity(this)
        // Clears any pay result left from an earlier screen before onResume reads it.
        HmBaseApplication.payResultCode = -10000
        setContentView(false, dataBinding!!.getRoot())
        // These extras must be read before initView, which uses deviceId and deviceType.
        deviceId = intent.getStringExtra("deviceId")
        package_id = intent.getStringExtra("package_id")
        oldPackageId = intent.getStringExtra("old_package_id")
        code = intent.getStringExtra("code")
        deviceType = intent.getStringExtra("device_type")
        notGotoMain = intent.getBooleanExtra("intent_not_goto_main", false)
        initTitle()
        // This may start the asynchronous package request. Its Google Play branch reaches the
        // dialog manager only through ?..
        initView()
        // Registration here happens during onCreate, as the result launcher requires.
        createActivityForResult()
        // Created last, so any manager call before this line does nothing.
        buyCloudDialogManager = BuyCloudDialogManager(this, deviceId)
    }

}
