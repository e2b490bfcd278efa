/*
 * Shows the settings screen for one photo album device and lets the user remove it. onCreate reads
 * the group id, device id and name from the arguments. getContentView then inflates the binding
 * and runs initView, so those ids must already be set. initView fills the header from the SDK's
 * device info, starts a firmware version request, and collects two view-model flows in the
 * view's lifecycle scope. A firmware result can turn on the update entry, which opens the upgrade screen.
 * The delete button leads through a confirm dialog to viewModel.removeDevice, and a successful
 * removal returns to the main activity.
 */
package com.torrelia.hubiotmodule.photoAlbumDevice.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.torrelia.framwork.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.manager.PageTracker
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.utiles.DialogUtil.CommonDialogBuilder
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.FragmentPhotoAlbumSettingBinding
import com.torrelia.hubiotmodule.photoAlbumDevice.model.DeviceOtaVertionInfo
import com.torrelia.hubiotmodule.photoAlbumDevice.viewModel.PhotoAlbumViewModel
import callback.DialogActionCallback
import api.endpoints.ExtraKeys
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import w8.ClipboardUtil
import w8.CloudCachePrefs
import util.DateTimeUtil
import toast.ToastUtil

class FragmentSetting : BaseFragment(), View.OnClickListener {

	private val viewModel: PhotoAlbumViewModel by viewModels()

	/**
	 * 删除设备弹框
	 */
	private var dialogInstances: DialogUtil? = null

	/**
	 * 设备固件版本信息
	 */
	private var info: DeviceOtaVertionInfo? = null
	/**
	 * These stay empty until onCreate fills them from the arguments. groupID is used only for
	 * removeDevice.
	 */
	private var groupID: String = ""
	private var deviceId = ""
	private var deviceName = ""

	/**
	 * Null until getContentView inflates it. The mBindingView?.run blocks do nothing while it is
	 * null.
	 */
	private var mBindingView: FragmentPhotoAlbumSettingBinding? = null

