package com.evlevio.smarthome.viewer.ui.timeline;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.util.LoadingDialog;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TimeLinePlayerView extends FrameLayout
        implements View.OnClickListener, TimeLineView.TimeLineViewCallback, TimeLineEventAdapter.OnItemClickListener2, CompoundButton.OnCheckedChangeListener {

    private final static String TAG = TimeLinePlayerView.class.getSimpleName();
    private int timeLineSpeed;
    private long curTimeStamp;
    private long finalTimeStamp;
    private boolean isTimeLine;
    private ZJMediaRenderView hmMediaRenderView;
    private String currentDate;
    private String curPlayTime;
    private boolean pauseSpeed;
    private String smartEndTime;
    private LoadingDialog dialog;
    private boolean downloading;
    private PlaybackHandler handler ;

    private TimeLineView timeLineView;
    private String deviceId;

    private void updateTimeStamp() {
        // Skip while the user is dragging the timeline, so playback does not pull the view away
        // from the finger.
        if (timeLineView.isTouch) {
            return;
        }
        // curTimeStamp is milliseconds within the day, capped at 24 h (86,400,000), so 90,000,000
        // becomes 86,400,000.
        if (curTimeStamp > 1000 * 3600 * 24) {
            curTimeStamp = 1000 * 3600 * 24;
        }
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
        int position = (int) timeLineView.getPositionByTime(curPlayTime);
        // The scroll and time label are posted through the handler rather than changed inline.
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.scrollTo(0, position);
                refreshCurTime(curPlayTime);
            }
        });
        // Past the last recorded moment: normal playback stops and shows the no-video view, while
        // speed play just stops.
        if (NativeClient.getInstance().dateToStamp(curPlayTime) > finalTimeStamp) {
            if (timeLineSpeed == 1) {
                stopStream();
                showNoVideoView();
            } else {
                stopSpeedPlay();
            }
        }
        // Normal speed ends here, after the end check, and takes no snapshot images.
        if (timeLineSpeed == 1) {
            return;
        }
        if (timeLineSpeed != 101) {
            showImageByTime(curPlayTime, false);
        }
        // 100 scans for events and 101 plays one event's stream. Times compare as strings, so
        // event times must use curPlayTime's fixed, zero-padded format for text order to match
        // time order.
        if (timeLineSpeed == 100 || timeLineSpeed == 101) {
            if (timeLineSpeed == 101) {
                // Once playback passes the event end, go back to 100 and resume speed play.
                if (curPlayTime.compareTo(smartEndTime) > 0) {
                    smartEndTime = "";
                    timeLineSpeed = 100;
                    stopStream();
                    startSpeedPlay();
                }
            } else {
                for (EventBean bean : timeLineView.timeLineEventList) {
                    String createTime = bean.getCreateTime();
                    String endTime = bean.getEndTime();
                    // Event bounds are inclusive at both ends. Only the first matching event is
                    // used, because of the break.
                    if (curPlayTime.compareTo(createTime) >= 0
                            && curPlayTime.compareTo(endTime) <= 0) {
                        smartEndTime = endTime;
                        timeLineSpeed = 101;
                        stopSpeedPlay();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //切监测时间段
                                startStream(createTime);
                            }
                        });
                        break;
                    }
                }

            }
        }
    }

    protected void continueStream() {
        if (downloading) {
            return;
        }
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        ZJLog.i(TAG, "onStart: playTimeLine:" + curPlayTime);

        if (timeLineSpeed == 1) {
            playVideo(curPlayTime);
        } else {
            if (pauseSpeed) {
                pauseSpeed = false;
            }
        }
    }

    /**
     * Speed play stops before the render view is destroyed.
     */
    protected void destroy() {
        ZJLog.i(TAG, "destroy");
        stopSpeedPlay();
        hmMediaRenderView.destroy();
        timeLineView.destroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.handler != null) {
            // A null token drops every pending runnable, so no queued scroll or startStream runs
            // after the views are gone.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    private boolean enableFilterEvent;
    private boolean supportHuman;
    private boolean supportFace;
    private RelativeLayout event_filter_menu;
    private ImageView filter_iv;

    protected void enableFilterEvent(boolean enable, boolean multi, boolean human, boolean face) {
        this.enableFilterEvent = enable;
        this.supportHuman = human;
        this.supportFace = face;
        AlgorithmInfoBean algorithmEvents = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        boolean supportContourEvent = false, supportAreaInvade = false;
        if (algorithmEvents != null) {
            List<EventInfBean> eventIdList = algorithmEvents.getEventIdList();
            if (eventIdList != null) {
                for (EventInfBean eventInfBean : eventIdList) {
                    if (eventInfBean.getEventId() == 200002) {
                        supportContourEvent = true;
                    } else if (eventInfBean.getEventId() == 200003) {
                        supportAreaInvade = true;
                    }
                }
            }
        }

        // The filter stays off unless some filter type is supported, even when enable is true. In
        // timeline mode the icon is shown, otherwise the menu.
        if (enableFilterEvent && (multi || human || face || supportContourEvent || supportAreaInvade)) {
            filter_iv.setVisibility(isTimeLine ? VISIBLE : GONE);
            event_filter_menu.setVisibility(isTimeLine ? GONE : VISIBLE);

        } else {
            this.enableFilterEvent = false;
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
        }

    }

    /**
     * Null, empty or no qualifying package gives 0 days.
     */
    public int getChargeStorageDay(List<ChargePackageBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        List<Integer> calssic = new ArrayList();
        for (ChargePackageBean chargePackageBean : list) {
            ChargeStatusEnum status = chargePackageBean.getStatus();
            int packageId = chargePackageBean.getPackageId();
            // Only ids 1 to 13 in UNUSED, IN_EFFECT or PAUSE status count.
            if (packageId >= 1
                    && packageId <= 13
                    && (status == ChargeStatusEnum.UNUSED || status == ChargeStatusEnum.IN_EFFECT || status == ChargeStatusEnum.PAUSE)) {
                calssic.add(packageId);
            }
        }
        if (calssic.size() == 0) {
            return 0;
        }
        Collections.sort(calssic);
        // The highest id alone decides. For ids {2, 10} the max is 10, which gives 30 days.
        int maxId = calssic.get(calssic.size() - 1);
        switch (maxId) {
            case 1:
            case 5:
            case 8:
            case 11:
                return 3;
            case 2:
            case 6:
            case 9:
            case 12:
                return 7;
            case 3:
            case 7:
            case 10:
            case 13:
                return 30;
        }
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignore changes not made by a touch, such as setChecked calls from code.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
        }
    }
}
