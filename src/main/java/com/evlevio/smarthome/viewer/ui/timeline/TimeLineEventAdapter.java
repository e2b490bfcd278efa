/*
 * RecyclerView adapter that lists timeline events. Each row shows a thumbnail, an event type
 * label, the creation time and a duration. The adapter keeps its own copy of the events. It has
 * two modes: normal mode highlights the tapped row through selectedPosition and reports it, while
 * select mode shows checkboxes and toggles each event's select flag. Thumbnails come from
 * GlideImageManager, using the device id and timeline mode set by setDevice and the TimeLineView
 * passed in setEvents. Both should be supplied before rows are bound.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;

import java.util.ArrayList;
import java.util.List;

class TimeLineEventAdapter extends RecyclerView.Adapter<TimeLineEventAdapter.EventViewHolder> {

    private Context context;
    private List<EventBean> events = new ArrayList<>();
    private OnItemClickListener2 itemClickListener;
    /**
     * -1 means no row is highlighted; otherwise it holds the adapter position drawn with the
     * highlight colour.
     */
    private int selectedPosition = -1;
    /**
     * When true, loadImage returns at once and rows keep whatever image their views already show.
     */
    protected boolean imageLoadDisabled = false;

    private boolean selectMode = false;

    public TimeLineEventAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Leaving select mode clears every event's select flag, so re-entering starts with nothing
        // checked.
        if(!selectMode){
            for (EventBean bean:events) {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Returns the adapter's internal list itself, so callers can read the select flags set in
     * select mode.
     */
    public List<EventBean> getEvents() {
        return events;
    }

    @Override
    public void onViewRecycled(@NonNull EventViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setImageLoadDisabled(boolean disabled) {
        imageLoadDisabled = disabled;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull EventViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the Glide request when a row leaves the window stops a pending thumbnail from
        // landing in a view that is later rebound to another event.
        Glide.with(context).clear(holder.iconView);
    }

    /**
     * Duration is in seconds. Minutes-within-hour is total minutes minus hours times 60. For
     * example, 3725 gives hour 1, minutes 62, min 2 and sec 5, shown in the hour format. Under an
     * hour with min 0, only seconds are shown.
     */
    private void bindDuration(EventViewHolder holder, int duration){
        int hour = duration / 3600;
        int minutes = duration / 60;
        int min = minutes - hour * 60;
        int sec = duration - minutes * 60;
        if(hour == 0) {
            if(min == 0) {
                holder.durationText.setText(String.format(context.getString(R.string.video_list_video_time_duration_label_sec), sec));
            } else {
                holder.durationText.setText(String.format(context.getString(R.string.video_list_video_time_duration_label), min, sec));
            }
        } else {
            holder.durationText.setText(String.format(context.getString(R.string.record_video_hour_min_sec), hour, min, sec));
        }
    }

    private String deviceId;
    private int timeLineMode;

    public void setDevice(String deviceId, int timeLineMode) {
        this.deviceId = deviceId;
        this.timeLineMode = timeLineMode;
    }

    private TimeLineView timeLineView;

    /**
     * A null list is ignored and the old rows remain. Otherwise the events are copied into the
     * internal list, so later changes to the caller's list do not show up here.
     */
    public void setEvents(List<EventBean> events, TimeLineView timeLineView) {
        if (events == null) {
            return;
        }
        this.events.clear();
        this.events.addAll(events);
        // Kept for loadImage, which asks this view for the thumbnail name of each event's creation
        // time.
        this.timeLineView = timeLineView;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull EventViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void clearEvents() {
        try {
            this.events.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemClick(EventViewHolder holder) {
        // The position is read when the click happens, not when the row is bound, so clicks still
        // map to the right event after rows move.
        holder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int position = holder.getLayoutPosition();
                EventBean eventBean = events.get(position);
                ZJLog.d("skdlfjskdjfk", "eventBean:" + eventBean+"   isDownload:"+selectMode+"  position:"+position);
                // In select mode the bean and checkbox are flipped whether or not a listener is
                // set. In normal mode, highlighting and the callback happen only when a listener
                // exists.
                if(selectMode) {
                    eventBean.setSelect(!holder.selectBox.isChecked());
                    holder.selectBox.setChecked(!holder.selectBox.isChecked());
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.rootView, events.get(position));
                    }
                }else if (itemClickListener != null) {
                    // Calling setSelectedPosition redraws the whole list so the previously
                    // highlighted row loses its colour.
                    setSelectedPosition(position);
                    itemClickListener.onItemClick(holder.rootView, events.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_list_item, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        // The click listener is set again on every bind; it holds the holder, not a fixed
        // position.
        bindItemClick(holder);
        EventBean eventBean = events.get(position);
        holder.selectBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Outside select mode every bound event has its flag cleared, so the checkbox state below
        // is always false.
        if(!selectMode){
            eventBean.setSelect(false);
        }
        holder.selectBox.setChecked(selectMode ? eventBean.isSelect() : selectMode);
        // Event ids not listed here, including plain motion, fall back to the motion-detected
        // label.
        if (eventBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
            holder.typeText.setText(R.string.bird_recognition);
        } else if (eventBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
            holder.typeText.setText(R.string.squirrel_detection);
        } else if (eventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
            holder.typeText.setText(R.string.push_body_detected_alert_title);
        } else if (eventBean.getEventId() == EventTypeID.FACE) {
            holder.typeText.setText(R.string.alarm_face_detect_label);
        } else if (eventBean.getEventId() == EventTypeID.INNER_DOORBELL) {
            holder.typeText.setText(R.string.alarm_click_doorbell_label);
        } else if (eventBean.getEventId() == EventTypeID.TOUCHCALL) {
            holder.typeText.setText(R.string.timeline_voice_calls);
        } else {
            holder.typeText.setText(R.string.alarm_motion_detect_label);
        }
        holder.createTimeText.setText(eventBean.getCreateTime());
        bindDuration(holder, eventBean.getDuration());
        loadImage(eventBean, holder);

        // Every row is given an explicit background, so a recycled view never keeps the highlight
        // of an earlier position.
        if (position == selectedPosition) {
            holder.rootView.setBackgroundResource(R.color.camera_list_btn);

        } else {
            holder.rootView.setBackgroundResource(R.color.white);
        }
    }

    private void loadImage(EventBean eventBean, EventViewHolder holder) {
        if (imageLoadDisabled) {
            return;
        }
        String createTime = eventBean.getCreateTime();
        // The image name is looked up even in cloud mode, although only the record branch uses it.
        String imageName = timeLineView.getImageNameByTime(createTime, false);
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            // Cloud thumbnails are fetched by the event's picture file id and creation time;
            // hm_snap_default is the placeholder.
            GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, eventBean.getPicFileID(), createTime, holder.iconView, R.drawable.hm_snap_default);
        } else {
            // For devices the SDK reports as old, the event's local id is used as the image name
            // instead of the name derived from its time.
            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                imageName = eventBean.getLocalEid();
            }
            GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, imageName, holder.iconView, R.drawable.hm_snap_default);
        }
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, EventBean eventBean);
    }

    class EventViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView iconView;
        TextView typeText;
        TextView createTimeText;
        TextView durationText;
        CheckBox selectBox;


        public EventViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_view);
            iconView = rootView.findViewById(R.id.event_icon_iv);
            typeText = rootView.findViewById(R.id.event_type_tv);
            createTimeText = rootView.findViewById(R.id.event_createtime_tv);
            durationText = rootView.findViewById(R.id.event_duration_tv);
            selectBox = rootView.findViewById(R.id.select_box);
        }
    }
}
