/*
 * Every load is bound to the target view through Glide and gets a fresh transformation from
 * corners, so the corner sides can differ per call. A device snapshot is looked up as a file path
 * from DeviceParamsUtils, while URL loads go straight to Glide without a placeholder or cache
 * signature. Every public load returns at once when the view is null.
 */
package com.torrelia.framwork.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.torrelia.framwork.R;
import com.torrelia.framwork.utiles.DeviceParamsUtils;

import java.io.File;

import android.graphics.drawable.Drawable;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Loads device snapshots and album pictures into image views, centre-cropped with rounded
 * corners (8dp) on the given sides. A device without a cached snapshot shows the default
 * thumbnail.
 */
public class DeviceImageLoader {

    private static final DeviceImageLoader INSTANCE = new DeviceImageLoader();

    private DeviceImageLoader() {
    }

    public static DeviceImageLoader getInstance() {
        return INSTANCE;
    }

    private MultiTransformation<android.graphics.Bitmap> corners(Context context, RoundedCornersTransformation.CornerType type) {
        // Converts 8dp to pixels, rounding to the nearest pixel: at density 2.75, 8 * 2.75 + 0.5 =
        // 22.5, which the cast truncates to 22 px.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        // CenterCrop runs first so the corners are rounded on the cropped bitmap; the other order
        // would crop the rounded corners away. Margin 0 puts the rounding right at the image edge.
        return new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, type));
    }

    /** The cached snapshot of deviceId (a device or an NVR channel). */
    public void loadDeviceImage(String deviceId, ImageView view, RoundedCornersTransformation.CornerType type) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        File file = new File(DeviceParamsUtils.getInstance(context).getImagePath(deviceId));
        if (!file.exists()) {
            // With no snapshot file, the default thumbnail gets the same corners, so the list
            // looks uniform.
            Glide.with(view).load(R.mipmap.demo_video_thumbnail).transform(corners(context, type)).into(view);
            return;
        }
        // The cache key includes the file's modification time, so a snapshot rewritten at the same
        // path is loaded again instead of served from Glide's cache.
        Glide.with(view).load(file)
                .signature(new ObjectKey(file.lastModified()))
                .placeholder(R.mipmap.demo_video_thumbnail)
                .transform(corners(context, type))
                .into(view);
    }

    public void loadSnapshot(String channelId, ImageView view, RoundedCornersTransformation.CornerType type) {
        // A channel snapshot uses the same path lookup and fallback as a device.
        loadDeviceImage(channelId, view, type);
    }

    public void loadRoundedImage(String url, ImageView view, RoundedCornersTransformation.CornerType type) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).transform(corners(view.getContext(), type)).into(view);
    }

    /** url resized to width x height (when both are positive). */
    public void loadImage(Context context, String url, ImageView view, RoundedCornersTransformation.CornerType type,
                          int width, int height) {
        if (view == null) {
            return;
        }
        // Density for the corner radius comes from the passed context, not the view's.
        RequestBuilder<Drawable> request = Glide.with(view).load(url).transform(corners(context, type));
        // The size is overridden only when both sides are positive; a width of 0 leaves Glide to
        // size by the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(view);
    }
}
