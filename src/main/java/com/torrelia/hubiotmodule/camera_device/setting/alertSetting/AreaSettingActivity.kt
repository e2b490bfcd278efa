/*
 * Lets the user draw, edit or remove a single detection area over a camera's live landscape video,
 * then stores it on the device and in the local alarm event. onCreate reads the device id, region
 * id and event id from the intent, starts the stream in a render view, places an HmAreaView2
 * overlay on top, and asks AreaSettingViewModel for the existing fence points, which reach the
 * overlay through a list callback. Edits only change local state (isUpdate, currentSaveStatus)
 * until Save. Save then calls the SDK to add, change or delete the fence, and savePointFence
 * writes the result into the event bean before returning it to the caller and finishing. A rocker
 * drives PTZ movement while the area is edited.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.framwork.network.JsonSerializer
import display.DisplayUtils as DisplayUtil
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.StatusBarHelper
import com.torrelia.framwork.view.AreaPoint
import com.torrelia.framwork.view.HmAreaView2
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.message.OnListChangedCallbackImpl
import com.torrelia.hubiotmodule.camera_device.viewModel.AreaSettingViewModel
import com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModle
import com.torrelia.hubiotmodule.databinding.ActivityAreaSettingBinding
import com.torrelia.hubiotmodule.view.RockerView
import holder.TypedValue2
import org.greenrobot.eventbus.EventBus

class AreaSettingActivity : BasicActivity() {
    private var viewModel: AreaSettingViewModel? = null
    private var cruisingViewmodel: BasePresetPositionViewModle? = null
    private var dataBinding: ActivityAreaSettingBinding? = null
    private var deviceId: String? = null
    private var vAreaView: HmAreaView2? = null
    /**
     * True while there is an unsaved change: the overlay reported one, default points were placed,
     * or an area stored on the device was removed; saveArea and goBack only act on the device or
     * prompt when it is set.
     */
    private var isUpdate = false
    /**
     * Set only after savePointFence succeeds, so goBack can tell saved work from pending edits.
     */
    private var isSave = false
    /**
     * Id of the stored fence, -1 when none exists; read from the "iot_id" extra, replaced by the
     * id returned on add, and reset to -1 after a delete.
     */
    private var regionId = -1
    /**
     * Key used to look up the alarm event bean whose fence list savePointFence rewrites.
     */
    private var eventId = 0
    private var mDialogUtil: LoadingDialog? = null
    private var viewerDevice: IZJViewerDevice? = null
    private var hmMediaRenderView: ZJMediaRenderView? = null
    private var isVideoPlay = false
    /**
     * Either "add_detection" or "del_detection"; saveArea uses it to choose delete over
     * add/update, and showTipsDialog uses it to choose the exit message.
     */
    private var currentSaveStatus = "add_detection"

    //视频区域宽高
    private var pixelsWidth = 0
    /**
     * Screen size in pixels, used to size the overlay; fencePointList divides by the same screen
     * size to normalise points.
     */
    private var pixelsHeight = 0
    /**
     * The order matters: initView creates vAreaView and registers the points callback before
     * initEvent attaches the overlay listener, which would silently do nothing on a null view.
     * Both run before loadFences, so points it inserts already reach the overlay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.create(this).hideSystemBars(this)
        dataBinding =
            DataBindingUtil.inflate<ActivityAreaSettingBinding>(
                layoutInflater,
                R.layout.activity_area_setting,
                null,
                false
            )
        viewModel = ViewModelProvider(this)[AreaSettingViewModel::class.java]
        cruisingViewmodel = ViewModelProvider(this)[BasePresetPositionViewModle::class.java]
        setContentView(true, dataBinding!!.root)
        deviceId = intent.getStringExtra("deviceId")
        // A missing extra gives -1, which the rest of the class treats as "no stored area".
        regionId = intent?.getIntExtra("iot_id", -1) ?: -1
        eventId = intent.getIntExtra("eventID", -1)
        // Loads preset and cruise state; the rocker consults it to block PTZ while a cruise is
        // active.
        cruisingViewmodel?.loadPresets(deviceId)
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        dataBinding?.deviceNameTv?.let {
            val deviceName = viewerDevice?.deviceInfo?.deviceName
                ?: getString(R.string.default_new_device_name)
            it.text = deviceName
        }
        initView()
        initEvent()
        viewModel?.loadFences(this, deviceId, regionId)
    }

    /**
     * Stops the stream and then releases the render view, so no decoding continues after the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        hmMediaRenderView?.stopStream()
        hmMediaRenderView?.destroy()
    }

    /**
     * Wires every clickable view to onClick and shows the first-time prompt unless the
     * "CareSetting" flag was stored by dismissing it.
     */
    private fun initEvent() {
        dataBinding?.backLayout?.setOnClickListener(this)
        dataBinding?.saveTv?.setOnClickListener(this)
        dataBinding?.addArea?.setOnClickListener(this)
        dataBinding?.deleteArea?.setOnClickListener(this)
        dataBinding?.areaSettingPromptLayout?.findViewById<View>(R.id.colose_prompt)
            ?.setOnClickListener(this)
        dataBinding?.areaSettingPromptLayout?.setOnClickListener(this)
        val easySP = EasySP.getInstance(this)
        val aBoolean = easySP.getBoolean("CareSetting", false)
        dataBinding?.areaSettingPromptLayout?.visibility = if (aBoolean) View.GONE else View.VISIBLE
        // The overlay reports whether its shape changed; that flag becomes isUpdate, so dragging
        // points marks the screen dirty.
        vAreaView?.setOnListener { _, b ->
            isUpdate = b
        }
        initRockerView()
    }


    /**
     * 视频编解码器初始化
     */
    private fun initHmMediaRenderView() {
        // Panoramic lenses are rendered with a hemisphere VR mode; other lenses get no projection.
        val vrMode = if (DeviceManager.getInstance().isPanoramicLens(deviceId)) VRMode.SideHemisphereCamber else VRMode.None
        progressDialogs()
        // The first callback runs once video is playing. It hides the progress dialog, and if
        // points were already loaded it shows the overlay and swaps the add button for the delete
        // button, so a stored area appears only over live video.
        hmMediaRenderView?.initStream(deviceId!!, vrMode, null, two@ {
            dismissDialog()
            isVideoPlay = true
            val size = viewModel?.getPoints()?.size ?: 0
            if (size > 0) {
                dataBinding?.deleteArea?.setVisibility(View.VISIBLE)
                dataBinding?.addArea?.visibility = View.GONE
                dataBinding?.videoContainer?.addView(vAreaView)
            }
        }, two@ { _, errorCode ->
            if (!isVideoPlay && errorCode == ErrorEnum.TIME_OUT.intValue()) {
                dismissDialog()
                showFaildToast(R.string.video_loading_fail)
            }
        })
        // The live stream is requested only after the device is woken, as wakeIfNeededThenRun runs
        // the callback on success.
        DeviceManager.getInstance()
            .wakeIfNeededThenRun(deviceId, false, object : StartRequestCallback() {
                override fun onRequestSuccess() {
                    hmMediaRenderView!!.startRealTimeStream(0, two@ { zjiotErrcode ->
                    })
                }
            })
        // Gesture zoom and detection are turned off, so the video cannot be moved under the drawn
        // area.
        hmMediaRenderView?.enableGestureZoom(false)
        hmMediaRenderView?.setSupportGestureDetector(false)
        hmMediaRenderView?.userHardDecoder(true)
        // FIT_XY stretches the frame to the view's bounds with no letterbox.
        hmMediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY)
    }

    private fun initRockerView() {
        // State-change mode makes the rocker report only when the direction changes, not on every
        // move.
        dataBinding?.landLeftRocker?.callBackMode =
            RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE
        dataBinding?.landLeftRocker?.setOnShakeListener(
            RockerView.DirectionMode.DIRECTION_4_ROTATE_45,
            object : RockerView.OnShakeListener {
                // Clears all four pressed indicators. For non-panoramic lenses it also stops PTZ
                // motion, unless a cruise is running, in which case the cruise keeps control.
                override fun onStop() {
                    dataBinding?.landLeftControlDownPressedIv?.visibility = View.GONE
                    dataBinding?.landLeftControlLeftPressedIv?.visibility = View.GONE
                    dataBinding?.landLeftControlRightPressedIv?.visibility = View.GONE
                    dataBinding?.landLeftControlUpPressedIv?.visibility = View.GONE
                    if (!DeviceManager.getInstance().isPanoramicLens(deviceId)) {
                        if (cruisingViewmodel?.isCruiseActive() == true) {
                            return
                        }
                        viewerDevice?.stopCtrlPtz(null)
                    }
                }

                // Movement is refused with a toast only when the SDK supports intelligent cruise,
                // the preset view model reports the cruise ability, and a cruise is active; in
                // every other case the matching indicator is shown and PTZ motion starts.
                override fun direction(direction: RockerView.Direction) {
                    // 判断是否支持智能巡航
                    val supportIntelligentCruise =
                        ZJViewerSdk.getInstance().getPresetInstance(this@AreaSettingActivity)
                            .isSupportIntelligentCruise(deviceId)
                    if (supportIntelligentCruise) {
                        // 巡航能力字段是否支持
                        if (cruisingViewmodel?.getCruiseSupportObservable()?.get() == true) {
                            // 是否在巡航中
                            if (cruisingViewmodel?.isCruiseActive() == true) {
                                KdToast.showToast(
                                    R.string.preset_function_intelligent_settings_tips5,
                                    R.mipmap.preset_cruising_warning_icon
                                )
                                return
                            }
                        }
                    }
                    when (direction) {
                        // 方向控制
                        RockerView.Direction.DIRECTION_LEFT -> {
                            dataBinding?.landLeftControlLeftPressedIv?.visibility = View.VISIBLE
                            dataBinding?.landLeftControlRightPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlUpPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlDownPressedIv?.visibility = View.GONE
                            viewerDevice?.startCtrlPtz(
                                PTZCtrlTypeEnum.LEFT,
                                360,
                                10,
                                null
                            )
                        }

                        RockerView.Direction.DIRECTION_RIGHT -> {
                            dataBinding?.landLeftControlRightPressedIv?.visibility = View.VISIBLE
                            dataBinding?.landLeftControlLeftPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlUpPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlDownPressedIv?.visibility = View.GONE
                            viewerDevice?.startCtrlPtz(
                                PTZCtrlTypeEnum.RIGHT,
                                360,
                                10,
                                null
                            )
                        }

                        RockerView.Direction.DIRECTION_UP -> {
                            dataBinding?.landLeftControlUpPressedIv?.visibility = View.VISIBLE
                            dataBinding?.landLeftControlLeftPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlRightPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlDownPressedIv?.visibility = View.GONE
                            viewerDevice?.startCtrlPtz(
                                PTZCtrlTypeEnum.UP,
                                360,
                                10,
                                null
                            )
                        }

                        RockerView.Direction.DIRECTION_DOWN -> {
                            dataBinding?.landLeftControlDownPressedIv?.visibility = View.VISIBLE
                            dataBinding?.landLeftControlLeftPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlRightPressedIv?.visibility = View.GONE
                            dataBinding?.landLeftControlUpPressedIv?.visibility = View.GONE
                            viewerDevice?.startCtrlPtz(
                                PTZCtrlTypeEnum.DOWN,
                                360,
                                10,
                                null
                            )
                        }

                        else -> {}
                    }
                }

                // Only hides the indicators; stopping PTZ motion is left to onStop.
                override fun onRelease() {
                    // 摇杆不受控制
                    dataBinding?.landLeftControlLeftPressedIv?.visibility = View.GONE
                    dataBinding?.landLeftControlRightPressedIv?.visibility = View.GONE
                    dataBinding?.landLeftControlUpPressedIv?.visibility = View.GONE
                    dataBinding?.landLeftControlDownPressedIv?.visibility = View.GONE
                }
            }
        )
    }


    /**
     * Builds the view stack: the render view is added to videoContainer first and the area overlay
     * is added later, so the overlay sits above the video when attached.
     */
    private fun initView() {
        hmMediaRenderView = ZJMediaRenderView(this, deviceId)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        hmMediaRenderView?.layoutParams = lp
        dataBinding?.videoContainer?.addView(hmMediaRenderView)
        initHmMediaRenderView()
        pixelsWidth = DensityUtils.getScreenWidth(this)
        pixelsHeight = DensityUtils.getScreenHeight(this)
        // The overlay is sized to the full screen, not to the container.
        vAreaView = HmAreaView2(this, pixelsWidth, pixelsHeight)
        vAreaView?.layoutParams = lp
        // Only insertions are forwarded; every batch added to the view model's point list replaces
        // the overlay data with the whole list.
        viewModel?.getPoints()?.addOnListChangedCallback(object : OnListChangedCallbackImpl<AreaPoint>() {
            override fun onItemRangeInserted(sender: ObservableList<AreaPoint>?, positionStart: Int, itemCount: Int) {
                "sender:${sender?.size}  positionStart:$positionStart   itemCount:$itemCount"
                vAreaView?.setData(sender)
            }
        })

        val camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
        // 是否支持ptz
        val supportPtz = camInfo.isSupportPtz
        // The PTZ toggle is shown only for cameras that report PTZ support; each tap flips the
        // rocker's visibility and the toggle icon.
        if (supportPtz) {
            dataBinding?.ptzViewSwitch?.visibility = View.VISIBLE
            dataBinding?.ptzViewSwitch?.setOnClickListener {
                if (dataBinding?.landLeftRockerRl?.visibility == View.VISIBLE) {
                    dataBinding?.landLeftRockerRl?.visibility = View.GONE
                    dataBinding?.ptzViewSwitch?.setImageResource(R.drawable.land_control_image_off)
                } else {
                    dataBinding?.landLeftRockerRl?.visibility = View.VISIBLE
                    dataBinding?.ptzViewSwitch?.setImageResource(R.drawable.land_control_image_on)
                }
            }
        } else {
            dataBinding?.ptzViewSwitch?.visibility = View.GONE
        }
    }

    /**
     * Called when the delete dialog is confirmed; it only clears the area locally. If no area is
     * stored (selected id -1) there is nothing to send, so the screen becomes clean. Otherwise it
     * marks the change as a deletion so the next save calls deleteFenceCoordinate.
     */
    internal fun removeViewArea() {
        vAreaView?.clearCanvas()
        dataBinding?.videoContainer?.removeView(vAreaView)
        dataBinding?.deleteArea?.visibility = View.GONE
        dataBinding?.addArea?.visibility = View.VISIBLE
        if (viewModel?.getSelectedRegionId()?.get() == -1) {
            isUpdate = false
        } else {
            currentSaveStatus = "del_detection"
            isUpdate = true
        }
    }

    /**
     * Chooses the save action. Example: selected id 5, the area was removed, isUpdate true and
     * status "del_detection" gives deleteFenceCoordinate. Selected id -1 with new points gives
     * addFenceCoordinate. Selected id 5 with dragged points gives updateFenceCoordinate. With no
     * change it just finishes.
     */
    private fun saveArea() {
        val points = vAreaView?.getmPoints()
        // An empty overlay with no stored region means there is nothing to send; the caller still
        // gets action 2 and the region id -1.
        if (points != null && points.size == 0 && regionId == -1) {
            showSuccessToast(R.string.warnning_save_successfully)
            setBackResult(2, regionId)
            finish()
            return
        }
        if (isUpdate) {
            // Self-crossing shapes are blocked with the type 2 notice and nothing is sent.
            if (vAreaView?.getIsCrossArea() == true) {
                showTipsDialog(2, false)
                return
            }
            if ("del_detection" == currentSaveStatus) {
                deleteFenceCoordinate()
            } else if (viewModel?.getSelectedRegionId()?.get() == -1) {
                addFenceCoordinate()
            } else {
                updateFenceCoordinate()
            }
        } else {
            finish()
        }
    }

    /**
     * 新增侦测区域
     */
    private fun addFenceCoordinate() {
        // Creates a fence of INTO_POLICE type from the normalised points. The id returned on
        // success becomes regionId before savePointFence(1) records it in the event.
        progressDialogs()
        val newPolicyInstance = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        newPolicyInstance.addFenceCoordinate(
            deviceId,
            fencePointList,
            FenceDetectAbilityEnum.INTO_POLICE,
            object : IModifyfenceResult {
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.save_faild)
                }

                override fun onSuccess(iotId: Int) {
                    // 本地保存侦测区域
                    regionId = iotId
                    savePointFence(1)
                }
            }
        )
    }

    /**
     * 删除侦测区域
     */
    private fun deleteFenceCoordinate() {
        // With no stored area, the delete is local only: the overlay is cleared and the buttons
        // reset without calling the SDK.
        if (viewModel?.getSelectedRegionId()?.get() == -1) {
            vAreaView?.clearCanvas()
            dataBinding?.videoContainer?.removeView(vAreaView)
            dataBinding?.deleteArea?.visibility = View.GONE
            dataBinding?.addArea?.visibility = View.VISIBLE
            currentSaveStatus = "del_detection"
            return
        }
        progressDialogs()
        val newPolicyInstance = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        newPolicyInstance.delFenceCoordinate(
            deviceId,
            arrayOf(
                FenceInfoBean().also {
                    it.regionId = viewModel?.getSelectedRegionId()?.get() ?: -1
                }
            ).toMutableList(),
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.save_faild)
                }

                // On success every trace of the area is cleared, both view model and overlay. An
                // EventBus notice is posted, and regionId goes to -1 before savePointFence(2)
                // empties the event's fence list.
                override fun onSuccess() {
                    currentSaveStatus = "del_detection"
                    viewModel?.getSelectedRegionId()?.set(-1)
                    viewModel?.getPoints()?.clear()
                    vAreaView?.clearCanvas()
                    dataBinding?.videoContainer?.removeView(vAreaView)
                    EventBus.getDefault().post(TypedValue2<Any>(1073))
                    dataBinding?.deleteArea?.visibility = View.GONE
                    dataBinding?.addArea?.visibility = View.VISIBLE
                    regionId = -1
                    // 本地数据更新
                    savePointFence(2)
                }
            }
        )
    }

    /**
     * 保存侦测区域
     */
    private fun savePointFence(action: Int) {
        // The action is 1 after add, 2 after delete and 3 after update. Any action other than 2
        // replaces the event's fence list with one entry holding the current regionId, while 2
        // just empties it. The event is then persisted through saveFaceSensitivity. Only on its
        // success is the screen marked saved and closed with the action as result. Nothing happens
        // when deviceId is null.
        deviceId?.let {
            // 更新事件策略中的侦测区域
            val motionAlarmManager = MotionAlarmManager.getInstance()
            val eventBean = motionAlarmManager.getEventBean(eventId)
            if (action == 2) {
                eventBean?.fenceList?.clear()
            } else {
                eventBean?.fenceList?.clear()
                eventBean?.fenceList?.add(FenceInfoBean().apply { regionId = this@AreaSettingActivity.regionId })
            }
            motionAlarmManager.updatePolicyEvent(eventBean)
            motionAlarmManager.saveFaceSensitivity(
                it,
                object : RequestCallBack<Unit> {
                    override fun onSuccess(result: Unit?) {
                        dismissDialog()
                        // Keeps the view model in step with what was stored, -1 after a delete.
                        viewModel?.getSelectedRegionId()?.set(regionId)
                        if (action == 2) {
                            showSuccessToast(R.string.warnning_delete_success)
                        } else {
                            showSuccessToast(R.string.warnning_save_successfully)
                        }
                        currentSaveStatus = "add_detection"
                        isSave = true
                        setBackResult(action, regionId)
                        finish()
                    }

                    override fun onError(errorCode: Int) {
                        dismissDialog()
                        showFaildToast(R.string.save_faild)
                    }
                }
            )
        }
    }

    /**
     * 设置回调参数
     */
    private fun setBackResult(action: Int, iotId: Int) {
        // The caller gets the action, the current points as JSON and the region id, under result
        // code 1010.
        Intent().run {
            this.putExtra("detection_action", action)
            this.putExtra("model", JsonSerializer.toJson(fencePointList))
            this.putExtra("iot_id", iotId)
            setResult(1010, this)
        }
    }

    /**
     * 显示弹窗
     */
    private fun showTipsDialog(type: Int, outside: Boolean) {
        // Only one tips dialog at a time; a second request while one is showing is dropped.
        if (mDialogUtil != null && mDialogUtil!!.isShowing) return
        mDialogUtil = LoadingDialog.getInstance()
        //给progressDialog准备界面，Show出来
        mDialogUtil?.setWidth(this, 270)
        //添加点击事件
        mDialogUtil?.show(this, object : DialogUtilCallBack {
            // Type 1 is the unsaved-changes prompt, whose confirm leaves the screen; type 2 is the
            // crossing-area notice, whose confirm only closes it.
            override fun onConfirm() {
                mDialogUtil?.dismiss()

                if (type == 1) {
                    finish()
                }
            }

            override fun onCancel() {
                mDialogUtil?.dismiss()
            }
        })
        //设置是否可以点击取消，点击取消Dialog 消失
        mDialogUtil?.setCancelable(false)
        //设置触摸dialog以外的地方 dialog是否消失
        mDialogUtil?.setCanceledOnTouchOutside(outside)

        // 区域交叉提示
        if (type == 2) {
            mDialogUtil?.setMessage(
                BaseApplication.getInstance()
                    .getString(R.string.selected_area_is_not_interleavable)
            )
            mDialogUtil?.setConfirmText(
                BaseApplication.getInstance().getString(R.string.confirm_know_btn)
            )
        } else {
            // A pending deletion and a pending add or edit get different warnings, both with a
            // quit button.
            if ("del_detection" == currentSaveStatus) {
                mDialogUtil?.setMessage(
                    BaseApplication.getInstance()
                        .getString(R.string.has_changed_and_not_saved)
                )
            } else {
                mDialogUtil?.setMessage(
                    BaseApplication.getInstance()
                        .getString(R.string.detection_area_unsave_tips_content)
                )
            }
            mDialogUtil?.setConfirmText(BaseApplication.getInstance().getString(R.string.quit_btn))
        }
        mDialogUtil?.setCancelText(BaseApplication.getInstance().getString(R.string.cancel_btn))
        val color_007AFF = R.color.color_007AFF
        mDialogUtil?.setConfirmColor(color_007AFF)
        mDialogUtil?.setCancelColor(color_007AFF)
    }

    /**
     * 移除区域弹窗选择
     */
    class AreaRemoveDialogCallback(private val dialog: LoadingDialog, private val activity: AreaSettingActivity) :
        DialogUtilCallBack {
        override fun onConfirm() { // 确定
            dialog.dismiss()
            activity.removeViewArea()
        }

        override fun onCancel() { // 取消
            dialog.dismiss()
        }
    }

    /**
     * 更新
     */
    private fun updateFenceCoordinate() {
        progressDialogs()
        val newPolicyInstance = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        newPolicyInstance.changeFenceCoordinate(
            deviceId,
            viewModel?.getSelectedRegionId()?.get() ?: -1,
            FenceDetectAbilityEnum.INTO_POLICE,
            fencePointList,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.save_faild)
                }

                override fun onSuccess() {
                    // 本地更新保存侦测区域
                    savePointFence(3)
                }
            }
        )
    }

    /**
     * 获取侦测区域坐标
     */
    val fencePointList: MutableList<FencePointBean>
        get() {
            val areaPoints = vAreaView?.getmPoints()
            val fencePointBeans: MutableList<FencePointBean> = ArrayList()
            areaPoints?.forEach { areaPoint ->
                fencePointBeans.add(
                    FencePointBean(
                        (areaPoint.getX() / DensityUtils.getScreenWidth(this)).toDouble(),
                        (areaPoint.getY() / DensityUtils.getScreenHeight(this)).toDouble()
                    )
                )
            }
            return fencePointBeans
        }

    /**
     * With an empty overlay, a default hexagon is placed around the screen centre and the screen
     * is marked changed. Otherwise the existing points are shown again. Example: on a 2400x1080
     * screen, with dp2px giving 150, 240 and 300 px for 50, 80 and 100 dp, the centre is (1200,
     * 540) and the points are (1050,300), (1350,300), (1500,540), (1350,780), (1050,780) and
     * (900,540).
     */
    fun addFencePoints() {
        if (vAreaView?.getmPoints()?.size == 0) {
            val points: MutableList<AreaPoint> = ArrayList()
            val width = DensityUtils.getScreenWidth(this)
            val height = DensityUtils.getScreenHeight(this)
            val centerX = width / 2f
            val centX = height / 2f
            points.add(AreaPoint(centerX - DisplayUtil.dp2px(this, 50f), centX - DisplayUtil.dp2px(this, 80f)))
            points.add(AreaPoint(centerX + DisplayUtil.dp2px(this, 50f), centX - DisplayUtil.dp2px(this, 80f)))
            points.add(AreaPoint(centerX + DisplayUtil.dp2px(this, 100f), centX))
            points.add(AreaPoint(centerX + DisplayUtil.dp2px(this, 50f), centX + DisplayUtil.dp2px(this, 80f)))
            points.add(AreaPoint(centerX - DisplayUtil.dp2px(this, 50f), centX + DisplayUtil.dp2px(this, 80f)))
            points.add(AreaPoint(centerX - DisplayUtil.dp2px(this, 100f), centX))
            vAreaView?.setData(points)
            dataBinding?.videoContainer?.addView(vAreaView)
            isUpdate = true
        } else {
            dataBinding?.videoContainer?.addView(vAreaView)
        }
    }

    /**
     * 返回键
     */
    override fun goBack() {
        // Pending edits prompt before leaving, with touch-outside cancel allowed. Once the area is
        // saved it returns action 2 with the current regionId. With no edits it closes without
        // setting a result.
        if (isUpdate) {
            if (!isSave) {
                showTipsDialog(1, true)
            } else {
                setBackResult(2, regionId)
                finish()
            }
            return
        } else finish()
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.back_layout -> goBack()
            R.id.save_tv -> saveArea()
            // Starting a new area resets the status to add, so a save after add goes to add or
            // update, not delete.
            R.id.add_area -> {
                currentSaveStatus = "add_detection"
                dataBinding?.deleteArea?.visibility = View.VISIBLE
                dataBinding?.addArea?.visibility = View.GONE
                addFencePoints()
            }
            // Asks for confirmation; the actual removal happens in AreaRemoveDialogCallback.
            R.id.delete_area -> {
                //第一步：LoadingDialog 的实例化
                val dialog = LoadingDialog.getInstance()
                //第二步：给progressDialog准备界面，Show出来
                dialog.setWidth(this, 270)
                //添加点击事件
                dialog.show(this, AreaRemoveDialogCallback(dialog, this))
                //设置是否可以点击取消，点击取消Dialog 消失
                dialog.setCancelable(false)
                dialog.setMessage(R.string.are_you_sure_you_delete)
                dialog.setCancelText(getString(R.string.cancel_btn))
                dialog.setConfirmText(getString(R.string.delete))
                val color_007AFF = R.color.color_007AFF
                dialog.setCancelColor(color_007AFF)
                dialog.setConfirmColor(color_007AFF)
            }
            R.id.colose_prompt, R.id.area_setting_prompt_layout -> {
                // Persists the dismissal so initEvent keeps the prompt hidden on later visits.
                EasySP.getInstance(this).putBoolean("CareSetting", true)
                dataBinding?.areaSettingPromptLayout?.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces landscape whenever the orientation is known, which keeps the screen-based overlay
        // size in its intended orientation.
        if (resources.configuration.orientation != Configuration.ORIENTATION_UNDEFINED) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
