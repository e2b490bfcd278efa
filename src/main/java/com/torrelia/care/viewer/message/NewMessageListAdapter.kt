/*
 * Shows device events (alarms, sensor triggers, calls and low-battery warnings) as timeline rows
 * in a RecyclerView, each with an icon, a title, a device name, a time and an optional thumbnail.
 * setData copies the caller's list and redraws everything. onBindViewHolder hands each event to
 * bindEventItem, which picks the row content by event id and usually calls bindEventImage to load
 * a thumbnail, either from recorded events (device filter mode) or from the cloud. Glide clears
 * thumbnails when rows detach, and rows rebind on attach using the event stored in the thumbnail
 * tag, so a row must be bound before it is attached. A posted layout pass aligns a connector line
 * under the left column, and clicks pass the event to the optional OnClickCallback.
 */
package com.torrelia.care.viewer.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.manager.CloudEventManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DensityUtils
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Adapter for the message timeline; the context passed in resolves strings, dp sizes and image
 * managers for every row.
 */
class NewMessageListAdapter(context: Context, fragment: Fragment) :
    RecyclerView.Adapter<NewMessageListAdapter.ViewHolder>() {

    private var context: Context = context
    /**
     * Owned copy of the events; setData replaces its contents rather than keeping the caller's
     * list, so later changes to that list are not seen.
     */
    private var eventList: ArrayList<EventBean> = ArrayList()
    private var fragment: Fragment = fragment
    /**
     * Once setDeviceFilter sets this, no member of this class sets it back to false, so filter
     * mode lasts for the adapter's lifetime.
     */
    private var deviceFilterEnabled = false
    /**
     * When filter mode is on, this id replaces each event's own device id for hub name lookups and
     * cloud image requests.
     */
    private var filterDeviceId = ""
    /**
     * Optional; when null, row clicks are ignored.
     */
    private var clickCallback: OnClickCallback<EventBean>? = null

    /**
     * Caches the row's child views once per inflated item so that rebinding a recycled row does no
     * further lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var typeIcon: ImageView = itemView.findViewById(R.id.message_type_iv)
        var thumbnail: RoundedImageView = itemView.findViewById(R.id.message_thumbnail_iv)
        var verticalLine: TextView = itemView.findViewById(R.id.vertical_line_tv)
        var typeText: TextView = itemView.findViewById(R.id.message_type_tv)
        var infoText: TextView = itemView.findViewById(R.id.message_info_tv)
        var detailsText: TextView = itemView.findViewById(R.id.message_details_tv)
        var lowBatteryTip: TextView = itemView.findViewById(R.id.low_battery_tip)
        var answerStatus: TextView = itemView.findViewById(R.id.answer_status_tv)
        var timeText: TextView = itemView.findViewById(R.id.message_time_tv)
        /**
         * This id is resolved through a different R class from the other views in the row.
         */
        var line: View = itemView.findViewById(com.torrelia.care.R.id.line)
        var leftLayout: View = itemView.findViewById(R.id.left_rl)
    }

    /**
     * Clears and refills the list, then redraws every row, so an empty input leaves an empty list.
     */
    fun setData(list: List<EventBean>) {
        eventList.clear()
        eventList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Changes only the fields; rows already on screen keep their old content until they are bound
     * again.
     */
    fun setDeviceFilter(deviceId: String) {
        deviceFilterEnabled = true
        filterDeviceId = deviceId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.new_message_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    fun setOnClickCallback(lisener: OnClickCallback<EventBean>) {
        this.clickCallback = lisener
    }

    /**
     * Binding order matters: the thumbnail tag must hold the event before the row is attached,
     * because onViewAttachedToWindow reads it back to rebind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eventBean: EventBean = eventList.get(position)
        holder.thumbnail.tag = eventBean

        bindEventItem(eventBean, holder)

        // Runs on every bind because holders are recycled: a row that was first in the list may be
        // reused lower down and must lose its extra top margin.
        updateItemMargin(holder, position)
        // The click handler reads the event back from this tag, so the listener needs no captured
        // position that could go stale after setData.
        holder.itemView.tag = eventBean
        holder.itemView.setOnClickListener(){onItemClicked(this,it)}
    }


    /**
     * Rebinds when a row comes back on screen, reloading the thumbnail that
     * onViewDetachedFromWindow cleared.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Set in onBindViewHolder; the cast relies on a bind having happened before the attach.
        val eventBean: EventBean = holder.thumbnail.tag as EventBean

        bindEventItem(eventBean, holder)
    }

    /**
     * Clearing the Glide request frees the image and stops late loads landing in a recycled view;
     * the matching reload happens on attach.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        Glide.with(context).clear(holder.thumbnail)
    }

    /**
     * Chooses the icon, title, info text, time and visible extras by comparing the event id
     * against each branch in order, so the first matching branch wins; any id not matched falls
     * through to the photo or motion branch at the end.
     */
    private fun bindEventItem(event: EventBean, holder: NewMessageListAdapter.ViewHolder) {
        val eventId: Int = event.eventId
        // Keeps only the part of createTime after the first space, for example "x 12:30:05"
        // becomes "12:30:05".
        val showTime: String = getEventTime(event.createTime)
        // In filter mode every row uses the filter id, not the event's own device id, for name
        // lookups and image requests.
        val deviceId: String = if (deviceFilterEnabled) {
            filterDeviceId
        } else {
            event.deviceId
        }
        // An empty device name is swapped for the default name string so the info line is never
        // blank.
        var deviceName = event.deviceName

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = context.getResources().getString(R.string.default_new_device_name)
        }
        if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_zonein)
            holder.typeText.setText(context.getResources().getString(R.string.area_intrusion_warning))
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            bindEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_OUT) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_zoneout)
            holder.typeText.setText(context.getResources().getString(R.string.zone_exit_prompt))
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            bindEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.HUMAN_DETECT) {
            holder.typeIcon.setImageResource(R.mipmap.message_human_detection)
            holder.typeText.setText(context.getResources().getString(R.string.push_body_detected_alert_title))
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            bindEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (event.eventId == EventTypeID.BIRD_RECOGNITION) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_bird)
            holder.typeText.setText(context.getResources().getString(R.string.bird_recognition))
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            bindEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (event.eventId == EventTypeID.SQUIRREL_DETECTION) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_squirrel)
            holder.typeText.setText(context.getResources().getString(R.string.squirrel_detection))
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            bindEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == 701) {
            holder.typeIcon.setImageResource(R.mipmap.message_human_infrared)
            holder.typeText.setText(context.getResources().getString(R.string.setting_body_sensor_label))
            holder.infoText.setText(
                DeviceManager.getInstance().getHubIoTName(
                    deviceId, event.IoTId,
                    event.IoTType
                )
            )
            holder.timeText.setText(showTime)
            // These branches hide the thumbnail and details without calling bindEventImage, so
            // those views stay hidden.
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.ELECTRIC_VEHICLE) {
            holder.typeIcon.setImageResource(R.mipmap.message_non_motor_vehicle)
            holder.typeText.setText(context.getResources().getString(R.string.non_motor_vehicle_detection))
            holder.infoText.setText(DeviceManager.getInstance().getDeviceName2(deviceId))
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            bindEventImage(event, holder, deviceId)
        }else if (eventId == EventTypeID.GESTURE_CAPTURE){
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_gesture)
            holder.typeText.setText(context.getResources().getString(R.string.gesture_capture))
            holder.infoText.setText(DeviceManager.getInstance().getDeviceName2(deviceId))
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            bindEventImage(event, holder, deviceId)
        }else if (eventId == EventTypeID.STAY_REMINDER){
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_stay)
            holder.typeText.setText(context.getResources().getString(R.string.stay_reminder))
            holder.infoText.setText(DeviceManager.getInstance().getDeviceName2(deviceId))
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            bindEventImage(event, holder, deviceId)
        } else if (eventId == 101 || eventId == 102) {
            holder.typeIcon.setImageResource(R.mipmap.message_ate_sensor)
            holder.typeText.setText(context.getResources().getString(R.string.setting_gate_sensor_label))
            holder.infoText.setText(
                DeviceManager.getInstance().getHubIoTName(
                    deviceId, event.IoTId,
                    event.IoTType
                )
            )
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == 201) {
            holder.typeIcon.setImageResource(R.mipmap.message_smoke)
            holder.typeText.setText(context.getResources().getString(R.string.setting_smoke_sensor_label))
            holder.infoText.setText(
                DeviceManager.getInstance().getHubIoTName(
                    deviceId, event.IoTId,
                    event.IoTType
                )
            )
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == 301) {
            holder.typeIcon.setImageResource(R.mipmap.message_gas)
            holder.typeText.setText(context.getResources().getString(R.string.setting_gas_sensor_label))
            holder.infoText.setText(
                DeviceManager.getInstance().getHubIoTName(
                    deviceId, event.IoTId,
                    event.IoTType
                )
            )
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.FACE || eventId == EventTypeID.FACE_DETECTION) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_facedet)
            holder.typeText.setText(context.getResources().getString(R.string.alarm_face_detect_label))
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            bindEventImage(event, holder, deviceId)
        }else if (eventId == EventTypeID.INNER_DOORBELL) {
            /*
            响铃事件
             */
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell_alert)
            holder.typeText.setText(R.string.rings_alarm)
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            bindEventImage(event, holder, deviceId)
            // Set after bindEventImage, so this row always shows the thumbnail and details even
            // when the image call hid them in filter mode.
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            // Ringing rows are the only ones, apart from voice calls, that show the answered or
            // missed status.
            holder.answerStatus.visibility = View.VISIBLE

            //是否接听来电
            if (event.isAnswered()) {
                // The status text is wrapped in parentheses, for example "(" + answered label +
                // ")".
                holder.answerStatus.text = "("+context.getString(R.string.alarm_type_result_answer) + ")"
            }else{
                holder.answerStatus.text = "("+context.getString(R.string.alarm_type_result_missed) + ")"
            }
        } else if (eventId == EventTypeID.FORCE_REMOVE) {
            /*
             防拆事件
              */
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell_damage)
            holder.typeText.setText(R.string.setting_anti_theft_alarm)
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            // No image is requested for this row; the thumbnail is shown with whatever the holder
            // held before, unless detach cleared it.
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.STAY) {
            /*
             足迹停留事件
              */
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_stay)
            holder.typeText.setText(R.string.stay_alarm)
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == 3400 || eventId == EventTypeID.INNER_DOORBELL) {
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell)
            holder.typeText.setText(R.string.doorbell_label)
            holder.infoText.setText(
                DeviceManager.getInstance().getHubIoTName(
                    deviceId, event.IoTId,
                    event.IoTType
                )
            )
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == 3401) {
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell)
            holder.typeText.setText(R.string.doorbell_label)
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            holder.detailsText.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            bindEventImage(event, holder, deviceId)
        } else if (eventId == EventTypeID.LOW_POWER_ALARM) {
            // The tip is formatted with the device name, which has already fallen back to the
            // default name if empty.
            holder.lowBatteryTip.setVisibility(View.VISIBLE)
            val lowBatteryText = BaseApplication.getInstance().getString(
                R.string.low_battery_reminder_tips
            )
            holder.lowBatteryTip.setText(
                String.format(
                    lowBatteryText, deviceName
                )
            )
            holder.typeText.setText(R.string.low_battery_reminder)
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell_low_power)
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            holder.thumbnail.visibility = View.GONE
            holder.detailsText.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.SIGNLANGUAGE_OK || eventId == EventTypeID.TOUCHCALL) {
            holder.typeIcon.setImageResource(R.mipmap.message_voice_calls)
            holder.typeText.setText(R.string.voice_calls)
            holder.infoText.setText(deviceName)
            holder.timeText.setText(showTime)
            bindEventImage(event, holder, deviceId)
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.VISIBLE

            //是否接听来电
            if (event.isAnswered()) {
                holder.answerStatus.text = "("+context.getString(R.string.alarm_type_result_answer) + ")"
            }else{
                holder.answerStatus.text = "("+context.getString(R.string.alarm_type_result_missed) + ")"
            }
        } else {
            // Fallback for any id not matched above: a PTZ IoT type gives the photo row, anything
            // else gives the motion detection row.
            if (event.IoTType == AIIoTTypeEnum.PTZ.intValue()) {
                holder.typeIcon.setImageResource(R.mipmap.message_photograph)
                holder.typeText.setText(context.resources.getString(R.string.photo_event_name))
                holder.infoText.setText(deviceName)
                holder.timeText.setText(showTime)
                bindEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            } else {
                holder.typeIcon.setImageResource(R.mipmap.message_motion_detection)
                holder.typeText.setText(context.getResources().getString(R.string.alarm_motion_detect_label))
                holder.infoText.setText(deviceName)
                holder.timeText.setText(showTime)
                bindEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }
        }

        // Applied after every branch and checked against the event's own device id, so an
        // underscore in that id hides the thumbnail whatever the branch chose.
        if (event.deviceId.contains("_")) {
            holder.thumbnail.visibility = View.GONE
        }

        /*
         通过LeftLayout的位置定位底部折线图，保持一致
          */
        holder.leftLayout.post{
            // Posted so it runs after layout, once the left column and vertical line have real
            // widths; before layout both widths would read zero.
            adjustThumbnailPosition(holder)
        }
    }
    /**
     * Moves the connector line so its left edge sits centred under the left column, offset by half
     * the vertical line's width.
     */
    private fun adjustThumbnailPosition(viewHolder: ViewHolder) {
        // For example, with the left column at x 24 and 40 px wide and a 2 px vertical line, the
        // margin is 24 + (20 - 1) = 43 px.
        val lineLayoutParams : ConstraintLayout.LayoutParams  = viewHolder.line.layoutParams as ConstraintLayout.LayoutParams
        ///设置折线X坐标，与左侧布局中心对齐
        lineLayoutParams.leftMargin = viewHolder.leftLayout.x.toInt() + (viewHolder.leftLayout.width / 2 - viewHolder.verticalLine.width / 2)
        // Setting the params again is what makes the view lay out with the new margin.
        viewHolder.line.layoutParams = lineLayoutParams
    }

    /**
     * Loads the row thumbnail and sets the visibility of the thumbnail and details text; in filter
     * mode it reads recorded events, otherwise cloud event images.
     */
    private fun bindEventImage(event: EventBean, holder: ViewHolder, deviceId: String) {
        if (deviceFilterEnabled) {
            // In filter mode a row with no localEid has no recorded image, so both the thumbnail
            // and details are hidden.
            if (TextUtils.isEmpty(event.localEid)) {
                holder.detailsText.visibility = View.GONE
                holder.thumbnail.visibility = View.GONE
            } else {
                holder.detailsText.visibility = View.VISIBLE
                holder.thumbnail.visibility = View.VISIBLE
                // The image name is built from the event's own device id and createTime, not the
                // filter id.
                val imageName: String =
                    CloudEventManager.getInstance(context).getImageName(
                        event.deviceId,
                        event.createTime
                    )
                // The last argument passes preset_default for the record image request.
                GlideImageManager.getInstance().requestRecordEventImage(
                    context, event.deviceId,
                    imageName, holder.thumbnail, R.mipmap.preset_default
                )
            }
        } else {
            // The full createTime, not the shortened display time, keys the cloud image.
            val imageTime: String = event.createTime
            // In this branch the image name is used only in the debug log below; the cloud request
            // itself uses picFileID and the time.
            val imageName: String =
                CloudFileManager.getInstance(context).getImageName(event.deviceId, imageTime)
            holder.detailsText.visibility = View.VISIBLE
            holder.thumbnail.visibility = View.VISIBLE
            // Uses the application context rather than the adapter's context, and the deviceId
            // chosen in bindEventItem.
            GlideImageManager.getInstance().requestCloudEventImage(
                BaseApplication.getInstance(), deviceId, event.picFileID, imageTime,
                holder.thumbnail, R.mipmap.preset_default
            )
            // Logs the values that identify the image so a missing thumbnail can be traced to its
            // event.
            ZJLog.d(
                "requestMessageListImg", "imageName = " + imageName + "  imageTime = " + imageTime
                        + "  deviceID = " + deviceId + ", LocalEid = " + event.localEid
                        + ", event.getCloudEid() = " + event.cloudEid
            )
        }
    }

    /**
     * Returns the text after the first space of createTime, or the whole string when there is
     * none.
     */
    private fun getEventTime(createTime: String): String {
        try {
            // A value with no space splits into a single element, so index 1 below throws and the
            // catch path runs.
            val spiltStrings: Array<String> = createTime.split(" ".toRegex()).toTypedArray()
            return spiltStrings.get(1)
        }catch (e:Exception){
            e.printStackTrace();
        }
        // Reached only after an exception, so an input like "12:30" is shown unchanged.
        return createTime
    }

    /**
     * Gets the clicked event from the row's tag, set in onBindViewHolder, and passes it to the
     * current callback.
     */
    private fun onItemClicked(adapter: NewMessageListAdapter, view: View?) {
        val event = view?.tag as EventBean
        // With no callback set, the click does nothing.
        adapter.clickCallback?.onClick(event)
    }


    /**
     * Only the first row's vertical line starts 16 dp lower, so the timeline does not run above
     * the first entry; every other row starts at the top.
     */
    private fun updateItemMargin(holder: NewMessageListAdapter.ViewHolder, position: Int) {
        var lineLayoutParams : RelativeLayout.LayoutParams  = holder.verticalLine.layoutParams as RelativeLayout.LayoutParams

        if (position == 0){
            lineLayoutParams.topMargin = DensityUtils.dpToPx(context,16f)
            holder.verticalLine.layoutParams = lineLayoutParams
        }else{
            // An explicit zero is needed because a recycled holder may still carry the 16 dp
            // margin from a first-row bind.
            lineLayoutParams.topMargin = DensityUtils.dpToPx(context,0f)
            holder.verticalLine.layoutParams = lineLayoutParams
        }
    }
}
