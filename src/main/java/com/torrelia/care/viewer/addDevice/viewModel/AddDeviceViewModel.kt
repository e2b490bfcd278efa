/*
 * Supplies data and dialogs for the add-device screen through a lazily created singleton.
 * getDeviceTypeGroups builds ordered groups of addable device types, keyed by title and filtered
 * by the feature flags of the page function model. getAccountPrompt turns the user's card into
 * account text and records the raw account on AddDeviceLearnMoreActivity as a side effect.
 * showAccountPrompt shows that text in a LoadingDialog, and AddDeviceDialogCallback sends its
 * buttons to either the learn-more screen or the main screen.
 */
package com.torrelia.care.viewer.addDevice.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity
import com.torrelia.care.viewer.addDevice.AddDeviceTypeEnum
import com.torrelia.care.viewer.addDevice.modle.AddDeviceTypeModle
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

import v2.PageFunctionProvider

import java.util.LinkedHashMap

class AddDeviceViewModel private constructor() {

    companion object {
        private var instance: AddDeviceViewModel? = null

        /**
         * The first call creates the instance while holding a lock on the class; the inner null
         * check stops a thread that waited on the lock from creating a second one, and later calls
         * return the same object.
         */
        fun getInstance(): AddDeviceViewModel {
            instance ?: synchronized(AddDeviceViewModel::class.java) {
                instance ?: AddDeviceViewModel().also { instance = it }
            }
            return instance!!
        }
    }

