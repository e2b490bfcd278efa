/*
 * Public timeline player view that passes every call straight to TimeLinePlayerView. The short
 * startTimeLine overloads fill in defaults and all end in the four-argument form: an empty default
 * date, TIME_LINE_MODE_RECORD, and speed 0. Its two mode constants pick between recorded and cloud
 * playback, and TimeLineEventAdapter compares against the cloud one. It also declares the callback
 * interface through which download and purchase requests are passed to the host.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

public final class HMTimeLineView extends TimeLinePlayerView{

    /**
     * The value handed to startTimeLine when a caller gives no mode.
     */
    public final static int TIME_LINE_MODE_RECORD = 1002;
    /**
     * The adapter checks for this mode to load event thumbnails from cloud storage instead of from
     * the device.
     */
    public final static int TIME_LINE_MODE_CLOUD = 1003;

    public HMTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HMTimeLineView(Context context, String appName) {
        super(context, appName);
    }

    public HMTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTimeLine(String deviceId) {
        // An empty date string and speed 0 are passed as the defaults.
        super.startTimeLine(deviceId, "", TIME_LINE_MODE_RECORD, 0);
    }

    public void startTimeLine(String deviceId, String defaultDate) {
        super.startTimeLine(deviceId, defaultDate, TIME_LINE_MODE_RECORD, 0);
    }

    public void startTimeLine(String deviceId, int startTimeLineMode) {
        super.startTimeLine(deviceId, "", startTimeLineMode, 0);
    }

    public void startTimeLine(String deviceId, String defaultDate, int startTimeLineMode) {
        super.startTimeLine(deviceId, defaultDate, startTimeLineMode, 0);
    }

    @Override
    public void startTimeLine(String deviceId, String defaultDate, int startTimeLineMode, int speed) {
        super.startTimeLine(deviceId, defaultDate, startTimeLineMode, speed);
    }

    @Override
    public void continueStream() {
        super.continueStream();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void enableFilterEvent(boolean bodyDetect, boolean cryDetect, boolean abnormaldetaDetect, boolean callDetect) {
        super.enableFilterEvent(bodyDetect, cryDetect, abnormaldetaDetect, callDetect);
    }

    /**设置设备名称*/
    @Override
    public void setDeviceName(String deviceName){
        super.setDeviceName(deviceName);
    }
    @Override
    public void setDownloadVideoCallback(DownloadVideoCallback callback){
        super.setDownloadVideoCallback(callback);
    }

    @Keep
    public interface DownloadVideoCallback {
        /**
         * Two onDownloadByTime overloads exist: one takes a list of events, the other a single
         * time string and may throw ClassNotFoundException.
         */
        void onDownloadByTime(List<EventBean> eventBeanList);
        void onDownloadByTime(String time)throws ClassNotFoundException;
        /**
         * A download request is given as a start and end time string.
         */
        void onDownloadByRange(String startTime ,String endTime);
        void onPurchaseCloud(String deviceId);
    }

    @Override
    public void showFaceImage(boolean visiable) {
        super.showFaceImage(visiable);
    }

    @Override
    public void showNavigationBar(boolean visiable) {
        super.showNavigationBar(visiable);
    }

    @Override
    public void stopStream() {
        super.stopStream();
    }
}