	private fun initView() {
		mBindingView?.run {
			deviceSettingTitleLayout.settingCameraTypeIv.setImageResource(R.mipmap.setting_camera_type_icon)
			deviceSettingTitleLayout.settingDeviceName.text = deviceName
			val deviceStatus = DeviceAbilityTools.getDeviceStatus(deviceId)
			// The online indicator is hidden only for OFFLINE or SIM_LIMIT. Any other status
			// leaves it as the layout defines it.
			if (deviceStatus.toInt() == DeviceStatusEnum.OFFLINE.intValue() ||
				deviceStatus.toInt() == DeviceStatusEnum.SIM_LIMIT.intValue()) {
				deviceSettingTitleLayout.onlineStatusView.visibility = View.GONE
			}
			//设置设备
			val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
			val deviceInfo = device.deviceInfo
			//设置设备模型
			val model = deviceInfo.deviceModel
			// A null or empty model hides the model row. Otherwise the model is formatted into the
			// device_model_title string.
			if (TextUtils.isEmpty(model)) {
				deviceSettingTitleLayout.deviceTypeTv.visibility = View.GONE
			} else {
				deviceSettingTitleLayout.deviceTypeTv.visibility = View.VISIBLE
				val deviceModelTitle = getString(R.string.device_model_title)
				val showModel = String.format(deviceModelTitle, model)
				deviceSettingTitleLayout.deviceTypeTv.text = showModel
			}
			//设置设备id
			deviceSettingTitleLayout.deviceIdTv.text = String.format(getString(R.string.setting_device_id_label), deviceId)
			val version = deviceInfo.deviceVersion
			//设置设备固件版本
			deviceSettingTitleLayout.firmwareVersionTv.text =
				String.format(getString(R.string.setting_device_version_label), if (TextUtils.isEmpty(version)) "" else version)
			// Resets the update entry and sends the version request. The answer arrives through
			// the infoResult flow collected below.
			checkDeviceFirmware()
			//获取SDK版本
			val sdkVersion = deviceInfo.sdkVersion
			var sdkVersionStr = ""
			// A value of 0 leaves the label blank. Any other value is shown in hex, for example
			// 255 becomes "ff".
			if (sdkVersion != 0) {
				sdkVersionStr = Integer.toHexString(sdkVersion)
			}
			//设置SDK版本
			deviceSettingTitleLayout.sdkVersionTv.text =
				String.format(getString(R.string.setting_device_sdk_version), sdkVersionStr)
			deviceSettingTitleLayout.divider.visibility = View.GONE
			deleteDeviceBtn.setOnClickListener(this@FragmentSetting)
			viewModel.infoResult
				.onEach { result ->
					when (result) {
						is PhotoAlbumViewModel.Result.Loading -> {
							progressDialogs(false)
						}

						is PhotoAlbumViewModel.Result.Success<*> -> {
							// Records the current time in CloudCachePrefs under
							// "check_device_version" plus the device id.
							info = result.info as DeviceOtaVertionInfo
							CloudCachePrefs.get(requireActivity())
								.put("check_device_version" + deviceId, DateTimeUtil.now())
							// The update entry is enabled only when the mode is NEED_UPDATE and
							// canUpdate() is true. Otherwise it stays in the hidden, click-free
							// state set by checkDeviceFirmware.
							if (info?.updateMode == UpdateModeEnum.NEED_UPDATE && info?.canUpdate() == true) {
								deviceSettingTitleLayout.updateDeviceView.setOnClickListener(this@FragmentSetting)
								deviceSettingTitleLayout.checkedUpdateArrow.visibility = View.VISIBLE
								deviceSettingTitleLayout.updateBtn.visibility = View.VISIBLE
							}
							dismissDialog()
						}

						is PhotoAlbumViewModel.Result.Error -> {
							dismissDialog()
						}
					}
				}
				.launchIn(viewLifecycleOwner.lifecycleScope)
		}


		// This flow is collected outside the binding block, so the collector is registered even
		// when mBindingView is null.
		viewModel.removeDevResult
			.onEach { result ->
				when (result) {
					is PhotoAlbumViewModel.Result.Loading -> {
						progressDialogs(false)
					}

					is PhotoAlbumViewModel.Result.Success<*> -> {
						dismissDialog()
						KdToast.showToast(R.string.warnning_delete_success)
						val intent = Intent()
						// After a successful removal, the main activity is loaded by class name
						// and brought to the front with the activities above it cleared. The host
						// activity then finishes, so this screen is not left behind. Class.forName
						// throws if that class is absent.
						val clazz = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
						intent.setClass(requireActivity(), clazz)
						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						startActivity(intent)
						requireActivity().finish()
					}

					is PhotoAlbumViewModel.Result.Error -> {
						dismissDialog()
						KdToast.showToast(R.string.warnning_request_failed)
					}
				}
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun checkDeviceFirmware() {
		mBindingView?.run {
			//因为每次请求的时候都需要将主要图标恢复默认状态，所以先将主要按钮恢复默认状态
			deviceSettingTitleLayout.updateBtn.visibility = View.GONE
			deviceSettingTitleLayout.checkedUpdateArrow.visibility = View.GONE
			// Removing the listener means a tap does nothing until a new Success attaches it
			// again.
			deviceSettingTitleLayout.updateDeviceView.setOnClickListener(null)
			viewModel.getDeviceVersionInfo(deviceId)
		}
	}

	private fun deleteDevice() {
		// A paid cloud service takes precedence over a face (AI) package when choosing the warning
		// text. Every case uses the same title and remove button.
		PageTracker.trackEvent(requireContext(), "删除摄像机")
		//判断是否购买了云服务，弹出相应提示的删除弹框
		if (CloudChargePackageManager.getInstance().isPaidCloudService(deviceId)) {
			openDeleteDialog(
				R.string.warnning_be_sure_to_del_device,
				getString(R.string.not_del_camera_when_purchase_cloud_tips),
				R.string.remove_btn
			)
		} else {
			//判断是否是AI套餐
			if (CloudChargePackageManager.getInstance().isFaceCharge(deviceId)) {
				openDeleteDialog(
					R.string.warnning_be_sure_to_del_device, getString(R.string.not_del_camera_when_purchase_ai_tips),
					R.string.remove_btn
				)
			} else {
				openDeleteDialog(
					R.string.warnning_be_sure_to_del_device,
					getString(R.string.warnning_prompt_delete_server),
					R.string.remove_btn
				)
			}

		}
	}

	/**
	 * 打开删除设备弹框
	 */
	private fun openDeleteDialog(title: Int, message: String, positiveBtnStr: Int) {
		// The instance is stored before the callback is registered, because both buttons dismiss
		// it through the field. Confirming calls removeDevice, whose progress comes back through
		// removeDevResult.
		dialogInstances = CommonDialogBuilder.getInstance()
		dialogInstances?.showWithCallback(requireActivity(), object : DialogActionCallback {
			override fun onPositiveClick() {
				dialogInstances?.dismiss()
				viewModel.removeDevice(groupID, deviceId)
			}

			override fun onNegativeClick() {
				dialogInstances?.dismiss()
			}

		})
		dialogInstances?.setTitle(title)
		dialogInstances?.setMessage(message)
		dialogInstances?.setConfirmText(positiveBtnStr)
		dialogInstances?.show()
	}

	override fun onClick(v: View) {
		when (v.id) {

			// Opens the firmware upgrade activity, loaded by class name. It passes the device id,
			// whether info reports a new version as available, and a force-check value of false.
			R.id.update_device_view -> {//版本检查
				//进入固件升级界面
				val checkVersionActivity = Class.forName("com.torrelia.care.viewer.upgrade.CheckVersionActivity")
				val intent = Intent()
				intent.setClass(requireActivity(), checkVersionActivity)
				intent.putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, info?.isAvailable())
				intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false)
				intent.putExtra("deviceId", deviceId)
				startActivity(intent)
			}

			R.id.ic_copy_icon -> {
				// Copies the device id to the clipboard and shows a confirmation toast.
				ClipboardUtil.copy(deviceId)
				ToastUtil.show(getString(R.string.settings_gateway_copied_successfully))
			}

			R.id.delete_device_btn -> {
				deleteDevice()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A missing argument falls back to an empty string.
		groupID = arguments?.getString("groupId") ?: ""
		deviceId = arguments?.getString("deviceId") ?: ""
		deviceName = arguments?.getString("device_name") ?: ""
	}

	override fun getContentView(patent: ViewGroup?): View {
		// The binding must be assigned before initView runs, because initView reads it.
		mBindingView = FragmentPhotoAlbumSettingBinding.inflate(LayoutInflater.from(getContext()))
		initView()
		return mBindingView!!.root
	}

	override fun getTitleStatus(): TitleStatus {
		// Uses the setting string as the title and shows the back button.
		return TitleStatus().apply { title = getString(R.string.setting); isBackVisible = true }
	}

}
