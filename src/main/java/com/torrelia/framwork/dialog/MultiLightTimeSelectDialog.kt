/*
 * Shows a schedule picker for a device light, with wheels for the start hour and minute, a wheel
 * for the duration and seven weekday boxes, and writes the choice to the device as timer policies
 * through ZJViewerSdk. The constructor inflates the layout, builds the wheel lists, binds the
 * views and then loads any stored policy into the wheels through initData; createDialog then puts
 * the view on screen. The current choice is held in selectHUor, selectMin, time and the weekday
 * boxes, and the OK button, getCurrentString and savePolicyTime all read it. A schedule that runs
 * past midnight is split in two: TIME_WHITE_LAMP_CTRL_1 runs up to the end of the day and
 * TIME_WHITE_LAMP_CTRL_2 continues the next morning, with its week flags moved forward one day.
 * The companion functions read and switch these policies without building a dialog.
 */
package com.torrelia.framwork.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.google.gson.Gson
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.MultilightTimeInternal
import com.torrelia.framwork.bean.Time
import com.torrelia.framwork.callback.MultiLightTimeSettingCallback
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.utiles.WeekFlagUtils
import com.torrelia.framwork.view.MyWheelView
import com.torrelia.framwork.view.WheelView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The class is its own checked-change listener, so all seven weekday boxes share onCheckedChanged,
 * which keeps at least one day checked.
 */
open class MultiLightTimeSelectDialog : CompoundButton.OnCheckedChangeListener {

    /**
     * Start-hour wheel, filled from hourList in initView; HourSelectListener writes its choice
     * into selectHUor.
     */
    private var hour: WheelView? = null
    /**
     * Despite its name this wheel is given minList in initView, so it selects the start minute
     * (00–59); MinuteSelectListener writes its choice into selectMin.
     */
    private var month: WheelView? = null
    /**
     * hourList holds "00".."23" and minList holds "00".."59", both zero-padded in initViewData.
     */
    private val hourList = ArrayList<String>()
    private val minList = ArrayList<String>()
    /**
     * Duration options for hour_select_view: the asset entries first, then any whole-hour steps
     * added for devices with lightLevelMode 1.
     */
    private val durationList = ArrayList<Time>()
    private var hour_select_view: MyWheelView? = null
    private var start_time: AppCompatTextView? = null
    private var duration_time: AppCompatTextView? = null
    private var duration_unit_tv: AppCompatTextView? = null

    /**
     * Passed to every newPolicyInstance call, so all reads and writes target this one device.
     */
    private var deviceId: String? = null
    private var monday: CheckBox? = null
    private var tuesday: CheckBox? = null
    private var wednesday: CheckBox? = null
    private var thursday: CheckBox? = null
    private var friday: CheckBox? = null
    private var saturday: CheckBox? = null
    private var sunday: CheckBox? = null
    /**
     * Stays null until createDialog runs; every dismiss goes through ?. and so does nothing before
     * the dialog has been shown.
     */
    var dialogUtil: LoadingDialog? = null
    var callback: MultiLightTimeSettingCallback? = null

    /**
     * Chosen start hour (0–23) and, below, start minute (0–59). The wheel listeners and initData
     * set them; the OK button, getCurrentString and savePolicyTime read them.
     */
    private var selectHUor = 0

    private var selectMin = 0
    /**
     * Chosen duration. Its seconds field drives savePolicyTime, and its time and unit fields drive
     * the end-time text. It is null until initData or DurationSelectListener sets it.
     */
    private var time: Time? = null

    /**
     * Local copies of the device's TIME_WHITE_LAMP_CTRL_1 and TIME_WHITE_LAMP_CTRL_2 policies. The
     * second exists only for a schedule that crosses midnight.
     */
    private var timePolicy1: TimePolicyBean? = null
    private var timePolicy2: TimePolicyBean? = null
    private var context: Activity? = null

    /**
     * When true, OK writes the policy to the device before reporting the text. When false, OK only
     * reports the text through the callback.
     */
    private var isSave:Boolean = false


    /**
     * Decides whether initData fills in defaults (current time, 10 minutes, today) when the device
     * has no schedule.
     */
    private var isTimer = false
    private var newDeviceInstance: IZJViewerDevice? = null

    /**
     * The two-argument form saves on OK.
     */
    constructor(context:Activity, deviceId: String): this(context, deviceId, true)

    constructor(context:Activity, deviceId: String, isSave: Boolean) {
        this.deviceId = deviceId
        this.context = context
        this.isSave = isSave
        // The layout must be inflated before initView can look up the wheels and boxes inside it.
        dialogView = LayoutInflater.from(context).inflate(R.layout.multi_light_time_select, null, false)
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val camInfo = newDeviceInstance?.camInfo
        var companyId = if(newDeviceInstance == null ) null else newDeviceInstance?.deviceInfo?.companyId
        // fullColorMode 1 qualifies for any company. fullColorMode 0 qualifies only when companyId
        // equals the fixed id string. A null camInfo never qualifies.
        isTimer = (camInfo != null && camInfo.fullColorMode == 1) || (camInfo != null && camInfo.fullColorMode == 0 && "0000213ed0cdb8bc" == companyId)
        // The order matters: the lists must be full before initView hands them to the wheels, and
        // the views must exist before initEvent attaches listeners and sets selections.
        initViewData()
        initView(dialogView);
        initEvent();
    }

    private var dialogView: View? =null

