/*
 * Keeps the cruise list of one device in a companion LiveData, so every instance of this view
 * model and outside code read and write the same list. loadCruises fills it from the SDK's preset
 * info and time policies. When a device that is not shared has no cruises, loadCruises builds one
 * default cruise over the presets in PresetPositionViewModle.presetList. The other queries read
 * either that shared list or the SDK policies directly, so the list-based ones return null or
 * false until loadCruises has run. Clicks on cruise item views are passed to a single registered
 * callback.
 */
package com.torrelia.care.viewer.preset.viewmodle

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.callback.OnViewClickListener
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.utiles.WeekUtils
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

class CruisingTaskViewModel : ViewModel() {
    companion object {
        /**
         * Shared by all instances because it lives in the companion object; it holds null until
         * the first loadCruises call.
         */
        val cruiseModels = MutableLiveData<MutableList<IntelligentCruiseModel>?>()
    }


    /**
     * Receives every cruise item click routed through onCruiseViewClick; while it is null, those
     * clicks are dropped.
     */
    @JvmField var callback: OnViewClickListener<IntelligentCruiseModel>? = null

    var openFlag = ObservableField<Boolean>()

    // 构建 CruiseBean 数据
    fun toCruiseBean(model: IntelligentCruiseModel): CruiseBean? {
        // Takes openFlag from the passed model and all other fields from the stored model with the
        // same cruiseId, compared as Int. For example, a passed cruiseId 1 with openFlag true
        // gives a bean with openFlag 1. It returns null when the list is null or no id matches.
        cruiseModels.value?.let {
            it.forEach { model1 ->
                if (model.cruiseId.toInt() == model1.cruiseId.toInt()) {
                    return CruiseBean().apply {
                        openFlag = if (model.openFlag) 1 else 0
                        cruiseId = model1.cruiseId
                        autohome = model1.autohome
                        cruiseType = model1.cruiseType
                        name = model1.name
                        speed = model1.speed
                        cruisePointList = model1.cruisePointList
                        cruiseActionList = model1.cruiseActionList
                    }
                }
            }
        }
        return null
    }

