package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.util.JsonUtil;
import app.util.LoadingDialog;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.CalendarView;
import java.util.ArrayList;
import java.util.List;

/**
 * Player screen that switches between timeline playback and an event list. It handles playback
 * speed, zoom, mute, orientation, calendar, event filters and video download.
 */
class TimeLinePlayerView extends FrameLayout
        implements TimeLineView.TimeLineViewCallback, TimeLineEventAdapter.OnItemClickListener2
        , View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = TimeLinePlayerView.class.getSimpleName();
    private Context context;
    private ZJMediaRenderView hmMediaRenderView;

    private TextView download_prompt, start_download, cancel_download;

    private RelativeLayout back_rl, timeline_menu, detail_container_rl, download_rl, event_filter_menu;

    private LinearLayout calendar_layout, time_line, bottom_ll, timeline_sound, timeline_speed, timeline_download;

    private LinearLayout timeline_calendar;

    private ConstraintLayout background_view, filter_view, speed_select_view;
    private ImageButton play_imgBtn, replay_imgBtn, forward_imgBtn;
    private ImageButton arrow_left_btn, arrow_right_btn;
    private boolean isPlayVoice = true;
    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    private TimeLineEventAdapter eventRecyclerAdapter;
    private ImageView zoom_iv, full_screen, filter_iv, mute_iv;
    private CalendarView calendar_view;
    private TextView speed_tv, speed_loading_tv;
    private View speed_common, speed_2x, speed_3x, speed_smart, cancel_view, filter_confirm_btn;
    //倍速选中标识
    private ImageView mark_common_iv, mark_2x_iv, mark_3x_iv, mark_smart_iv;
    private FrameLayout timeLineView_container;
    private DownloadView download_view;

    private EventFilterAdapter eventFilterAdapter;
    private int orientationStatus;
    private boolean isTimeLine = false;
    private String curPlayTime = "";
    private boolean downloading = false;
    private PlaybackHandler handler;
    private TimeLineView timeLineView;
    private boolean pauseSpeed = false;
    private boolean isEnlarge = false;
    private int timeLineSpeed;
    private Boolean isNotEventList;
    private boolean isDownloadImageSuccess = false;
    private boolean pauseVideo;
    private List<EventFilterBean> eventFilterBeans, timeLineEventFilterBeans;
    private String downloadStartTime, downloadEndTime;
    private int oldPos, newPos;
    private boolean checkFiltered;
    private boolean needCheckFilter;
    private String deviceId;

    /**
     * Every button in this view routes through this one handler, matched on view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_rl) {
            backPressed();
        } else if (v.getId() == R.id.arrow_left_btn) {
            calendar_view.scrollToPre(true);
        } else if (v.getId() == R.id.arrow_right_btn) {
            calendar_view.scrollToNext(true);
        } else if (v.getId() == R.id.full_screen) {
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
            }
            // orientationStatus toggles between 1 and 2. Any other value leaves the orientation
            // alone but is still passed to the render view.
            if (orientationStatus == 1) {
                orientationStatus = 2;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationStatus == 2) {
                orientationStatus = 1;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (hmMediaRenderView != null) {
                hmMediaRenderView.orientationChanged(orientationStatus);
            }
            // Forcing an orientation locks the screen. After two seconds the lock is released, but
            // only when system auto-rotate is on, so the sensor can rotate the screen again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int mIsScreenRotate = Settings.System.getInt(context.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (mIsScreenRotate == 1) {
                        ((Activity) context).setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }, 2000);
        } else if (v.getId() == R.id.timeline_menu) {
            showEventListUI();
        } else if (v.getId() == R.id.timeline_sound) {
            // isPlayVoice starts true, so the first tap mutes. The flag flips only after the
            // render view call.
            if (isPlayVoice) {
                hmMediaRenderView.startMute();
                mute_iv.setImageResource(R.drawable.hm_mute_on);
            } else {
                hmMediaRenderView.stopMute();
                mute_iv.setImageResource(R.drawable.hm_mute_off);
            }
            isPlayVoice = !isPlayVoice;
        } else if (v.getId() == R.id.timeline_download) {
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            }
            if (isTimeLine) {
                // Start stays disabled and grey until a range is chosen.
                start_download.setClickable(false);
                start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                pauseSpeed = true;
                downloading = true;
                pauseVideo();
                // The download range starts at the current play time. Playback is paused so that
                // time holds while the range is chosen.
                downloadStartTime = curPlayTime;
                bottom_ll.setVisibility(View.GONE);
                download_rl.setVisibility(View.VISIBLE);
                download_view.setVisibility(View.VISIBLE);
                zoom_iv.setVisibility(View.GONE);
                filter_iv.setVisibility(View.GONE);
                // isNotEventList is a boxed Boolean. It must be assigned before this runs, since
                // unboxing null throws.
                timeline_menu.setVisibility(isNotEventList ? View.GONE : View.VISIBLE);
                event_filter_menu.setVisibility(View.GONE);

                download_prompt.setText(R.string.device_select_time);

                // The timeline is re-anchored above the download bar instead of the bottom
                // controls. Finishing an event download anchors it back above bottom_ll.
                setAboveId(R.id.download_rl);
                Log.e(TAG, "onClick2: " + timeLineView_container.getHeight() + "," + download_rl.getHeight());
                // The indicator goes to half the container height, raised by dp_10 and lowered by
                // dp_23. Example: a 600 px container with dp_10 = 30 px and dp_23 = 69 px gives
                // 300 - 30 + 69 = 339.
                int indicateLineTop = timeLineView_container.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_10)
                        + getResources().getDimensionPixelSize(R.dimen.dp_23);
                LayoutParams lp = (LayoutParams) time_line.getLayoutParams();
                lp.topMargin = indicateLineTop;
                time_line.setLayoutParams(lp);
                oldPos = (int) timeLineView.getPositionByTime(downloadStartTime);


                // Scroll so the start time sits under the moved indicator: shift by the gap
                // between the new line top and the view's own indicateLine, plus one dp_10.
                // Example: oldPos 1000, indicateLineTop 339, indicateLine 300, dp_10 30 px gives
                // newPos = 1000 - 39 - 30 = 931.
                newPos = oldPos - (indicateLineTop - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.dp_10);
                Log.e(TAG, "onClick: downloadStartTime:" + downloadStartTime + ",curPos:" + oldPos
                        + ",newPos:" + newPos);
                // The timeline gets the scroll offset (oldPos - newPos, 69 in the example above)
                // so it can map the shifted indicator back to the start time.
                timeLineView.setDownloading(true, oldPos - newPos);
                timeLineView.smoothScrollTo(0, newPos);

            } else {
                // Charging skips the network lookup and goes straight to select mode. Otherwise
                // canDownload on the fetched network info decides whether download can start.
                if (isCharge()) {
                    if (downloadVideoCallback != null && eventRecyclerAdapter != null) {
                        eventRecyclerAdapter.enableSelectMode();
                        updateDownloadEventVideoUI();
                    }
                    return;
                }
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show((Activity) context);
                // Both callbacks dismiss the loading dialog, so it closes on success and on error.
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                    @Override
                    public void onError(int code) {
                        // On error, canDownload(null) runs only for its own handling. Its result
                        // is ignored and download never starts from here.
                        canDownload(null);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(NetworkBean networkBean) {
                        loadingDialog.dismiss();
                        if (canDownload(networkBean) && downloadVideoCallback != null) {
                            updateDownloadEventVideoUI();
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.cancel_download) {
            cancelDownload();

        } else if (v.getId() == R.id.timeline_calendar) {
            // Opening or closing the calendar always hides the speed picker, so only one panel
            // shows at a time.
            speed_select_view.setVisibility(View.GONE);
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            } else {
                // While the calendar is open, the detail container's elevation is dropped to 0. It
                // is restored when the calendar closes.
                calendar_layout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(0f);
                }
            }
        } else if (v.getId() == R.id.replay_imgBtn) {
            hideControlView();
            replay();
        } else if (v.getId() == R.id.play_imgBtn) {
            hideControlView();
            if (pauseVideo) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        } else if (v.getId() == R.id.forward_imgBtn) {
            hideControlView();
            forward();
        } else if (v.getId() == R.id.start_download) {
            timeline_menu.setVisibility(isNotEventList ? View.GONE : View.VISIBLE);
            if (isTimeLine) {
                // The cap is the end time of the first entry in timeLineVideoList, so that list
                // must not be empty here.
                String lastTS = timeLineView.timeLineVideoList.get(0).getEndTime();
                // compareTo orders strings lexically, so this relies on all three times sharing
                // one fixed-width format. Whichever bound is later, end or start, is capped at
                // lastTS.
                if (downloadStartTime.compareTo(downloadEndTime) < 0) {
                    if (downloadEndTime.compareTo(lastTS) > 0) {
                        downloadEndTime = lastTS;
                    }
                } else {
                    if (downloadStartTime.compareTo(lastTS) > 0) {
                        downloadStartTime = lastTS;
                    }
                }
                ZJLog.d(TAG, "downloadVideoCallback != null:" + (downloadVideoCallback != null));
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show((Activity) context);
                // The dialog is shown even on the charging path and dismissed right after
                // startDownload returns.
                if (isCharge()) {
                    startDownload();
                    loadingDialog.dismiss();
                } else {
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                        @Override
                        public void onError(int code) {
                            canDownload(null);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(NetworkBean networkBean) {
                            loadingDialog.dismiss();
                            if (canDownload(networkBean)) {
                                startDownload();
                            }

                        }
                    });
                }
            } else {
                event_filter_menu.setVisibility(View.VISIBLE);
                setAboveId(R.id.bottom_ll);
                bottom_ll.setVisibility(View.VISIBLE);
                download_rl.setVisibility(View.GONE);
                List<EventBean> list = eventRecyclerAdapter.getEvents();
                ArrayList<EventBean> events = new ArrayList<>();
                ArrayList<String> createTimeList = new ArrayList<>();
                // Only the first selected event for each create time is kept, so duplicates are
                // never requested twice. contains() is a linear scan, which makes the loop
                // quadratic in the number of events.
                for (EventBean eventBean : list) {
                    if (eventBean.isSelect() && !createTimeList.contains(eventBean.getCreateTime())) {
                        createTimeList.add(eventBean.getCreateTime());
                        events.add(eventBean);
                    }
                }
                ZJLog.d("skdjflksjdf", "createTime:" + createTimeList);
                eventRecyclerAdapter.setSelectMode(false);
                if (downloadVideoCallback != null)
                    downloadVideoCallback.onDownloadByTime(events);
            }


        } else if (v.getId() == R.id.zoom_iv) {
            // pauseSpeed is set by zoom, the speed picker and download. It is cleared only by
            // choosing 2x, 3x or smart, or by closing the picker.
            pauseSpeed = true;
            if (isEnlarge) {
                isEnlarge = false;
                zoom_iv.setImageResource(R.drawable.hm_zoom_out);
                // zoomIn and zoomOut both take curPlayTime, so the view can keep the current play
                // time in place.
                timeLineView.zoomIn(2, curPlayTime);
                // Zoom changes the visible range, so the filter check is re-armed and run again.
                needCheckFilter = true;
                checkFiltered = false;
                checkFilterByChangeDate();
            } else {
                isEnlarge = true;
                zoom_iv.setImageResource(R.drawable.hm_zoom_in);
                timeLineView.zoomOut(1, curPlayTime);
                needCheckFilter = true;
                checkFiltered = false;
                checkFilterByChangeDate();
            }
        } else if (v.getId() == R.id.timeline_speed) {
            pauseSpeed = true;
            calendar_layout.setVisibility(View.GONE);
            speed_select_view.setVisibility(View.VISIBLE);
            mark_common_iv.setVisibility(View.GONE);
            mark_2x_iv.setVisibility(View.GONE);
            mark_3x_iv.setVisibility(View.GONE);
            mark_smart_iv.setVisibility(View.GONE);
            switch (timeLineSpeed) {
                case 1:
                    mark_common_iv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mark_2x_iv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mark_3x_iv.setVisibility(View.VISIBLE);
                    break;
                // Speeds 100 and 101 both light the smart mark.
                case 100:
                case 101:
                    mark_smart_iv.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (v.getId() == R.id.speed_common) {
            speed_select_view.setVisibility(View.GONE);

            // Picking the current speed only closes the picker. The same applies to the 2x, 3x and
            // smart branches below.
            if (timeLineSpeed == 1)
                return;
            replay_imgBtn.setVisibility(View.VISIBLE);
            forward_imgBtn.setVisibility(View.VISIBLE);
            speed_tv.setText(R.string.speed_playback_tips);
            // Speed 101 is left with stopStream, every other speed with stopSpeedPlay.
            if (timeLineSpeed == 101)
                stopStream();
            else
                stopSpeedPlay();
            timeLineSpeed = 1;
            playVideo(curPlayTime);
            if (speed_loading_tv.getVisibility() == View.VISIBLE) {
                speed_loading_tv.setVisibility(GONE);
            }

        } else if (v.getId() == R.id.speed_2x) {
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 2)
                return;
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);

            speed_tv.setText("2x");
            stopSpeedPlay();
            timeLineSpeed = 2;
            // Speed play starts only once isDownloadImageSuccess is set. Until then the stream is
            // stopped and the loading label shown. The visibility check means stopStream runs only
            // once while waiting.
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(View.VISIBLE);
                }
            }

        } else if (v.getId() == R.id.speed_3x) {
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 3)
                return;
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);

            speed_tv.setText("3x");
            stopSpeedPlay();
            timeLineSpeed = 3;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(View.VISIBLE);
                }
            }

        } else if (v.getId() == R.id.speed_smart) {
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
            // Either smart value counts as already selected. Choosing smart always sets 100.
            if (timeLineSpeed == 100 || timeLineSpeed == 101)
                return;
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);

            speed_tv.setText(R.string.speed_playback_smart_label);
            stopSpeedPlay();
            timeLineSpeed = 100;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(View.VISIBLE);
                }
            }

        } else if (v.getId() == R.id.cancel_view || v.getId() == R.id.background_view) {
            // Tapping the cancel area or the backdrop closes the speed picker and clears
            // pauseSpeed.
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
        } else if (v.getId() == R.id.event_filter_view) {
            filter_view.setVisibility(View.GONE);
        } else if (v.getId() == R.id.filter_iv || v.getId() == R.id.event_filter_menu) {
            // One adapter serves both filter sets. Its data is swapped according to which button
            // opened the panel.
            if (v.getId() == R.id.filter_iv) {
                eventFilterAdapter.setData(timeLineEventFilterBeans);
            } else {
                eventFilterAdapter.setData(eventFilterBeans);
            }
            int visibility = filter_view.getVisibility();
            if (visibility == View.VISIBLE) {
                filter_view.setVisibility(View.GONE);
            } else {
                filter_view.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.filter_confirm_btn) {
            filter_view.setVisibility(View.GONE);
            if (isTimeLine) {
                // The adapter's data is read back as the new filter list, then used to redraw both
                // the timeline and the filter bar.
                timeLineEventFilterBeans = eventFilterAdapter.getData();
                String jsonString = JsonUtil.toJson(timeLineEventFilterBeans);
                // Timeline filters are saved per device, in preferences named "check_info_" plus
                // deviceId under "check_filter_event". Event-list filters are kept only in memory.
                String SHARED_PREF_NAME = "check_info_";
                SharedPreferences alarmSound = context.getSharedPreferences(SHARED_PREF_NAME + deviceId, Context.MODE_PRIVATE);
                alarmSound.edit().putString("check_filter_event", jsonString).apply();
                timeLineView.showFilterView(timeLineEventFilterBeans);
                refreshEventFilterView(timeLineEventFilterBeans);
            } else {
                eventFilterBeans = eventFilterAdapter.getData();
                refreshEventFilterView(eventFilterBeans);
            }
        }
    }
}
