/*
 * Supplies the message screen with shared helpers: it turns a device's supported events and
 * algorithm services into sorted filter entries, switches the empty-state groups on the fragment
 * binding, sizes a date label to fit beside another view, and wraps SDK callbacks for cloud
 * records, local records and cloud event deletion as suspend functions. Device data flows from
 * getEventInfoList or getAlgorithmInfo into buildEventTypes or buildServiceTypes, which map
 * numeric ids to string and icon resources, skip repeats and sort the result. The id 44444444
 * marks the "all" entry throughout, and the voice-call and face ids are handled in pairs so that
 * only one entry of each pair appears. Several top-level values read application resources when
 * this file's class is first loaded, so the application instance must already exist by then.
 */
package com.torrelia.care.viewer.msg

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlgorithmServiceBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.LocalAlgorithmManager
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.IntelligentMsgFragmentBinding
import com.torrelia.framwork.bean.DateListItemBean

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import display.DisplayUtils
import holder.TypedValue2
import org.greenrobot.eventbus.EventBus
import logging.AppLogger
import com.torrelia.framwork.utiles.FileUtil
import w8.CloudCachePrefs
import util.DateTimeUtil

/** Result code of a message screen whose messages were read or deleted. */
const val MESSAGE_CHANGE_RESULT = 1200

const val MODE_ONE = 1
const val MODE_TWO = 2
const val MODE_THREE = 3
const val MODE_FOUR = 4
const val MODE_FIVE = 5

/**
 * STATE_NONE is the value showPanelForState matches to hide every empty-state group; STATE_ONE has
 * the same value 1 as PANEL_FIRST, so the two are interchangeable when passed there.
 */
const val STATE_NONE = 0
const val STATE_ONE = 1

/**
 * The PANEL_* values are the states showPanelForState accepts; PANEL_NONE equals STATE_NONE, so
 * passing it also hides all four groups.
 */
const val PANEL_NONE = 0
const val PANEL_FIRST = 1
const val PANEL_SECOND = 2
const val PANEL_THIRD = 3
const val PANEL_FOURTH = 4

var pending = false

/**
 * Formatted once, when this file's class is initialised, so it keeps the day of that moment for
 * the rest of the process even after midnight passes.
 */
val todayDate = DateTimeUtil.formatDate("yyyy-MM-dd", Date())
val timeZoneId = DateTimeUtil.timeZoneId()
/**
 * Dimension resources are converted to pixels once, at class initialisation; toInt truncates, so a
 * dimension that resolves to 40.7 px is stored as 40.
 */
val itemSpacingPx = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_40).toInt()
val widthLimitPx = 1200
val heightLimitPx = 1300

/**
 * Kept as a Float with no rounding; the smaller counterpart below is private and reached only
 * through getSmallSizePx.
 */
val largeSizePx = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_92)
private val smallSizePx = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_60)

/**
 * Uses the same 44444444 id that marks the "all" entries elsewhere and starts unselected; it is
 * the single element of allDevicesItems, so changes to this object are seen through both
 * references.
 */
val allDevicesItem =
    DeviceFilterItem(44444444, isSelected = false)
private val allDevicesItems = arrayListOf(
    allDevicesItem
)
/**
 * Holds one "all types" entry with no arrow, not flagged as a service, and the UNKNOWN service
 * type; getAllEventTypesList returns this same list instance on every call, so callers share it.
 */
private val allEventTypes = arrayListOf<EventTypeItem>().apply {
    add(
        EventTypeItem(
            eventId = 44444444,
            name = HmBaseApplication.getInstance().resources.getString(R.string.message_all_device_types_label),
            isAll = true,
            showArrow = false,
            isService = false,
            serviceType = AIIoTTypeEnum.UNKNOWN.intValue()
        )
    )
}

// Only stores events that the current version supports.
val supportedEventIds = arrayListOf(
    EventTypeID.BIRD_RECOGNITION,//鸟类识别
    EventTypeID.SQUIRREL_DETECTION,//松鼠识别
    EventTypeID.MOTION_EVENT_CAR,
    EventTypeID.STAY_REMINDER, //徘徊警戒
    EventTypeID.MOTION_EVENT_FENCE_IN, //区域入侵
    EventTypeID.MOTION_EVENT_FENCE_OUT, //区域离开
    EventTypeID.STAY,
    701,  //人体侦测
    101, 201, 301,//门磁、烟感、瓦斯
    EventTypeID.FACE,   //人脸识别 100002与100015只能共同显示一个
    3400,       //门铃
    3401,
    EventTypeID.ELECTRIC_VEHICLE, //非机动车侦测
    103701, //视频通话
    EventTypeID.TOUCHCALL, //语音通话
    109300,
    109301,
    109302,
    100400, //声音侦测
    107000, //离岗侦测
    107001, //在岗
    EventTypeID.BIRD_DETECTION, //鸟类侦测
    EventTypeID.FALL_DETECTION,
    EventTypeID.CRY_DETECTION, //通用哭声侦测
    EventTypeID.CHARACTER_RECOGNITION,
    EventTypeID.FLOW_STATISTICS,
    108200, //火焰烟雾
    107700, //越界
    107800, //区域入侵
    107900,
    108000,
    108300, //车辆侦测
    109700, //老人
    109600, //儿童看护
    109800,
    EventTypeID.PET_IDENTIFICATION, //宠物看护
    111000,
    109604,
    109602,
    109603,
    109605,
    109601, //儿童哭声
    109606,
    110300,
    109701,
    109702,
    109703,     //老人摔倒
    110600,
    102901,     //宠物逗留
    102902,     //宠物破坏行为
    102903,     //吃水行为检测
    102904,     //吃粮行为检测
    102905,     //睡觉行为检测
    102906,     //发生破坏行为监测
    110400,
    EventTypeID.FLAME_DETECTION,
    102600,     //综合火情监测
    110500,
    108901,
    110900,     //快递巡检
    EventTypeID.MOVING_OBJECT_CROSSED_THE_LINE      //全局入侵
)

/***
 * Event Filtering Support
 * Only filters events defined in support area
 */
fun isSupportedEvent(eventBean: EventBean) : Boolean{
   // A linear search over the list above, so an event passes only if its exact id is listed; for
   // example an event with id 100015 returns false even though 100002 is present, and any id added
   // to the list starts passing with no other change.
   return supportedEventIds.contains(eventBean.eventId)
}

/**
 * 获取startDay到endDay之间的所有日期
 */
