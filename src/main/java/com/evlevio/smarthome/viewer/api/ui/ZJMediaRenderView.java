/*
 * Hosts camera video playback in a FrameLayout, forwarding most stream, zoom, audio and capture
 * calls to a ViewerPlayer built in init, and arranging its own child views by videoScreenMode and
 * orientation. Children are told apart in onLayout by string tags: "一" and "二" for the two GL
 * surfaces, plus "line", "3D" and "innerBg". Touches first pass through innerVideoOnTouchEvent,
 * which drags or swaps the small inset window and moves the 3D positioning marker; anything it
 * does not consume goes to the player. PTZ cruise and manual PTZ share one RxJava interval
 * disposable, and static byte counters are summed and reported every 2 s by VideoRateTask after
 * the first frame.
 */
package com.evlevio.smarthome.viewer.api.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import display.DisplayUtils;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.LiveVideoRenderer;
import com.evlevio.smarthome.viewer.business.impl.ViewerPlayer;
import com.evlevio.smarthome.viewer.business.impl.MediaRenderViewImpl;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @描述 SDK视频render容器
 **/
public class ZJMediaRenderView extends FrameLayout {

	//单视频
	public static final int SINGLE_VIDEO_MODE = 0;
	//双视频
	public static final int DOUBLE_VIDEO_MODE = SINGLE_VIDEO_MODE + 1;
	//横屏双目放大
	public static final int LAND_DOUBLE_INNER_MODE = DOUBLE_VIDEO_MODE + 1;
	//竖屏单目放大
	public static final int PORT_SINGLE_INNER_MODE = LAND_DOUBLE_INNER_MODE + 1;
	//横屏单目放大
	public static final int PORT_SINGLE_LAND_INNER_MODE = PORT_SINGLE_INNER_MODE + 1;

	//自动巡航每次时间  ms
	public static final int EACH_CRUISE_STEP_TIME = 20;
	//自动巡航每组时间  ms
	public static final int EACH_CRUISE_TIME = 5000;

	/**
	 * Assigned only in init and never replaced. Nearly every public method forwards to it, and
	 * addSecondGLSurfaceView casts it to MediaRenderViewImpl to reach the primary renderer.
	 */
	private ViewerPlayer mediaRenderView;

	/**
	 * Changed only through the orientationChanged overloads. It picks the onLayout branch and
	 * decides whether a portrait-only touch path (3D marker, Y offset) applies.
	 */
	private int orientation = Configuration.ORIENTATION_PORTRAIT;

	/**
	 * Created lazily by the six-argument initStream. startRecordStream and startRealTimeStream
	 * repost it 15 s ahead, and the first-frame callback removes it.
	 */
	private TimeOutTask timeOutTask;//超时任务

	/**
	 * Divider between the split halves, tagged "line". It is created the first time a non-single
	 * mode needs it, and re-added if a single-mode switch detached it.
	 */
	private TextView view; //分屏线
	/**
	 * onLayout treats any value other than the four non-single constants through its default
	 * (single) branch.
	 */
	private int videoScreenMode = SINGLE_VIDEO_MODE;// 视频画面模式，取值见 *_MODE 常量
	private View innerVideoBgView;
	/**
	 * Recomputed on every innerVideoOnLayout pass and read by the drag clamp in ACTION_MOVE. Both
	 * stay 0 until an inset layout has run.
	 */
	private int innerVideoWidth, innerVideoHeight;//单目窗口大小
	/**
	 * -1 means the inset has never been dragged, so the default top-right spot is used.
	 * resetInnerVideoPoint restores -1 after an orientation change or a swap.
	 */
	private int innerVideoLastTop = -1, innerVideoLastLeft = -1;//放大窗口上次位置
	/**
	 * Written on ACTION_DOWN and updated on every accepted move, so move deltas are incremental.
	 * checkCanMove3DPosition also reads them.
	 */
	private float innerDownX, innerDownY;//按下坐标
	private boolean canMoveVideo;//是否可移动窗口
	/**
	 * Tag of the surface currently drawn as the small inset. changeGLRendererCamId flips it
	 * between "二" and "一", and resetGLRenderCamId restores "二".
	 */
	private String innerVideoTag = "二";//应该放大的窗口标识
	private boolean isShowInnerVideo = true;

	/**
	 * Set true by a DOWN inside the inset and cleared once a move exceeds 5 px. If it is still
	 * true on UP, the tap swaps the main and inset surfaces.
	 */
	private boolean isClickDoubleScreenView;
	/**
	 * Runs on every ACTION_UP that reaches onTouchEvent, before any inset or 3D handling decides
	 * whether to consume the event.
	 */
	private Runnable clickListener;


	//3D定位相关
	private boolean canMove3DPosition;//是否可旋转3D定位图案
	/**
	 * firstGLSurfaceView is read from the player right after playVR. secondGLSurfaceView is
	 * created here and tagged "二".
	 */
	private GLSurfaceView firstGLSurfaceView, secondGLSurfaceView;//第一个GLSurfaceView为主屏幕渲染，第二个为辅屏渲染
	/**
	 * Renderer of the second surface. It stays null until addSecondGLSurfaceView runs, so
	 * bottom-GL zoom and PTZ paths need the second surface to exist first.
	 */
	private LiveVideoRenderer bottomGLRenderer;

	private View threeDCenterView;//3D定位View
	private ImageView threeDCenterIv;
	private View threeBottomLine, threeTopLine, threeLeftLine, threeRightLine;// 4条线
	/**
	 * -1 means no point has been chosen yet, and reset3DPositionView then centres the marker. On
	 * UP they end up as fractions of the second surface's size whenever that size is non-zero.
	 */
	private float up3DXPercent = -1, up3DYPercent = -1;//主平面坐标系（不同于屏幕坐标系）坐标的百分比
	/**
	 * Measured only in _3DViewInMiddle, so _3DViewInXY uses the last measured width, which is 0
	 * before the marker has been centred once.
	 */
	private int centerIvWidth;//中心图片宽度（方图，故等于高度）

	/**
	 * Five-second auto-hide timer. It is cancelled and rescheduled on each reset or move of the
	 * marker, and cancelled by destroy.
	 */
	private Disposable hide3DPositionDisposable;
	/**
	 * Set when the timer fires. While true, the layout passes do not re-show the marker;
	 * reset3DPositionView and showLand3DPosition(true) clear it.
	 */
	private boolean isAutoHide3DPosition;//是否已经自动隐藏了3D定位
	private boolean isShowLand3DPosition;//横屏是否展示3D定位

	/**
	 * Returned as-is from onInterceptTouchEvent. When true, this view takes touches away from its
	 * children.
	 */
	private boolean interceptEvent;//是否拦截Touch事件
	/**
	 * Shared by cruise and manual PTZ, so starting either one cancels the other's ticks.
	 */
	private Disposable fishEyePtzDisposable;
	/**
	 * Pending five-second restart of cruise, scheduled by stopPtzMove when cruise was on.
	 */
	private Disposable openAutoPtzMoveDisposable;
	private boolean isOpenAutoPtzMove;//是否开启自动巡航
	/**
	 * True only until the first cruise tick, which passes it so the step is recalculated once per
	 * start.
	 */
	private boolean isRecalculateAutoStep;
	private boolean isPtzMoving;

	//设备id
	private String deviceid;
	//摄像头类型(目前主要用来区分枪球联动)
	private boolean isGunAndBallCamera;
	//是否为16:18双路拼接流
	private boolean isStream16_18;
	//是否是真实视频流时使用的音量传递器,录屏时为空
	private TalkVolumeCallback talkVolumeCallback;
	private int streamIndex;
	//MP4录像回放播放状态回调
	private PlayCallback playCallback;

	/**
	 * Static, so the counters are shared by every instance. setAudeoRate and setVideoRate add to
	 * them, and VideoRateTask zeroes them after each report.
	 */
	private static volatile long  audeoRate, videoRate;
	private VideoRateTask videoRateTask;
	private VideoRateLisener videoRateLisener;
	/**
	 * Set when switchStream stops cruise. The next first-frame callback clears it and restarts
	 * cruise with autoPtzUseBottomGL.
	 */
	private boolean isSwitchStream;
	private boolean autoPtzUseBottomGL;

