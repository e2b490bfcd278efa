/*
 * Builds the alert settings a camera settings screen shows and edits, on top of the shared
 * MotionAlarmManager and the viewer SDK. loadAlertEvents points the manager at a device and then
 * fills the observable alertEvents list. For an IPC it adds a single motion entry. For other
 * devices it adds one entry per named algorithm event the SDK reports. setEventOpen writes the
 * three bird and squirrel switches back through the same manager. showTimePicker offers seconds as
 * "N s" strings on a wheel and hands the chosen number back through a callback.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.WheelView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel
import io.reactivex.functions.Consumer

class EventAlertViewModel : ViewModel() {
    /**
     * 报警列表
     */
    var alertEvents: ObservableArrayList<AlertEventModel> = ObservableArrayList<AlertEventModel>()
    /**
     * Stays null until loadAlertEvents or setEventOpen fetches the singleton; later calls reuse
     * that same instance.
     */
    var cameraManager: MotionAlarmManager? = null

    /**
     * Every option must keep the exact "N s" form, because showTimePicker looks up "$commonSeconds
     * s" and parses the text before the space.
     */
    private fun buildIntervalOptions(): List<String> {
        val ret = ArrayList<String>()
        ret.add("3 s")
        ret.add("5 s")
        ret.add("10 s")
        ret.add("15 s")
        ret.add("20 s")
        ret.add("25 s")
        ret.add("30 s")
        return ret
    }

    private fun buildStayOptions(): List<String> {
        val ret = ArrayList<String>()
        ret.add("2 s")
        ret.add("5 s")
        ret.add("10 s")
        ret.add("15 s")
        ret.add("30 s")
        ret.add("60 s")
        ret.add("120 s")
        ret.add("180 s")
        ret.add("240 s")
        ret.add("300 s")

        return ret
    }

    /**
     * Example: open triggers for human and pet, in that order, give the two localized names joined
     * by "、". An empty list, or no matching open trigger, returns an empty string.
     */
    fun getEnabledEventNames(eventId: Int, triggerInfoBeans: MutableList<TriggerInfoBean>): String {
        var baseStr = ""
        triggerInfoBeans.forEach {
            // Only open triggers with a non-zero event id count, and only three ids add a name.
            // The separator goes before every added name after the first.
            if (it.openFlag == 1 && it.eventId != 0) {
                val name = when (it.eventId) {
                    EventTypeID.HUMAN_DETECT -> BaseApplication.getInstance().getString(R.string.ai_name_human)
                    EventTypeID.MOTION_EVENT_CAR -> BaseApplication.getInstance().getString(R.string.ai_name_vehicle)
                    EventTypeID.PET_IDENTIFICATION -> BaseApplication.getInstance().getString(R.string.ai_name_pet)
                    else -> ""
                }
                if (!TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(baseStr)) {
                        baseStr += "、"
                    }
                    baseStr += name
                }
            }
        }
        return baseStr
    }

    fun getEventNameRes(eventId: Int): Int {
        // Any id not matched falls back to the generic detection alarm text, and FACE and
        // FACE_DETECTION share one string.
        return when {
            eventId == EventTypeID.MOTION_EVENT_FENCE_IN -> R.string.area_intrusion_warning
            eventId == EventTypeID.MOTION_EVENT_FENCE_OUT -> R.string.zone_exit_prompt
            eventId == EventTypeID.STAY_REMINDER -> R.string.stay_reminder
            eventId == EventTypeID.BIRD_RECOGNITION -> R.string.bird_recognition

            eventId == EventTypeID.FACE -> R.string.face_detection
            eventId == EventTypeID.FACE_DETECTION -> R.string.face_detection
            eventId == EventTypeID.SQUIRREL_DETECTION -> R.string.squirrel_detection
            eventId == 200004 -> R.string.face_recognition
            eventId == EventTypeID.FLOW_STATISTICS -> R.string.flow_statistics

            EventTypeID.TIMING_REMINDER_SETTING == eventId -> R.string.periodic_reminder
            EventTypeID.SIGNLANGUAGE_OK == eventId -> R.string.gesture_call
            else -> R.string.detection_alarm
        }
    }

    fun loadAlertEvents(isIPC: Boolean, deviceID: String?) {
        // A null or empty id returns at once, leaving the list and the manager untouched.
        if (deviceID.isNullOrEmpty()) return
        if (cameraManager == null) {
            cameraManager = MotionAlarmManager.getInstance()
        }
        // This runs before every manager query below, none of which takes a device id of its own.
        cameraManager?.loadDevice(deviceID)

        if (isIPC) {
            // An IPC gets at most one entry, and only when the manager reports a motion policy.
            if (cameraManager?.hasMotionPolicy() == true) {
                val model =
                    (AlertEventModel().apply { eventId = EventTypeID.MOTION }).apply { this.deviceId = deviceID }.apply {
                        isServiceOpenFlag = true
                    }.apply { eventName = BaseApplication.getInstance().getString(R.string.detection_alarm) }
                        .apply { isOpen = cameraManager?.isAlarmOpen() ?: false }

                if (!TextUtils.isEmpty(model.eventName)) {
                    // When the list holds an equal model, its first match is removed and the fresh
                    // model is appended, so the entry moves to the end with current flags.
                    if (alertEvents.contains(model)) {
                        alertEvents.remove(model)
                        alertEvents.add(model)
                    } else {
                        alertEvents.add(model)
                    }
                }
            }
        } else {
            cameraManager?.let { manager ->
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID).getAlgorithmEvents().eventIdList?.forEach {
                    val eventId = it.eventId

                    val eventAlarmModel = AlertEventModel().apply { this.eventId = eventId }
                        .apply { this.deviceId = deviceID }.apply { this.isServiceOpenFlag = it.openFlag == 1 }
                    when (eventId) {
                        EventTypeID.BIRD_DETECTION -> {
                            eventAlarmModel.apply {
                                this.eventName = BaseApplication.getInstance().getString(R.string.bird_detection)
                            }.apply {
                                this.isOpen = manager.isEventOpen1()
                            }
                        }

                        EventTypeID.BIRD_RECOGNITION -> {
                            eventAlarmModel.apply {
                                this.eventName = BaseApplication.getInstance().getString(R.string.bird_recognition)
                            }.apply {
                                this.isOpen = manager.isEventOpen2()
                            }
                        }

                        EventTypeID.SQUIRREL_DETECTION -> {
                            eventAlarmModel.apply {
                                this.eventName =
                                    BaseApplication.getInstance().getString(R.string.squirrel_detection)
                            }.apply {
                                this.isOpen = manager.isEventOpen3()
                            }
                        }

                        EventTypeID.MOTION -> {
                            eventAlarmModel.apply {
                                this.eventName = BaseApplication.getInstance().getString(R.string.detection_alarm)
                            }.apply {
                                this.isOpen = manager.isAlarmOpen()
                            }
                        }

                        else -> {

                        }
                    }

                    if (!TextUtils.isEmpty(eventAlarmModel.eventName)) {
                        if (alertEvents.contains(eventAlarmModel)) {
                            alertEvents.remove(eventAlarmModel)
                            alertEvents.add(eventAlarmModel)
                        } else {
                            alertEvents.add(eventAlarmModel)
                        }
                    }
                }
            }
        }
    }

    fun setEventOpen(eventId: Int, open: Boolean) {
        if (cameraManager == null) {
            cameraManager = MotionAlarmManager.getInstance()
        }
        // Only these three ids are written; MOTION and any other id change nothing.
        when (eventId) {
            EventTypeID.BIRD_DETECTION -> cameraManager?.setEventOpen1(open)
            EventTypeID.BIRD_RECOGNITION -> cameraManager?.setEventOpen2(open)
            EventTypeID.SQUIRREL_DETECTION -> cameraManager?.setEventOpen3(open)
        }
    }

    fun showTimePicker(
        context: Activity, title: String, type: String, commonSeconds: Int, selectTimeCallback: Consumer<Int>
    ) {
        // The inflated layout is shown inside the shared loading dialog, and both buttons dismiss
        // that dialog.
        val loadingDialog = LoadingDialog.getInstance()
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_seconds_selector, null)
        loadingDialog.show(context, view)
        val wheelView: WheelView = view.findViewById(R.id.set_watch_ptz_wheel_view)
        view.findViewById<TextView>(R.id.set_watch_ptz_title).text = title
        val cancelBtn: TextView = view.findViewById(R.id.cancel_btn)
        val confirmBtn: TextView = view.findViewById(R.id.confirm_btn)
        // Any type other than STAY_TYPE, INTERVAL_TYPE included, gets the interval list.
        val list: List<String> = when (type) {
            STAY_TYPE  // 滞留时间
            -> buildStayOptions()

            else       // 报警时间间隔
            -> buildIntervalOptions()
        }
        wheelView.setSelectColor(ContextCompat.getColor(context, R.color.color_333333))
        wheelView.setLineColor(ContextCompat.getColor(context, R.color.color_D1D1D1))
        wheelView.setItems(list)
        // Example: the stay list with commonSeconds 10 finds "10 s" at index 2. A value not in the
        // list gives indexOf -1.
        wheelView.setSeletion(list.indexOf("$commonSeconds s"))
        wheelView.setPageType(1000)
        wheelView.setLineColor(ContextCompat.getColor(context, R.color.color_D1D1D1))
        confirmBtn.setOnClickListener {
            val seconds = wheelView.seletedItem
            // Example: a selected "15 s" splits to "15" and passes 15 to the callback before the
            // dialog closes.
            selectTimeCallback.accept(Integer.parseInt(seconds.split(" ")[0]))
            loadingDialog.dismiss()
        }
        cancelBtn.setOnClickListener {
            loadingDialog.dismiss()
        }
    }

    fun initDevice(deviceID: String) {
    }

    companion object {
        /**
         * Callers pass these as the type argument of showTimePicker to pick which option list the
         * wheel shows.
         */
        const val STAY_TYPE = "stay"
        const val INTERVAL_TYPE = "Interval"
    }
}