fun getDateRange(startDay: String, endDay: String): List<String> {
    // The pattern requires four-digit year, two-digit month and two-digit day, so input such as a
    // single-digit month fails to parse.
    try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val startDate = LocalDate.parse(startDay, formatter)
        val endDate = LocalDate.parse(endDay, formatter)
        // formatDateRange walks backward from its first argument, so startDay must be the later
        // day: a startDay two days after endDay yields three strings with startDay first, equal
        // days yield one, and an earlier startDay yields an empty list.
        return formatDateRange(startDate, endDate, formatter)
    } catch (e: Exception) {
        // Any parse failure, such as a wrong pattern or an impossible day, is turned into an empty
        // list instead of an exception, so callers cannot tell bad input from an empty range.
        return emptyList()
    }
}

/**
 * Appends one entry per event bean to eventTypeList, using the id to choose a name string and
 * sometimes an icon, and unlike buildEventTypes it adds entries whatever the bean's openFlag is.
 * Ids without a case still produce an entry that carries only the id. The list may already hold
 * service entries from buildServiceTypes, and those count as present for the repeat checks.
 */
private fun fillEventTypes(eventBeans: List<EventInfBean>, eventTypeList: MutableList<EventTypeItem>) {
    for (bean in eventBeans) {
        val eventTypeBean = EventTypeItem()
        eventTypeBean.eventId = bean.eventId
        when (bean.eventId) {
            EventTypeID.MOTION -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.scene_change)
                // Scene change and person detection are forced open on the caller's own bean, so
                // the change remains in the list that was passed in after this returns.
                bean.openFlag = 1
            }

            EventTypeID.HUMAN_DETECT -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.person_detected)
                bean.openFlag = 1
            }

            EventTypeID.MOTION_EVENT_FENCE_IN, 107900 -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.area_intrusion_warning)
                eventTypeBean.iconRes = R.mipmap.ic_area_in
            }

            EventTypeID.MOTION_EVENT_FENCE_OUT, 108000 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.zone_exit_prompt)
                eventTypeBean.iconRes = R.mipmap.ic_area_out
            }

            EventTypeID.MOVING_OBJECT_CROSSED_THE_LINE -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.intrusion_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_gate
            }

            EventTypeID.ELECTRIC_VEHICLE -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.non_motor_vehicle_detection)
            EventTypeID.STAY_REMINDER -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.stay_reminder)
                eventTypeBean.iconRes = R.mipmap.ic_stay_reminder
            }

            100023, 100024 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_stranger_alarm)
            100025 -> eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_compare_face)
            EventTypeID.INNER_DOORBELL -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.rings_alarm)
                eventTypeBean.iconRes = R.mipmap.ic_rings_alarm
            }

            100400 -> eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.voice_detection)
            101, 102 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.setting_gate_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_door_magnetic
            }

            201 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.setting_smoke_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_smoke_sensor
            }

            EventTypeID.LOW_POWER_ALARM -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.low_battery_reminder)
                eventTypeBean.iconRes = R.mipmap.ic_low_battery_reminder
            }

            301 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.setting_gas_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_gas_sensor
            }

            701 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.setting_body_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_human_ir_alarm
            }

            3400 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.doorbell_label)
                eventTypeBean.iconRes = R.mipmap.ic_msg_doorbell
            }

            EventTypeID.FORCE_REMOVE -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.setting_anti_theft_alarm)
                eventTypeBean.iconRes = R.mipmap.ic_anti_theft_alarm
            }

            EventTypeID.FLAME_DETECTION -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.kitchen_smoke_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_kitchen
            }

            102600 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_fire_alarm)
            EventTypeID.CRY_DETECTION -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.set_power_crying_detection)
            EventTypeID.PET_IDENTIFICATION -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.album_pets)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }

            102901 -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.pet_lingering_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }

            102902, 102906 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.pet_causing_damage)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }

            102903 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.pet_driking_water)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }

            102904 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.pet_feeding)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }

            102905 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.pet_sleeping)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }

            // The two voice-call ids share one entry: a probe item holding only the partner id is
            // looked up, and when the partner is already present the loop moves to the next bean
            // and this id adds nothing. Whichever of the pair arrives first is the one kept.
            EventTypeID.SIGNLANGUAGE_OK, EventTypeID.TOUCHCALL -> {
                val tpBean = EventTypeItem()
                if (bean.eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    tpBean.eventId = EventTypeID.TOUCHCALL
                    if (eventTypeList.contains(tpBean)) {
                        continue
                    }
                } else {
                    tpBean.eventId = EventTypeID.SIGNLANGUAGE_OK
                    if (eventTypeList.contains(tpBean)) {
                        continue
                    }
                }
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.voice_calls)
                eventTypeBean.iconRes = R.mipmap.ic_msg_voice_calls
            }

            103701 -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.video_call_pop_title)
                eventTypeBean.iconRes = R.mipmap.ic_video_answer
            }

            103900 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_play_phone)
            106800, 106801 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_helmet)
            106900, 106901 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_safe_vest)
            107000 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_leave_job)
            107001 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_on_guard)
            107100 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_electromobile)
            107200 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_smoking)
            107300 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_smoking_phone)
            107400 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_quick_travel)
            107500 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_person_gathering)
            107600 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_brawl)
            107700 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_person_cross_line)
            107800 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_area_invasion)
            108100 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_trash_full)
            108200 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_smoke_fire_alarm)
            108300 -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.ai_name_vehicle)
                eventTypeBean.iconRes = R.mipmap.ai_car_ic
            }

            108400 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.aibox_type_check_mask)
            108901 -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.parking_space_occupied)
                eventTypeBean.iconRes = R.mipmap.ai_ic_gate
            }

            109600 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.album_kids)
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }

            109601 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.children_crying)
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }

            109602 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.children_enter_room)
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }

            109603 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.children_out_room)
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }

            109604 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.children_fail)
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }

            109605 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.children_study)
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }

            109606 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.children_play_phone)
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }

            109700 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.album_old_man)
                eventTypeBean.iconRes = R.mipmap.ai_old_man_ic
            }

            109701, 109702 -> {
                eventTypeBean.name = HmBaseApplication.getInstance().resources.getString(R.string.senior_coming_going)
                eventTypeBean.iconRes = R.mipmap.ai_ic_oldman
            }

            109703 -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.senior_fall_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_oldman
            }

            109900 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.anti_bullying_detect)
            110900 -> eventTypeBean.name =
                HmBaseApplication.getInstance().resources.getString(R.string.package_inspection)

            EventTypeID.BIRD_DETECTION -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.bird_detection)
                eventTypeBean.iconRes = R.mipmap.ic_bird_recognition
            }

            EventTypeID.BIRD_RECOGNITION -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.bird_recognition)
                eventTypeBean.iconRes = R.mipmap.ic_bird_recognition
            }

            EventTypeID.SQUIRREL_DETECTION -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.squirrel_detection)
                eventTypeBean.iconRes = R.mipmap.ic_squirrel_detection
            }

            // The all-events sentinel gets the "all videos" label and isAll, so it can be told
            // apart from real event types after sorting.
            44444444 -> {
                eventTypeBean.name =
                    HmBaseApplication.getInstance().resources.getString(R.string.calendar_all_video_btn);
                eventTypeBean.isAll = true
            }

        }
        // An entry already present in the list, including one added earlier by buildServiceTypes,
        // is not added a second time.
        if (!eventTypeList.contains(eventTypeBean)) { // repeat data
            eventTypeList.add(eventTypeBean)
        }
        AppLogger.info("DeviceMuneEventType", "parseEventTypeList eventTypeList is not contains bean:$eventTypeBean")
    }
}

