/*
 * Shows a device stream as a series of still images inside a zoomable PinchImageView, pulling each
 * frame from the SDK on demand. A caller first gives setMediaDescribe the stream id and frame size
 * so the shared frameData buffer exists. It then picks live or recorded mode with
 * startRealTimeStream or startRecordStream, which also fetch OSD support. Each requestRender posts
 * a message that the main-thread handler turns into one getVideoFrame call, which fills frameData
 * and frameInfo, fires the first-frame and timestamp callbacks, stamps a time text when the device
 * draws none, and shows the bitmap. stop drops pending renders, and destroy also blocks later
 * ones.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.internal.view.PinchImageView;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 图片播放View
 */
public class ImagePlayView extends FrameLayout {

    private final String TAG = "ImagePlayView";
    private Context mContext;
    private ConstraintLayout mConstraintLayout;
    private String playDay;
    private SimpleDateFormat simpleDateFormat;
    private int mStreamId;
    /**
     * Buffer the SDK writes each frame into. setMediaDescribe allocates it once, nothing here
     * resizes it, and captureVideoImage reads it again.
     */
    private byte[] frameData;
    /**
     * Filled by the SDK on every getVideoFrame call. Index 0 is read as an unsigned timestamp, and
     * index 1 must be positive for a frame to be shown; it is also passed on as the video rate.
     */
    private int[] frameInfo = new int[4];
    /**
     * Makes the first-frame callback fire once per playback. stop and both start methods clear it.
     */
    private boolean hasCallFirstFrame = false;
    /**
     * Starts true, so no time text is drawn until a start method reads the device's OSD support
     * from the SDK.
     */
    private boolean supportOSD = true;
    private boolean isRealTimeStream;
    //横竖屏方向
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    //放大缩小因子
    private PinchImageView pinchImageView;
    //竖屏帧款
    private float mScreenWidth;
    //竖屏帧高
    private float mScreenHeight;
    //默认宽（640）
    private final float defaultImageFrameWidth = 640.0f;
    //水印字体缩放因子
    private float timeWaterScale = 24f / defaultImageFrameWidth;
    //水印x缩放因子
    private final float timeWaterXScale = 24f / defaultImageFrameWidth;
    //水印y
    private final float timeWaterYScale = 18f / defaultImageFrameWidth;
    /**
     * Cleared only by destroy. Once false, getVideoFrame does nothing, and nothing here sets it
     * back to true.
     */
    private boolean isPlay = true;

    private FrameHandler myHandler;
    /**
     * Last decoded frame, with the time text drawn on it if any. A failed decode leaves it null,
     * and captureVideoImage may return it as is.
     */
    private Bitmap bitmap;

    //高宽缩放因子
    private boolean isDefaultScale = true;

    private ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    private String dstZone = "GMT+08"; //Default GMT+8
    /**
     * Time zone ID that showRealTimeOSD formats the live-stream time in. setTimeZone replaces it.
     */
    private String dstArea = "Asia/Shanghai"; //Default Asia/Shanghai
    private String deviceId;
    private DeviceTypeEnum mDeviceType;

    /**
     * Runs frame rendering on the main looper, so SDK reads and image updates happen on the UI
     * thread whichever thread calls requestRender.
     */
    private static class FrameHandler extends Handler {
        private ImagePlayView playView;

        public FrameHandler(Looper mainLooper, ImagePlayView view) {
            super(mainLooper);
            WeakReference<ImagePlayView> weakReference = new WeakReference<>(view);
            playView = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1000 is the only one handled, and each one renders a single frame.
            // Exceptions are logged rather than rethrown, so one bad frame does not end on the UI
            // thread as an uncaught exception.
            switch (msg.what) {
                case 1000: {
                    try {
                        playView.getVideoFrame();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ZJLog.e(playView.TAG, "getVideoFrame exception: " + e.toString());
                    }
                }
                break;
            }
        }
    }

    private boolean isScale = true;

    public ImagePlayView(Context context) {
        super(context);
        init(context);
    }

    public ImagePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImagePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 更改时间OSD的大小
     *
     * @param osdSize OSD大小
     */
    public void changeTimeOSDSize(float osdSize) {
        // Only the font size scales; the x and y offsets stay fixed fractions of the frame width.
        // Example: osdSize 32 gives 32/640 = 0.05, so a 1280-pixel-wide frame gets 64-pixel text.
        this.timeWaterScale = osdSize / defaultImageFrameWidth;
    }

