package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import app.util.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Timeline playback view combining the render view, the time ruler, event list and speed playback;
 * it is its own callback for the ruler, the event list, clicks and check changes.
 */
class TimeLinePlayerView extends FrameLayout implements TimeLineView.TimeLineViewCallback,
        TimeLineEventAdapter.OnItemClickListener2,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG;

    private TimeLineView timeLineView;
    private ZJMediaRenderView hmMediaRenderView;
    private ConstraintLayout noneMessageView;
    private RecyclerView event_recyclerView;
    private LinearLayout bottom_ll;
    private TextView speed_tv;
    private TextView speed_loading_tv;
    private LinearLayout time_line, control_video_ll;
    private Animation alpha_in, alpha_out;
    private TextView current_time_tv;
    private View line;
    private RecyclerView select_event_filter_list;
    private RelativeLayout timeline_menu, event_filter_menu, play_control_rl, download_rl, progressBar_rl, no_video_rl;
    private TextView event_count_tv;
    private ImageButton replay_imgBtn, forward_imgBtn, play_imgBtn;
    private CustomImageView alarm_image_iv;
    private TextView download_prompt;
    private ImageView mute_iv, full_screen;
    private TimeLineEventAdapter eventRecyclerAdapter;
    private SelectEventFilterAdapter selectEventFilterAdapter;
    private ArrayList<EventFilterBean> selectEventFilter;
    private long curTimeStamp;
    private String deviceId;
    private int timeLineMode;
    private String curPlayTime, downloadStartTime, downloadEndTime, iconPath;
    private boolean isTimeLine, pauseVideo, isPlayVoice, revFirstFrame, downloading, noVideo, isAutoPlay, pauseSpeed, isLatest;
    private int timeLineSpeed;
    private boolean isSpeedPlayVisible;
    private Context context;
    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    private LoadingDialog dialog;
    private Disposable disposable;
    private PlayHandler handler;
    private RequestOptions requestOptions;
    private Map<String, String> recordIconPathMap;
    private Map<String, String> cloudIconPathMap;
    private FrameLayout timeLineView_container;
    private TimeBean mTimeBean;
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    CustomTarget<Bitmap> target;

    private boolean isSupportSpeed() {
        // Speed playback needs mode 1002, snapshot support on the device, and the speed control
        // being visible.
        boolean supportSnapJpg = NativeDevice.getInstance().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        return timeLineMode == 1002 && supportSnapJpg && isSpeedPlayVisible;
    }

    private void toggleControlVisibility() {
        if (play_control_rl.getVisibility() == GONE) {
            play_control_rl.startAnimation(alpha_out);
            play_control_rl.setVisibility(VISIBLE);
            // Playback controls are revealed only after the first frame has been received.
            if (revFirstFrame) {
                control_video_ll.setVisibility(VISIBLE);
            }
            hideControlView();
        } else {
            play_control_rl.startAnimation(alpha_in);
            play_control_rl.setVisibility(GONE);
        }
    }

    private boolean overLatestTime(String startTime) {
        // While a download range is being picked the indicator is left where it is and playback is
        // never treated as past the latest time.
        if (downloading) {
            return false;
        }

        // Plain string comparison; it orders times correctly only while both sides share one
        // fixed-width format such as "yyyy-MM-dd HH:mm:ss".
        if (startTime.compareTo(timeLineView.latestTime) >= 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeLineView_container.removeView(time_line);
                }
            });
            // isLatest keeps the indicator from being attached to the timeline twice; the method
            // still reports true on every call at or past the latest time.
            if (isLatest) {
                return true;
            }
            timeLineView.addIndicateLine(time_line, timeLineView.latestTime);
            isLatest = true;
            return true;
        } else {
            if (isLatest) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeLineView.removeIndicateLine(time_line);
                    }
                });
                // Re-adds the indicator to the container as a 20dp-high strip 50dp from the top.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_20));
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
                time_line.setLayoutParams(params);
                timeLineView_container.addView(time_line);
                isLatest = false;
            }
            return false;
        }
    }

    private void pauseVideo() {
        // The flag makes repeated pause calls no-ops, so the stream is paused at most once.
        if (pauseVideo) {
            return;
        }

        pauseVideo = true;
        play_imgBtn.setImageResource(R.drawable.play_video_selector);

        // Only normal speed drives the stream itself. At other speeds the pauseVideo flag alone
        // halts the speed ticker.
        if (timeLineSpeed == 1) {
            hmMediaRenderView.pauseRecordStream();
        }
    }

    private void playEnd() {
        // The finished stream is stopped before the next clip is chosen and started.
        stopStream();
        playNext();

        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
        alarm_image_iv.setVisibility(GONE);
    }

    private void playNext() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }

        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }

        long curTime = NativeClient.getInstance().dateToStamp(curPlayTime);
        String startTime = "";
        // Scans from the end and takes the first entry whose start is strictly later than the
        // current play time, so the clip now playing is never picked again. If the list is in
        // descending start order this is the nearest later clip.
        for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
            String videoStartTime = timeLineView.timeLineVideoList.get(i).getStartTime();
            long startStamp = NativeClient.getInstance().dateToStamp(videoStartTime);
            if (startStamp > curTime) {
                startTime = videoStartTime;
                break;
            }
        }

        ZJLog.i(TAG, "playNext:" + startTime);

        if (TextUtils.isEmpty(startTime)) {
            showNoVideoView();
        } else {
            curPlayTime = startTime;
            scrollTo(startTime);
            startStream(startTime);
        }
    }

    private void progressDialogs() {

        // Skipped in the layout editor preview, where there is no Activity to host the dialog.
        if (isInEditMode()) {
            return;
        }

        // The dialog is created once and reused; it cannot be dismissed by the user.
        if (dialog == null) {
            dialog = new LoadingDialog();
            dialog.setCancelable(false);
        }

        // Assumes the context is an Activity; a finishing one gets no dialog.
        if (!((Activity) context).isFinishing()) {
            dialog.show(((Activity) context));
        }
    }

    private void recvFirstVideoFrame() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);

        // Autoplay and mute preferences are applied only once the first frame has arrived. Replay
        // and forward, disabled in startStream, are re-enabled here.
        if (isAutoPlay) {
            resumeVideo();
        } else {
            pauseVideo();
        }

        if (isPlayVoice) {
            mute_iv.setImageResource(R.drawable.hm_mute_off);
            hmMediaRenderView.stopMute();
        } else {
            mute_iv.setImageResource(R.drawable.hm_mute_on);
            hmMediaRenderView.startMute();
        }

        alarm_image_iv.setVisibility(GONE);
        replay_imgBtn.setImageResource(R.drawable.replay_selector);
        replay_imgBtn.setClickable(true);
        play_imgBtn.startAnimation(alpha_out);
        play_imgBtn.setVisibility(VISIBLE);
        forward_imgBtn.setImageResource(R.drawable.forward_selector);
        forward_imgBtn.setClickable(true);
    }

    private void refreshCurTime(String startTime) {
        if (TextUtils.isEmpty(startTime)) {
            return;
        }

        // mTimeBean is a shared buffer and is overwritten on each call. Fields are zero-padded, so
        // hour 9, minute 5, second 3 show as "09:05:03".
        NativeClient.getInstance().parseTime(startTime, mTimeBean);

        String hour = "";
        if (mTimeBean.getHour() < 10) {
            hour = hour + "0" + mTimeBean.getHour();
        } else {
            hour = hour + mTimeBean.getHour();
        }

        String minute = "";
        if (mTimeBean.getMinute() < 10) {
            minute = minute + "0" + mTimeBean.getMinute();
        } else {
            minute = minute + mTimeBean.getMinute();
        }

        String second = "";
        if (mTimeBean.getSecond() < 10) {
            second = second + "0" + mTimeBean.getSecond();
        } else {
            second = second + mTimeBean.getSecond();
        }

        current_time_tv.setText(hour + ":" + minute + ":" + second);
    }

    private void refreshEventFilterView(List<EventFilterBean> selectedEventTypeList) {
        selectEventFilter.clear();
        for (EventFilterBean eventFilterBean : selectedEventTypeList) {
            if (eventFilterBean.isChecked()) {
                selectEventFilter.add(eventFilterBean);
            }
        }

        // Filter chips and their divider are shown only outside timeline mode.
        if (!isTimeLine) {
            if (selectEventFilter.size() == 0) {
                select_event_filter_list.setVisibility(GONE);
                line.setVisibility(GONE);
            } else {
                select_event_filter_list.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
                selectEventFilterAdapter.setData(selectEventFilter);
            }
        }

        List<EventBean> eventBeans = new ArrayList<>();
        // No checked filter means no filtering. eventBeans then refers to the ruler's own list
        // rather than a copy.
        if (selectEventFilter.size() == 0) {
            eventBeans = timeLineView.timeLineEventList;
        } else {
            // One bean is reused as a lookup key. A match depends on how EventFilterBean equality
            // treats the event id.
            EventFilterBean eventFilterBean = new EventFilterBean();
            for (EventBean eventBean : timeLineView.timeLineEventList) {
                eventFilterBean.setEventId(eventBean.getEventId());
                if (selectEventFilter.contains(eventFilterBean)) {
                    eventBeans.add(eventBean);
                }
            }
        }

        if (eventBeans.size() == 0) {
            String eventCountText = String.format(getResources().getString(R.string.client_timeline_event_count_label), 0);
            event_count_tv.setText(eventCountText);
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
        } else {
            String eventCountText = String.format(getResources().getString(R.string.client_timeline_event_count_label), eventBeans.size());
            event_count_tv.setText(eventCountText);
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(GONE);
            eventRecyclerAdapter.setEvents(eventBeans, timeLineView);
        }
    }

    private void replay() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }

        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }

        stopStream();

        long curTime = NativeClient.getInstance().dateToStamp(curPlayTime);
        long startStamp;
        long endStamp;
        String startTime = "";
        boolean find = false;
        curTime = curTime - 30000;    //向前30s
        // Skips clips that start after the target; the first clip starting at or before it is
        // used. If the target lies inside that clip playback starts at the target itself, e.g.
        // clip 10:00:00-10:05:00 and play time 10:02:00 give 10:01:30. If the target is past the
        // clip's end, the clip's own start is used.
        for (int i = 0, size = timeLineView.timeLineVideoList.size(); i < size; i++) {
            RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
            startTime = recordBean.getStartTime();
            String endTime = recordBean.getEndTime();
            startStamp = NativeClient.getInstance().dateToStamp(startTime);
            endStamp = NativeClient.getInstance().dateToStamp(endTime);
            if (curTime < startStamp) {
                continue;
            }
            if (curTime <= endStamp) {
                startTime = NativeClient.getInstance().stampToDate(curTime);
            }
            find = true;
            break;
        }

        // every video starts after the target time: fall back to the last one in the list
        if (!find) {
            startTime = timeLineView.timeLineVideoList.get(timeLineView.timeLineVideoList.size() - 1).getStartTime();
        }

        ZJLog.i(TAG, "replay:" + startTime);

        if (TextUtils.isEmpty(startTime)) {
            showNoVideoView();
        } else {
            scrollTo(startTime);
            startStream(startTime);
        }
    }

    private void resumeVideo() {
        // Mirrors pauseVideo: resuming when not paused does nothing.
        if (!pauseVideo) {
            return;
        }

        pauseVideo = false;
        play_imgBtn.setImageResource(R.drawable.pause_video_selector);

        if (timeLineSpeed == 1) {
            hmMediaRenderView.resumeRecordStream();
        }

        hideControlView();
        alarm_image_iv.setVisibility(GONE);
    }

    private void scrollTo(String startTime) {
        float y = timeLineView.getPositionByTime(startTime);
        timeLineView.smoothScrollTo(0, (int) y);
    }

    private void selectDate() {
        // Stops whichever playback the current speed uses, then resets to normal speed with 0%
        // progress and clears both icon caches.
        if (timeLineSpeed == 1) {
            stopStream();
        } else {
            stopSpeedPlay();
        }
        setDownloadProgress(0);
        timeLineSpeed = 1;

        speed_tv.setText(R.string.speed_playback_tips);
        speed_loading_tv.setVisibility(GONE);

        timeLineView.release();
        eventRecyclerAdapter.clearEvents();

        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);

        event_count_tv.setText("");
        cloudIconPathMap.clear();
        recordIconPathMap.clear();
        alarm_image_iv.setImageBitmap(null);
        alarm_image_iv.setBackground(null);
    }

    private void setAboveId(int resId) {
        // Edits the container's existing RelativeLayout params, so the context must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
        lp.addRule(RelativeLayout.ABOVE, resId);
        timeLineView_container.setLayoutParams(lp);
    }

    private void setDownloadProgress(int progress) {
        String progressText = context.getString(R.string.speed_playback_loading_tips) + progress + "%";
        speed_loading_tv.setText(progressText);
    }

    private void showImageByTime(String startTime, boolean isTouch) {
        if (TextUtils.isEmpty(startTime)) {
            return;
        }

        if (timeLineMode == 1003) {
            Map<String, String> imageNameMap = timeLineView.imageNameMap;
            if (imageNameMap == null || imageNameMap.size() == 0) {
                alarm_image_iv.setImageBitmap(null);
                if (isTouch) {
                    showNoVideoView();
                }
                return;
            }

            // Cloud images are looked up per minute, so 08:07:42 becomes 08:07:00. Input without a
            // space or a colon throws, leaving minuteTime empty so no request is made.
            String minuteTime = "";
            try {
                String[] strings = startTime.split(" ");
                String date = strings[0];
                String time = strings[1];
                String[] strings1 = time.split(":");
                time = strings1[0] + ":" + strings1[1] + ":00";
                minuteTime = date + " " + time;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(minuteTime)) {
                final String finalStartTime = minuteTime;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (alarm_image_iv.getVisibility() == GONE) {
                            alarm_image_iv.setVisibility(VISIBLE);
                        }

                        GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, finalStartTime, "", alarm_image_iv, -1);
                    }
                });
            }
        } else {
            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                if (TextUtils.isEmpty(iconPath)) {
                    return;
                }

                // Old devices keep minute snapshots as iconPath/yyyyMMdd_HHmm00.jpg; month 3, day
                // 7 at 08:05 give "...0307_080500.jpg".
                ZJUtil.parseTime(startTime, mTimeBean);
                String year = "" + mTimeBean.getYear();
                String month = "";
                if (mTimeBean.getMonth() < 10) {
                    month = month + "0" + mTimeBean.getMonth();
                } else {
                    month = month + mTimeBean.getMonth();
                }

                String day = "";
                if (mTimeBean.getDay() < 10) {
                    day = day + "0" + mTimeBean.getDay();
                } else {
                    day = day + mTimeBean.getDay();
                }

                String hours = "";
                if (mTimeBean.getHour() < 10) {
                    hours = hours + "0" + mTimeBean.getHour();
                } else {
                    hours = hours + mTimeBean.getHour();
                }

                String minute = "";
                if (mTimeBean.getMinute() < 10) {
                    minute = minute + "0" + mTimeBean.getMinute();
                } else {
                    minute = minute + mTimeBean.getMinute();
                }

                String fileName = year + month + day + "_" + hours + minute + "00";
                String filePath = iconPath + "/" + fileName + ".jpg";

                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                if (alarm_image_iv.getVisibility() == GONE) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            alarm_image_iv.setVisibility(VISIBLE);
                        }
                    });
                }

                try {
                    // Assumes the context is an Activity. Glide rejects loads tied to a destroyed
                    // activity, so the request is skipped then.
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }

                    Glide.with(this).asBitmap().load(filePath).apply(requestOptions).into(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            Map<String, String> timeImageMap = timeLineView.timeImageMap;
            if (timeImageMap == null || timeImageMap.size() == 0) {
                return;
            }

            if (alarm_image_iv.getVisibility() == GONE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alarm_image_iv.setVisibility(VISIBLE);
                    }
                });
            }

            try {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
                if (ZJUtil.isRtl()) {
                    //force second to 00
                    try {
                        // Keeps the first 17 characters, "yyyy-MM-dd HH:mm:", and appends "00".
                        // Input shorter than 17 characters throws, and the time is left unchanged.
                        startTime = startTime.substring(0, 17) + "00";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    startTime = ZJUtil.dateString2dateString(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                }
                // Keys in timeImageMap are minute-rounded times; a minute with no snapshot yields
                // a null path.
                String imagePath = timeLineView.timeImageMap.get(startTime);
                Glide.with(this).asBitmap().load(imagePath).apply(requestOptions).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startDownload() {
        // Without a callback nothing happens and the selection stays open.
        if (null != downloadVideoCallback) {
            // Swaps the ends so the callback always gets start <= end, whichever end was picked
            // first.
            if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                String tmpTime = downloadEndTime;
                downloadEndTime = downloadStartTime;
                downloadStartTime = tmpTime;
            }

            downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);

            cancelDownload();
        }
    }

    private void startSpeedPlay() {
        // Any live stream and any earlier ticker are stopped first; two tickers would both advance
        // curTimeStamp.
        stopStream();
        stopSpeedPlay();

        if (control_video_ll.getVisibility() == GONE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    control_video_ll.setVisibility(VISIBLE);
                }
            });
        }

        if (progressBar_rl.getVisibility() == VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar_rl.setVisibility(GONE);
                }
            });
        }

        long intervalTime = 25;
        if (timeLineSpeed == 3 || timeLineSpeed == 100) {
            intervalTime = 5;
        }

        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        // Each tick adds a fixed 1000 ms to the play position however long the interval is, so 25
        // ms ticks give about 40 s of timeline per real second and 5 ms ticks about 200 s. Ticks
        // arrive on RxJava's default computation scheduler, not the main thread.
        disposable = Observable.interval(intervalTime, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A paused tick is dropped, not queued, so resuming continues from the
                        // same stamp.
                        if (pauseVideo || pauseSpeed) {
                            return;
                        }

                        curTimeStamp = curTimeStamp + 1000;
                        updateTimeStamp();
                    }
                });
    }

    private void startStream(String startTime) {
        refreshCurTime(startTime);

        play_imgBtn.setVisibility(INVISIBLE);
        no_video_rl.setVisibility(GONE);
        full_screen.setVisibility(VISIBLE);

        // Replay and forward stay unclickable until the first frame arrives.
        replay_imgBtn.setImageResource(R.drawable.hm_replay_30_selected);
        replay_imgBtn.setClickable(false);
        forward_imgBtn.setImageResource(R.drawable.hm_forward_30_selected);
        forward_imgBtn.setClickable(false);
        progressBar_rl.setVisibility(VISIBLE);

        ZJLog.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + startTime);

        // Mode 1003 plays from the cloud; every other mode plays device recordings.
        if (timeLineMode == 1003) {
            hmMediaRenderView.startCloudStream(startTime, timeStampChangedCallback);
        } else {
            hmMediaRenderView.startRecordStream(startTime, timeStampChangedCallback);
        }

        noVideo = false;
        timeLineView.pauseDownload();
    }

    private void stopSpeedPlay() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void updateDownloadEventVideoUI() {
        timeline_menu.setVisibility(GONE);
        event_filter_menu.setVisibility(GONE);
        bottom_ll.setVisibility(GONE);
        download_rl.setVisibility(VISIBLE);
        download_prompt.setText(R.string.can_select_multiple_events_download);
        int id = R.id.download_rl;
        // Event items become multi-selectable, and the timeline is placed above the download bar
        // that replaces the menus.
        eventRecyclerAdapter.setSelectMode(true);

        setAboveId(id);
    }
}
