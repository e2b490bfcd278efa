/*
 * Loads a camera's preset positions from the SDK and exposes them for data binding, with flags for
 * cruise support, the empty view and loading. loadPresets turns each preset bean into a
 * PresetModel, marks the watched preset, publishes the list on a LiveData held in the companion
 * object, and then sets the empty-view flag. isCruiseActive checks the device's cruise entries and
 * time policies against the current time, using the deviceId that loadPresets stored.
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.utiles.WeekFlagHelper
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

open class BasePresetPositionViewModle : ViewModel() {
    companion object {
        private var initialized: Boolean = true

        /**
         * Lives in the companion object, so every instance of this class and its subclasses shares
         * one list, and observers see whichever instance loaded last.
         */
        var presetModelsLiveData = MutableLiveData<MutableList<PresetModel>>()
    }


    protected var deviceId: String? = null
    private var itemClickListener: ItemClickListener<PresetModel>? = null
    /**
     * Fetched once when the instance is built and replaceable through setPresetManager. When it is
     * null, loadPresets publishes an empty list and isPresetSupported gives false.
     */
    private var presetManager: PresetManager? =
        ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())

    private var supportIntelligentCruise: Boolean = false

    private var presetCount: Int = 0

    private var cruiseSupportObservable: ObservableBoolean = ObservableBoolean()


    fun getCruiseSupportObservable(): ObservableBoolean {
        return cruiseSupportObservable
    }

    private var emptyVisible: ObservableBoolean = ObservableBoolean()

    fun getEmptyVisible(): ObservableBoolean {
        return emptyVisible
    }

    private var loading: ObservableField<Boolean> = ObservableField()

    fun getLoading(): ObservableField<Boolean> {
        return loading
    }


    /**
     * deviceId must not be null: the force unwrap for the device instance throws otherwise, after
     * supportIntelligentCruise has already been updated.
     */
    fun loadPresets(deviceId: String?) {
        this.deviceId = deviceId
        supportIntelligentCruise =
            ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
                .isSupportIntelligentCruise(deviceId)

        val isShare = DeviceManager.getInstance().isSharedDevice(deviceId)
        if (supportIntelligentCruise) {
            cruiseSupportObservable.set(true)
        } else {
            cruiseSupportObservable.set(false)
        }
        loading.set(true)
        val presetInfo =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId!!).presetInfo
        val presetBeans = presetManager?.getPresetList(deviceId)
        val result: MutableList<PresetModel> = mutableListOf()
        if (!presetBeans.isNullOrEmpty()) {
            for (modelBean in presetBeans) {
                // 将 PresetBean 对象转换为 PresetModel 对象，并添加到 result 集合中
                val PresetModel = PresetModel().apply {
                    presetID = modelBean.presetId
                    deviceID = deviceId
                    fileID = modelBean.picId
                    focalLength = modelBean.presetPoint.z.toString()
                    name = modelBean.name
                    // Only the preset whose id equals the device's watchPresetId is marked
                    // watched, while every model carries the same watch time.
                    isWatched = presetInfo.watchPresetId == modelBean.presetId
                    watchedPollTime = presetInfo.watchTime
                }
                result.add(PresetModel)
            }
        }
        // Published on every load, so an empty result replaces the earlier value.
        // LiveData's value setter must run on the main thread.
        presetModelsLiveData.value = result

        "presetModels = $result"

        // The count comes from the LiveData, which holds result at this point.
        val size = presetModelsLiveData.value?.size ?: 0
        presetCount = size

        if (!isShare) {
            updateEmptyState(result)
        } else {
            emptyVisible.set(true)
        }
    }

    /**
     * For a device that is not shared, the empty view is hidden only when the list has entries and
     * cruise is not supported. An empty list, or a non-empty list on a cruise-capable device,
     * shows it, and a shared device always shows it.
     */
    private fun updateEmptyState(result: MutableList<PresetModel>?) {
        if (!DeviceManager.getInstance().isSharedDevice(deviceId)) {
            if ((result?.size ?: 0) < 1) {
                emptyVisible.set(true)
            } else if (!cruiseSupportObservable.get() && (result?.size ?: 0) > 0) {
                emptyVisible.set(false)
            } else {
                emptyVisible.set(true)
            }
        } else {
            emptyVisible.set(true)
        }
    }


    /**
     * Returns false as soon as a cruise entry has an openFlag other than 1. For an open entry, it
     * scans time policies whose id is at least the intelligent-cruise value, are open, and whose
     * week flag WeekFlagHelper.isActive accepts. It returns true on the first one whose window
     * fits the current hour and minute. A null cruise list, or no match, gives false.
     */
    fun isCruiseActive(): Boolean {
        val presetInfo =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo
        val cruiseList = presetInfo.cruiseList
        if (cruiseList != null) {
            for (cruiseBean in cruiseList) {
                if (cruiseBean.openFlag != 1) {
                    return false
                } else {
                    val mTimePolicyList =
                        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()
                    for (timePolicyBean in mTimePolicyList) {
                        if (timePolicyBean.policyId < DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                            continue
                        }

                        val timeStr =
                            DateUtils.formatHourMinute(System.currentTimeMillis())
                        val presentTime = TimeUtils.parseHourMinuteMillis(timeStr)

                        val weekFlag = timePolicyBean.weekFlag
                        val startTime = timePolicyBean.startTime
                        val endTime = timePolicyBean.endTime

                        val weekActive = WeekFlagHelper.isActive(weekFlag)
                        if (weekActive && timePolicyBean.isOpenFlag) {
                            // The start is moved 60 earlier, in the same units as startTime, and
                            // every window test below uses this shifted value.
                            val judgeStartTime = startTime - 60


                            // For loopType 2, the test matches when the shifted start lies from
                            // now to now plus 10. For example, now 100 and startTime 165 give 105,
                            // which is within 100 to 110, so it returns true.
                            if (timePolicyBean.isOpenFlag && timePolicyBean.loopType == 2) {
                                if (presentTime <= judgeStartTime && judgeStartTime <= 10 + presentTime) {
                                    return true
                                }
                            } else if (timePolicyBean.loopType == 0) {
                                //开始结束时间没跨越零点则进行判断
                                if (presentTime < endTime && judgeStartTime + 1 <= presentTime) {
                                    return true
                                }
                            }

                            // Covers a loopType 0 window that wraps, where endTime is below the
                            // shifted start. For example, a shifted start of 1380 and an end of 60
                            // match at 1400 and at 30, but not at 700.
                            if (timePolicyBean.loopType == 0) {
                                //高位时间跨越到地位，现在处于地位使用低位判断
                                if (endTime < judgeStartTime) {
                                    if (presentTime >= judgeStartTime || presentTime < endTime) {
                                        return true
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        return false
    }

    /**
     * These setters swap in new objects, so anything still holding the previous object no longer
     * gets updates from this model.
     */
    fun setLoading(loading: ObservableField<Boolean>) {
        this.loading = loading
    }

    fun getPresetCount(): Int {
        return presetCount
    }

    fun setPresetCount(presetCount: Int) {
        this.presetCount = presetCount
    }

    protected fun isSupportIntelligentCruise2(): Boolean {
        return supportIntelligentCruise
    }


    protected fun setSupportIntelligentCruise(supportIntelligentCruise: Boolean) {
        this.supportIntelligentCruise = supportIntelligentCruise
    }

    fun setCruiseSupportObservable(cruiseSupportObservable: ObservableBoolean) {
        this.cruiseSupportObservable = cruiseSupportObservable
    }

    fun setEmptyVisible(emptyVisible: ObservableBoolean) {
        this.emptyVisible = emptyVisible
    }

    fun getPresetManager(): PresetManager? {
        return presetManager
    }

    fun setPresetManager(presetManager: PresetManager?) {
        this.presetManager = presetManager
    }

    /**
     * A null or empty deviceId, or a null preset manager, gives false.
     */
    fun isPresetSupported(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        return (presetManager?.isSupportPreset(deviceId)) ?: false
    }

}