/**
 * Builds one text made of a tip sentence followed by a bind-device phrase, where only the phrase
 * is underlined, coloured with the theme colour and clickable; a tap on it calls
 * jumpToAddDeviceClick.
 */
fun setupAddDeviceTip(textView: TextView, jumpToAddDeviceClick: () -> Unit) {
    val stringBuilder = SpannableStringBuilder()
    val tp1 = HmBaseApplication.getInstance().getString(R.string.msg_add_device_tips)
    stringBuilder.append(tp1)
    // The span start is the tip's length and the end is the full length after the phrase is
    // appended, so a 10-character tip followed by a 4-character phrase gives spans over the range
    // 10 to 14.
    val point = tp1.length
    val tp2 = HmBaseApplication.getInstance().getString(R.string.bind_device)
    stringBuilder.append(tp2)
    val point2 = stringBuilder.length
    // EXCLUSIVE_EXCLUSIVE keeps the styling from spreading onto text later inserted at either edge
    // of the phrase.
    stringBuilder.setSpan(UnderlineSpan(), point, point2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    stringBuilder.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                jumpToAddDeviceClick()
            }

            // Overriding without calling super skips ClickableSpan's default link colour and
            // underline, so the look comes only from the UnderlineSpan and ForegroundColorSpan set
            // here; the transparent background removes any highlight behind the phrase.
            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
            }
        },
        point,
        point2,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val color = HmBaseApplication.getInstance().resources.getColor(R.color.theme_color)
    stringBuilder.setSpan(ForegroundColorSpan(color), point, point2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = stringBuilder
    // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so the
    // click callback would never run.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Each showPanel function makes exactly one of the four groups visible and sets the other three to
 * GONE; this one shows buyAIAlarmGroup.
 */
fun IntelligentMsgFragmentBinding.showPanelFirst() {
    this.buyAIAlarmGroup.visibility = View.VISIBLE
    this.noMessageGroup.visibility = View.GONE
    this.msgNoDeviceGroup.visibility = View.GONE
    this.noMessageNoCloudGroup.visibility = View.GONE
}

/**
 * Shows noMessageNoCloudGroup and hides the other three groups.
 */
fun IntelligentMsgFragmentBinding.showPanelFourth() {
    this.noMessageNoCloudGroup.visibility = View.VISIBLE
    this.buyAIAlarmGroup.visibility = View.GONE
    this.noMessageGroup.visibility = View.GONE
    this.msgNoDeviceGroup.visibility = View.GONE
}

/**
 * Sets all four groups to GONE, leaving none of the empty-state groups on screen.
 */
fun IntelligentMsgFragmentBinding.hideAllPanels() {
    this.msgNoDeviceGroup.visibility = View.GONE
    this.noMessageGroup.visibility = View.GONE
    this.buyAIAlarmGroup.visibility = View.GONE
    this.noMessageNoCloudGroup.visibility = View.GONE
}

/**
 * Shows msgNoDeviceGroup and hides the other three groups.
 */
fun IntelligentMsgFragmentBinding.showPanelSecond() {
    this.msgNoDeviceGroup.visibility = View.VISIBLE
    this.noMessageGroup.visibility = View.GONE
    this.buyAIAlarmGroup.visibility = View.GONE
    this.noMessageNoCloudGroup.visibility = View.GONE
}

/**
 * Shows noMessageGroup and hides the other three groups.
 */
fun IntelligentMsgFragmentBinding.showPanelThird() {
    this.noMessageGroup.visibility = View.VISIBLE
    this.msgNoDeviceGroup.visibility = View.GONE
    this.buyAIAlarmGroup.visibility = View.GONE
    this.noMessageNoCloudGroup.visibility = View.GONE
}

/**
 * A getter, so the directory is looked up again on every access and may be null;
 * clearTempDownloadDir checks for that before deleting.
 */
private val tempDownloadDir: File? get() = FileUtil.getDirectory("Care/app_cache/download/cloud/temp/")

/**
 * Takes the month either from the Persian date or from the item's month, depending on the
 * application setting, and maps the codes "01" to "12" onto indices 0 to 11 of month_array. For
 * example "03" returns array[2]; any other value is returned unchanged, and a null bean or month
 * gives an empty string.
 */
private fun getLocalizedMonth(bean: DateListItemBean?): String {
    val array = HmBaseApplication.getInstance().resources.getStringArray(R.array.month_array)
    val tp = if (HmBaseApplication.getInstance().isPersiaDate()) {
        bean?.let { persianMonth(it.preciseTime) }
    } else {
        bean?.itemMonth
    }
    return when (tp) {
        "01" -> array[0]
        "02" -> array[1]
        "03" -> array[2]
        "04" -> array[3]
        "05" -> array[4]
        "06" -> array[5]
        "07" -> array[6]
        "08" -> array[7]
        "09" -> array[8]
        "10" -> array[9]
        "11" -> array[10]
        "12" -> array[11]
        else -> tp ?: ""
    }
}

/**
 * The two-digit Persian-calendar month ("01" to "12") of a yyyy-MM-dd day, or null when the day
 * does not parse.
 */
private fun persianMonth(day: String): String? {
    val date = DateTimeUtil.parseDate(day) ?: return null
    val calendar = android.icu.util.Calendar.getInstance(android.icu.util.ULocale("fa_IR@calendar=persian"))
    calendar.time = date
    return String.format(java.util.Locale.US, "%02d", calendar.get(android.icu.util.Calendar.MONTH) + 1)
}

/**
 * Shrinks the label's width to the width of its text, capped by the space left for it, then sets
 * the text. The first call has no cached limit, so it posts the measurement until after layout;
 * once a positive limit is cached in the view's tag, later calls size the label at once. The Paint
 * here copies only the text size from the view.
 */
fun adjustTextWidth(text: String, textView: TextView, rightView: TextView, isRetried: Boolean = false) {
    val textPaint = Paint()
    textPaint.textSize = textView.textSize

    val textWidth = textPaint.measureText(text)

    // Calculate the available width
    val screenWidth = DisplayUtils.getScreenWidth()
    // The limit is the screen width minus a fixed 67 dp margin minus rightView's left edge;
    // rightView.left is 0 until rightView has been laid out, which leaves the limit at its
    // largest.
    val rightMarginPx = DisplayUtils.dip2px(textView.context, 67f)
    val tvStateLeft = rightView.left
    val maxWidth = screenWidth - rightMarginPx - tvStateLeft

    AppLogger.debug("hjy//===", "left:$tvStateLeft,screenWidth:$screenWidth,maxWidth:$maxWidth")

    val layoutParams = textView.layoutParams

    // The tag holds the cached available width as an Int; any other non-null tag object would make
    // the cast below throw.
    if (textView.tag == null) {
        textView.post {
            applyMeasuredWidth(textView, maxWidth, isRetried, textWidth, layoutParams, text, rightView)
        }
    } else {
        // With a cached width of 400 px, text measuring 300 px gives a 300 px label, and text
        // measuring 450 px is capped at 400 px.
        val availableWidth = textView.tag as Int

        // Check whether the text exceeds the available width
        if (textWidth < availableWidth) {
            layoutParams.width = textWidth.toInt()
        } else {
            layoutParams.width = availableWidth
        }
        textView.layoutParams = layoutParams
    }

    // Set text
    textView.text = text
}

/**
 * Runs after layout and takes the smaller of the label's measured width and maxWidth as the
 * available width; a zero result on the first attempt schedules one retry, and a positive result
 * is cached in the tag so that later adjustTextWidth calls skip posting. For a measured width of
 * 500 and a maxWidth of 400, the available width is 400.
 */
private fun applyMeasuredWidth(
    tvDate: TextView, maxWidth: Int, isRetried: Boolean, textWidth: Float, layoutParams: ViewGroup.LayoutParams, text: String, tvState: TextView
) {
    // Measured width
    val constraintLayoutWidth = if (tvDate.measuredWidth < maxWidth) tvDate.measuredWidth else maxWidth
    AppLogger.debug("hjy//===", "maxWidth:$constraintLayoutWidth")

    // If the width is still 0 and there is no retry yet, postpone execution for a while
    if (constraintLayoutWidth == 0 && !isRetried) {
        // The retry runs once, one second later on the main thread, with isRetried set to true; if
        // the width is still zero then, the retry applies a width of 0 and caches nothing, so the
        // next adjustTextWidth call measures again.
        AndroidSchedulers.mainThread().createWorker().schedule({ retryAdjustTextWidth(text , tvDate, tvState) }, 1, TimeUnit.SECONDS)
        return
    }
    // Store available width
    if (constraintLayoutWidth > 0) {
        // Only a positive width is cached, so a zero never becomes the permanent limit held in the
        // tag.
        tvDate.tag = constraintLayoutWidth
    }
    // Text narrower than the limit keeps its own width, truncated to a whole pixel: 299.6 px of
    // text gives a 299 px label.
    if (textWidth < constraintLayoutWidth) {
        layoutParams.width = textWidth.toInt()
    } else {
        layoutParams.width = constraintLayoutWidth
    }
    tvDate.layoutParams = layoutParams
}

/**
 * Re-enters adjustTextWidth with isRetried set to true, which prevents applyMeasuredWidth from
 * scheduling a further retry.
 */
private fun retryAdjustTextWidth(text: String,tvDate : TextView,tvState : TextView) {
    adjustTextWidth(text, tvDate, tvState, true)
}

/**
 * Maps a state to a group: 0 hides all groups, 1 shows msgNoDeviceGroup, 2 shows noMessageGroup, 3
 * shows buyAIAlarmGroup and 4 shows noMessageNoCloudGroup. Any other value leaves visibility
 * unchanged.
 */
fun IntelligentMsgFragmentBinding.showPanelForState(state : Int) {
    when(state){
        STATE_NONE->{
            this.hideAllPanels()
        }
        PANEL_FIRST->{
            this.showPanelSecond()
        }
        PANEL_SECOND->{
            this.showPanelThird()
        }
        PANEL_THIRD->{
            this.showPanelFirst()
        }
        PANEL_FOURTH->{
            this.showPanelFourth()
        }
    }
}

/**
 * Resets the stored new-event count for a device off the main thread, then sends an event message
 * from the main thread.
 */
fun clearNewEventCount(deviceId: String) {
    CoroutineScope(Dispatchers.IO).launch {
        // The key is the device id followed by "Event", so a device id abc is stored under
        // abcEvent.
        CloudCachePrefs.getInstance(HmBaseApplication.getInstance()).putInt(deviceId + "Event", 0)
        CoroutineScope(Dispatchers.Main).launch {
            // This launch starts only after putInt has returned, so the message is sent once the
            // stored count is already zero.
            EventBus.getDefault().post(TypedValue2<Any>(1043))
        }
    }
}

/**
 * Delete cloud events based on the specified conditions.
 * @param devId Device ID.
 * @param channel Channel number.
 * @param date Date string.
 * @param events Event list.
 * @return Boolean indicating whether the operation was successful.
 */
suspend fun deleteCloudEvents(devId : String ,channel : Int, date : String , events : List<EventBean>) : Boolean = suspendCancellableCoroutine { cont ->
    ZJViewerSdk.getInstance().newMessageInstance(devId).deleteCloudEvent(devId,channel,date,events, object : IResultCallback {
        // Failure is reported by throwing an IllegalArgumentException that carries the SDK error
        // code, so the Boolean is true whenever the call returns normally and callers must catch
        // the exception to detect a failed deletion.
        override fun onError(errorCode: Int) {
            cont.resumeWithException(IllegalArgumentException("ErrorCode = $errorCode"))
        }
        override fun onSuccess() {
            cont.resume(true)
        }
    })
}

/**
 * Does nothing when the directory lookup returns null; otherwise the whole temp download directory
 * is handed to FileUtil for deletion.
 */
fun clearTempDownloadDir() {
    tempDownloadDir?.let { FileUtil.deleteFile(it) }
}

/**
 * Generate a list of date strings for a specified range
 */
fun formatDateRange(
    startDate: LocalDate, endDate: LocalDate, formatter: DateTimeFormatter
): List<String> {
    // Produces dates in descending order, from startDate down to endDate inclusive, each formatted
    // with the given formatter.
    val dateList = ArrayList<String>()
    var currentDate = startDate
    // The loop stops once the current date falls before endDate, so a startDate three days after
    // endDate gives four strings, and a startDate earlier than endDate gives an empty list.
    while (!currentDate.isBefore(endDate)) {
        val formattedDate = currentDate.format(formatter)
        dateList.add(formattedDate)
        currentDate = currentDate.minusDays(1)
    }
    return dateList
}

/**
 * Suspends until the SDK returns the cloud records for one date. The result is sorted with the
 * latest start time first, a null or empty result becomes an empty list, and an SDK error is
 * thrown to the caller as an exception.
 */
suspend fun getCloudRecordList2(deviceId: String, date: String): List<RecordBean> = suspendCoroutine { cont ->
    ZJViewerSdk.getInstance().newRecordInstance(deviceId).getCloudRecordList(date, object : IRecordListCallback {
        override fun onError(errorCode: Int) {
            // The error code is carried only inside the exception message; no partial list is
            // returned.
            cont.resumeWithException(IllegalArgumentException("请求失败，error = $errorCode"))
        }
        override fun onSuccess(cloudRecordList: MutableList<RecordBean>?) {
            // Null and empty results are treated alike, so the caller always gets a non-null list.
            if (cloudRecordList.isNullOrEmpty()) {
                cont.resume(mutableListOf())
            } else {
                // Latest start time first
                cloudRecordList.sortWith { o1, o2 -> o2.startTime.compareTo(o1.startTime) }
                cont.resume(cloudRecordList)
            }
        }
    })
}

/**
 * Builds the list of events a device can show, keeping only ids found in typeList and always
 * starting with the open "all" sentinel. An empty device id returns an empty list without the
 * sentinel.
 */
fun getEventInfoList(deviceId: String, typeList: ArrayList<Int>): List<EventInfBean> {
    val eventInfoList = ArrayList<EventInfBean>()
    // This check runs before any SDK call, so an empty id never reaches the SDK.
    if (TextUtils.isEmpty(deviceId)) return eventInfoList
    val deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType()
    // The sentinel is added before filtering, so it is present even when typeList does not contain
    // its id.
    eventInfoList.add(
        EventInfBean(44444444, openFlag = 1)
    )
    val companyEventInfoList: List<EventInfBean>
    // Ids containing an underscore take their events from DeviceDetectEntity, where AI boxes add
    // their own events after the AP events; any other id takes the events from the SDK's algorithm
    // events.
    if(deviceId.contains("_")){ //新服务检测
        if(deviceType == DeviceTypeEnum.AI_BOX) {
            companyEventInfoList = ArrayList()
            companyEventInfoList.addAll(DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId))
            companyEventInfoList.addAll(DeviceDetectEntity.getInstance(deviceId).getAIBoxSupportEvent())
        }else{
            companyEventInfoList = DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId);
        }
    }else{
        companyEventInfoList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents().eventIdList.orEmpty()
    }
    // An id missing from typeList is skipped, so an empty typeList leaves only the sentinel plus
    // the extras added after this loop.
    for (bean in companyEventInfoList){
        if(!typeList.contains(bean.eventId)){
            continue
        }
        // 100015 and 100002 are kept as alternatives: whichever comes first in the source list is
        // added and the other is dropped. With source order 100002 then 100015, only 100002
        // remains.
        if (bean.eventId == EventTypeID.FACE_DETECTION || bean.eventId == EventTypeID.FACE) {
            val showEvent = (bean.eventId == EventTypeID.FACE_DETECTION && !eventInfoList.contains(EventInfBean(EventTypeID.FACE)))||
                    (bean.eventId == EventTypeID.FACE && !eventInfoList.contains(EventInfBean(EventTypeID.FACE_DETECTION)))
            if (showEvent) {
                eventInfoList.add(bean)
            }
        } else if (bean.eventId == 108300 || bean.eventId == EventTypeID.PET_IDENTIFICATION || bean.eventId == 109600 || bean.eventId == 109700) {
            // Vehicle, pet, child and elder events are added only when the SDK does not report the
            // device as old.
            val isOld = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)
            if (!isOld) {
                eventInfoList.add(bean)
            }
        } else {
            AppLogger.info("DeviceEventType", "eventInfo eventID:$bean")
            eventInfoList.add(bean)
        }
    }
    // Picture doorbells always get the doorbell event appended, even when typeList does not
    // contain 3400.
    if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
        eventInfoList.add(EventInfBean(3400, AIIoTTypeEnum.DOORBELL.intValue()))
    }
    // For devices that isXmlBirdDevice reports, scene-change and person-detection events are
    // removed after the list has been built, so they never appear for those devices.
    if(DeviceAbilityTools.isXmlBirdDevice(deviceId)){
        if(eventInfoList.contains(EventInfBean(EventTypeID.MOTION))){
            eventInfoList.remove(EventInfBean(EventTypeID.MOTION))
        }
        if(eventInfoList.contains(EventInfBean(EventTypeID.HUMAN_DETECT))){
            eventInfoList.remove(EventInfBean(EventTypeID.HUMAN_DETECT))
        }
    }
    return eventInfoList
}

