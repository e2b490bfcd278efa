/*
 * Shows a dialog for picking a device's video play mode (single, double or immersion) and saves
 * the choice per device in a LitePal table of DeviceVideoPlayModel rows. show() creates or
 * refreshes the dialog, binds its views, wires the clicks and pre-marks the stored or derived
 * mode. Each selection, by click or by selectSingle/selectImmersion, saves first, then updates the
 * icons, then calls the listener only if the save succeeded. The current mode lives in the
 * companion's playMode, so every instance shares it, and resolvePlayMode can also write it. show()
 * must run before any click, because it binds the views; without it the view updates are skipped
 * by the safe calls.
 */
package com.torrelia.hubiotmodule.videoPlayMode

import android.app.Activity
import android.content.ContentValues
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.carepro.resourcesmodule.PhoneUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.VideoPlayModeListener
import com.torrelia.hubiotmodule.videoPlayMode.model.DeviceVideoPlayModel
import kotlinx.coroutines.runBlocking
import org.litepal.LitePal

class VideoPlayModeSelector : View.OnClickListener {
    /**
     * Set by setListener; while null, choices are still saved but no callback fires.
     */
    private var listener: VideoPlayModeListener? = null
    /**
     * Set by show() and used as the row key in savePlayMode; the select methods pass it on
     * unchanged, even if show() never set it.
     */
    private var deviceId: String? = null
    /**
     * Created on the first show() and reused after that; onClick dismisses it.
     */
    private var viewer: LoadingDialog? = null
    /**
     * Copied from show()'s isSingleScreen; bindViews hides the single option when it is false.
     */
    private var singleVisible = true
    /**
     * Marker icons; applyMode shows exactly one of them for a known mode.
     */
    private var singleIcon: View? = null
    private var doubleIcon: View? = null
    private var immersionIcon: View? = null
    private var cancelLayout: View? = null
    private var singleLayout: View? = null
    private var doubleLayout: View? = null
    private var immersionLayout: View? = null

    /**
     * Runs on every show(), so the view fields always point at the dialog's current content view.
     */
    private fun bindViews(contentView: View) {
        singleLayout = contentView.findViewById<View>(R.id.video_single_layout)
        doubleLayout = contentView.findViewById<View>(R.id.video_double_layout)
        immersionLayout = contentView.findViewById<View>(R.id.video_immersion_layout)
        cancelLayout = contentView.findViewById<View>(R.id.cancel_layout)
        singleIcon = contentView.findViewById<View>(R.id.black_selecto_icon_iv)
        doubleIcon = contentView.findViewById<View>(R.id.video_double_iv)
        immersionIcon = contentView.findViewById<View>(R.id.video_immersion_iv)
        if (singleVisible) singleLayout?.visibility = View.VISIBLE else singleLayout?.visibility =
            View.GONE
    }

    /**
     * All four rows route to onClick; the cancel row matches no mode branch and only dismisses the
     * dialog.
     */
    private fun setClickListeners() {
        singleLayout?.setOnClickListener(this)
        doubleLayout?.setOnClickListener(this)
        immersionLayout?.setOnClickListener(this)
        cancelLayout?.setOnClickListener(this)
    }

    /**
     * The double option is offered only on large screens. A null or empty deviceId skips
     * pre-marking, so the icons keep whatever state they had.
     */
    private fun initPlayMode(activity: Activity) {
        if (PhoneUtils.checkLargeScreen(activity)) {
            doubleLayout?.visibility = View.VISIBLE
        } else {
            doubleLayout?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(deviceId)) {
            val mode = resolvePlayMode(deviceId!!)
            applyMode(mode)
        }
    }

    /**
     * Inserts or updates the row for deviceId. With an empty table it inserts and returns save()'s
     * result; if a row matches it updates and returns true; with no match it inserts. A null
     * isDoubleScren leaves that field untouched.
     */
    private fun savePlayMode(deviceId: String?, mode: Int, isDoubleScren: Boolean?): Boolean {
        val deviceVideoPlayModels = LitePal.findAll(
            DeviceVideoPlayModel::class.java
        )
        // A null or empty result is handled like "no row for this device".
        if (deviceVideoPlayModels == null || deviceVideoPlayModels.size <= 0) {
            val userHoursModel = DeviceVideoPlayModel()
            userHoursModel.playModel = mode
            userHoursModel.deviceID = deviceId
            if (isDoubleScren != null) {
                userHoursModel.isDoubleScren = isDoubleScren
            }
            return userHoursModel.save()
        } else {
            // Linear scan over every stored row; the first row whose deviceID equals deviceId
            // picks the update path.
            for (devModel in deviceVideoPlayModels) {
                if (deviceId == devModel.deviceID) {
                    val values = ContentValues()
                    // The keys name the model fields playModel and isDoubleScren.
                    values.put("playModel", mode)
                    if (isDoubleScren != null) {
                        values.put("isDoubleScren", isDoubleScren)
                    }
                    // Updates every row with this deviceID, so duplicate rows all receive the new
                    // mode.
                    LitePal.updateAll(
                        DeviceVideoPlayModel::class.java,
                        values,
                        "deviceID = ?",
                        deviceId
                    )
                    return true
                }
            }

            val userHoursModel = DeviceVideoPlayModel()
            userHoursModel.playModel = mode
            userHoursModel.deviceID = deviceId
            if (isDoubleScren != null) {
                userHoursModel.isDoubleScren = isDoubleScren
            }
            return userHoursModel.save()
        }
    }

