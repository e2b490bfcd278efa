/*
 * A QR code is read from a picture addressed by a content URI, and the outcome is reported through
 * DecodeImgCallback on whatever thread runs the task. The picture is opened twice through the
 * application's content resolver: once for its size and once for the sampled bitmap. Its pixels
 * then go to ZXing with QR-only hints. A picture that cannot be loaded and one with no code both
 * end in onImageDecodeFailed.
 */
package com.torrelia.care.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torrelia.framwork.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from a picture chosen in the gallery. The picture is scaled down to at most
 * 1024 pixels a side before decoding.
 */
public class ImageDecodeTask implements Runnable {

    /**
     * Each side after sampling stays at or below this many pixels.
     */
    private static final int MAX_SIDE = 1024;

    private final Uri uri;
    private final DecodeImgCallback callback;

    public ImageDecodeTask(Uri uri, DecodeImgCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = loadBitmap();
        if (bitmap == null) {
            callback.onImageDecodeFailed();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1024 × 768 bitmap needs 786,432 ints, about 3 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Extra search effort is spent here, since a single picture is decoded once rather than
        // frame after frame.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            callback.onImageDecodeSuccess(result);
        } catch (NotFoundException e) {
            callback.onImageDecodeFailed();
        }
    }

    private Bitmap loadBitmap() {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight and builds no pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = BaseApplication.getInstance().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Doubling sample until both sides fit: 4000 × 3000 gives 2000 > 1024 at 2, then 1000
            // and 750 at 4, so sample is 4. If the bounds pass fails, outWidth is -1, the loop is
            // skipped, and the second decode yields null.
            int sample = 1;
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // A fresh stream is needed because the bounds pass consumed the first one.
            try (InputStream in = BaseApplication.getInstance().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // An unreadable URI or missing read permission becomes null, which run reports as a
            // failed decode.
            return null;
        }
    }
}
