package com.evlevio.smarthome.viewer.ui.playback.ui.adapter;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel;

import java.util.List;

import androidx.annotation.NonNull;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0},
		  k = 1,
		  d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J&\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\bH&J\u0018\u0010\n\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\t\u001a\u00020\bH&\u00a8\u0006\r"},
		  d2 = {"Lcom/evlevio/smarthome/viewer/ui/playback/ui/adapter/OnEventItemClickListener;",
				"", "onEventListClick", "", "hourEventList", "", "Lcom/evlevio/smarthome/viewer/ui/playback/data/HourEventModel;", "eventSize", "", "position",
				"onSingleEventClick", "eventBean", "Lcom/evlevio/smarthome/viewer/bean/config/EventBean;", "app_CareRelease"},
		  xi = 48)
public interface OnEventItemClickListener {
	public void onEventListClick(
			@NonNull
			List<HourEventModel> hourEventList, int eventSize, int position);

	public void onSingleEventClick(
			@NonNull
			EventBean eventBean, int position);
}
