package com.torrelia.framwork.utiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Bitmap scaling and conversion, and device snapshots as Base64 text.
 */
public class BitmapUtils {

    private static final String IMAGE_DIR = "Care/app_files/image";

    public static final BitmapUtils instance = new BitmapUtils();

    /** Access through a holder, BitmapUtils.holder.getInstance(). */
    public static final Holder holder = new Holder();

    /** Kotlin-style access, BitmapUtils.Companion.getInstance(). */
    public static final Holder Companion = holder;

    public static final class Holder {
        private Holder() {
        }

        public BitmapUtils getInstance() {
            return instance;
        }
    }

    public static final class BitmapUtilsHolder {
        private BitmapUtilsHolder() {
        }

        public static BitmapUtils get() {
            return instance;
        }
    }

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        return instance;
    }

    /** bitmap scaled to width, keeping its aspect; as it is when width is not positive. */
    public Bitmap scaleToWidth(Context context, Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0 || bitmap.getWidth() == 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public Bitmap scaleBitmap(Context context, Bitmap bitmap, int width) {
        return scaleToWidth(context, bitmap, width);
    }

    /** A drawable drawn into a bitmap of its own size; null when it has no size. */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A preset preview from the cloud image: a copy at most 640 pixels wide; null without one. */
    public Bitmap resolveBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (bitmap.getWidth() > 640) {
            return scaleToWidth(null, bitmap, 640);
        }
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }

    /** The content of the file at path as Base64 (no line breaks); "" when it cannot be read. */
    public String toBase64(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    public String encodeToBase64(String path) {
        return toBase64(path);
    }

    /** The full path of a snapshot file name when the file exists, else "". */
    public String getThumbnailPath(String name) {
        File file = new File(FileDirUtil.getDir(IMAGE_DIR), name);
        return file.isFile() ? file.getAbsolutePath() : "";
    }
}
