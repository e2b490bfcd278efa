package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the second-picture renderer of gun-and-ball cameras (the bottom GLSurfaceView of
 * ZJMediaRenderView). It is no new renderer: it draws the given camera channel of the same stream
 * through a GLRenderer of its own, and passes zoom, pan and stream calls on to it.
 */
public final class LiveVideoRenderer implements GLSurfaceView.Renderer {
    private final GLRenderer renderer;
    private ZJMediaRenderView renderView;

    public LiveVideoRenderer(Context context, GLSurfaceView view, GLRenderer mainRenderer, String deviceId, boolean gunAndBallCamera, int channel) {
        this.renderer = new GLRenderer(context, view, deviceId, channel);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderer.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        renderer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        renderer.onDrawFrame(gl);
    }

    public void setRenderView(ZJMediaRenderView renderView) {
        this.renderView = renderView;
    }

    /**
     * Zooms this picture; a pinch that crosses the lens ratio switches the lens in GLRenderer,
     * which tells callback the new lens as the switch begins.
     */
    public void zoomTo(double zoom, boolean click, LensSwitchCallback callback) {
        renderer.lensSwitchCallback = callback;
        renderer.setPinchScale(zoom, click);
    }

    public void resetPtzOffset(boolean smooth, boolean recalculateStep) {
        renderer.pan(smooth, recalculateStep);
    }

    public void startPtzMove(PTZCtrlTypeEnum type, int step) {
        renderer.panStep(type, step);
    }

    public void movePtz(PTZCtrlTypeEnum type, int step) {
        renderer.panStep(type, step);
    }

    public void setLiveStreamId(int streamId) {
        renderer.setStream(streamId, true);
    }

    public void attachStream(int streamId, boolean adaptivePacing) {
        renderer.setStream(streamId, adaptivePacing);
    }

    public void resetDecoderState() {
        renderer.stopDecoder();
    }

    public void reset() {
        renderer.requestReset();
    }

    public void scale(float delta) {
        renderer.zoomBy(delta);
    }

    public void setZoom(double zoom) {
        renderer.setZoom(zoom);
    }

    public double getZoom() {
        return renderer.getZoomScale();
    }

    public Bitmap captureBitmap() {
        return renderer.captureBitmap();
    }

    public void setOrientation(int orientation) {
        renderer.setOrientation(orientation);
    }

    public void setRenderType(GLRenderer.VideoRenderType type) {
        renderer.setRenderType(type);
    }

    public void setVideoParam(int width, int height, boolean h265, int fps, int interval, boolean useHardDecoder) {
        renderer.setVideoParams(width, height, h265, fps, interval, useHardDecoder);
    }

    public int getFrameSequence() {
        return renderer.frameCounter;
    }

    /**
     * Time stamp of the last decoded frame of this picture.
     */
    public long getSendTime() {
        return renderer.frameInfo[0];
    }
}
