/*
 * Shows a dialog for choosing single-screen or double-screen playback for a device and keeps the
 * chosen mode both in a LitePal table and in a companion field. show() builds or reshows the
 * dialog, then binds the views and click listeners and marks the icon for the given mode. Taps on
 * the single or double rows apply that mode, notify the listener and dismiss the dialog. The
 * companion works out a device's default mode from its lens count, multi-camera ability and
 * human-region ability, and reads cached modes. currentPlayMode lives in the companion, so every
 * selector instance and every static helper shares it.
 */
package com.torrelia.hubiotmodule.videoPlayMode

import android.app.Activity
import android.content.ContentValues
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.torrelia.framwork.utiles.CommonDialogBuilder
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.videoPlayMode.model.DeviceVideoPlayModel
import kotlinx.coroutines.runBlocking
import playmode.ModeSelectListener
import org.litepal.LitePal

class PowerRateModeSelector : View.OnClickListener {
    private var singleLayout: View? = null
    private var doubleLayout: View? = null
    private var immersionLayout: View? = null
    private var cancelLayout: View? = null
    private var singleIcon: View? = null
    private var doubleIcon: View? = null
    private var immersionIcon: View? = null
    private var popupController: CommonDialogBuilder? = null
    /**
     * When this is false, bindViews hides the single-screen row; it starts as true.
     */
    private var visible = true
    private var mDeviceId: String? = null
    private var callback: ModeSelectListener? = null

    fun setOnModeSelectListener(callback: ModeSelectListener) {
        this.callback = callback
    }

    /**
     * Runs on every show(), so the view fields always point at the dialog's current content view
     * and the single row's visibility follows the current flag.
     */
    private fun bindViews(view: View) {
        singleLayout = view.findViewById(R.id.video_single_layout)
        doubleLayout = view.findViewById(R.id.video_double_layout)
        immersionLayout = view.findViewById(R.id.video_immersion_layout)
        cancelLayout = view.findViewById(R.id.cancel_layout)
        singleIcon = view.findViewById(R.id.black_selecto_icon_iv)
        doubleIcon = view.findViewById(R.id.video_double_iv)
        immersionIcon = view.findViewById(R.id.video_immersion_iv)
        if (!visible) {
            singleLayout?.visibility = View.GONE
        } else {
            singleLayout?.visibility = View.VISIBLE
        }
    }


    /**
     * All four rows route to onClick, which has branches only for single and double; tapping the
     * immersion or cancel row just reaches the final dismiss.
     */
    private fun bindClickListeners() {
        singleLayout?.setOnClickListener(this)
        doubleLayout?.setOnClickListener(this)
        immersionLayout?.setOnClickListener(this)
        cancelLayout?.setOnClickListener(this)
    }


    /**
     * 视频播放模式更新数据库
     */
    fun savePlayMode(deviceID: String, mode: Int, isDoubleScreen: Boolean?): Boolean {
        // Loads every row and searches for the device in memory rather than querying by id.
        val list = LitePal.findAll(
            DeviceVideoPlayModel::class.java
        )
        if (list != null && list.size > 0) {
            for (item in list) {
                // On the first match, updateAll uses the where clause "deviceID = ?", so every row
                // with this id is updated. The method returns true without checking how many rows
                // changed.
                if (item.deviceID == deviceID) {
                    //找到相同的 更新
                    val values = ContentValues()
                    values.put("playModel", mode)
                    // A null flag leaves the stored double-screen value as it is on update, and
                    // leaves the model's default on insert.
                    if (isDoubleScreen != null) {
                        values.put("isDoubleScren", isDoubleScreen)
                    }

                    val array = arrayOf("deviceID = ?", deviceID)
                    LitePal.updateAll(DeviceVideoPlayModel::class.java, values, *array)
                    return true
                }
            }

            //找不到相同 保存
            val insertPlayMode = DeviceVideoPlayModel()
            // No row matched this device, so a new one is inserted and the result of save() is
            // returned.
            insertPlayMode.playModel = mode
            insertPlayMode.deviceID = deviceID
            if (isDoubleScreen != null) insertPlayMode.isDoubleScren = (isDoubleScreen)
            return insertPlayMode.save()
        } else {
            //没有视频播放模式 保存
            val deviceVideoPlayModel = DeviceVideoPlayModel()
            // The table is empty or null, so the same insert is done as a first row.
            deviceVideoPlayModel.playModel = mode
            deviceVideoPlayModel.deviceID = deviceID
            if (isDoubleScreen != null) deviceVideoPlayModel.isDoubleScren = (isDoubleScreen)
            return deviceVideoPlayModel.save()
        }
    }