    /**
     * A LinkedHashMap keeps the groups in the order of types (cameras, doorbell, gateway). A group
     * is added only when at least one of its entries is enabled, so if every flag is off the map
     * is empty.
     */
    fun getDeviceTypeGroups(context: Context): LinkedHashMap<String, List<AddDeviceTypeModle>> {
        val hashMap = LinkedHashMap<String, List<AddDeviceTypeModle>>()

        val types = arrayOf(
            context.getString(R.string.tabbar_deviceList_tips),
            context.getString(R.string.doorbell),
            context.getString(R.string.add_gateway)
        )

        // cameraTypes and cameraEnums are read by the same index, so their entries must stay in
        // matching order and have equal length.
        val cameraTypes = arrayOf(
            context.getString(R.string.select_add_wifi_device),
            context.getString(R.string.select_4G_camera),
            context.getString(R.string.low_power_camera),
            context.getString(R.string.dual_frequency_wifi_device),
            context.getString(R.string.wrap_title_nvr)
        )

        val cameraEnums = arrayOf(
            AddDeviceTypeEnum.WIFI_CAMERA,
            AddDeviceTypeEnum.CAMERA_4G,
            AddDeviceTypeEnum.LOW_POWER_CAMERA,
            AddDeviceTypeEnum.DUAL_FREQUENCY_WIFI_DEVICE,
            AddDeviceTypeEnum.NVR_DEVICE
        )


        val doorbellTypes = arrayOf(
            context.getString(R.string.add_device_product)
        )

        val doorbellEnums = arrayOf(
            AddDeviceTypeEnum.SMART_DOORBELL
        )

        val securityTypes = arrayOf(
            context.getString(R.string.magnetic_door),
            context.getString(R.string.doorbell),
            context.getString(R.string.setting_smoke_sensor_label),
            context.getString(R.string.body_infrared_sensor),
            context.getString(R.string.setting_gas_sensor_label),
        )

        val securityEnums = arrayOf(
            AddDeviceTypeEnum.MAGNETIC_DOOR,
            AddDeviceTypeEnum.DOORBELL,
            AddDeviceTypeEnum.SMOKE_SENSOR,
            AddDeviceTypeEnum.BODY_INFRARED_SENSOR,
            AddDeviceTypeEnum.GAS_SENSOR,
        )

        val gatewayTypes = arrayOf(
            context.getString(R.string.add_gateway_function)
        )

        val gatewayRes = arrayOf(
            R.mipmap.multifunctionnal_gateway
        )

        val gatewayEnums = arrayOf(
            AddDeviceTypeEnum.MULTIFUNCTIONNAL_GATEWAY
        )
        val pageFunctionModel: PageFunctionModel = PageFunctionProvider.getPageFunctionModel(context)
        // i selects the group: 0 builds cameras, 1 the doorbell and 2 the gateway, and types[i]
        // becomes that group's map key.
        for (i in 0 until types.size) {
            var list = arrayListOf<AddDeviceTypeModle>()
            var aModel: AddDeviceTypeModle? = null
            if (i == 0) {
                for (i in cameraEnums.indices) {
                    // Each camera enum is kept only when its own flag in deviceTypeAddFunc is set.
                    // For example, with only wifiDevice and nvrDevice true, the list holds the
                    // Wi-Fi camera and then the NVR, while the other three give null and are
                    // skipped.
                    val model = if (pageFunctionModel.deviceTypeAddFunc
                                        .wifiDevice && AddDeviceTypeEnum.WIFI_CAMERA == cameraEnums[i]
                    ) {
                        AddDeviceTypeModle(
                            cameraTypes[i],
                            R.drawable.camera_type_icon,
                            cameraEnums[i]
                        )
                    } else if (pageFunctionModel.deviceTypeAddFunc
                                    .gprsDevice && AddDeviceTypeEnum.CAMERA_4G == cameraEnums[i]
                    ) {
                        AddDeviceTypeModle(
                            cameraTypes[i],
                            R.drawable.camera_type_icon,
                            cameraEnums[i]
                        )
                    } else if (pageFunctionModel.deviceTypeAddFunc
                                    .lowPower && AddDeviceTypeEnum.LOW_POWER_CAMERA == cameraEnums[i]
                    ) {
                        AddDeviceTypeModle(
                            cameraTypes[i],
                            R.drawable.camera_type_icon,
                            cameraEnums[i]
                        )
                    } else if (pageFunctionModel.deviceTypeAddFunc
                                    .dualFrequency && AddDeviceTypeEnum.DUAL_FREQUENCY_WIFI_DEVICE == cameraEnums[i]
                    ) {
                        AddDeviceTypeModle(
                            cameraTypes[i],
                            R.drawable.camera_type_icon,
                            cameraEnums[i]
                        )
                    } else if (pageFunctionModel.deviceTypeAddFunc
                                    .nvrDevice && AddDeviceTypeEnum.NVR_DEVICE == cameraEnums[i]
                    ) {
                        // NVR is the one camera entry with its own icon; the other four share
                        // camera_type_icon.
                        AddDeviceTypeModle(
                            cameraTypes[i],
                            R.mipmap.nvr_fun_icon,
                            cameraEnums[i]
                        )
                    } else {
                        null
                    }
                    model?.let {
                        list.add(it)
                    }
                }
            }

            if (i == 1) {
                val model =
                    if (pageFunctionModel.deviceTypeAddFunc.smartDoorbell && AddDeviceTypeEnum.SMART_DOORBELL == doorbellEnums[0]) {
                        AddDeviceTypeModle(
                            doorbellTypes[0],
                            R.drawable.video_doorbell,
                            doorbellEnums[0]
                        )
                    } else if (AddDeviceTypeEnum.PICTURE_DOORBELL == doorbellEnums[0]) {
                        AddDeviceTypeModle(
                            doorbellTypes[0],
                            R.drawable.video_doorbell,
                            doorbellEnums[0]
                        )
                    } else {
                        null
                    }
                model?.let {
                    list.add(it)
                }
            }

            if (i == 2) {
                // The gateway group gets its single entry when isMultifunctionalGateway is set;
                // its icon comes from gatewayRes rather than from a fixed drawable.
                if (pageFunctionModel.deviceTypeAddFunc.isMultifunctionalGateway) {
                    aModel = AddDeviceTypeModle(
                        gatewayTypes[0],
                        gatewayRes[0],
                        gatewayEnums[0]
                    )
                }

                aModel?.let {
                    list.add(it)
                }
            }
            // Empty lists are left out of the map, so callers never receive a group that has no
            // entries.
            if (list.size > 0) {
                hashMap[types[i]] = list
            }
        }
        return hashMap
    }

