package com.torrelia.care.viewer.main.cruise

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.torrelia.care.viewer.main.cruise.bean.CruiseTaskBean
import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.framwork.base.BaseViewModel
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

/**
 * State of the intelligent cruise editor (IntelligentCruiseActivity). The screen edits one cruise:
 * its path (presets), its tasks and its time groups. Each change is posted to a LiveData and the
 * screen's observers apply it to the lists: add, update (at the index set before) and remove, for
 * tasks and for time groups. Time groups removed in this session are collected until the save
 * deletes them on the device.
 */
class IntelligentCruiseViewModel : BaseViewModel() {

    private var deviceId: String = ""

    /** The cruise being edited. */
    private val cruiseModel = MutableLiveData<IntelligentCruiseModel>()

    /** The cruise path: the presets in visiting order. */
    private val presetPath = MutableLiveData<ArrayList<PresetModel>>()

    private val taskAdded = MutableLiveData<CruiseTaskBean>()
    private val taskUpdated = MutableLiveData<CruiseTaskBean>()
    private val taskRemoved = MutableLiveData<CruiseTaskBean>()

    /** Row of the task being edited; -1 when none. */
    private var taskIndex = -1

    private val timeAdded = MutableLiveData<CruiseTimeSetBean>()
    private val timeUpdated = MutableLiveData<CruiseTimeSetBean>()
    private val timeRemoved = MutableLiveData<CruiseTimeSetBean>()

    /** Row of the time group being edited; -1 means the next editor result is a new group. */
    private var timeIndex = -1

    /** Time groups removed from the list, to be deleted on the device when saving. */
    private val removedTimes = MutableLiveData<MutableList<CruiseTimeSetBean>>()

    fun getCruiseModel(): MutableLiveData<IntelligentCruiseModel> = cruiseModel

    /** The device's preset with this id, or null when it is not (yet) loaded. */
    fun findPreset(presetId: Int): PresetModel? =
        PresetPositionViewModle.presetList.value?.firstOrNull { it.deviceID == deviceId && it.presetID == presetId }

    fun getPresetPath(): MutableLiveData<ArrayList<PresetModel>> = presetPath

    fun getTaskAdded(): MutableLiveData<CruiseTaskBean> = taskAdded

    fun getTaskUpdated(): MutableLiveData<CruiseTaskBean> = taskUpdated

    fun getTaskIndex(): Int = taskIndex

    fun getTaskRemoved(): MutableLiveData<CruiseTaskBean> = taskRemoved

    fun getTimeAdded(): MutableLiveData<CruiseTimeSetBean> = timeAdded

    fun getTimeUpdated(): MutableLiveData<CruiseTimeSetBean> = timeUpdated

    fun getTimeIndex(): Int = timeIndex

    fun getTimeRemoved(): MutableLiveData<CruiseTimeSetBean> = timeRemoved

    fun getRemovedTimes(): MutableLiveData<MutableList<CruiseTimeSetBean>> = removedTimes

    fun setTaskIndex(position: Int) {
        taskIndex = position
    }

    fun setTimeIndex(position: Int) {
        timeIndex = position
    }

    /**
     * Binds the editor to the device. The path is built from the device's presets (see findPreset()), so
     * they are loaded when none of this device are held yet.
     */
    fun bindDevice(deviceId: String, activity: Activity) {
        this.deviceId = deviceId
        val presets = PresetPositionViewModle.presetList.value
        if (presets.isNullOrEmpty() || presets.none { it.deviceID == deviceId }) {
            PresetPositionViewModle.obtain(activity).loadPresets(deviceId)
        }
    }
}
