/*
 * Pulls decoded YUV420 frames from the viewer stream on the GL thread and hands them to a native
 * render bridge, along with crop and lens-distortion values. setVideoParams records the size and
 * lens geometry and allocates black Y, U and V plane arrays. onDrawFrame fills those arrays
 * through getVideoDecodedFrame and reallocates them when the decoded size changes. It then wraps
 * them in ByteBuffers and calls updateTexture, update and render in that order. First-frame and
 * timestamp callbacks are posted to the main looper, and captureBitmap repacks the same planes
 * into NV21 to build a JPEG-based snapshot.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoDistortionBean;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL 渲染帧管理与 GPU 渲染
 */
final class GlFrameRenderer implements GLSurfaceView.Renderer {

    private final String TAG = GlFrameRenderer.class.getSimpleName();

    /**
     * Fetched from the SDK on the first draw that passes the early-return checks, then reused for
     * every later decode.
     */
    private IZJViewerStream stream;

    /**
     * Native bridge that receives plane data and draw calls; created in the constructor and
     * destroyed in release.
     */
    private NativeRenderBridge glRenderer;

    /**
     * Recorded from Thread.currentThread() on each draw that gets past the checks, so release can
     * interrupt and join the thread that last drew.
     */
    private Thread renderThread;

    /**
     * Set by requestSizeReset. The next setVideoParams call that gets past its unchanged-check
     * clears it and seeds decodedSize with the given width and height.
     */
    private boolean sizeResetPending;

    /**
     * Its pending work runs at the start of every onDrawFrame on the GL thread, before any frame
     * checks.
     */
    private MainThreadDispatcher frameListener;

    /**
     * Channel passed to getVideoDecodedFrame; every draw is skipped while it is zero or negative.
     */
    private int streamChannel;

    /**
     * Display mode.
     */
    private int projectionType = 3;

    /**
     * Used by setVideoParams to look up the camera's lens list.
     */
    private String deviceId;

    /**
     * Applied to the native renderer on each surface creation and on each setVRMode call.
     */
    private VRMode vrMode;

    /**
     * Becomes true after a successful decode and stays true until resetFrameFlags or a size
     * change. While it is true, each draw rewraps the plane arrays.
     */
    private boolean hasNewFrame;

    /**
     * Has delivered the first frame to the UI.
     */
    private boolean firstFrameNotified;

    private ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;

    private ZJMediaRenderView.TimeStampChangedCallback timeStampCallback;

    /**
     * Cropped width in pixels; 0 when uncropped.
     */
    private int cropWidth;
    /**
     * Crop center copied from the lens circle; both are zero when no crop applies.
     */
    private int cropX;
    private int cropY;

    /**
     * True when the first lens in the device's lens list is the 360 type; such video is never
     * cropped.
     */
    private boolean is360Lens;
    private int videoWidth;
    private int videoHeight;
    /**
     * Luma byte count, width times height. uvSize is a quarter of it, one byte per 2x2 block for
     * each chroma plane; e.g. 1280x720 gives 921600 and 230400.
     */
    private int yuvSize;
    private int uvSize;

    /**
     * Full I420 frame size, yuvSize * 3 / 2; e.g. 1382400 bytes for 1280x720.
     */
    private int frameByteSize;

    /**
     * X position of the lens center in the image.
     */
    private int circleCenterX;

    /**
     * Y position of the lens center in the image.
     */
    private int circleCenterY;

    /**
     * Radius of the lens (in pixels).
     */
    private int circleRadius;

    /**
     * getVideoDecodedFrame结果
     */
    private int[] decodedSize = new int[2];

    /**
     * Decode targets filled by getVideoDecodedFrame and read by buildYuvImage. Each time they are
     * reallocated they are filled black: Y 0, U and V 0x80.
     */
    private byte[] yPlane;
    private byte[] uPlane;
    private byte[] vPlane;

    /**
     * 缩放比例
     */
    private float scale;

    /**
     * 视频畸形校正
     */
    private VideoDistortionBean videoDistortion;

    /**
     * Handler on the main looper whose handleMessage adds nothing to the default; it is only used
     * to post callback runnables to the UI thread.
     */
    private static class MainHandler extends Handler {

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private Handler mainHandler = new MainHandler(Looper.getMainLooper());