    /**
     * Choosing the mode that is already active only dismisses, with no callback. When
     * currentPlayMode is 0 nothing has been resolved yet, so any choice goes through. Example:
     * with currentPlayMode at 50, tapping double dismisses; tapping single applies 60, calls
     * onModeSelected(60) and then dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.video_single_layout -> {
                if (currentPlayMode != 0 && singleScreenValue == currentPlayMode) {
                    popupController?.dismiss()
                    return
                }
                applyPlayMode(singleScreenValue)
                callback?.onModeSelected(singleScreenValue)
                currentPlayMode = singleScreenValue
            }

            R.id.video_double_layout -> {
                if (currentPlayMode != 0 && doubleScreenValue == currentPlayMode) {
                    popupController?.dismiss()
                    return
                }
                applyPlayMode(doubleScreenValue)
                callback?.onModeSelected(doubleScreenValue)
                currentPlayMode = doubleScreenValue
            }
        }
        popupController?.dismiss()
    }

    /**
     * Any value other than 60 shows the double icon, and the immersion icon is always hidden. The
     * shared currentPlayMode is also overwritten here.
     */
    private fun applyPlayMode(playMode: Int) {
        currentPlayMode = playMode
        if (playMode == singleScreenValue) {
            singleIcon?.visibility = View.VISIBLE
            doubleIcon?.visibility = View.GONE
            immersionIcon?.visibility = View.GONE
        } else {
            singleIcon?.visibility = View.GONE
            doubleIcon?.visibility = View.VISIBLE
            immersionIcon?.visibility = View.GONE
        }
    }

    /**
     * 显示
     */
    fun show(activity: Activity, deviceID: String, mode: Int) {
        // The first call creates the dialog through CommonDialogBuilder.getInstance() and sets its
        // content. Later calls only call show() on the existing dialog.
        mDeviceId = deviceID
        if (popupController == null) {
            popupController = CommonDialogBuilder.getInstance()
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.power_rate_mode_layout, null, false)
            popupController?.setContentView(activity, contentView)
            popupController?.setCancelable(true)
        } else {
            popupController?.show()
        }