/**
 * Returns the device's algorithm data as an AlgorithmInfoBean. Ids containing an underscore get a
 * fresh bean built from the DeviceDetectEntity events, with AI-box events added for AI boxes.
 * Other ids use the bean from LocalAlgorithmManager. In both cases eventIdList is then replaced by
 * the events kept by typeList. An empty id returns an empty bean.
 */
fun getAlgorithmInfo(deviceId: String, typeList: ArrayList<Int>): AlgorithmInfoBean {
    val eventInfoList = ArrayList<EventInfBean>()
    var algorithmInfoBean = AlgorithmInfoBean()
    if (TextUtils.isEmpty(deviceId)) return algorithmInfoBean
    val deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        .getDeviceInfo().getDeviceType()
    eventInfoList.add(EventInfBean(44444444, openFlag = 1))
    val companyEventInfoList: List<EventInfBean>
    if(deviceId.contains("_")){ //新服务检测
        if(deviceType == DeviceTypeEnum.AI_BOX) {
            companyEventInfoList = java.util.ArrayList()
            companyEventInfoList.addAll(DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId))
            companyEventInfoList.addAll(DeviceDetectEntity.getInstance(deviceId).getAIBoxSupportEvent())
        }else{
            companyEventInfoList = DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId);
        }
        // Only eventIdList is filled on this path; the bean's serviceList keeps whatever a new
        // AlgorithmInfoBean starts with.
        algorithmInfoBean.eventIdList = companyEventInfoList
    }else{
        algorithmInfoBean = LocalAlgorithmManager.getAlgorithmDataList(deviceId)
    }
    for (bean in algorithmInfoBean.eventIdList.orEmpty()){
        if(!typeList.contains(bean.eventId)){
            continue
        }
        if (bean.eventId == EventTypeID.FACE_DETECTION || bean.eventId == EventTypeID.FACE) {
            val showEvent = (bean.eventId == EventTypeID.FACE_DETECTION && !eventInfoList.contains(EventInfBean(EventTypeID.FACE)))||
                    (bean.eventId == EventTypeID.FACE && !eventInfoList.contains(EventInfBean(EventTypeID.FACE_DETECTION)))
            if (showEvent) {
                eventInfoList.add(bean)
            }
        } else if (bean.eventId == 108300 || bean.eventId == EventTypeID.PET_IDENTIFICATION || bean.eventId == 109600 || bean.eventId == 109700) {
            val isOld = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)
            if (!isOld) {
                eventInfoList.add(bean)
            }
        }else {
            AppLogger.info("DeviceEventType", "eventInfo eventID:$bean")
            eventInfoList.add(bean)
        }
    }

    if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
        eventInfoList.add(EventInfBean(3400, AIIoTTypeEnum.DOORBELL.intValue()))
    }
    algorithmInfoBean.eventIdList = eventInfoList
    return algorithmInfoBean
}

