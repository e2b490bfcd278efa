/*
 * Loads a device's time policies from the viewer SDK, keeps the broadcast ones in an observable
 * task list, and turns edited tasks back into TimePolicyBean objects. Call loadPolicies first: it
 * fills broadcastTasks, which findAvailablePolicyId and hasConflict read, and it caches the raw
 * policies that buildTimePolicy reuses. Interval and sound travel as TimedBroadcastOutputParam
 * JSON in OutputBean.param.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.torrelia.framwork.bean.output.TimedBroadcastOutputParam
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel

class BroadcatTaskViewModel : ViewModel() {

    var broadcastTasks = ObservableArrayList<BroadcastTaskModel>()
    /**
     * Raw policies from the last loadPolicies call; while null, buildTimePolicy starts from a
     * fresh bean.
     */
    private var timePolicies: List<TimePolicyBean>? = null

    /**
     * Produces one output with ioTId 0 whose JSON carries the interval as text (5 becomes "5") and
     * the sound name.
     */
    fun buildOutputList(model: BroadcastTaskModel): MutableList<OutputBean> {
        val outputBean = OutputBean()
        outputBean.ioTType = 1009
        outputBean.ioTId = 0L
        val outputParam = TimedBroadcastOutputParam("1", model.interval.toString(), "1", model.soundName)
        val param = JsonSerializer.toJson(outputParam)
        outputBean.param = param
        return mutableListOf(outputBean)
    }

    fun loadPolicies(deviceId: String?) {
        if (TextUtils.isEmpty(deviceId)) return
        val taskList = mutableListOf<BroadcastTaskModel>()
        timePolicies = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        // Only policies whose id lies in the inclusive range TIME_BROADCAST_PERIOD to
        // TIME_BROADCAST_PERIOD+10 become tasks.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo.forEach { timePolicyBean ->
            if (timePolicyBean.policyId >= DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue()
                && timePolicyBean.policyId <= DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue() + 10
            ) {
                // Starts with interval 3 and isDefault true, which a buzzer output below may
                // override.
                val action = BroadcastTaskModel(
                    timePolicyBean.startTime,
                    timePolicyBean.endTime,
                    timePolicyBean.weekFlag,
                    true,
                    timePolicyBean.isOpenFlag,
                    3,
                    timePolicyBean.policyId
                )
                timePolicyBean.outputList.forEach { outputBean ->
                    if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                        if (!TextUtils.isEmpty(outputBean.param)) {
                            val timedBroadcastOutputParam =
                                JsonSerializer.fromJson(outputBean.param, TimedBroadcastOutputParam::class.java)
                            // An empty DelayTime falls back to 3; otherwise the text is parsed, so
                            // "10" gives 10.
                            if (!TextUtils.isEmpty(timedBroadcastOutputParam.DelayTime)) {
                                action.interval = Integer.parseInt(timedBroadcastOutputParam.DelayTime)
                            } else {
                                action.interval = 3
                            }

                            action.isDefault = TextUtils.isEmpty(timedBroadcastOutputParam.SoundName)
                            action.soundName = timedBroadcastOutputParam.SoundName
                        }
                    }
                }
                taskList.add(action)
            }
        }
        // Replaces the existing list with the loaded tasks.
        broadcastTasks.clear()
        broadcastTasks.addAll(taskList)
    }

    /**
     * Returns the first id from base+0 to base+5 that no task uses; with base and base+1 taken it
     * returns base+2, and with all six taken it falls back to base.
     */
    fun findAvailablePolicyId(): Int {
        val tempList = mutableListOf<Int>()
        for (i in 0..5) {
            tempList.add(DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue() + i)
        }
        tempList.forEachIndexed { index, i ->
            val tempModel = BroadcastTaskModel(0, 0, 0, true, false, 3, i)
            if (!broadcastTasks.contains(tempModel)) {
                return i
            }
        }
        return DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue()
    }

    fun buildTimePolicy(editMode: String?, model: BroadcastTaskModel): TimePolicyBean {
        val indexModel = TimePolicyBean()
        indexModel.policyId = model.policyId
        // When indexOf finds a cached bean, that same object is edited and returned, so the cache
        // changes too; otherwise a new bean is filled in.
        var sourceModel: TimePolicyBean = if (timePolicies == null) {
            TimePolicyBean()
        } else if (timePolicies!!.indexOf(indexModel) == -1) {
            indexModel
        } else {
            timePolicies!![timePolicies!!.indexOf(indexModel)]
        }
        sourceModel.apply {
            // Only "add" swaps in a free policy id; any other mode, including null, keeps the
            // model's id.
            if (editMode == "add") {
                policyId = findAvailablePolicyId()
                outputList = buildOutputList(model)
            } else {
                outputList = buildOutputList(model)
            }
            startTime = model.startTime
            endTime = model.endTime
            weekFlag = model.weekFlag
            isOpenFlag = model.openFlag
        }
        return sourceModel
    }

    /**
     * Skips disabled tasks and any task with bean's policyId, since != compares policyId.
     */
    fun hasConflict(bean: BroadcastTaskModel): Boolean {
        broadcastTasks.forEach {
            if (it.openFlag && it != bean) {
                // time ranges overlap and share at least one weekday
                if (bean.startTime <= it.startTime && it.startTime <= bean.endTime ||
                    bean.startTime <= it.endTime && it.endTime <= bean.endTime ||
                    it.startTime <= bean.startTime && bean.startTime <= it.endTime ||
                    it.startTime <= bean.endTime && bean.endTime <= it.endTime
                ) {
                    // Range ends are inclusive, so 100–200 and 200–300 overlap; masks 0b0011 and
                    // 0b0110 share 0b0010, so they conflict.
                    if (it.weekFlag and bean.weekFlag > 0) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Passes null as edit mode to keep the policy id, then replaces the openFlag that
     * buildTimePolicy copied with ischeck.
     */
    fun buildTimePolicyWithOpenFlag(ischeck: Boolean, t: BroadcastTaskModel): TimePolicyBean {
        val source = buildTimePolicy(null, t)
        source.isOpenFlag = ischeck
        return source
    }
}
