/*
 * Builds and maintains the list of function tiles shown under a device's live video, and handles
 * the voice-changer picker and the indicator-lamp switch. initData must run first: it records
 * deviceId, clears funList and adds one VideoFunctionBean per feature that the device's abilities,
 * type and share status allow. Later actions find a tile by equality with a freshly built bean and
 * swap it in at the same index, so the observable list notifies bound views. The voice dialog, its
 * listener and saveVoiceMutate share onListener, fastReplyDialog and deviceId.
 */
package com.torrelia.care.viewer.main.videoFun.viewModel

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum
import com.evlevio.smarthome.viewer.timePeriod.MultiLightTime
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.HmSdk
import com.hm.base.HmBaseApplication
import com.torrelia.care.modelBean.VideoFunctionBean
import com.torrelia.care.viewer.R
import com.torrelia.framwork.bean.output.CommonOutputParam
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogUtil
import app.util.JsonUtil
import logging.AppLogger
import w8.CloudCachePrefs
import com.torrelia.framwork.utiles.ClickFilter
import callback.ResultCallback

class VideoFunctionViewModel : ViewModel() {

    /**
     * Observable so that clear, add and in-place replacement are pushed to any bound view; the
     * order of entries is the order in which initData adds them.
     */
    val funList =  ObservableArrayList<VideoFunctionBean>()
    /**
     * Set only by initData; saveVoiceMutate builds its preference key from it, so calling that
     * before initData would use the empty default and store under a different key.
     */
    var deviceId: String? = ""
    /**
     * Replaced on every showVoiceSelectDialog call, so the dialog click handlers always report to
     * the most recent caller.
     */
    var onListener: ResultCallback<Int>? = null
    /**
     * Kept so saveVoiceMutate can dismiss the picker after a choice is stored.
     */
    var fastReplyDialog: DialogUtil? = null