    private fun initViewData() {
        initTimePolicy()
        // When the asset can't be read or parsed into a result, intervalTimes is null and
        // durationList stays empty.
        val intervalTimes = getJson(context, "multilight_time_intrenal.json")
        if (intervalTimes != null) {
            durationList.addAll(intervalTimes.times)
        }

        val appSetting =
            if (newDeviceInstance == null) null else newDeviceInstance?.peerAppSetting
        // Devices with lightLevelMode 1 get extra whole-hour steps past the last asset entry, up
        // to lightMaxTime. The code treats that entry's time and lightMaxTime / 3600 as hours.
        if (appSetting != null && appSetting.lightLevelMode == 1) {
            intervalTimes?.let {
                val unitJsonIndex = it.times.size - 1
                val defaultTimetime: Int =  durationList[unitJsonIndex].time
                // Example: a last asset entry with time 3 and lightMaxTime 21600 give maxLightTime
                // 6, so 4 h, 5 h and 6 h are appended with 14400, 18000 and 21600 seconds.
                val maxLightTime = appSetting.lightMaxTime / 60 / 60 //最大时间
                var startTime: Int = defaultTimetime + 1
                if (startTime > maxLightTime) {
                    // return@let leaves only the lambda, so the hour and minute lists below are
                    // still built when no step fits.
                    return@let
                }
                while (startTime <= maxLightTime) {
                    // First Time argument is the length in seconds (hours × 3600), the second is
                    // the shown number, the third the unit.
                    val maxTime: Long = startTime * 60 * 60.toLong()
                    val item: Time =  Time(maxTime, startTime, "h")
                    durationList.add(item)
                    startTime++
                }
            }
        }

        // A single 0..59 pass fills both lists. Only values 0–23 also go into hourList, and
        // one-digit values get a leading zero, so 7 becomes "07".
        for (i in 0..59) {
            var time: String = i.toString()
            if (time.length == 1) {
                time = "0$time"
            }
            minList.add(time)
            if (i in 0..23) {
                hourList.add(time)
            }
        }

    }