    /**
     * 加载巡航
     * */
    fun loadCruises(deviceID: String) {
        val presetInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).presetInfo
        val isShareDevice = DeviceManager.getInstance().isSharedDevice(deviceID)
        val list = presetInfo.cruiseList
        // A shared device with no cruises takes the else branch, and list?.forEach then leaves the
        // stored list empty.
        if (list.isNullOrEmpty() && !isShareDevice) {
            val defaultModel = IntelligentCruiseModel().apply {
                cruiseId = 1
                openFlag = false
                autohome = 1
                this.deviceID = deviceID
                cruiseType = 1
                delayTime = 0
                val presetModelList =
                    PresetPositionViewModle.presetList.value ?: emptyList<PresetModel>()

                // Makes one cruise point per preset, in preset order; the list is empty if presets
                // have not been loaded.
                cruisePointList = List(presetModelList.size) { i ->
                    CruisePointBean().apply {
                        presetId = presetModelList[i].presetID
                    }
                }

                // The default cruise has a single action of the PTZ cruise garrison type, with its
                // dwell parameter given as a JSON string.
                val actionList = mutableListOf(
                    OutputBean().apply {
                        ioTType = AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()
                        param = "{\"DWell\":10}"
                    }
                )
                cruiseActionList = actionList

                val allTimePolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo

                // 只保留巡航策略，不论其在列表中的位置
                cruiseTime = allTimePolicy.filter {
                    val target = DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()
                    it.policyId >= target
                }.toMutableList()
            }
            cruiseModels.value = arrayListOf(defaultModel)
        } else {
            val list1 = mutableListOf<IntelligentCruiseModel>()

            // A cruise's int openFlag becomes true only when it equals 1.
            list?.forEach {
                val cruiseModel = IntelligentCruiseModel().apply {
                    cruiseId = it.cruiseId
                    autohome = it.autohome
                    cruiseType = it.cruiseType
                    openFlag = it.openFlag == 1
                    this.deviceID = deviceID
                    name = it.name
                    delayTime = it.delayTime
                    speed = it.speed
                    cruisePointList = it.cruisePointList
                    cruiseActionList = it.cruiseActionList

                    // Every cruise of the device gets the same filtered policy list, because the
                    // filter does not depend on the cruise.
                    val policyBeans = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo

                    val filteredList = policyBeans.filter { bean ->
                        bean.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()
                    }

                    cruiseTime = filteredList.toMutableList()
                }
                list1.add(cruiseModel)
            }

            cruiseModels.value = list1
        }
    }

    /**
     * 刷新巡航
     * */
    fun refreshCruises(deviceID: String) {
        // Refreshing rebuilds the whole shared list from the SDK; nothing is merged into the old
        // list.
        loadCruises(deviceID)
    }

    /**
     * 判断 当前定时是否有开启的巡航
     * @param deviceID 设备id
     * @param currentCruise 当前巡航 如果未null 则判断整个设备是否开启 如果不为null 则判断对应的巡航是否开启
     * */
    fun hasOpenTimePolicy(deviceID: String?, currentCruise: IntelligentCruiseModel?): Boolean {
        // With no cruise given, this returns true as soon as any cruise-range policy exists,
        // whether that policy is open or not.
        if (currentCruise == null) {
            val allTimePolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo

            return allTimePolicy.any {
                val target = DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()
                it.policyId >= target
            }
        } else {
            if (currentCruise.openFlag) {
                return true
            }
            cruiseModels.value?.forEach {
                if (it.cruiseId.toInt() == currentCruise.cruiseId.toInt()) {
                    it.cruiseTime.forEach { bean ->
                        if (currentCruise.openFlag && bean.isOpenFlag) {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * 判断当前时间 是否有一项巡航定时策进行中
     * @return true 则表示存在巡航定时正在进行中 false 则表示没有
     * */
    fun isAnyCruiseRunning(): Boolean {
        // Skips disabled cruises and keeps checking the later ones.
        cruiseModels.value?.forEach {
            if (!it.openFlag) {
                return@forEach
            }
            it.cruiseTime.forEach { policy ->
                val currentTime = System.currentTimeMillis()
                val currentHHmmTime = DateUtils.formatHourMinute(currentTime)
                val currentZeroTime = TimeUtils.parseHourMinute(currentHHmmTime)
                val week = policy.weekFlag
                // Skips policies that are closed or whose weekFlag does not match today, and moves
                // on to the next policy.
                if (!WeekUtils.isWeekMatched(week) || !policy.isOpenFlag)
                    return@forEach
                // The start is moved 60 units earlier than the configured startTime.
                val cruiseStartTime = policy.startTime - 60
                // For loopType 2, the cruise counts as running when the shifted start falls within
                // 10 units after now. For example, now 500 and startTime 560 give a shifted start
                // of 500, which is inside the window.
                if (policy.isOpenFlag && policy.loopType == 2) {
                    if (currentZeroTime <= cruiseStartTime && cruiseStartTime <= currentZeroTime + 10) {
                        return true
                    }
                }
                // For loopType 0, the cruise is running between the shifted start plus 1 and
                // endTime. When endTime is below the shifted start, the window wraps past
                // midnight. For example, with shifted start 1320 and end 120, now 1400 counts as
                // running and now 600 does not.
                if ((policy.loopType == 0 && currentZeroTime < policy.endTime && cruiseStartTime + 1 <= currentZeroTime)
                    || (policy.loopType == 0 && policy.endTime < cruiseStartTime && !(currentZeroTime < cruiseStartTime && policy.endTime <= currentZeroTime))
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断当前设备是否有配置好的巡航策略
     * @return true 该设备有配置好的巡航策略 false 该设备暂无配置巡航策略
     * */
    fun hasCruisePolicy(deviceID: String?): Boolean {
        // An empty or null id returns false before any SDK call.
        if (TextUtils.isEmpty(deviceID)) {
            return false
        }
        val timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo
        for (timePolicyBean in timePolicyInfo) {
            if (timePolicyBean.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                return true
            }
        }
        return false
    }

    fun isCruiseConfigured(deviceID: String?):Boolean{
        val allTimePolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo
        val presetInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).presetInfo
        // Any stored cruise with no points makes the result false, even if cruise policies exist.
        // A null cruise list goes straight to the policy check.
        presetInfo.cruiseList?.forEach {
            if(it.cruisePointList.isEmpty()) {
                return false
            }
        }
        allTimePolicy.forEach {
            val target = DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()
            if(it.policyId >= target) {
                return true
            }
        }
        return false
    }

    fun onCruiseViewClick(view: View, model: IntelligentCruiseModel) {
        // The three view ids all forward to the same callback, which tells them apart by view;
        // clicks on other ids are ignored.
        when (view.id) {
            R.id.cruising_task_switch -> {
                callback?.onViewClick(view, model)
            }

            R.id.cruising_item_view -> {
                callback?.onViewClick(view, model)
            }

            R.id.more_select -> {
                callback?.onViewClick(view, model)
            }
        }
    }

    // 注册监听
    fun setCallback(callback: OnViewClickListener<IntelligentCruiseModel>) {
        this.callback = callback
    }

    /**
     * 判断当前巡航点是否已经被巡航
     * */
    fun containsPreset(model: PresetModel): Boolean {
        // Returns false when the shared list is null or empty, for example before loadCruises has
        // run.
        if (cruiseModels.value.isNullOrEmpty())
            return false
        // Scans the points of every cruise and matches on presetId, so the result is true if any
        // cruise uses the preset.
        cruiseModels.value?.forEach {
            it.cruisePointList?.forEach {
                if (it.presetId == model.presetID) {
                    return true
                }
            }
        }

        return false
    }
}
