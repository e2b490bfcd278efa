// Stand-in for the x265 encoder JNI wrapper. The native encoder is not here: no frame is encoded,
// so the callback is never called.
package com.xm.x256forandroid;

public class X265Encoder {
    public interface EncoderCallback {
        void onEncoded(byte[] dstBuf, boolean isIFrame);
    }

    private final EncoderCallback callback;
    private boolean initialized;

    public X265Encoder(EncoderCallback callback) {
        this.callback = callback;
    }

    public void initEncoder(int width, int height, int bitrate, int fps) {
        initialized = true;
    }

    public void encode265(byte[] yuv) {
    }

    public void destoryEncoder() {
        initialized = false;
    }
}
