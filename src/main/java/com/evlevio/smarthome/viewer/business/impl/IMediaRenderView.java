/*
 * Declares what a camera media view must offer: Android view setup, gesture and zoom control, PTZ
 * and VR modes, and the stream lifecycle for live, cloud, card, record and local-file playback,
 * plus talk, mute, recording and frame capture. Almost every method returns void, so
 * implementations report results through listener types passed in as arguments. Only the zoom,
 * stream id, encode type, surface, capture, seek and local-file queries return values directly.
 */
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
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.util.List;

public interface IMediaRenderView {

    /**
     * These three take the same argument types as the android.view.View methods of the same names,
     * so a caller can drive the view as if it were a plain View.
     */
    void setLayoutParams(ViewGroup.LayoutParams params);

    void setBackgroundResource(int resId);

    void setPtzScreen(int screenType);

    void setVisibility(int visibility);

    double getElectronicZoom();

    /**
     * Pairs with getElectronicZoom as a double. It is separate from setZoomScale, which also takes
     * an init flag, and from setZoomValue, which takes a float.
     */
    void setElectronicZoom(double electronicZoom);

    void enableGestureZoom(boolean bool);

    void enableGesturePtz(boolean bool);

    void enableAutoCruise(boolean bool);

    void setZoomValue(float value, boolean addDecimal);

    void setDoubleScreenSurfaceView(GLSurfaceView doubleScreenSurfaceView);

    void setPositionXY(float x, float y);

    void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * Java picks this overload or the one above from the argument's static type. Passing a bare
     * null literal matches both and will not compile, so a null must be cast to one callback type.
     */
    void setTimeStampChangedCallback(ZJMediaRenderView.DoubleFlowTimeStampChangedCallback timeStampChangedCallback);

    void setSurfaceCallback(SurfaceHolder.Callback surfaceCallback);

    void setVisibleState();

    void setFailureLisener(IFailureLisener failureLisener);

    void setZoomScreen(int zoomType);

    void setZoomActionType(int zoomActionType);

    void setReadFrameVideo(boolean bool);

    void changeTimeOSDSize(float screenDensity);

    void setTimeLIneMode(int mode);

    void setGestureDetector(GestureDetector gestureDetector);

    void setSecondScreenGLRenderer(GLSurfaceView.Renderer renderer);

    void orientationChanged(int orientation);

    /**
     * Same as the one-argument form with an extra force flag; the single-argument version gives
     * the caller no way to set it.
     */
    void orientationChanged(int orientation, boolean force);

    void setGestureUseBottomGLRenderer(boolean use);

    void setPlaySpeed(boolean playFast, int speed);

    /**
     * Parameters Len and Focal keep their capitalised names. The outcome reaches the caller only
     * through the IResultCallback, not a return value.
     */
    void setLenFocalLenth(String deviceId, int channelNo, int Len, int Focal, double LenFactor, IResultCallback callback);

    boolean seekLocalFileStream(int playtime);

    LocalFileParam getLocalFileParam(String localInput);

    void setSoundType(int type);

    void setNotFrameCountCallback(Callback notFrameCountCallback);

    void setDeviceZoomCallback(IResultValueCallback<Float> callback);

    int getCurrentStreamId();

    void setAutoVideoMove(boolean flag, boolean status);

    /**
     * Each playback entry point (cloud or card, cloud, record, local file) takes a
     * TimeStampChangedCallback for playback time updates. startRealTimeStream instead takes a
     * sensitivity and a TalkVolumeCallback.
     */
    void startCloudOrCardStream(String deviceId, String timeUtc, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void seekStream(String timeUtc);

    void stopStream();

    void startTalk();

    void stopTalk();

    void startMute();

    void stopMute();

    void stopLocalRecord();

    void setSmoothMode(boolean smoothFlag);

    void clearDataAndCallback();

    /**
     * Returns a list of frames, whereas captureVideoImage returns a single Bitmap. The overload
     * further down adds a showImage flag.
     */
    List<Bitmap> captureVideoImages();

    Bitmap captureVideoImage();

    void switchVRMode(VRMode vrMode);

    void switchShot(int lefteyelandscrect);

    void set3DPositionSwitch(boolean visibility);

    void destroy();

    void pauseRecordStream();

    void startLocalFileStream(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void setZoomScale(double zoomScale, boolean init);

    void startStreamPlayScale(int streamPlayMode, int streamPlayScale);

    void stopDecoderCatch();

    void forceRevAudioEncType(AudioEncTypeEnum audioEncTypeEnum);

    void runPtzFlagChange();

    void activateVoice();

    /**
     * Only this starter takes a talk-volume listener, tying live playback to the talk feature.
     */
    void startRealTimeStream(int sensitivity, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback);

    void startCloudStream(String deviceId, String timestampUTC, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void startRecordStream(String deviceId, String description, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void resumeRecordStream();

    boolean handleTouch(MotionEvent event);

    void set3DPositionSwitch(boolean visibility, boolean isHaveZoom);

    void simulatorVirtualJoysticControl(VRVirtualJoysticDirection virtualJoysticDirection);

    void userHardDecoder(boolean use);

    List<Bitmap> captureVideoImages(boolean showImage);

    void setVideoRenderType(ZJMediaRenderView.VideoRenderType videoRenderType);

    void setSupportGestureDetector(boolean supportGestureDetector);

    VideoEncTypeEnum getMediaVideoEncType();

    GLSurfaceView getGlSurfaceView();

    void videoMove(PTZCtrlTypeEnum ptzCtrlType, int speed);

    void startLocalRecord(String diskPath, IRecordMP4Listener recordMP4Listener);

    /**
     * Shorter overload with only a first-frame callback and a play callback. The seven-argument
     * form also sets a VRMode and a highPerform flag, and adds a callback for when the stream
     * channel is created.
     */
    void initStream(String deviceId, int channel, ZJMediaRenderView.FirstVideoFrameShowCallback showCallback, ZJMediaRenderView.PlayCallback playCallback);

    void initStream(String deviceId, int channel, VRMode vrMode, boolean highPerform, ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback playCallback);

    /**
     * Takes an int stream type, while getCurrentStreamId reports the active stream as an int id.
     */
    void switchStream(int streamType);

}
