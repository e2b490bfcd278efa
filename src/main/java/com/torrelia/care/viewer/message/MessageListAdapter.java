/*
 * Copies an event list and draws each event through a recycled row binding. The icon and label
 * come from one chain of event checks. The thumbnail comes either from the device's local record
 * images or from the cloud, chosen by the adapter-wide AP flag. In AP mode every row shows the
 * name and images of apDeviceId instead of the event's own device.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.MessageListItemBinding;
import com.torrelia.framwork.manager.DeviceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Event rows of the message list: type icon and name, device name, time of day and thumbnail. In
 * AP mode the thumbnails are the device's local record images of apDeviceId; otherwise they are the
 * cloud pictures of each event.
 */
public class MessageListAdapter extends BaseAdapter {

    private final Context context;
    private final List<EventBean> eventList = new ArrayList<>();
    /**
     * Set only by setApMode and never turned off for this adapter.
     */
    private boolean apMode;
    private String apDeviceId;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh the list: rows use the new device and image source only when they are next
     * bound.
     */
    public void setApMode(String deviceId) {
        apMode = true;
        apDeviceId = deviceId;
    }

    /**
     * The events are copied into the adapter's own list.
     */
    public void setEventList(List<EventBean> list) {
        eventList.clear();
        if (list != null) {
            eventList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * This is the live list, so changes made through it are not announced to the view.
     */
    public List<EventBean> getEventList() {
        return eventList;
    }

    /**
     * Matches on each event's own device id, even in AP mode. The iterator's remove avoids the
     * ConcurrentModificationException a for-each removal would throw.
     */
    public void removeDeviceMessage(String deviceId) {
        Iterator<EventBean> iterator = eventList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getDeviceId(), deviceId)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return eventList.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < eventList.size() ? eventList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageListItemBinding binding;
        // A new row stores its binding as the tag, and a recycled row takes it back, so the row is
        // not inflated or looked up again.
        if (convertView == null) {
            binding = MessageListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MessageListItemBinding) convertView.getTag();
        }
        bindEvent(eventList.get(position), binding);
        return convertView;
    }

    private void bindEvent(EventBean event, MessageListItemBinding binding) {
        String deviceId = apMode ? apDeviceId : event.getDeviceId();
        String deviceName = DeviceManager.getInstance().getDeviceName2(deviceId);
        binding.messageInfoTv.setText(deviceName);
        binding.messageTimeTv.setText(getEventTime(event.getCreateTime()));

        int eventId = event.getEventId();
        // The IoT type is checked before any event id, so a PTZ event shows as a photo whatever
        // its id. Ids matching no branch fall back to motion detection.
        if (event.getIoTType() == AIIoTTypeEnum.PTZ.intValue()) {
            setType(binding, R.mipmap.message_photograph, R.string.photo_event_name);
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN) {
            setType(binding, R.mipmap.event_service_ic_zonein, R.string.area_intrusion_warning);
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_OUT) {
            setType(binding, R.mipmap.event_service_ic_zoneout, R.string.zone_exit_prompt);
        } else if (eventId == EventTypeID.HUMAN_DETECT) {
            setType(binding, R.mipmap.message_human_detection, R.string.push_body_detected_alert_title);
        } else if (eventId == EventTypeID.FACE || eventId == EventTypeID.FACE_DETECTION) {
            setType(binding, R.mipmap.event_service_ic_facedet, R.string.alarm_face_detect_label);
        } else if (eventId == EventTypeID.INNER_DOORBELL) {
            setType(binding, R.mipmap.message_doorbell_alert, R.string.rings_alarm);
        } else {
            setType(binding, R.mipmap.message_motion_detection, R.string.alarm_motion_detect_label);
        }

        // Events of sub-devices ("_" in the id) carry no picture.
        if (TextUtils.isEmpty(deviceId) || deviceId.contains("_")) {
            binding.messageThumbnailIv.setVisibility(View.GONE);
            binding.messageDetailsTv.setVisibility(View.GONE);
            return;
        }
        // Set back to visible because a recycled row may still carry GONE from a sub-device row.
        binding.messageThumbnailIv.setVisibility(View.VISIBLE);
        binding.messageDetailsTv.setVisibility(View.VISIBLE);
        if (apMode) {
            // The record image is found by device and creation time, with preset_default shown in
            // the meantime.
            String imageName = CloudFileManager.getInstance(context).getImageName(deviceId, event.getCreateTime());
            GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, imageName,
                    binding.messageThumbnailIv, R.mipmap.preset_default);
        } else {
            // Cloud images also need the event's picture file id.
            GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, event.getPicFileID(),
                    event.getCreateTime(), binding.messageThumbnailIv, R.mipmap.preset_default);
        }
    }

    private void setType(MessageListItemBinding binding, int iconRes, int nameRes) {
        binding.messageTypeIv.setImageResource(iconRes);
        // The name is read through the context, so it follows the app's current language
        // resources.
        binding.messageTypeTv.setText(context.getString(nameRes));
    }

    /**
     * The time part of a "yyyy-MM-dd HH:mm:ss" creation time; the whole text when it has none.
     */
    private String getEventTime(String createTime) {
        // A null creation time shows as empty text.
        if (createTime == null) {
            return "";
        }
        // Splits on every space: "A 08:15:00" gives "08:15:00", "A B C" gives "B", and "" gives
        // one empty piece, so "" is returned.
        String[] parts = createTime.split(" ");
        return parts.length > 1 ? parts[1] : createTime;
    }
}