    /**
     * Reads the asset line by line and joins the lines with no separator before parsing them with
     * Gson. A null context, an empty name or an IOException gives null.
     */
    private fun getJson(context: Context?, fileName: String): MultilightTimeInternal? {
        return if (context != null  && !TextUtils.isEmpty(fileName) ) {
            val stringBuilder = StringBuilder()
            try {
                val bf = BufferedReader(InputStreamReader(
                    context.assets.open(fileName)))
                var line: String? = null
                while (true) {
                    line = bf.readLine()
                    if (line == null) {
                        break
                    }
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            Gson().fromJson(stringBuilder.toString(), MultilightTimeInternal::class.java)
        } else {
            null
        }
    }

    /**
     * Builds a new one-item list on each call, so every policy gets its own output list: the inner
     * lamp with ioTId 0 and the fixed CtrlType parameter.
     */
    private fun getOutPutList(): java.util.ArrayList<OutputBean>? {
        val output1 = OutputBean()
        output1.ioTType = AIIoTTypeEnum.INNER_LAMP.intValue()
        output1.ioTId = 0L
        output1.param = "{\"CtrlType\":\"1\"}"
        val list = java.util.ArrayList<OutputBean>()
        list.add(output1)
        return list
    }

    /**
     * 返回选择的星期,每一位代表一个星期
     *
     * @return
     */
   internal fun getSelectWeek(): Int {
        // Builds a bit mask with one bit per day, Monday = 0x01 up to Sunday = 0x40. Example:
        // Monday and Wednesday checked give 0x01 | 0x04 = 5. Boxes that were not found add
        // nothing.
        var weekFlag = 0
        if (monday != null) {
            if (monday!!.isChecked) {
                weekFlag = weekFlag or 0x01
            }
        }
        if (tuesday != null) {
            if (tuesday!!.isChecked) {
                weekFlag = weekFlag or 0x02
            }
        }
        if (wednesday != null) {
            if (wednesday!!.isChecked) {
                weekFlag = weekFlag or 0x04
            }
        }
        if (thursday != null) {
            if (thursday!!.isChecked) {
                weekFlag = weekFlag or 0x08
            }
        }
        if (friday != null) {
            if (friday!!.isChecked) {
                weekFlag = weekFlag or 0x10
            }
        }
        if (saturday != null) {
            if (saturday!!.isChecked) {
                weekFlag = weekFlag or 0x20
            }
        }
        if (sunday != null) {
            if (sunday!!.isChecked) {
                weekFlag = weekFlag or 0x40
            }
        }
        return weekFlag
    }

    /**
     * "h" selects the hours label; any other unit, null included, selects the minutes label.
     */
    private fun getUnitText(unit: String?): String {
        var unitText = ""
        if ("h" == unit) {
            unitText = context!!.getString(R.string.time_hours)
        } else {
            unitText = context!!.getString(R.string.cruise_interval_minutes)
        }
        return unitText
    }

    /**
     * Reloads the policy into the wheels first, then attaches this class as the listener of each
     * weekday box. A later call replaces the listeners that are already there.
     */
    internal fun initEvent() {
        initData(deviceId)
        monday?.setOnCheckedChangeListener(this)
        tuesday?.setOnCheckedChangeListener(this)
        wednesday?.setOnCheckedChangeListener(this)
        thursday?.setOnCheckedChangeListener(this)
        friday?.setOnCheckedChangeListener(this)
        saturday?.setOnCheckedChangeListener(this)
        sunday?.setOnCheckedChangeListener(this)
    }

    private fun initView(view: View?) {
        monday = view?.findViewById(R.id.monday)
        tuesday = view?.findViewById(R.id.tuesday)
        wednesday = view?.findViewById(R.id.wednesday)
        thursday = view?.findViewById(R.id.thursday)
        friday = view?.findViewById(R.id.friday)
        saturday = view?.findViewById(R.id.saturday)
        sunday = view?.findViewById(R.id.sunday)

        hour = view?.findViewById(R.id.hour)
        month = view?.findViewById(R.id.month)
        duration_unit_tv = view?.findViewById(R.id.duration_unit_tv)
        hour_select_view = view?.findViewById(R.id.hour_select_view)
        // Each wheel gets the same pair of colours: one for the selected row and one for the other
        // rows.
        hour?.setSelectColor(ContextCompat.getColor(context!!, R.color.color_333333))
        hour?.setNomalColor(ContextCompat.getColor(context!!, R.color.color_AAAAAA))
        month?.setSelectColor(ContextCompat.getColor(context!!, R.color.color_333333))
        month?.setNomalColor(ContextCompat.getColor(context!!, R.color.color_AAAAAA))
        hour_select_view?.setSelectColor(ContextCompat.getColor(context!!, R.color.color_333333))
        hour_select_view?.setNomalColor(ContextCompat.getColor(context!!, R.color.color_AAAAAA))
        hour?.setItems(hourList)
        month?.setItems(minList)
        hour_select_view?.setItems(durationList)
        start_time = view?.findViewById(R.id.start_time)
        duration_time = view?.findViewById(R.id.duration_time)

        // 取消按钮
        val cancelButton = view?.findViewById<Button>(R.id.cancel_btn)
        // Cancel tells the callback and closes the dialog without writing anything.
        val ok_btn = view?.findViewById<Button>(R.id.ok_btn)
        cancelButton?.setOnClickListener {
            callback?.onCancel()
            dialogUtil?.dismiss()
        }
        // OK is ignored while the activity is finishing. Otherwise it either saves first (isSave)
        // or only reports the formatted range.
        ok_btn?.setOnClickListener {
            context?.let { activity ->
                if (!activity.isFinishing) {
                    // The policy is written as open. The range text reaches the callback only
                    // after the SDK reports success.
                    if( isSave ) {
                        dialogUtil?.showLoading(context!!)
                        savePolicyTime(true, object : IResultCallback{
                            override fun onSuccess() {
                                // The end time comes from the start and the duration. Example for
                                // hours: 22:30 plus 3 h gives endHour (22 + 3) % 24 = 1 and keeps
                                // minute "30", so the text is "22:30-01:30,<days>".
                                var selectHour = if(selectHUor < 10) "0$selectHUor" else selectHUor.toString()
                                var selectMinute = if(selectMin < 10) "0$selectMin" else selectMin.toString()

                                var endHour = 0
                                var endMinus = "0"
                                if("h" == time!!.unit) {
                                    endHour = (selectHUor+ time!!.time)%24

                                    endMinus = selectMinute
                                }else {
                                    // Example for minutes: 23:50 plus 20 m gives (50 + 20) % 60 =
                                    // 10, so "10", and endHour (23 + 70 / 60) % 24 = 0, so the
                                    // text is "23:50-00:10".
                                    endMinus = ((selectMinute.toInt() + time!!.time) % 60).toString()

                                    if(endMinus.toInt() < 10) {
                                        endMinus = "0$endMinus"
                                    }else {
                                        endMinus = endMinus.toString()
                                    }

                                    endHour = (selectHUor+ (selectMin + time!!.time)/60)%24
                                }
                                var endHourText = if(endHour < 10) "0$endHour" else endHour.toString()
                                callback?.onTimeSet(selectHour + ":" + selectMinute + "-"+endHourText+":" + endMinus+","+getWeekText(getSelectWeek()))
                                dialogUtil?.dismiss()
                            }

                            // On failure a toast is shown only if the activity is still alive. The
                            // dialog closes, and the callback is not told.
                            override fun onError(errorCode: Int) {
                                if( context != null){
                                    if( !context!!.isFinishing) {
                                        KdToast.showFaildToast(context!!.getString(R.string.warnning_request_failed))
                                    }
                                }
                                dialogUtil?.dismiss()
                            }

                        })
                    }else {
                        // This is the same end-time formatting as the save branch, run at once
                        // without any SDK call.
                        var selectHour = if(selectHUor < 10) "0$selectHUor" else selectHUor.toString()
                        var selectMinute = if(selectMin < 10) "0$selectMin" else selectMin.toString()

                        var endHour = 0
                        var endMinus = "0"
                        if("h" == time!!.unit) {
                            endHour = (selectHUor+ time!!.time)%24

                            endMinus = selectMinute
                        }else {
                            endMinus = ((selectMinute.toInt() + time!!.time) % 60).toString()

                            if(endMinus.toInt() < 10) {
                                endMinus = "0$endMinus"
                            }else {
                                endMinus = endMinus.toString()
                            }

                            endHour = (selectHUor+ (selectMin + time!!.time)/60)%24
                        }
                        var endHourText = if(endHour < 10) "0$endHour" else endHour.toString()
                        callback?.onTimeSet(selectHour + ":" + selectMinute + "-"+endHourText+":" + endMinus+","+getWeekText(getSelectWeek()))
                        dialogUtil?.dismiss()
                    }
                }
            }

        }

    }


    /**
     * The first call fetches a LoadingDialog and shows dialogView in it. Later calls reuse that
     * instance through showAll and do not add the view again.
     */
    fun createDialog() {
        if (context != null) {
            if (dialogView != null) {
                if (dialogUtil == null) {
                    dialogUtil = LoadingDialog.getInstance()
                    if(dialogUtil != null){
                        dialogUtil?.showWithOptionalFullScreen(context!!, true, dialogView!!)
                    }
                } else {
                    dialogUtil?.showAll()
                }
            }

        }

    }


    /**
     * Gives "" when no CTRL_1 policy is loaded, the all-day text for an all-day policy, and
     * otherwise the chosen range in the same "HH:MM-HH:MM,<days>" form the OK button reports.
     */
    fun getCurrentString():String? {
        if (timePolicy1 == null) {
            return ""
        }
        if (isDayLong()) {
            return getAllDayString()
        }
        // Null means nothing has been chosen: start 00:00 and no duration yet.
        if(selectHUor == 0 && selectMin == 0 && time == null) {
           return null
        }
        var selectHour = if(selectHUor < 10) "0$selectHUor" else selectHUor.toString()
        var selectMinute = if(selectMin < 10) "0$selectMin" else selectMin.toString()

        var endHour = 0
        var endMinus = "0"
        if("h" == time!!.unit) {
            endHour = (selectHUor+ time!!.time)%24

            endMinus = selectMinute
        }else {
            endMinus = ((selectMinute.toInt() + time!!.time) % 60).toString()

            if(endMinus.toInt() < 10) {
                endMinus = "0$endMinus"
            }else {
                endMinus = endMinus.toString()
            }

            endHour = (selectHUor+ (selectMin + time!!.time)/60)%24
        }
        var endHourText = if(endHour < 10) "0$endHour" else endHour.toString()

        return selectHour+":"+selectMinute+"-"+endHourText+":"+ endMinus +","+getWeekText(getSelectWeek())
    }


    /**
     * 完成初始化时间相关信息
     * @param deviceId
     */

    fun initData(deviceId: String?){
        // Loads the stored policy and attaches the three wheel listeners. It then either shows the
        // stored schedule or, when there is none or it covers the whole day, fills in defaults.
        this.deviceId = deviceId
        initTimePolicy()
        hour?.setOnWheelViewListener(HourSelectListener())
        month?.setOnWheelViewListener(MinuteSelectListener())
        hour_select_view?.setOnWheelViewListener(DurationSelectListener())
        // 如果有计划,显示计划灯的开始时间,结束时间,重复
        if (timePolicy1 != null && !isDayLong()) {
            // startTime is in seconds of the day. Example: 27000 / 60 = 450 minutes, so the hour
            // is 450 / 60 = 7 and the minute 450 % 60 = 30, giving 07:30.
            var hourStart: Int =  timePolicy1!!.startTime / 60 / 60
            var minStart: Int = timePolicy1!!.startTime / 60 % 60
            // 如果转换是产生了跨天,相加即可
            if (timePolicy2 != null) {
                var hour2:Int = timePolicy2!!.startTime / 60 / 60
                var min2: Int = timePolicy2!!.startTime / 60 % 60
                hourStart += hour2
                minStart += min2
            }

            hour?.setSeletion(hourStart)
            month?.setSeletion(minStart)

            // Zero-pads the label parts so 7:5 shows as "07:05".
            val hourStartS = if (hourStart < 10) ("0$hourStart") else hourStart
            val minStartS = if (minStart < 10) ("0$minStart") else minStart
            start_time?.text = (hourStartS.toString() + ":" + minStartS)

            // The duration is worked out from the stored start and end times. The wheel is then
            // moved to the index indexOf finds for it in durationList.
            time = getDurationTime()
            duration_time?.text = (time!!.time.toString())
            duration_unit_tv?.text = getUnitText(time!!.unit)

            // The fields are set from the stored values so that OK without touching a wheel writes
            // the same start back.
            selectHUor = hourStart
            selectMin = minStart

            val index: Int = durationList.indexOf(time)
            hour_select_view?.setSeletion(index)
            // Restores the stored day bits to the seven boxes.
            val week: Int = timePolicy1!!.weekFlag
            initWeek(week)
        } else {
            // Only devices that pass the isTimer test get defaults here. For other devices the
            // wheels and day boxes keep their initial state, and the duration is the one its
            // wheel shows.
            if(isTimer) {
                // Example of the defaults: at 08:05 the wheels show 8 and 5, the label reads
                // "08:05", the duration is 10 minutes (600 s) and only today's box is checked.
                val timeMillis = System.currentTimeMillis()
                var nowHour  = DateUtils.formatHour(timeMillis).toInt()
                var nowMin  = DateUtils.formatMinute(timeMillis).toInt()
                hour?.setSeletion(nowHour)
                month?.setSeletion(nowMin)
                var hourText = if(nowHour < 10) "0$nowHour" else nowHour.toString()
                var minText = if(nowMin < 10) "0$nowMin" else nowMin.toString()
                start_time?.text = hourText + ":" + minText

                selectHUor = nowHour
                selectMin = nowMin



                time = Time(10*60.toLong(), 10, "m")
                duration_time?.text = (time!!.time.toString())
                duration_unit_tv?.text = getUnitText(time!!.unit)

                val index: Int = durationList.indexOf(time)
                hour_select_view?.setSeletion(index)
                val week: Int = WeekFlagUtils.currentWeekFlag()
                initWeek(week)
            } else {
                time = hour_select_view?.seletedItem
            }
        }
    }

    /**
     * Checks each box whose bit is set in week and unchecks the rest; 0x41, for example, checks
     * Monday and Sunday.
     */
    private fun initWeek(week: Int) {
        monday?.isChecked = (week and 0x01) > 0
        tuesday?.isChecked = (week and 0x02) > 0
        wednesday?.isChecked = (week and 0x04) > 0
        thursday?.isChecked = (week and 0x08) > 0
        friday?.isChecked = (week and 0x10) > 0
        saturday?.isChecked = ((week and 0x20) > 0)
        sunday?.isChecked = ((week and 0x40) > 0)
    }

    /**
     * Marks both stored policies closed and writes them back in order: delete CTRL_2, write
     * CTRL_1, then write CTRL_2 again if one was loaded.
     */
    open fun closePolicyTime(resultCallback: IResultCallback) {
        initTimePolicy()
        if (timePolicy1 != null) {
            timePolicy1?.setOpenFlag(false)
        }
        if (timePolicy2 != null) {
            timePolicy2?.setOpenFlag(false)
        }

        // With no CTRL_1 policy there is nothing to close, so success is reported without any SDK
        // call.
        if (timePolicy1 == null) {
            resultCallback.onSuccess()
            return
        }

        // The split state is taken before the async chain starts and decides whether a second
        // write follows.
        var moreThanDay = isMoreThanDay()
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(), object :IResultCallback {
            override fun onSuccess() {
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(timePolicy1,object :IResultCallback {
                    override fun onSuccess() {
                        ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
                        // The same callback object is passed again for the CTRL_2 write. Clearing
                        // moreThanDay first makes its success fall through to the else branch and
                        // finish the chain.
                        if (moreThanDay && timePolicy2 != null) {
                            moreThanDay = false
                            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(timePolicy2, this)
                        } else {
                            initTimePolicy()
                            resultCallback.onSuccess()
                            dialogUtil?.dismiss()
                        }
                    }

                    override fun onError(errorCode: Int) {
                        resultCallback.onError(errorCode)
                    }
                })
            }

            override fun onError(errorCode: Int) {
                resultCallback.onError(errorCode)
            }
        })
    }

    private fun isMoreThanDay():Boolean {
        return timePolicy2 != null
    }


    /**
     * 127 sets all seven day bits, so the text is the every-day label.
     */
    fun getAllDayString():String {
        return "00:00-23:59,"+getWeekText(127)
    }
    /**
     * Turns the stored CTRL_1 start and end into one wheel value: whole hours when the span is 60
     * minutes or more, otherwise minutes. The seconds field is made to match that value.
     */
    fun getDurationTime(): Time {
        var time = Time()
        var endTime:Int = if (timePolicy1 == null) 0 else timePolicy1!!.endTime
        var startTime:Int = if (timePolicy1 == null) 0 else timePolicy1!!.startTime
        // 23:59:59按24:00计算
        endTime = if(endTime == 86399) 86400 else endTime
        // Example: start 79200 and end 86399 (raised to 86400) give (86400 − 79200) / 60 = 120
        // minutes, so unit "h" and duration 2.
        var min:Int = (endTime - startTime)/60
        if(min >= 60) {
            time.unit = "h"
        }else {
            time.unit = "m"
        }

        var duration:Int = if(min >= 60) min/60 else min%60
        // hoursTime is the minute-of-hour part of the end time. An end of 86340 (23:59:00) gives
        // 1439 % 60 = 59.
        var hoursTime = (if (timePolicy1 == null) 0 else timePolicy1!!.endTime) / 60 % 60

        // Example: start 0 and end 86340 give 1439 minutes, so 1439 / 60 = 23, but the 59 minute
        // lifts the duration to the full 24 hours.
        if(duration == 23 && hoursTime == 59) {
            duration = 24
        }

        if (timePolicy2 != null) {
            min +=  (timePolicy2!!.endTime - if(timePolicy2!!.startTime == 0) 0 else timePolicy2!!.startTime - 1)/60
            if(min >= 60) {
                time.unit = "h"
            }else {
                time.unit = "m"
            }
            duration = if(min >= 60) min/60 else min%60
        }
        time.time = duration

        // Seconds follow the chosen unit. 2 h becomes 7200 and 10 m becomes 600; 24 h comes to
        // 86400 and is cut to 86399 below.
        var seconds :Long =if ("h" == time.unit) (60 * 60) * time.time.toLong() else 60 * time.time.toLong()

        // 24小时按86399秒保存
        if(seconds == 86400.toLong()) {
            seconds -= 1
        }
        time.seconds = seconds
        return time
    }

    /**
     * Stores the new hour and redraws the start label, pairing it with whatever the minute wheel
     * shows now.
     */
    private inner class HourSelectListener : WheelView.OnWheelViewListener() {
        override fun onItemSelected(position: Int, data: String?) {
            data?.let {
                selectHUor = it.toInt()
            }
            start_time?.text = data + ":" + month!!.seletedItem
        }
    }

    /**
     * Mirror of HourSelectListener for the minute wheel: stores selectMin and pairs it with the
     * hour wheel's current item.
     */
    private inner class MinuteSelectListener : WheelView.OnWheelViewListener() {
        override fun onItemSelected(position: Int, data: String?) {
            data?.let {
                selectMin = it.toInt()
            }
            start_time?.text = hour?.seletedItem.toString() + ":" + data
        }
    }

    /**
     * Stores the whole Time item, so a later save uses its seconds and the label shows its number
     * and unit.
     */
    private inner class DurationSelectListener : MyWheelView.OnWheelViewListener() {

        override fun onItemSelected(position: Int, data: Time) {
            time = data
            duration_time?.text = data.time.toString()
            duration_unit_tv?.text = getUnitText(data.unit)
        }
    }

    /**
     * Stops the user from clearing the last weekday. If this change left every box unchecked, the
     * box just toggled is checked again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (monday != null && tuesday != null && wednesday != null && thursday != null && friday != null && saturday != null && sunday != null) {
            if (!monday!!.isChecked && !tuesday!!.isChecked && !wednesday!!.isChecked && !thursday!!.isChecked && !friday!!.isChecked && !saturday!!.isChecked && !sunday!!.isChecked) {
                if (buttonView != null) {
                    // Checking it again calls this listener once more, but one box is now checked,
                    // so nothing further happens.
                    buttonView.isChecked = true
                }
            }
        }
    }

    companion object {

        @JvmField
        val DAY_LONG_OPEN = 1

        @JvmField
        val TIMER_SWITCH_CLOSE = 2

        // 定时任务
        @JvmField
        val TIMING_OPEN = 3


        /**
         * Thin static wrappers: isCurrentLightUp, isTimerPolicyStatus and setTimerPolicyStatus
         * only forward to the functions below.
         */
        @JvmStatic
        fun isCurrentLightUp(deviceId: String?): Boolean {
            return checkActiveLightUp(deviceId)
        }

        @JvmStatic
        fun isTimerPolicyStatus(deviceId: String?): Boolean {
            return readTimerPolicyOpen(deviceId)
        }

        @JvmStatic
        fun setTimerPolicyStatus(deviceId: String?, open: Boolean, resultCallback: IResultCallback) {
            writeTimerPolicyStatus(deviceId, open, resultCallback)
        }

        /**
         * Sets the open flag on the device's CTRL_1 policy and, if one exists, on CTRL_2 as well.
         * Each is written in turn, and the caller hears the result of the last write.
         */
        @JvmStatic
        fun writeTimerPolicyStatus(deviceId: String?, open: Boolean, resultCallback: IResultCallback) {
            var timePolicy1: TimePolicyBean? = null
            var timePolicy2: TimePolicyBean? = null
            val timePolicyInfo: List<TimePolicyBean> =
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
            // When more than one entry has the same id, the later one wins.
            for (i in timePolicyInfo.indices) {
                val item = timePolicyInfo[i]
                if (item.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    timePolicy1 = item
                } else if (item.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                    timePolicy2 = item
                }
            }
            if (timePolicy1 != null) {
                timePolicy1?.setOpenFlag(open)
                val finalTimePolicy1 = timePolicy1
                val finalTimePolicy2 = timePolicy2
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(
                    finalTimePolicy1,
                    object : IResultCallback {
                        override fun onSuccess() {
                            // CTRL_2 is written only after CTRL_1 succeeds, and the caller's
                            // callback goes straight to that second write, so it reports that
                            // write's result.
                            if (finalTimePolicy2 != null) {
                                finalTimePolicy2?.setOpenFlag(open)
                                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(
                                    finalTimePolicy2,
                                    resultCallback
                                )
                            } else {
                                resultCallback?.onSuccess()
                            }
                        }

                        override fun onError(errorCode: Int) {
                            resultCallback?.onError(errorCode)
                        }
                    })
            } else {
                // 没有计划的时候相当于开启关闭成功
                resultCallback.onSuccess()
            }
        }

        /**
         * Tells whether any open lamp policy with an id from CTRL_1 to CTRL_4 is active today and
         * matches the current time. An empty deviceId gives false without asking the SDK.
         */
        @JvmStatic
        fun checkActiveLightUp(deviceId: String?): Boolean{
            if (TextUtils.isEmpty(deviceId) ) {
                return false
            }
            val timePolicyInfo: List<TimePolicyBean> =
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
            // 灯光计划使用的是TIME_WHITE_LAMP_CTRL_1到TIME_WHITE_LAMP_CTRL_4
            for (i in timePolicyInfo.indices) {
                val tmpPolicy: TimePolicyBean? = timePolicyInfo[i]
                // Policies whose ids fall outside the lamp range are skipped.
                if( tmpPolicy!!.policyId < DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() || tmpPolicy!!.policyId > DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()) {
                    continue
                }
                val formatHourMin: String = DateUtils.formatHourMin(System.currentTimeMillis())
                val hourStartTimeTmp:Long = TimeUtils.parseHourMin(formatHourMin)
                val weekFlag: Int = tmpPolicy!!.weekFlag
                //  如果当天,并且在打开周几仍然生效
                if (WeekFlagUtils.isTodayActive(weekFlag) && tmpPolicy!!.isOpenFlag) {
                    // 开始时间提前60秒
                    var compareTime:Int = tmpPolicy!!.startTime - 60
                    // For loopType 2 the shifted start must fall in [now, now + 10]. Example:
                    // start 28860 gives compareTime 28800, which matches when now is between 28790
                    // and 28800.
                    if (tmpPolicy!!.isOpenFlag && tmpPolicy!!.loopType == 2 && (hourStartTimeTmp <= compareTime && compareTime <= hourStartTimeTmp + 10)) {
                        return true
                    }
                    // For loopType 0 a plain window matches when start − 59 ≤ now < end. A window
                    // past midnight (end < compareTime) matches when now ≥ compareTime or now <
                    // end; with start 79200 and end 3600, now 1800 matches.
                    if(  tmpPolicy!!.loopType == 0 && ( hourStartTimeTmp < tmpPolicy!!.endTime && compareTime+1 <= hourStartTimeTmp) ) {
                        return true
                    }else if (tmpPolicy!!.loopType == 0 && tmpPolicy!!.endTime < compareTime && (compareTime <= hourStartTimeTmp || hourStartTimeTmp < tmpPolicy!!.endTime))
                        return true
                    else
                       continue
                }else {
                    continue
                }
            }
            return false
        }


        /**
         * Reports the open flag of the CTRL_1 policy alone; CTRL_2 is passed over. With no CTRL_1
         * policy, or an empty deviceId, the result is false.
         */
        @JvmStatic
        fun readTimerPolicyOpen(deviceId: String?): Boolean{
            if (TextUtils.isEmpty(deviceId) ) {
                return false
            }
            var planPolicy1:TimePolicyBean? = null
            val timePolicyInfo: List<TimePolicyBean> =
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
            // 多彩灯计划使用的是TIME_WHITE_LAMP_CTRL_1+TIME_WHITE_LAMP_CTRL_2
            for (i in timePolicyInfo.indices) {
                val tmpPolicy: TimePolicyBean? = timePolicyInfo[i]

                if (tmpPolicy!!.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    planPolicy1 = tmpPolicy
                } else if ( tmpPolicy!!.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue() ) {
                } else {
                    continue
                }
            }
            return planPolicy1?.isOpenFlag ?: false
        }

    }