/**
 * Turns an AlgorithmInfoBean into sorted filter entries: the "all" entry first, then one entry for
 * each open service, then the event entries appended by fillEventTypes, with the whole list sorted
 * at the end.
 */
fun buildServiceTypes(algorithmInfoBean: AlgorithmInfoBean): ArrayList<EventTypeItem> {
    val resources = HmBaseApplication.getInstance().resources
    val eventTypeList = ArrayList<EventTypeItem>()
    val serviceList: List<AlgorithmServiceBean> = algorithmInfoBean.serviceList
    AppLogger.info("DeviceMuneEventType", "serviceList.size:"+serviceList.size+",eventIdList.size:"+algorithmInfoBean.eventIdList?.size)
    // The "all" entry is added when either list is non-empty, so a bean with no events and no
    // services yields an empty list.
    if((algorithmInfoBean.eventIdList?.size ?: 0)!=0||algorithmInfoBean.serviceList.size!=0){
        val eventTypeBean = resources.getString(R.string.calendar_all_video_btn)
        eventTypeList.add(EventTypeItem(44444444, eventTypeBean, isAll = true))
    }
    for (bean in serviceList) {
        val eventTypeBean = EventTypeItem()
        // Service ids without a case keep the service id as their eventId and get no name or icon.
        eventTypeBean.eventId = bean.serviceId
        when(bean.serviceId){
            300008->{
                eventTypeBean.name =  resources.getString(R.string.device_status_monitoring)
                eventTypeBean.iconRes = R.mipmap.ai_ic_kitchen
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_DEVICE_STATUS_ALARM.intValue()
                eventTypeBean.isService = true
            }
            300009->{
                eventTypeBean.name =  resources.getString(R.string.intelligent_service)
                eventTypeBean.iconRes = R.mipmap.ai_ic_kitchen
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_INTELLIGENT_ALARM.intValue()
                eventTypeBean.isService = true
            }
            // These two services map onto the plain event ids 100000 and 100001 and are not
            // flagged as services, so fillEventTypes treats a later event with the same id as
            // already present.
            300027->{
                eventTypeBean.name = resources.getString(R.string.scene_change)
                eventTypeBean.eventId = EventTypeID.MOTION
            }
            300026->{
                eventTypeBean.name = resources.getString(R.string.person_detected)
                eventTypeBean.eventId = EventTypeID.HUMAN_DETECT
            }
            300017->{
                eventTypeBean.name =  resources.getString(R.string.vehicle_detection)
                eventTypeBean.iconRes = R.mipmap.event_service_ic_car
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_VEHICLE_DETECTOR.intValue()
                eventTypeBean.isService = true
            }
            300040->{
                eventTypeBean.name = resources.getString(R.string.kitchen_monitoring)
                eventTypeBean.iconRes = R.mipmap.ai_ic_kitchen
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_KITCHEN.intValue()
                eventTypeBean.isService = true
            }
            300042->{
                eventTypeBean.name = resources.getString(R.string.pet_monitoring)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_PET.intValue()
                eventTypeBean.isService = true
            }
            300024->{
                eventTypeBean.name =  resources.getString(R.string.pet_identification)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
                eventTypeBean.serviceType = AIIoTTypeEnum.PETS.intValue()
                eventTypeBean.isService = true
            }
            300039->{
                eventTypeBean.name = resources.getString(R.string.aged_care)
                eventTypeBean.iconRes = R.mipmap.ai_ic_oldman
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_OLD_MAN.intValue()
                eventTypeBean.isService = true
            }
            300044->{
                eventTypeBean.name = resources.getString(R.string.child_monitoring)
                eventTypeBean.iconRes = R.mipmap.child_detection_ic
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_CHILD.intValue()
                eventTypeBean.isService = true
            }
            // The face services take the event ids 100015 and 100002 while still being flagged as
            // services, so they join the same repeat checks as the event entries.
            300018->{
                eventTypeBean.name = resources.getString(R.string.face_detection)
                eventTypeBean.eventId = EventTypeID.FACE_DETECTION
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_FACE_DETECTION.intValue()
                eventTypeBean.iconRes = R.mipmap.event_service_ic_facedet
                eventTypeBean.isService = true
            }
            300033->{
                eventTypeBean.name = resources.getString(R.string.faceset_identify)
                eventTypeBean.eventId = EventTypeID.FACE
                eventTypeBean.serviceType = AIIoTTypeEnum.PERSON_RECOGNITION.intValue()
                eventTypeBean.iconRes = R.mipmap.event_service_ic_facedet
                eventTypeBean.isService = true
            }
            300041->{
                eventTypeBean.name = resources.getString(R.string.thershold_monitoring)
                eventTypeBean.iconRes = R.mipmap.ai_ic_gate
                eventTypeBean.serviceType = AIIoTTypeEnum.AIIOT_TYPE_THRESHOLD.intValue()
                eventTypeBean.isService = true
            }
        }
        AppLogger.info("DeviceMuneEventType", "service eventTypeList is not contains bean:$eventTypeBean")
        // Only services with openFlag equal to 1 are added; an entry is built and logged for
        // closed services but then dropped.
        if(bean.openFlag == 1){
            eventTypeList.add(eventTypeBean)
        }
    }
    // Events are appended after the services, so a service entry that is already present blocks an
    // equal event entry from being added.
    fillEventTypes(algorithmInfoBean.eventIdList.orEmpty(), eventTypeList)
    AppLogger.debug("DeviceMuneEventType", "111 eventTypeList size:" + eventTypeList.size)
    // Sorting uses EventTypeItem's own natural order, so the position of the "all" entry depends
    // on how that order compares it.
    eventTypeList.sort()
    AppLogger.debug("DeviceMuneEventType", "222 eventTypeList size:" + eventTypeList.size)
    return eventTypeList
}

