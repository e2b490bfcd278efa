/*
 * Binds message-event rows for a RecyclerView list. convert skips items whose itemType is 0 and
 * sends every other item to convertEventItem. convertEventItem resolves the item's EventBean
 * through EventQueryHelper and fills the hour tag, time, snapshot, icon, title and tip of one
 * reused row. The event ID chooses the icon and text, starting from defaults that every bind
 * resets, so a row recycled from another event keeps no stale margin, picture visibility or
 * background. Snapshots go through requestImage to the cloud image manager, and onViewRecycled
 * clears the Glide request on the picture view.
 */
package com.torrelia.care.viewer.msg.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.hm.base.HmBaseApplication
import com.hm.base.utils.ex.highlight
import com.hm.bus.adapter.BaseActionViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.msg.MsgEventItemBean
import com.torrelia.care.viewer.utils.EventQueryHelper

/**
 * List adapter over MsgEventItemBean rows that all use the layout item_msg_event. All binding
 * happens in convert and the private helpers below, which read context from BaseQuickAdapter; the
 * adapter keeps no fields of its own.
 */
class MsgDetailEventAdapter : BaseQuickAdapter<MsgEventItemBean, BaseActionViewHolder>(R.layout.item_msg_event) {

    /**
     * Collapses the whole row by making its item view GONE, so it takes no space; the item
     * argument is not read.
     */
    private fun convertDateItem(holder: BaseActionViewHolder, item: MsgEventItemBean) {
        holder.itemView.visibility = View.GONE
    }