    /**
     * Replaces the schedule with one all-day policy: CTRL_1 from 0 to 86399 seconds, every day
     * (127), open. Any CTRL_2 part is deleted first.
     */
    open fun saveDayLong( resultCallback: IResultCallback,) {
        val  bean = TimePolicyBean()
        // 成全天
        bean.setStartTime(0)
        bean.setEndTime(86399)
        bean.setOpenFlag(true)
        bean.setWeekFlag(127)
        bean.setLoopType(0)
        bean.setOutputList(getOutPutList())
        bean.setDay("")
        bean.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())

        // CTRL_2 is deleted before the new CTRL_1 is written, so no part left over from an earlier
        // split stays on the device.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(), object : IResultCallback {
            override fun onSuccess() {
                timePolicy2 = null
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(bean,object : IResultCallback {
                    override fun onSuccess() {
                        ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
                        // The local copy becomes the new bean, and initEvent refreshes the wheels
                        // and boxes from the device's policies.
                        timePolicy1 = bean
                        initEvent()
                        resultCallback.onSuccess()
                        dialogUtil?.dismiss()
                    }

                    override fun onError(errorCode: Int) {
                       resultCallback.onError(errorCode)
                    }
                })
            }

            override fun onError(errorCode: Int) {
                resultCallback.onError(errorCode)
            }
        })
    }

    /**
     * Builds CTRL_1 from the current choice and, when the span passes midnight, a CTRL_2 for the
     * rest of it. Writes them in order: delete CTRL_2, set CTRL_1, set CTRL_2.
     */
    open fun  savePolicyTime( isOpen:Boolean, resultCallback: IResultCallback) {
        // Reuses the loaded CTRL_1 object when one exists, so it is changed in place and stays
        // stored in the field.
        var timePolicy1 = if (this.timePolicy1 == null)  TimePolicyBean() else this.timePolicy1
        this.timePolicy1 = timePolicy1

        val hourLong = 60 * 60 * selectHUor.toLong()
        val minLong = 60 * selectMin.toLong()
        timePolicy1?.setStartTime((hourLong + minLong).toInt())
        var secends = (hourLong + minLong).toInt()
        // Example: a 22:00 start is 79200 s; with 3 h (10800 s) the sum is 90000 > 86400, so
        // CTRL_1 ends at 86400 and the rest goes into CTRL_2.
        if( secends + time!!.seconds > 86400) {
            timePolicy1?.setEndTime(86400)
        }else {
            timePolicy1?.setEndTime((secends + time!!.seconds).toInt())
        }
        timePolicy1?.setOpenFlag(isOpen)

        timePolicy1?.setWeekFlag(getSelectWeek())
        timePolicy1?.setLoopType(0)
        timePolicy1?.setOutputList(getOutPutList());
        timePolicy1?.setDay("")
        timePolicy1?.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())

        // In the example CTRL_2 starts at second 1 and ends at 10800 − (86400 − 79200) = 3600,
        // which is 01:00 on the next day.
        var bean = if (this.timePolicy2 == null) TimePolicyBean() else this.timePolicy2
        if( secends + time!!.seconds > 86400) {
            this.timePolicy2 = bean
            // The second part runs the day after each chosen day; getWeekDay shifts the bits, so a
            // Sunday start gives Monday.
            bean?.setWeekFlag(getWeekDay(getSelectWeek()))
            bean?.setOutputList(getOutPutList());
            bean?.setStartTime(1)
            val hourLong2 = 60 * 60 * selectHUor.toLong()
            val minLong2 = 60 * selectMin.toLong()
            bean?.setEndTime((time!!.seconds - (86400 - (hourLong2 + minLong2))).toInt())
            bean?.setLoopType(0)
            bean?.setOpenFlag(isOpen)
            bean?.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue())
        }

        // This is true only when the span passes the end of the day, and it decides whether the
        // second write happens.
        var   moreThanDay = if( (secends + time!!.seconds) > 86400) true else false
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(), object : IResultCallback {
            override fun onSuccess() {
                // The field is cleared, but the local bean still holds the second part and is
                // written below.
                timePolicy2 = null
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(timePolicy1,object : IResultCallback {
                    override fun onSuccess() {
                        ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
                        // Reusing this callback for the CTRL_2 write means its success, with
                        // moreThanDay now false, runs the final branch.
                        if (moreThanDay) {
                            moreThanDay = false
                            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(bean, this)
                        } else {
                            // Reloads the policies from the SDK before telling the caller, so the
                            // fields match what the device holds.
                            initTimePolicy()
                            resultCallback.onSuccess()
                            dialogUtil?.dismiss()
                        }
                    }

                    override fun onError(errorCode: Int) {
                        resultCallback.onError(errorCode)
                    }
                })
            }

            override fun onError(errorCode: Int) {
               resultCallback.onError(errorCode)
            }
        })

    }


    fun  setMultiLightTimeSettingCallback(callback:MultiLightTimeSettingCallback) {
        this.callback = callback
    }

    /**
     * Turns a day mask into localized text joined with commas, Monday first. Example: 5 gives
     * "<Mon>,<Wed>", 127 gives the every-day label, and 0 gives an empty string.
     */
    fun getWeekText(week: Int): String {
        val everyDayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_dayly_schedule_everyday_text)
        val mondayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_schedule_mon)
        val tuesdayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_schedule_tue)
        val wednesdayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_schedule_wed)
        val thursdayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_schedule_thu)
        val fridayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_schedule_fri)
        val saturdayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sat)
        val sundayStr =
            BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sun)

        val weekFlag = StringBuffer()
        if (week == 127) {
            weekFlag.append(everyDayStr)
        } else {
            if ((week and 0x01) > 0) {
                weekFlag.append(mondayStr).append(",")
            }
            if ((week and 0x02) > 0) {
                weekFlag.append(tuesdayStr).append(",")
            }
            if ((week and 0x04) > 0) {
                weekFlag.append(wednesdayStr).append(",")
            }
            if ((week and 0x08) > 0) {
                weekFlag.append(thursdayStr).append(",")
            }
            if ((week and 0x10) > 0) {
                weekFlag.append(fridayStr).append(",")
            }

            if ((week and 0x20) > 0) {
                weekFlag.append(saturdayStr).append(",")
            }

            if ((week and 0x40) > 0) {
                weekFlag.append(sundayStr).append(",")
            }

            // Removes the comma left after the last day.
            if (weekFlag.isNotEmpty()) {
                weekFlag.delete(weekFlag.length - 1, weekFlag.length);
            }
        }

        return weekFlag.toString()
    }

    /**
     * Loads CTRL_1 and CTRL_2 into the fields. A field keeps its earlier value when the list has
     * no policy with that id.
     */
    fun initTimePolicy() {
        val timePolicyInfo: List<TimePolicyBean?> =
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()
        for (i in timePolicyInfo.indices) {
            val item: TimePolicyBean? = timePolicyInfo[i]
            if (item!!.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                timePolicy1 = item
            }else if (item!!.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                timePolicy2 = item
            }else {
                continue
            }
        }
    }


    /**
     * 将星期标志顺延一天,用于跨天后的第二段计划
     */
    private fun getWeekDay(week: Int): Int {
        // Moves each day bit to the next day, and Sunday (0x40) wraps to Monday (0x01). Example:
        // Saturday 0x20 becomes 0x40. Every day (127) is returned unchanged.
        if (week == 127) return week

        var value = 0
        if ((week and 0x01) > 0) {
           value = 2
        }
        if ((week and 0x02) > 0) {
            value = value or 4
        }
        if ((week and 0x04) > 0) {
            value = value or 8
        }
        if ((week and 0x08) > 0) {
            value = value or 16
        }
        if ((week and 0x10) > 0) {
            value = value or 32
        }
        if ((week and 0x20) > 0) {
            value = value or 64
        }
        if ((week and 0x40) > 0) {
            value = value or 1
        }

       return value
    }

    /**
     * Open flag of the loaded CTRL_1 policy; false when none is loaded.
     */
    fun isOpenTime():Boolean {
        timePolicy1?.let {
            return it.isOpenFlag
        }
        return false
    }
    /**
     * True when CTRL_1 starts after midnight or ends before 86340 (23:59:00), so it is not an
     * all-day schedule; false when none is loaded.
     */
    fun isTimeing():Boolean {
        timePolicy1?.let {
            if(it.startTime > 0 || it.endTime < 86340) {
              return true
            }
        }
      return false
    }

    /**
     * True when CTRL_1 runs from 0 to at least 86340. This matches both the 86399 that saveDayLong
     * writes and a schedule ending at 23:59.
     */
    fun isDayLong(): Boolean {
        return ((timePolicy1 != null) && timePolicy1!!.startTime == 0
                && timePolicy1!!.endTime >= 86340)
    }
}
