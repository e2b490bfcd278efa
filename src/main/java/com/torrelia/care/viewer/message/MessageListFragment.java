/*
 * Shows the event list for a chosen device, event type and day, with the three filters held in a
 * DropDownMenu whose popups are a device list, a type list and a calendar. A change of filter, a
 * pull-down (one day later, up to today) or a load-more (one day earlier) goes through
 * refreshEvent. refreshEvent queries CloudFileManager, or ApEventDataManager when apMode is set,
 * and the results come back as EventBus TypedValue2 events handled in onGetEventList. The
 * proactive flag ties each result to a request this fragment made. setApMode must run before
 * onCreate, because onCreate reads apMode and mDeviceList to choose the AP device.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DevicesListAdapter;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bean.PayloadRecord;
import holder.TypedValue2;

@BindEventBus
public class MessageListFragment extends BaseFragment implements View.OnClickListener {
	public static String TAG = MessageListFragment.class.getSimpleName();
	private Context context;

	private ConstraintLayout noneMessageView;
	private ListView messageListView;
	private TextView none_message_tv;

	private MessageDeviceAdapter deviceAdapter;
	private MessageTypeAdapter typeAdapter;
	private MessageListAdapter messageListAdapter;

	/**
	 * Row last tapped in the device popup; onEditDeviceName re-checks this same row so the device
	 * tab picks up a renamed device.
	 */
	private int lastDevicePosition;
	private ImageButton arrow_left_btn, arrow_right_btn;
	private TextView calendar_month_text, calendar_year_text;
	private String[] month_name;

	private DropDownMenu mDropDownMenu;
	private List<View> popupViews = new ArrayList();
	/**
	 * Tab labels in the same order as popupViews: all devices, all types, then today's day as
	 * MM-dd.
	 */
	private String[] headers = new String[3];
	private SmartRefreshLayout smartRefreshLayout;
	private CalendarView calendar_view;
	private Date curDate;
	/**
	 * Both are "yyyy-MM-dd" strings, so plain string equality with today decides whether a
	 * pull-down may still move selectDay forward.
	 */
	private String today, selectDay;
	private View calendarLayout;
	/**
	 * Set true only just before refreshEvent issues a query and cleared once a result is handled,
	 * so result events 1015/1049 that arrive while it is false are ignored.
	 */
	private boolean proactive;
	private ClassicsHeader classic_header;
	/**
	 * Device id to the "yyyy-MM-dd" days that have events; the calendar marks its days from this
	 * map.
	 */
	private Map<String, List<String>> deviceCalendarMap = new HashMap<>();
	/**
	 * Set true only by setApMode; false by default, which selects the cloud path.
	 */
	private boolean apMode;

	private List<Device> mDeviceList = new ArrayList<>();
	private String apDeviceId;

	class DeviceItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
			// Saved before the query so a later rename event can re-check the same row.
			lastDevicePosition = position;
			showOneDeviceEvent(position);
		}
	}

	/**
	 * Re-pushes mDeviceList to the adapter and checks the row, then queries events and marks the
	 * calendar days for the one device or for all devices. Positions are offset by one from
	 * mDeviceList, since showSelectedDeviceEvent passes index + 1.
	 */
	private void showOneDeviceEvent(int position) {
		deviceAdapter.updateDeviceList(mDeviceList);
		deviceAdapter.setCheckItem(position, mDropDownMenu);
		refreshEvent();
		String deviceId = deviceAdapter.getCurrentDevice();
		// getCurrentDevice returns the localized "all devices" label rather than an id when that
		// row is checked, so the test is against that string.
		if (deviceId.equals(getResources().getString(R.string.message_all_devices_label))) {
			setAllSpecialDay();
		} else {
			setOneDeviceSpecialDay(deviceId);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeviceListChanged(TypedValue2 event) {
		// Drops entries with no usable id before the adapter sees the changed list.
		if (event.getType() == 1029) {
			filterEmptyDevice(mDeviceList);
			deviceAdapter.updateDeviceList(mDeviceList);
			messageListAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEditDeviceName(TypedValue2 event) {
		if (event.getType() == 1020) {
			// The menu is pointed at tab 0 only around setCheckItem and is then reset to -1, the
			// same bracketing used around every tab-text update in this class.
			mDropDownMenu.setCurTabPosition(0);
			deviceAdapter.setCheckItem(lastDevicePosition, mDropDownMenu);
			mDropDownMenu.setCurTabPosition(-1);
			messageListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Removes entries in place through the iterator, which avoids a
	 * ConcurrentModificationException. Entries with an empty id or the id "1111" are dropped. The
	 * caller's list itself shrinks; in AP mode that is the list handed to setApMode.
	 */
	private void filterEmptyDevice(List<Device> list) {
		Iterator<Device> iterator = list.iterator();
		while(iterator.hasNext()) {
			Device device = iterator.next();
			if (TextUtils.isEmpty(device.getDeviceId()) || device.getDeviceId().equals("1111")) {
				iterator.remove();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetEventList(TypedValue2 event) {
		// Type 1015 is accepted in both modes and 1049 only in AP mode, and both only while a
		// request is outstanding.
		if ((event.getType() == 1015 || (event.getType() == 1049 && apMode)) && proactive) {
			// Cleared first so a second copy of the result event is dropped.
			proactive = false;
			List<EventBean> list;
			if (apMode) {
				list = ApEventDataManager.getInstance().getEventList();
			} else {
				list = CloudFileManager.getInstance(context).getEventList();
			}
			// Both animations are stopped because either a pull-down or a load-more may have
			// started this query.
			smartRefreshLayout.finishRefresh();
			smartRefreshLayout.finishLoadMore();
			if (list != null && list.size() > 0) {
				noneMessageView.setVisibility(View.GONE);
				messageListView.setVisibility(View.VISIBLE);

				// compareEventList reads mIgnoreEventList and adds to tempList, so both must be
				// set before it runs.
				mIgnoreEventList = NotificationManager.getInstance().getIgnoreEventList();

				// tempList exists only for this block and is nulled afterwards, so
				// compareEventList must not be called from anywhere else.
				tempList = new ArrayList<>();
				compareEventList(list);
				list.removeAll(tempList);
				tempList.clear();
				tempList = null;

				// Returns before setEventList, so the adapter keeps its previous list behind the
				// empty view.
				if (list.size() == 0) {
					noneMessageView.setVisibility(View.VISIBLE);
					messageListView.setVisibility(View.GONE);
					return;
				}

				messageListAdapter.setEventList(list);
				// Scrolls back to the newest entry for the new filter.
				messageListView.setSelection(0);
			} else {
				showNoneMessageView();
			}
		} else if (event.getType() == 1041) {
			smartRefreshLayout.finishRefresh();
			smartRefreshLayout.finishLoadMore();
			showNoneMessageView();
		} else if (event.getType() == 1046) {
			smartRefreshLayout.finishRefresh();
			smartRefreshLayout.finishLoadMore();
			showCantQueryView();
		}
	}

	/**
	 * With no devices it shows the no-device tip; otherwise showNotMessageView picks the text for
	 * the selected device.
	 */
	private void showNoneMessageView() {
		noneMessageView.setVisibility(View.VISIBLE);
		messageListView.setVisibility(View.GONE);
		if (mDeviceList == null || mDeviceList.size() == 0) {
			none_message_tv.setText(getString(R.string.message_no_device_tips));
		} else {
			showNotMessageView();
		}
	}

	/**
	 * Handles result 1046, which refreshEvent posts when the device reports zero storage days.
	 */
	private void showCantQueryView() {
		noneMessageView.setVisibility(View.VISIBLE);
		messageListView.setVisibility(View.GONE);
		if (mDeviceList == null || mDeviceList.size() == 0) {
			none_message_tv.setText(getString(R.string.message_no_device_tips));
		} else {
			showNotMessageView();
		}
	}

	/**
	 * Picks the text in three cases: "all devices" (mapped to an empty id) shows no-message, a
	 * device with a cloud storage package shows no-message, and any other device shows cant-query.
	 */
	private void showNotMessageView() {
		String deviceId = deviceAdapter.getCurrentDevice();
		if (deviceId.equals(getResources().getString(R.string.message_all_devices_label))) {
			deviceId = "";
		}
		if (TextUtils.isEmpty(deviceId)) {
			none_message_tv.setText(getString(R.string.message_no_message_tips));
		} else if (ChargeManager.getInstance().hasCloudStoragePackage(deviceId)) {
			none_message_tv.setText(getString(R.string.message_no_message_tips));
		} else {
			none_message_tv.setText(getString(R.string.message_cant_query_tips));
		}
	}

	private List<EventBean> tempList;
	private List<Integer> mIgnoreEventList;

	/**
	 * Needs tempList and mIgnoreEventList to be non-null. It fills tempList and also sorts the
	 * caller's list in place.
	 */
	private void compareEventList(List<EventBean> list) {
		for (EventBean bean : list) {
			if (!mIgnoreEventList.contains(bean.getEventType())) {
				tempList.add(bean);
			}
		}
		// Sets a process-wide system property that stays set after this call.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		// Sorts in descending order by comparing the createTime strings, so for timestamps in one
		// fixed-width format the latest event comes first.
		Collections.sort(list, new Comparator<EventBean>() {
			@Override
			public int compare(EventBean o1, EventBean o2) {
				return o2.getCreateTime().compareTo(o1.getCreateTime());
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateView has already built the views by now, so the empty view can be shown before
		// the first query is issued.
		showNoneMessageView();
		refreshEvent();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetImageList(TypedValue2 event) {
		if (event.getType() == 1072) {
			messageListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Sticky, so a calendar posted before this fragment registered is still delivered; removing it
	 * once consumed stops it from being redelivered when the fragment registers again.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onGetEventCalendar(TypedValue2 event) {
		if (event.getType() == 1014) {
			EventBus.getDefault().removeStickyEvent(event);
			if (apMode) {
				deviceCalendarMap = ApEventDataManager.getInstance().getEventCalendar();
			} else {
				deviceCalendarMap = CloudFileManager.getInstance(context).getEventCalendar();
			}
			// Marks the days of every device, whichever device is selected at the moment.
			setAllSpecialDay();
		} else if (event.getType() == 1042) {
			EventBus.getDefault().removeStickyEvent(event);
			calendar_view.clearSchemeDate();
		}
	}

	/**
	 * In AP mode the device is always apDeviceId. A query runs for "all devices" or when
	 * ChargeManager accepts selectDay for the device. Otherwise the method posts 1046 when the
	 * device has zero storage days and 1041 in every other case, and onGetEventList turns those
	 * into the empty view.
	 */
	private void refreshEvent () {
		String deviceId = deviceAdapter.getCurrentDevice();
		refreshImageList();

		if (apMode) {
			deviceId = apDeviceId;
		}

		boolean all = deviceId.equals(getResources().getString(R.string.message_all_devices_label));
		if (all || ChargeManager.getInstance().isChargeDateValid(deviceId, selectDay)) {
			proactive = true;
			if (apMode) {
				ApEventDataManager.getInstance().queryEventList(apDeviceId, typeAdapter.getCurrentType(), selectDay);
			} else {
				// The cloud query uses an empty id to mean every device.
				CloudFileManager.getInstance(context).queryEventList(all ? "" : deviceAdapter.getCurrentDevice(), typeAdapter.getCurrentType(), selectDay);
			}
		} else {
			if (ChargeManager.getInstance().getChargeStorageDay(deviceId) == 0) {
				EventBus.getDefault().post(new TypedValue2<>(1046));
			} else {
				EventBus.getDefault().post(new TypedValue2<>(1041));
			}
		}
	}

	private Handler mHandler;
	/**
	 * Re-posts itself every 800 ms for as long as mDeviceList is empty, until the view is destroyed. Clearing
	 * mHandler on success lets a later call start a new chain.
	 */
	private void refreshDeviceList() {
		if (mHandler == null) {
			// The no-argument Handler binds to the calling thread's Looper; here that is the main
			// thread, through initView.
			mHandler = new Handler();
		}

		mHandler.postDelayed(() -> {
			if (mDeviceList.size() == 0) {
				refreshDeviceList();
			} else {
				filterEmptyDevice(mDeviceList);
				deviceAdapter.updateDeviceList(mDeviceList);
				deviceAdapter.notifyDataSetChanged();
				mHandler = null;
			}
		}, 800);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Inflated with a null parent and the activity context saved in onCreate; the returned
		// view is attached by the fragment manager.
		View rootView = LayoutInflater.from(context).inflate(R.layout.message_main_layout, null, false);
		initView(rootView);

		return rootView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapters are created here, before onCreateView, because initView binds them to list
		// views straight away.
		context = getActivity();
		deviceAdapter = new MessageDeviceAdapter(context);
		typeAdapter = new MessageTypeAdapter(context);
		messageListAdapter = new MessageListAdapter(context);

		// apMode and mDeviceList are read here, so setApMode has to be called before the fragment
		// is created. In AP mode the first device's id becomes apDeviceId for both the data
		// manager and the list adapter.
		if (apMode) {
			if (mDeviceList != null && mDeviceList.size() > 0) {
				apDeviceId = mDeviceList.get(0).getDeviceId();
				ApEventDataManager.getInstance().setDeviceId(apDeviceId);
				messageListAdapter.setApMode(apDeviceId);
			}
		} else {
			// Copies the shared device list into this fragment's own list, which filterEmptyDevice
			// later edits.
			this.mDeviceList.addAll(DevicesListAdapter.getDeviceList());
		}
	}

	private void initView(View rootView) {
		curDate = new Date();
		today = DateUtils.formatDate("yyyy-MM-dd", curDate);
		selectDay = today;

		headers[0] = getResources().getString(R.string.message_all_devices_label);
		headers[1] = getResources().getString(R.string.message_all_device_types_label);
		headers[2] = DateUtils.formatDate("MM-dd", curDate);

		RelativeLayout title_layout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
		// Pushes the title below the status bar by that bar's height.
		title_layout.setPadding(0, DensityUtils.getStatusBarHeight(context), 0, 0);

		month_name = getResources().getStringArray(R.array.month_array);
		mDropDownMenu = rootView.findViewById(R.id.dropDownMenu);

		ListView deviceListView = new ListView(context);
		filterEmptyDevice(mDeviceList);
		deviceAdapter.updateDeviceList(mDeviceList);
		// Starts polling in case the device list is still empty at this point.
		refreshDeviceList();
		deviceListView.setDividerHeight(0);
		deviceListView.setAdapter(deviceAdapter);

		ListView typeListView = new ListView(context);
		typeListView.setDividerHeight(0);
		typeListView.setAdapter(typeAdapter);

		initCalendarView();

		// Added in the same order as headers, so each tab opens its own popup.
		popupViews.add(deviceListView);
		popupViews.add(typeListView);
		popupViews.add(calendarLayout);

		deviceListView.setOnItemClickListener(new DeviceItemClickListener());
		typeListView.setOnItemClickListener(new TypeItemClickListener());

		RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.message_content_layout, null, false);

		smartRefreshLayout = contentView.findViewById(R.id.refreshLayout);
		// Auto load-more is off, so the earlier day loads only when the user pulls up.
		smartRefreshLayout.setEnableAutoLoadMore(false);
		classic_header = contentView.findViewById(R.id.classic_header);
		classic_header.setEnableLastTime(false);
		// These are static fields, as the ClassicsHeader.REFRESH_HEADER_PULLING writes elsewhere
		// show, so the texts apply to every ClassicsHeader in the process.
		classic_header.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
		classic_header.REFRESH_HEADER_RELEASE = getString(R.string.refresh_header_release_label);
		classic_header.REFRESH_HEADER_REFRESHING = getString(R.string.refresh_header_refreshing_label);
		classic_header.REFRESH_HEADER_FINISH = getString(R.string.refresh_header_finish_label);
		classic_header.REFRESH_HEADER_FAILED = getString(R.string.refresh_header_failed_label);

		// Also static, so every ClassicsFooter uses these texts.
		ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.refresh_footer_pulling_label);
		ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.refresh_footer_release_label);
		ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.refresh_footer_loading_label);
		ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.refresh_footer_finish_label);
		ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.refresh_footer_failed_label);
		ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.refresh_footer_nothing_label);

		messageListView = (ListView) contentView.findViewById(R.id.message_listview);
		noneMessageView = contentView.findViewById(R.id.noneMessageView);

		none_message_tv = contentView.findViewById(R.id.none_message_tv);
		messageListView.setAdapter(messageListAdapter);
		messageListView.setOnItemClickListener(new MessageItemClickListener());

		mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

		initRefreshListener();
	}

	private void initRefreshListener() {
		// After a 1 s delay, the refresh either stops at today or moves selectDay forward one day
		// and queries. For example, with today at day D and selectDay at D-2, one pull-down gives
		// D-1 and another gives D; a third only finishes the refresh.
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				refreshLayout.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						ZJLog.i(TAG, "setOnRefreshListener, selectDay:" + selectDay);
						if (selectDay.equals(today)) {
							ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
							// No query is issued on this branch, so nothing else would call
							// finishRefresh.
							refreshLayout.finishRefresh();
						} else {
							selectDay = DateUtils.addDaysToDate(selectDay, "yyyy-MM-dd", 1);
							// Tab index 4 holds the date text in this menu; -1 resets the menu's
							// current tab afterwards.
							mDropDownMenu.setCurTabPosition(4);
							mDropDownMenu.setTabText(DateUtils.convertDateFormat(selectDay, "yyyy-MM-dd", "MM-dd"));
							mDropDownMenu.setCurTabPosition(-1);

							refreshEvent();

							// update calendar current date
							Calendar calendar = strDayToCalendar(selectDay);
							// Keeps the calendar popup on the same day as the tab text.
							calendar_view.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
							if (selectDay.equals(today)) {
								ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
							} else {
								ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
							}
						}
					}
				}, 1000);
			}
		});

		// After a 1 s delay, moves selectDay back one day, updates the date tab and calendar, and
		// queries.
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				smartRefreshLayout.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The day is now before today, so the pull-down hint switches to the plain
						// label.
						classic_header.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
						selectDay = DateUtils.addDaysToDate(selectDay, "yyyy-MM-dd", -1);
						ZJLog.i(TAG, "setOnLoadMoreListener, selectDay:" + selectDay);
						mDropDownMenu.setCurTabPosition(4);
						mDropDownMenu.setTabText(DateUtils.convertDateFormat(selectDay, "yyyy-MM-dd", "MM-dd"));
						mDropDownMenu.setCurTabPosition(-1);

						refreshEvent();

						// update calendar current date
						Calendar calendar = strDayToCalendar(selectDay);
						calendar_view.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
					}
				}, 1000);
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeviceRemoveEvent(TypedValue2 event) {
		if (event.getType() == 1040) {
			// The event data must be a String id. An empty id skips the removal, but the selection
			// still returns to row 0 and the events are queried again.
			final String deviceId = (String) event.getData();
			if (!TextUtils.isEmpty(deviceId)) {
				deviceAdapter.removeDevice(deviceId);
				messageListAdapter.removeDeviceMessage(deviceId);
				refreshSchemes(deviceId);
			}
			mDropDownMenu.setCurTabPosition(0);
			deviceAdapter.setCheckItem(0, mDropDownMenu);
			mDropDownMenu.setCurTabPosition(-1);
			refreshEvent();
		}
	}

	/**
	 * Drops the device's days and re-marks the calendar from the devices that remain.
	 */
	private void refreshSchemes(String deviceId) {
		deviceCalendarMap.remove(deviceId);
		setAllSpecialDay();
	}

	/**
	 * Marks the union of all devices' days. Entries are keyed by Calendar.toString(), so a day
	 * that several devices share is marked once.
	 */
	private void setAllSpecialDay() {
		// set all special date
		Map<String, Calendar> map = new HashMap<>(0);
		for (Map.Entry<String, List<String>> entry : deviceCalendarMap.entrySet()) {
			List<String> value = entry.getValue();

			for (String strDay : value) {
				// Year, month and day are each obtained by reformatting the "yyyy-MM-dd" string
				// and parsing the result.
				Calendar calendar = getSchemeCalendar(Integer.parseInt(DateUtils.convertDateFormat(strDay, "yyyy-MM-dd", "yyyy")),
						Integer.parseInt(DateUtils.convertDateFormat(strDay, "yyyy-MM-dd", "MM")), Integer.parseInt(DateUtils.convertDateFormat(strDay, "yyyy-MM-dd", "dd")));

				map.put(calendar.toString(), calendar);
			}
		}
		calendar_view.setSchemeDate(map);
	}

	/**
	 * Marks only this device's days; the calendar is cleared when the device has no entry or an
	 * empty list.
	 */
	private void setOneDeviceSpecialDay(String deviceId) {
		if (deviceCalendarMap.containsKey(deviceId)) {
			List<String> list = deviceCalendarMap.get(deviceId);
			if (list != null && list.size() > 0) {
				// mark the special dates of this device
				Map<String, Calendar> map = new HashMap<>(0);
				for (String strDay : list) {

					Calendar calendar = getSchemeCalendar(Integer.parseInt(DateUtils.convertDateFormat(strDay, "yyyy-MM-dd", "yyyy")),
							Integer.parseInt(DateUtils.convertDateFormat(strDay, "yyyy-MM-dd", "MM")), Integer.parseInt(DateUtils.convertDateFormat(strDay, "yyyy-MM-dd", "dd")));

					map.put(calendar.toString(), calendar);
				}
				calendar_view.setSchemeDate(map);
			} else {
				calendar_view.clearSchemeDate();
			}
		} else {
			calendar_view.clearSchemeDate();
		}
	}

	/**
	 * Splits "yyyy-MM-dd" into its three parts. On malformed input it prints the trace and returns
	 * the Calendar with only the fields set before the failure.
	 */
	private Calendar strDayToCalendar (String strDay) {
		Calendar calendar = new Calendar();
		try {
			String[] arr = strDay.split("-");
			calendar.setYear(Integer.parseInt(arr[0]));
			calendar.setMonth(Integer.parseInt(arr[1]));
			calendar.setDay(Integer.parseInt(arr[2]));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return calendar;
	}

	private void initCalendarView() {
		calendarLayout = LayoutInflater.from(context).inflate(R.layout.message_calendar_layout, null, false);

		calendar_month_text = calendarLayout.findViewById(R.id.calendar_month_text);
		calendar_year_text = calendarLayout.findViewById(R.id.calendar_year_text);
		arrow_left_btn = calendarLayout.findViewById(R.id.arrow_left_btn);
		arrow_right_btn = calendarLayout.findViewById(R.id.arrow_right_btn);

		arrow_left_btn.setOnClickListener(this);
		arrow_right_btn.setOnClickListener(this);

		calendar_view = calendarLayout.findViewById(R.id.calendar_view);
		calendar_view.setOnlyCurrentMode();

		String[] arr = today.split("-");

		calendar_year_text.setText(arr[0]);
		calendar_month_text.setText(arr[1]);
		// The range runs from the start of 2000 to today, so future days cannot be picked;
		// showSelectedDeviceEvent moves the end forward when the date changes.
		calendar_view.setRange(2000, 1, 1, Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]));

		calendar_view.setSelectSingleMode();

		calendar_view.setOnCalendarSelectListener(new CalendarSelectListener());
		calendar_view.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
			@Override
			public void onMonthChange(int year, int month) {
				calendar_year_text.setText(String.valueOf(year));
				// The first texts come from the zero-padded parts of today, but later ones come
				// from String.valueOf, so month 3 shows as "3" rather than "03".
				calendar_month_text.setText(String.valueOf(month));
			}
		});
	}

	/**
	 * Reacts only to clicks. calendar.toString() is read as "yyyyMMdd" and converted to the tab
	 * text and to selectDay.
	 */
	class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
		@Override
		public void onCalendarSelect(Calendar calendar, boolean isClick) {
			if (isClick) {
				String strDate = calendar.toString();
				mDropDownMenu.setTabText(DateUtils.convertDateFormat(strDate, "yyyyMMdd", "MM-dd"));
				// The popup closes before the query, so the list behind it shows the new day.
				mDropDownMenu.closeMenu(true);
				selectDay = DateUtils.convertDateFormat(strDate, "yyyyMMdd", "yyyy-MM-dd");
				refreshEvent();
				if (selectDay.equals(today)) {
					ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
				} else {
					ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
				}
			}
		}

		@Override
		public void onCalendarOutOfRange(Calendar calendar) {

		}
	}

	private Calendar getSchemeCalendar(int year, int month, int day) {
		Calendar calendar = new Calendar();
		calendar.setYear(year);
		calendar.setMonth(month);
		calendar.setDay(day);
		return calendar;
	}

	@Override
	public void onClick(View v) {
		// The arrows page the calendar one month back or forward, with animation.
		switch (v.getId()) {
			case R.id.arrow_left_btn:
				calendar_view.scrollToPre(true);
				break;
			case R.id.arrow_right_btn:
				calendar_view.scrollToNext(true);
				break;
		}
	}

	class TypeItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Checking the type row updates the type tab; refreshEvent then reads the new type
			// from the adapter.
			typeAdapter.setCheckItem(position, mDropDownMenu);
			refreshEvent();
		}
	}

	class MessageItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Opens the details screen only in AP mode or when CloudFileManager has an image name
			// for the device and createTime; otherwise the tap does nothing.
			EventBean eventBean = (EventBean) messageListAdapter.getItem(position);
			if (eventBean != null) {
				int eventType = eventBean.getEventType();
				String name = eventBean.getCreateTime();
				String imageName = CloudFileManager.getInstance(context).getImageName(eventBean.getDeviceId(), name);

				if (apMode || !TextUtils.isEmpty(imageName)) {
					Intent intent = new Intent(context, MessageDetailsActivity.class);
					intent.putExtra("intent_event_bean", eventBean);
					intent.putExtra("ap_mode", apMode);
					intent.putExtra("image_time", name);
					intent.putExtra("image_name", imageName);
					if (apMode) {
						// Only AP mode passes the device id, next to the ap_mode flag.
						intent.putExtra("deviceId", apDeviceId);
					}
					startActivity(intent);
				}
			}
		}
	}

	// clear new event count
	public void clearNewEventCount() {
		// Sets each device's counter, stored under its id plus "Event", back to 0, then posts 1043
		// once all of them are reset.
		for (Device mDevice : mDeviceList) {
			ZJLog.i(TAG, "clearNewEventCount:" + mDevice.getDeviceId());
			EasySP.getInstance(context).putInt(mDevice.getDeviceId() + "Event", 0);
		}
		EventBus.getDefault().post(new TypedValue2<>(1043));
	}

	/**
	 * With an empty id, queries the current filter. With a known id, it sets the device tab,
	 * resets the day to today and returns early. Only an empty id or an unknown id reaches the
	 * date rollover check at the end.
	 */
	public void showSelectedDeviceEvent(String deviceId) {
		if (mDeviceList.size() == 0) {
			mDeviceList.addAll(DevicesListAdapter.getDeviceList());
		}
		none_message_tv.setText(getString(R.string.message_no_message_tips));
		if (TextUtils.isEmpty(deviceId)) {
			messageListAdapter.getEventList();
			refreshEvent();
		} else {
			if (mDeviceList != null && mDeviceList.size() > 0) {
				// Filtering happens before the search so the index below matches the adapter's
				// device list.
				filterEmptyDevice(mDeviceList);

				for (Device mDevice : mDeviceList) {
					if (!TextUtils.isEmpty(mDevice.getDeviceId()) && mDevice.getDeviceId().equals(deviceId)) {
						int index = mDeviceList.indexOf(mDevice);
						if (index != -1) {
							mDropDownMenu.setCurTabPosition(0);
							String deviceName = DeviceManager.getInstance().getDeviceName2(deviceId);
							mDropDownMenu.setTabText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
							mDropDownMenu.setCurTabPosition(-1);

							selectDay = today;
							mDropDownMenu.setCurTabPosition(4);
							mDropDownMenu.setTabText(DateUtils.convertDateFormat(selectDay, "yyyy-MM-dd", "MM-dd"));
							mDropDownMenu.setCurTabPosition(-1);

							Calendar calendar = strDayToCalendar(selectDay);
							calendar_view.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
							// Plus one because the device popup positions are offset by one from
							// mDeviceList.
							showOneDeviceEvent(index + 1);
						}
						return;
					}
				}
			}
		}

		// This local shadows the curDate field. When the day has rolled over it updates today and
		// moves the calendar's end date forward.
		String curDate = DateUtils.formatDate("yyyy-MM-dd", new Date());
		if (!TextUtils.isEmpty(curDate)) {
			if (!this.today.equals(curDate)) {
				this.today = curDate;
				String[] arr = curDate.split("-");
				calendar_view.setRange(2000, 1, 1, Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]));
			}
		}
	}

	private void refreshImageList() {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNewEventMessage(PayloadRecord event) {
		if (isHidden()) {
			return;
		}
		refreshEvent();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogoutEvent(TypedValue2 event) {
		// Hides the list without clearing the adapter.
		if (event.getType() == 1005) {
			messageListView.setVisibility(View.GONE);
			noneMessageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (hidden) {
			// The menu is null until onCreateView has run.
			if (mDropDownMenu == null) {
				return;
			}
			if (mDropDownMenu.isShowing()) {
				mDropDownMenu.closeMenu(false);
			}
    	}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page session with the same label that onResume starts it with, so the two calls
		// pair up.
		UmengManager.onPageEnd("消息");
	}

	@Override
	public void onResume() {
		super.onResume();
		UmengManager.onPageStart("消息");
	}

	@Override
	public void onDestroyView() {
		// Cancels any pending device-list poll, so it does not touch views after they are
		// destroyed.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		super.onDestroyView();
	}

	/**
	 * Keeps the caller's list itself, not a copy, and filterEmptyDevice later edits it in place.
	 * This must be called before onCreate for the AP device setup to happen.
	 */
	public void setApMode(List<Device> deviceList) {
		mDeviceList = deviceList;
		apMode = true;
	}
}
