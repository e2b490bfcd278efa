/*
 * Two handlers trade messages: this one on the main looper and decodeHandler on the "qr-decode"
 * thread. A frame request makes the camera post one frame to decodeHandler; decode answers with a
 * success or failure message back here. A failure while still scanning requests the next frame, so
 * only one frame is in flight at a time. The state field is read and written on the main thread
 * only, and quitSynchronously ends the decode thread.
 */
package com.torrelia.care.zxing.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torrelia.care.viewer.main.CaptureOneActivity;
import com.torrelia.care.zxing.camera.CameraManager;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scan of CaptureOneActivity: starts the camera preview, decodes preview frames one at a
 * time on a background thread, and hands the first QR code read to the screen's handleDecode.
 * After a read, scanning waits until restartPreviewAndDecode.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * MSG_DECODE and MSG_QUIT go to decodeHandler; the other two come back to this handler.
     */
    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;
    private static final int MSG_QUIT = 4;

    /**
     * state starts null, so the constructor's restartPreviewAndDecode sees it differ from PREVIEW
     * and sends the first frame request.
     */
    private enum State { PREVIEW, SUCCESS, DONE }

    private final CaptureOneActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Used only on the decode thread; its hints are set once below.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private State state;

    public CaptureActivityHandler(CaptureOneActivity activity, CameraManager cameraManager) {
        // Results are handled on the main thread, where handleDecode and drawViewfinder run.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are tried, and their text is read as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_DECODE) {
                    // CameraManager puts the frame width in arg1, its height in arg2 and the bytes
                    // in obj.
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == MSG_QUIT) {
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        // Quitting this looper ends the decode thread, which lets the join in
                        // quitSynchronously return.
                        looper.quit();
                    }
                }
            }
        };
        // The preview has to be running first, since requestPreviewFrame does nothing while not
        // previewing.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_DECODE_SUCCEEDED:
                // No new frame is requested here, so scanning pauses until
                // restartPreviewAndDecode.
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj);
                break;
            case MSG_DECODE_FAILED:
                // A failure that arrives after SUCCESS or DONE is dropped, which ends the frame
                // loop.
                if (state == State.PREVIEW) {
                    cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts looking for a code again, e.g. after the last one was not accepted.
     */
    public void restartPreviewAndDecode() {
        // The guard keeps a second call while already scanning from adding a second frame request.
        if (state != State.PREVIEW) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
            activity.drawViewfinder();
        }
    }

    /**
     * Stops scanning and waits up to half a second for the decoder to finish.
     */
    public void quitSynchronously() {
        // Set first, so any failure message still handled afterwards requests no new frame.
        state = State.DONE;
        cameraManager.stopPreview();
        decodeHandler.obtainMessage(MSG_QUIT).sendToTarget();
        try {
            // Waits at most 500 ms; a decode still running does not hold the caller longer.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared.
            Thread.currentThread().interrupt();
        }
        // Drops replies posted before the thread stopped, so handleDecode is not called after
        // quitting.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        if (data != null && width > 0 && height > 0) {
            // The whole frame is used, unflipped; the source reads only the luminance plane of the
            // NV21 bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                // Runs whether or not a code was found, so each frame is read afresh.
                reader.reset();
            }
        }
        // Every MSG_DECODE gets exactly one reply, which keeps the loop going.
        if (result != null) {
            obtainMessage(MSG_DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(MSG_DECODE_FAILED).sendToTarget();
        }
    }
}
