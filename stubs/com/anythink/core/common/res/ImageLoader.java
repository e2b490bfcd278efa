/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.core.common.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads ad pictures from their URLs off the main thread and keeps the recent ones in memory. */
public final class ImageLoader {

    public interface ImageLoaderListener {
        void onSuccess(String url, Bitmap bitmap);

        void onFail(String url, String errorMsg);
    }

    private static volatile ImageLoader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageLoader() {
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void load(String url, ImageLoaderListener listener) {
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            listener.onSuccess(url, cached);
            return;
        }
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (bitmap == null) {
                    mainHandler.post(() -> listener.onFail(url, "not an image"));
                    return;
                }
                cache.put(url, bitmap);
                mainHandler.post(() -> listener.onSuccess(url, bitmap));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onFail(url, String.valueOf(e.getMessage())));
            }
        });
    }
}
