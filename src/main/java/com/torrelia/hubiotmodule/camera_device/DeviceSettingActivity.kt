/*
 * Settings screen for one camera device, identified by the deviceId and groupId extras it was
 * started with. Each settings row opens its own screen and passes the device id, and usually the
 * group id as well. The cloud rows use request code 8010 so that onActivityResult rebuilds the
 * cloud-package area. Device info uses 1000, whose result can carry a new device name. The delete
 * button opens one of two confirmation dialogs. Their callbacks read deviceID and groupId back
 * from this activity and finish it on success.
 */
package com.torrelia.hubiotmodule.camera_device

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.cloud.CloudServiceNameBean
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.push.BasicNotificationManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.view.CountDownView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.cloudStorage.CloudStorageManageActivity
import com.torrelia.hubiotmodule.camera_device.setting.deviceInfo.DeviceInfoActivity
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.DoorbellSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.LowBatterySettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity
import com.torrelia.hubiotmodule.camera_device.setting.networkInfo.NetWorkInfoActivity
import com.torrelia.hubiotmodule.camera_device.setting.shareTransfer.ShareTransferActivity
import org.litepal.LitePal

class DeviceSettingActivity : BasicActivity() {
	
	/**
	 * Not private because onActivityResult rewrites it with a renamed device. initView sets it
	 * only when the device_name extra is non-empty.
	 */
	var deviceNameTv: TextView? = null
	private var deviceTypeIconIv: ImageView? = null
	private var deviceInfoEntryLayout: View? = null
	private var doorbellSetting: View? = null
	private var lowBatteryAlertLayout: View? = null
	private var electricityTextTv: TextView? = null
	private var cardStorageLayout: View? = null
	private var alarmSetLayout: View? = null
	private var infoPromptSettingLayout: View? = null
	private var networkSettingLayout: View? = null
	private var shareTransferSettingLayout: View? = null
	private var deleteDeviceBtn: Button? = null
	/**
	 * Internal so the delete and exit-group callbacks can read it. It is null if the intent had no
	 * deviceId extra, and it is passed on unchanged to the managers and to every child screen.
	 */
	internal var deviceID: String? = null
	/**
	 * The group the device is removed from, or the group a shared user leaves. It is also passed
	 * to several child screens.
	 */
	internal var groupId: String? = null
	/**
	 * Used only once, to fill the name label in initView.
	 */
	private var deviceName: String? = null
	