    /**
     * Fills one event row. Every property that some branch changes (background, picture
     * visibility, time margin) is first set to a default, because the holder may have shown a
     * different event before. The when on eventId then overrides only what its event needs. The
     * deviceId check and the layoutParams assignment run last, so they win over every branch.
     */
    private fun convertEventItem(helper: BaseActionViewHolder, item: MsgEventItemBean) {
        // The result is force-unwrapped further down, so queryEvent must return a non-null bean
        // for every item that reaches here, or binding throws a NullPointerException.
        val eventBean = EventQueryHelper.queryEvent(item.eventBean, null)
        // Both arms set a colour because the holder is reused: without the WHITE arm, a selected
        // row's grey would stay on the next item bound into it.
        if (item.isSelected) {
            helper.itemView.setBackgroundColor(HmBaseApplication.getInstance().resources.getColor(R.color.color_F2F2F2))
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE)
        }
        val hourTagTv = helper.getView<TextView>(R.id.hourTagTv)
        val eventPicIv = helper.getView<ImageView>(R.id.eventPicIv)
        val eventTimeTv = helper.getView<TextView>(R.id.eventTimeTv)
        val mOtherTip = helper.getView<TextView>(R.id.otherTip)
        val eventTypeIcon = helper.getView<ImageView>(R.id.eventTypeIcon)
        val mEventType = helper.getView<TextView>(R.id.eventTypeName)
        val mSelectedIc = helper.getView<ImageView>(R.id.selectedIc)
        // These casts require the parents of hourTagTv and eventTypeIcon to supply
        // MarginLayoutParams; plain LayoutParams would throw ClassCastException here.
        val eventTypeMarginParam = hourTagTv.layoutParams
        val marginLayoutParams = eventTypeMarginParam as ViewGroup.MarginLayoutParams
        val eventTypeMarginParam1 = eventTypeIcon.layoutParams
        val eventTypemarginParams = eventTypeMarginParam1 as ViewGroup.MarginLayoutParams
        eventTypeIcon.layoutParams = eventTypemarginParams
        hourTagTv.layoutParams = marginLayoutParams
        // A null or empty hourTag collapses the tag view with GONE, not INVISIBLE, so only rows
        // that carry a tag reserve space for it.
        if (!item.hourTag.isNullOrEmpty()) {
            hourTagTv.visibility = View.VISIBLE
            hourTagTv.text = item.hourTag
        } else {
            hourTagTv.visibility = View.GONE
        }
        // After this line the compiler treats eventBean as non-null, so later lines read its
        // fields without further unwrapping.
        val evtId = eventBean!!.eventId
        // Only the trimmed time from parseTime is displayed; requestImage still reads the full
        // createTime from the bean.
        var eventTime = parseTime(eventBean.createTime)
        var did: String? = eventBean.deviceId
        // Reset to VISIBLE on every bind because several branches, and the deviceId check at the
        // end, set it GONE; a recycled holder would otherwise keep the picture hidden.
        eventPicIv.visibility = View.VISIBLE
        eventTimeTv.text = eventTime
        // marginParams is the live params object of eventTimeTv. Branches change its topMargin in
        // place, and it is assigned back at the end of the method.
        val layoutParams = eventTimeTv.layoutParams
        val marginParams = layoutParams as ViewGroup.MarginLayoutParams
        // Restores the default dp_11 top margin on each bind, and branches that want dp_5
        // overwrite it. Without this reset, a holder that once showed a dp_5 event would keep dp_5
        // for every later event bound into it.
        marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_11).toInt()
        // PTZ is matched on ioTType, not eventId, and takes priority: such events get fixed icon,
        // name and tip strings and never reach the eventId branches.
        if (eventBean.IoTType == AIIoTTypeEnum.PTZ.intValue()) {
            eventTypeIcon.setImageResource(R.mipmap.message_photograph)
            mEventType.text = context.resources.getString(R.string.photo_event_name)
            mOtherTip.text=context.resources.getString(R.string.eid_defult)
            requestImage(eventBean, eventPicIv, did)
        } else {
            // Non-PTZ defaults: the tip is eventDesc and the name is eventName, and the snapshot
            // is requested before the when. Any eventId without its own branch keeps these values.
            mOtherTip.text = eventBean.eventDesc
            // The icon is chosen by comparing evtId with AIIoTTypeEnum values, and the first match
            // wins. Any other ID uses the bean's own eventIcon resource. Branches in the when
            // below may replace this icon again.
            if (evtId == AIIoTTypeEnum.AIIOT_TYPE_OLD_MAN.intValue()) {//老年人识别
                eventTypeIcon.setImageResource(R.mipmap.ai_ic_oldman);
            } else if (evtId == AIIoTTypeEnum.AIIOT_TYPE_PET.intValue()) {//宠物识别
                eventTypeIcon.setImageResource(R.mipmap.ai_ic_pet);
            } else if (evtId == AIIoTTypeEnum.AIIOT_TYPE_KITCHEN.intValue()) {//厨房防护
                eventTypeIcon.setImageResource(R.mipmap.ai_ic_kitchen);
            } else if (evtId == AIIoTTypeEnum.AIIOT_TYPE_THRESHOLD.intValue()) {//入口处出入
                eventTypeIcon.setImageResource(R.mipmap.ai_ic_gate);
            } else if (evtId == AIIoTTypeEnum.AIIOT_TYPE_CHILD.intValue()){
                eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
            }else if(evtId == AIIoTTypeEnum.AIIOT_TYPE_VEHICLE_DETECTOR.intValue()){
                eventTypeIcon.setImageResource(R.mipmap.event_service_ic_car)
            } else {
                eventTypeIcon.setImageResource(eventBean.eventIcon)
            }
            // Issued for every non-PTZ event before the when. Branches that later set the picture
            // GONE only hide the view; nothing here cancels this request.
            requestImage(eventBean, eventPicIv, did)
            mEventType.text = eventBean.eventName
            // when runs only the first branch whose value equals eventId. An ID with no branch
            // keeps the icon, texts, visible picture and dp_11 margin set above.
            when (eventBean.eventId) {
                EventTypeID.MOTION_EVENT_FENCE_IN -> {//有人脸事件（老年人）
                    requestImage(eventBean, eventPicIv, did)
                }
                EventTypeID.MOTION -> {//人脸识别事件
                    requestImage(eventBean, eventPicIv, did)
                }
                EventTypeID.MOTION_EVENT_FENCE_OUT -> {//人形侦测（老年人）
                    requestImage(eventBean, eventPicIv, did)
                }
                EventTypeID.HUMAN_DETECT -> {//移动侦测事件
                    requestImage(eventBean, eventPicIv, did)
                }
                EventTypeID.BIRD_RECOGNITION -> {//人形侦测（儿童）
                    requestImage(eventBean, eventPicIv, did)
                }

                EventTypeID.SQUIRREL_DETECTION -> {// 有人脸事件（儿童）
                    requestImage(eventBean, eventPicIv, did)
                }

                109800 -> {// 入口处出入
                    eventTypeIcon.setImageResource(R.mipmap.ai_ic_gate)
                    requestImage(eventBean, eventPicIv, did)
                }

                108300 -> {//车辆侦测

                    // Vehicle events replace eventDesc and eventName with the bean's content and
                    // title, each passed through highlight with a localized keyword.
                    var content: String? = eventBean.content.highlight(context.getString(R.string.car_coming))
                    mOtherTip.text = content
                    mEventType.text = eventBean.title.highlight(context.getString(R.string.vehicle_detection))
                    eventTypeIcon.setImageResource(R.mipmap.event_service_ic_car)
                    requestImage(eventBean, eventPicIv, did)
                }

                100400 -> {//区域入侵
                    requestImage(eventBean, eventPicIv, did)

                }

                // The IDs from here down to 301 show no picture: the row keeps its icon and texts,
                // while eventPicIv is collapsed with GONE.
                701 -> {//客流统计
                    eventPicIv.visibility = View.GONE

                }
                EventTypeID.ELECTRIC_VEHICLE -> {//灵敏音侦测
                    eventPicIv.visibility = View.GONE

                }

                EventTypeID.GESTURE_CAPTURE -> {//进出记录
                    eventPicIv.visibility = View.GONE
                }
                EventTypeID.STAY_REMINDER -> {//噪声侦测
                    eventPicIv.visibility = View.GONE

                }

                101 -> {//告警输入
                    eventPicIv.visibility = View.GONE
                }
                102 -> {//告警输出
                    eventPicIv.visibility = View.GONE
                }

                201 -> {//报警设备录入
                    eventPicIv.visibility = View.GONE
                }

                301 -> {//报警控制
                    eventPicIv.visibility = View.GONE
                }

                EventTypeID.FACE, EventTypeID.FACE_DETECTION -> {    //移动侦测 云录像
                    eventPicIv.visibility = View.VISIBLE
                    requestImage(eventBean, eventPicIv, did)
                }

                // Besides the picture, this branch tightens the time view's top margin to dp_5.
                // The change is made on marginParams and takes effect when it is assigned back at
                // the end.
                EventTypeID.INNER_DOORBELL -> {
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                }

                // 101500 and 101600 only keep the picture visible and rely on the request issued
                // before the when.
                EventTypeID.FORCE_REMOVE -> {
                    eventPicIv.visibility = View.VISIBLE
                }

                EventTypeID.STAY -> {
                    eventPicIv.visibility = View.VISIBLE
                }

                // No extra work here: the dp_11 margin, the visible picture and the request issued
                // before the when all stand.
                3400, EventTypeID.INNER_DOORBELL -> {
                    // keeps the default layout
                }

                3401 -> {
                    requestImage(eventBean, eventPicIv, did)
                }

                // Uses the tighter dp_5 margin like the sound events, but hides the picture.
                EventTypeID.LOW_POWER_ALARM -> {
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    eventPicIv.visibility = View.GONE
                }

                // The sound-style events share one pattern: request the image, show the picture
                // and use the dp_5 margin. Glass breaking, pet abnormal movement and personnel
                // leaving also swap in their own icon.
                EventTypeID.TOUCHCALL -> {//声音侦测
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                }
                EventTypeID.SIGNLANGUAGE_OK -> {//宝宝啼哭
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                }
                103701 -> {//特殊声音检测-玻璃破碎
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    eventTypeIcon.setImageResource(R.mipmap.event_service_sound_detection)
                }
                EventTypeID.CRY_DETECTION -> {//异常动静检测-宠物
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()

                    eventTypeIcon.setImageResource(R.mipmap.event_service_ic_cry)
                }
                107000 -> {//人员离开管理
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()

                    eventTypeIcon.setImageResource(R.mipmap.event_service_personnel_leave)
                }
                // Elder, pet, smoke, fire, parking and intrusion events replace both texts. The
                // tip becomes content highlighted with a localized phrase, or null when content is
                // null, so a null content clears the tip instead of keeping eventDesc. The name
                // becomes the highlighted title.
                109700 -> {//有人脸事件（老年人）
                    eventTypeIcon.setImageResource(R.mipmap.old_man_detection_ic)
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {
                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.elder_detected_push))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.old_man_identification))
                }
                109701 -> {//老人进入、离开
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.setText(if (null != eventBean.content) {
                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.eid_erly_service_out))
                        content
                    } else {
                        null
                    })
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.senior_coming_going))
                }
                109702 -> {//老人摔倒
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {
                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.eid_erly_service_fallen))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.senior_coming_going))
                }

                109703 -> {//离床异常
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {
                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.eid_erly_service_fallen))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.senior_fall_detected))
                }
                EventTypeID.PET_IDENTIFICATION -> {//宠物进入
                    eventTypeIcon.setImageResource(R.mipmap.ai_ic_pet)
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {
                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.pets_coming))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.pet_identification))

                }
                102901 -> {//宠物停留
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.setVisibility(View.VISIBLE)
                    mOtherTip.setText(if (null != eventBean.content)
                        eventBean.content
                            .highlight(context.getString(R.string.eid_pet_service_stay))
                    else
                        null)
                    mEventType.setText(eventBean.title
                        .highlight(context.getString(R.string.pet_lingering_detected))
                    )
                }
                102902 -> {//宠物破坏
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.setText(if (null != eventBean.content)
                        eventBean.content
                            .highlight(context.getString(R.string.eid_pet_service_stay))
                    else
                        null)
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.pet_causing_damage))
                }

                102903 -> {//宠物喝水
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.setText(if (null != eventBean.content) {
                        eventBean.content
                            .highlight(context.getString(R.string.pet_driking_water_desc))
                    } else {
                        null
                    })
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.pet_driking_water))
                }

                102904 -> {//宠物补食
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.setText(if (null != eventBean.content) {
                        eventBean.content
                            .highlight(context.getString(R.string.pet_feeding_desc))
                    } else {
                        null
                    })
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.pet_feeding))
                }

                102905 -> {//宠物睡觉
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.setText(if (null != eventBean.content) {
                        eventBean.content
                            .highlight(context.getString(R.string.pet_sleeping_desc))
                    } else {
                        null
                    })
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.pet_sleeping))
                }

                102906 -> {//宠物排便
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.setText(if (null != eventBean.content) {
                        eventBean.content
                            .highlight(context.getString(R.string.pet_defecate_desc))
                    } else {
                        null
                    })
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.pet_defecate))
                }
                EventTypeID.FLAME_DETECTION -> {//烟雾检测

                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {

                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.eid_abnormal_service_smoke))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.kitchen_smoke_detected))
                }

                102600 -> {//火情检测

                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {

                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.eid_abnormal_service_fire))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.aibox_type_fire_alarm))
                }
                // Parking and out-of-area events use the same intrusion_detected title string but
                // highlight different tip phrases.
                108901 -> {//停车占位检测

                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {
                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.eid_car_service_park))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.intrusion_detected))
                }
                EventTypeID.MOVING_OBJECT_CROSSED_THE_LINE -> {//超出预警区域侦测

                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    mOtherTip.text = if (null != eventBean.content) {
                        var content: String? = eventBean.content
                            .highlight(context.getString(R.string.eid_home_service_detect))
                        content
                    } else {
                        null
                    }
                    mEventType.text = eventBean.title
                        .highlight(context.getString(R.string.intrusion_detected))
                }
                // Package and child events use safe calls instead of an explicit null check: when
                // content or title is null, highlight is skipped and the text is set to null. They
                // also force mOtherTip VISIBLE and apply the dp_5 margin.
                110900 -> {//包裹检测

                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val s = context.getString(R.string.message_item_detected_package)
                    mOtherTip.text =  eventBean.content?.highlight(s)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.package_inspection))
                    eventTypeIcon.setImageResource(R.mipmap.package_inspection);
                }
                109600 -> {//儿童发现
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val hasFoundBaby = context.getString(R.string.child_found_push)
                    mOtherTip.text = eventBean.content?.highlight(hasFoundBaby)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.child_detected_push))
                    eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
                }
                109604->{//儿童离开位置
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val childrenFailTips = context.getString(R.string.children_fail_tips)
                    mOtherTip.text = eventBean.content?.highlight(childrenFailTips)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.children_fail))
                    eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
                }
                109605->{//儿童学习提醒
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val childrenStudyTips = context.getString(R.string.children_study_tips)
                    mOtherTip.text = eventBean.content?.highlight(childrenStudyTips)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.children_study))
                    eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
                }
                //哭声检测
                109601->{
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val childrenStudyTips = context.getString(R.string.children_crying_tips)
                    mOtherTip.text = eventBean.content?.highlight(childrenStudyTips)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.children_crying))
                    eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
                }
                //离开房间
                109603->{
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val childrenStudyTips = context.getString(R.string.children_out_room_tips)
                    mOtherTip.text = eventBean.content?.highlight(childrenStudyTips)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.children_out_room))
                    eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
                }
                //进入房间
                109602->{
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val childrenStudyTips = context.getString(R.string.children_enter_room_tips)
                    mOtherTip.text = eventBean.content?.highlight(childrenStudyTips)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.children_enter_room))
                    eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
                }
                //使用手机
                109606->{
                    requestImage(eventBean, eventPicIv, did)
                    eventPicIv.visibility = View.VISIBLE
                    marginParams.topMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    mOtherTip.visibility = View.VISIBLE
                    val childrenStudyTips = context.getString(R.string.children_play_phone_tips)
                    mOtherTip.text = eventBean.content?.highlight(childrenStudyTips)
                    mEventType.text = eventBean.title?.highlight(context.getString(R.string.children_play_phone))
                    eventTypeIcon.setImageResource(R.mipmap.child_detection_ic)
                }
            }
        }
        // Runs after every branch, PTZ included, so any event whose deviceId contains an
        // underscore shows no picture whatever its eventId.
        if (eventBean.deviceId.contains("_")) {
            eventPicIv.visibility = View.GONE
        }
        // Assigning the params back through the layoutParams setter makes eventTimeTv lay out
        // again with the topMargin chosen above; changing marginParams in place does not request a
        // new layout by itself.
        eventTimeTv.layoutParams = marginParams
    }

    /**
     * Returns the second space-separated token of createTime. Example: "A 12:30:05" splits into
     * ["A", "12:30:05"] and returns "12:30:05". With no space the split has one element, so index
     * 1 throws and the catch returns createTime unchanged. Two spaces in a row give an empty token
     * at index 1, so "" is returned.
     */
    private fun parseTime(createTime: String): String {
        return try {
            createTime.split(" ".toRegex()).toTypedArray()[1]
        } catch (e: Exception) {
            // The stack trace is printed and binding goes on with the raw text, so a time without
            // a space still fills the row.
            e.printStackTrace()
            createTime
        }

    }

    /**
     * Loads the event's cloud snapshot into iv through GlideImageManager. The load is keyed by the
     * device ID, picFileID and the full createTime (not the trimmed display time), with
     * preset_default passed as the default image resource. Every caller passes eventBean.deviceId
     * as deviceId.
     */
    private fun requestImage(eventBean: EventBean, iv: ImageView, deviceId: String?) {
        val eventTime = eventBean.createTime
        GlideImageManager.getInstance().requestCloudEventImage(context, deviceId,
                eventBean.picFileID, eventTime, iv, R.mipmap.preset_default)
    }

    /**
     * Clears the Glide request on eventPicIv when the row is recycled, so a load still running
     * for the old event is cancelled instead of landing in the reused view.
     */
    override fun onViewRecycled(holder: BaseActionViewHolder) {
        super.onViewRecycled(holder)
        Glide.with(context).clear(holder.getView<ImageView>(R.id.eventPicIv))
    }

    /**
     * Items with itemType 0 are not bound at all: nothing on the holder is reset, so the row keeps
     * whatever its layout or its last bind left. Every other itemType is bound as an event row.
     */
    public override fun convert(holder: BaseActionViewHolder, item: MsgEventItemBean) {
        if (item.itemType != 0) {
            convertEventItem(holder, item)
        }
    }
}
