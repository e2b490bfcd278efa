/*
 * Shows a live camera stream on a GLSurfaceView and handles its layout, zoom, panning and lens
 * switching. On each draw call onDrawFrame gets one frame, either decoded by the SDK into planar
 * Y/U/V arrays or read encoded and decoded through HardwareDecoder. It uploads the planes as
 * textures and converts them to RGB with one of two shader programs: three separate planes, or a Y
 * plane plus interleaved UV. The viewport rectangle provides the layout modes, a 1x–3x zoom and
 * panning, while a shader scale uniform provides a second zoom driven by pinch gestures and
 * animated lens changes. Setters such as setZoom, pan and requestViewportUpdate only store values
 * and flags, which the next onDrawFrame applies on the GL thread. GL work started elsewhere is
 * queued with queueEvent, and user callbacks are posted to the main looper.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Besides rendering, it receives the hardware decoder's output-layout notice through
 * onSemiPlanarChanged, which picks the shader program used to draw.
 */
public final class GLRenderer implements GLSurfaceView.Renderer, HardwareDecoder.FormatChangeListener {
    private final String TAG = GLRenderer.class.getSimpleName();
    /**
     * Interleaved quad of four vertices, each x, y, z then u, v. That gives a stride of 20 bytes,
     * and texture coordinates start at float 3. The top corners use v = 0, so row 0 of each plane
     * is drawn at the top of the viewport.
     */
    private final float[] VERTEX = {-1.0F, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, -1.0F, 0.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 0.0F};
    /**
     * Two triangles, 0-1-2 and 0-2-3, cover the quad; they are drawn as unsigned shorts.
     */
    private short[] INDEX = {0, 1, 2, 0, 2, 3};
    private ShortBuffer indexBuffer;
    private FloatBuffer vertexBuffer;
    /**
     * Picture size at 1x, recorded by onSurfaceChanged; applyZoom multiplies it by zoomScale to
     * get the zoomed viewport size.
     */
    public int surfaceDisplayHeight;
    public int surfaceDisplayWidth;
    public int savedDisplayHeight;
    public int savedDisplayWidth;
    private boolean smoothPan;
    private VideoRenderType renderType;
    /**
     * Frames are drawn only while this is positive; setStream sets it.
     */
    int streamId;
    private IZJViewerDevice device;
    private String deviceId;
    private int channel;
    /**
     * Width and height of the viewport, which together with playPosX and playPosY form the drawn
     * rectangle. It may be larger than the surface, and a negative position then pushes part of
     * the picture off screen, which is how a zoomed view is panned.
     */
    public int displayWidth;
    public int displayHeight;
    public boolean useHardwareDecoder;
    private HardwareDecoder hardDecoder;
    Context context;
    /**
     * Size of the planes being uploaded. It stays 0 until onDrawFrame adopts a decoded size, and
     * until then onSurfaceChanged uses the full surface as the viewport.
     */
    public int frameWidth;
    public int frameHeight;
    /**
     * Surface size of the last onSurfaceChanged, reused when onDrawFrame re-runs the layout after
     * the frame size changes.
     */
    public int lastSurfaceWidth;
    public int lastSurfaceHeight;
    private VideoRenderType lastRenderType;
    /**
     * Viewport origin in GL coordinates, measured from the surface's lower-left corner.
     */
    public int playPosX;
    public int playPosY;
    private IntBuffer renderbufferWidth;
    private IntBuffer renderbufferHeight;
    private IntBuffer framebufferIds;
    private IntBuffer renderbufferIds;
    private int orientation;
    /**
     * Pixels moved per pan() step: the horizontal overflow divided by 250 and rounded, so a
     * 1080-pixel overflow gives 4.
     */
    private int panStepSize;
    private int nv12Program;
    private int nv12PositionLoc;
    private int nv12TexCoordLoc;
    private int nv12TextureYLoc;
    private int nv12TextureUVLoc;
    private int nv12ScaleLoc;
    String nv12FragmentSource;
    private int[] nv12YTexture;
    private int[] nv12UVTexture;
    private int i420Program;
    private int i420PositionLoc;
    private int i420TexCoordLoc;
    int i420ScaleLoc;
    private int i420SamplerYLoc;
    private int i420SamplerULoc;
    private int i420SamplerVLoc;
    String i420FragmentSource;
    String vertexSource;
    private int[] i420YTexture;
    private int[] i420UTexture;
    private int[] i420VTexture;
    /**
     * Buffers that glTexImage2D reads on each draw; they wrap the decode arrays, or the preserved
     * planes after a size change.
     */
    private ByteBuffer yPlane;
    private ByteBuffer uPlane;
    private ByteBuffer vPlane;
    private ByteBuffer uvPlane;
    /**
     * Byte counts of the Y plane, one quarter-size chroma plane, and a whole 4:2:0 frame. For
     * 640x480 they are 307200, 76800 and 460800.
     */
    private int frameSize;
    private int chromaSize;
    private int yuvSize;
    /**
     * Arrays the decoders write into. They are allocated by setVideoParams and by the resize path
     * of onDrawFrame, and start black: Y 0 and chroma 128.
     */
    byte[] yData;
    byte[] uData;
    byte[] vData;
    byte[] uvData;
    /**
     * Receives one encoded frame from the SDK for the hardware decoder.
     */
    byte[] decodeBuffer;
    /**
     * Filled by the SDK per frame. Slot 0 is the timestamp passed to callbacks, slot 1 goes to
     * setVideoRate, slot 2 is copied into currentFps, and in the skipping path slot 3 is the frame
     * type.
     */
    int[] frameInfo;
    /**
     * While true, every draw uploads the frozen yPlaneCopy to uvPlaneCopy instead of the live
     * planes, so the picture holds still during a lens switch. It is set by copyFrameBuffers and
     * cleared by LensSwitchFinisher or a failed switch.
     */
    boolean sharedBuffersReady;
    ByteBuffer yPlaneCopy;
    ByteBuffer uPlaneCopy;
    ByteBuffer vPlaneCopy;
    ByteBuffer uvPlaneCopy;
    int frameCounter;
    public boolean frameDecoded;
    boolean semiPlanarOutput;
    boolean paceFrames;
    GLSurfaceView glView;
    int currentFps;
    long frameStartTime;
    public int targetFps;
    private MainHandler mainHandler;
    public int initialPosX;
    public int initialPosY;
    public int lastPosX;
    public int lastPosY;
    private int dragOffsetX;
    private int dragOffsetY;
    private int videoWidth;
    private int videoHeight;
    private boolean drawEnabled;
    private int callbackMode;
    private int decodeMode;
    private Callback frameReadyCallback;
    private Disposable delayDisposable;
    private boolean hasDualLens;
    /**
     * Frame size reported by the decoder: slot 0 is the width and slot 1 the height. A 0 means no
     * size was reported by the latest call.
     */
    public int[] decodedSize;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Ensures onSurfaceChanged is re-run once a decoded size is known, even when that size needed
     * no buffer reallocation.
     */
    boolean sizeApplied;
    boolean isH265;
    /**
     * Viewport zoom, kept in 1–3 by clampZoom and applied by applyZoom.
     */
    private double zoomScale;
    /**
     * Shader zoom that multiplies the quad's position around the centre. It is independent of
     * zoomScale and is driven by setPinchScale, lens animations and LensSwitchFinisher.
     */
    double uniformScale;
    private boolean fastPlayback;
    private int playSpeed;
    /**
     * Frame budget used by decodeHardFrameSkipping; setVideoParams sets it and turns 0 into 100.
     */
    private int frameInterval;
    /**
     * Frames read since the last type-1 frame in decodeHardFrameSkipping.
     */
    private int pendingFrames;
    private boolean zoomLocked;
    private boolean viewportDirty;
    /**
     * Static, so it holds the last pacing sleep of whichever renderer slept most recently.
     */
    public static long lastSleepMs;
    /**
     * Static, so it is shared by all renderers. Adaptive pacing moves it from 2 to 0 once a low
     * currentFps is seen, and it stays 0 afterwards for every instance.
     */
    public static int frameSkipMode = 2;
    private PTZCtrlTypeEnum panDirection;
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampCallback;
    private final boolean humanRegionSupported;
    /**
     * These match the bounds that clampZoom enforces on zoomScale.
     */
    public final float minZoom;
    public final float maxZoom;
    boolean adaptivePacing;
    /**
     * Which focal-length command applyZoom sent last, so the same command is not sent again on
     * each frame. resetPlayback clears them.
     */
    private boolean lensFocusNear;
    private boolean lensFocusFar;
    private int lastTimeStamp;
    /**
     * Set by LensSwitchFinisher after a switch to lens id 1. It makes setPinchScale subtract
     * focalRatio minus one from the requested scale.
     */
    boolean needSubScale;
    private int longLensId;
    private int shortLensId;
    private double shortFocal;
    private double longFocal;
    /**
     * Ratio of the longest to the shortest focal length. setPinchScale picks a lens by comparing
     * the pinch scale with this value.
     */
    float focalRatio;
    private int currentLensId;
    LensSwitchCallback lensSwitchCallback;
    private boolean unusedFlag;
    boolean firstFrameShown;
    /**
     * Consecutive hardware decode failures; at 20 the renderer falls back to software decoding.
     */
    private int hardDecodeErrors;
    private boolean resetPending;
    /**
     * Display size when a viewport zoom gesture began; 0 means none is captured yet.
     */
    private int baseWidth;
    private int baseHeight;
    /**
     * Armed by a special four-byte frame in decodeHardFrame; on the following frame, uniformScale
     * is reset to 1.
     */
    boolean zoomResetPending;
    /**
     * Requests set by setZoom/zoomBy and movePan. onDrawFrame clears both after each frame, so if
     * both are set in the same frame, neither is applied.
     */
    private boolean zoomChanged;
    private boolean panChanged;

