/*
 * Shows a timeline's list of recorded events: each row has an event-type label, creation time,
 * duration and a thumbnail, and a selected row is highlighted. Callers give the adapter a list and
 * a TimeLineView through setEventList, and a device ID and timeline mode through setDeviceId.
 * showImage needs both: the view names local images, and the mode picks cloud or local loading.
 * Clicks go through the OnItemClickListener. In download mode each row shows a checkbox, and
 * clicks toggle the event's select flag instead of moving the highlight. setScrolling lets the
 * caller skip thumbnail loading while the list is moving.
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
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.AppLogger;

class EventRecyclerAdapter extends RecyclerView.Adapter<EventRecyclerAdapter.ViewHolder> {
	private Context             context;
	/**
	 * Replaced by the caller's own list in setEventList, which is kept rather than copied, so
	 * later changes to that list show up after the next notify.
	 */
	private List<EventBean>     mData              = new ArrayList<>();
	private OnItemClickListener onItemClickListener;
	/**
	 * Adapter position of the highlighted row; -1 means no row is highlighted.
	 */
	private int        selectedItem = -1;
	protected boolean  isScrolling  = false;
	private   boolean  isDownload   = false;
	private   String   deviceId;
	private   TimeLineView timeLineView;
	private   int curTimeLineMode;
	
	public EventRecyclerAdapter(Context context) {
		this.context = context;
	}
	
	public interface OnItemClickListener {
		public void onItemClick(View item, EventBean eventBean);
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		View      itemView;
		ImageView event_icon_iv;
		TextView  event_type_tv, event_createtime_tv, event_duration_tv;
		CheckBox  select_box;
		
		public ViewHolder(View v) {
			super(v);
			itemView = v.findViewById(R.id.item_view);
			event_icon_iv = itemView.findViewById(R.id.event_icon_iv);
			event_type_tv = itemView.findViewById(R.id.event_type_tv);
			event_createtime_tv = itemView.findViewById(R.id.event_createtime_tv);
			event_duration_tv = itemView.findViewById(R.id.event_duration_tv);
			select_box = itemView.findViewById(R.id.select_box);
		}
	}
	
	/**
	 * Called again on every bind, so each bind replaces the holder's click listener. The position
	 * is read when the click happens, not when the row is bound, so it matches the current layout.
	 */
	private void initItemClickListener(final ViewHolder holder) {
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int layoutPosition = holder.getLayoutPosition();
				EventBean eventBean = mData.get(layoutPosition);
				ZJLog.d("skdlfjskdjfk", "eventBean:" + eventBean + "   isDownload:" + isDownload + "  position:" + layoutPosition);
				// In download mode the event's select flag and the checkbox are both flipped from
				// the checkbox's old state, so they stay in step. The highlight is left unchanged.
				if (isDownload) {
					eventBean.setSelect(!holder.select_box.isChecked());
					holder.select_box.setChecked(!holder.select_box.isChecked());
					onItemClickListener.onItemClick(holder.itemView, mData.get(layoutPosition));
				} else {
					if (onItemClickListener != null) {
						// Updates the highlight before telling the listener, so the clicked row is
						// redrawn highlighted.
						setSelectedItem(layoutPosition);
						onItemClickListener.onItemClick(holder.itemView, mData.get(layoutPosition));
					}
				}
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}
	
	/**
	 * 清除列表
	 */
	public void clear() {
		try {
			mData.clear();
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Leaving download mode clears every select flag. The full refresh then shows or hides the
	 * checkboxes on all rows.
	 */
	public void setDownload(boolean isDownload) {
		this.isDownload = isDownload;
		if (!isDownload) {
			for (EventBean eventBean : mData) {
				eventBean.setSelect(false);
			}
		}
		notifyDataSetChanged();
	}
	
	public void setEventList(List<EventBean> list, TimeLineView timeLineView) {
		// A null list is ignored, so the old rows and TimeLineView are kept.
		if (list == null) {
			return;
		}
		// This clears the list the adapter held before the swap. When that list came from an
		// earlier setEventList call, it is the caller's own list. The same list passed again is kept.
		if (mData != list) {
			mData.clear();
		}
		mData = list;
		this.timeLineView = timeLineView;
		notifyDataSetChanged();
	}
	
	public void setSelectedItem(int selecteditem) {
		this.selectedItem = selecteditem;
		// Rebinds every row, so the old highlighted row goes back to white as the new one is
		// highlighted.
		notifyDataSetChanged();
	}
	
	@Override
	public void onBindViewHolder(@NonNull final EventRecyclerAdapter.ViewHolder holder, int position) {
		initItemClickListener(holder);
		EventBean eventBean = mData.get(position);
		holder.select_box.setVisibility(isDownload ? View.VISIBLE : View.GONE);
		//下载状态保存点击选中
		if (!isDownload) {
			// Outside download mode, binding a row resets its select flag, so no selection carries
			// over into the next download session.
			eventBean.setSelect(false);
		}
		holder.select_box.setChecked(isDownload ? eventBean.isSelect() : isDownload);
		// Event IDs are matched one by one. Any ID not listed here gets the motion-detection
		// label.
		if (eventBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
			holder.event_type_tv.setText(R.string.bird_recognition);
		} else if (eventBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
			holder.event_type_tv.setText(R.string.squirrel_detection);
		} else if (eventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
			holder.event_type_tv.setText(R.string.push_body_detected_alert_title);
		} else if (eventBean.getEventId() == EventTypeID.FACE) {
			holder.event_type_tv.setText(R.string.sdk_face_recognition);
		} else if (eventBean.getEventId() == EventTypeID.FACE_DETECTION) {
			holder.event_type_tv.setText(R.string.alarm_face_detect_label);
		} else if (eventBean.getEventId() == EventTypeID.INNER_DOORBELL) {
			holder.event_type_tv.setText(R.string.alarm_click_doorbell_label);
		} else if (eventBean.getEventId() == EventTypeID.TOUCHCALL) {
			holder.event_type_tv.setText(R.string.timeline_voice_calls);
		} else if (eventBean.getEventId() == 108300) {
			holder.event_type_tv.setText(R.string.car_detection);
		} else if (eventBean.getEventId() == EventTypeID.PET_IDENTIFICATION) {
			holder.event_type_tv.setText(R.string.pets_detection);
		} else if (eventBean.getEventId() == 100400) {
			holder.event_type_tv.setText(R.string.voice_detection);
		}else if (eventBean.getEventId() == 107000) {
			holder.event_type_tv.setText(R.string.set_power_off_duty_detection);
		}
		else {
			holder.event_type_tv.setText(R.string.alarm_motion_detect_label);
		}
		// The input and output patterns are the same, so the create time is shown as it is held in
		// that layout.
		String dateTime = ZJUtil.dateDisplayString2dateString(eventBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
		holder.event_createtime_tv.setText(dateTime);
		parseTime(holder, eventBean.getDuration());
		showImage(eventBean, holder);

		if (position == selectedItem) {
			holder.itemView.setBackgroundResource(R.color.camera_list_btn);
		} else {
			holder.itemView.setBackgroundResource(R.color.white);
		}
	}
	
	/**
	 * Splits a duration in seconds into parts and picks a format. For example, 3725 gives hour 1,
	 * minute 62 - 60 = 2 and second 3725 - 3720 = 5, so the hour-minute-second string is used. 45
	 * gives 0 and 0, so the seconds-only string is used.
	 */
	private void parseTime(ViewHolder holder, int duration) {
		int time = duration;
		int hour = 0, minute = 0, second = 0;
		hour = time / 3600;
		minute = time / 60 - hour * 60;
		second = time - time / 60 * 60;
		new StringBuilder().append("time = ").append(time);
		if (hour != 0) { //显示：xx小时xx分xx秒
			holder.event_duration_tv.setText(String.format(Locale.US, context.getString(R.string.record_video_hour_min_sec), hour, minute, second));
		} else {
			if (minute == 0) { //显示00分xx秒
				holder.event_duration_tv.setText(String.format(Locale.US, context.getString(R.string.video_list_video_time_duration_label_sec), second));
			} else { //显示xx分xx秒
				holder.event_duration_tv.setText(String.format(Locale.US, context.getString(R.string.video_list_video_time_duration_label), minute, second));
			}
		}
	}
	
	private void showImage(EventBean eventBean, ViewHolder holder) {
		// While the list is scrolling no thumbnail is requested, so rows bound during a fling keep
		// whatever image their view already has.
		if (isScrolling) {
			return;
		}
		String imageTime = eventBean.getCreateTime();
		// timeLineView must have been set through setEventList before any row binds, because its
		// image name is looked up for every row.
		String imageName = timeLineView.getImageNameByTime(imageTime,false);
		// Mode 1003 loads the event's picture by its pic file ID. All other modes load a local
		// record image by name.
		if (curTimeLineMode==HMTimeLineView.TIME_LINE_MODE_CLOUD) { // 云端事件图片
			GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, eventBean.getPicFileID(), imageTime, holder.event_icon_iv, R.mipmap.playback_pic_d);
		} else {
			// For devices the SDK reports as old, the event's local ID is used as the image name
			// instead of the name built from the time.
			if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
				imageName = eventBean.getLocalEid();
			}
			//本地
			AppLogger.INSTANCE.print("TFCardEvent", "deviceId:" + deviceId + "//imageName:" + imageName + "//imageTime:" + imageTime);
			GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, imageName, holder.event_icon_iv, R.mipmap.playback_pic_d);
		}
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timeline_list_item, viewGroup, false);
		return new ViewHolder(layout);
	}
	
	@Override
	public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
	}
	
	@Override
	public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Cancels any pending Glide load for this row's icon, so a late image cannot land on a
		// view that is reused for a different event.
		Glide.with(context).clear(holder.event_icon_iv);
	}
	
	@Override
	public void onViewRecycled(@NonNull ViewHolder holder) {
		super.onViewRecycled(holder);
	}
	
	public boolean getDownload() {
		return  isDownload;
	}
	
	public List<EventBean> getEventList() {
		return  mData;
	}
	
	public int getSelectedItem() {
		return  selectedItem;
	}
	
	public boolean isDownload() {
		return  isDownload;
	}
	
	/**
	 * Must be called before rows bind. Both values are read in showImage, and a null deviceId goes
	 * straight into the image requests.
	 */
	public void setDeviceId(String deviceId,int curTimeLineMode) {
		this.deviceId = deviceId;
		this.curTimeLineMode = curTimeLineMode;
	}
	
	public void setScrolling(boolean scrolling) {
		this.isScrolling = scrolling;
	}
}
