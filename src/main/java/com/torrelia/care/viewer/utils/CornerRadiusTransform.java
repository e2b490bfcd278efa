/*
 * A Glide BitmapTransformation. transform center-crops to the requested size and paints the crop,
 * through a shader, into a rounded rectangle. It then paints square patches over the corners
 * flagged in setCorners. equals, hashCode and updateDiskCacheKey all depend on the radius and the
 * four corner flags, so Glide's caches keep results of different settings apart.
 */
package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to the view and rounds its corners by a radius in
 * pixels; setCorners names the corners that stay square.
 */
public class CornerRadiusTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key that keeps this transformation's results apart from those of other
     * transformations.
     */
    private static final String ID = "com.torrelia.care.viewer.utils.CornerRadiusTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerRadiusTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true keeps that corner square.
     */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first gives the output the target size, so the rounded shape is drawn on the
        // final bounds.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled ARGB_8888 bitmap with alpha keeps the areas outside the rounded corners
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped image wherever a shape is drawn, so the later square
        // patches fill corners with the image itself.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        float halfWidth = width / 2f;
        float halfHeight = height / 2f;
        // Each patch is clamped to half of each side. For example, radius 40 on a 60x60 image
        // gives 30x30 patches that meet at the middle without overlapping.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, Math.min(radius, halfWidth), Math.min(radius, halfHeight), paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - Math.min(radius, halfWidth), 0, width, Math.min(radius, halfHeight), paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - Math.min(radius, halfHeight), Math.min(radius, halfWidth), height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - Math.min(radius, halfWidth), height - Math.min(radius, halfHeight), width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerRadiusTransform)) {
            return false;
        }
        CornerRadiusTransform other = (CornerRadiusTransform) o;
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // Built from the same key as equals compares, so equal transforms give equal hash codes.
        return (ID + key()).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same string as hashCode, as UTF-8 bytes, so any change of setting changes the disk
        // cache key.
        messageDigest.update((ID + key()).getBytes(Charset.forName("UTF-8")));
    }

    private String key() {
        // For example, radius 12 with only the top-left corner square gives
        // "12.0,truefalsefalsefalse".
        return radius + "," + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