    /**
     * Lens data is read once here by checkCamLens, so focalRatio and the lens ids describe the
     * camera as it was at construction.
     */
    public GLRenderer(Context context, GLSurfaceView view, String deviceId, int channel) {
        this.orientation = Configuration.ORIENTATION_PORTRAIT;
        this.nv12FragmentSource = "varying lowp vec2 tc;\nuniform sampler2D textureY;\nuniform sampler2D textureUV;\nvoid main(void)\n{\nmediump vec3 yuv; \nlowp vec3 rgb; \nyuv.x = texture2D(textureY, tc).r; \nyuv.y = texture2D(textureUV, tc).r - 0.5; \nyuv.z = texture2D(textureUV, tc).a - 0.5; \nrgb = mat3( 1,       1,         1, \n0,       -0.39465,  2.03211, \n1.13983, -0.58060,  0) * yuv; \ngl_FragColor = vec4(rgb, 1); \n}\n";
        this.i420FragmentSource = "varying lowp vec2 tc;\nuniform sampler2D SamplerY;\nuniform sampler2D SamplerU;\nuniform sampler2D SamplerV;\nvoid main(void)\n{\nmediump vec3 yuv;\nlowp vec3 rgb;\nyuv.x = texture2D(SamplerY, tc).r;\nyuv.y = texture2D(SamplerU, tc).r - 0.5;\nyuv.z = texture2D(SamplerV, tc).r - 0.5;\nrgb = mat3( 1,   1,   1,\n0,       -0.39465,  2.03211,\n1.13983,   -0.58060,  0) * yuv;\ngl_FragColor = vec4(rgb, 1);\n}\n";
        this.vertexSource = "attribute vec4 vPosition;attribute vec2 a_texCoord;uniform float scale;varying vec2 tc;void main(){gl_Position = vPosition * vec4(scale, scale, scale, 1.0);tc = a_texCoord;}";
        this.frameCounter = 0;
        this.paceFrames = true;
        this.currentFps = 0;
        this.mainHandler = new MainHandler(Looper.getMainLooper(), this);
        this.drawEnabled = true;
        this.callbackMode = 1003;
        this.decodeMode = 1;
        this.hasDualLens = false;
        this.decodedSize = new int[2];
        this.zoomScale = 1.0D;
        this.uniformScale = 1.0D;
        this.frameInfo = new int[4];
        this.sizeApplied = false;
        this.lastTimeStamp = 0;
        this.unusedFlag = false;
        this.hardDecodeErrors = 0;
        this.zoomResetPending = false;
        this.fastPlayback = false;
        this.playSpeed = 0;
        this.frameInterval = 0;
        this.pendingFrames = 0;
        this.zoomLocked = false;
        this.viewportDirty = false;
        this.panDirection = PTZCtrlTypeEnum.RIGHT;
        this.minZoom = 1.0F;
        this.maxZoom = 3.0F;
        this.lensFocusNear = false;
        this.lensFocusFar = false;
        this.baseWidth = 0;
        this.baseHeight = 0;
        this.renderType = VideoRenderType.FIT_CENTER;
        this.lastRenderType = VideoRenderType.FIT_CENTER;
        this.context = context;
        this.glView = view;
        this.deviceId = deviceId;
        this.channel = channel;
        // GL needs direct buffers in native byte order; 80 bytes holds the 20 floats of VERTEX.
        this.vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(VERTEX).position(0);
        this.indexBuffer = ByteBuffer.allocateDirect(INDEX.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        this.indexBuffer.put(INDEX).position(0);
        this.device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        this.humanRegionSupported = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getHumanRegionAbility() == 1;
        this.checkCamLens();
    }

    /**
     * The frame pipeline runs in this order: decode, adopt a changed frame size, choose the
     * planes, apply pending zoom, pan or re-layout, upload the textures and draw, then sleep to
     * pace playback. An early return, such as after a size change, skips the drawing for that
     * call. Any exception or OutOfMemoryError is printed and only drops the frame.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        if (this.streamId <= 0) {
            return;
        }
        if (!this.drawEnabled) {
            return;
        }
        try {
            if (this.paceFrames) {
                this.frameStartTime = System.currentTimeMillis();
            }

            // -1 means no new frame this call; it causes the short sleep after drawing and skips
            // pacing.
            int timeStamp = -1;
            if (this.useHardwareDecoder) {
                // The arrays exist only after setVideoParams, so before that no decode is tried
                // and timeStamp stays -1.
                if (this.yData != null && this.uData != null && this.vData != null) {
                    if (this.fastPlayback) {
                        timeStamp = this.decodeHardFrameSkipping(this.streamId);
                    } else {
                        timeStamp = this.decodeHardFrame(this.streamId);
                    }
                }
            } else if (this.yData != null && this.uData != null && this.vData != null) {
                int result;
                if (this.fastPlayback) {
                    result = ZJViewerSdk.getInstance().getStreamInstance().getVideoDecodedFrameEx(this.channel, this.streamId, this.yData, this.uData, this.vData, this.decodedSize, this.playSpeed, this.frameInfo);
                } else {
                    result = ZJViewerSdk.getInstance().getStreamInstance().getVideoDecodedFrame(this.channel, this.streamId, this.yData, this.uData, this.vData, this.decodedSize, this.frameInfo);
                }

                // During fast playback, a try-again result returns before anything is drawn.
                if (this.fastPlayback && result == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                    return;
                }

                if (result == ErrorEnum.SUCCESS.intValue()) {
                    if (!this.fastPlayback) {
                        ZJMediaRenderView.setVideoRate(this.frameInfo[1]);
                    }

                    this.frameDecoded = true;
                    timeStamp = this.frameInfo[0];
                    this.currentFps = this.frameInfo[2];
                }
            }

            // The frame-ready callback must be set before callbackMode 1002 is used, because it is
            // called without a null check.
            if (this.frameInfo[2] == 0 && this.drawEnabled && this.fastPlayback && this.callbackMode == 1002) {
                this.frameReadyCallback.onCall();
            }
            // The decoded frame size changed: reallocate the plane buffers and relayout
            if (this.frameDecoded && (this.decodedSize[0] > 0 && this.decodedSize[0] != this.frameWidth
                    || this.decodedSize[1] > 0 && this.decodedSize[1] != this.frameHeight
                    || this.frameSize != this.frameWidth * this.frameHeight)) {
                // A size change with an unknown dimension is ignored; nothing is drawn until both
                // dimensions are reported.
                if (this.decodedSize[0] == 0 || this.decodedSize[1] == 0) {
                    return;
                }
                this.frameWidth = this.decodedSize[0];
                this.frameHeight = this.decodedSize[1];
                this.frameSize = this.frameWidth * this.frameHeight;
                this.chromaSize = this.frameSize / 4;
                this.yuvSize = this.frameSize * 3 / 2;
                // The decoder has just written the new-size picture at the start of the old
                // arrays. Copying that prefix keeps it in the planes, so later draws show it until
                // the fresh arrays are filled. The step is skipped when the old arrays are too
                // small to hold it.
                if (this.yData.length >= this.frameSize && this.uData.length >= this.chromaSize) {
                    byte[] newY = new byte[this.frameSize];
                    byte[] newU = new byte[this.chromaSize];
                    byte[] newV = new byte[this.chromaSize];
                    byte[] newUV = new byte[this.chromaSize * 2];
                    System.arraycopy(this.yData, 0, newY, 0, this.frameSize);
                    System.arraycopy(this.uData, 0, newU, 0, this.chromaSize);
                    System.arraycopy(this.vData, 0, newV, 0, this.chromaSize);
                    System.arraycopy(this.uvData, 0, newUV, 0, this.chromaSize * 2);
                    this.yPlane = ByteBuffer.wrap(newY);
                    this.uPlane = ByteBuffer.wrap(newU);
                    this.vPlane = ByteBuffer.wrap(newV);
                    this.uvPlane = ByteBuffer.wrap(newUV);
                }

                // The fresh arrays are filled with Y 0 and chroma 128, which renders as black.
                this.yData = new byte[this.frameSize];
                this.uData = new byte[this.chromaSize];
                this.vData = new byte[this.chromaSize];
                this.uvData = new byte[this.chromaSize * 2];
                Arrays.fill(this.yData, (byte) 0);
                Arrays.fill(this.uData, (byte) 128);
                Arrays.fill(this.vData, (byte) 128);
                Arrays.fill(this.uvData, (byte) 128);
                // Re-running the layout with the new frameWidth and frameHeight resets the
                // viewport and the 1x reference sizes. The call then returns without drawing, and
                // frameDecoded is cleared so this frame is not drawn again from the stale state.
                this.onSurfaceChanged(gl, this.lastSurfaceWidth, this.lastSurfaceHeight);
                this.sizeApplied = true;
                this.frameDecoded = false;
                return;
            }

            if (!this.sizeApplied && this.decodedSize[0] > 0) {
                this.onSurfaceChanged(gl, this.lastSurfaceWidth, this.lastSurfaceHeight);
                this.sizeApplied = true;
                return;
            }

            // A new frame was decoded: the planes wrap the decode arrays directly and share their
            // contents, so the upload reads what the decoder wrote.
            if (this.frameDecoded) {
                this.yPlane = ByteBuffer.wrap(this.yData);
                this.uPlane = ByteBuffer.wrap(this.uData);
                this.vPlane = ByteBuffer.wrap(this.vData);
                this.uvPlane = ByteBuffer.wrap(this.uvData);
                if (timeStamp != -1 && this.timeStampCallback != null) {
                    final int shownTimeStamp = timeStamp;
                    this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            GLRenderer.this.timeStampCallback.onTimeStampChanged(shownTimeStamp);
                        }
                    });
                }
            } else if (this.useHardwareDecoder && this.semiPlanarOutput) {
                if (this.yPlane == null || this.uvPlane == null) {
                    return;
                }
            } else if (this.yPlane == null || this.uPlane == null || this.vPlane == null) {
                return;
            }

            // Guards glTexImage2D against reading planes smaller than the frame size it is given,
            // such as during a resolution change.
            if (this.yPlane.capacity() != this.frameSize || this.uPlane.capacity() != this.chromaSize || this.vPlane.capacity() != this.chromaSize) {
                return;
            }

            if (this.frameCounter % 200 == 0) {
                ZJLog.i(this.TAG, "rendering liveStreamId:" + this.streamId + "," + this.decodedSize[0] + "," + this.decodedSize[1]);
            }

            ++this.frameCounter;
            // Zoom and pan are applied only one at a time. A full re-layout takes precedence over
            // both, because it resets the zoom and pan state to 1x around a fresh layout.
            if (this.zoomChanged && !this.panChanged && !this.viewportDirty) {
                this.applyZoom();
            }

            if (this.panChanged && !this.zoomChanged) {
                this.clampPan(this.smoothPan);
            }

            if (this.viewportDirty) {
                this.viewportDirty = false;
                this.baseWidth = 0;
                this.baseHeight = 0;
                this.lastPosX = 0;
                this.lastPosY = 0;
                this.dragOffsetX = 0;
                this.dragOffsetY = 0;
                this.panChanged = false;
                this.zoomScale = 1.0D;
                this.layoutVideo(this.surfaceWidth, this.surfaceHeight);
                ZJLog.d("GLRenderer66", "play_pos_x = " + this.playPosX + " play_pos_y = " + this.playPosY + " display_w = " + this.displayWidth + "  display_h = " + this.displayHeight);
                GLES20.glViewport(this.playPosX, this.playPosY, this.displayWidth, this.displayHeight);
            }

            this.panChanged = false;
            this.zoomChanged = false;
            if (this.useHardwareDecoder && this.semiPlanarOutput) {
                // Clears the colour and depth buffers.
                GLES20.glClear(16640);
                GLES20.glUseProgram(this.nv12Program);
                this.vertexBuffer.position(0);
                // Positions are three floats at offset 0 and texture coordinates two floats at
                // offset 3, both with a 20-byte stride into the same interleaved buffer.
                GLES20.glVertexAttribPointer(this.nv12PositionLoc, 3, 5126, false, 20, this.vertexBuffer);
                this.vertexBuffer.position(3);
                GLES20.glVertexAttribPointer(this.nv12TexCoordLoc, 2, 5126, false, 20, this.vertexBuffer);
                GLES20.glEnableVertexAttribArray(this.nv12PositionLoc);
                GLES20.glEnableVertexAttribArray(this.nv12TexCoordLoc);
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.nv12YTexture[0]);
                // The Y plane goes to texture unit 0 as a full-size luminance texture, and the
                // frozen copy is used while a lens switch is in progress.
                GLES20.glTexImage2D(3553, 0, 6409, this.frameWidth, this.frameHeight, 0, 6409, 5121, this.sharedBuffersReady ? this.yPlaneCopy : this.yPlane);
                // Linear filtering and clamp-to-edge wrapping; these are applied on each upload.
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameterf(3553, 10242, 33071.0F);
                GLES20.glTexParameterf(3553, 10243, 33071.0F);
                GLES20.glUniform1i(this.nv12TextureYLoc, 0);
                GLES20.glActiveTexture(33985);
                GLES20.glBindTexture(3553, this.nv12UVTexture[0]);
                // The interleaved UV plane is a half-size luminance-alpha texture: each texel's
                // two bytes become .r and .a, which the NV12 shader reads as U and V.
                GLES20.glTexImage2D(3553, 0, 6410, this.frameWidth / 2, this.frameHeight / 2, 0, 6410, 5121, this.sharedBuffersReady ? this.uvPlaneCopy : this.uvPlane);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameterf(3553, 10242, 33071.0F);
                GLES20.glTexParameterf(3553, 10243, 33071.0F);
                GLES20.glUniform1i(this.nv12TextureUVLoc, 1);
                // The scale uniform is rewritten each frame, so shader zoom changes made on any
                // thread appear on the next draw.
                GLES20.glUniform1f(this.nv12ScaleLoc, (float) this.uniformScale);
            } else {
                GLES20.glClear(16640);
                GLES20.glUseProgram(this.i420Program);
                this.vertexBuffer.position(0);
                GLES20.glVertexAttribPointer(this.i420PositionLoc, 3, 5126, false, 20, this.vertexBuffer);
                this.vertexBuffer.position(3);
                GLES20.glVertexAttribPointer(this.i420TexCoordLoc, 2, 5126, false, 20, this.vertexBuffer);
                GLES20.glEnableVertexAttribArray(this.i420PositionLoc);
                GLES20.glEnableVertexAttribArray(this.i420TexCoordLoc);
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, this.i420YTexture[0]);
                // The three-plane path uploads Y at full size to unit 0, then U and V at half size
                // to units 1 and 2, all as luminance textures.
                GLES20.glTexImage2D(3553, 0, 6409, this.frameWidth, this.frameHeight, 0, 6409, 5121, this.sharedBuffersReady ? this.yPlaneCopy : this.yPlane);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameterf(3553, 10242, 33071.0F);
                GLES20.glTexParameterf(3553, 10243, 33071.0F);
                GLES20.glUniform1i(this.i420SamplerYLoc, 0);
                GLES20.glActiveTexture(33985);
                GLES20.glBindTexture(3553, this.i420UTexture[0]);
                GLES20.glTexImage2D(3553, 0, 6409, this.frameWidth / 2, this.frameHeight / 2, 0, 6409, 5121, this.sharedBuffersReady ? this.uPlaneCopy : this.uPlane);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameterf(3553, 10242, 33071.0F);
                GLES20.glTexParameterf(3553, 10243, 33071.0F);
                GLES20.glUniform1i(this.i420SamplerULoc, 1);
                GLES20.glActiveTexture(33986);
                GLES20.glBindTexture(3553, this.i420VTexture[0]);
                GLES20.glTexImage2D(3553, 0, 6409, this.frameWidth / 2, this.frameHeight / 2, 0, 6409, 5121, this.sharedBuffersReady ? this.vPlaneCopy : this.vPlane);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameterf(3553, 10242, 33071.0F);
                GLES20.glTexParameterf(3553, 10243, 33071.0F);
                GLES20.glUniform1i(this.i420SamplerVLoc, 2);
                GLES20.glUniform1f(this.i420ScaleLoc, (float) this.uniformScale);
            }

            // Draws the two triangles of the quad using the six indices.
            GLES20.glDrawElements(4, 6, 5123, this.indexBuffer);
            GLES20.glUseProgram(0);
            // With no new frame, a 10 ms sleep keeps the GL thread from spinning; frame pacing and
            // the first-frame callback are skipped.
            if (timeStamp == -1) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return;
            }

            // A frame was drawn, so setVideoParams has set targetFps to a nonzero value, and
            // frameDuration is a whole number of milliseconds. For example, 16 fps gives 62.
            if (this.paceFrames && !this.fastPlayback) {
                long now = System.currentTimeMillis();
                long frameDuration = (long) (1000 / this.targetFps);
                long elapsed = now - this.frameStartTime;
                long sleepTime;
                // Adaptive pacing waits the longer of the frame duration and the timestamp gap,
                // with the gap capped at 200 ms. The first frame has no previous timestamp, so its
                // gap counts as 0.
                if (this.adaptivePacing) {
                    long timeStampDelta;
                    if (this.lastTimeStamp != 0) {
                        timeStampDelta = (long) (timeStamp - this.lastTimeStamp);
                        if (timeStampDelta > 200L) {
                            timeStampDelta = 200L;
                        }
                    } else {
                        timeStampDelta = 0L;
                    }

                    this.lastTimeStamp = timeStamp;
                    long interval;
                    if (frameDuration >= timeStampDelta) {
                        interval = frameDuration;
                    } else {
                        interval = timeStampDelta;
                    }

                    // Shorten the wait when frames are queued up
                    if (frameSkipMode != 0) {
                        // While frameSkipMode is nonzero and currentFps is above 2, the wait is
                        // fixed at 20 ms. The first currentFps of 2 or less switches mode 2 to 0
                        // for good.
                        if (this.currentFps <= 2) {
                            if (frameSkipMode == 2) {
                                frameSkipMode = 0;
                            }
                        } else {
                            interval = 20L;
                        }
                    } else if (this.currentFps >= this.targetFps) {
                        interval /= 2L;
                    } else if (this.currentFps >= this.targetFps / 2) {
                        interval = interval * 2L / 3L;
                    } else if (this.currentFps >= this.targetFps / 3) {
                        interval = interval * 3L / 4L;
                    }

                    // Time already spent decoding and drawing is subtracted. For example, an
                    // interval of 25 with 5 ms elapsed sleeps 20.
                    if (interval > elapsed) {
                        sleepTime = interval - elapsed;
                    } else {
                        sleepTime = 0L;
                    }
                } else {
                    long interval;
                    // Without adaptive pacing, the sleep is a full frame duration when currentFps
                    // is at or below the target. Above the target, the sleep is the duration minus
                    // elapsed time. At 16 fps with 10 ms elapsed, that is 62 or 52 ms.
                    if (this.currentFps <= this.targetFps) {
                        interval = frameDuration + elapsed;
                    } else {
                        interval = frameDuration;
                    }

                    if (interval > elapsed) {
                        sleepTime = interval - elapsed;
                    } else {
                        sleepTime = 0L;
                    }
                }

                if (sleepTime > 0L) {
                    try {
                        lastSleepMs = sleepTime;
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The first-frame callback fires once per stream; releaseDecoder and stopDecoder
            // re-arm it.
            if (this.frameDecoded && this.firstFrameCallback != null && !this.firstFrameShown) {
                this.firstFrameShown = true;
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GLRenderer.this.firstFrameCallback.onFirstVideoFrameShow();
                    }
                });
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Also called from onDrawFrame when the frame size changes. With a known frame size, the
     * layout it computes becomes the 1x reference that applyZoom scales and the origin from which
     * panning starts.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        ZJLog.d("onSurfaceChanged", "SurfaceWidth = " + width + " SurfaceHeight = " + height + " videoWidth = " + this.videoWidth + " videoHeight = " + this.videoHeight);
        GLES20.glActiveTexture(34016);

        try {
            this.lastSurfaceWidth = width;
            this.lastSurfaceHeight = height;
            // Until a frame size is known, the viewport covers the whole surface.
            if (this.frameWidth == 0) {
                GLES20.glViewport(0, 0, width, height);
            } else {
                this.layoutVideo(width, height);
                this.lastPosX = this.initialPosX = this.playPosX;
                this.lastPosY = this.initialPosY = this.playPosY;
                this.savedDisplayWidth = this.surfaceDisplayWidth = this.displayWidth;
                this.savedDisplayHeight = this.surfaceDisplayHeight = this.displayHeight;
                GLES20.glViewport(this.initialPosX, this.initialPosY, this.displayWidth, this.displayHeight);
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs whenever GLSurfaceView creates its GL context. All shader programs and texture names
     * are created here, because they belong to that context. It also creates a 1280x720
     * renderbuffer attached to an off-screen framebuffer, queries its size, and then rebinds the
     * default framebuffer, so drawing goes to the window surface.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        this.framebufferIds = IntBuffer.allocate(1);
        this.renderbufferIds = IntBuffer.allocate(1);
        GLES20.glEnable(3553);
        GLES20.glGenFramebuffers(1, this.framebufferIds);
        GLES20.glGenRenderbuffers(1, this.renderbufferIds);
        GLES20.glActiveTexture(34016);
        GLES20.glBindFramebuffer(36160, this.framebufferIds.get(0));
        GLES20.glClear(0);
        GLES20.glBindRenderbuffer(36161, this.renderbufferIds.get(0));
        GLES20.glRenderbufferStorage(36161, 33189, 1280, 720);
        this.renderbufferHeight = IntBuffer.allocate(1);
        this.renderbufferWidth = IntBuffer.allocate(1);
        GLES20.glGetRenderbufferParameteriv(36161, 36162, this.renderbufferWidth);
        GLES20.glGetRenderbufferParameteriv(36161, 36163, this.renderbufferHeight);
        GLES20.glFramebufferRenderbuffer(36160, 36064, 36161, this.renderbufferIds.get(0));
        GLES20.glCheckFramebufferStatus(36160);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glClear(0);
        this.initShaders();
    }

    /**
     * A variable-focus lens, as detected by checkZoomLens, takes precedence. Otherwise, with two
     * or more fixed lenses, the returned list is sorted in place by focal length and the two
     * shortest become the short and long lens. For 4 and 8 mm lenses, focalRatio is 2.0. With
     * fewer than two lenses nothing is set.
     */
    private void checkCamLens() {
        if (!this.checkZoomLens()) {
            List lensList = this.device.getCamInfo().getLensList();
            if (lensList != null && lensList.size() >= 2) {
                Collections.sort(lensList, new Comparator<LensBean>() {
                    @Override
                    public int compare(LensBean first, LensBean second) {
                        return Double.compare(first.getFocalLength(), second.getFocalLength());
                    }
                });
                this.shortFocal = ((LensBean) lensList.get(0)).getFocalLength();
                this.longFocal = ((LensBean) lensList.get(1)).getFocalLength();
                this.currentLensId = this.device.getCamInfo().getCurLensId();
                this.shortLensId = ((LensBean) lensList.get(0)).getLensId();
                this.longLensId = ((LensBean) lensList.get(1)).getLensId();
                this.focalRatio = (float) (this.longFocal / this.shortFocal);
                Log.e(TAG, "checkCamLens: length1:" + this.shortFocal + ",length2:" + this.longFocal + ",quotient:" + this.focalRatio);
            }
        }
    }

    /**
     * Looks only at the first lens. It always sets focalRatio to that lens's maximum over minimum
     * focal length, for example 12/4 = 3, and reports a zoom lens when the minimum is below the
     * maximum.
     */
    private boolean checkZoomLens() {
        List<LensBean> lensList = this.device.getCamInfo().getLensList();
        if (lensList != null && lensList.size() > 0) {
            double minFocalLength = lensList.get(0).getMinfocalLength();
            double maxFocalLength = lensList.get(0).getMaxfocalLength();
            this.focalRatio = (float) (maxFocalLength / minFocalLength);
            if (minFocalLength < maxFocalLength) {
                this.hasDualLens = true;
            }
        }

        return this.hasDualLens;
    }

    /**
     * Each call generates new texture names into arrays that are allocated only once. The scale,
     * position and texture-coordinate locations are looked up separately per program, because each
     * program is linked on its own.
     */
    private void initShaders() {
        this.nv12Program = this.createProgram(this.vertexSource, this.nv12FragmentSource);
        GLES20.glEnable(3553);
        this.nv12TextureYLoc = GLES20.glGetUniformLocation(this.nv12Program, "textureY");
        if (this.nv12YTexture == null) {
            this.nv12YTexture = new int[1];
        }

        GLES20.glGenTextures(1, this.nv12YTexture, 0);
        GLES20.glEnable(3553);
        this.nv12TextureUVLoc = GLES20.glGetUniformLocation(this.nv12Program, "textureUV");
        if (this.nv12UVTexture == null) {
            this.nv12UVTexture = new int[1];
        }

        GLES20.glGenTextures(1, this.nv12UVTexture, 0);
        this.nv12PositionLoc = GLES20.glGetAttribLocation(this.nv12Program, "vPosition");
        this.nv12TexCoordLoc = GLES20.glGetAttribLocation(this.nv12Program, "a_texCoord");
        this.nv12ScaleLoc = GLES20.glGetUniformLocation(this.nv12Program, "scale");
        this.i420Program = this.createProgram(this.vertexSource, this.i420FragmentSource);
        GLES20.glEnable(3553);
        this.i420SamplerYLoc = GLES20.glGetUniformLocation(this.i420Program, "SamplerY");
        if (this.i420YTexture == null) {
            this.i420YTexture = new int[1];
        }

        GLES20.glGenTextures(1, this.i420YTexture, 0);
        GLES20.glEnable(3553);
        this.i420SamplerULoc = GLES20.glGetUniformLocation(this.i420Program, "SamplerU");
        if (this.i420UTexture == null) {
            this.i420UTexture = new int[1];
        }

        GLES20.glGenTextures(1, this.i420UTexture, 0);
        GLES20.glEnable(3553);
        this.i420SamplerVLoc = GLES20.glGetUniformLocation(this.i420Program, "SamplerV");
        if (this.i420VTexture == null) {
            this.i420VTexture = new int[1];
        }

        GLES20.glGenTextures(1, this.i420VTexture, 0);
        this.i420PositionLoc = GLES20.glGetAttribLocation(this.i420Program, "vPosition");
        this.i420TexCoordLoc = GLES20.glGetAttribLocation(this.i420Program, "a_texCoord");
        this.i420ScaleLoc = GLES20.glGetUniformLocation(this.i420Program, "scale");
    }

    private void unlockZoom() {
        this.zoomLocked = false;
    }

    /**
     * Queued on the GL thread so the copy cannot interleave with a decode writing the arrays in
     * onDrawFrame. The copies are fresh arrays, so later decodes leave the frozen picture
     * untouched until sharedBuffersReady is cleared.
     */
    private void copyFrameBuffers() {
        this.glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                byte[] uvCopy = new byte[GLRenderer.this.chromaSize * 2];
                byte[] yCopy = new byte[GLRenderer.this.frameSize];
                byte[] uCopy = new byte[GLRenderer.this.chromaSize];
                byte[] vCopy = new byte[GLRenderer.this.chromaSize];
                if (GLRenderer.this.yData != null) {
                    System.arraycopy(GLRenderer.this.yData, 0, yCopy, 0, GLRenderer.this.yData.length);
                }

                if (GLRenderer.this.uData != null) {
                    System.arraycopy(GLRenderer.this.uData, 0, uCopy, 0, GLRenderer.this.uData.length);
                }

                if (GLRenderer.this.vData != null) {
                    System.arraycopy(GLRenderer.this.vData, 0, vCopy, 0, GLRenderer.this.vData.length);
                }

                if (GLRenderer.this.uvData != null) {
                    System.arraycopy(GLRenderer.this.uvData, 0, uvCopy, 0, GLRenderer.this.uvData.length);
                }

                GLRenderer.this.yPlaneCopy = ByteBuffer.wrap(yCopy);
                GLRenderer.this.uPlaneCopy = ByteBuffer.wrap(uCopy);
                GLRenderer.this.vPlaneCopy = ByteBuffer.wrap(vCopy);
                GLRenderer.this.uvPlaneCopy = ByteBuffer.wrap(uvCopy);
                GLRenderer.this.sharedBuffersReady = true;
            }
        });
    }

    /**
     * Disposing the pending unlock lets each zoom call restart the 100 ms window rather than stack
     * timers.
     */
    private void cancelDelayed() {
        if (this.delayDisposable != null && !this.delayDisposable.isDisposed()) {
            this.delayDisposable.dispose();
        }

    }

    /**
     * Flips the automatic pan between left and right; clampPan calls it when pan() reaches a
     * horizontal edge.
     */
    private void togglePanDirection() {
        this.panDirection = this.panDirection == PTZCtrlTypeEnum.LEFT ? PTZCtrlTypeEnum.RIGHT : PTZCtrlTypeEnum.LEFT;
    }

    /**
     * For 100 ms after each zoom request, movePan ignores pan steps; the unlock runs on the main
     * thread.
     */
    private void lockZoomTemporarily() {
        this.cancelDelayed();
        this.zoomLocked = true;
        final GLRenderer renderer = this;
        this.delayDisposable = AndroidSchedulers.mainThread().createWorker().schedule(new Runnable() {
            @Override
            public void run() {
                renderer.unlockZoom();
            }
        }, 100L, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the GL thread from onDrawFrame. With a zoom lens, the gesture is sent to the camera
     * as a focal-length command instead of scaling the picture. Otherwise, the viewport is resized
     * to the 1x size times zoomScale, and the pan position is moved proportionally.
     */
    private void applyZoom() {
        if (this.baseWidth == 0) {
            this.baseWidth = this.displayWidth;
            this.baseHeight = this.displayHeight;
        }

        boolean inRange;
        if (this.zoomScale < 1.0D && this.zoomScale > 3.0D) {
            inRange = false;
        } else {
            inRange = true;
        }

        if (inRange) {
            double scale = this.zoomScale;
            int zoomedWidth = (int) ((double) this.surfaceDisplayWidth * scale);
            int zoomedHeight = (int) ((double) this.surfaceDisplayHeight * scale);
            // The zoomed size is compared with the size when the gesture began: no larger sends
            // the command with values 1, 2, and larger sends 1, 1. Each is sent only when the
            // direction changes, and then the starting size moves to the current display size.
            if (this.hasDualLens) {
                LensBean lens = this.device.getCamInfo().getLensList().get(0);
                if (zoomedWidth <= this.baseWidth && zoomedHeight <= this.baseHeight) {
                    if (this.lensFocusFar) {
                        return;
                    }

                    this.lensFocusFar = true;
                    this.lensFocusNear = false;
                    this.device.setLenFocalLenth(this.deviceId, lens.getLensId(), 1, 2, 0.0D, null);
                } else {
                    if (this.lensFocusNear) {
                        return;
                    }

                    this.lensFocusNear = true;
                    this.lensFocusFar = false;
                    this.device.setLenFocalLenth(this.deviceId, lens.getLensId(), 1, 1, 0.0D, null);
                }

                this.baseWidth = this.displayWidth;
                this.baseHeight = this.displayHeight;
            } else {
                // Keep the relative pan position while the picture grows or shrinks
                int posX = this.playPosX;
                float ratioX;
                // A picture at 1x that is flush with the surface has no overflow to measure,
                // because 0/0 would give NaN. Setting the ratio to 0.5 and the position to -1
                // makes the first zoom centre the picture instead. For example, a 1080 surface at
                // scale 2 gives a width of 2160 and playPosX -540.
                if (posX == 0 && this.surfaceDisplayWidth == this.surfaceWidth && scale > 1.0D) {
                    this.playPosX = -1;
                    ratioX = 0.5F;
                } else {
                    // The fraction of the horizontal overflow already scrolled; it is reused to
                    // place the picture at the same relative point after resizing.
                    ratioX = (float) Math.abs(posX) / (this.displayWidth - this.surfaceWidth);
                }

                float ratioY = (float) Math.abs(this.playPosY) / (this.displayHeight - this.surfaceHeight);

                this.displayWidth = zoomedWidth;
                this.displayHeight = zoomedHeight;
                if (zoomedWidth >= this.surfaceWidth) {
                    if (this.playPosX < 0) {
                        this.playPosX = (int) (-((zoomedWidth - this.surfaceWidth) * ratioX));
                    } else {
                        this.playPosX = 0;
                    }
                } else {
                    // A picture narrower than the surface is centred horizontally, while a shorter
                    // one is offset by a quarter of the spare height.
                    this.playPosX = (int) (0.0F - (zoomedWidth - this.surfaceWidth) / 2.0F);
                }

                if (zoomedHeight >= this.surfaceHeight) {
                    if (this.playPosY <= 0) {
                        this.playPosY = (int) (-((zoomedHeight - this.surfaceHeight) * ratioY));
                    } else {
                        this.playPosY = 0;
                    }
                } else {
                    this.playPosY = (this.lastSurfaceHeight - zoomedHeight) / 4;
                }

                this.lastPosX = this.playPosX;
                this.lastPosY = this.playPosY;
                GLES20.glViewport(this.lastPosX, this.lastPosY, zoomedWidth, zoomedHeight);
            }
        }

    }

    /**
     * Tears down the decoder on the GL thread, drops pending main-thread callbacks and clears the
     * frame arrays. Later onDrawFrame calls find no arrays, so they decode nothing.
     */
    public void release() {
        try {
            this.releaseDecoder();
            if (this.context != null) {
                this.context = null;
            }

            if (this.mainHandler != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
            }

            this.decodeBuffer = null;
            this.yData = null;
            this.uData = null;
            this.uvData = null;
            this.vData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onDrawFrame compares this with 1002 to decide whether to call the frame-ready callback
     * during fast playback.
     */
    public void setCallbackMode(int mode) {
        this.callbackMode = mode;
    }

    /**
     * The lens animation is started from the main looper, where ValueAnimator needs to run and
     * deliver its updates.
     */
    public void scheduleLensScale(final int lensId) {
        final GLRenderer renderer = this;
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.animateLensScale(lensId);
            }
        });
    }

    /**
     * Queued on the GL thread so the decoder is not released while onDrawFrame is decoding with
     * it. It also resets the first-frame and decoded flags for the next stream.
     */
    public void releaseDecoder() {
        this.glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                GLRenderer.this.firstFrameShown = false;
                GLRenderer.this.frameDecoded = false;
                if (GLRenderer.this.hardDecoder != null) {
                    GLRenderer.this.hardDecoder.flush();
                    GLRenderer.this.hardDecoder.stop();
                    GLRenderer.this.hardDecoder.release();
                    GLRenderer.this.hardDecoder = null;
                }

            }
        });
    }

    /**
     * Makes the current pan and zoom the new starting point: drag offsets are cleared and lastPos
     * becomes the current position. With a zoom lens, an active focus command is followed by the
     * same command with a first value of 0, and its flag is cleared.
     */
    public void resetPlayback() {
        this.dragOffsetX = 0;
        this.dragOffsetY = 0;
        this.savedDisplayWidth = this.displayWidth;
        this.savedDisplayHeight = this.displayHeight;
        this.lastPosX = this.playPosX;
        this.lastPosY = this.playPosY;
        this.zoomChanged = false;
        this.panChanged = false;
        if (this.hasDualLens) {
            LensBean lens = this.device.getCamInfo().getLensList().get(0);
            if (this.lensFocusNear) {
                this.lensFocusNear = false;
                this.device.setLenFocalLenth(this.deviceId, lens.getLensId(), 0, 1, 0.0D, null);
            } else if (this.lensFocusFar) {
                this.lensFocusFar = false;
                this.device.setLenFocalLenth(this.deviceId, lens.getLensId(), 0, 2, 0.0D, null);
            }
        }

    }

    /**
     * On the next drawn frame, zoom and pan are reset to 1x and the layout is recomputed for the
     * current surface.
     */
    public void requestViewportUpdate() {
        this.viewportDirty = true;
    }

    /**
     * Unlike releaseDecoder, this keeps the decoder object after flushing and stopping it.
     */
    public void stopDecoder() {
        this.glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                GLRenderer.this.firstFrameShown = false;
                GLRenderer.this.frameDecoded = false;
                if (GLRenderer.this.hardDecoder != null) {
                    GLRenderer.this.hardDecoder.flush();
                    GLRenderer.this.hardDecoder.stop();
                }

            }
        });
    }

    /**
     * Runs directly on the calling thread, not through the GL queue.
     */
    public void flushDecoder() {
        if (this.hardDecoder != null) {
            this.hardDecoder.flush();
        }

    }

    /**
     * Returns null when no frame arrays or frame size exist yet, or when building the image
     * throws.
     */
    private YuvImage captureYuv() {
        YuvImage image = null;

        try {
            if (this.yData != null && this.uData != null && this.vData != null && this.uvData != null && this.frameWidth != 0 && this.frameHeight != 0) {
                image = this.buildYuvImage(this.yData, this.uData, this.vData, this.uvData, this.frameWidth, this.frameHeight);
            }
        } catch (Exception e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
            return null;
        }

        return image;
    }

    public int getChannel() {
        return this.channel;
    }

    public double getZoomScale() {
        return this.zoomScale;
    }

    /**
     * Changing to the short lens animates the shader scale from 1.5 down to 1, while any other
     * lens animates from 1 up to 1.5, over one second. The listener sets the scale back to 1 when
     * either ends, and currentLensId changes at once, not at the end.
     */
    private void animateLensScale(int lensId) {
        ZoomAnimationListener listener = new ZoomAnimationListener(this);
        ValueAnimator animator;
        if (lensId == this.shortLensId) {
            animator = ValueAnimator.ofFloat(new float[]{1.5F, 1.0F});
            animator.setDuration(1000L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator updated) {
                    GLRenderer.this.onScaleAnimated(updated);
                }
            });
            animator.addListener(listener);
            animator.start();
            this.currentLensId = lensId;
        } else {
            animator = ValueAnimator.ofFloat(new float[]{1.0F, 1.5F});
            animator.setDuration(1000L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator updated) {
                    GLRenderer.this.onZoomAnimated(updated);
                }
            });
            animator.addListener(listener);
            animator.start();
            this.currentLensId = lensId;
        }

    }

    /**
     * A positive streamId enables drawing; adaptivePacing chooses the pacing branch in
     * onDrawFrame.
     */
    public void setStream(int streamId, boolean adaptivePacing) {
        this.streamId = streamId;
        this.adaptivePacing = adaptivePacing;
    }

    /**
     * Expects a Configuration orientation constant; only portrait changes the FIT_CENTER layout.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPaceFrames(boolean paceFrames) {
        this.paceFrames = paceFrames;
    }

    /**
     * The next setVideoParams that sees a change reallocates the frame arrays and seeds
     * decodedSize with the new size.
     */
    public void requestReset() {
        this.resetPending = true;
    }

    /**
     * Fast-playback hardware decode that loops reading encoded frames. At speed 4 it decodes two
     * frames per call and at speed 8 three; only the last of these is reported and returned. Below
     * speed 4, each frame is decoded and returned on its own. It returns -1 when no frame is
     * available or a decode fails.
     */
    private int decodeHardFrameSkipping(int liveStreamId) {
        this.decodedSize[0] = 0;
        this.decodedSize[1] = 0;
        int skipOffset;
        int skipCount;
        // For example, at speed 4 with targetFps 20 and frameInterval 100: frames other than type
        // 1 are decoded only while fewer than 91 have been read since the last type-1 frame.
        // Frames beyond that are read and discarded until the next type-1 frame.
        if (this.playSpeed == 4) {
            skipOffset = this.targetFps / 2;
            skipCount = 1;
        } else if (this.playSpeed == 8) {
            skipOffset = this.targetFps - 4;
            skipCount = 2;
        } else {
            skipOffset = 0;
            skipCount = 0;
        }

        while (true) {
            int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(this.channel, liveStreamId, this.decodeBuffer, this.frameInfo);
            final int frameTimeStamp = this.frameInfo[0];
            int frameLength = this.frameInfo[1];
            int frameType = this.frameInfo[3];
            // An empty read or SDK error ends the loop at once, and onDrawFrame then draws the
            // previous planes.
            if (frameLength <= 0 || result != 0) {
                return -1;
            }

            int pending = ++this.pendingFrames;
            // At fast speeds only some of the non-key frames are decoded
            if (frameType != 1 && this.playSpeed >= 4) {
                int limit = this.frameInterval - skipOffset;
                if (limit < pending) {
                    continue;
                }

                // The frame exactly at the limit, and any type-1 frame, zero the countdown, so
                // that frame is reported without further decodes.
                if (limit == pending) {
                    skipCount = 0;
                }
            } else {
                this.pendingFrames = 0;
                skipCount = 0;
            }

            int decoded = this.hardDecoder.decodeFrame(this.decodeBuffer, frameLength, frameTimeStamp, this.yData, this.uData, this.vData, this.uvData, this.decodedSize);
            // Only when the countdown goes negative is the frame's timestamp posted and the call
            // returned. Earlier decodes just advance the picture.
            if (--skipCount < 0) {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GLRenderer.this.timeStampCallback.onTimeStampChanged(frameTimeStamp);
                    }
                });
                if (decoded < 0) {
                    ++this.hardDecodeErrors;
                    // Twenty consecutive failures, or a -2 result, switch this renderer to
                    // software decoding for the rest of its life. Any success resets the count.
                    if (this.hardDecodeErrors == 20 || decoded == -2) {
                        ZJLog.e(TAG, "hardDecoder error, switch softDecoder!");
                        this.useHardwareDecoder = false;
                        this.hardDecoder.release();
                        this.hardDecoder = null;
                    }

                    return -1;
                }

                this.hardDecodeErrors = 0;
                if (decoded == 0) {
                    ZJLog.e(TAG, "--------------------size=0 ---------------------");
                } else {
                    this.frameDecoded = true;
                }

                this.currentFps = this.frameInfo[2];
                return this.frameInfo[0];
            }
        }
    }

    /**
     * Normalises fps and interval before comparing: an fps of 0 or above 50 becomes 16, and an
     * interval of 0 becomes 100. For example, an fps of 60 stores 16. Nothing happens unless
     * width, height, codec, fps or interval differ from the stored values.
     */
    public void setVideoParams(int width, int height, boolean h265, int fps, int interval, boolean useHardDecoder) {
        ZJLog.i(this.TAG, "setVideoParamInfo width:" + width + ",frameInterval " + interval + "  height:" + height +
                "   h265 = " + h265 + "  glSurfaceView = " + this.glView + "  useHardDecoder = " + useHardDecoder);
        if (this.videoWidth != width || this.videoHeight != height || this.isH265 != h265
                || this.targetFps != (fps != 0 && fps <= 50 ? fps : 16) || this.frameInterval != (interval == 0 ? 100 : interval)) {
            this.videoWidth = width;
            this.videoHeight = height;
            this.isH265 = h265;
            // The decoder is created on the GL thread. Until that runs, useHardwareDecoder stays
            // as it was, so early frames may still go through the software path.
            if (useHardDecoder && this.glView != null) {
                this.glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        GLRenderer.this.createHardDecoder(GLRenderer.this.isH265, GLRenderer.this.videoWidth, GLRenderer.this.videoHeight);
                    }
                });
            }

            // The frame arrays are allocated only the first time or after requestReset. A later
            // resolution change is handled when onDrawFrame sees the new decoded size.
            if (this.uvData == null || this.resetPending) {
                this.frameSize = width * height;
                this.chromaSize = this.frameSize / 4;
                this.yuvSize = this.frameSize * 3 / 2;
                this.uvData = new byte[this.chromaSize * 2];
                this.yData = new byte[this.frameSize];
                this.uData = new byte[this.chromaSize];
                this.vData = new byte[this.chromaSize];
                Arrays.fill(this.yData, (byte) 0);
                Arrays.fill(this.uData, (byte) 128);
                Arrays.fill(this.vData, (byte) 128);
                Arrays.fill(this.uvData, (byte) 128);
            }

            this.decodeBuffer = new byte[3110400];
            if (this.resetPending && this.decodedSize != null) {
                this.resetPending = false;
                this.decodedSize[0] = width;
                this.decodedSize[1] = height;
            }

            this.targetFps = (fps == 0 || fps > 50) ? 16 : fps;
            this.frameInterval = (interval == 0) ? 100 : interval;
        }

    }

    public void setDecodeMode(int mode) {
        this.decodeMode = mode;
    }

    /**
     * Runs on the GL thread via setPinchScale, so the queued copy runs after the current event. It
     * is ignored while frozen copies are active; otherwise lensSwitchCallback, if set, is told the
     * new lens as the switch begins. On success, scheduleLensSwitch finishes the
     * switch after 100 ms, which adjusts the scale and unfreezes the picture.
     */
    private void switchLens(final int lensId, final boolean click) {
        if (this.sharedBuffersReady) {
            return;
        }

        if (this.lensSwitchCallback != null) {
            this.lensSwitchCallback.startSwitch(lensId);
        }

        this.copyFrameBuffers();
        this.device.switchCamLens(lensId, new IResultCallback() {
            @Override
            public void onSuccess() {
                GLRenderer.this.currentLensId = lensId;
                GLRenderer.this.scheduleLensSwitch(lensId, click);
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                GLRenderer.this.glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        GLRenderer.this.sharedBuffersReady = false;
                    }
                });
            }
        });
    }

    /**
     * Keeps zoomScale within 1–3; for example, zoomBy(0.5) at 2.8 gives 3.0.
     */
    private void clampZoom() {
        if (this.zoomScale < 1.0D) {
            this.zoomScale = 1.0D;
        }

        if (this.zoomScale > 3.0D) {
            this.zoomScale = 3.0D;
        }

    }

    /**
     * While disabled, onDrawFrame returns before decoding anything.
     */
    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    /**
     * The scale is stored for the draw loop, and the uniform is also set on the GL thread at once.
     */
    private void onZoomAnimated(ValueAnimator animator) {
        this.uniformScale = (double) (Float) animator.getAnimatedValue();
        this.glView.queueEvent(new ZoomUniformUpdater(this));
    }

    public void setFirstFrameCallback(ZJMediaRenderView.FirstVideoFrameShowCallback callback) {
        this.firstFrameCallback = callback;
    }

    public void setTimeStampCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        this.timeStampCallback = callback;
    }

    /**
     * Hardware decoding is used only on API 21 and above. Any failure to create or configure the
     * decoder releases it and leaves software decoding selected.
     */
    private void createHardDecoder(boolean h265, int width, int height) {
        try {
            this.useHardwareDecoder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            if (this.useHardwareDecoder) {
                this.hardDecoder = new HardwareDecoder(h265);
                this.hardDecoder.setFormatListener(this);
                this.hardDecoder.configure(width, height);
                this.hardDecodeErrors = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(this.TAG, "create hard_decoder fail: " + e.getMessage());
            this.useHardwareDecoder = false;
            if (this.hardDecoder != null) {
                this.hardDecoder.release();
                this.hardDecoder = null;
            }
        }

    }

    /**
     * A single manual step that never flips the automatic pan direction.
     */
    public void panStep(PTZCtrlTypeEnum direction, int step) {
        this.smoothPan = false;
        this.movePan(direction, step);
    }

    /**
     * Computes the new position as lastPos plus the drag offset, clamped between -(display -
     * surface) and 0, and only on axes where the picture is larger than the surface. When clamped,
     * the offset is trimmed to the amount actually moved. For example, display 2160, surface 1080,
     * lastPosX -540 and offset +600 give position 0 and offset 540, so reverse steps respond at
     * once.
     */
    private void clampPan(boolean toggleAtEdge) {
        if (this.dragOffsetX != 0 || this.dragOffsetY != 0) {
            int width = this.displayWidth;
            int viewWidth = this.surfaceWidth;
            if (width > viewWidth) {
                if (this.dragOffsetX > 0) {
                    this.playPosX = this.lastPosX + this.dragOffsetX;
                    if (this.playPosX >= 0) {
                        this.playPosX = 0;
                        this.dragOffsetX = Math.abs(this.lastPosX - this.playPosX);
                        if (toggleAtEdge) {
                            this.togglePanDirection();
                        }
                    }
                } else {
                    int minX = -(width - viewWidth);
                    this.playPosX = this.lastPosX + this.dragOffsetX;
                    if (this.playPosX <= minX) {
                        this.playPosX = minX;
                        this.dragOffsetX = this.playPosX - this.lastPosX;
                        if (toggleAtEdge) {
                            this.togglePanDirection();
                        }
                    }
                }
            }

            int height = this.displayHeight;
            int viewHeight = this.surfaceHeight;
            if (height > viewHeight) {
                if (this.dragOffsetY > 0) {
                    this.playPosY = this.lastPosY + this.dragOffsetY;
                    if (this.playPosY >= 0) {
                        this.playPosY = 0;
                        this.dragOffsetY = Math.abs(this.lastPosY - this.playPosY);
                    }
                } else {
                    int minY = -(height - viewHeight);
                    this.playPosY = this.lastPosY + this.dragOffsetY;
                    if (this.playPosY <= minY) {
                        this.playPosY = minY;
                        this.dragOffsetY = this.playPosY - this.lastPosY;
                    }
                }
            }

            // The step size is recomputed from the current overflow, because zooming changes it.
            this.panStepSize = Math.round((float) (this.displayWidth - this.surfaceWidth) / 250.0F);
            GLES20.glViewport(this.playPosX, this.playPosY, this.displayWidth, this.displayHeight);
        }

    }

    /**
     * Sets displayWidth, displayHeight, playPosX and playPosY for the render type. NATIVE_CENTER
     * has no case, so it leaves the previous values.
     */
    private void layoutVideo(int width, int height) {
        switch (this.renderType) {
            case FIT_CENTER:
                if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait the picture is a 16:9 box of the surface height, centred
                    // horizontally. For example, height 720 gives width 1280, and on a 1080-wide
                    // surface playPosX = -100.
                    this.displayWidth = height * 16 / 9;
                } else {
                    // In landscape the picture fills the whole surface.
                    this.displayWidth = width;
                }

                this.displayHeight = height;
                this.playPosX = (int) ((float) 0 - (float) (this.displayWidth - width) / 2.0F);
                this.playPosY = 0;
                ZJLog.d("onSurfaceChanged", "FIT_CENTER orientation = " + this.orientation + " display_w = " + this.displayWidth + "   display_h = " + this.displayHeight + " play_pos_x = " + this.playPosX + " play_pos_y = " + this.playPosY);
                break;
            case CENTER_CROP:
                // Scales the source video to the surface height while keeping its aspect, and
                // centres it horizontally. For example, 1920x1080 on a 2400x1080 surface gives
                // width 1920 and playPosX 240.
                float ratio = (float) height / (float) this.videoHeight;
                this.displayWidth = (int) ((float) this.videoWidth * ratio);
                this.displayHeight = height;
                this.playPosX = (int) ((float) 0 - (float) (this.displayWidth - width) / 2.0F);
                this.playPosY = 0;
                ZJLog.d("onSurfaceChanged", "CENTER_CROP orientation = " + this.orientation + " display_w = " + this.displayWidth + "   display_h = " + this.displayHeight + " play_pos_x = " + this.playPosX + " play_pos_y = " + this.playPosY);
                break;
            case FIT_XY:
                this.displayWidth = width;
                this.displayHeight = height;
                this.playPosX = 0;
                this.playPosY = 0;
                break;
            // Matches whichever side leaves the picture overflowing and centres the overflow. For
            // example, frame 1280x960 on a 1920x1080 surface gives 1920x1440 with playPosY -180.
            case FIT_XY_WITH_RATIO:
                float aspect = (float) width / (float) height;
                if ((float) this.frameHeight * aspect > (float) this.frameWidth) {
                    this.displayWidth = width;
                    this.displayHeight = width * this.frameHeight / this.frameWidth;
                    this.playPosX = 0;
                    this.playPosY = (this.lastSurfaceHeight - this.displayHeight) / 2;
                } else {
                    this.displayWidth = this.frameWidth * height / this.frameHeight;
                    this.displayHeight = height;
                    this.playPosX = (width - this.displayWidth) / 2;
                    this.playPosY = 0;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reads one encoded frame and decodes it into the frame arrays, returning the frame timestamp
     * or -1. On a failed read it also clears decodedSize, so onDrawFrame sees no size change.
     */
    private int decodeHardFrame(int liveStreamId) {
        int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(this.channel, liveStreamId, this.decodeBuffer, this.frameInfo);
        int frameLength = this.frameInfo[1];
        // A four-byte frame with byte 3 equal to 1 and timestamp 0 arms the reset, and the next
        // frame sets the shader scale back to 1.
        if (frameLength == 4 && this.decodeBuffer[3] == 1 && this.frameInfo[0] == 0 && !this.zoomResetPending) {
            this.zoomResetPending = true;
        } else if (this.zoomResetPending) {
            this.zoomResetPending = false;
            this.uniformScale = 1.0D;
        }

        if (frameLength > 0 && result == 0) {
            int decoded = this.hardDecoder.decodeFrame(this.decodeBuffer, frameLength, this.frameInfo[0], this.yData, this.uData, this.vData, this.uvData, this.decodedSize);
            if (decoded < 0) {
                ++this.hardDecodeErrors;
                if (this.hardDecodeErrors == 20 || decoded == -2) {
                    ZJLog.e(TAG, "hardDecoder error, switch softDecoder!");
                    this.useHardwareDecoder = false;
                    this.hardDecoder.release();
                    this.hardDecoder = null;
                }

                return -1;
            } else {
                ZJMediaRenderView.setVideoRate(this.frameInfo[1]);
                this.hardDecodeErrors = 0;
                if (decoded == 0) {
                    ZJLog.e(TAG, "--------------------size=0 ---------------------");
                } else {
                    this.frameDecoded = true;
                }

                this.currentFps = this.frameInfo[2];
                return this.frameInfo[0];
            }
        } else {
            this.decodedSize[0] = 0;
            this.decodedSize[1] = 0;
            return -1;
        }
    }

    /**
     * Fast playback selects the skipping hardware path and the SDK's extended decode call, which
     * receives playSpeed.
     */
    public void setPlaySpeed(boolean fastPlayback, int playSpeed) {
        ZJLog.e(this.TAG, "setPlaySpeed flag:" + fastPlayback + ",speed：" + playSpeed);
        this.fastPlayback = fastPlayback;
        this.playSpeed = playSpeed;
    }

    /**
     * Returns 0 when any compile, create or link step fails. After a successful link the shaders
     * are deleted, because the program keeps what it needs.
     */
    private int createProgram(String vertexShaderSource, String fragmentShaderSource) {
        int[] linkStatus = new int[1];
        int vertexShader = this.compileShader(35633, vertexShaderSource);
        if (vertexShader == 0) {
            return 0;
        } else {
            int fragmentShader = this.compileShader(35632, fragmentShaderSource);
            if (fragmentShader == 0) {
                GLES20.glDeleteShader(vertexShader);
                return 0;
            } else {
                int program = GLES20.glCreateProgram();
                if (program == 0) {
                    return 0;
                } else {
                    GLES20.glAttachShader(program, vertexShader);
                    GLES20.glAttachShader(program, fragmentShader);
                    GLES20.glLinkProgram(program);
                    GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
                    if (linkStatus[0] == 0) {
                        GLES20.glDeleteProgram(program);
                        return 0;
                    } else {
                        GLES20.glDeleteShader(vertexShader);
                        GLES20.glDeleteShader(fragmentShader);
                        return program;
                    }
                }
            }
        }
    }

    /**
     * Returns 0 on failure after logging the GL info log; type is the vertex or fragment shader
     * constant.
     */
    private int compileShader(int type, String source) {
        int[] compileStatus = new int[1];
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        } else {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
            if (compileStatus[0] == 0) {
                Log.e(this.TAG, "Could not compile shader " + type + ":");
                Log.e(this.TAG, " " + GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                return 0;
            } else {
                return shader;
            }
        }
    }

    /**
     * Encodes the last decoded frame as a quality-100 JPEG and decodes it back to a Bitmap. If the
     * device setting asks for it, the Bitmap is then resampled. It returns null until a frame has
     * been decoded.
     */
    public Bitmap captureBitmap() {
        Bitmap bitmap = null;
        YuvImage image = this.captureYuv();
        if (image == null) {
            return bitmap;
        } else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, this.frameWidth, this.frameHeight), 100, stream);
            byte[] jpegData = stream.toByteArray();
            stream.reset();
            bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
            AppSettingBean peerAppSetting = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).getPeerAppSetting();
            if (peerAppSetting.getJpgReSampleFlag() == 1) {
                bitmap = this.resampleBitmap(bitmap, peerAppSetting);
            }

            try {
                stream.close();
                return bitmap;
            } catch (IOException e) {
                ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
                return bitmap;
            }
        }
    }

    /**
     * Scales to the exact configured size, with filtering, even if that changes the aspect. For
     * example, 1920x1080 to 640x360 uses 1/3 on both axes.
     */
    private Bitmap resampleBitmap(Bitmap bitmap, AppSettingBean setting) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int resampleWidth = setting.getResamplewidth();
        int resampleHeight = setting.getResampleHeight();

        Matrix matrix = new Matrix();
        float scaleX = (float) resampleWidth / (float) width;
        float scaleY = (float) resampleHeight / (float) height;
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Builds the NV21 layout: Y bytes followed by interleaved V/U bytes. For a 4x2 frame that is 8
     * Y bytes, then V0 U0 V1 U1, 12 bytes in all.
     */
    private YuvImage buildYuvImage(byte[] y, byte[] u, byte[] v, byte[] uv, int width, int height) {
        if (!this.frameDecoded) {
            return null;
        } else {
            int offset = width * height;
            int size = offset * 3 / 2;
            byte[] nv21 = new byte[size];
            byte[] spare = new byte[size];
            System.arraycopy(y, 0, nv21, 0, offset);
            // Interleave the chroma as V then U (NV21)
            if (this.useHardwareDecoder && this.semiPlanarOutput) {
                int length = uv.length;
                for (int index = 1; index < length; index += 2) {
                    // The decoder's UV pairs are stored U first, so each pair is written back
                    // swapped.
                    nv21[offset++] = uv[index];
                    nv21[offset++] = uv[index - 1];
                }
            } else {
                int index = 0;
                for (int row = 0; row < height / 2; row++) {
                    for (int col = 0; col < width / 2; col++) {
                        nv21[offset++] = v[index];
                        nv21[offset++] = u[index];
                        index++;
                    }
                }
            }

            ZJLog.d("GLRenderer555551", "yuv = " + nv21 + " yuv_w = " + width + "  yuv_h = " + height);
            // Format 17 is the NV21 constant of ImageFormat, which the JPEG compression needs.
            return new YuvImage(nv21, 17, width, height, null);
        }
    }

    /**
     * Runs on the GL thread. A scale below focalRatio selects the short lens and any other scale
     * the long lens; a switch starts only when that lens is not current. A tap on the current lens
     * resets the shader scale to 1. A pinch sets the shader scale instead, clamped to at least 1.
     */
    public void setPinchScale(final double scale, final boolean click) {
        this.glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.e("GlRenderer212", "scale:" + scale + " quotient:" + GLRenderer.this.focalRatio + " curLensId:" + GLRenderer.this.currentLensId + "  lensID1:" + GLRenderer.this.shortLensId + " lensID2:" + GLRenderer.this.longLensId + " zoomScale:" + GLRenderer.this.uniformScale + "  click:" + click + "  needSubScale:" + GLRenderer.this.needSubScale);
                if (scale < (double) GLRenderer.this.focalRatio) {
                    if (GLRenderer.this.currentLensId != GLRenderer.this.shortLensId) {
                        GLRenderer.this.switchLens(GLRenderer.this.shortLensId, click);
                    } else if (click) {
                        GLRenderer.this.uniformScale = 1.0D;
                    }
                } else if (GLRenderer.this.currentLensId != GLRenderer.this.longLensId) {
                    GLRenderer.this.switchLens(GLRenderer.this.longLensId, click);
                } else if (click) {
                    GLRenderer.this.uniformScale = 1.0D;
                }

                if (!click) {
                    // After switching to lens id 1, the part of the scale the lens already covers
                    // is subtracted. For example, with ratio 2 a scale of 2.5 becomes 1.5.
                    if (GLRenderer.this.needSubScale && scale + 1.0D > (double) GLRenderer.this.focalRatio) {
                        GLRenderer.this.uniformScale = scale + 1.0D - (double) GLRenderer.this.focalRatio;
                    } else {
                        GLRenderer.this.uniformScale = scale;
                    }

                    if (GLRenderer.this.uniformScale < 1.0D) {
                        GLRenderer.this.uniformScale = 1.0D;
                    }

                }
            }
        });
    }

    private void onScaleAnimated(ValueAnimator animator) {
        this.uniformScale = (double) (Float) animator.getAnimatedValue();
        this.glView.queueEvent(new ScaleUniformUpdater(this));
    }

    /**
     * The switch finishes in two steps: after 100 ms on the main looper, LensSwitchRunnable queues
     * LensSwitchFinisher onto the GL thread.
     */
    private void scheduleLensSwitch(int lensId, boolean click) {
        this.mainHandler.postDelayed(new LensSwitchRunnable(this, lensId, click), 100L);
    }

    /**
     * Sets the viewport zoom outright and cancels any pending pan in favour of the zoom on the
     * next frame. Pan steps are then ignored for 100 ms.
     */
    public void setZoom(double scale) {
        this.zoomScale = scale;
        this.clampZoom();
        this.lockZoomTemporarily();
        this.zoomChanged = true;
        this.panChanged = false;
    }

    /**
     * Relative form of setZoom; the sum is clamped to 1–3.
     */
    public void zoomBy(float delta) {
        this.zoomScale += (double) delta;
        this.clampZoom();
        this.lockZoomTemporarily();
        this.zoomChanged = true;
        this.panChanged = false;
    }

    /**
     * Performs one step of automatic panning in panDirection. A reset, or a step size still 0,
     * only recomputes panStepSize from the current overflow.
     */
    public void pan(boolean smooth, boolean reset) {
        if (!reset && this.panStepSize != 0) {
            this.smoothPan = smooth;
            this.movePan(this.panDirection, this.panStepSize);
        } else {
            Objects.toString(this.panDirection);
            this.panStepSize = Math.round((float) (this.displayWidth - this.surfaceWidth) / 250.0F);
        }

    }

    /**
     * Offsets move the viewport, whose origin is the surface's lower-left corner. So LEFT shifts
     * the picture right to reveal its left side, and UP lowers it to reveal its top. clampPan
     * applies the offsets on the next frame.
     */
    private void movePan(PTZCtrlTypeEnum direction, int step) {
        if (!this.zoomLocked) {
            switch (direction) {
                case UP:
                    this.dragOffsetY -= step;
                    break;
                case DOWN:
                    this.dragOffsetY += step;
                    break;
                case LEFT:
                    this.dragOffsetX += step;
                    break;
                case RIGHT:
                    this.dragOffsetX -= step;
                    break;
                default:
                    break;
            }

            this.panChanged = true;
        }

    }

    /**
     * The hardware decoder reports its output layout; true makes onDrawFrame use the NV12 program
     * and the UV buffer.
     */
    @Override
    public void onSemiPlanarChanged(boolean semiPlanar) {
        this.semiPlanarOutput = semiPlanar;
    }

    public void setFrameReadyCallback(Callback callback) {
        this.frameReadyCallback = callback;
    }

    /**
     * The new type takes effect at the next layout, from onSurfaceChanged or
     * requestViewportUpdate.
     */
    public void setRenderType(VideoRenderType type) {
        this.renderType = type;
        this.lastRenderType = type;
    }

    public enum VideoRenderType {
        FIT_CENTER,
        FIT_XY,
        FIT_XY_WITH_RATIO,
        NATIVE_CENTER,
        CENTER_CROP
    }

    /**
     * Runs posted callbacks on the main looper; the renderer argument is not stored.
     */
    private static class MainHandler extends Handler {
        public MainHandler(Looper looper, GLRenderer renderer) {
            super(looper);
        }
    }

}