    /**
     * 获取账号提示信息
     */
    fun getAccountPrompt(activity: Activity, userVCardBean: UserVCardBean?):String {
        // Builds the account text: a masked mobile number if one is present, otherwise the email,
        // otherwise the nickname. It returns an empty string when the card is null or none of
        // these has a value.
        var resultCount: String? = ""
        // 邮箱和手机都为空 就显示 第三方帐号登陆
        if (null == userVCardBean) {
            return ""
        }
        val mobile = userVCardBean.mobile
        // The regex keeps the first three and last four digits of an eleven-digit run, so
        // 12345678901 becomes 123****8901.
        resultCount = if (TextUtils.isEmpty(mobile)) userVCardBean.email else {
            val pattern = "(\\d{3})\\d{4}(\\d{4})".toRegex()
            mobile.replace(pattern, "$1****$2")
        }
        if (!TextUtils.isEmpty(resultCount)) {
            // The unformatted account, either the masked phone or the email, is handed to
            // AddDeviceLearnMoreActivity before the prompt wording is wrapped around it.
            AddDeviceLearnMoreActivity.setOtherAccount(resultCount!!)
            resultCount = String.format(
                activity.getString(R.string.account_prompt_num),
                resultCount
            )
        }
        // Falls back to the nickname when neither mobile nor email gave a value, using the
        // third-party wording and again recording the raw nickname first.
        if (TextUtils.isEmpty(resultCount)) {
            resultCount = userVCardBean.nickName
            if (!TextUtils.isEmpty(resultCount)) {
                AddDeviceLearnMoreActivity.setOtherAccount(resultCount)
                resultCount = String.format(
                    activity.getString(R.string.account_prompt_third_party),
                    resultCount
                )
            }
        }
        // An empty or null result is turned into an empty string, so callers always get a non-null
        // value.
        return if (TextUtils.isEmpty(resultCount)) "" else resultCount!!
    }

    // 显示弹窗
    fun showAccountPrompt(activity: Activity, account:String) {
        // The dialog is obtained through getInstance and shown with AddDeviceDialogCallback; its
        // message, button labels, colours and title are set afterwards.
        val loadingDialog = LoadingDialog.getInstance()
        loadingDialog.showDialog(activity, AddDeviceDialogCallback(activity))
        val strMsg = String.format(
            activity.getString(R.string.account_prompt_tips_pro),
            activity.getString(R.string.app_name_pro)
        )
        // The message is the prompt text with the app name filled in; the account string is
        // appended only when it is non-empty.
        loadingDialog.setContent(if (!TextUtils.isEmpty(account)) strMsg + account else strMsg)
        // The cancel button carries the OK label, so pressing OK triggers onCancel, while the
        // details button triggers onConfirm.
        loadingDialog.setCancelText(activity.getString(R.string.ok_btn))
        loadingDialog.setConfirmText(activity.getString(R.string.understanding_details))
        loadingDialog.setConfirmTextColor(R.color.theme_color)
        loadingDialog.setCancelTextColor(R.color.theme_color)
        loadingDialog.setTitle(activity.getString(R.string.alert_title))
    }

    

     /**
      * Routes the dialog's buttons: confirm opens AddDeviceLearnMoreActivity and cancel starts
      * CareMainActivity, both launched from the activity that showed the dialog.
      */
     class AddDeviceDialogCallback(private val activity:Activity) : DialogUtilCallBack{
        override fun onConfirm() {
            val i = Intent(activity, AddDeviceLearnMoreActivity::class.java)
            activity.startActivity(i)
        }

        override fun onCancel() {
            activity.startActivity(Intent(activity, CareMainActivity::class.java))
        }
    }

}
