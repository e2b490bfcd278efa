/*
 * Drives one video view for a camera stream. It opens live, device-recording, cloud or local-file
 * streams through the viewer SDK, then hands each stream id to one of three render paths: an image
 * view for JPEG streams, a GL renderer, or a VR frame renderer chosen by vrMode. Audio is routed
 * through the shared AudioDevice. initRenderView must run before a stream plays, so that the
 * renderer and the polling RenderCtrlThread exist; a stream's CREATE callback then loads its
 * description into the renderer and turns polling on. Touch input pans the camera or zooms the
 * picture, device-status events reopen a live stream, and release() unregisters listeners, stops
 * the thread and drops view references.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.viewer.BaseTask;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Besides playing video, the instance receives MP4 recording results itself and passes them on to
 * the listener given in startRecord.
 */
public final class MediaRenderViewImpl implements ViewerPlayer, IRecordMP4Listener {
    /**
     * Holds the last stream id of this instance that produced a CREATE success callback.
     */
    private int lastStreamState;
    /**
     * 实时播放
     */
    private final int liveStreamType = 0;
    /**
     * 录像
     */
    private final int recordStreamType = 1;
    /**
     * 云录像
     */
    private final int cloudStreamType = 2;
    /**
     * 本地播放
     */
    private final int localStreamType = 3;
    // 按下时的触点坐标
    float downX, downY;
    /**
     * Gesture phase marker: 0 on first finger down, 2 when a second finger lands, 1 while a
     * multi-finger move zooms; nothing in this class branches on it.
     */
    int touchMode = 0;
    private final String TAG = MediaRenderViewImpl.class.getSimpleName();
    /**
     * Renderer used on the non-VR GL path; created once in initRenderView together with
     * glSurfaceView, and many public methods call it without a null check.
     */
    private GLRenderer renderer;
    private Handler mainHandler;
    private GLSurfaceView glSurfaceView;
    /**
     * Optional extra GL view supplied by attachSurfaceView; RenderCtrlThread requests a redraw on
     * it alongside the main view.
     */
    private GLSurfaceView secondaryGlView;
    private ImagePlayView imagePlayView;
    /**
     * Native task for the current live stream; startRealTimeStream cancels the previous one before
     * registering a new one under the same stream id.
     */
    private BaseTask streamRequest;
    private Context context;
    // 播放的设备id
    private String deviceId;
    // 播放的设备通道id
    private int streamId = 0;
    /**
     * Video channel passed to openLiveStreamEx; it is never changed here, so every live stream
     * opens on channel 1.
     */
    private int videoChannel = 1;
    // 流类型(直播|录像|云录像|本地)
    private int streamType = 0;
    // 图像渲染布局
    private ZJMediaRenderView renderView;
    /**
     * Last orientation passed to setBufferSize or setChannelEnabled; it is stored but not read
     * back by this class.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    // 是否开启手势控制云台
    private boolean gestureEnabled = true;
    /**
     * Flag forwarded as the last argument of setVideoParams on both renderers; setPaused writes
     * it, so it only takes effect with the next stream description.
     */
    private boolean aspectEnabled = true;
    /**
     * Cached device handle for scroll-started PTZ; created lazily on the first scroll if still
     * null.
     */
    private IZJViewerDevice viewerDevice;
    /**
     * Carried horizontal drag value between ACTION_MOVE events in handlePtzDrag, reset to 0 on
     * ACTION_UP; ptzDeltaY does the same vertically.
     */
    private float ptzDeltaX;
    private float ptzDeltaY;
    // 是否为VR设备
    private VRMode vrMode = VRMode.None;
    /**
     * Camera index for opening streams; the value 0xffff also marks that a second picture stream
     * is pulled (see usesSecondaryStream).
     */
    private int camIndex;
    /**
     * Second-picture renderer injected through setRenderer; it is only fed a stream when
     * usesSecondaryStream() is true.
     */
    private LiveVideoRenderer secondaryRenderer;
    private GlFrameRenderer vrRenderer;
    /**
     * VR Task Queue
     */
    private MainThreadDispatcher vrTaskQueue;
    /**
     * Only read by refreshStreamDesc to recover a stream id when streamId is 0.
     */
    private GLRenderer primaryRenderer;
    // 视频编码格式
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.UNKNOWN;
    /**
     * Pending timer that clears gestureLocked; cancelRetry disposes it so each pinch restarts the
     * one-second window.
     */
    private Disposable disposable;
    /**
     * Set by setLoopMode; when true, a single tap sends a 3D positioning request and some gestures
     * raise failure alerts.
     */
    private boolean isSupport3DPosition;
    /**
     * When true, pinch zoom, zoom queries and PTZ moves go to secondaryRenderer instead of the
     * primary renderer.
     */
    private boolean useSecondary;
    private ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback;
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    private ZJMediaRenderView.PlayCallback playCallback;
    private String localFilePath;
    private IRecordMP4Listener mRecordMP4Listener;
    /**
     * Thread that calls requestRender on a timer; needed because the GL views render only on
     * request.
     */
    private RenderCtrlThread renderCtrlThread;
    /**
     * Outside listener for the GL surface; the wrapper registered in initRenderView reads it at
     * each event, so it may be set before or after the view exists.
     */
    SurfaceHolder.Callback surfaceHolderCallback;
    JNISoundTouch soundTouch;
    /**
     * Setting ids passed to SoundTouch.setSetting in initSoundTouch with the values 40, 16 and 8
     * respectively.
     */
    int soundSettingSequence = 3;
    int soundSettingSeekWindow = 4;
    int soundSettingOverlap = 5;
    ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback; // 声音大小回调
    private int streamIndex;
    /**
     * Receives stream state changes from the native layer for every task this class registers, on
     * live, record, cloud and local streams alike.
     */
    IMediaStreamStateCallback streamStateCallback = new IMediaStreamStateCallback() {
        @Override
        public void onError(int httpCode) {
            // This overload only logs; it triggers neither listener nor play callback.
            ZJLog.i(TAG, "onMediaStreamState onError errorCode = " + httpCode);
        }

        @Override
        public void onSuccess(int streamId, VODTypeEnum vodType, int errorCode) {
            // Refreshes videoEncType from the device's first streamer before handling the state,
            // so refreshStreamDesc sees the current type.
            updateVideoEncType();
            // A CREATE, and its handling in refreshStreamDesc, runs once per stream id of this
            // instance. Every other state is passed to handleVodState.
            if (vodType != VODTypeEnum.CREATE || lastStreamState != streamId) {
                // Example: first CREATE for stream 5 with lastStreamState 0 is handled and sets it
                // to 5; a repeated CREATE for 5 is skipped, while CLOSE or any other state for 5
                // is always handled.
                if (vodType == VODTypeEnum.CREATE) lastStreamState = streamId;
                MediaRenderViewImpl.this.handleVodState(vodType);
            }

            // The listener gets this view's current streamId field, not the streamId argument,
            // which can differ, for example for the audio push stream.
            if (MediaRenderViewImpl.this.streamStateListener != null) {
                MediaRenderViewImpl.this.streamStateListener.onMediaStreamState(MediaRenderViewImpl.this.streamId, vodType);
            }
            // The push stream id belongs to the talk channel in AudioDevice; a speak-limit error
            // is forwarded only when it comes from that stream.
            int lastMPushID = AudioDevice.getInstance().getPushStreamId();
            // Only two cases reach playCallback here: a speak-limit error on the push stream, or a
            // CREATE reported with SUCCESS; other states go through handleVodState instead.
            if (MediaRenderViewImpl.this.playCallback != null && streamId == lastMPushID && ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode) {
                MediaRenderViewImpl.this.playCallback.onPlayState(vodType, errorCode);
            } else if (MediaRenderViewImpl.this.playCallback != null &&
                    VODTypeEnum.CREATE == vodType && ErrorEnum.SUCCESS.intValue() == errorCode) {
                MediaRenderViewImpl.this.playCallback.onPlayState(vodType, errorCode);  //通道开始建立
            }
        }

        @Override
        public void onError(int streamId, VODTypeEnum vodType, int errorCode) {
            // Any error is reported to the outside listener as a CLOSE of this view's stream,
            // whatever vodType arrived.
            ZJLog.i(TAG, "onMediaStreamState errorCode:" + errorCode);
            int lastMPushID = AudioDevice.getInstance().getPushStreamId();
            if (MediaRenderViewImpl.this.playCallback != null && streamId == lastMPushID && ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode) {
                MediaRenderViewImpl.this.playCallback.onPlayState(vodType, errorCode);
            }

            if (MediaRenderViewImpl.this.streamStateListener != null) {
                MediaRenderViewImpl.this.streamStateListener.onMediaStreamState(MediaRenderViewImpl.this.streamId, VODTypeEnum.CLOSE);
            }
        }
    };
    /**
     * Outside listener told of every stream state change, with this view's stream id.
     */
    private IMediaStreamStateListener streamStateListener;
    // 设备状态监听
    IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        @Override
        public void onDeviceStatusChange(String groupId, String changedDeviceId, DeviceStatusEnum deviceStatus) {
            ZJLog.i(TAG, "onDeviceStateChange deviceId:" + deviceId + ",deviceStatus:" + deviceStatus + ",this: " + MediaRenderViewImpl.this.deviceStatusListener);
            // Events for other devices, or with an empty id, are ignored; only live playback
            // (streamType 0) reacts.
            if (!TextUtils.isEmpty(changedDeviceId)) {
                // Reopens only when the device turns CANUSE and either the cached status at open
                // time was not ONLINE or an earlier event was already seen; so the first event for
                // a device that was cached ONLINE does not trigger a reopen.
                if (changedDeviceId.equals(deviceId) && MediaRenderViewImpl.this.streamType == 0) {
                    // 设备状态改为可用的时候重新播放
                    if ((MediaRenderViewImpl.this.deviceStatus != DeviceStatusEnum.ONLINE.intValue() || MediaRenderViewImpl.this.statusReported) &&
                            deviceStatus == DeviceStatusEnum.CANUSE) {
                        // clearFrame zeroes streamId and unregisters this listener;
                        // openRealTimeStream then registers it again and, because streamId is 0,
                        // opens a new stream.
                        if (MediaRenderViewImpl.this.streamId > 0) {
                            MediaRenderViewImpl.this.clearFrame();
                        }
                        MediaRenderViewImpl.this.openRealTimeStream(streamIndex, MediaRenderViewImpl.this.talkVolumeCallback, true);
                    }
                    // Set after any matching event, so every later CANUSE reopens the stream.
                    MediaRenderViewImpl.this.statusReported = true;
                }
            }
        }

    };
    /**
     * Status read from the native cache in openRealTimeStream, stored as the enum's int value;
     * OFFLINE when the device is not in the cache.
     */
    private int deviceStatus;  // 当前设备状态
    /**
     * False until the first status event for this device arrives.
     */
    private boolean statusReported;
    /**
     * True for one second after the last pinch move; while set, single-finger moves do not pan the
     * camera.
     */
    private boolean gestureLocked = false;
    /**
     * Listener fed only with single-pointer events (see handleTouch); it turns taps into clicks or
     * 3D positioning and scrolls into continuous PTZ moves.
     */
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public void onShowPress(MotionEvent event) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Forwards the tap to the outer view, so its click listeners fire even though touches
            // are consumed here.
            if (renderView != null) {
                renderView.performClick();
            }
            if (!TextUtils.isEmpty(deviceId)) {
                // 3D positioning also needs the camera info to report support; a fresh device
                // instance is fetched for each tap.
                if (isSupport3DPosition) {
                    IZJViewerDevice iviewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
                    CameraBean camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
                    if (null != camInfo && camInfo.support3DPosition() && renderView != null) {
                        float x = event.getX();
                        float y = event.getY();
                        int renderViewWidth = renderView.getWidth();
                        int renderViewHeight = renderView.getHeight();
                        // A view not yet laid out has size 0; returning here avoids dividing by
                        // zero.
                        if (renderViewWidth == 0 || renderViewHeight == 0) return false;
                        // Converts the tap to a percentage of the view: on a 1080-pixel-wide view,
                        // x = 540 gives 50, sent to the device as an int.
                        x = x / renderViewWidth * 100L;
                        y = y / renderViewHeight * 100L;
                        iviewerDevice.startPeer3DPosition((int) x, (int) y, null);
                    }
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {

        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true claims the gesture so the detector goes on to deliver scroll and tap
            // events.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            // Scrolling is refused while touch PTZ is off, the device is cruising, or a move is
            // still unacknowledged; the cruise alert fires only when touch PTZ is on.
            boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
            if (!touchEnabled || isCruise || ptzBusy) {
                if (failureListener != null && touchEnabled && isCruise) {
                    failureListener.failureAlert(FunctionFailureEnum.IN_CRUISE);
                }
                return false;
            }

            // Sets ptzBusy so no further scroll starts a move until ACTION_UP gets a stop
            // acknowledged (or stop retries run out).
            if (null == downEvent || null == moveEvent) return false;
            ptzBusy = true;
            float xdistance = moveEvent.getX() - downEvent.getX();
            float ydistance = moveEvent.getY() - downEvent.getY();

            if (MediaRenderViewImpl.this.viewerDevice == null) {
                viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
            }
            // The dominant axis picks the single direction: a drag of (+40, -10) pixels moves
            // RIGHT, (-5, -30) moves UP; the fixed 360 and 7 are passed unchanged on every move.
            if (Math.abs(xdistance) > Math.abs(ydistance)) { //水平
                if (xdistance > 0) {
                    viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                } else {
                    viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                }
            } else { //上下移动
                if (ydistance > 0) {
                    viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                } else {
                    viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                }
            }

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are consumed without action; the move started by onScroll keeps going until
            // ACTION_UP.
            return true;
        }
    };
    /**
     * Receives alerts when a gesture is refused because of cruise or 3D positioning.
     */
    private IFailureLisener failureListener;
    /**
     * True from a scroll-started move until stopCtrlPtz succeeds or its retries are used up.
     */
    private boolean ptzBusy;
    /**
     * Defaults to false, so touch PTZ stays off until setMute(true) is called.
     */
    private boolean touchEnabled;
    /**
     * Number of stopCtrlPtz retries on the current stop; reset to 0 only on success.
     */
    private int ptzRetryCount = 0;

    public MediaRenderViewImpl(Context context, ZJMediaRenderView renderView) {
        this.context = context;
        this.renderView = renderView;
        // The default detector can be replaced through setGestureDetector; handleTouch uses
        // whichever is set.
        gestureDetector = new GestureDetector(context, gestureListener);
        // Registered for the instance's whole lifetime; release() unregisters it.
        NativeInternal.getInstance().registerRecordMp4Listener(this);
    }

    @Override
    public void onRecordResult(int code, String filePath) {
        // The result is dropped when no listener was given to startRecord, or after release() cleared
        // it.
        if (null == mRecordMP4Listener) {
            return;
        }
        mRecordMP4Listener.onRecordResult(code, filePath);
    }

    private void cancelRetry() {
        // Disposes only a still-active timer; a finished or absent one is left as is.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // 缩放后1秒内不响应单指拖动
    private void scheduleGestureUnlock() {
        // Each call cancels the previous unlock timer, so the lock lasts until one second after
        // the last pinch move.
        cancelRetry();
        gestureLocked = true;
        // The unlock runs on the Android main thread via RxAndroid's scheduler.
        disposable = io.reactivex.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(this::unlockGesture, 1, TimeUnit.SECONDS);
    }

    private void startRealTimeStream(int streamIndex) {
        // Removing the old task id from AudioDevice before cancelling keeps audio from following a
        // stream that is being replaced.
        if (null != streamRequest) {
            AudioDevice.getInstance().removeStreamId(streamRequest.getTaskId());
            streamRequest.cancelRequest();
        }
        // Registers stream state callbacks for streamId; this runs even when the open in
        // openLiveStream returned -1.
        streamRequest = new BaseTask(streamId, BaseTask.TYPE_CUSTOM, streamStateCallback);
        NativeInternal.getInstance().putRequest(streamId, streamRequest);

        // JPEG streams are fetched by the image view itself from the device id; the stream id is
        // not passed to it.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.startRealTimeStream(deviceId);
            }
        } else if (vrMode == VRMode.None) {
            if (renderer != null) {
                renderer.setDecodeMode(streamIndex);
                renderer.setStream(streamId, true);
            }

            // The second picture shares the same stream id; its second channel is read later in
            // refreshStreamDesc.
            if (secondaryRenderer != null && usesSecondaryStream()) {
                secondaryRenderer.attachStream(streamId, true);
            }
        } else {
            if (vrRenderer != null) {
                vrRenderer.setStreamChannel(streamId);
            }
        }
        // Lets AudioDevice play this stream's audio; clearFrame removes it again.
        AudioDevice.getInstance().addStreamId(streamId);
        ZJLog.e(TAG, "startRealTimeStream: mStreamId: " + streamId);
    }

    private void refreshStreamDesc() {

        // Falls back to the primary renderer's stream id when no stream id is set here.
        if (streamId == 0) {
            if (null != this.primaryRenderer) {
                streamId = this.primaryRenderer.streamId;
            }
        }
        IZJViewerStream iZJViewerStream = ZJViewerSdk.getInstance().getStreamInstance();
        iZJViewerStream.setVideoEncType(videoEncType);
        // A null description (unknown or closed stream) skips renderer, audio and polling setup
        // for the main picture.
        StreamDescBean streamDesc = iZJViewerStream.getStreamDesc(streamId);
        if (null != streamDesc) {
            applyStreamDesc(streamDesc);
            AudioParamBean audioParam = streamDesc.getAudioParam();
            // Result is unused; the audio parameters go to AudioDevice on the next line.
            audioParam.getEncType().intValue();
            AudioDevice.getInstance().applyAudioParam(audioParam);
            // Normally the thread already exists from initRenderView; this covers a description
            // arriving after release() cleared it.
            if (renderCtrlThread == null) {
                renderCtrlThread = new RenderCtrlThread(this);
                renderCtrlThread.setVideoEncType(videoEncType);
                renderCtrlThread.start();
            }
            // Polling starts only here, so GL views are not asked to redraw before a stream
            // description has set up the renderer.
            renderCtrlThread.renderEnabled = true;

            // For local file playback this also calls requestKeyFrame, which activates voice on
            // the stream and installs the talk volume callback.
            if (streamType == localStreamType) {
                requestKeyFrame();
            }
        }
        /*
         * 只有通道index为0xFFFF才需拉取第二通道流
         */
        if (usesSecondaryStream()) {
            // Reads channel 1 of the same stream id for the second picture.
            StreamDescBean secondary = iZJViewerStream.getStreamDesc(streamId, 1);
            applySecondaryDesc(secondary);
        }
    }

    private void loadTimeZone() {
        // Without a device id there is nothing to query; the call returns at once.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // 获取时区时间

        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean isSummerTime, String timeZone, int summerTimeDiff, String currentTime, String systemVersion) {
                // Runs when the device answers; failures are ignored and the image view keeps its
                // previous time.
                MediaRenderViewImpl.this.imagePlayView.setTimeZone(currentTime, systemVersion);
            }

            @Override
            public void onError(int error) {

            }
        });
    }

    private void updateVideoEncType() {
        // Reads the encoding from the device's cached camera info; the first streamer in the list
        // decides the type for the whole view.
        List<StreamBean> streamList =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamerList();
        // On an empty list or missing first entry videoEncType keeps its previous value.
        if (null == streamList || streamList.size() == 0) {
            ZJLog.e(TAG, "getVideoEncType streamList is null");
            return;
        }
        StreamBean streamer = streamList.get(0);
        if (null == streamer) {
            ZJLog.e(TAG, "getVideoEncType stream is null");
            return;
        }
        videoEncType = streamer.getVideoParam().getEncodeType();
        ZJLog.e(TAG, "getVideoEncType videoEncType:" + videoEncType);
    }

    private boolean usesSecondaryStream() {
        // Example: camIndex 0xffff enables the second picture; any other index, including 0, plays
        // one picture.
        return camIndex == 0xffff;
    }

    private boolean isTouchInLowerHalf() {
        // Uses the finger-down position, so a drag that starts at y = 600 in a 1000-pixel-high
        // view counts as the lower half for its whole length.
        return downY > (float) renderView.getHeight() / 2;
    }

    private void unlockGesture() {
        gestureLocked = false;
    }

    /**
     * SoundTouch is created lazily on the first non-zero voice type and kept for reuse; release()
     * drops it. It is set up for 8000 Hz mono input, starting from no pitch, rate or tempo change.
     */
    private void initSoundTouch() {
        // 初始化变声学sdk
        soundTouch = new JNISoundTouch();
        // Matches the 8000 Hz mono audio that AudioDevice hands to SoundTouch; the tempo, pitch
        // and rate set here are later overwritten per voice type.
        soundTouch.setSampleRate(8000);
        //单声道
        soundTouch.setChannels(1);
        soundTouch.setTempoChange(0);
        soundTouch.setPitchSemiTones(0);
        soundTouch.setRateChange(0);
        //序列
        soundTouch.setSetting(soundSettingSequence, 40);
        //查找窗口
        soundTouch.setSetting(soundSettingSeekWindow, 16);
        //重叠时间
        soundTouch.setSetting(soundSettingOverlap, 8);
    }


    /**
     * 返回当前播放的流id
     *
     * @return streamId
     */
    @Override
    public int getStatus() {
        // Returns the current stream id: 0 when nothing is open, -1 when the last open failed.
        return streamId;
    }

    /**
     * 设置播放画面的背景资源
     *
     * @param quality
     */
    @Override
    public void setQuality(int quality) {
        // Applies the background resource id to whichever view is active for the current encoding;
        // nothing happens if that view has not been created.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.setBackgroundResource(quality);
            }
        } else {
            if (null != glSurfaceView) {
                glSurfaceView.setBackgroundResource(quality);
            }
        }
    }

    /**
     * VR模式下设置全屏
     *
     * @param fullScreen
     */
    @Override
    public void setFullScreen(boolean fullScreen) {
        // In non-VR mode the call is ignored; in VR mode it turns device-motion control on or off
        // on the VR renderer.
        if (vrMode == VRMode.None) return;
        vrRenderer.setMotionEnabled(fullScreen);
    }

    /**
     * 本地文件播放时的拖动位置
     *
     * @param ms
     */
    @Override
    public boolean isSupported(int ms) {
        // Seeks the local file stream to the given millisecond offset and returns the SDK's
        // result.
        boolean dragResult = ZJViewerSdk.getInstance().getStreamInstance().seekLocalFileStream(streamId, ms);
        return dragResult;
    }

    @Override
    public void setLoopMode(boolean loopPlayMode) {
        // Enabling the mode disables pinch zoom and asks the renderer to rebuild its viewport,
        // which undoes the current zoom; disabling only re-allows pinch zoom.
        this.isSupport3DPosition = loopPlayMode;
        this.touchZoomAllowed = !loopPlayMode;
        //恢复缩放
        if (null != renderer && loopPlayMode) {
            renderer.requestViewportUpdate();
        }
    }

    /**
     * 关闭播放流
     */
    @Override
    public void clearFrame() {
        // With no open stream (0 or -1) nothing is torn down, which also makes repeated calls
        // harmless.
        if (streamId > 0) {

            ZJLog.i(TAG, "RenderView stopStream enter streamId: " + streamId);

            // Unregisters stream callbacks first so closing the stream does not feed state events
            // back into this view.
            NativeInternal.getInstance().removeRequest(streamId);
            // Stops status-driven reopening; openRealTimeStream registers the listener again.
            NativeInternal.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
            ZJLog.i(TAG, "removeDeviceStatusListener: " + deviceStatusListener);
            // 移除音频监听
            AudioDevice.getInstance().removeStreamId(streamId);
            AudioDevice.getInstance().releaseAudio();

            if (usesSecondaryStream()) {
                // The second picture lives on stream id + 1, which is closed separately.
                ZJViewerSdk.getInstance().getStreamInstance().closeStream(streamId + 1);
            }
            if (imagePlayView != null && videoEncType == VideoEncTypeEnum.JPEG) {
                imagePlayView.stop();
            } else if (vrMode == VRMode.None) {
                if (renderer != null) renderer.stopDecoder();
            } else {
                if (vrRenderer != null) {
                    vrRenderer.resetFrameFlags();
                }
            }
            ZJViewerSdk.getInstance().getStreamInstance().closeStream(streamId);
            // Resetting to 0 is what lets openLiveStream open a new stream on the next call.
            streamId = 0;
            ZJLog.i(TAG, "RenderView stopStream return");
        }
    }

    /**
     * 开始静音
     */
    @Override
    public void stopRecord() {
        ZJLog.i(TAG, "startMute");
        // Pauses playback of received audio on the shared AudioDevice; mute() resumes it.
        AudioDevice.getInstance().pauseAudioPlay();
    }

    /**
     * 截图
     *
     * @return snapshot
     */
    @Override
    public Bitmap snapshot() {
        // A JPEG stream without its image view falls through to the GL or VR renderers.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                return imagePlayView.captureVideoImage();
            }
        }
        if (vrMode == VRMode.None) {
            if (renderer != null) return renderer.captureBitmap();
        }
        // Reached in VR mode, or in non-VR mode when the primary renderer is null; returns null
        // when no VR renderer exists.
        return vrRenderer != null ? vrRenderer.captureBitmap() : null;
    }

    /**
     * 关闭静音
     */
    @Override
    public void mute() {
        ZJLog.i(TAG, "stopMute");
        // Resumes playback of received audio paused by stopRecord().
        AudioDevice.getInstance().resumeAudioPlay();
    }

    /**
     * 停止录像
     */
    @Override
    public void showLoading() {
        ZJLog.i(TAG, "stopRecord streamId:" + streamId);
        // Ends MP4 recording on the current stream; the result arrives through onRecordResult.
        ZJViewerSdk.getInstance().getStreamInstance().stopRecordMP4(streamId);
    }

    /**
     * 暂停回放流
     */
    @Override
    public void hideLoading() {
        // Live streams cannot be paused; only record, cloud and local streams with an open id are
        // paused.
        if (streamType == liveStreamType) {
            ZJLog.e(TAG, "pauseRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(TAG, "pauseRecordStream mStreamId:" + streamId);
        if (streamId > 0) {
            ZJViewerSdk.getInstance().getStreamInstance().pauseStream(streamId);
        }
    }

    /**
     * 激活语音
     */
    @Override
    public void requestKeyFrame() {
        ZJLog.i(TAG, "activateVoice");
        // Starts the talk channel for this device on the current stream, then installs the volume
        // callback given to openRealTimeStream.
        AudioDevice.getInstance().activateVoice(context, deviceId, streamId);
        AudioDevice.getInstance().setTalkVolumeCallback(this.talkVolumeCallback);
    }

    /**
     * 获取所有画面的截图
     *
     * @return snapshots
     */
    @Override
    public List<Bitmap> getSnapshots() {

        // Returns one bitmap for JPEG or VR, up to two (main, then second picture) for GL; an
        // empty list when no renderer exists.
        List<Bitmap> bitmapList = new ArrayList<>();

        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                bitmapList.add(imagePlayView.captureVideoImage());
                return bitmapList;
            }
        }

        if (vrMode == VRMode.None) {
            if (renderer != null) {
                Bitmap snapShot = renderer.captureBitmap();
                bitmapList.add(snapShot);
            }
            if (usesSecondaryStream() && secondaryRenderer != null) {
                bitmapList.add(secondaryRenderer.captureBitmap());
            }
        } else {
            Bitmap snapShot = null;
            if (vrRenderer != null) {
                snapShot = vrRenderer.captureBitmap();
                bitmapList.add(snapShot);
            }
        }
        return bitmapList;
    }

    /**
     * Returns the GL renderer, which is null until initRenderView has created the non-VR GL path.
     */
    public GLRenderer getPrimaryRenderer() {
        return renderer;
    }

    @Override
    public GLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    @Override
    public void setTalking(boolean zjMediaRecordStatus) {
        // Frame pacing applies only to the non-VR GL renderer; VR and JPEG streams ignore the
        // flag.
        if (vrMode != VRMode.None) {
            return;
        }
        if (this.videoEncType != VideoEncTypeEnum.JPEG) {
            this.renderer.setPaceFrames(zjMediaRecordStatus);
        }
    }

    /**
     * 恢复回放流
     */
    @Override
    public void resume() {
        // Mirrors hideLoading: live streams are refused and only an open stream id is resumed.
        if (streamType == liveStreamType) {
            ZJLog.e(TAG, "resumeRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(TAG, "resumeRecordStream mStreamId:" + streamId);
        if (streamId > 0) {
            ZJViewerSdk.getInstance().getStreamInstance().resumeStream(streamId);
        }
    }

    /**
     * 加载时区和时间
     */
    @Override
    public void startTalk() {
        // Time zone data is only shown by the image view, so the request is made only when it
        // exists.
        if (this.imagePlayView != null) {
            this.loadTimeZone();
        }
    }

    private void openLiveStream(final int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean needRetry) {

        // Reuses an already open stream; a value of -1 from the SDK marks a failed open.
        if (streamId <= 0) {
            streamId = ZJViewerSdk.getInstance().getStreamInstance().openLiveStreamEx(this.deviceId, videoChannel, this.camIndex, streamIndex);
        }
        // Playback setup proceeds only when the stream opened and its encoding is known.
        if (streamId != -1 && ensureEncType(streamId, 0)) {
            ZJLog.i(TAG, "startRealTimeStream FLAG1 mStreamId = " + streamId + " videoEncType = " + videoEncType);
            initRenderView(videoEncType);
        } else {
            // At most one retry: the delayed retry calls back with needRetry false, so a second
            // failure is not rescheduled.
            if (needRetry && (streamId == -1 || videoEncType == VideoEncTypeEnum.UNKNOWN)) {

                ZJLog.i(TAG, "startRealTimeStream FLAG2 mStreamId = " + streamId + " videoEncType = " + videoEncType);
                if (this.mainHandler == null) {
                    // The handler is bound to the main looper, so the retry runs on the main
                    // thread one second later.
                    this.mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.postDelayed(() -> retryStartRealTimeStream(streamIndex, talkVolumeCallback), 1000L);
            }
        }
    }

    /**
     * 设置变声类型，0为原声
     *
     * @param soundType sound type
     */
    @Override
    public void setRotationDegrees(int soundType) {
        // Voice type 0 turns processing off but keeps the SoundTouch object for later reuse.
        if (soundType == 0) {
            AudioDevice.getInstance().disableSoundTouch();
            return;
        }
        if (soundTouch == null) {
            initSoundTouch();
        }
        // AudioDevice receives the same SoundTouch instance each time; only its parameters change
        // below.
        AudioDevice.getInstance().setSoundTouch(soundTouch);
        // 设置不同的声音
        int pitchSemi = 0;
        float rateSemi = 0;
        float tempoSemi = 0;
        // Example: type 1 sets pitch +12 semitones, rate 0.5 and tempo -0.7; types 3 to 5 use much
        // larger rate and tempo values; any type above 5 leaves all three at 0 while processing
        // stays enabled.
        switch (soundType) {
            case 1:
                pitchSemi = 12;
                rateSemi = 0.5f;
                tempoSemi = -0.7f;
                break;
            case 2:
                pitchSemi = -7;
                rateSemi = 0.5f;
                tempoSemi = -0.7f;
                break;
            case 3:
                pitchSemi = -10;
                rateSemi = 50;
                tempoSemi = -10;
                break;
            case 4:
                pitchSemi = 8;
                rateSemi = -30;
                tempoSemi = -10;
                break;
            case 5:
                pitchSemi = 10;
                rateSemi = 50;
                tempoSemi = -10;
                break;
            default:
                break;
        }
        soundTouch.setPitchSemiTones(pitchSemi);
        soundTouch.setRateChange(rateSemi);
        soundTouch.setTempoChange(tempoSemi);
        ZJLog.i(TAG, "setSoundType:" + soundType);
    }

    @Override
    public void playVR(String deviceId, int camId, VRMode vrMode, ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback callback) {
        this.deviceId = deviceId;
        this.streamChannelCreatedCallback = streamChannelCreatedCallback;
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
        this.playCallback = callback;
        this.vrMode = vrMode;
        this.camIndex = camId;
        // Passing null makes initRenderView read the encoding from the device's camera info.
        initRenderView((VideoEncTypeEnum) null);
    }

    /**
     * @param streamColor stream color
     */
    @Override
    public void setChannel(int streamColor) {
        if (null != this.renderer) {
            // Forwards the value to the GL renderer's lens scale; non-VR GL only.
            renderer.scheduleLensScale(streamColor);
        }
    }

    /**
     * 切换到指定码流
     *
     * @param streamIndex 码流序号
     */
    @Override
    public void setDelay(int streamIndex) {
        ZJLog.i(TAG, "switchStream streamIndex:" + streamIndex);
        // Switching is only allowed during live playback.
        if (streamType != liveStreamType) {
            ZJLog.e(TAG, "switchStream only support realtime streaming");
            return;
        }
        // 关闭当前播放的流
        MediaRenderViewImpl.this.clearFrame();

        this.streamIndex = streamIndex;
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            if (vrMode == VRMode.None) {
                // The renderer must know the new index and reset its decoder state before the new
                // stream's frames arrive.
                renderer.setDecodeMode(streamIndex);
                renderer.requestReset();
                if (usesSecondaryStream() && secondaryRenderer != null) {
                    secondaryRenderer.reset();
                }
            } else {
                vrRenderer.requestSizeReset();
            }
        }
        // 开始播放
        openRealTimeStream(streamIndex, talkVolumeCallback, true);
    }

    @Override
    public void stop() {
        ZJLog.i(TAG, "stopTalk");
        // Pauses microphone capture on the shared AudioDevice; stopTalk resumes it.
        AudioDevice.getInstance().pauseAudioRecord();
    }

    /**
     * 是否允许通过调整手势放大或缩小，不影响通过外部调用 {@link #setZoomWithAnimation(double, boolean)}
     * {@link #setZoom(double)}接口进行放大或缩小
     */
    private boolean touchZoomAllowed = true;


    /**
     * Detector fed with single-pointer events from handleTouch; replaceable through
     * setGestureDetector.
     */
    private GestureDetector gestureDetector;

    /**
     * Factor in [0, 1] set when the second finger lands; wide initial spreads give full-speed
     * zoom, close fingers a slower one.
     */
    private float pinchScale = 1.0f;

    /**
     * 处理触摸事件，实现云台移动与缩放
     *
     * @param event Touch事件
     */
    @Override
    public boolean handleTouch(MotionEvent event) {
        // Non-VR touches are interpreted here; VR touches go entirely to the VR renderer's touch
        // controller.
        if (vrMode == VRMode.None) {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchMode = 0;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the last finger resets the renderer's pan and zoom playback state
                    // before PTZ is stopped.
                    if (renderer != null && gestureEnabled) renderer.resetPlayback();

                    //如果正在响应手势，需要关闭手势再关闭云台移动
                    boolean isCruiseX = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
                    // When PTZ is not active (cruising or touch PTZ off) no stop is sent; an alert
                    // is raised only in 3D mode while cruising with touch on.
                    if (isCruiseX || !touchEnabled) {
                        if (isSupport3DPosition) {
                            if (failureListener != null && isCruiseX && touchEnabled) {
                                failureListener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                            }
                        }
                    } else {
                        IZJViewerDevice iviewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
                        // Stop retries: errors at counts 0 to 3 each retry, so up to four retries
                        // follow the first failure before ptzBusy is released without success.
                        iviewerDevice.stopCtrlPtz(new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ptzBusy = false;
                                ptzRetryCount = 0;
                            }

                            @Override
                            public void onError(int errorCode) {

                                if (ptzRetryCount <= 3) {
                                    ptzRetryCount++;
                                    iviewerDevice.stopCtrlPtz(this);
                                } else {
                                    ptzBusy = false;
                                }

                            }
                        });
                    }
                    // Clearing the carried deltas makes the next drag start from its own
                    // finger-down point.
                    ptzDeltaX = 0;
                    ptzDeltaY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Pinch zoom is skipped entirely while cruising; otherwise touchMode marks the
                    // pinch even when zoom is disabled.
                    if (event.getPointerCount() > 1) {
                        boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(context, deviceId);
                        if (!isCruise) {
                            touchMode = 1;
                            if (gestureEnabled && touchZoomAllowed) {
                                scheduleGestureUnlock();
                                if (renderer != null) {
                                    renderer.resetPlayback();
                                }
                                float distance = pinchDistance(event);
                                // Example: previous distance 150, now 180, pinchScale 0.5 gives
                                // (180 - 150) / 150 * 0.5 = 0.1 passed to the zoom.
                                float scale = (distance - pinchDistance) / pinchDistance * pinchScale;
                                if (useSecondary && null != secondaryRenderer) {
                                    secondaryRenderer.scale(scale);
                                } else if (renderer != null) {
                                    renderer.zoomBy(scale);
                                }
                                // Storing the new distance makes each move apply only the change
                                // since the previous move.
                                pinchDistance = distance;
                            }
                        }
                    } else if (event.getPointerCount() == 1 && !gestureLocked) {
                        // Single-finger drags pan only once the one-second post-pinch lock has
                        // passed.
                        handlePtzDrag(event);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchMode = 2;
                    if (event.getPointerCount() > 1) {
                        // Example: fingers 150 pixels apart on a 900-pixel-high view give 150 /
                        // 300 = 0.5; 400 pixels apart would give 1.33, clamped to 1.
                        float distance = pinchDistance(event);
                        pinchDistance = distance;
                        float height = (float) (renderView.getBottom() - renderView.getTop());
                        pinchScale = distance / (height / 3);
                        pinchScale = pinchScale > 1.0f ? 1.0f : pinchScale;
                        pinchScale = pinchScale < 0 ? 0 : pinchScale;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    //多指时才是多指缩放
                    if (event.getPointerCount() > 1 && renderer != null && gestureEnabled) {
                        renderer.resetPlayback();
                    }
                    // In 3D positioning mode pinch zoom is disabled, so lifting a finger from a
                    // pinch raises an alert instead.
                    if (isSupport3DPosition && failureListener != null && renderer != null && gestureEnabled
                            && event.getPointerCount() > 1 && !touchZoomAllowed) {
                        failureListener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                    }
                    break;
            }

            // Multi-touch events are kept from the detector so a pinch is not also read as a
            // scroll or tap.
            if (gestureDetector != null && event.getPointerCount() <= 1) {
                return gestureDetector.onTouchEvent(event);
            }

            return false;
        } else {
            // A new tap listener is set on every event, so the current renderView receives the
            // click.
            TouchController controller = this.vrRenderer.getGlRenderer().getTouchController();
            if (controller == null) return false;

            controller.setSingleTapListener(new TouchController.SingleTapListener() {
                @Override
                public void onSingleTapUp2(MotionEvent e1) {
                    renderView.performClick();
                }
            });
            return controller.onTouch(event, 0);
        }
    }

    /**
     * 双指缩放时上一次两指之间的距离
     **/
    private float pinchDistance;

    /**
     * 内部使用,处理触摸拖动时获取摄像头的移动属性
     *
     * @param event 与 {@link #handleTouch(MotionEvent)}同
     */
    private void handlePtzDrag(MotionEvent event) {
        // Drags are ignored until the GL renderer exists and gesture control is on.
        if (null == renderer) {
            return;
        }
        if (!gestureEnabled) {
            return;
        }

        // Example: finger-down at (100, 100) and now at (105, 108) is within 10 pixels on both
        // axes, so nothing is sent.
        float ptzMoveThreshold = 10; // 触发云台移动的阈值
        //如果手势抖动范围过小，暂不触发移动云台消息
        if (Math.abs(event.getX() - downX) < ptzMoveThreshold &&
                Math.abs(event.getY() - downY) < ptzMoveThreshold) {
            return;
        }

        //立刻停止云台
        if (renderView != null) {
            // Stops any running PTZ move before issuing stepwise moves.
            renderView.stopPtzMove();
        }

        // 2.计算手指滑动距离
        //降低50%缩放比缩小为原来1/2尺寸,为了减少云台移动幅度
        float moveRatio = 0.5f;
        // Halves the drag: finger-down x 100, now 60 gives -20.
        float pgTmpDeltaX = (event.getX() - this.downX) * moveRatio;
        float pgTmpDeltaY = (event.getY() - this.downY) * moveRatio;
        // 根据左右移动时的速率来定
        //左移
        if (pgTmpDeltaX < 0) {
            // A negative horizontal value sends RIGHT. First move: carried value 0, so velocity is
            // |-20| = 20; afterwards the carried value becomes -20 - 0 = -20. Next move at x 40:
            // value -30, velocity |-20| = 20, carried value -30 - (-20) = -10.
            controlPtz(PTZCtrlTypeEnum.RIGHT, (int) Math.abs(ptzDeltaX == 0f ? pgTmpDeltaX : ptzDeltaX));
        } else {
            controlPtz(PTZCtrlTypeEnum.LEFT, (int) Math.abs(ptzDeltaX == 0f ? pgTmpDeltaX : ptzDeltaX));
        }

        // 3.记录当前值，下次move的时候减去这次的值，防止递进产生的错误
        ptzDeltaX = pgTmpDeltaX - ptzDeltaX;

        // 4.控制上下左右的速率
        //向下移动
        if (pgTmpDeltaY < 0) {
            // Same scheme vertically: a negative value sends DOWN, otherwise UP; a purely
            // horizontal drag still sends UP with velocity 0.
            controlPtz(PTZCtrlTypeEnum.DOWN, (int) Math.abs(ptzDeltaY == 0f ? pgTmpDeltaY : ptzDeltaY));
        } else {//向上移动
            controlPtz(PTZCtrlTypeEnum.UP, (int) Math.abs(ptzDeltaY == 0f ? pgTmpDeltaY : ptzDeltaY));
        }
        // 5.记录当前值，下次move的时候减去这次的值，防止递进产生的错误
        ptzDeltaY = (pgTmpDeltaY - ptzDeltaY);
    }

    /**
     * 双指缩放距离
     *
     * @param event 与 {@link #handleTouch(MotionEvent)}同
     */
    private float pinchDistance(MotionEvent event) {
        // Returns 1 when the event has no second pointer, which keeps the zoom division from
        // hitting 0.
        float sum = 1;
        try {

            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            sum = (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return sum;
    }

    /**
     * 是否使用手势控制云台运动
     *
     * @param inverted 是否开启
     */
    @Override
    public void setInverted(boolean inverted) {
        // Controls both pinch zoom and drag panning in handleTouch.
        this.gestureEnabled = inverted;
    }

    /**
     * 是否使用第二路画面进行缩放和云台控制
     *
     * @param locked 当前状态
     */
    @Override
    public void setLocked(boolean locked) {
        // Selects which renderer receives zoom and PTZ moves; PTZ is further restricted by where
        // the touch started (see controlPtz).
        useSecondary = locked;
    }


    @Override
    public void destroy() {
        // Releases only the GL renderer; streams, thread and listeners stay until release().
        renderer.release();
    }

    /**
     * 初始化本地文件播放
     */
    @Override
    public void playLive(String localFile, int camId, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback playCallback) {
        // Stores the file path for removeTimeStampCallback, which opens the stream; this method
        // only prepares the view.
        this.localFilePath = localFile;
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
        this.playCallback = playCallback;
        camIndex = camId;
        LocalFileParam localFileParam = this.getLocalFileParam(localFile);
        // The file's own parameters decide the encoding, and so which render path initRenderView
        // builds.
        ZJLog.i(TAG, "initLocalFileStream filePath = " + localFile + ", localFileParam = " + localFileParam.toString());

        initRenderView(localFileParam.getEncType());
    }

    /**
     * 重试情况
     *
     * @param streamIndex         stream index
     * @param talkVolumeCallback2 talk volume callback2
     */
    private void retryStartRealTimeStream(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback2) {
        ZJLog.i(TAG, "startRealTimeStream FLAG_RETRY mDeviceId = " + deviceId + " mStreamId = " + streamId + " streamIndex = " + streamIndex);
        // needRetry false ends the retry chain after this attempt.
        openLiveStream(streamIndex, talkVolumeCallback2, false);
    }

    private boolean ensureEncType(int streamId, int channel) {
        // Once known, the type is kept and the native queries are skipped; only UNKNOWN triggers a
        // lookup.
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            StreamDescBean streamDesc = new StreamDescBean();
            NativeMedia.getInstance().getStreamDesc(channel, streamId, streamDesc);
            videoEncType = streamDesc.getVideoParam().getEncodeType();
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                // Falls back to the camera info when the stream description does not name an
                // encoding.
                updateVideoEncType();
            }
            ZJLog.d("mediaRenderViewImpl", "getEncType2 streamId = " + streamId + "  videoEncType = " + videoEncType);
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN;
    }

    @Override
    public double getZoom() {
        // Returns the second picture's zoom when it is selected, otherwise the primary one; 1 when
        // neither renderer exists.
        if (useSecondary && secondaryRenderer != null) {
            return secondaryRenderer.getZoom();
        } else if (renderer != null) {
            return renderer.getZoomScale();
        }
        return 1f;
    }

    /*
     * ====================================================================================================
     * 初始模块
     * ====================================================================================================
     */
    private void initRenderView(VideoEncTypeEnum videoEncType) {
        // After release() cleared context, it is taken from renderView; with neither available no
        // view is built.
        if (context == null && renderView != null) {
            context = renderView.getContext();
        }

        if (null == context) {
            return;
        }

        // An explicit encoding from the caller wins; null or UNKNOWN falls back to the device's
        // camera info.
        if (null != videoEncType && videoEncType != VideoEncTypeEnum.UNKNOWN) {
            this.videoEncType = videoEncType;
        } else {
            this.updateVideoEncType();
        }

        ZJLog.d("MediaRenderViewImpl", " initRenderView " + "  " +
                "videoEncType = " + this.videoEncType + "  " +
                "vrMode = " + this.vrMode + "   " +
                "glSurfaceView = " + this.glSurfaceView);

        // Each view type is created at most once per instance; later calls only refresh the
        // encoding and the thread's setting.
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            if (this.imagePlayView == null) {
                this.imagePlayView = new ImagePlayView(this.context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                this.imagePlayView.setLayoutParams(layoutParams);
                // Requests the device time for the image view's time overlay as soon as the view
                // exists.
                this.loadTimeZone();
                // Clears the container so only the new image view is shown.
                renderView.removeAllViews();
                this.imagePlayView.setTag("一");
                renderView.addView(this.imagePlayView);
                this.imagePlayView.setFirstVideoFrameShowCallback(this.firstVideoFrameShowCallback);
                // Clicks on the image view are forwarded so the outer view's click listeners still
                // fire.
                this.imagePlayView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        renderView.performClick();
                    }
                });
            }
        } else if (this.glSurfaceView == null) {
            this.glSurfaceView = new GLSurfaceView(this.context);
            this.glSurfaceView.getHolder().setSizeFromLayout();
            // The wrapper reads surfaceHolderCallback at each event instead of capturing it now.
            this.glSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    if (surfaceHolderCallback != null) {
                        surfaceHolderCallback.surfaceCreated(holder);
                    }
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                    if (surfaceHolderCallback != null) {
                        surfaceHolderCallback.surfaceChanged(holder, format, width, height);
                    }
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    if (surfaceHolderCallback != null) {
                        surfaceHolderCallback.surfaceDestroyed(holder);
                    }
                }
            });
            // Requests an OpenGL ES 2.0 context.
            this.glSurfaceView.setEGLContextClientVersion(2);
            // Requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil buffer.
            this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            // vrMode must be set before this point; changing it later does not rebuild the
            // renderer.
            if (this.vrMode == VRMode.None) {
                this.renderer = new GLRenderer(this.context, this.glSurfaceView, this.deviceId, 0);
                this.glSurfaceView.setRenderer(this.renderer);
                this.renderer.setFirstFrameCallback(this.firstVideoFrameShowCallback);
                this.glSurfaceView.setTag("一");
            } else {
                this.vrRenderer = new GlFrameRenderer(this.context, this.deviceId, vrMode);
                this.glSurfaceView.setRenderer(this.vrRenderer);
                // VR frames notify this dispatcher, which setVRMode uses to queue mode changes.
                this.vrTaskQueue = new MainThreadDispatcher();
                this.vrRenderer.setFrameListener(this.vrTaskQueue);
                this.vrRenderer.setFirstFrameCallback(this.firstVideoFrameShowCallback);
                this.glSurfaceView.setTag("一");
            }

            // Frames are drawn only on requestRender, which RenderCtrlThread issues every 25 ms
            // once polling is on.
            this.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            this.glSurfaceView.setZOrderOnTop(false);
            this.glSurfaceView.setZOrderMediaOverlay(false);

            renderView.removeAllViews();
            renderView.addView(this.glSurfaceView);
        }

        Log.e(this.TAG, "initRenderView: renderCtrlThread = " + this.renderCtrlThread);
        // The render thread is created and started once per instance. release() stops it and sets it
        // back to null.
        if (this.renderCtrlThread == null) {
            this.renderCtrlThread = new RenderCtrlThread(this);
            this.renderCtrlThread.start();
        }

        Log.e(this.TAG, "initRenderView: renderCtrlThread.setVideoEncType = " + this.videoEncType);
        // The thread picks its redraw target and interval from this type, so it has to follow
        // every encoding change.
        this.renderCtrlThread.setVideoEncType(this.videoEncType);
    }

    @Override
    public void stopTalk() {
        ZJLog.i(TAG, "startTalk");
        // Resumes microphone capture, reporting state changes through the same stream callback.
        AudioDevice.getInstance().resumeAudioRecord(streamStateCallback);
    }

    /**
     * 设置画面方向
     *
     * @param angle 方向
     */
    @Override
    public void setBufferSize(int angle) {
        // Ignored in VR mode; JPEG rotates the image view, otherwise both GL renderers get the
        // orientation.
        if (vrMode != VRMode.None) return;
        this.orientation = angle;
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            if (null != this.imagePlayView) {
                this.imagePlayView.orientationChanged(angle);
            }
        } else {
            if (this.renderer != null) {
                this.renderer.setOrientation(angle);
            }
            if (this.secondaryRenderer != null) {
                this.secondaryRenderer.setOrientation(angle);
            }
        }
    }

    /**
     * 云录像模块： 播放云录像
     *
     * @param startDateTime 开始时间
     */
    @Override
    public void playRecordFile(String startDateTime, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        // Unlike playPlayback, this does not call clearFrame first.
        streamType = cloudStreamType;
        ZJLog.i(TAG, "startCloudStream deviceId:" + deviceId + ",startTime:" + startDateTime);

        streamId = ZJViewerSdk.getInstance().getStreamInstance().openCloudStream(deviceId, this.camIndex, startDateTime);
        // Fills videoEncType if unknown so the branch below picks the right renderer.
        ensureEncType(streamId, 0);

        BaseTask baseTask = new BaseTask(streamId, BaseTask.TYPE_CUSTOM, streamStateCallback);
        NativeInternal.getInstance().putRequest(streamId, baseTask);

        // JPEG playback starts the image view from the device and start time; the GL and VR paths
        // are given the stream id instead.
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.startRecordStream(deviceId, startDateTime);
            imagePlayView.setTimeStampChangedCallback(timeStampChangedCallback);
        } else if (this.vrMode == VRMode.None) {
            renderer.setTimeStampCallback(timeStampChangedCallback);
            renderer.setStream(streamId, false);
            if (secondaryRenderer != null && usesSecondaryStream()) {
                secondaryRenderer.attachStream(streamId, false);
            }
        } else {
            vrRenderer.setTimeStampCallback(timeStampChangedCallback);
            vrRenderer.setStreamChannel(streamId);
        }
        // Adds the stream to AudioDevice so its audio plays.
        AudioDevice.getInstance().addStreamId(streamId);
    }

    @Override
    public void setStabilization(boolean enabled) {
        // Turns drawing on or off on the GL renderer.
        renderer.setDrawEnabled(enabled);
    }

    /**
     * 本地文件模块： 播放本地文件
     */
    @Override
    public void removeTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        ZJLog.i(TAG, "startLocalFileStream filePath: " + localFilePath);
        // Depends on playLive having stored localFilePath and built the render view.
        streamType = localStreamType;

        streamId = ZJViewerSdk.getInstance().getStreamInstance().openLocalFileStream(localFilePath);
        ensureEncType(streamId, 0);

        BaseTask baseTask = new BaseTask(streamId, BaseTask.TYPE_CUSTOM, streamStateCallback);
        NativeInternal.getInstance().putRequest(streamId, baseTask);

        // In JPEG mode the image view only gets the time callback; it is not started with this
        // stream.
        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.setTimeStampChangedCallback(timeStampChangedCallback);
        } else if (this.vrMode == VRMode.None) {
            renderer.setTimeStampCallback(timeStampChangedCallback);
            renderer.setStream(streamId, false);
            if (secondaryRenderer != null && usesSecondaryStream()) {
                secondaryRenderer.attachStream(streamId, false);
            }
        } else {
            vrRenderer.setTimeStampCallback(timeStampChangedCallback);
            vrRenderer.setStreamChannel(streamId);
        }
        AudioDevice.getInstance().addStreamId(streamId);
    }

    @Override
    public void setPaused(boolean paused) {
        // Takes effect with the next stream description applied to the renderers.
        this.aspectEnabled = paused;
    }

    /**
     * @param fps fps
     */
    @Override
    public void setFps(int fps) {
        if (null != this.renderer) {
            // Forwards the value as the GL renderer's callback mode.
            this.renderer.setCallbackMode(fps);
        }
    }

    /**
     * 设置主画面的流参数
     *
     * @param streamDescBean stream desc bean
     */
    private void applyStreamDesc(StreamDescBean streamDescBean) {

        // 设置Render参数
        VideoParamBean videoParamBean = streamDescBean.getVideoParam();

        // Without video parameters no renderer is configured.
        if (null == videoParamBean) {
            ZJLog.e(TAG, "setStreamDesc videoParam null");
            return;
        }
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            // The image view gets the whole description together with the stream id.
            imagePlayView.setMediaDescribe(streamId, streamDescBean);
        } else {
            if (vrMode == VRMode.None) {
                if (renderer != null) {
                    renderer.setVideoParams(videoParamBean.getVideoWidth(), videoParamBean.getVideoHeight(), videoParamBean.getEncodeType() == VideoEncTypeEnum.H265, videoParamBean.getFrameRate(), videoParamBean.getFrameInterval(), aspectEnabled);
                }
            } else {
                // VR摄像机的圆圈参数异常时使用缺省值
                if (streamDescBean.getVideoCircle() != null) {
                    // A c2y above 10000 makes the whole circle be replaced with fixed defaults
                    // before the VR renderer sees it.
                    if (streamDescBean.getVideoCircle().getC2y() > 10000) {
                        VideoCircleBean videoCircle = streamDescBean.getVideoCircle();
                        videoCircle.setC1X(896);
                        videoCircle.setC1y(528);
                        videoCircle.setC2x(0);
                        videoCircle.setC2y(0);
                        videoCircle.setAngle(54.07918);
                        videoCircle.setRadius(900);
                    }
                }
                if (null != vrRenderer) {
                    // 设置渲染的参数
                    VideoCircleBean videoCircle = streamDescBean.getVideoCircle();
                    // The circle's angle is passed separately; 0 when the description has no
                    // circle.
                    vrRenderer.setVideoParams(videoParamBean.getVideoWidth(), videoParamBean.getVideoHeight(), videoCircle != null ? (float) (videoCircle.getAngle()) : 0, streamDescBean);
                }

            }
        }
    }

    @Override
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        // Applies to surface events from the GL view created in initRenderView.
        this.surfaceHolderCallback = callback;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Copies only width and height onto the active view's existing layout params, keeping its
        // other fields.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (null != imagePlayView) {
                ViewGroup.LayoutParams vrLayoutParams = imagePlayView.getLayoutParams();
                vrLayoutParams.width = layoutParams.width;
                vrLayoutParams.height = layoutParams.height;
                imagePlayView.setLayoutParams(vrLayoutParams);
            }
        } else {
            if (null != glSurfaceView) {
                ViewGroup.LayoutParams vrLayoutParams = glSurfaceView.getLayoutParams();
                vrLayoutParams.width = layoutParams.width;
                vrLayoutParams.height = layoutParams.height;
                glSurfaceView.setLayoutParams(vrLayoutParams);
            }
        }
        // Relayout of the container is requested even when no inner view exists yet.
        renderView.requestLayout();
    }

    @Override
    public void setDisplayMode(int displayMode) {
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                // The value goes straight to View.setVisibility, so it must be VISIBLE, INVISIBLE
                // or GONE.
                imagePlayView.setVisibility(displayMode);
            }
        } else {
            if (glSurfaceView != null) {
                glSurfaceView.setVisibility(displayMode);
            }
        }
    }

    /**
     * 开始实时播放
     *
     * @param streamColor stream color
     * @param callBack    call back
     */
    @Override
    public void setTalkVolumeCallback(int streamColor, ZJMediaRenderView.TalkVolumeCallback callBack) {

        // Public entry to live playback; failures here are retried once.
        this.openRealTimeStream(streamColor, callBack, true);
    }

    private void openRealTimeStream(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback2, boolean realTimeStream) {
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback2;
        // The volume callback is stored so status-driven reopens and stream switches reuse it.
        AudioDevice.getInstance().registerTalkVolumeCallback(deviceId, talkVolumeCallback2);
        // 取缓存中的设备状态
        Map deviceStatusMap = NativeInternal.getInstance().getDeviceStatusMap();
        if (deviceStatusMap.containsKey(deviceId)) {
            // The cached status arrives through an untyped map and is cast to Integer.
            deviceStatus = (Integer) deviceStatusMap.get(deviceId);
        } else {
            deviceStatus = DeviceStatusEnum.OFFLINE.intValue();
        }
        ZJLog.i(TAG, "startRealTimeStream deviceId:" + this.deviceId + ",streamIndex:" + streamIndex + ",initStatus:" + deviceStatus + "  videoEncType = " + videoEncType);
        streamType = liveStreamType;
        // 注册设备状态监听
        NativeInternal.getInstance().registerDeviceStatusListener(deviceStatusListener);
        // Playback starts at once only for ONLINE or CANUSE; any other status waits for the
        // listener, except when the device id contains "_".
        if (deviceStatus == DeviceStatusEnum.ONLINE.intValue() || deviceStatus == DeviceStatusEnum.CANUSE.intValue()) {
            openLiveStream(streamIndex, talkVolumeCallback2, realTimeStream);
            ZJLog.i(TAG, "startRealTimeStream FLAG3 setLiveStream streamIndex = " + streamIndex);
            this.startRealTimeStream(streamIndex);
        } else if (this.deviceId.contains("_")) {
            openLiveStream(streamIndex, talkVolumeCallback2, realTimeStream);
            ZJLog.i(TAG, "startRealTimeStream FLAG3 setLiveStream streamIndex = " + streamIndex);
            this.startRealTimeStream(streamIndex);
        }
    }

    /**
     * 播放设备录像
     *
     * @param startDateTime        start date time
     * @param timeStampChangedCall time stamp changed callback
     */
    @Override
    public void playPlayback(String startDateTime, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCall) {
        // Closes any current stream before opening the record stream.
        this.clearFrame();
        streamType = recordStreamType;
        streamId = ZJViewerSdk.getInstance().getStreamInstance().openRecordStream(this.deviceId, this.camIndex, startDateTime);

        ZJLog.i(TAG, "startRecordStream deviceId:" + this.deviceId + ",startTime:" + startDateTime + ",streamId:" + streamId + " openLiveCamIdTag = " + camIndex);
        BaseTask baseTask = new BaseTask(streamId, BaseTask.TYPE_CUSTOM, streamStateCallback);
        // Callbacks for this stream are registered before rendering starts.
        NativeInternal.getInstance().putRequest(this.streamId, baseTask);
        // Unlike the cloud and local paths, the encoding is not checked for this stream, so the
        // previous videoEncType decides the render path.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.startRecordStream(deviceId, startDateTime);
            imagePlayView.setTimeStampChangedCallback(timeStampChangedCall);
        } else if (vrMode == VRMode.None) {
            renderer.setTimeStampCallback(timeStampChangedCall);
            renderer.setStream(streamId, false);
            if (secondaryRenderer != null && usesSecondaryStream()) {
                secondaryRenderer.attachStream(streamId, false);
            }
        } else {
            vrRenderer.setTimeStampCallback(timeStampChangedCall);
            vrRenderer.setStreamChannel(streamId);
        }
        AudioDevice.getInstance().addStreamId(streamId);
    }

    /**
     * 拖动到指定时间播放
     *
     * @param seekTime seek time
     */
    @Override
    public void setSource(String seekTime) {
        // Seeks the current stream to the given time string.
        ZJViewerSdk.getInstance().getStreamInstance().seekStream(streamId, seekTime);
    }

    /**
     * 开启录像
     *
     * @param savePath          保存路径
     * @param recordMP4Listener 录像结果回调
     */
    @Override
    public void startRecord(String savePath, IRecordMP4Listener recordMP4Listener) {
        // Recording is allowed only during live playback.
        if (streamType != liveStreamType) {
            ZJLog.e(TAG, "startRecord fail streamType:" + streamType);
            return;
        }
        // Stored for onRecordResult, which forwards results to it until release().
        this.mRecordMP4Listener = recordMP4Listener;

        ZJLog.i(TAG, "startRecord streamId:" + streamId + ",filePath:" + savePath);
        ZJViewerSdk.getInstance().getStreamInstance().startRecordMP4(streamId, savePath);
    }

    /**
     * 设置画面方向
     *
     * @param orientation
     * @param isLandOrientation
     */
    @Override
    public void setChannelEnabled(int orientation, boolean isLandOrientation) {
        if (vrMode != VRMode.None) return;
        this.orientation = orientation;
        // A JPEG stream in landscape goes to the GL renderers instead of the image view.
        if (this.videoEncType == VideoEncTypeEnum.JPEG && !isLandOrientation) {
            if (null != this.imagePlayView) {
                this.imagePlayView.orientationChanged(orientation);
            }
        } else {
            if (this.renderer != null) {
                this.renderer.setOrientation(orientation);
            }
            if (this.secondaryRenderer != null) {
                this.secondaryRenderer.setOrientation(orientation);
            }
        }
    }

    /**
     * 设置渲染类型
     *
     * @param renderType
     */
    @Override
    public void setRenderType(ZJMediaRenderView.VideoRenderType renderType) {
        if (vrMode != VRMode.None) return;
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (null == imagePlayView) return;
            imagePlayView.setRenderType(renderType);
        } else {
            // Maps the outer render type to the GL one; any value other than the three listed
            // becomes FIT_CENTER.
            GLRenderer.VideoRenderType glRenderType =
                    renderType == ZJMediaRenderView.VideoRenderType.FIT_XY
                            ? GLRenderer.VideoRenderType.FIT_XY
                            : renderType == ZJMediaRenderView.VideoRenderType.FIT_XY_WITH_RATIO
                            ? GLRenderer.VideoRenderType.FIT_XY_WITH_RATIO
                            : renderType == ZJMediaRenderView.VideoRenderType.CENTER_CROP
                            ? GLRenderer.VideoRenderType.CENTER_CROP
                            : GLRenderer.VideoRenderType.FIT_CENTER;
            if (renderer != null) {
                renderer.setRenderType(glRenderType);
            }
            if (usesSecondaryStream() && secondaryRenderer != null) {
                secondaryRenderer.setRenderType(glRenderType);
            }
        }
    }

    @Override
    public void setVRMode(final VRMode mode) {
        // Only a view already in a VR mode can change mode; a view started without VR ignores the
        // call.
        if (vrMode == VRMode.None) return;
        this.vrMode = mode;
        if (this.vrTaskQueue != null) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    vrRenderer.setVRMode(mode);
                }
            };
            // The change runs later through the frame dispatcher; before initRenderView the queue
            // is null and only the field changes.
            this.vrTaskQueue.post(r);
        }
    }

    @Override
    public void setJoystickDirection(VRVirtualJoysticDirection direction) {
        // Ignored outside VR mode.
        if (vrMode == VRMode.None) return;
        vrRenderer.setJoystickDirection(direction);
    }

    @Override
    public void setGestureDetector(GestureDetector gestureDetector) {
        // Replaces the default detector; null stops single-finger gestures entirely.
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void setZoomWithAnimation(double level, boolean animation) {
        if (null != this.renderer) {
            // Sets the zoom through the GL renderer, optionally animated, whatever setLoopMode
            // says about pinch zoom.
            this.renderer.setPinchScale(level, animation);
        }
    }

    @Override
    public void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        // Replaces the renderer's time callback, including one set by a play method.
        this.renderer.setTimeStampCallback(callback);
    }

    @Override
    public void setDoubleFlowTimeStampCallback(final ZJMediaRenderView.DoubleFlowTimeStampChangedCallback callback) {
        // The primary renderer's time callback is used to report both pictures' frame sequences
        // together.
        this.renderer.setTimeStampCallback(new ZJMediaRenderView.TimeStampChangedCallback() {

            @Override
            public void onTimeStampChanged(long streamTimeMs) {

                int mainSequnce = MediaRenderViewImpl.this.renderer.frameCounter;
                int secondSequnce = 0;
                long secondSendTime = 0;
                if (MediaRenderViewImpl.this.secondaryRenderer != null) {
                    secondSequnce = MediaRenderViewImpl.this.secondaryRenderer.getFrameSequence();
                    // With a second renderer, the callback fires only when the two frame sequences
                    // differ, for example main 120 and second 118; equal sequences are not
                    // reported.
                    if (mainSequnce != secondSequnce) {
                        secondSendTime = MediaRenderViewImpl.this.secondaryRenderer.getSendTime();
                        callback.onTimeStampChanged(mainSequnce, streamTimeMs, secondSequnce, secondSendTime);
                    }
                } else {
                    // Without a second renderer, the second sequence and send time are reported as
                    // 0.
                    if (callback != null) {
                        callback.onTimeStampChanged(mainSequnce, streamTimeMs, secondSequnce, secondSendTime);
                    }
                }

            }
        });
    }

    /**
     * 设置时间OSD大小
     *
     * @param speed speed
     */
    @Override
    public void setSpeed(float speed) {
        if (null != imagePlayView) {
            // Changes the size of the image view's time overlay; GL streams are unaffected.
            imagePlayView.changeTimeOSDSize(speed);
        }
    }

    @Override
    public void setFlip(boolean need, int isMainStream) {
        // Forwards both arguments to the GL renderer's play speed.
        this.renderer.setPlaySpeed(need, isMainStream);
    }

    @Override
    public void setCallback(Callback callback) {
        // Forwards the callback to the GL renderer as its frame-ready callback.
        this.renderer.setFrameReadyCallback(callback);
    }

    @Override
    public void setSize(int width, int height) {
        // Sends the requested width and height for the current stream id to the SDK.
        ZJViewerSdk.getInstance().getStreamInstance().setStreamPlayScale(this.streamId, width, height);
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        try {
            ZJLog.i(TAG, "RenderView destroy enter");

            // Unregistering first stops device and record events from reaching a view being torn
            // down.
            NativeInternal.getInstance().unregisterDeviceStatusListener(this.deviceStatusListener);
            NativeInternal.getInstance().unregisterRecordMp4Listener(this);

            NativeInternal.getInstance().removeRequest(streamId);

            if (null != renderCtrlThread) {
                // Stop order: clear the flags, interrupt a sleeping thread, wait for it to end,
                // then drop its view reference.
                renderCtrlThread.running = false;
                renderCtrlThread.renderEnabled = false;
                renderCtrlThread.interrupt();
                renderCtrlThread.join();
                renderCtrlThread.release();
                renderCtrlThread = null;
            }

            // Tears down all audio for this view before the renderers are released.
            AudioDevice.getInstance().destroyAudio();

            // Releases whichever render path videoEncType and vrMode currently select.
            if (this.videoEncType == VideoEncTypeEnum.JPEG) {
                if (imagePlayView != null) {
                    imagePlayView.destroy();
                }
            } else if (this.vrMode == VRMode.None) {
                if (null != this.renderer) {
                    this.renderer.release();
                }
            } else {
                if (vrRenderer != null) {
                    vrRenderer.resetFrameFlags();
                    vrRenderer.release();
                }
            }
            // Dropping references lets the Android views and callbacks be collected; a later
            // initRenderView cannot rebuild without a context.
            this.context = null;
            glSurfaceView = null;
            soundTouch = null;
            talkVolumeCallback = null;
            mRecordMP4Listener = null;
            renderView = null;
            ZJLog.i(TAG, "RenderView destroy return");
        } catch (Exception e) {
            // Any failure, including an interrupted join, is only logged, so the rest of the
            // teardown after it is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void setZoom(double zoom) {
        // Sets the zoom on the second picture when it is selected, otherwise on the primary GL
        // renderer.
        if (useSecondary && null != secondaryRenderer) {
            secondaryRenderer.setZoom(zoom);
        } else if (null != renderer) {
            this.renderer.setZoom(zoom);
        }
    }

    @Override
    public void setFailureListener(IFailureLisener failureListener) {
        // Receives alerts for gestures refused during cruise or 3D positioning.
        this.failureListener = failureListener;
    }

    /**
     * 控制摄像头的旋转
     *
     * @param goAction 移动方向
     * @param velocity 移动速率
     */
    @Override
    public void controlPtz(PTZCtrlTypeEnum goAction, int velocity) {
        // With the second picture selected, only drags starting in the lower half move it;
        // otherwise only the primary renderer moves, so a selected second picture with an
        // upper-half drag sends nothing.
        if (useSecondary && null != secondaryRenderer && isTouchInLowerHalf()) {
            secondaryRenderer.movePtz(goAction, velocity);
        } else if (null != renderer && !useSecondary) {
            renderer.panStep(goAction, velocity);
        }
    }

    @Override
    public void setSmoothing(boolean enabled, boolean aspectFill) {
        if (null != renderer) {
            // Forwards both flags to the GL renderer's pan.
            this.renderer.pan(enabled, aspectFill);
        }
    }

    public void handleVodState(VODTypeEnum VodState) {
        // CREATE loads the stream description and starts polling; every other state is only
        // reported to playCallback as SUCCESS.
        if (VodState == VODTypeEnum.CREATE) {
            if (streamChannelCreatedCallback != null) {
                streamChannelCreatedCallback.onStreamChannelCreated();
            }
            this.refreshStreamDesc();
        } else {
            if (playCallback != null) {
                playCallback.onPlayState(VodState, ErrorEnum.SUCCESS.intValue());
            }
        }
    }

    /**
     * 是否允许触摸控制云台
     *
     * @param mute 是否允许
     */
    @Override
    public void setMute(boolean mute) {
        // Turns scroll-driven PTZ and the stop sent on finger lift on or off.
        touchEnabled = mute;
    }


    @Override
    public void attachSurfaceView(GLSurfaceView surfaceView) {
        // This view is only redrawn by RenderCtrlThread and is not attached to the layout here.
        this.secondaryGlView = surfaceView;
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer secondaryRenderer) {
        // The argument must be a LiveVideoRenderer; the cast throws for any other renderer type.
        this.secondaryRenderer = (LiveVideoRenderer) secondaryRenderer;
    }

    // 设置副流RENDER参数
    private void applySecondaryDesc(StreamDescBean streamDesc) {
        // 设置Render参数
        VideoParamBean videoParam = streamDesc.getVideoParam();
        // Without video parameters the second renderer is left unconfigured.
        if (null == videoParam) {
            ZJLog.e("setStreamDescSecond", "setStreamDesc videoParam null");
            return;
        }
        // The second picture is configured only for non-JPEG, non-VR streams.
        if (videoEncType == VideoEncTypeEnum.JPEG) return;

        if (vrMode == VRMode.None) {
            if (secondaryRenderer != null) {
                ZJLog.e("setStreamDescSecond", "second setVideoParam");
                secondaryRenderer.setVideoParam(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoParam.getEncodeType() == VideoEncTypeEnum.H265, videoParam.getFrameRate(), videoParam.getFrameInterval(), aspectEnabled);
            }
        }
    }

    @Override
    public LocalFileParam getLocalFileParam(String localFile) {
        // Reads the file's parameters, including the encoding used by playLive.
        return ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(localFile);
    }

    /**
     * Polling thread that asks the active view to redraw on a fixed interval while rendering is
     * on.
     */
    public static class RenderCtrlThread extends Thread {
        private VideoEncTypeEnum videoEncType;
        // Volatile: the view's release() clears them from the main thread while run() polls them.
        private volatile boolean running = true;
        private volatile boolean renderEnabled = false;
        /**
         * A weak reference keeps the thread from holding the view alive.
         */
        private WeakReference<MediaRenderViewImpl> viewRef;

        public RenderCtrlThread(MediaRenderViewImpl view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            // While running but not enabled, the loop spins without sleeping until
            // refreshStreamDesc enables it or release() stops it.
            while (running) {
                if (renderEnabled) {
                    try {
                        if (viewRef != null) {
                            // JPEG views redraw every 50 ms (about 20 per second); GL views every
                            // 25 ms (about 40 per second), together with any secondary GL view.
                            if (videoEncType == VideoEncTypeEnum.JPEG) {
                                viewRef.get().imagePlayView.requestRender();
                                Thread.sleep(50);
                            } else {
                                viewRef.get().glSurfaceView.requestRender();
                                if (viewRef.get().secondaryGlView != null) {
                                    viewRef.get().secondaryGlView.requestRender();
                                }
                                Thread.sleep(25);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions, including the interrupt from release(), are logged and the
                        // loop re-checks running.
                        e.printStackTrace();
                    }
                }
            }
        }

        public void setVideoEncType(VideoEncTypeEnum videoEncType) {
            // Set from initRenderView and refreshStreamDesc; it picks the redraw target and
            // interval on the next pass.
            this.videoEncType = videoEncType;
        }

        public void release() {
            // Called by the view after join(), so the loop no longer reads the reference.
            viewRef.clear();
            viewRef = null;
        }
    }
}