	// 云服务view
	private var notCloudServiceGroup: View? = null //未购买云存储的整组Grop
	private var cloudStorageSurplus: TextView? = null //剩余天数
	private var cloudPackageName: TextView? = null //套餐名称
	private var dueTime: TextView? = null //到期时间
	private var cloudServiceGroup: View? = null // 购买云存储的整组Grop
	private var cloudService: View? = null // 购买云存储的整组cellitem
	private var cloudProgressBar: CountDownView? = null //套餐条进度条
	private var gotoOpenCloud: Button? = null //云存储去开通Button
	private var cloudStorageSurplusTimeLayout: View? = null //剩余天数的LINEARTLAUOUT
	private var cloudPackageNameLayout: View? = null
	private var arrow1: View? = null
	private var cloudlistCloudServiceRenew: View? = null
	private var cloudStorageTv: View? = null
	private var noCloudService: View? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(false, R.layout.device_setting_activity)
		setTitleContent(R.string.notification_setting_title)
		// initData must run before initView, which already reads deviceID and deviceName.
		// initEvent runs last because it attaches listeners to the views that initView looks up.
		initData()
		initView()
		initEvent()
	}
	
	/**
	 * Runs on every start, including each return from a child screen opened here.
	 */
	override fun onStart() {
		super.onStart()
		// 当前页面可以弹出PUSH
		BasicNotificationManager.fullScreenAlert = true
	}
	
	private fun initData() {
		// The two id extras use camelCase keys, but the name uses device_name, the same key that
		// onActivityResult reads back.
		deviceID = intent.getStringExtra("deviceId")
		groupId = intent.getStringExtra("groupId")
		deviceName = intent.getStringExtra("device_name")
	}
	
	private fun initEvent() {
		deviceInfoEntryLayout?.setOnClickListener(this)
		doorbellSetting?.setOnClickListener(this)
		lowBatteryAlertLayout?.setOnClickListener(this)
		gotoOpenCloud?.setOnClickListener(this)
		cardStorageLayout?.setOnClickListener(this)
		alarmSetLayout?.setOnClickListener(this)
		infoPromptSettingLayout?.setOnClickListener(this)
		networkSettingLayout?.setOnClickListener(this)
		shareTransferSettingLayout?.setOnClickListener(this)
		deleteDeviceBtn?.setOnClickListener(this)
		cloudService?.setOnClickListener(this)
	}
	
	private fun initView() {
		deviceNameTv = findViewById(R.id.device_name_tv)
		// An empty or missing name leaves the label's text from the layout in place.
		if (!TextUtils.isEmpty(deviceName)) {
			deviceNameTv?.text = deviceName
		}
		deviceTypeIconIv = findViewById(R.id.device_type_icon_iv)
		val offlineAndShareGroup = findViewById<Group>(R.id.offline_and_share_group)
		val bDeviceOnline = DeviceManager.getInstance().isDeviceOnline(deviceID)
		val bDeviceShare = DeviceManager.getInstance().isSharedDevice(deviceID)
		// An offline device and a device shared with this user both hide the whole group, so only
		// an online device owned by this user shows it.
		if (!bDeviceOnline || bDeviceShare)
			offlineAndShareGroup.visibility = View.GONE
		
		deviceInfoEntryLayout = findViewById(R.id.device_info_entry)
		doorbellSetting = findViewById(R.id.doorbell_setting)
		lowBatteryAlertLayout = findViewById(R.id.low_battery_alert_layout)
		electricityTextTv = findViewById(R.id.electricity_text_tv)
		cardStorageLayout = findViewById(R.id.card_storage_layout)
		alarmSetLayout = findViewById(R.id.alarm_set)
		infoPromptSettingLayout = findViewById(R.id.info_prompt_setting_layout)
		networkSettingLayout = findViewById(R.id.network_setting_layout)
		shareTransferSettingLayout = findViewById(R.id.share_transfer_setting_layout)
		
		deleteDeviceBtn = findViewById<Button>(R.id.delete_device_btn)
		// deleteDevice makes the same shared check to choose its dialog, so the button label and
		// the action it triggers match.
		if (DeviceManager.getInstance().isSharedDevice(deviceID)) {
			deleteDeviceBtn?.text = getString(R.string.share_exit_authorize_btn)
		}
		
		
		notCloudServiceGroup = findViewById<View>(R.id.not_cloud_service_group)
		cloudStorageSurplus = findViewById(R.id.cloud_storage_surplus)
		cloudPackageName = findViewById(R.id.cloud_package_name)
		dueTime = findViewById(R.id.due_time)
		cloudServiceGroup = findViewById(R.id.cloud_service_group)
		cloudService = findViewById(R.id.cloud_service)
		cloudProgressBar = findViewById(R.id.progressBar05_id)
		cloudStorageSurplusTimeLayout = findViewById(R.id.cloud_storage_surplus_time_layout)
		cloudPackageNameLayout = findViewById(R.id.cloud_package_name_layout)
		arrow1 = findViewById(R.id.arrow1)
		cloudlistCloudServiceRenew = findViewById(R.id.cloudlist_cloud_service_renew)
		noCloudService = findViewById(R.id.no_cloud_service)
		cloudStorageTv = findViewById(R.id.Cloud_storage_tv)
		gotoOpenCloud = findViewById(R.id.goto_open_cloud)
		initCloudPackageView()
	}
	
	/**
	 * Shows exactly one of the two cloud groups. The purchased group appears if the device has a
	 * cloud package or a valid paid cloud; otherwise the not-purchased group with the open button
	 * appears. It runs again after every 8010 result, so a purchase or change shows at once.
	 */
	private fun initCloudPackageView() {
		if (!ChargeManager.getInstance().hasCloudStoragePackage(deviceID) && !ChargeManager.getInstance()
				.isPaidCloudValid(this, deviceID)
		) {
			cloudServiceGroup?.visibility = View.GONE
			cloudServiceGroup?.requestLayout()
			notCloudServiceGroup?.visibility = View.VISIBLE
			notCloudServiceGroup?.requestLayout()
		} else {
			cloudServiceGroup?.visibility = View.VISIBLE
			cloudServiceGroup?.requestLayout()
			notCloudServiceGroup?.visibility = View.GONE
			notCloudServiceGroup?.requestLayout()
			// Expired packages are included in this list, but only IN_EFFECT entries change the UI
			// in setChargePackageUI.
			val allList = ChargeManager.getInstance().getChargePackagesIncludingExpired(deviceID)
			setChargePackageUI(allList)
		}
	}
	
	/**
	 * Fills the package name, expiry text, remaining days and progress bar. The full update runs
	 * once per IN_EFFECT bean, so with several beans the dates of the last one remain. The name
	 * always comes from the first locally in-effect package. A null list, no in-effect bean or an
	 * empty first-in-effect list leaves the views as laid out.
	 */
	private fun setChargePackageUI(mListCloudServiceList: List<ChargePackageBean>?) {
		val firstInEffectPacakgeList = ChargeManager.getInstance().getLocalFirstInEffectPackage(deviceID)
		mListCloudServiceList?.let {
			for (bean in it) {
				if (bean.status === ChargeStatusEnum.IN_EFFECT) {
					// Both timestamps are cut to day precision, so the day counts below work on
					// dates only.
					val endTimeStr: String = DateUtils.convertDateFormat(
						bean.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
					)
					val pStartTimeStr: String = DateUtils.convertDateFormat(
						bean.activeTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
					)
					if (firstInEffectPacakgeList.size > 0) {
						val cloudBean: ChargePackageBean? = firstInEffectPacakgeList[0]
						// Looks up the locally stored display name for the current app language
						// and this package's poId. If no row is found, the previous name stays.
						val found = LitePal.where(
							"language = ? and poid = ?", ZJUtil.getCurLanguage().toString(),
							cloudBean?.poId.toString()
						).find(CloudServiceNameBean::class.java)
						if (found.size > 0) {
							cloudPackageName?.text = found[0].cloudServiceName
						}
						// The expiry format string takes the yyyy-MM-dd expiry date.
						dueTime?.text = (getString(R.string.setting_cloud_expire)).format(endTimeStr)
						val todayDate = TimeUtils.DateCalculator.formatMillis(System.currentTimeMillis())
						// days2 is the number of days from today to expiry; days is the whole span
						// from activation to expiry.
						val days2 = TimeUtils.DateCalculator.daysBetween(todayDate, endTimeStr)
						val charge = (getString(R.string.unit_day)).format(days2)
						val days = TimeUtils.DateCalculator.daysBetween(pStartTimeStr, endTimeStr)
						// The span starts at an offset equal to the digit count of days2. For
						// example, days2 = 10 gives offset 2.
						cloudStorageSurplus?.text = HintSetter.applyColorSpan(
							charge, days2.toString().length, charge.length,
							ContextCompat.getColor(this, R.color.color_3f3f3f), DensityUtils.spToPx(this, 10f), false
						)
						// The bar shows elapsed days. With days = 30 and days2 = 10, it has max 30
						// and progress 20.
						cloudProgressBar?.setProgressMax(days)
						cloudProgressBar?.setProgress(days - days2)
					}
				}
			}
		}
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Both the cloud purchase screen and the cloud management screen return 8010. The result
		// code is ignored and the cloud area is always rebuilt.
		if (requestCode == 8010)
			initCloudPackageView()
		else {
			// For other requests, result 1 carries the new "device_name", which is shown and
			// passed back with result 1.
			if (resultCode == 1 && data != null) {
				val deviceName = data.getStringExtra("device_name")
				deviceNameTv?.text = deviceName
				setResult(1, data)
			}
		}
	}
	
	/**
	 * Every branch passes deviceID. Only the device-info, cloud purchase and cloud management
	 * screens are started for a result, and an id with no branch does nothing.
	 */
	override fun onClick(v: View) {
		super.onClick(v)
		when (v.id) {
			R.id.device_info_entry -> {
				val intent = Intent(this, DeviceInfoActivity::class.java)
				intent.putExtra("deviceId", deviceID)
				// Request 1000 goes to the non-8010 branch of onActivityResult, which picks up a
				// renamed device.
				startActivityForResult(intent, 1000)
			}
			
			R.id.doorbell_setting -> {
				val intent = Intent(this, DoorbellSettingActivity::class.java)
				intent.putExtra("deviceId", deviceID)
				startActivity(intent)
			}
			
			R.id.low_battery_alert_layout -> {
				val intent =
					Intent(this, LowBatterySettingActivity::class.java)
				intent.putExtra("deviceId", deviceID)
				startActivity(intent)
			}
			R.id.goto_open_cloud -> {
				val cloudBuyActivityClassPath = "com.torrelia.care.viewer.cloud.CloudBuyActivity"
				// The purchase screen is looked up by class name at run time, so it must be
				// present in the built app; otherwise Class.forName throws ClassNotFoundException.
				val childClass = Class.forName(cloudBuyActivityClassPath)
				val intent = Intent().setClass(this, childClass)
				intent.putExtra("deviceId", deviceID)
				intent.putExtra(
					"purchase_page_type",
					"purchase_page_type_cloud"
				)
				// 8010 sends the result to initCloudPackageView.
				startActivityForResult(intent, 8010)
			}
			R.id.card_storage_layout -> {
				val deviceSDSettingActivityClassPath = "com.torrelia.care.viewer.setting.DeviceSDSettingActivity"
				// The SD card settings screen is loaded by name in the same way and receives
				// groupId as well as deviceId.
				val childClass = Class.forName(deviceSDSettingActivityClassPath)
				val intent =
					Intent().putExtra("groupId", groupId).putExtra("deviceId", deviceID)
						.setClass(this, childClass)
				startActivity(intent)
			}
			
			R.id.alarm_set -> {
				val intent =
					Intent(this, AlertSettingActivity::class.java)
				intent.putExtra("groupId", groupId)
				intent.putExtra("deviceId", deviceID)
				startActivity(intent)
			}
			
			R.id.info_prompt_setting_layout -> {
				var intent =
					Intent(this, MessageRemindActivity::class.java)
				intent.putExtra("groupId", groupId)
				intent.putExtra("deviceId", deviceID)
				startActivity(intent)
			}
			
			R.id.network_setting_layout -> {
				var intent = Intent(this, NetWorkInfoActivity::class.java)
				intent.putExtra("groupId", groupId)
				intent.putExtra("deviceId", deviceID)
				startActivity(intent)
			}
			
			R.id.share_transfer_setting_layout -> {
				val intent = Intent(this, ShareTransferActivity::class.java)
				intent.putExtra("groupId", groupId)
				intent.putExtra("deviceId", deviceID)
				startActivity(intent)
			}
			
			R.id.delete_device_btn -> {
				deleteDevice()
			}
			
			R.id.cloud_service -> {
				val intent = Intent().setClass(this, CloudStorageManageActivity::class.java)
				intent.putExtra("deviceId", deviceID)
				// Uses the same 8010 code as the purchase screen, so changes made here also
				// refresh the cloud area.
				startActivityForResult(intent, 8010)
			}
		}
	}
	
	/**
	 * A shared device is left rather than deleted. It gets the exit-authorization dialog with
	 * ExitGroupDialogCallback, while an owned device gets the delete dialog with
	 * DeleteDeviceDialogCallback. Both callbacks receive the LoadingDialog singleton so they can
	 * dismiss it themselves.
	 */
	private fun deleteDevice() {
		if (DeviceManager.getInstance().isSharedDevice(deviceID)) {
			LoadingDialog.getInstance().apply {
				show(this@DeviceSettingActivity, ExitGroupDialogCallback(this, this@DeviceSettingActivity))
				setTitle(getString(R.string.share_cancel_authorize_title))
				setMessage(getString(R.string.share_cancel_authorize_tips))
				setCancelText(getString(R.string.cancel_btn))
				setConfirmText(getString(R.string.delete))
				// Both dialogs use the same confirm text and confirm color; only the title,
				// message and callback differ.
				setConfirmColor(R.color.color_dc5564)
			}
		} else {
			LoadingDialog.getInstance().apply {
				show(this@DeviceSettingActivity, DeleteDeviceDialogCallback(this, this@DeviceSettingActivity))
				setTitle(getString(R.string.setting_delete_device_btn))
				setMessage(getString(R.string.warnning_prompt_delete_server))
				setCancelText(getString(R.string.cancel_btn))
				setConfirmText(getString(R.string.delete))
				setConfirmColor(R.color.color_dc5564)
			}
		}
		
	}
	
}