/**
 * Maps event beans to filter entries, keeping only open beans and sorting the result.
 * isLatestEqual decides the arrow flag on the pet, vehicle, child and elder entries: the arrow is
 * shown only when isLatestEqual is false.
 */
fun buildEventTypes(typeList: List<EventInfBean>,isLatestEqual : Boolean): ArrayList<EventTypeItem> {
    val resources = HmBaseApplication.getInstance().resources
    // A reused probe: it holds only the partner face id when the list is checked for the other
    // entry of the 100002 and 100015 pair.
    val tpBean = EventTypeItem()
    val eventTypeList = ArrayList<EventTypeItem>()
    for (bean in typeList) {
        val eventTypeBean = EventTypeItem()
        eventTypeBean.eventId = bean.eventId
        when(bean.eventId){
            EventTypeID.MOTION->{
                eventTypeBean.name = resources.getString(R.string.scene_change)
                bean.openFlag = 1
            }
            EventTypeID.HUMAN_DETECT->{
                eventTypeBean.name = resources.getString(R.string.person_detected)
                bean.openFlag = 1
            }
            EventTypeID.FACE,EventTypeID.FACE_DETECTION->{
                eventTypeBean.name = resources.getString(R.string.alarm_face_detect_label)
            }
            EventTypeID.MOTION_EVENT_FENCE_IN,107900->{
                eventTypeBean.name = resources.getString(R.string.area_intrusion_warning)
                eventTypeBean.iconRes = R.mipmap.ic_area_in
            }
            EventTypeID.MOTION_EVENT_FENCE_OUT,108000->{
                eventTypeBean.name = resources.getString(R.string.zone_exit_prompt)
                eventTypeBean.iconRes = R.mipmap.ic_area_out
            }
            EventTypeID.MOVING_OBJECT_CROSSED_THE_LINE->{
                eventTypeBean.name =  resources.getString(R.string.intrusion_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_gate
            }
            EventTypeID.ELECTRIC_VEHICLE->{
                eventTypeBean.name = resources.getString(R.string.non_motor_vehicle_detection)
            }
            EventTypeID.STAY_REMINDER->{
                eventTypeBean.name = resources.getString(R.string.stay_reminder)
                eventTypeBean.iconRes = R.mipmap.ic_stay_reminder
            }
            100023,100024->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_stranger_alarm)
            }
            100025->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_compare_face)
            }
            EventTypeID.INNER_DOORBELL->{
                eventTypeBean.name = resources.getString(R.string.rings_alarm)
                eventTypeBean.iconRes = R.mipmap.ic_rings_alarm
            }
            100400->{
                eventTypeBean.name = resources.getString(R.string.voice_detection)
            }
            101,102->{
                eventTypeBean.name = resources.getString(R.string.setting_gate_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_door_magnetic
            }
            201->{
                eventTypeBean.name = resources.getString(R.string.setting_smoke_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_smoke_sensor
            }
            EventTypeID.LOW_POWER_ALARM->{
                eventTypeBean.name = resources.getString(R.string.low_battery_reminder)
                eventTypeBean.iconRes = R.mipmap.ic_low_battery_reminder
            }
            301->{
                eventTypeBean.name = resources.getString(R.string.setting_gas_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_gas_sensor
            }
            701->{
                eventTypeBean.name = resources.getString(R.string.setting_body_sensor_label)
                eventTypeBean.iconRes = R.mipmap.ic_human_ir_alarm
            }
            3400->{
                eventTypeBean.name = resources.getString(R.string.doorbell_label)
                eventTypeBean.iconRes = R.mipmap.ic_msg_doorbell
            }
            EventTypeID.FORCE_REMOVE->{
                eventTypeBean.name = resources.getString(R.string.setting_anti_theft_alarm)
                eventTypeBean.iconRes = R.mipmap.ic_anti_theft_alarm
            }
            EventTypeID.FLAME_DETECTION->{
                eventTypeBean.name = resources.getString(R.string.kitchen_smoke_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_kitchen
            }
            102600->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_fire_alarm)
            }
            EventTypeID.CRY_DETECTION->{
                eventTypeBean.name = resources.getString(R.string.set_power_crying_detection)
            }
            EventTypeID.PET_IDENTIFICATION->{
                eventTypeBean.name = resources.getString(R.string.album_pets)
                // The same showArrow rule is repeated for 108300, 109600 to 109606 and 109700.
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }
            102901->{
                eventTypeBean.name =  resources.getString(R.string.pet_lingering_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }
            102902,102906->{
                eventTypeBean.name =  resources.getString(R.string.pet_causing_damage)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }
            102903->{
                eventTypeBean.name =  resources.getString(R.string.pet_driking_water)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }
            102904->{
                eventTypeBean.name =  resources.getString(R.string.pet_feeding)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }
            102905->{
                eventTypeBean.name =  resources.getString(R.string.pet_sleeping)
                eventTypeBean.iconRes = R.mipmap.ai_ic_pet
            }
            EventTypeID.SIGNLANGUAGE_OK,EventTypeID.TOUCHCALL->{
                val tpBean = EventTypeItem()
                if (bean.eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    tpBean.eventId = EventTypeID.TOUCHCALL
                    if (eventTypeList.contains(tpBean)) {
                        continue
                    }
                } else {
                    tpBean.eventId = EventTypeID.SIGNLANGUAGE_OK
                    if (eventTypeList.contains(tpBean)) {
                        continue
                    }
                }
                eventTypeBean.name =  resources.getString(R.string.voice_calls)
                eventTypeBean.iconRes = R.mipmap.ic_msg_voice_calls
            }
            103701->{
                eventTypeBean.name =  resources.getString(R.string.video_call_pop_title)
                eventTypeBean.iconRes = R.mipmap.ic_video_answer
            }
            103900->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_play_phone)
            }
            106800,106801->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_helmet)
            }
            106900,106901->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_safe_vest)
            }
            107000->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_leave_job)
            }
            107001->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_on_guard)
            }
            107100->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_electromobile)
            }
            107200->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_smoking)
            }
            107300->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_smoking_phone)
            }
            107400->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_quick_travel)
            }
            107500->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_person_gathering)
            }
            107600->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_brawl)
            }
            107700->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_person_cross_line)
            }
            107800->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_area_invasion)
            }
            108100->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_trash_full)
            }
            108200->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_smoke_fire_alarm)
            }
            108300->{
                eventTypeBean.name =  resources.getString(R.string.ai_name_vehicle)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_car_ic
            }
            108400->{
                eventTypeBean.name =  resources.getString(R.string.aibox_type_check_mask)
            }
            108901->{
                eventTypeBean.name =  resources.getString(R.string.parking_space_occupied)
                eventTypeBean.iconRes = R.mipmap.ai_ic_gate
            }
            109600->{
                eventTypeBean.name = resources.getString(R.string.album_kids)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }
            109601->{
                eventTypeBean.name = resources.getString(R.string.children_crying)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }
            109602->{
                eventTypeBean.name = resources.getString(R.string.children_enter_room)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }
            109603->{
                eventTypeBean.name = resources.getString(R.string.children_out_room)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }
            109604->{
                eventTypeBean.name = resources.getString(R.string.children_fail)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }
            109605->{
                eventTypeBean.name = resources.getString(R.string.children_study)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }
            109606->{
                eventTypeBean.name = resources.getString(R.string.children_play_phone)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_children_ic
            }
            109700->{
                eventTypeBean.name = resources.getString(R.string.album_old_man)
                eventTypeBean.showArrow = !isLatestEqual
                eventTypeBean.iconRes = R.mipmap.ai_old_man_ic
            }
            109701,109702->{
                eventTypeBean.name = resources.getString(R.string.senior_coming_going)
                eventTypeBean.iconRes = R.mipmap.ai_ic_oldman
            }
            109703->{
                eventTypeBean.name = resources.getString(R.string.senior_fall_detected)
                eventTypeBean.iconRes = R.mipmap.ai_ic_oldman
            }
            109900->{
                eventTypeBean.name = resources.getString(R.string.anti_bullying_detect)
            }
            110900->{
                eventTypeBean.name = resources.getString(R.string.package_inspection)
            }
            EventTypeID.BIRD_DETECTION->{
                eventTypeBean.name = resources.getString(R.string.bird_detection)
                eventTypeBean.iconRes = R.mipmap.ic_bird_recognition
            }
            EventTypeID.BIRD_RECOGNITION->{
                eventTypeBean.name = resources.getString(R.string.bird_recognition)
                eventTypeBean.iconRes = R.mipmap.ic_bird_recognition
            }
            EventTypeID.SQUIRREL_DETECTION->{
                eventTypeBean.name = resources.getString(R.string.squirrel_detection)
                eventTypeBean.iconRes = R.mipmap.ic_squirrel_detection
            }
            44444444->{
                eventTypeBean.name = resources.getString(R.string.calendar_all_video_btn)
                eventTypeBean.isAll = true
            }
        }
        // 100002 and 100015 share a single entry
        if(eventTypeBean.eventId == EventTypeID.FACE && bean.isOpen()){
            // Whichever face id arrives first, open, is kept, and the partner is then skipped;
            // with 100015 first, a later open 100002 adds nothing.
            tpBean.eventId = EventTypeID.FACE_DETECTION
            if(!eventTypeList.contains(tpBean)){
                eventTypeList.add(eventTypeBean)
            }
        }else if(eventTypeBean.eventId == EventTypeID.FACE_DETECTION && bean.isOpen()){
            tpBean.eventId = EventTypeID.FACE
            if(!eventTypeList.contains(tpBean)){
                eventTypeList.add(eventTypeBean)
            }
        }else if(eventTypeBean.eventId == 108300 && bean.isOpen()){
            if(bean.isOpen()){
                // The vehicle entry always ends with no arrow, which overrides the value set
                // earlier from isLatestEqual, and it is added without a repeat check.
                eventTypeBean.showArrow = false
                eventTypeList.add(eventTypeBean)
            }
        }else {
            AppLogger.info("DeviceMuneEventType", "eventInfo bean:$eventTypeBean")
            // A closed bean adds nothing; 100000 and 100001 pass this check because their beans
            // were forced open earlier in the loop.
            if (!eventTypeList.contains(eventTypeBean)&&bean.isOpen()) { // repeat data
                eventTypeList.add(eventTypeBean)
            }
        }
        AppLogger.info("DeviceMuneEventType", "eventTypeList is not contains bean:$eventTypeBean")
    }
    // Sorted in place with EventTypeItem's natural order before the list is returned.
    eventTypeList.sort()
    return eventTypeList
}