        // Views are re-bound from the dialog's content view, because the fields were filled on a
        // previous call or are still null.
        val contentView = popupController?.contentView
        if (contentView != null) bindViews(contentView)
        bindClickListeners()
        // Marks the icon for the passed mode and makes it the shared current mode that onClick
        // compares taps against.
        applyPlayMode(mode)
    }

    companion object {
        /**
         * 单画面模式
         */
        private val singleScreenValue: Int = 60

        /**
         * 双画面模式
         */
        private val doubleScreenValue: Int = 50

        /**
         * Shared by all instances and static helpers. The value 0 means no mode has been resolved,
         * and onClick then accepts any choice.
         */
        private var currentPlayMode: Int = 0

        /**
         * Exposes the constants to Java callers as static getters.
         */
        @JvmStatic
        val singleScreenMode: Int
            get() = singleScreenValue

        @JvmStatic
        val doubleScreenMode: Int
            get() = doubleScreenValue

        /**
         * 是否支持双画面
         */
        @JvmStatic
        fun isDoubleScreenPlay(deviceId: String?): Boolean {
            // A null or empty id returns false without creating a device instance.
            if (TextUtils.isEmpty(deviceId)) {
                return false
            }
            // runBlocking blocks the calling thread until the block returns its result.
            return runBlocking {
                val dsdk: ZJViewerSdk = ZJViewerSdk.getInstance()
                val device: IZJViewerDevice = dsdk.newDeviceInstance(deviceId)
                val lensList = device.camInfo.lensList
                var lenSize = 0
                if (lensList != null) {
                    lenSize = lensList.size
                }
                // The device counts as dual-screen if any one test holds. Example: one lens and no
                // multi-camera ability, but humanRegionAbility equal to 1, still gives true.
                val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
                (dsdk.newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
                        || hasMultipleCamera
                        || lenSize > 1)
            }
        }

        /**
         * Ignores human-region ability: more than one lens or multi-camera ability gives 50,
         * otherwise 60. The result is also written into the shared currentPlayMode.
         */
        @JvmStatic
        fun resolvePlayModeFromCamera(deviceId: String): Int {
            val dsdk: ZJViewerSdk = ZJViewerSdk.getInstance()
            val device: IZJViewerDevice = dsdk.newDeviceInstance(deviceId)
            val camInfo = device.camInfo
            val lensInfos = camInfo.lensList
            val isMultiLens = (lensInfos != null) && lensInfos.size > 1
            val isMultiCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
            currentPlayMode = if (isMultiCamera || isMultiLens) {
                doubleScreenMode
            } else {
                singleScreenMode
            }
            return currentPlayMode
        }

        /**
         * 是否支持双画面（不考虑人形区域能力）
         */
        @JvmStatic
        fun isDoubleScreenPlayNoLocal(deviceId: String?): Boolean {
            // Same empty-id rule as isDoubleScreenPlay; the result depends only on multiple
            // cameras or more than one lens.
            if (TextUtils.isEmpty(deviceId)) {
                return false
            }
            return runBlocking {
                val dsdk: ZJViewerSdk = ZJViewerSdk.getInstance()
                val device: IZJViewerDevice = dsdk.newDeviceInstance(deviceId)
                val lensList = device.camInfo.lensList
                var lenSize = 0
                if (lensList != null) {
                    lenSize = lensList.size
                }
                (DeviceAbilityTools.hasMultipleCamera(deviceId) || lenSize > 1)
            }
        }

        /**
         * Only a value of exactly 1 counts as having the ability.
         */
        @JvmStatic
        fun hasHumanRegionAbility(deviceID: String): Boolean {
            val dsdk: ZJViewerSdk = ZJViewerSdk.getInstance()
            val device: IZJViewerDevice = dsdk.newDeviceInstance(deviceID)
            return device.camInfo.humanRegionAbility == 1
        }

        /**
         * 获取缓存的视频播放模式
         */
        @JvmStatic
        fun getPlayModeByDevice(deviceID: String): Int {
            // A cached row takes priority; the first row whose deviceID matches supplies the mode.
            val list = LitePal.findAll(
                DeviceVideoPlayModel::class.java
            )
            if (list != null) {
                for (item in list) {
                    if ((deviceID == item.deviceID)) {
                        return item.playModel
                    }
                }
            }
            // 未缓存时根据摄像头能力决定
            val device: IZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
            // With no cached row, multiple lenses, multi-camera ability or human-region ability
            // give 50. Example: one lens, no multi-camera ability and humanRegionAbility 0 give
            // 60.
            val lensInfos = device.camInfo.lensList
            val isMultiLens = (lensInfos != null) && lensInfos.size > 1
            val isMultiCamera = DeviceAbilityTools.hasMultipleCamera(deviceID) || isMultiLens
            val hasHumanRegion = device.camInfo.humanRegionAbility == 1
            // The derived mode is stored only in currentPlayMode and is not saved to the table.
            currentPlayMode = if (!isMultiCamera && !hasHumanRegion) {
                singleScreenMode
            } else {
                doubleScreenMode
            }
            return currentPlayMode
        }
    }
}