    /**
     * A null or CLOSE mode, or any mode not listed, falls to the last branch and shows the removal
     * image with the off label.
     */
    private fun setImgAndName(curMode: ProtectionModeEnum?, bean: VideoFunctionBean) {
        when (curMode) {
            ProtectionModeEnum.HOME -> {
                bean.imgRes = R.mipmap.home_protection_img
                bean.funNameRes = R.string.scene_home
            }
            ProtectionModeEnum.AWAY -> {
                bean.imgRes = R.mipmap.away_home_protection_img
                bean.funNameRes = R.string.scene_away_assist
            }
            ProtectionModeEnum.REMOVAL -> {
                bean.imgRes = R.mipmap.removal
                bean.funNameRes = R.string.scene_disarm
            }
            else -> {
                bean.imgRes = R.mipmap.removal
                bean.funNameRes = R.string.off_label
            }
        }
    }
    /**
     * A fast repeat tap returns before anything is stored or shown, so the previous listener and
     * dialog stay in place.
     */
    fun showVoiceSelectDialog(context: Activity,curSoundType:Int,onListener: ResultCallback<Int>){
        if(ClickFilter.isFastClick()){
            return
        }
        this.onListener = onListener
        val layout = View.inflate(context,R.layout.voice_select_layotu,null)
        fastReplyDialog = DialogUtil.getInstance().showDialog(context,layout)
        initVoiceSelectLayout(layout,curSoundType)
    }
    /**
     * Row order and voice codes differ: item2 sends 2 and item3 sends 1, matching how
     * showSelectImgIcon maps code 2 to select2 and code 1 to select3. Each tap reports the code,
     * moves the check mark, then saves and closes the dialog.
     */
    fun initVoiceSelectLayout(layout:View,curSoundType:Int){
        val mutateOriginal = layout.findViewById<View>(R.id.item1_view)
        val mutateUncle = layout.findViewById<View>(R.id.item2_view)
        val mutateLoil = layout.findViewById<View>(R.id.item3_view)
        val mutateMan = layout.findViewById<View>(R.id.item4_view)
        val mutateWoman = layout.findViewById<View>(R.id.item5_view)
        val select1Icon = layout.findViewById<View>(R.id.select1_icon)
        val select2Icon = layout.findViewById<View>(R.id.select2_icon)
        val select3Icon = layout.findViewById<View>(R.id.select3_icon)
        val select4Icon = layout.findViewById<View>(R.id.select4_icon)
        val select5Icon = layout.findViewById<View>(R.id.select5_icon)
        // Marks the saved choice when the dialog opens; a value with no branch, such as 4, leaves
        // every mark as the layout defines it.
        showSelectImgIcon(curSoundType,select1Icon!!,select2Icon!!,select3Icon!!,select4Icon!!,select5Icon!!)

        mutateOriginal?.setOnClickListener {
            onListener?.onResult(0)
            showSelectImgIcon(0,select1Icon!!,select2Icon!!,select3Icon!!,select4Icon!!,select5Icon!!)
            saveVoiceMutate(0)
        }
        mutateUncle?.setOnClickListener {
            onListener?.onResult(2)
            showSelectImgIcon(2,select1Icon!!,select2Icon!!,select3Icon!!,select4Icon!!,select5Icon!!)
            saveVoiceMutate(2)
        }

        mutateLoil?.setOnClickListener {
            onListener?.onResult(1)
            showSelectImgIcon(1,select1Icon!!,select2Icon!!,select3Icon!!,select4Icon!!,select5Icon!!)
            saveVoiceMutate(1)
        }

        mutateMan?.setOnClickListener {
            onListener?.onResult(3)
            showSelectImgIcon(3,select1Icon!!,select2Icon!!,select3Icon!!,select4Icon!!,select5Icon!!)
            saveVoiceMutate(3)
        }

        mutateWoman?.setOnClickListener {
            onListener?.onResult(5)
            showSelectImgIcon(5,select1Icon!!,select2Icon!!,select3Icon!!,select4Icon!!,select5Icon!!)
            saveVoiceMutate(5)
        }
    }
    // Voice modes: 0 original, 1 loli, 2 uncle, 3 man, 5 women
    fun setVoiceIconAndName(mode: Int,bean: VideoFunctionBean){
        when(mode){
            0 -> {
                bean.imgRes = R.drawable.fun_mutate_tab_icon
                bean.funNameRes = R.string.original_sound
            }
            2 -> {
                bean.imgRes = R.drawable.fun_mutate_uncle_icon
                bean.funNameRes = R.string.uncle_sound
            }
            1 -> {
                bean.imgRes = R.drawable.fun_mutate_loli_icon
                bean.funNameRes = R.string.loli_sound
            }
            3 -> {
                bean.imgRes = R.drawable.fun_mutate_male_icon
                bean.funNameRes = R.string.man_sound
            }
            5 -> {
                bean.imgRes = R.drawable.fun_mutate_female_icon
                bean.funNameRes = R.string.women_sound
            }
        }
    }
    /**
     * Builds a replacement voice tile and locates the existing one through VideoFunctionBean
     * equality. If nothing matches, for example on a device that never got a voice tile, the list
     * is left alone but the mode is still saved and the dialog still closes.
     */
    fun saveVoiceMutate(mode: Int){
        val bean = VideoFunctionBean(funId = ITEM_CODE_4)
        setVoiceIconAndName(mode, bean)
        val index = funList.indexOf(bean)
        if (index != -1) {
            funList.removeAt(index)
            funList.add(index, bean)
        }
        // The key joins device id and the user's token, so each account keeps its own choice per
        // device; initData reads the same key and name back with a default of 0.
        val key = deviceId + HmSdk.getInstance().userInstance.userToken
        CloudCachePrefs.getInstance(HmBaseApplication.getInstance(),key).putInt("current_account_device_mutate", mode)
        fastReplyDialog?.dismissDialog()
    }
    /**
     * Exactly one of the five marks is visible for codes 0, 1, 2, 3 and 5; any other code changes
     * nothing.
     */
    fun showSelectImgIcon(curSoundType:Int,select1Icon:View,select2Icon:View,select3Icon:View,select4Icon:View,select5Icon:View){
        when(curSoundType){
            0 -> {
                select1Icon.visibility = View.VISIBLE
                select2Icon.visibility = View.INVISIBLE
                select3Icon.visibility = View.INVISIBLE
                select4Icon.visibility = View.INVISIBLE
                select5Icon.visibility = View.INVISIBLE
            }
            2 -> {
                select1Icon.visibility = View.INVISIBLE
                select2Icon.visibility = View.VISIBLE
                select3Icon.visibility = View.INVISIBLE
                select4Icon.visibility = View.INVISIBLE
                select5Icon.visibility = View.INVISIBLE
            }
            1 -> {
                select1Icon.visibility = View.INVISIBLE
                select2Icon.visibility = View.INVISIBLE
                select3Icon.visibility = View.VISIBLE
                select4Icon.visibility = View.INVISIBLE
                select5Icon.visibility = View.INVISIBLE
            }
            3 -> {
                select1Icon.visibility = View.INVISIBLE
                select2Icon.visibility = View.INVISIBLE
                select3Icon.visibility = View.INVISIBLE
                select4Icon.visibility = View.VISIBLE
                select5Icon.visibility = View.INVISIBLE
            }
            5 -> {
                select1Icon.visibility = View.INVISIBLE
                select2Icon.visibility = View.INVISIBLE
                select3Icon.visibility = View.INVISIBLE
                select4Icon.visibility = View.INVISIBLE
                select5Icon.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Asks the protection service for the device's mode parameters. The current mode is read only
     * when openFlag is 1; a null parameter or any other flag counts as CLOSE, which setImgAndName
     * shows with the off label.
     */
    fun getProtectionModeBean(deviceID:String): VideoFunctionBean {
        val protectionService =
            ZJViewerSdk.getInstance().getSystemService("protection_service") as ProtectionManager
        val protectionModeParam = protectionService.getProtectionModeParam(deviceID)
        val curMode =
            if (protectionModeParam?.openFlag == 1) protectionService.getCurProtectionMode(
                deviceID
            ) else ProtectionModeEnum.CLOSE
        val protectionBean = VideoFunctionBean(funId = ITEM_CODE_2)
        setImgAndName(curMode, protectionBean)
        return protectionBean
    }

    /**
     * Always rebuilds the list from scratch. The order of the checks below fixes the tile order:
     * alarm, camera, protection, cruise, voice, flip, album, lamp, dog, white light, feed. Shared
     * devices skip the camera, protection, flip, indicator lamp, white light and feed tiles.
     */
    fun initData(deviceID: String) {
        this.deviceId = deviceID
        funList.clear()
        var bean: VideoFunctionBean? = null
        val zJViewerSdk = ZJViewerSdk.getInstance()
        val isShare: Boolean =
            DeviceManager.getInstance().isSharedDevice(deviceID)
        val device = zJViewerSdk.newDeviceInstance(deviceID)
        val deviceBean = device.deviceInfo
        val deviceType = deviceBean.deviceType
        // 一键报警
        if (DeviceAbilityTools.isSupportOneKeyAlarm(deviceID)) {
            bean =
                VideoFunctionBean(R.drawable.video_ic_alarm, R.string.one_click_alarm, funId = ITEM_CODE_1)
            funList.add(bean)
        }
        AppLogger.debug("TestFun", "isShared:" + isShare + ",is PICTURE_DOORBELL:" + (DeviceTypeEnum.PICTURE_DOORBELL != deviceType) + ",SC:" + DeviceManager.getInstance().isCameraSwitchHidden(deviceID))
        // The camera switch appears only for the owner, never on a picture doorbell, and not when
        // the device manager marks the switch as hidden.
        if (!isShare && DeviceTypeEnum.PICTURE_DOORBELL != deviceType && !DeviceManager.getInstance().isCameraSwitchHidden(deviceID)
        ) {
            // 摄像头
            val cameraBean = zJViewerSdk.newDeviceInstance(deviceID).camInfo
            val imgR: Int
            val nameR: Int
            if (!cameraBean.isCameraOpenFlag()) {
                imgR = R.drawable.video_ic_camera_off
                nameR = R.string.camera_off
            } else {
                imgR = R.drawable.video_ic_camera_on
                nameR = R.string.camera_on
            }
            // The fourth argument carries the open state to the tile, so the icon, the label and
            // the switch state all come from the same isCameraOpenFlag reading.
            bean =
                VideoFunctionBean(imgR, nameR, 0, cameraBean.isCameraOpenFlag(), ITEM_CODE_7)
            funList.add(bean)
        }
        // 布撤防
        if (DeviceAbilityTools.isSupportDefences(deviceID) && !isShare) {
            val bean = getProtectionModeBean(deviceID)
            funList.add(bean)
        }
        // 巡航
        if ((device.camInfo.supportRectifyAbility())
        ) {
            // Cruise state comes from the default preferences under the device id plus
            // "ElectronicCruise", false when missing, and only picks the selected or plain icon.
            val icon: Int =
                if (CloudCachePrefs.getDefault(HmBaseApplication.getInstance()).getBoolean(
                        deviceID + "ElectronicCruise",
                        false
                    )
                ) R.drawable.video_ic_cruise_select else R.drawable.video_ic_cruise
            bean = VideoFunctionBean(icon, R.string.cruise, funId = ITEM_CODE_3)
            funList.add(bean)
        }
        // 语音变声
        if (deviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
            // Reads the same per-account key that saveVoiceMutate writes, so a choice made in the
            // dialog survives a rebuild. With no stored value, mode 0 gives the original-sound
            // tile.
            val key = deviceID +  HmSdk.getInstance().userInstance.userToken
            val curVoiceMutateMode = CloudCachePrefs.getInstance(HmBaseApplication
                .getInstance(),key).getInt("current_account_device_mutate", 0)
            bean = VideoFunctionBean(R.drawable.fun_mutate_tab_icon, funId = ITEM_CODE_4)
            // For a stored mode with no branch, the bean keeps the tab icon passed in the
            // constructor.
            setVoiceIconAndName(curVoiceMutateMode,bean)
            funList.add(bean)
        }
        // 图像反转
        if (device.camInfo.getInversionAbility() != InversionTypeEnum.NOT_SUPPORT.intValue() && !isShare) {
            bean = VideoFunctionBean(R.drawable.fun_picture_flip_overturn_icon, R.string.cleint_ptz_control_panel_flip_tips,
                funId = ITEM_CODE_5)
            funList.add(bean)
        }
        // AI相册
        if (DeviceAbilityTools.isSupportAlbum(deviceID)
        ) {
            bean = VideoFunctionBean(R.drawable.video_ic_ai_album, R.string.ai_album, funId = ITEM_CODE_8)
            funList.add(bean)
        }

        // 指示灯
        if (DeviceAbilityTools.isSupportStatusLamp(deviceID) && !isShare) {
            // Only a value of 1 counts as lit; any other value shows the unlit lamp icon.
            val curLedStatus = deviceBean.curLedStatus
            val imgRes = if (curLedStatus == 1) R.drawable.fun_working_light_indilamp_select_icon else R.drawable.fun_working_light_indilamp_icon
            val bean =
                VideoFunctionBean(imgRes, R.string.text_indicator_light, funId = ITEM_CODE_6)
            funList.add(bean)
        }
        // 机器狗 AI_DOG
        if (deviceType == DeviceTypeEnum.AI_DOG) {
            bean = VideoFunctionBean(R.drawable.fun_ai_dog, R.string.robot_dog_console, funId = ITEM_CODE_9)
            funList.add(bean)
        }
        // 白光灯
        if (DeviceAbilityTools.isSupportWhiteLamp(deviceID) && !isShare) {
            // The white-light tile follows the open flag of the first timed white-lamp policy,
            // which drives both its icon and its switch.
            val policyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
            val multiLightCtrlHandler = MultiLightTime(deviceID, policyId)
            val timerPolicyInfo = multiLightCtrlHandler.getTimerPolicyInfo(policyId)
            val icon =
                if (timerPolicyInfo.isOpenFlag()) R.drawable.fun_ic_light_on else R.drawable.fun_ic_light_off
            bean = VideoFunctionBean(icon, R.string.white_light_title, isShowSwitch = timerPolicyInfo.isOpenFlag(), funId = ITEM_CODE_10)
            funList.add(bean)
        }
        // 投喂
        if (DeviceAbilityTools.isOpenAiServiceById(deviceID, 300049, true) && !isShare) {
            bean = VideoFunctionBean(R.mipmap.video_ic_feed, R.string.feed, funId = ITEM_CODE_11)
            funList.add(bean)
        }
    }
    /**
     * Sends "1" or "0" wrapped in CommonOutputParam JSON to the device's inner state lamp at index
     * 0. The list changes only after the device reports success, and the caller's callback runs
     * after the swap. On error, the tile keeps its old state and the code is passed on unchanged.
     */
    fun setWorkingLightSwitch(
        deviceID: String,
        isOpen: Boolean,
        callback: IResultCallback
    ) {
        val payload = if (isOpen) "1" else "0"
        ZJViewerSdk.getInstance().newIoTInstance(deviceID)
            .ctrlAIIotDevice(
                AIIoTTypeEnum.INNER_STATE_LAMP, 0, JsonUtil.toJson(
                    CommonOutputParam(payload)
                ),
                object : IResultCallback {
                    override fun onError(code: Int) {
                        callback.onError(code)
                    }

                    override fun onSuccess() {
                        // Rebuilt with the same icon choice that initData makes from curLedStatus,
                        // so the tile matches the state just sent.
                        val bean = VideoFunctionBean(
                            if (isOpen) R.drawable.fun_working_light_indilamp_select_icon else R.drawable.fun_working_light_indilamp_icon,
                            R.string.text_indicator_light,
                            funId = ITEM_CODE_6)
                        val index = funList!!.indexOf(bean)
                        if (index != -1) {
                            funList!!.removeAt(index)
                            funList!!.add(index, bean)
                        }
                        callback.onSuccess()
                    }
                })
    }

    /**
     * Tile identifiers: 1 alarm, 2 protection, 3 cruise, 4 voice, 5 flip, 6 indicator lamp, 7
     * camera, 8 album, 9 dog, 10 white light, 11 feed. Each replacement bean is built with its
     * tile's id.
     */
    companion object {
        const val ITEM_CODE_1 = 1
        const val ITEM_CODE_2 = 2
        const val ITEM_CODE_3 = 3
        const val ITEM_CODE_4 = 4
        const val ITEM_CODE_5 = 5
        const val ITEM_CODE_6 = 6
        const val ITEM_CODE_7 = 7
        const val ITEM_CODE_8 = 8
        const val ITEM_CODE_9 = 9
        const val ITEM_CODE_10 = 10
        const val ITEM_CODE_11 = 11
    }
}
