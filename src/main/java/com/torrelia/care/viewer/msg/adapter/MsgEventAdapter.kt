/*
 * Binds a message list that mixes day headers and event rows. It is built on a multi-item quick
 * adapter whose beans carry an item type of 0 or 1. convert sends each bean to convertDateItem or
 * convertEventItem. The date path turns a bean's date tag into a today, yesterday or month/day
 * label and adds an event count. The event path looks the event up by key, lays out the row, picks
 * title, description and icon by IoT type and then by event id, and starts thumbnail loads through
 * requestImage. Because rows are reused, every bind resets the visibility and margins it relies on
 * before the branches override them, and onViewRecycled cancels image loads on event rows. The
 * checkFlag constructor value is fixed for the adapter's lifetime and puts every event row into a
 * selection layout.
 */
package com.torrelia.care.viewer.msg.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evlevio.smarthome.viewer.constant.EventTypeID
import logging.AppLogger
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.glide.IGlideImageLoadCallback
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.hm.base.utils.ex.combine
import com.hm.bus.adapter.BaseActionViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.message.CloudFileManager
import com.torrelia.care.viewer.msg.MsgEventItemBean
import com.torrelia.care.viewer.utils.EventQueryHelper
import util.DateTimeUtil
import java.util.Date

/**
 * 消息页事件适配器
 */
