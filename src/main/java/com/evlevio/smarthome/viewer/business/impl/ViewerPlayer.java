package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

import java.util.List;

/**
 * controller for play
 */

public interface ViewerPlayer {


    /**
     * set video width & height
     */
    void setSize(int width, int height);


    /**
     * set talkback volume
     */
    void setTalkVolumeCallback(int type, ZJMediaRenderView.TalkVolumeCallback callback);

    /**
     * set if this channel can handle data.
     *
     * @param bEnable true handle ; false not handle
     */
    void setChannelEnabled(int channel, boolean bEnable);


    /**
     * set renderer
     */
    void setRenderer(GLSurfaceView.Renderer renderer);

    /**
     * attach surfaceview
     */
    void attachSurfaceView(GLSurfaceView surfaceView);


    /**
     * set gesture detector
     */
    void setGestureDetector(GestureDetector gestureDetector);

    /**
     * set surface callback
     */
    void setSurfaceCallback(SurfaceHolder.Callback callback);

    /**
     * set layout parameters
     */
    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    /**
     * set playback timestamp
     */
    void setDoubleFlowTimeStampCallback(ZJMediaRenderView.DoubleFlowTimeStampChangedCallback callback);

    /**
     * set playback timestamp
     */
    void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback);

    /**
     * set renderer type
     */
    void setRenderType(ZJMediaRenderView.VideoRenderType renderType);

    /**
     * set render callback
     */
    void setCallback(Callback callback);


    void setFailureListener(IFailureLisener failureListener);

    /**
     * get current status
     */
    int getStatus();

    /**
     * set ptz position
     */
    void controlPtz(PTZCtrlTypeEnum type, int param);

    /**
     * set vr mode
     */
    void setVRMode(VRMode vrMode);

    /**
     * set vr display direction
     */
    void setJoystickDirection(VRVirtualJoysticDirection vrVirtualJoysticDirection);


    /**
     * set current source of video
     */
    void setSource(String sourceId);

    /**
     * play live media
     *
     * @param implIdentifier             implementation identifier for actuator
     * @param channel                    camera channel
     * @param firstVideoFrameShowCallback callback when first video frame showing on surface.
     * @param playCallback               callback for render state of implementation identifier
     */
    void playLive(String implIdentifier, int channel, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback playCallback);

    /**
     * play vr media
     *
     * @param implIdentifier             implementation identifier for actuator
     * @param channel                    camera channel
     * @param mode                       vr mode
     * @param streamChannelCreatedCallback callback when stream channel created
     * @param firstVideoFrameShowCallback callback when first video frame showing on surface.
     * @param playCallback               callback for render state of implementation identifier
     */
    void playVR(String implIdentifier, int channel, VRMode mode, ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback playCallback);

    /**
     * play playback mode
     *
     * @param implIdentifier implementation identifier for actuator
     * @param callback       callback for render state of implementation identifier
     */
    void playPlayback(String implIdentifier, ZJMediaRenderView.TimeStampChangedCallback callback);

    /**
     * start Record
     *
     * @param path     Record item path
     * @param callback Record item callback listener
     */
    void startRecord(String path, IRecordMP4Listener callback);

    /**
     * stop Record
     */
    void stopRecord();


    /**
     * open/closed audio
     *
     * @param bMute true for closed audio; false
     */
    void setMute(boolean bMute);

    /**
     * open/closed smoothing
     *
     * @param enable  true for open smoothing
     */
    void setSmoothing(boolean enable, boolean haveVip);

    /**
     * open mirror
     *
     * @param enable true for open mirror
     */
    void setFlip(boolean enable, int mode);


    boolean handleTouch(MotionEvent event);

    GLSurfaceView getGLSurfaceView();

    void setFps(int fps);

    void removeTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void playRecordFile(String startTime, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void setPaused(boolean paused);

    void setTalking(boolean talking);

    void setChannel(int channel);

    Bitmap snapshot();

    /**
     * mute sound
     */
    void mute();

    void showLoading();

    void hideLoading();

    void requestKeyFrame();

    void setQuality(int i);

    void clearFrame();

    void startTalk();

    void stopTalk();

    boolean isSupported(int function);

    void setFullScreen(boolean havePermission);

    void setRotationDegrees(int degrees);

    void setInverted(boolean isVerticalInverted);

    void setLoopMode(boolean isOrientationLoop);

    void setStabilization(boolean isStabilization);

    void setDisplayMode(int mode);

    void setDelay(int param);

    void destroy();

    void setSpeed(float speed);

    void setBufferSize(int sizeS);

    void release();

    void stop();
    void setZoom(double zoom);

    void setZoomWithAnimation(double level, boolean animation);
    double getZoom();

    void setLocked(boolean locked);

    /**
     * 获取多张缩略图
     *
     * @return 缩略图集合
     */
    List<Bitmap> getSnapshots();

    LocalFileParam getLocalFileParam(String fileName);

    void resume();
}