    public long getUnsignedInt(int data) {     //将int数据转换为long型
        // Masks to the low 32 bits so that a negative int reads as its unsigned value. For
        // example, -1 becomes 4294967295.
        return data & 0xFFFFFFFFl;
    }

    /**
     * 绘制画面
     */
    private void getVideoFrame() {
        String timeStr = "";
        if (isPlay) {
            // The frame is used only when this call returns 0 and frameInfo[1] is positive.
            // Otherwise the image on screen stays as it was and no callback fires.
            int ret = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(mStreamId, frameData, frameInfo);
            if (frameInfo[1] > 0 && ret == 0) {
                if (!hasCallFirstFrame && firstVideoFrameShowCallback != null) {
                    hasCallFirstFrame = true;
                    firstVideoFrameShowCallback.onFirstVideoFrameShow();
                    ZJLog.e(ImagePlayView.this.TAG, "onFirstVideoFrameShow");
                }
                //时间戳，转成long型
                long timeStamp = getUnsignedInt(frameInfo[0]);
                // A zero timestamp skips both the timestamp callback and the time text, but the
                // frame is still decoded and shown.
                if (timeStamp > 0) {
                    if (timeStampChangedCallback != null) {
                        timeStampChangedCallback.onTimeStampChanged(timeStamp);
                    }
                    if (!supportOSD) {
                        // Time text is drawn only when the device lacks OSD. Live streams show the
                        // phone's current time in dstArea, and recordings show playDay plus the
                        // frame timestamp.
                        timeStr = isRealTimeStream ? showRealTimeOSD() : showRecordOSD(timeStamp);
                    }
                }
                bitmap = BitmapFactory.decodeByteArray(frameData, 0,
                        frameData.length);
                bitmap = getTimeWaterBitmap(bitmap, timeStr);
                // Resets the zoom once per orientation switch. isDefaultScale remembers which
                // orientation the last reset was for.
                // This runs even when decoding failed.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && isDefaultScale) {
                    isDefaultScale = false;
                    pinchImageView.reset();
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT && !isDefaultScale) {
                    isDefaultScale = true;
                    pinchImageView.reset();
                }
                // After a failed decode the previous image stays on screen and setVideoRate is not
                // called for this frame.
                if (bitmap == null) {
                    return;
                }
                ZJMediaRenderView.setVideoRate(frameInfo[1]);
                pinchImageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 播放初始化
     */
    private void init(Context context) {
        mContext = context;
        // Screen size is read once here, in the pixels of the orientation at construction time.
        if(context != null){
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
        }
        myHandler = new FrameHandler(Looper.getMainLooper(), this);
        // Inflating with this view as root attaches the layout directly. initView then finds
        // container and play_iv in it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_image_play_main, this);
        initView(view);
    }

    /**
     * 初始化View
     *
     * @param view view
     */
    private void initView(View view) {
        mConstraintLayout = (ConstraintLayout) view.findViewById(R.id.container);
        pinchImageView = view.findViewById(R.id.play_iv);
        // FIT_XY stretches each frame to the view bounds, ignoring the frame's aspect ratio.
        // startRealTimeStream switches picture doorbells to CENTER.
        pinchImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * 展示水印 获取水印(直播）
     *
     * @return 水印
     */
    private String showRealTimeOSD() {
        if (!isRealTimeStream) {
            return "";
        }
        // timeMode 0 with a non-empty deviceId selects the 24-hour HH pattern; any other case uses
        // 12-hour hh. timeMode 1 also appends AM or PM, read from a Calendar in the same zone. A
        // new formatter is built on every frame.
        int timeMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getTimeMode();
        if (!TextUtils.isEmpty(deviceId) && timeMode == 0) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        }
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(dstArea));
        String recordDate = simpleDateFormat.format(new Date());
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(dstArea), Locale.getDefault());
        if (timeMode == 1) {
            if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                recordDate += " AM";
            } else {
                recordDate += " PM";
            }
        }
        return recordDate;
    }

    /**
     * 展示水印 录像
     *
     * @param timeStamp time
     * @return 水印
     */
    private String showRecordOSD(long timeStamp) {
        if (isRealTimeStream) {
            return "";
        }
        // Joins the day kept by startRecordStream with the frame timestamp formatted by
        // ZJUtil.generateTime.
        String timeStr = playDay + " " + ZJUtil.generateTime(timeStamp);
        return timeStr;
    }