    /**
     * Writes the shared playMode before touching any view. A value outside 1..3 changes playMode
     * but leaves all icons as they were.
     */
    private fun applyMode(mode: Int) {
        playMode = mode
        if (mode == SINGLE_MODE) {
            singleIcon?.visibility = View.VISIBLE
            doubleIcon?.visibility = View.GONE
            immersionIcon?.visibility = View.GONE
        } else if (mode == DOUBLE_MODE) {
            singleIcon?.visibility = View.GONE
            doubleIcon?.visibility = View.VISIBLE
            immersionIcon?.visibility = View.GONE
        } else if (mode == IMMERSION_MODE) {
            singleIcon?.visibility = View.GONE
            doubleIcon?.visibility = View.GONE
            immersionIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * 选择沉浸模式
     */
    fun selectImmersion() {
        // Saves with isDoubleScren true. Unlike onClick, it neither dismisses the dialog nor skips
        // work when the mode is unchanged.
        val result = savePlayMode(deviceId, IMMERSION_MODE, true)
        applyMode(IMMERSION_MODE)
        if (result) {
            listener?.onPlayModeChanged(IMMERSION_MODE)
        }
        playMode = IMMERSION_MODE
    }

    /**
     * Picking the mode that is already current just closes the dialog, with no save and no
     * callback. Example: playMode 2, tap double, dismiss. While playMode is 0 (nothing known yet),
     * any pick is saved.
     */
    override fun onClick(v: View?) {
        val result: Boolean
        when (v?.id) {
            R.id.video_single_layout -> {
                if (playMode != 0 && singleMode == playMode) {
                    viewer?.dismiss()
                    return
                }
                // Single saves isDoubleScren false; double and immersion save true.
                result = savePlayMode(deviceId, singleMode, false)
                applyMode(SINGLE_MODE)
                if (result) {
                    listener?.onPlayModeChanged(singleMode)
                }
                playMode = SINGLE_MODE
            }

            R.id.video_double_layout -> {
                if (playMode != 0 && doubleMode == playMode) {
                    viewer?.dismiss()
                    return
                }
                result = savePlayMode(deviceId, doubleMode, true)
                applyMode(DOUBLE_MODE)
                if (result) {
                    listener?.onPlayModeChanged(doubleMode)
                }
                playMode = DOUBLE_MODE
            }

            R.id.video_immersion_layout -> {
                if (playMode != 0 && immersionMode == playMode) {
                    viewer?.dismiss()
                    return
                }
                result = savePlayMode(deviceId, immersionMode, true)
                applyMode(IMMERSION_MODE)
                if (result) {
                    listener?.onPlayModeChanged(immersionMode)
                }
                playMode = IMMERSION_MODE
            }

            else -> {}
        }
        // Reached after every branch that did not return early, including cancel and unrecognised
        // ids.
        viewer?.dismiss()
    }

    /**
     * Replaces any earlier listener.
     */
    fun setListener(callback: VideoPlayModeListener) {
        listener = callback
    }

    /**
     * 选择单画面
     */
    fun selectSingle() {
        // Same sequence as selectImmersion, but with isDoubleScren false.
        val result = savePlayMode(deviceId, SINGLE_MODE, false)
        applyMode(SINGLE_MODE)
        if (result) {
            listener?.onPlayModeChanged(SINGLE_MODE)
        }
        playMode = SINGLE_MODE
    }

    /**
     * Shows the play mode picker for the given device.
     */
    fun show(activity: Activity, deviceId: String, isSingleScreen: Boolean) {
        // Stored before the views are bound, so initPlayMode reads this call's device.
        this.deviceId = deviceId
        this.singleVisible = isSingleScreen
        // Later calls refresh the existing dialog instead of inflating again. The activity passed
        // then is used only for the large-screen check.
        if (viewer == null) {
            viewer = LoadingDialog.create()
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.video_display_mode_layout, null, false)
            viewer?.show(activity, contentView)
            viewer?.setCancelable(true)
        } else {
            viewer?.refresh()
        }
        // If no content view is returned, binding is skipped and the previously bound views stay
        // in use.
        viewer?.getContentView()?.run { bindViews(this) }
        setClickListeners()
        initPlayMode(activity)
    }

    companion object {
        /**
         * Mode values stored in playModel and passed to the listener.
         */
        private const val SINGLE_MODE = 1
        private const val DOUBLE_MODE = 2
        private const val IMMERSION_MODE = 3
        /**
         * 0 means no mode known yet; onClick treats that as "always save".
         */
        private var playMode = 0

        /** The stored value of the single-screen mode. */
        @JvmStatic
        fun readSingleMode(): Int = SINGLE_MODE

        /** The stored value of the double-screen mode. */
        @JvmStatic
        fun readDoubleMode(): Int = DOUBLE_MODE

        /** The stored value of the immersion mode. */
        @JvmStatic
        fun readImmersionMode(): Int = IMMERSION_MODE

        /**
         * 获取摄像机播放模式
         *
         * @param deviceId
         */
        @JvmStatic
        fun getDevicePlayMode(deviceId: String): Int {
            // Returns the stored mode if one exists; only the derived path in resolvePlayMode
            // writes playMode.
            return resolvePlayMode(deviceId)
        }

        /**
         * 是否是双摄像机，是否是多镜头设备
         */
        @JvmStatic
        fun isDoubleScreenPlay(deviceId: String?): Boolean {
            // A null or empty id answers false without querying the SDK.
            if (TextUtils.isEmpty(deviceId)) return false
            // Blocks the calling thread until the block finishes. Example: camCount 2, workType 1,
            // one lens and humanRegionAbility 0 give false.
            return runBlocking {
                val lensCount = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.lensList?.size ?: 0
                val multiCamDevice: Int = ZJViewerSdk.getInstance().newDeviceInstance(deviceId!!).deviceCamCount
                val workType: Int = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceWorkType
                val dualCamera = multiCamDevice > 1 && workType == 0
                return@runBlocking (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
                        || dualCamera
                        || lensCount > 1)
            }
        }

        @JvmStatic
        fun isHumanRegionSupported(deviceId: String): Boolean {
            // Only an ability value of exactly 1 counts as supported.
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
        }

        /**
         * A saved row always wins. Otherwise the default comes from device traits and screen size:
         * on a large screen, dual or multi-lens or human-region devices get double (2). On a small
         * screen, dual or multi-lens devices get immersion (3), and others get single (1).
         */
        private fun resolvePlayMode(deviceId: String): Int {
            val deviceVideoPlayModels = LitePal.findAll(
                DeviceVideoPlayModel::class.java
            )
            // The first row whose deviceID matches decides; its playMode is returned as stored,
            // even outside 1..3.
            for (devModel in deviceVideoPlayModels) {
                if (deviceId == devModel.deviceID) {
                    return devModel.playModel
                }
            }

            // A null lens list counts as zero lenses.
            val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            val lensCount = device.camInfo.lensList?.size ?: 0
            val isMultiCam = lensCount > 1
            val multiCamDevice: Int = device.deviceCamCount
            val workType: Int = device.deviceWorkType
            // Dual camera needs more than one camera and work type 0; for example, count 2 with
            // work type 1 is not dual.
            val dualCamera = multiCamDevice > 1 && workType == 0
            val humanRegionSupport = device.camInfo.humanRegionAbility == 1
            when {
                // `when` takes the first matching branch, so on a small screen a multi-lens device
                // never reaches the human-region branch and falls through to the check below.
                dualCamera || isMultiCam -> {
                    if (PhoneUtils.checkLargeScreen(BaseApplication.getInstance())) {
                        playMode = doubleMode
                        return playMode
                    }
                }

                humanRegionSupport -> {
                    if (PhoneUtils.checkLargeScreen(BaseApplication.getInstance())) {
                        playMode = doubleMode
                        return playMode
                    }
                }
            }

            // On a small screen a dual or multi-lens device ends up here and gets immersion; a
            // human-region-only device gets single.
            if (dualCamera || isMultiCam) {
                playMode = if (PhoneUtils.checkLargeScreen(
                        BaseApplication.getInstance()
                    )
                ) {
                    singleMode
                } else {
                    immersionMode
                }
            } else {
                playMode = singleMode
            }
            return playMode
        }

        /**
         * Property forms of the mode constants; onClick compares against these, and the readXMode
         * functions return the same values.
         */
        @JvmStatic
        val doubleMode: Int
            get() = DOUBLE_MODE

        @JvmStatic
        val immersionMode: Int
            get() = IMMERSION_MODE

        @JvmStatic
        val singleMode: Int
            get() = SINGLE_MODE
    }
}