	//自动巡航监听
	private OnAutoPtzListener onAutoPtzListener;
	//横屏时主画面的camId
	private int currMainCamIdOnLand;
	//主GLSurfaceView rendered监听
	private OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener;

    /**
     * Each constructor ends in init, so the player exists before any public call.
     */
    public ZJMediaRenderView(@NonNull Context context) {
        super(context);
        init(context);
    }
	public ZJMediaRenderView(Context context, String deviceid) {
		super(context);
		// Stored before init so the id is set before any stream call. initStream overwrites it
		// later.
		this.deviceid = deviceid;
		init(context);
	}


    public ZJMediaRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZJMediaRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Queues the keep-screen-on flag with post, which runs it on the UI thread once the view is
     * attached. The flag is only set when the context is an Activity.
     */
    void init(Context context) {
		post(() -> {
			if (context instanceof Activity) {
				((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
        // Built from the application context with this view as host, so the player does not keep
        // the Activity context itself.
        mediaRenderView = new MediaRenderViewImpl(context.getApplicationContext(), this);
    }

	public void initStream(@NonNull String cameraId,
						   @NonNull final VRMode screenPathMode,
						   @Nullable final StreamChannelCreatedCallback streamChannelCreatedCallback,
						   @NonNull final FirstVideoFrameShowCallback callback,
						   final PlayCallback playCallback) {
			// Forwards with isFishCam false, which selects channel 0.
			initStream(cameraId, screenPathMode, false, streamChannelCreatedCallback, callback, playCallback);
	}
	/**
	 * 保持屏幕常亮
	 **/
	public void initStream(@NonNull Activity context,
						   @NonNull String cameraId,
						   @NonNull final VRMode screenPathMode,
						   @Nullable final StreamChannelCreatedCallback streamChannelCreatedCallback,
						   @NonNull final FirstVideoFrameShowCallback callback,
						   final PlayCallback playCallback) {
		// Sets the flag directly on the given Activity instead of relying on the post in init.
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initStream(cameraId, screenPathMode, streamChannelCreatedCallback, callback, playCallback);
	}

	/*****************
	 * 流相关
	 *************/

	/**
	 * 播放直播流
	 *
	 * @param cameraId       设备ID
	 * @param callback       视频开始播放回调
	 * @param playCallback   回放播放状态回调
	 */
	public void initStream(String cameraId, @NonNull final FirstVideoFrameShowCallback callback, final PlayCallback playCallback) {
		// Channel 0 is the default here.
		initStream(cameraId, 0, callback, playCallback);
	}

	/**
	 * 播放直播流
	 *
	 * @param cameraId       设备ID
	 * @param channelId      通道ID
	 * @param callback       视频开始播放回调
	 * @param playCallback   回放播放状态回调
	 */
	public void initStream(String cameraId, int channelId, @NonNull final FirstVideoFrameShowCallback callback, final PlayCallback playCallback){
		mediaRenderView.playLive(cameraId, channelId, callback, playCallback);
	}

	/**
	 * 播放直播流
	 *
	 * @param cameraId       设备ID
	 * @param screenPathMode 播放模式，单镜头
	 * @param isFishCam      是否鱼眼镜头
	 * @param callback       视频开始播放回调
	 * @param playCallback   回放视频流传输出错
	 */
	public void initStream(String cameraId, final VRMode screenPathMode, boolean isFishCam,
						   @Nullable final StreamChannelCreatedCallback streamChannelCreatedCallback,
						   final FirstVideoFrameShowCallback callback, final PlayCallback playCallback) {
		// Kept so TimeOutTask can report a timeout to the same callback.
		this.playCallback = playCallback;
		deviceid = cameraId;
		if(timeOutTask == null){
			timeOutTask = new TimeOutTask();
		}
		// Fisheye requests use channel 65535; everything else uses 0.
		int channelId = 0;
		if(isFishCam){
			channelId = 65535;
		}
		// First-frame order: fill the second renderer's stream id in multi-view modes, notify the
		// caller, cancel the timeout, start rate reporting, then resume cruise if a stream switch
		// paused it.
		mediaRenderView.playVR(cameraId, channelId, screenPathMode, streamChannelCreatedCallback, () -> {
			if(videoScreenMode != SINGLE_VIDEO_MODE){
				startRender();
			}
			callback.onFirstVideoFrameShow();
			if(timeOutTask != null) {
				removeCallbacks(timeOutTask);
			}
			//启动码率计算任务
			if(getHandler() != null && videoRateLisener != null){
				// The first time the task is created, the current accumulated total is reported at
				// once. The task is then rescheduled for 2000 ms, and removing it first stops a
				// repeated first frame from running two report chains.
				if(videoRateTask == null){
					videoRateTask = new VideoRateTask();
					videoRateLisener.onVideoRate(videoRate + audeoRate);
				}
				getHandler().removeCallbacks(videoRateTask);
				getHandler().postDelayed(videoRateTask, 2000);

			}

			if (isSwitchStream) {
				isSwitchStream = false;
				// 切换码流后恢复自动巡航
				startAutoPtzMove(autoPtzUseBottomGL);
			}
		}, playCallback);
		// Read only after playVR, so the player's surface is known before the split views are
		// added beside it.
		firstGLSurfaceView = mediaRenderView.getGLSurfaceView();

		// Extra views are added here only if a multi-view mode was already set; otherwise
		// setVideoScreenMode adds them later, gated on the player's status.
		if(videoScreenMode != SINGLE_VIDEO_MODE) {
			if(view == null) {
				view = new TextView(getContext());
				view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
				view.setTag("line");
				addView(view);
			}else if(view.getParent() == null){
				addView(view);
			}
			addSecondGLSurfaceView();
			addThreeDCenterView();
			addInnerVideoBgView();

		}
		invalidate();
	}

	/**
	 * 播放云录像
	 *
	 * @param cameraId       设备ID
	 * @param playCallback   视频播放错误回调
	 */
	public void startCloudStream(String cameraId, TimeStampChangedCallback playCallback) {
		mediaRenderView.playRecordFile(cameraId, playCallback);
	}

	/**
	 * 播放本地或sd卡录像
	 * @param callback 回放视频流传输出错
	 */
	public void startLocalFileStream(final TimeStampChangedCallback callback) {
		mediaRenderView.removeTimeStampCallback(callback);
	}

	/**
	 * 获取本地或sd卡参数
	 * @param filePath
	 * @return
	 */
	public LocalFileParam getLocalFileParam(final String filePath) {
		return mediaRenderView.getLocalFileParam(filePath);
	}

	/**
	 * 本地流回放暂停调整渲染线程
	 */
	public void pauseRecordStream(){
		mediaRenderView.hideLoading();
	}

	/**
	 * 本地流回放暂停, 恢复渲染线程
	 */
	public void resumeRecordStream(){
		mediaRenderView.resume();
	}

	/**
	 * 播放AD\SD卡录像
	 *
	 * @param startTime      视频开始时间，Unix时间戳
	 * @param playCallback   回放视频流传输出错
	 */
	public void startRecordStream(String startTime, TimeStampChangedCallback playCallback) {
		// Clears the old frame and restarts the 15 s timeout before asking the player for playback
		// at startTime.
		mediaRenderView.clearFrame();
		removeCallbacks(timeOutTask);
		postDelayed(timeOutTask, 15000);
		mediaRenderView.playPlayback(startTime, playCallback);
	}

	/**
	 * 录像拖动时使用
	 *
	 * @param playSpeed
	 */
	public boolean seekLocalFileStream(int playSpeed) {
        return mediaRenderView.isSupported(playSpeed);
	}


	/**
	 * 录像拖动时使用
	 *
	 * @param startTime
	 */
	public void seekStream(String startTime) {
		mediaRenderView.setSource(startTime);
	}


	public void startStreamPlayScale(int streamPlayScale, int speeds) {
		mediaRenderView.setSize(streamPlayScale, speeds);

	}

	/**
	 * 停止播放流
	 */
	public void stopStream() {
		// Also stops rate reporting, since VideoRateTask would otherwise keep reposting itself
		// every 2 s.
		mediaRenderView.clearFrame();
		if(getHandler() != null && videoRateTask != null){
			getHandler().removeCallbacks(videoRateTask);
		}

	}

	/**
	 * 释放播放器
	 */
	public void destroy() {
		// Cleared first: destroy may run off the main thread, where the listener must not touch views.
		onAutoPtzListener = null;
		// Cancels both PTZ timers and clears the cruise flags; then the marker hide timer is
		// cancelled, the player released and rate reporting stopped.
		stopAutoPtzMove();
		reHide3DPositionView();
		if (mediaRenderView != null) {
			mediaRenderView.release();
		}
		if (getHandler() != null && videoRateTask != null) {
			getHandler().removeCallbacks(videoRateTask);
		}
	}

	/**
	 * 切换视频码率，此方法不会切换屏幕模式
	 *
	 * @param streamIndex 码流索引
	 */
	public void switchStream(int streamIndex) {
		// If cruise is running, it is stopped and flagged so the new stream's first-frame callback
		// restarts it.
		if (isOpenAutoPtzMove()) {
			isSwitchStream = true;
			stopAutoPtzMove();
		}
		this.streamIndex = streamIndex;
		mediaRenderView.setDelay(streamIndex);

	}

	public int getCurrentStreamId() {
		return mediaRenderView.getStatus();
	}

	/**
	 * 播放直播流
	 *
	 * @param streamIndex        码流索引
	 * @param talkVolumeCallback 实时语音音量的回调
	 */
	public void startRealTimeStream(int streamIndex, TalkVolumeCallback talkVolumeCallback) {
		// Restarts the 15 s timeout before the talk and volume setup.
		this.streamIndex = streamIndex;
		this.talkVolumeCallback = talkVolumeCallback;
		removeCallbacks(timeOutTask);
		postDelayed(timeOutTask, 15000);
		startRealTimeStream();

	}

	private void startRealTimeStream() {
		// Skipped when there is no context.
		if (getContext() != null) {
			mediaRenderView.setTalkVolumeCallback(streamIndex, talkVolumeCallback);
			mediaRenderView.startTalk();
		}
	}

	public void setVisibleState() {
		mediaRenderView.startTalk();
	}




	/*******
	 * 相机设置相关
	 *******/

	/**
	 * 数字变焦,仅针对有镜头设备使用
	 *
	 * @param isShowZoomView
	 */
	public void setZoomScale(final boolean isShowZoomView, double zoomMultiple) {
		// With the zoom view shown, zooming goes through bottomGLRenderer, whose lens-switch
		// status is forwarded to the player; otherwise the player zooms without animation.
		if(isShowZoomView){
			bottomGLRenderer.zoomTo(zoomMultiple, false, new LensSwitchCallback() {
				@Override
				public void startSwitch(int status) {
					mediaRenderView.setChannel(status);
				}
			});
		}else{
			mediaRenderView.setZoomWithAnimation(zoomMultiple, false);
		}
	}

	public void setZoomScale(double zoomMultiple, boolean animation) {
		mediaRenderView.setZoomWithAnimation(zoomMultiple, animation);
	}

	/**
	 * Resets the player's zoom to 1.0 before applying the flag.
	 */
	public void setZoomUseBottomGLRenderer(boolean useBottomGL) {
		if (mediaRenderView != null) {
			mediaRenderView.setZoom(1.0);
			mediaRenderView.setLocked(useBottomGL);
		}
	}

	public void setLenFocalLenth(String deviceId, int lensIndex, int focalMin, int focalMax, double focalLength) {
		// Goes through a fresh SDK device instance for deviceId, with no result callback.
		ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setLenFocalLenth(deviceId, lensIndex, focalMin, focalMax, focalLength, null);
	}

	/**
	 * 传递设备方向，使视频支持按手机方向全屏旋转，仅设置用
	 *
	 * @param orientation
	 */
	public void orientationChanged(int orientation) {
		// Clears the dragged inset position so the next layout puts the inset back at its default
		// top-right spot.
		this.orientation = orientation;
		resetInnerVideoPoint();
		mediaRenderView.setBufferSize(orientation);
        invalidate();
    }

	/**
	 * Unlike the single-argument form, this keeps the dragged inset position.
	 */
	public void orientationChanged(int orientation, boolean fish){
		this.orientation = orientation;
		mediaRenderView.setChannelEnabled(orientation, fish);
		invalidate();
	}

	/**
	 * 设置视频画面模式
	 *
	 * @param videoScreenMode 取值见 *_MODE 常量
	 */
	public void setVideoScreenMode(int videoScreenMode) {
		// Single mode (any value other than the four multi-view constants) strips every child
		// except index 0. Other modes re-attach or create the divider, second surface, 3D view and
		// inset background.
		this.videoScreenMode = videoScreenMode;
		if (videoScreenMode != DOUBLE_VIDEO_MODE && videoScreenMode != LAND_DOUBLE_INNER_MODE
				&& videoScreenMode != PORT_SINGLE_INNER_MODE && videoScreenMode != PORT_SINGLE_LAND_INNER_MODE) {
			//单视频时只保留第一个子View
			int childCount = getChildCount();
			if (childCount > 1) {
				// Removing from the end keeps the lower indices valid during the loop, and GL
				// surfaces are paused before they are detached.
				for (int i = childCount - 1; i >= 1; i--) {
					View child = getChildAt(i);
					if (child instanceof GLSurfaceView) {
						((GLSurfaceView) getChildAt(i)).onPause();
					}
					removeView(child);
				}
			}
		} else {
			if (view == null) {
				view = new TextView(getContext());
				view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
				view.setTag("line");
				addView(view);
			} else if (view.getParent() == null) {
				addView(view);
			}
			// New views are created only when the player's status is above 0. Views created
			// earlier but detached are simply added back.
			if (secondGLSurfaceView == null && mediaRenderView.getStatus() > 0) {
				addSecondGLSurfaceView();
				startRender();
			} else if (secondGLSurfaceView != null && secondGLSurfaceView.getParent() == null) {
				addView(secondGLSurfaceView);
			}
			if (threeDCenterView == null && mediaRenderView.getStatus() > 0) {
				addThreeDCenterView();
			} else if (threeDCenterView != null && threeDCenterView.getParent() == null) {
				addView(threeDCenterView);
			}
			if (innerVideoBgView == null && mediaRenderView.getStatus() > 0) {
				addInnerVideoBgView();
			} else if (innerVideoBgView != null && innerVideoBgView.getParent() == null) {
				addView(innerVideoBgView);
			}
		}
		invalidate();
	}

	/**
	 * 切换相机镜头
	 *
	 * @param vrMode
	 */
	public void switchVRMode(VRMode vrMode) {
		mediaRenderView.setVRMode(vrMode);
	}

	/**
	 * 获取数字变焦参数
	 *
	 * @return
	 */
	public double getElectronicZoom() {
		// Falls back to 1 (no zoom) when no player exists.
		if (mediaRenderView != null) {
			return mediaRenderView.getZoom();
		} else {
			return 1;
		}
	}

	/**
	 * 设置数字变焦倍数
	 *
	 * @param value
	 */
	public void setElectronicZoom(double value) {
		if (mediaRenderView != null) {
			mediaRenderView.setZoom(value);
		}
	}

	/**
	 * 对讲
	 */
	public void startTalk(){
		mediaRenderView.stopTalk();
	}

	public  void stopTalk(){
		mediaRenderView.stop();
	}

	/**
	 * 声道
	 * @param soundType
	 */
	public void setSoundType(int soundType){
		mediaRenderView.setRotationDegrees(soundType);
	}

	/**
	 * 播放速度
	 * @param speed
	 */
	public void setPlaySpeed(boolean showScale, int speed){
		mediaRenderView.setFlip(showScale, speed);
	}

	/***
	 * 编解码ON
	 * @param isTest
	 */
	public void userHardDecoder(boolean isTest){
		mediaRenderView.setPaused(isTest);
	}

	/**
	 * 开启手势缩放
	 * @param secret
	 */
	public  void enableGestureZoom(boolean secret){
		mediaRenderView.setInverted(secret);
	}

	/***
	 * 开启自动巡航
	 * @param enabled
	 */
	public void enableAutoCruise(boolean enabled){
		mediaRenderView.setFullScreen(enabled);
	}

	public void setSmoothMode(boolean smoothMode){
		mediaRenderView.setTalking(smoothMode);
	}

	/**
	 * 设置时间线模式
	 * @param timeLIneMode
	 */

	public void setTimeLIneMode(int timeLIneMode){
		mediaRenderView.setFps(timeLIneMode);
	}

	/**
	 * 修饰时间水印
	 * @param osdSize
	 */
	public void changeTimeOSDSize(float osdSize){
		mediaRenderView.setSpeed(osdSize);
	}

	/**
	 * 设置最小放大状态下视频画面缩放类型
	 *
	 * @param videoRenderType
	 */
	public void setVideoRenderType(VideoRenderType videoRenderType) {
		mediaRenderView.setRenderType(videoRenderType);
	}

	/**
	 * 激活语音
	 */
	public void activateVoice(){
		mediaRenderView.requestKeyFrame();
	}

	/**
	 * 获取图片截屏
	 *
	 * @return Bitmap图片
	 */
	public Bitmap captureVideoImage(){
		return  mediaRenderView.snapshot();

	}
	/**
	 *  多重截屏
	 * @return bitmaps
	 */
	public List<Bitmap> captureVideoImages()
	{
		return  mediaRenderView.getSnapshots();
	}

	/**
	 * 开始录像
	 * @param url
	 * @param listener
	 */
	public void startLocalRecord(String url, IRecordMP4Listener listener){
		mediaRenderView.startRecord(url,listener);
	}


	/**
	 * 停止录制
	 */
	public void stopLocalRecord(){
		mediaRenderView.showLoading();
	}

	/**
	 * 截流
	 */
	public void setReadFrameVideo(boolean readFrameVideo){
		mediaRenderView.setStabilization(readFrameVideo);
	}

	/**
	 * 关闭静音
	 */
	public  void stopMute(){
		mediaRenderView.mute();
	}
	/**
	 * 开启静音
	 */
	public  void startMute(){
		mediaRenderView.stopRecord();
	}

	public void setSupportGestureDetector(boolean supportGestureDetector){
		mediaRenderView.setMute(supportGestureDetector);
	}

	public void setGestureDetector(GestureDetector detector) {
		mediaRenderView.setGestureDetector(detector);
	}

	/**
	 * 模拟虚拟摇杆控制
	 */
	public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection vrVirtualJoysticDirection){
		mediaRenderView.setJoystickDirection(vrVirtualJoysticDirection);
	}

	/**
	 * 停止解码流
	 */
	public  void stopDecoderCatch(){
		mediaRenderView.destroy();
	}

	public void setGunAndBallCamera(boolean isGunAndBallCamera) {
		this.isGunAndBallCamera = isGunAndBallCamera;
	}

	/**
	 * 设备是否为16:18双路拼接流（与枪球一样走 setVideoScreenMode(3) 布局）
	 */
	public void setStream16_18(boolean isStream16_18) {
		this.isStream16_18 = isStream16_18;
	}

	/**
	 * 播放事件录像：设备开通云存储时播放云录像，否则播放SD卡录像
	 *
	 * @param startTime    开始时间 yyyy-MM-dd HH:mm:ss
	 * @param endTime      结束时间，由调用方在时间戳回调中判断并停止
	 * @param playCallback 时间戳回调
	 */
	public void startCloudOrCardStream(String startTime, String endTime, TimeStampChangedCallback playCallback) {
		// Chooses cloud playback when the cloud package manager reports cloud storage for
		// deviceid, and card playback otherwise. endTime is not read here.
		if (CloudChargePackageManager.getInstance().isOpenCloud(deviceid)) {
			startCloudStream(startTime, playCallback);
		} else {
			startRecordStream(startTime, playCallback);
		}
	}


/*************************
 / 			回调
 *************************/

	/**
	 * 播放器失败监听接口
	 */
	public void setFailureLisener(IFailureLisener lisener){
		if (mediaRenderView != null) {
			mediaRenderView.setFailureListener(lisener);
		}
	}

	public void setSurfaceCallback(SurfaceHolder.Callback callback) {
		if (mediaRenderView != null) {
			mediaRenderView.setSurfaceCallback(callback);
		}
	}

	/**
	 * 当前正在播放时间戳
	 * @param callback
	 */
    public void setTimeStampChangedCallback(TimeStampChangedCallback callback){
        mediaRenderView.setTimeStampCallback(callback);
    }
    public void setTimeStampChangedCallback(DoubleFlowTimeStampChangedCallback callback){
        mediaRenderView.setDoubleFlowTimeStampCallback(callback);
    }

	/**
	 * 运行状态监听
	 * @param callback
	 */

    public void setNotFrameCountCallback(Callback callback){
    	mediaRenderView.setCallback(callback);
	}

	/**
	 * 视频码率监听接口
	 *
	 * @param videoRateLisener
	 */
	public void setVideoRateLisener(VideoRateLisener videoRateLisener) {
		this.videoRateLisener = videoRateLisener;
	}

	/**
	 * 累计音频数据量
	 */
	public static void setAudeoRate(long audeoRate) {
		// Adds to the shared total, which is cleared only by VideoRateTask.
		ZJMediaRenderView.audeoRate += audeoRate;
	}

	/**
	 * 累计视频数据量
	 */
	public static void setVideoRate(long videoRate) {
		// Adds to the shared total. Example: two calls of 1000 and 500 leave 1500 until the next
		// report.
		ZJMediaRenderView.videoRate += videoRate;
	}


/*****************
 * 	3D定位
 *****************/

	/**
	 * 切换3D定位开关
	 *
	 * @param isOpen
	 */
	public void set3DPositionSwitch(boolean isOpen) {
		if (mediaRenderView != null) {
			mediaRenderView.setLoopMode(isOpen);
		}
	}

	/**
	 * Touch事件拦截开关
	 *
	 * @param interceptEvent
	 */
	public void setInterceptEvent(boolean interceptEvent) {
		this.interceptEvent = interceptEvent;
	}

	@Override
	public void setBackgroundResource(int resId) {
		// Super runs first, then the same resource id is passed to the player.
		super.setBackgroundResource(resId);
		mediaRenderView.setQuality(resId);
	}

	@Override
	public void setVisibility(int visibility) {
		// The player sees the visibility before the view itself changes.
		mediaRenderView.setDisplayMode(visibility);
		super.setVisibility(visibility);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Both the player and the view receive the params.
		mediaRenderView.setLayoutParams(params);
		super.setLayoutParams(params);
	}

	/**
	 * Passes params to the player only; this view's own layout params are left unchanged.
	 */
	public void setLayoutParam(ViewGroup.LayoutParams params) {
		mediaRenderView.setLayoutParams(params);
	}



	/**
	 * 横屏是否默认展示3D定位
	 *
	 * @param isDefaultShow
	 */
	public void showLand3DPosition(boolean isDefaultShow) {
		// Showing clears the auto-hide flag so the next landscape layout makes the marker visible.
		// requestLayout triggers that pass.
		if (isDefaultShow)
			isAutoHide3DPosition = false;
		isShowLand3DPosition = isDefaultShow;
		requestLayout();
	}

	/**
	 * Restarts the hide timer, shows the marker and places it at the stored point or the centre.
	 * Example: up3DXPercent 0.5 on an 800-px-wide second surface gives x 400.
	 */
	public void reset3DPositionView() {
		if (threeDCenterView == null || threeDCenterIv == null)
			return;
		isAutoHide3DPosition = false;
		hide3DPositionViewAfter5Second();
		threeDCenterView.setVisibility(VISIBLE);
		// Either coordinate being non-negative is enough to use the stored point.
		if (up3DXPercent >= 0 || up3DYPercent >= 0) {
			_3DViewInXY(up3DXPercent * secondGLSurfaceView.getWidth(), up3DYPercent * secondGLSurfaceView.getHeight());
		} else {
			_3DViewInMiddle();
		}
		set3DPositionChildColor(canMove3DPosition);
	}

	public void move3DPositionView(float downX, float downY) {
		if (threeDCenterView == null || threeDCenterIv == null)
			return;
		// Makes Y relative to the second surface's top, since the marker view sits over that
		// surface.
		float calculateY = downY - secondGLSurfaceView.getTop();
		hide3DPositionViewAfter5Second();
		threeDCenterView.setVisibility(VISIBLE);
		_3DViewInXY(downX, calculateY);
		// Colours the marker as selected while it is being dragged.
		set3DPositionChildColor(true);
	}

	/**
	 * 3D定位定时隐藏
	 */
	private void hide3DPositionViewAfter5Second() {
		// Cancels any pending hide first, so only the latest five-second timer fires.
		reHide3DPositionView();
		// Runs on the main thread, so the view can be hidden directly. canMove3DPosition is
		// cleared along with it.
		hide3DPositionDisposable = AndroidSchedulers.mainThread()
				.createWorker()
				.schedule(() -> {
					isAutoHide3DPosition = true;
					canMove3DPosition = false;
					if (threeDCenterView != null) {
						threeDCenterView.setVisibility(View.GONE);
					}
				}, 5, TimeUnit.SECONDS);
	}

	private void reHide3DPositionView() {
		if (hide3DPositionDisposable != null && !hide3DPositionDisposable.isDisposed()) {
			hide3DPositionDisposable.dispose();
		}
	}

	/**
	 * 设置3D定位UI颜色
	 *
	 * @param hasSelected
	 */
	private void set3DPositionChildColor(boolean hasSelected) {
		// Selected uses an icon plus blue lines; unselected uses white lines.
		if (hasSelected) {
			threeDCenterIv.setImageResource(R.drawable.three_d_center_selected);
			threeTopLine.setBackgroundColor(Color.parseColor("#30A4FF"));
			threeBottomLine.setBackgroundColor(Color.parseColor("#30A4FF"));
			threeLeftLine.setBackgroundColor(Color.parseColor("#30A4FF"));
			threeRightLine.setBackgroundColor(Color.parseColor("#30A4FF"));
		} else {
			threeDCenterIv.setImageResource(R.drawable.three_d_center_unselected);
			threeTopLine.setBackgroundColor(Color.WHITE);
			threeBottomLine.setBackgroundColor(Color.WHITE);
			threeLeftLine.setBackgroundColor(Color.WHITE);
			threeRightLine.setBackgroundColor(Color.WHITE);
		}
	}

	private void _3DViewInMiddle() {
		// Takes the icon's size from its current layout; it is assumed square.
		centerIvWidth = threeDCenterIv.getRight() - threeDCenterIv.getLeft();
		int viewWidth = threeDCenterView.getWidth();
		int viewHeight = threeDCenterView.getHeight();
		// Example: an 800x450 view with a 60 px icon gives left 370 and top 195.
		int ivLeft = viewWidth / 2 - centerIvWidth / 2;
		int ivTop = viewHeight / 2 - centerIvWidth / 2;
		threeDCenterIv.layout(ivLeft, ivTop, ivLeft + centerIvWidth, ivTop + centerIvWidth);
		layout3DPositionLines(centerIvWidth / 2, viewWidth, viewHeight);
	}

	private void _3DViewInXY(float downX, float downY) {
		int viewWidth = threeDCenterView.getWidth();
		int viewHeight = threeDCenterView.getHeight();
		// Centres the icon on the point, then shifts it to stay inside the view. Example: width
		// 800, icon 60, downX 790 gives left 760 and right 820, which is clamped to right 800 and
		// left 740.
		int ivLeft = (int) (downX - centerIvWidth / 2);
		int ivTop = (int) (downY - centerIvWidth / 2);
		if (ivLeft < 0) {
			ivLeft = 0;
		}
		if (ivTop < 0) {
			ivTop = 0;
		}
		int ivRight = ivLeft + centerIvWidth;
		int ivBottom = ivTop + centerIvWidth;
		if (ivRight > viewWidth) {
			ivRight = viewWidth;
			ivLeft = ivRight - centerIvWidth;
		}
		if (ivBottom > viewHeight) {
			ivBottom = viewHeight;
			ivTop = ivBottom - centerIvWidth;
		}
		threeDCenterIv.layout(ivLeft, ivTop, ivRight, ivBottom);
		layout3DPositionLines(centerIvWidth / 2, viewWidth, viewHeight);
	}

	private void layout3DPositionLines(int childCenterLocation, int viewWidth, int viewHeight) {
		// A 1 dp line width. The offset equals lineWidth when that is at least 2 px, and 1
		// otherwise.
		int lineWidth = DisplayUtils.dp2px(getContext(), 1);
		int lineOffset = 1;
		if (lineWidth / 2 >= 1) {
			lineOffset = lineWidth;
		}

		// The vertical lines run from the top edge down to the icon and from the icon down to the
		// bottom edge, both through the icon's centre column. The horizontal pair does the same
		// across the icon's centre row.
		int lineTopLeft = threeDCenterIv.getLeft() + childCenterLocation - lineOffset;
		int lineTopRight = lineTopLeft + lineWidth;
		threeTopLine.layout(lineTopLeft, 0, lineTopRight, threeDCenterIv.getTop());
		threeBottomLine.layout(lineTopLeft, threeDCenterIv.getBottom(), lineTopRight, viewHeight);

		lineTopLeft = threeDCenterIv.getTop() + childCenterLocation - lineOffset;
		lineTopRight = lineTopLeft + lineWidth;
		threeLeftLine.layout(0, lineTopLeft, threeDCenterIv.getLeft(), lineTopRight);
		threeRightLine.layout(threeDCenterIv.getRight(), lineTopLeft, viewWidth, lineTopRight);
	}

	public void checkCanMove3DPosition() {
		// The down point is shifted into the second surface's space. Moving is allowed only if the
		// marker is visible and the down point lies strictly inside the icon.
		float calculateY = innerDownY - secondGLSurfaceView.getTop();
		boolean downInFishCenterView = innerDownX < threeDCenterIv.getRight() && innerDownX > threeDCenterIv.getLeft() &&
				calculateY < threeDCenterIv.getBottom() && calculateY > threeDCenterIv.getTop();
		boolean isShow = threeDCenterView.getVisibility() == VISIBLE;
		canMove3DPosition = isShow && downInFishCenterView;
	}

	/**
	 * 重新设置主GLSurfaceView
	 */
	public void resetGLRenderCamId() {
		// Restores "二" as the inset tag only when both surfaces exist, then relayouts.
		if (firstGLSurfaceView != null && secondGLSurfaceView != null) {
			innerVideoTag = "二";
			requestLayout();
		}
	}

	/******
	 * 巡航
	 *****/

	public void setOnAutoPtzListener(OnAutoPtzListener onAutoPtzListener) {
		this.onAutoPtzListener = onAutoPtzListener;
	}

	public void setOnInnerGLSurfaceViewChangedListener(OnMainGLSurfaceChangedListener listener) {
		this.onMainGLSurfaceChangedListener = listener;
	}

	public void setOnVideoClickListener(Runnable clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * 开始自动巡航
	 */
	public void startAutoPtzMove(boolean isUmUseBottomGL) {
		// stopAutoPtzMove cancels both timers and reports false, and then true is reported. Each
		// 20 ms tick runs on the main thread and steps either the bottom renderer or the player.
		// Errors are ignored.
		stopAutoPtzMove();
		if (onAutoPtzListener != null) {
			onAutoPtzListener.onAutoPtzChanged(true);
		}
		autoPtzUseBottomGL = isUmUseBottomGL;
		isOpenAutoPtzMove = true;
		isRecalculateAutoStep = true;
		fishEyePtzDisposable = Observable.interval(EACH_CRUISE_STEP_TIME, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aLong -> {
					if (isUmUseBottomGL) {
						bottomGLRenderer.resetPtzOffset(true, isRecalculateAutoStep);
					} else {
						mediaRenderView.setSmoothing(true, isRecalculateAutoStep);
					}

					// Cleared after the first tick, so only that tick asks for a recalculated
					// step.
					isRecalculateAutoStep = false;
				}, throwable -> {
				});
	}

	/**
	 * 开始控制云台转动
	 */
	public void startPtzMove(final PTZCtrlTypeEnum type, final int speedLevel, final int eachMoveTime, boolean isUseBottomGL) {
		// Cancels cruise ticks and any pending resume but leaves isOpenAutoPtzMove as it was, so
		// stopPtzMove can resume cruise afterwards.
		_stopPtzDisposable();
		isPtzMoving = true;
		// Repeats the same command every eachMoveTime ms until stopped. Errors are ignored.
		fishEyePtzDisposable = Observable.interval(eachMoveTime, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aLong -> {
					if (isUseBottomGL) {
						bottomGLRenderer.startPtzMove(type, speedLevel);
					} else {
						mediaRenderView.controlPtz(type, speedLevel);
					}
				}, throwable -> {
				});
	}

	/**
	 * 停止自动巡航
	 */
	public void stopAutoPtzMove() {
		// Clears all flags before cancelling, so stopPtzMove will not schedule a resume later.
		isOpenAutoPtzMove = false;
		isRecalculateAutoStep = false;
		isPtzMoving = false;
		_stopPtzDisposable();
	}

	/**
	 * 停止云台转动
	 */
	public void stopPtzMove() {
		isPtzMoving = false;
		_stopPtzDisposable();

		// Cruise restarts after 5 s with the same GL choice it had. startAutoPtzMove cancels this
		// pending action itself.
		if (isOpenAutoPtzMove) {
			openAutoPtzMoveDisposable = AndroidSchedulers.mainThread()
					.createWorker()
					.schedule(() -> startAutoPtzMove(autoPtzUseBottomGL), 5, TimeUnit.SECONDS);
		}
	}

	public boolean isOpenAutoPtzMove() {
		return isOpenAutoPtzMove;
	}

	public boolean isPtzMoving() {
		return isPtzMoving;
	}

	/**********
	 * 初始化位置UI
	 *******/

	/**
	 * 添加双屏界面
	 */
	private void addSecondGLSurfaceView() {
		// Created once. It uses OpenGL ES 2 with RGBA8888 and a 16-bit depth buffer, and its
		// renderer shares the player's primary renderer for camera index 1. It renders only when
		// requested.
		if (secondGLSurfaceView == null) {
			secondGLSurfaceView = new GLSurfaceView(getContext());
			SurfaceHolder holder = secondGLSurfaceView.getHolder();
			holder.setSizeFromLayout();
			secondGLSurfaceView.setEGLContextClientVersion(2);
			secondGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			GLRenderer videoRenderer = ((MediaRenderViewImpl)mediaRenderView).getPrimaryRenderer();
			bottomGLRenderer = new LiveVideoRenderer(getContext(), secondGLSurfaceView, videoRenderer, deviceid, isGunAndBallCamera, 1);
			bottomGLRenderer.setRenderView(ZJMediaRenderView.this);
			secondGLSurfaceView.setRenderer(bottomGLRenderer);
			// Tag "二" is how onLayout and the touch code find this surface among the children.
			secondGLSurfaceView.setTag("二");
			secondGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			secondGLSurfaceView.setZOrderOnTop(false);
			secondGLSurfaceView.setZOrderMediaOverlay(false);
			addView(secondGLSurfaceView);
			// The player learns about the surface and its renderer after the surface is attached
			// to this view.
			mediaRenderView.attachSurfaceView(secondGLSurfaceView);

			mediaRenderView.setRenderer(bottomGLRenderer);
		}
	}

	/**
	 * 添加3D定位UI
	 */
	private void addThreeDCenterView() {
		if (threeDCenterView == null) {
			// Inflated without a parent and tagged "3D" so the layout passes can size it. The icon
			// and the four lines are cached for later layouts.
			threeDCenterView = View.inflate(getContext(), R.layout.three_d_position_view, null);
			threeDCenterView.setTag("3D");
			threeDCenterIv = threeDCenterView.findViewById(R.id.three_d_center_iv);
			threeBottomLine = threeDCenterView.findViewById(R.id.three_d_bottom_line);
			threeTopLine = threeDCenterView.findViewById(R.id.three_d_top_line);
			threeLeftLine = threeDCenterView.findViewById(R.id.three_d_left_line);
			threeRightLine = threeDCenterView.findViewById(R.id.three_d_right_line);
			addView(threeDCenterView);
		}
	}

	/**
	 * 批量停止自动巡航、云台控制的timer
	 */
	private void _stopPtzDisposable() {
		// Cancels the tick timer and the pending cruise resume, then reports false to the listener
		// even if nothing was running.
		if (fishEyePtzDisposable != null && !fishEyePtzDisposable.isDisposed()) {
			fishEyePtzDisposable.dispose();
		}
		if (openAutoPtzMoveDisposable != null && !openAutoPtzMoveDisposable.isDisposed()) {
			openAutoPtzMoveDisposable.dispose();
		}
		if (onAutoPtzListener != null) {
			onAutoPtzListener.onAutoPtzChanged(false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Inset and 3D handling come first. Unconsumed events go to the player, and without a
		// player the event is not handled.
		if (!innerVideoOnTouchEvent(event)){
			return mediaRenderView != null && mediaRenderView.handleTouch(event);
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return interceptEvent;
	}

	private boolean innerVideoOnTouchEvent(MotionEvent event) {
		// Only ACTION_UP triggers the click runnable, and it runs whether or not the rest of the
		// method consumes the event.
		if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
			clickListener.run();
		}

		// The inset and 3D gestures apply only to gun-ball cameras in one of the three inset
		// modes.
		if (isGunAndBallCamera && (videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == LAND_DOUBLE_INNER_MODE || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE)) {
			//是否点击放大窗口
			int innerVideoLeft = 0, innerVideoTop = 0, innerVideoRight = 0, innerVideoBottom = 0;
			if (innerVideoTag.equals("二")) {
				innerVideoLeft = secondGLSurfaceView.getLeft();
				innerVideoTop = secondGLSurfaceView.getTop();
				innerVideoRight = secondGLSurfaceView.getRight();
				innerVideoBottom = secondGLSurfaceView.getBottom();
			} else if (innerVideoTag.equals("一")) {
				innerVideoLeft = firstGLSurfaceView.getLeft();
				innerVideoTop = firstGLSurfaceView.getTop();
				innerVideoRight = firstGLSurfaceView.getRight();
				innerVideoBottom = firstGLSurfaceView.getBottom();
			}

			int action = event.getAction() & MotionEvent.ACTION_MASK;
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					innerDownX = event.getX();
					innerDownY = event.getY();
					boolean downInInnerVideo = innerDownX < innerVideoRight && innerDownX > innerVideoLeft &&
							innerDownY < innerVideoBottom && innerDownY > innerVideoTop;
					// A drag needs the inset to be narrower than the whole view (a real inset), a
					// down strictly inside it, and the inset shown.
					canMoveVideo = (innerVideoRight - innerVideoLeft < getWidth())
							&& downInInnerVideo && isShowInnerVideo;
					if (canMoveVideo) {
						isClickDoubleScreenView = true;
						return true;
					} else if (isShowLand3DPosition || orientation == Configuration.ORIENTATION_PORTRAIT) {
						boolean downInFishCamInnerVideo = innerDownX < secondGLSurfaceView.getRight() && innerDownX > secondGLSurfaceView.getLeft() &&
								innerDownY < secondGLSurfaceView.getBottom() && innerDownY > secondGLSurfaceView.getTop();
						boolean isSingleInnerMode = videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == LAND_DOUBLE_INNER_MODE || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE;
						boolean isContinueHandle = isSingleInnerMode && downInFishCamInnerVideo;
						if (isContinueHandle) {
							if (threeDCenterView.getVisibility() == VISIBLE) {
								checkCanMove3DPosition();
								if (canMove3DPosition) {
									return true;
								}
							} else if (threeDCenterView.getVisibility() == GONE) {
								reset3DPositionView();
								checkCanMove3DPosition();
								return true;
							}
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if (canMoveVideo) {
						float diffX = event.getX() - innerDownX;
						float diffY = event.getY() - innerDownY;
						// Moves under 5 px on both axes are swallowed and keep the tap-to-swap
						// state. Example: (3,-4) is ignored, while (6,0) starts a drag.
						if (Math.abs(diffX) < 5 && Math.abs(diffY) < 5) {
							return true;
						}
						isClickDoubleScreenView = false;
						innerDownX = event.getX();
						innerDownY = event.getY();
						// Example: right edge 1920, inset width 689 and new left 1300 give right
						// 1989, which is clamped to 1920 with left 1231.
						int newInnerVideoLeft = (int) (diffX + innerVideoLeft);
						int newInnerVideoTop = (int) (diffY + innerVideoTop);
						if (newInnerVideoLeft < getLeft())
							newInnerVideoLeft = 0;
						if (newInnerVideoTop < getTop())
							newInnerVideoTop = 0;
						int newInnerVideoRight = newInnerVideoLeft + innerVideoWidth;
						int newInnerVideoBottom = newInnerVideoTop + innerVideoHeight;
						if (newInnerVideoRight > getRight()) {
							newInnerVideoRight = getRight();
							newInnerVideoLeft = newInnerVideoRight - innerVideoWidth;
						}
						if (newInnerVideoBottom > getBottom()) {
							newInnerVideoBottom = getBottom();
							newInnerVideoTop = newInnerVideoBottom - innerVideoHeight;
						}
						// Saved so the next innerVideoOnLayout keeps the inset where the user left
						// it.
						innerVideoLastTop = newInnerVideoTop;
						innerVideoLastLeft = newInnerVideoLeft;
						//自己操作
						if (innerVideoTag.equals("二")) {
							secondGLSurfaceView.layout(newInnerVideoLeft, newInnerVideoTop, newInnerVideoRight, newInnerVideoBottom);
						} else if (innerVideoTag.equals("一")) {
							firstGLSurfaceView.layout(newInnerVideoLeft, newInnerVideoTop, newInnerVideoRight, newInnerVideoBottom);
						}
						if (innerVideoBgView != null) {
							// The border background follows the inset, offset by 0.5 dp.
							int borderWidth = DisplayUtils.dp2px(getContext(), 0.5f);
							innerVideoBgView.layout(newInnerVideoLeft - borderWidth, newInnerVideoTop - borderWidth, newInnerVideoRight - borderWidth, newInnerVideoBottom - borderWidth);
						}
						return true;
					} else if (canMove3DPosition) {
						move3DPositionView(event.getX(), event.getY());
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
					innerDownX = 0;
					innerDownY = 0;
					if (canMoveVideo) {
						canMoveVideo = false;
						// An UP with no real drag swaps the main and inset surfaces.
						if (isClickDoubleScreenView) {
							changeGLRendererCamId();
						}
						isClickDoubleScreenView = false;
						return true;
					} else if (canMove3DPosition) {
						//3D定位移动点
						up3DXPercent = event.getX();
						up3DYPercent = event.getY();
						if (secondGLSurfaceView != null) {

							float upX = event.getX();
							float upY = event.getY();
							// Y is clamped into the surface's vertical range and, in portrait,
							// made relative to its top.
							if (upY < secondGLSurfaceView.getTop()) {
								upY = secondGLSurfaceView.getTop();
							}
							if (upY > secondGLSurfaceView.getBottom()) {
								upY = secondGLSurfaceView.getBottom();
							}
							if (orientation == Configuration.ORIENTATION_PORTRAIT) {
								upY -= secondGLSurfaceView.getTop();
							}
							int viewWidth = secondGLSurfaceView.getWidth();
							int viewHeight = secondGLSurfaceView.getHeight();
							if (viewWidth != 0 && viewHeight != 0) {
								// Example: upX 540 on a 1080-px-wide surface gives 0.5, sent as
								// 50. The command goes only to devices whose camera index 1
								// reports 3D positioning support.
								up3DXPercent = upX / viewWidth;
								up3DYPercent = upY / viewHeight;
								int xPercent = (int) (up3DXPercent * 100);
								int yPercent = (int) (up3DYPercent * 100);
								if (!TextUtils.isEmpty(deviceid)) {
									CameraBean info = ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCamInfo(1);
									if (info != null && info.support3DPosition()) {
										ZJViewerSdk.getInstance().newDeviceInstance(deviceid)
												.startPeer3DPosition(1, xPercent, yPercent, null);
									}
								}
							}
						}
						canMove3DPosition = false;
						set3DPositionChildColor(false);
						return true;
					}
			}
		}
		return false;
	}

	/**
	 * 换位GLSurfaceView的位置顺序
	 */
	private void changeGLRendererCamId() {
		// Flipping to "一" makes the second surface the main one and reports cam id 1; flipping
		// back reports 0. The inset position is reset and the view relaid out.
		if (firstGLSurfaceView != null && secondGLSurfaceView != null) {
			int mainCamId = 0;
			//切换使用的渲染器
			if (innerVideoTag.equals("二")) {
				innerVideoTag = "一";
				mainCamId = 1;
			} else if (innerVideoTag.equals("一")) {
				innerVideoTag = "二";
			}
			//重置放大窗口的位置
			resetInnerVideoPoint();
			//通知切换摇杆监听对象camId
			currMainCamIdOnLand = mainCamId;
			if (onMainGLSurfaceChangedListener != null) {
				onMainGLSurfaceChangedListener.onMainGLSurfaceChanged(mainCamId);
			}
			requestLayout();
		}
	}

	private void resetInnerVideoPoint(){
		innerVideoLastTop = -1;
		innerVideoLastLeft = -1;
	}

	private int getCurrMainCamId() {
		// Outside landscape the main camera is reported as 0.
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? currMainCamIdOnLand : 0;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// DOUBLE splits in portrait and shows one surface in landscape. LAND_DOUBLE_INNER splits
		// in portrait and uses an inset in landscape. PORT_SINGLE_INNER uses an inset in both
		// orientations. PORT_SINGLE_LAND_INNER is single in portrait and an inset in landscape.
		switch (videoScreenMode) {
			case SINGLE_VIDEO_MODE:
			default:
				orientationPortSingleOnLayout();
				break;
			case DOUBLE_VIDEO_MODE:
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					orientationPortOnLayout();
				} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					orientationLandOnLayout();
				}
				break;
			case LAND_DOUBLE_INNER_MODE:
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					orientationPortInnerVideoOnLayout();// 竖屏上下分屏，中间为分割线
				} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					innerVideoOnLayout();
				}
				break;
			case PORT_SINGLE_INNER_MODE:
				innerVideoOnLayout();
				break;
			case PORT_SINGLE_LAND_INNER_MODE:
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					orientationPortSingleOnLayout();
					break;
				}else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					innerVideoOnLayout();
					break;
				}
		}
	}

	private void orientationPortSingleOnLayout() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View child = getChildAt(i);
			// Tags are cast to String, so every child here must have a String or null tag.
			String tag = (String) child.getTag();
			if ("一".equals(tag)) {
				// Only "一" is laid out; everything else, untagged children included, is hidden.
				child.layout(0, 0, getWidth(), getHeight());
			} else {
				child.setVisibility(GONE);
			}
		}
	}

	private void orientationPortOnLayout() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View child = getChildAt(i);
			String tag = (String) child.getTag();
			int dividingLineHeight = DisplayUtils.dp2px(getContext(), 1);
			int halfMotherLayoutHeight = getHeight() / 2;
			int top = halfMotherLayoutHeight - dividingLineHeight / 2;
			if ("一".equals(tag)) {
				child.layout(0, 0, getWidth(), top);
			} else if ("二".equals(tag)) {
				child.setVisibility(VISIBLE);
				child.layout(0, halfMotherLayoutHeight + dividingLineHeight, getWidth(), getHeight());
			} else if ("line".equals(tag)) {
				child.layout(0, top, getWidth(), top + dividingLineHeight + 1);
			} else {
				child.setVisibility(GONE);
			}
		}
	}

	private void orientationLandOnLayout() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View child = getChildAt(i);
			String tag = (String) child.getTag();
			if ("一".equals(tag)) {
				child.layout(0, 0, getWidth(), getHeight());
			} else {
				child.setVisibility(GONE);
				// Hidden children are also placed below the bottom edge.
				child.layout(0, getHeight(), getWidth(), getHeight() + getHeight() / 2);
			}
		}
	}

	private void addInnerVideoBgView() {
		if (innerVideoBgView == null) {
			innerVideoBgView = View.inflate(getContext(), R.layout.second_screen_top_bg, null);
			innerVideoBgView.setTag("innerBg");
			addView(innerVideoBgView);
		}
	}

	/**
	 * Gives the bottom renderer the player's status as its live stream id.
	 */
	private void startRender(){
		if (secondGLSurfaceView != null && bottomGLRenderer != null) {
			final int status = mediaRenderView.getStatus();
			bottomGLRenderer.setLiveStreamId(status);
		}
	}
	private void orientationPortInnerVideoOnLayout() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View child = getChildAt(i);
			String tag = (String) child.getTag();
			int dividingLineHeight = DisplayUtils.dp2px(getContext(), 1);
			int halfMotherLayoutHeight = getHeight() / 2;
			int top = halfMotherLayoutHeight - dividingLineHeight / 2;
			if ("一".equals(tag)) {
				child.setVisibility(VISIBLE);
				child.layout(0, 0, getWidth(), top);
			} else if ("二".equals(tag)) {
				child.setVisibility(VISIBLE);
				child.layout(0, halfMotherLayoutHeight + dividingLineHeight, getWidth(), getHeight());
			} else if ("3D".equals(tag)) {
				// Same split as orientationPortOnLayout, with the 3D view laid over the lower half
				// and re-shown unless the timer has auto-hidden it.
				ViewGroup.LayoutParams params = child.getLayoutParams();
				params.height = child.getBottom() - child.getTop();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				child.setLayoutParams(params);
				child.layout(0, halfMotherLayoutHeight + dividingLineHeight, getWidth(), getHeight());
				if (!isAutoHide3DPosition) {
					reset3DPositionView();
				}
			} else if ("line".equals(tag)) {
				child.layout(0, top, getWidth(), top + dividingLineHeight + 1);
			} else {
				child.setVisibility(GONE);
			}
		}
	}

	/**
	 * Child index where "二" was first seen during an inset layout. It is kept afterwards as the
	 * slot the inset surface is moved into.
	 */
	private int defaultChangeVideoIndex = -1;
	private void innerVideoOnLayout() {
		int childCount = getChildCount();
		// Example: height 1080 gives an inset height of 388 (from 388.8) and a width of 388*16/9 =
		// 689. The default spot is left = width-689, top = 216.
		innerVideoHeight = (int) (0.36f * getHeight());
		innerVideoWidth = innerVideoHeight * 16 / 9;
		int end;
		int innerLeft;
		int innerTop;
		int innerRight;
		// Both saved values must be set (above -1) to reuse the dragged position.
		if (innerVideoLastTop > -1 && innerVideoLastLeft > -1) {
			//如果被移动过放大窗口，则不按照默认位置计算，而是以窗口移动的最后位置显示在屏幕中，默认为上次移动的位置
			innerTop = innerVideoLastTop;
			innerLeft = innerVideoLastLeft;
			innerRight = innerLeft + innerVideoWidth;
		} else {
			//默认右上角
			innerLeft = getWidth() - innerVideoWidth;
			innerRight = getWidth();
			innerTop = (int) (getHeight() * 0.2f);
		}
		int innerBottom = innerTop + innerVideoHeight;
		//记录放大窗口在ChildView中的下标
		int normalIndex = -1;
		int bigIndex = -1;
		for (int i = 0; i < childCount; ++i) {
			View child = getChildAt(i);
			String tag = (String) child.getTag();
			// The surface whose tag matches innerVideoTag becomes the inset; the other fills the
			// view.
			if ("一".equals(tag) || "二".equals(tag)) {
				if (defaultChangeVideoIndex == -1 && "二".equals(tag)) {
					defaultChangeVideoIndex = i;
				}
				if (innerVideoTag.equals(tag)) {
					bigIndex = i;
				}else {
					normalIndex = i;
				}
			}else if ("3D".equals(tag)) {
				ViewGroup.LayoutParams params = child.getLayoutParams();
				params.height = getHeight();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				child.setLayoutParams(params);
				child.layout(0, 0, getWidth(), getHeight());
				// In this layout the full-view marker shows only when the landscape marker is
				// enabled and has not been auto-hidden.
				end = isShowLand3DPosition && !isAutoHide3DPosition ? View.VISIBLE : View.GONE;
				child.setVisibility(end);
				if (end == VISIBLE) {
					reset3DPositionView();
				}
			} else if ("innerBg".equals(tag)) {
				int bigViewBorderWidth = DisplayUtils.dp2px(getContext(), 0.5f);
				child.layout(innerLeft - bigViewBorderWidth, innerTop - bigViewBorderWidth,
						innerRight - bigViewBorderWidth, innerBottom - bigViewBorderWidth);
				end = isShowInnerVideo ? View.VISIBLE : View.GONE;
				child.setVisibility(end);
			} else {
				child.setVisibility(GONE);
				child.layout(0, getHeight(), getWidth(), getHeight() + getHeight() / 2);
			}
		}
		//防遮挡
		if (bigIndex > -1) {
			GLSurfaceView bigGLSurfaceView = (GLSurfaceView) getChildAt(bigIndex);
			GLSurfaceView normalGLSurfaceView = (GLSurfaceView) getChildAt(normalIndex);
			if (bigIndex != defaultChangeVideoIndex) {//兼容当前view集合出现两个不同的放大GLSurfaceView，将放大的GLSurfaceView显示于顶部
				removeView(normalGLSurfaceView);
				removeView(bigGLSurfaceView);
				addView(normalGLSurfaceView, 0);
				addView(bigGLSurfaceView, defaultChangeVideoIndex);
			}
			normalGLSurfaceView.setZOrderMediaOverlay(false);
			bigGLSurfaceView.setZOrderMediaOverlay(true);
			bigGLSurfaceView.layout(innerLeft, innerTop, innerRight, innerBottom);
			end = isShowInnerVideo ? View.VISIBLE : View.GONE;
			bigGLSurfaceView.setVisibility(end);
			normalGLSurfaceView.layout(0,0, getWidth(), getHeight());
			normalGLSurfaceView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 是否显示内部视频
	 *
	 * @param isShow
	 */
	public void showInnerVideo(boolean isShow) {
		// Read by innerVideoOnLayout for the inset and its border, and by the DOWN check that
		// allows dragging.
		isShowInnerVideo = isShow;
		requestLayout();
	}


	/**
	 * video数据监听器
	 */
	public static interface TimeStampChangedCallback {
		void onTimeStampChanged(long timeStamp);
	}

	public static interface DoubleFlowTimeStampChangedCallback {
		void onTimeStampChanged(int index1, long timeStamp1, int index2, long timeStamp2);
	}

	/**
	 * 语音音量时长监听
	 */
	public static interface TalkVolumeCallback {
		void onProgressChange(int volume);
	}

	/**
	 * 播放录像回放监听
	 */
	public interface PlayCallback {
		/**
		 * TimeOutTask calls this with VODTypeEnum.CREATE and the TIME_OUT code.
		 */
		void onPlayState(VODTypeEnum vodTypeEnum, int errorCode);

	}


	/**
	 * video数据监听器
	 */
	public static interface FirstVideoFrameShowCallback {
		void onFirstVideoFrameShow();
	}

	/**
	 * 创建视频播放Runnable对象
	 */
	public static interface StreamChannelCreatedCallback {
		void onStreamChannelCreated();
	}

	/**
	 * Fires 15 s after a stream start unless the first frame cancels it. It clears the frame,
	 * resets the bottom renderer's decoder state and reports a timeout.
	 */
	private class TimeOutTask implements Runnable{
		private boolean cancelled = false;
		@Override
		public void run() {
			if(!cancelled) {
				if(mediaRenderView != null){
					mediaRenderView.clearFrame();
					if(bottomGLRenderer != null){
						bottomGLRenderer.resetDecoderState();
					}
				}
				if(playCallback != null){
					playCallback.onPlayState(VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue());
				}
			}
		}
	}

	/**
	 * Reports the summed audio and video bytes, zeroes both counters and reposts itself every 2000
	 * ms. The chain stops once the listener is null or the view has no handler.
	 */
	private class VideoRateTask implements Runnable{

		@Override
		public void run() {
			if(videoRateLisener != null){
				videoRateLisener.onVideoRate(audeoRate+videoRate);
				videoRate = 0L;
				audeoRate = 0L;

				if(getHandler() != null){
					getHandler().postDelayed(this, 2000);
				}

			}

		}
	}

	public enum VideoRenderType{
		FIT_CENTER,
		FIT_XY,
		FIT_XY_WITH_RATIO,
		CENTER_CROP,
	}

	public interface OnAutoPtzListener {
		void onAutoPtzChanged(boolean b);
	}

	public interface OnMainGLSurfaceChangedListener {
		/**
		 * 主GLSurfaceView变化时回调
		 *
		 * @param camId
		 */
		void onMainGLSurfaceChanged(int camId);
	}
}