    /**
     * 添加时间水印
     *
     * @param src 要添加水印的bitmap
     * @param wm  水印
     * @return 添加水印的bitmap
     */
    private Bitmap getTimeWaterBitmap(Bitmap src, String wm) {
        // A null source or empty text returns the source unchanged. Otherwise the text is drawn on
        // a mutable copy and the source is recycled, so callers must use only the returned bitmap.
        // Example: with the default scale, a 1280-pixel-wide frame gets 48-pixel white text at x
        // 48, with its baseline at 36 plus the text height.
        if (src == null || TextUtils.isEmpty(wm))
            return src;
        Bitmap newB = src.copy(src.getConfig(), true);
        Canvas canvas = new Canvas(newB);
        int sWidth = src.getWidth();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(timeWaterScale * sWidth);
        Rect bounds = new Rect();
        paint.getTextBounds(wm, 0, wm.length(), bounds);
        canvas.drawText(wm, sWidth * timeWaterXScale, sWidth * timeWaterYScale + bounds.height(), paint);
        src.recycle();
        return newB;
    }

    /**
     * 结束播放
     */
    public void stop() {
        ZJLog.i(TAG, "stop");
        // Leaves isPlay set, so a later requestRender draws again. Clearing hasCallFirstFrame lets
        // the first-frame callback fire anew, and removing every handler message drops renders
        // already queued.
        hasCallFirstFrame = false;
        ZJMediaRenderView.setVideoRate(0);
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 销毁
     */
    public void destroy() {
        ZJLog.i(TAG, "destroy");
        // isPlay is cleared before stop, so any render that runs afterward is a no-op.
        isPlay = false;
        stop();
    }

    /**
     * 当前横竖屏状态
     */
    public void orientationChanged(int orientation) {
        // Only records the orientation. The matching zoom reset happens on the next rendered frame
        // in getVideoFrame.
        this.orientation = orientation;
        pinchImageView.orientationChanged(orientation);
    }

    /**
     * 修改图片大小
     *
     * @param bitmap   原图片
     * @param oldWidth 宽
     * @return 修改大小后图片
     */
    public Bitmap setImgSize(Bitmap bitmap, float oldWidth) {
        // Scales both axes by oldWidth over the bitmap width, keeping the aspect ratio. Example: a
        // 1280x720 bitmap with oldWidth 640 gets 0.5 and comes back 640x360. Except for picture
        // doorbells, the same matrix also becomes pinchImageView's outer matrix.
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scaleXY = oldWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleXY, scaleXY);
        if (mDeviceType != DeviceTypeEnum.PICTURE_DOORBELL){
            pinchImageView.mOuterMatrix.set(matrix);
        }
        final Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    /**
     * 设置媒体格式
     * 帧缓冲区尚未分配时按视频宽高申请内存
     *
     * @param mediaDesc 媒体格式
     */
    public void setMediaDescribe(int streamId, StreamDescBean mediaDesc) {
        mStreamId = streamId;
        // Without a description the buffer is sized for 1920x1080, which is 1920*1080*3/2 =
        // 3110400 bytes. Allocation happens only while frameData is null, so later calls change
        // the stream id but never the buffer size.
        int videoWidth = 1920;
        int videoHeight = 1080;
        if (mediaDesc != null) {
            videoWidth = mediaDesc.getVideoParam().getVideoWidth();
            videoHeight = mediaDesc.getVideoParam().getVideoHeight();
        }
        if (frameData == null) {
            frameData = new byte[videoWidth * videoHeight * 3 / 2]; //frameSize
        }
    }

    /**
     * Checks run in order. No buffer gives null, and OSD devices get the raw frame decoded again,
     * without zoom or drawn text. Picture doorbells get the last shown bitmap. All others get a
     * snapshot of the container as drawn, falling back to a fresh decode and then to the last
     * bitmap.
     */
    public Bitmap captureVideoImage() {
        ZJLog.i(TAG, "captureVideoImage");
        if (frameData == null || frameData.length == 0) {
            ZJLog.i(TAG, "captureVideoImage return null");
            return null;
        }
        //设备支持OSD水印时直接返回原始帧
        if (supportOSD) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(frameData, 0,
                    frameData.length);
            return bitmap;
        }
        //图片设备，直接返回当前bitmap
        if (mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
            return bitmap;
        }
        //开启图像缓冲区缓存  true可以缓存，false，不可以缓存
        mConstraintLayout.setDrawingCacheEnabled(true);
        //获取View对象显示图像缓冲区中的bitmap
        Bitmap cacheBitmap = mConstraintLayout.getDrawingCache();
        if (cacheBitmap == null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(frameData, 0,
                    frameData.length);
            mConstraintLayout.setDrawingCacheEnabled(false);
            //保证每次都是最新的图像
            mConstraintLayout.destroyDrawingCache();
            ZJLog.e(TAG, "getDrawingCache null");
            if(bitmap == null){
                return this.bitmap;
            }
            return bitmap;
        }
        //创建一个新的bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        mConstraintLayout.setDrawingCacheEnabled(false);
        //保证每次都是最新的图像
        mConstraintLayout.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 开始实时播放
     *
     * @param deviceId 设备id
     */
    public void startRealTimeStream(String deviceId) {
        // Stores deviceId, which showRealTimeOSD and the setTimeZone focus listener use for device
        // lookups. It also refreshes OSD support and the device type from the SDK.
        isRealTimeStream = true;
        this.deviceId = deviceId;
        supportOSD = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isSupportOSD();
        hasCallFirstFrame = false;
        mDeviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        ZJLog.i(TAG, "startRealTimeStream deviceId: " + deviceId + "  supportOSD: " + supportOSD
                + "  mDeviceType = " + mDeviceType);
        // Picture doorbells are shown centered at their own size instead of stretched.
        if(mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL){
            pinchImageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    /**
     * 开始录像播放
     *
     * @param deviceId deviceId
     * @param timeStr  timeStr
     */
    public void startRecordStream(String deviceId, String timeStr) {
        isRealTimeStream = false;
        this.deviceId = deviceId;
        supportOSD = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isSupportOSD();
        try {
            // Keeps the text before the first space as the day, and a string with no space is kept
            // whole. A null timeStr throws, the exception is caught, and the earlier playDay
            // stays.
            playDay = timeStr.split(" ")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZJLog.i(TAG, "playDay: " + playDay);
        hasCallFirstFrame = false;
    }

    /**
     * 绘制图像
     */
    public void requestRender() {
        // May be called from any thread, since the message is handled on the main looper. Queued
        // messages are not merged, so each call leads to one render.
        myHandler.sendEmptyMessage(1000);
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Clicks go to pinchImageView. The null check covers calls made before initView has
        // assigned it.
        if (pinchImageView != null) {
            pinchImageView.setOnClickListener(l);
        }
    }

    /**
     * 获取时区时间回调
     *
     * @param dstArea 区域
     * @param dstZone 时区
     */
    public void setTimeZone(String dstArea, String dstZone) {
        // An empty dstArea falls back to the phone's default zone ID and keeps the old dstZone.
        if (!TextUtils.isEmpty(dstArea)) {
            this.dstZone = dstZone;
            this.dstArea = dstArea;
        } else {
            this.dstArea = TimeZone.getDefault().getID();
        }
        // Replaces any earlier focus listener. Each time the view gains focus it asks the device
        // for its zone and feeds curTimeZone and timeZoneEn back into setTimeZone; onError keeps
        // the current zone.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    IGetTimeZoneCallback getTimeZoneListener = new IGetTimeZoneCallback() {
                        @Override
                        public void onSuccess(boolean isSupportTimeZone, String timeZoneInfo, int isDst, String curTimeZone, String timeZoneEn) {
                            setTimeZone(curTimeZone, timeZoneEn);
                        }

                        @Override
                        public void onError(int errCode) {
                        }
                    };
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(getTimeZoneListener);
                }
            }
        });
    }

    /**
     * 设置首帧显示回调监听
     */
    public void setFirstVideoFrameShowCallback(ZJMediaRenderView.FirstVideoFrameShowCallback listener) {
        firstVideoFrameShowCallback = listener;
    }

    public void setRenderType(ZJMediaRenderView.VideoRenderType mode) {
        // Only logs the requested type; the mode changes nothing in how frames are drawn.
        ZJLog.i(TAG, "setRenderType: " + mode);
    }

    /**
     * 设置时间戳变化回调
     */
    public void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        this.timeStampChangedCallback = timeStampChangedCallback;
    }
}