    /**
     * Only stores identity and the starting mode; the native renderer is initialised later, in
     * onSurfaceCreated.
     */
    GlFrameRenderer(Context context, String deviceId, VRMode vrMode) {
        this.deviceId = deviceId;
        this.vrMode = vrMode;
        this.glRenderer = new NativeRenderBridge(context);
    }

    /**
     * Waits for the recorded draw thread to end before destroying the native renderer; any
     * exception is only printed.
     */
    public void release() {
        try {
            if (renderThread != null) {
                renderThread.interrupt();
                renderThread.join();
                renderThread = null;
            }

            glRenderer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the next decoded frame fire the first-frame callback again. Until a new decode
     * succeeds, draws fall back to the buffers already wrapped.
     */
    public void resetFrameFlags() {
        firstFrameNotified = false;
        hasNewFrame = false;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Queued work runs even on draws that are skipped below.
        if (frameListener != null) {
            frameListener.runPending();
        }

        Objects.toString(glRenderer);
        byte[] y = this.yPlane;
        byte[] u = this.uPlane;
        byte[] v = this.vPlane;

        // Nothing is drawn until a positive channel is set and setVideoParams has allocated the
        // planes.
        if (streamChannel <= 0 || glRenderer == null || y == null || u == null || v == null) {
            return;
        }
        int timeStamp = 0;
        renderThread = Thread.currentThread();
        if (stream == null) {
            stream = ZJViewerSdk.getInstance().getStreamInstance();
        }

        // Fills the planes, decodedSize (width, height) and decodeInfo; decodeInfo[0] is used as
        // the timestamp and decodeInfo[1] as the video rate.
        int ret = stream.getVideoDecodedFrame(streamChannel, yPlane, uPlane, vPlane, decodedSize, decodeInfo);
        if (ret == ErrorEnum.SUCCESS.intValue()) {
            hasNewFrame = true;
            timeStamp = decodeInfo[0];
            ZJMediaRenderView.setVideoRate(decodeInfo[1]);
        }

        if (hasNewFrame) {
            // Triggers on a positive decoded width or height that differs from the current size,
            // or on yuvSize out of step with width * height. E.g. params of 1280x720 and a decoded
            // 1920x1080 frame trigger it. The draw then returns without rendering, so the new size
            // is shown from a later decode.
            if ((decodedSize[0] > 0 && decodedSize[0] != videoWidth)
                    || (decodedSize[1] > 0 && decodedSize[1] != videoHeight)
                    || yuvSize != videoWidth * videoHeight) {
                Log.e(TAG, "onDrawFrame: getWidth:" + decodedSize[0] + ",getHeight:" + decodedSize[1] + ",yuv_w:" + videoWidth + ",yuv_h:" + videoHeight);

                videoWidth = decodedSize[0];
                videoHeight = decodedSize[1];
                yuvSize = videoWidth * videoHeight;
                uvSize = yuvSize / 4;
                frameByteSize = yuvSize * 3 / 2;

                // The buffers are set to a black picture only when the old arrays hold the new
                // size. Either way the buffers then have the new capacities.
                if (yPlane.length >= yuvSize && uPlane.length >= uvSize) {
                    byte[] yData = new byte[yuvSize];
                    byte[] uData = new byte[uvSize];
                    byte[] vData = new byte[uvSize];
                    Arrays.fill(yData, (byte) 0);
                    Arrays.fill(uData, (byte) 0x80);
                    Arrays.fill(vData, (byte) 0x80);
                    yBuffer = ByteBuffer.wrap(yData);
                    uBuffer = ByteBuffer.wrap(uData);
                    vBuffer = ByteBuffer.wrap(vData);
                }
                // New arrays at the decoded size, filled black so that anything reading them
                // before the next decode sees black instead of leftover bytes.
                yPlane = new byte[yuvSize];
                uPlane = new byte[uvSize];
                vPlane = new byte[uvSize];

                Arrays.fill(yPlane, (byte) 0);
                Arrays.fill(uPlane, (byte) 0x80);
                Arrays.fill(vPlane, (byte) 0x80);
                // Cleared so that a following draw without a successful decode does not treat
                // these empty arrays as a frame.
                hasNewFrame = false;
                return;
            }
            // ByteBuffer.wrap shares the arrays, so the native upload reads exactly what the
            // decoder just wrote.
            yBuffer = ByteBuffer.wrap(yPlane);
            uBuffer = ByteBuffer.wrap(uPlane);
            vBuffer = ByteBuffer.wrap(vPlane);

            // firstFrameNotified limits this to one post until resetFrameFlags clears it.
            if (firstFrameCallback != null && !firstFrameNotified) {
                firstFrameNotified = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        firstFrameCallback.onFirstVideoFrameShow();
                    }
                });
            }
            // timeStamp is only nonzero on a draw that decoded a frame, so redraws of an old frame
            // post nothing.
            if (timeStamp > 0) {
                if (timeStampCallback != null) {
                    final int stamp = timeStamp;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            timeStampCallback.onTimeStampChanged(stamp);
                        }
                    });
                }
            }
        } else {
            // No decode since the last size change or reset; redraw the previously wrapped buffers
            // if there are any.
            if (yBuffer == null || uBuffer == null || vBuffer == null) {
                return;
            }
        }

        // Skips drawing while the wrapped buffers do not match the current sizes, e.g. after a
        // size change that kept the old buffers.
        if (yBuffer.capacity() != yuvSize ||
                uBuffer.capacity() != uvSize ||
                vBuffer.capacity() != uvSize) {
            return;
        }

        // 物理裁剪

        if (is360Lens) {
            cropWidth = 0;
            cropX = 0;
            cropY = 0;
        } else {
            // The crop width is the radius clamped to the distance from the center to the left and
            // right edges of the decoded frame. E.g. center 640 on a 1280-wide frame with radius
            // 700 gives min(700, 640, 640) = 640. It is used only when positive and the center
            // lies strictly inside the frame; otherwise all three values are zero.
            int w = Math.min(Math.min(circleRadius, circleCenterX), decodedSize[0] - circleCenterX);
            if (w > 0 && circleCenterX > 0 && circleCenterX < decodedSize[0] && circleCenterY > 0 && circleCenterY < decodedSize[1]) {
                cropWidth = w;
                cropX = circleCenterX;
                cropY = circleCenterY;
            } else {
                cropX = 0;
                cropY = 0;
                cropWidth = 0;
            }
        }
        // Passes the planes, projection type, scale, distortion coefficients as floats and the
        // crop. update and render then run on this same GL thread.
        glRenderer.updateTexture(videoWidth, videoHeight, projectionType, scale, yBuffer.array(), uBuffer.array(), vBuffer.array(),
                (float) videoDistortion.getFx(), (float) videoDistortion.getFy(), (float) videoDistortion.getFa(), (float) videoDistortion.getFb(), (float) videoDistortion.getScale(),
                cropX, cropY, cropWidth);
        glRenderer.update();
        glRenderer.render();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (null == glRenderer) {
            return;
        }

        // Forwards the viewport size to the native renderer on every surface resize.
        glRenderer.setSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Uses the current mode on every surface creation.
        glRenderer.initRenderManager(vrMode.intValue());
        glRenderer.setProjectionMode(vrMode.intValue());
    }

    public void setStreamChannel(int channel) {
        streamChannel = channel;
    }

    public void requestSizeReset() {
        sizeResetPending = true;
    }

    public void setFrameListener(MainThreadDispatcher notifier) {
        this.frameListener = notifier;
    }

    /**
     * Returns early when size, scale, distortion, lens type and circle all match the stored
     * values, so repeated calls keep the current planes. Otherwise it stores the new values and
     * reallocates black planes. The lens type comes from the first lens-list entry, defaulting to
     * NORMAL when the list is null or empty. streamDesc and its video circle must be non-null.
     */
    public void setVideoParams(int width, int height, float scale, StreamDescBean streamDesc) {
        VideoCircleBean videoCircle = streamDesc.getVideoCircle();
        List<LensBean> list = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        CamLensTypeEnum clte = CamLensTypeEnum.NORMAL;
        if (list != null && list.size() > 0) {
            clte = CamLensTypeEnum.valueOfInt(list.get(0).getLensType().intValue());
        }
        if (videoWidth == width && videoHeight == height && this.scale == scale) {
            if (videoDistortion != null && videoDistortion.equals(streamDesc.getVideoDistortion())) {

                if (is360Lens == (clte == CamLensTypeEnum.LENS_360)) {

                    if (circleCenterX == videoCircle.getC1X() &&
                            circleCenterY == videoCircle.getC1y() &&
                            circleRadius == videoCircle.getRadius()) {
                        return;
                    }
                }
            }
        }
        this.videoWidth = width;
        this.videoHeight = height;
        this.scale = scale;
        videoDistortion = streamDesc.getVideoDistortion();
        is360Lens = clte == CamLensTypeEnum.LENS_360;
        circleCenterX = videoCircle.getC1X();
        circleCenterY = videoCircle.getC1y();
        circleRadius = videoCircle.getRadius();

        // Same I420 sizing as in onDrawFrame; e.g. 640x360 gives 230400 luma bytes and 57600 per
        // chroma plane.
        yuvSize = width * height;
        uvSize = yuvSize / 4;
        frameByteSize = yuvSize * 3 / 2;

        yPlane = new byte[yuvSize];
        uPlane = new byte[uvSize];
        vPlane = new byte[uvSize];
        Arrays.fill(yPlane, (byte) 0);
        Arrays.fill(uPlane, (byte) 0x80);
        Arrays.fill(vPlane, (byte) 0x80);


        // Seeds decodedSize with the new size, which both the size-change check and the crop
        // bounds in onDrawFrame read.
        if (sizeResetPending) {
            sizeResetPending = false;
            decodedSize[0] = width;
            decodedSize[1] = height;
        }
        ZJLog.i(TAG, "setVideoParamInfo width:" + width + ",height:" + height + ",videoCircleInfo:" + videoCircle.toString() + ",videoDistortion:" + videoDistortion.toString());
    }

    /**
     * Updates the native renderer and the vrMode field, and onSurfaceCreated applies that value
     * again.
     */
    public void setVRMode(VRMode vrMode) {
        this.vrMode = vrMode;
        glRenderer.setProjectionMode(vrMode.intValue());
    }

    public void setMotionEnabled(boolean sensor) {
        glRenderer.setAutoCruise(sensor);
    }

    public void setJoystickDirection(VRVirtualJoysticDirection direction) {
        glRenderer.setVirtualJoystick(direction);
    }

    public void setFirstFrameCallback(ZJMediaRenderView.FirstVideoFrameShowCallback callback) {
        firstFrameCallback = callback;
    }

    public void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        timeStampCallback = callback;
    }

    /**
     * Extra output of getVideoDecodedFrame; only indexes 0 (timestamp) and 1 (video rate) are read
     * here.
     */
    int[] decodeInfo = new int[5];

    /**
     * Wrappers over the arrays last handed to the native renderer; a draw proceeds only when their
     * capacities equal yuvSize and uvSize.
     */
    private ByteBuffer yBuffer, uBuffer, vBuffer;

    /**
     * Interleaves planar I420 into NV21: the whole Y plane, then V and U bytes alternating, one
     * pair per 2x2 block. For a 4x2 frame this gives 8 Y bytes then V0 U0 V1 U1, 12 bytes in all.
     * Returns null before setVideoParams or with a zero size.
     */
    private YuvImage buildYuvImage() {
        byte[] y = this.yPlane;
        byte[] u = this.uPlane;
        byte[] v = this.vPlane;

        if (y == null || u == null || v == null) {
            return null;
        }
        if (videoWidth == 0 || videoHeight == 0) {
            return null;
        }

        int len = videoWidth * videoHeight;
        int len2 = len / 2;

        byte[] nv21 = new byte[len + len2];
        // nv21 内部结构为 yyyyyyyy vu，y是亮度，vu是色度

        int yIndex = 0; // y下标

        System.arraycopy(y, 0, nv21, yIndex, len);
        yIndex += len;
        int index = 0;
        for (int k = 0; k < videoHeight / 2; k++) {
            for (int q = 0; q < videoWidth / 2; q++, index++) {
                nv21[yIndex++] = v[index];
                nv21[yIndex++] = u[index];
            }
        }

        return new YuvImage(nv21, ImageFormat.NV21, videoWidth, videoHeight, null);
    }

    /**
     * JPEG-encodes the full NV21 frame at quality 100 and decodes the bytes back into a Bitmap;
     * returns null when no image can be built.
     */
    public Bitmap captureBitmap() {
        YuvImage image = buildYuvImage();
        if (null == image) {
            return null;
        } else {
            ByteArrayOutputStream _os = new ByteArrayOutputStream();
            //以100%的质量进行压缩
            image.compressToJpeg(new Rect(0, 0, videoWidth, videoHeight), 100, _os);

            byte[] temp = _os.toByteArray();
            //重置流
            _os.reset();
            return BitmapFactory.decodeByteArray(temp, 0, temp.length);
        }
    }

    public NativeRenderBridge getGlRenderer() {
        return glRenderer;
    }
}
