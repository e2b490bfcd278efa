package com.torrelia.care.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the code scanner: opens it on a preview surface, hands single preview frames
 * to the decoder, switches the torch, and places the square scanning frame in the middle of the
 * view (two thirds of its shorter side). init keeps the manager the scanning frame is read from.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private static CameraManager instance;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private boolean flashlightOn;
    private int previewWidth;
    private int previewHeight;

    public CameraManager(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    public static CameraManager getInstance() {
        return instance;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("no back camera");
        }
        camera = theCamera;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            flashlightOn = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with the frame's width and height in
     * arg1 and arg2 and its NV21 bytes in obj.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                if (handler != null) {
                    handler.obtainMessage(what, previewWidth, previewHeight, data).sendToTarget();
                }
            });
        }
    }

    public synchronized boolean isFlashlightOn() {
        return flashlightOn;
    }

    public synchronized void openFlashlight() {
        setTorch(true);
    }

    public synchronized void closeFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            flashlightOn = on;
        }
    }

    /**
     * The scanning frame inside a view whose content spans left/top to width/height.
     */
    public Rect getFramingRect(int left, int top, int width, int height) {
        int viewWidth = width - left;
        int viewHeight = height - top;
        if (viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        int side = Math.min(viewWidth, viewHeight) * 2 / 3;
        int frameLeft = left + (viewWidth - side) / 2;
        int frameTop = top + (viewHeight - side) / 2;
        return new Rect(frameLeft, frameTop, frameLeft + side, frameTop + side);
    }
}