class MsgEventAdapter(val checkFlag: Boolean = false) :
    BaseMultiItemQuickAdapter<MsgEventItemBean, BaseActionViewHolder>(null) {


    /**
     * Today's date as a yyyy-MM-dd string, computed once when the adapter is built.
     * convertDateItem compares date tags against it as plain strings, so a tag only matches when
     * it uses exactly the same format.
     */
    private val today = DateTimeUtil.formatDate("yyyy-MM-dd", Date())
    /**
     * Yesterday's date from the same time utility, captured once at construction alongside today
     * and compared the same way.
     */
    private val yesterday = DateTimeUtil.yesterday()


    /**
     * Registers the header layout for item type 0 and the event layout for item type 1; convert
     * below relies on this same numbering.
     */
    init {
        addItemType(0, R.layout.item_msg_date)
        addItemType(1, R.layout.item_msg_event)
    }

    /**
     * Dispatches on item type: 0 gets a date header, and any other value is bound as an event row.
     */
    override fun convert(holder: BaseActionViewHolder, item: MsgEventItemBean) {
        if (item.itemType == 0) {
            convertDateItem(holder, item)
        } else {
            convertEventItem(holder, item)
        }
    }

    /**
     * 处理时间item
     */
    private fun convertDateItem(helper: BaseActionViewHolder, bean: MsgEventItemBean) {
        // Starts from the raw tag, or an empty string when the bean has none. This is what gets
        // shown when no branch below rewrites it.
        var msgDate = bean.dateTag() ?: ""
        // Local copies, so an empty stored value can be replaced for this bind without changing
        // the adapter's fields.
        var todayFlag = today
        var yesterdayFlag = yesterday

        // Recomputes a comparison string when the captured field is empty, so an empty value is
        // replaced with a fresh one before the tag is compared against it.
        if (TextUtils.isEmpty(todayFlag)) {
            todayFlag = (DateTimeUtil.formatDate("yyyy-MM-dd", Date()))
        }
        if (TextUtils.isEmpty(yesterdayFlag)) {
            yesterdayFlag = (DateTimeUtil.yesterday())
        }
        // Logs the three strings being compared; this is where to look when a header shows a
        // reformatted date instead of today or yesterday.
        AppLogger.d("MsgEventAdapter", "todayFlag:$todayFlag,yesterdayFlag:$yesterdayFlag,dateTag:${bean.dateTag()}")
        // Exact string match on the tag: equal to today's string gives the localized today title,
        // and equal to yesterday's gives the yesterday title. A null tag matches neither and falls
        // to else, where the let is skipped and the empty string from above remains.
        when (bean.dateTag()) {
            todayFlag -> {
                msgDate = (HmBaseApplication.getInstance().getString(R.string.day_title))
            }
            yesterdayFlag -> {
                msgDate = (HmBaseApplication.getInstance().getString(R.string.yesterday))
            }
            else -> {
                // Any other non-empty tag is reformatted only when it splits on '-' into exactly
                // three parts. A tag with fewer or more parts keeps its raw value from above.
                bean.dateTag()?.let {
                    if (it.isNotEmpty()) {
                        val dateFields = it.split("-")
                        if (dateFields.size == 3) {
                            // Drops the first part and keeps the last two. For a tag A-B-C,
                            // Simplified Chinese gives B, the month suffix string, C and the day
                            // suffix string; every other language gives B/C.
                            msgDate =
                                if (ZJUtil.getCurLanguage() == LanguageEnum.zh_CN.intValue()) (dateFields[1] + HmBaseApplication.getInstance()
                                    .getString(
                                        R.string.calender_m
                                    ) + dateFields[2] + HmBaseApplication.getInstance().getString(
                                    R.string.calender_sun
                                )) else (dateFields[1] + "/" + dateFields[2])
                        }
                    }
                }
            }
        }

        // The header shows the chosen label and, beside it, the bean's event count followed by the
        // items suffix string. For example, a count of 3 becomes "3" directly followed by that
        // suffix, with no space between.
        helper.getView<TextView>(R.id.msgDateTv).text = msgDate
        helper.getView<TextView>(R.id.eventCountTv).text =
            (bean.eventCount().toString() + HmBaseApplication.getInstance()
                .getString(R.string.some_items))
    }


    /**
     * 处理事件item
     */
    private fun convertEventItem(helper: BaseActionViewHolder, bean: MsgEventItemBean) {
        // Loads the full event record by the bean's key. All text, ids, flags and picture fields
        // used below come from this record, not from the bean.
        val event = EventQueryHelper.queryEvent(bean.eventKey(), null)
        val deviceId = event.deviceId
        val alarmTime = event.createTime

        var deviceName = event.deviceName
        // Sets the row's top margin on every bind, either the dp_16 gap or 0, so a reused view
        // never keeps the gap of the row it showed before.
        val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            if (bean.showTopGap()) HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_16)
                .toInt() else 0
        helper.itemView.layoutParams = layoutParams
        val timeIndicatorTv = helper.getView<TextView>(R.id.hourTagTv)
        val eventPicIv = helper.getView<ImageView>(R.id.eventPicIv)
        val eventTimeTv = helper.getView<TextView>(R.id.eventTimeTv)
        val eventDesc = helper.getView<TextView>(R.id.otherTip)
        val eventTypeIcon = helper.getView<ImageView>(R.id.eventTypeIcon)
        val eventTypeName = helper.getView<TextView>(R.id.eventTypeName)
        val selectedIc = helper.getView<ImageView>(R.id.selectedIc)
        // The margin params of the hour tag and the type icon are edited in place and written back
        // below once both margins are set.
        val timeIndicatorLp = timeIndicatorTv.layoutParams as ViewGroup.MarginLayoutParams
        val lp = eventTypeIcon.layoutParams as ViewGroup.MarginLayoutParams
        // In selection mode the check icon is shown, and the hour tag and type icon move right
        // (dp_10 and dp_83 instead of dp_15 and dp_63) to make room. Both sides are written, so a
        // recycled row takes the layout of the current mode.
        if (checkFlag) {
            selectedIc.visibility = View.VISIBLE
            timeIndicatorLp.leftMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_10).toInt()
            lp.leftMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_83).toInt()
        } else {
            selectedIc.visibility = View.GONE
            timeIndicatorLp.leftMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_15).toInt()
            lp.leftMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_63).toInt()
        }
        // Writing the mutated params back makes the views lay out again with the new margins.
        eventTypeIcon.layoutParams = lp
        timeIndicatorTv.layoutParams = timeIndicatorLp

        // The check icon reflects the bean's selected state on every bind, so a reused row never
        // keeps another row's selection image.
        selectedIc.setImageResource(if (bean.isSelected()) R.mipmap.select_ic else R.mipmap.unselect_ic)

        //显示日期字样
        val timeTip = bean.tipText()
        // The hour tag shows only when the bean supplies tip text; otherwise it is removed from
        // the layout entirely.
        if (!timeTip.isNullOrEmpty()) {
            timeIndicatorTv.visibility = View.VISIBLE
            timeIndicatorTv.text = timeTip
        } else {
            timeIndicatorTv.visibility = View.GONE
        }

        val eventId = event.eventId

        // Only the time part of the creation timestamp is displayed; see praseTime.
        val alarmTime3 = praseTime(alarmTime)

        // When the event has a device id, the name from the SDK's device info replaces the name
        // stored on the event. If the device info is absent, the name is cleared so the fallback
        // below applies.
        if (!TextUtils.isEmpty(deviceId)) {
            val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            deviceInstance.deviceInfo?.let {
                deviceName = it.deviceName ?: ""
            } ?: run {
                deviceName = ""
            }
        }

        // Fallback for an empty name from either source. The resolved name is only used in the
        // low-battery text further down.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = context.resources.getString(R.string.default_new_device_name)
        }
        // Tags the image view with the event's cloud id on each bind, so the view carries the id
        // of the event it currently shows.
        eventPicIv.tag = event.cloudEid

        // Defaults set before the type branches: the picture is visible and the time label's top
        // margin is dp_11. Branches that show a description lower that margin to dp_5.
        eventPicIv.visibility = View.VISIBLE
        eventTimeTv.text = alarmTime3
        val timeLp = eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams
        // timeLp is held and edited through the branches and is only assigned back to the view at
        // the end of this method.
        timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_11).toInt()

        // Unhandled events (flag 0) get the dark title colour; any other flag value gets the grey
        // one.
        eventTypeName.setTextColor(
            if (event.handledFlag == 0) {
                HmBaseApplication.getInstance().getColor(R.color.color_333333)
            } else {
                HmBaseApplication.getInstance().getColor(R.color.color_999999)
            }
        )



        // IoT type is checked first and wins over the event id. An event with one of these types
        // never reaches the event-id chain in the final else.
        if (event.IoTType == AIIoTTypeEnum.PTZ.intValue()) {
            //拍照
            eventTypeIcon.setImageResource(R.mipmap.message_photograph)
            // Photo events use fixed icon and name resources but take their description from the
            // record's eventDesc.
            eventTypeName.text = context.resources.getString(R.string.photo_event_name)
            eventDesc.text = event.eventDesc
            eventPicIv.visibility = View.VISIBLE
            // Photo events always load the cloud thumbnail into the picture view.
            requestImage(event, eventPicIv, deviceId)
        } else if (event.IoTType == AIIoTTypeEnum.AIIOT_TYPE_OLD_MAN.intValue()) {
            //老人事件
            eventPicIv.visibility = View.VISIBLE
            requestImage(event, eventPicIv, deviceId)
            // For these AI IoT types the record itself supplies the icon, title and content; only
            // the values on the record differ between rows.
            eventTypeIcon.setImageResource(event.eventIcon)
            eventDesc.text = event.content
            eventTypeName.text = event.title
        } else if (event.IoTType == AIIoTTypeEnum.AIIOT_TYPE_CHILD.intValue()) {
            //儿童事件
            eventPicIv.visibility = View.VISIBLE
            requestImage(event, eventPicIv, deviceId)
            eventPicIv.visibility = View.VISIBLE
            // The child branch also tightens the time label's margin to dp_5 and forces the
            // description visible, unlike the other IoT-type branches.
            timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
            eventDesc.visibility = View.VISIBLE
            eventDesc.text = event.content
            eventTypeName.text = event.title
            eventTypeIcon.setImageResource(event.eventIcon)
        } else if (event.IoTType == AIIoTTypeEnum.AIIOT_TYPE_PET.intValue()) {
            //宠物事件
            requestImage(event, eventPicIv, deviceId)
            eventPicIv.visibility = View.VISIBLE
            eventTypeIcon.setImageResource(event.eventIcon)
            eventDesc.text = event.content
            eventTypeName.text = event.title
        } else if (event.IoTType == AIIoTTypeEnum.AIIOT_TYPE_KITCHEN.intValue()) {
            //厨房事件
            requestImage(event, eventPicIv, deviceId)
            eventPicIv.visibility = View.VISIBLE
            eventTypeIcon.setImageResource(event.eventIcon)
            eventDesc.text = event.content
            eventTypeName.text = event.title
        } else if (event.IoTType == AIIoTTypeEnum.AIIOT_TYPE_THRESHOLD.intValue()) {
            //阈值事件
            requestImage(event, eventPicIv, deviceId)
            eventPicIv.visibility = View.VISIBLE
            eventTypeIcon.setImageResource(event.eventIcon)
            eventDesc.text = event.content
            eventTypeName.text = event.title
        } else if (event.IoTType == AIIoTTypeEnum.AIIOT_TYPE_VEHICLE_DETECTOR.intValue()) {
            //车辆检测
            requestImage(event, eventPicIv, deviceId)
            eventPicIv.visibility = View.VISIBLE
            eventTypeIcon.setImageResource(event.eventIcon)
            // The vehicle text passes the record's content or title to combine together with a
            // fixed resource string. A null content or title skips the let, so null is assigned
            // and the TextView shows nothing.
            eventDesc.text = event.content?.let { combine(it, context.resources.getString(R.string.car_coming)) }
            eventTypeName.text =
                event.title?.let { combine(it, context.resources.getString(R.string.vehicle_detection)) }
        } else {
            // For events routed by id, the default text, icon and name come from the record's
            // eventDesc, eventIcon and eventName. The id checks below replace some of these and
            // decide whether the thumbnail is shown and loaded.
            eventDesc.text = event.eventDesc

            eventTypeIcon.setImageResource(event.eventIcon)
            eventTypeName.text = event.eventName



            // Area intrusion rows ignore the record's text and use fixed resource strings and a
            // fixed icon, with the picture shown and the description at dp_5.
            if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN) {
                //区域入侵事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = context.getString(R.string.message_item_detected_area_intrusion)
                eventTypeName.text = context.getString(R.string.area_intrusion_warning)
                eventTypeIcon.setImageResource(R.mipmap.event_service_ic_zonein)
            } else if (eventId == 109800) //门禁抓拍事件
            {
                // This id keeps the record's title and content but swaps in the gate icon.
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventTypeIcon.setImageResource(R.mipmap.ai_ic_gate)
                eventDesc.text = event.content
                eventTypeName.text = event.title
            } else if (eventId == EventTypeID.MOTION) {
                // These ids only show and load the picture; title, description and icon stay as
                // set from the record above.
                eventPicIv.visibility = View.VISIBLE
                requestImage(event, eventPicIv, deviceId)
            } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_OUT) {
                eventPicIv.visibility = View.VISIBLE
                requestImage(event, eventPicIv, deviceId)
            } else if (eventId == EventTypeID.HUMAN_DETECT) {
                eventPicIv.visibility = View.VISIBLE
                requestImage(event, eventPicIv, deviceId)
            } else if (event.eventId == EventTypeID.BIRD_RECOGNITION) {
                eventPicIv.visibility = View.VISIBLE
                requestImage(event, eventPicIv, deviceId)
            } else if (event.eventId == EventTypeID.SQUIRREL_DETECTION) {
                requestImage(event, eventPicIv, deviceId)
            } else if (event.eventId == EventTypeID.PET_IDENTIFICATION) {
                //宠物检测
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = combine(event.content, context.getString(R.string.message_item_detected_pet))
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_identification))
                eventTypeIcon.setImageResource(R.mipmap.ai_ic_pet)
            } else if (event.eventId == 108300) {
                //车辆识别
                eventDesc.text = combine(event.content, context.resources.getString(R.string.car_coming))
                // The car-recognition text passes title and content to combine even when they are
                // null, unlike the IoT vehicle branch above, which checks for null first.
                eventTypeName.text = combine(event.title, context.resources.getString(R.string.vehicle_detection))
                eventTypeIcon.setImageResource(R.mipmap.event_service_ic_car)
                eventPicIv.visibility = View.VISIBLE
                requestImage(event, eventPicIv, deviceId)
            } else if (eventId == 701) {
                // The ids in this group hide the thumbnail; some of them still call requestImage,
                // while others make no request at all.
                eventPicIv.visibility = View.GONE
            } else if (eventId == EventTypeID.ELECTRIC_VEHICLE) {
                eventPicIv.visibility = View.GONE
                requestImage(event, eventPicIv, deviceId)
            } else if (eventId == EventTypeID.GESTURE_CAPTURE) {
                eventPicIv.visibility = View.GONE
                requestImage(event, eventPicIv, deviceId)
            } else if (eventId == EventTypeID.STAY_REMINDER) {
                eventPicIv.visibility = View.GONE
                requestImage(event, eventPicIv, deviceId)
            } else if (eventId == 101 || eventId == 102) {
                // These ids hide the picture and make no image request.
                eventPicIv.visibility = View.GONE
            } else if (eventId == 201) {
                eventPicIv.visibility = View.GONE
            } else if (eventId == 301) {
                eventPicIv.visibility = View.GONE
            } else if (eventId == EventTypeID.FACE || eventId == EventTypeID.FACE_DETECTION) {
                //人脸检测
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = context.getString(R.string.message_item_detected_person_face)
                eventTypeName.text = context.getString(R.string.alarm_face_detect_label)
                eventTypeIcon.setImageResource(R.mipmap.event_service_ic_facedet)
            } else if (eventId == EventTypeID.INNER_DOORBELL) {
                // Shows the picture and a single call-outcome description at dp_5.
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE

                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                // The call outcome is wrapped in parentheses: the answered string when isAnswered
                // is true, otherwise the missed string, giving "(" + answered + ")" or "(" +
                // missed + ")".
                eventDesc.text = (("(" + if (event.isAnswered()) context.getString(R.string.alarm_type_result_answer) else context.getString(
                    R.string.alarm_type_result_missed
                )) + ")") //接听情况
            } else if (eventId == EventTypeID.FORCE_REMOVE) {
                // Only visibility is set for these two ids; no image request is made here.
                eventPicIv.visibility = View.VISIBLE
            } else if (eventId == EventTypeID.STAY) {
                eventPicIv.visibility = View.VISIBLE
            } else if (eventId == 3401) {
                eventPicIv.visibility = View.GONE
                requestImage(event, eventPicIv, deviceId)
            } else if (event.eventId == EventTypeID.LOW_POWER_ALARM) {
                //低电量事件
                val tips = String.format(
                    HmBaseApplication.getInstance().getString(R.string.low_battery_reminder_tips), deviceName
                )
                // The low-battery text is the format string filled with the resolved device name,
                // which is where the SDK and default name lookup above matters. No picture is
                // shown.
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = tips
                eventPicIv.visibility = View.GONE
            } else if (event.eventId == EventTypeID.TOUCHCALL) {

                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE

                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                // Three outcomes in priority order: rejected when isRefuseAnswer is set, else
                // answered, else missed, each wrapped in parentheses.
                eventDesc.text = (("(" + if (event.isRefuseAnswer) context.getString(R.string.text_rejected)
                else if (event.isAnswered()) context.getString(R.string.alarm_type_result_answer) else context.getString(
                    R.string.alarm_type_result_missed
                )) + ")") //接听情况
            } else if (event.eventId == EventTypeID.SIGNLANGUAGE_OK) {
                // The same two-outcome answered/missed text as the earlier call-style branch,
                // without the rejected case.
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE

                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = (("(" + if (event.isAnswered()) context.getString(R.string.alarm_type_result_answer) else context.getString(
                    R.string.alarm_type_result_missed
                )) + ")") //接听情况
            } else if (event.eventId == 103701) {
                // The same three-outcome text as the branch above, where rejected takes precedence
                // over answered.
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE

                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = (("(" + if (event.isRefuseAnswer) context.getString(R.string.text_rejected)
                else if (event.isAnswered()) context.getString(R.string.alarm_type_result_answer) else context.getString(
                    R.string.alarm_type_result_missed
                )) + ")") //接听情况
            } else if (eventId == EventTypeID.CRY_DETECTION) {
                // Crying and departure ids use fixed strings and icons with the description at
                // dp_5, like the area-intrusion branch.
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE

                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = context.getString(R.string.message_notice_detected_crying)
                eventTypeName.text = context.getString(R.string.set_power_crying_detection)
                eventTypeIcon.setImageResource(R.mipmap.event_service_ic_cry)
            } else if (eventId == 107000) {
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE

                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = context.getString(R.string.message_item_detected_departure)
                eventTypeName.text = context.getString(R.string.departure_detection)
                eventTypeIcon.setImageResource(R.mipmap.event_service_personnel_leave)
            } else if (eventId == 100400) {
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE

                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = context.getString(R.string.message_notice_detected_sound)
                eventTypeName.text = context.getString(R.string.voice_detection)
                eventTypeIcon.setImageResource(R.mipmap.event_service_sound_detection)
            } else if (eventId == 109700) {
                //老人检测
                eventTypeIcon.setImageResource(R.mipmap.old_man_detection_ic)
                // From here on, most ids pass the record's title and a fixed string to combine.
                // Content is only combined when it is non-null, otherwise the description becomes
                // empty, while title is passed even when null.
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.elder_detected_push)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.old_man_identification))

            } else if (eventId == 109701) {
                //检测到老人出门
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.eid_erly_service_out)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.senior_coming_going))
            } else if (eventId == 109702) {
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                // Uses the fallen description string with the coming-and-going name string.
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.eid_erly_service_fallen)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.senior_coming_going))

            } else if (eventId == 109703) {
                //检测到老人摔倒
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                // Shares its description string with 109702 but uses its own name string.
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.eid_erly_service_fallen)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.senior_fall_detected))

            } else if (eventId == EventTypeID.PET_IDENTIFICATION) {
                eventTypeIcon.setImageResource(R.mipmap.ai_ic_pet)
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.pets_coming)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_identification))

            } else if (event.eventId == 102901) {
                //宠物停留事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.eid_pet_service_stay)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_lingering_detected))
            } else if (event.eventId == 102902) {
                // Uses the same description string as 102901 but a different name string.
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.eid_pet_service_stay)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_causing_damage))

            } else if (event.eventId == 102903) {
                //宠物饮水
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.pet_driking_water_desc)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_driking_water))

            } else if (event.eventId == 102904) {
                //宠物进食
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.pet_feeding_desc)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_feeding))

            } else if (event.eventId == 102905) {
                //宠物睡眠
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.pet_sleeping_desc)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_sleeping))

            } else if (event.eventId == 102906) {
                //宠物排便
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.pet_defecate_desc)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.pet_defecate))

            } else if (event.eventId == EventTypeID.FLAME_DETECTION) {
                //烟雾检测
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text =
                    event.content?.let { combine(it, context.getString(R.string.eid_abnormal_service_smoke)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.kitchen_smoke_detected))

            } else if (event.eventId == 102600) {
                //火焰检测
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text =
                    event.content?.let { combine(it, context.getString(R.string.eid_abnormal_service_fire)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.aibox_type_fire_alarm))

            } else if (event.eventId == 108901) {
                //突然停车
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.eid_car_service_park)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.intrusion_detected))

            } else if (event.eventId == EventTypeID.MOVING_OBJECT_CROSSED_THE_LINE) {
                //居家服务
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                eventDesc.text =
                    event.content?.let { combine(it, context.getString(R.string.eid_home_service_detect)) }
                eventTypeName.text = combine(event.title, context.getString(R.string.intrusion_detected))

            } else if (event.eventId == 110900) {
                //包裹检测
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text =
                    event.content?.let { combine(it, context.getString(R.string.message_item_detected_package)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.package_inspection)) }
                eventTypeIcon.setImageResource(R.mipmap.package_inspection)
            } else if (event.eventId == 109600) {
                //儿童事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.child_found_push)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.child_detected_push)) }
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            } else if (event.eventId == 109603) {
                //儿童事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.children_out_room_tips)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.children_out_room)) }
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            } else if (event.eventId == 109605) {
                //儿童事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.children_study_tips)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.children_study)) }
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            } else if (event.eventId == 109601) {
                //儿童事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.children_crying_tips)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.children_crying)) }
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            } else if (event.eventId == 109602) {
                //儿童事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text =
                    event.content?.let { combine(it, context.getString(R.string.children_enter_room_tips)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.children_enter_room)) }
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            } else if (event.eventId == 109606) {
                //儿童事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text =
                    event.content?.let { combine(it, context.getString(R.string.children_play_phone_tips)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.children_play_phone)) }
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            } else if (event.eventId == 109604) {
                //儿童事件
                requestImage(event, eventPicIv, deviceId)
                eventPicIv.visibility = View.VISIBLE
                timeLp.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                eventDesc.visibility = View.VISIBLE
                eventDesc.text = event.content?.let { combine(it, context.getString(R.string.children_fail_tips)) }
                eventTypeName.text = event.title?.let { combine(it, context.getString(R.string.children_fail)) }
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            }
        }
        // Runs after every branch, so a device id containing '_' hides the thumbnail whatever the
        // branch chose. Any load already started still targets the hidden view.
        if (event.deviceId.contains("_")) {//设备ID含“_”时不显示缩略图
            eventPicIv.visibility = View.GONE
        }
        // Applies the time label margin last, after the branches may have changed it from dp_11 to
        // dp_5.
        eventTimeTv.layoutParams = timeLp
    }

    /**
     * Only event rows (type 1) own a thumbnail. Clearing it through Glide cancels any pending load
     * and releases the image, so a reused row does not show a late result from a previous event.
     */
    override fun onViewRecycled(holder: BaseActionViewHolder) {
        super.onViewRecycled(holder)
        if (holder.itemViewType == 1) {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.eventPicIv))
        }
    }



    /**
     * Returns the part after the first space: "yyyy-MM-dd HH:mm:ss" gives "HH:mm:ss", and anything
     * after a second space is dropped. With no space the index lookup throws, the exception is
     * printed, and the input is returned unchanged.
     */
    private fun praseTime(msg_time: String): String {
        var msgTime = msg_time
        try {
            val time = msgTime.split(" ".toRegex()).toTypedArray()[1]
            msgTime = time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return msgTime
    }

    /**
     * 加载图片
     */
    private fun requestImage(event: EventBean, eventPicIv: ImageView, deviceID: String) {
        // The creation time serves as the image time for the cloud lookup, together with the
        // record's picture file id.
        val imageTime = event.createTime
        val imageName =
            CloudFileManager.getInstance(context).getImageName(event.deviceId, imageTime)
        // Loads through the image manager straight into the given view, with preset_default as the
        // placeholder. The callers in this adapter pass the same device id the event carries.
        GlideImageManager.getInstance().requestCloudEventImage(
            context, deviceID, event.picFileID,
            imageTime, eventPicIv, R.mipmap.preset_default, object : IGlideImageLoadCallback {
                override fun onSuccess(resource: Drawable) {
                }

                override fun onFailed() {
                }
            })
    }
}