/**
 * Returns the shared top-level list itself, so every caller sees the same instance and any change
 * one caller makes.
 */
fun getAllDevices() : List<DeviceFilterItem> {
    return allDevicesItems
}

/**
 * Returns the shared list holding only the "all types" entry; it is the same instance on every
 * call.
 */
fun getAllEventTypesList() : List<EventTypeItem> {
    return allEventTypes
}

/**
 * Dates with local recordings on the device; empty on error
 */
suspend fun getLocalRecordCalendar2(deviceId: String): List<String> = suspendCoroutine { cont ->
    val callback = object : IRecordCalendarCallback {
        override fun onError(errorCode: Int) {
            // An SDK error is turned into an empty list, so callers cannot tell a failure from a
            // device with no recordings.
            cont.resume(ArrayList())
        }
        override fun onSuccess(localList: MutableList<String>?) {
            if (localList.isNullOrEmpty()) {
                cont.resume(ArrayList())
            } else {
                cont.resume(localList)
            }
        }
    }
    // A fixed starting date string is passed, so the SDK is asked for every recording date from
    // that point on.
    ZJViewerSdk.getInstance().newRecordInstance(deviceId).getLocalRecordCalendar("1970-01-01", callback)
}

/**
 * Fetches one page of up to count local records starting at startTime. It returns a pair of the
 * cursor for the next page and the records. On error or an empty result, the pair holds the
 * original startTime and an empty list, so the cursor does not move.
 */
suspend fun getLocalRecordPage(deviceId: String, startTime: String, count: Int): Pair<String, List<RecordBean>> = suspendCoroutine { cont ->
    val callback = object : IRecordListCallback {
        override fun onError(errorCode: Int) {
            cont.resume(Pair(startTime, mutableListOf()))
        }
        override fun onSuccess(recordList: MutableList<RecordBean>?) {
            if (recordList.isNullOrEmpty()) {
                cont.resume(Pair(startTime, mutableListOf()))
                return
            }
            // The next cursor is the end time of the last record in the order the SDK returned
            // them; a page whose last record ends at T makes T the startTime of the following
            // call.
            val lastTime = recordList[recordList.size - 1].endTime
            cont.resume(Pair(lastTime, recordList))
        }
    }
    ZJViewerSdk.getInstance().newRecordInstance(deviceId).getLocalRecordList(startTime, count, callback)
}

/**
 * Gives other code read access to the private small size, which was resolved once from its
 * dimension resource and is never rounded.
 */
fun getSmallSizePx(): Float {
    return smallSizePx
}
