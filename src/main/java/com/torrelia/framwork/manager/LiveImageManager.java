/*
 * Keeps one JPEG snapshot per device in an app image directory, named after the device ID, and
 * shows it in list ImageViews. Snapshots come from the viewer SDK's live-stream image call. Each
 * one is decoded, processed for panoramic lenses, written to the file, and, when requested,
 * redrawn into the ImageView last registered for that device in viewsByDeviceId. A read-write lock
 * stops the decoders from reading a file while saveBitmap rewrites it. Views are matched by their
 * tag equalling the device ID, and Glide loads skip its caches so a rewritten file is read afresh.
 * The manager is a lazily created singleton; release drops it and its view map.
 */
package com.torrelia.framwork.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.torrelia.framwork.R;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.FileDirUtil;
import com.torrelia.framwork.utiles.FileGate;
import com.torrelia.framwork.utiles.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 直播截图统一管理器
 */
public class LiveImageManager {
    private static LiveImageManager instance;
    /**
     * Full-size decode settings (sample size 1), shared by every decode in this class.
     */
    private final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    private File imageDir;
    /**
     * Last ImageView registered per device by loadScreenshot or bindImageView; snapshot refreshes
     * and updateScreenshot redraw this view.
     */
    private Map<String, ImageView> viewsByDeviceId = new HashMap<>();
    /**
     * Read lock for the two decode methods, write lock for saveBitmap, all on the same per-device
     * files.
     */
    private ReentrantReadWriteLock fileLock = new ReentrantReadWriteLock();
    private boolean initialized;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Time in milliseconds of the last snapshot request per device, used by loadScreenshot's
     * 10-second throttle.
     */
    private HashMap<String, Long> lastRefreshTimes = new HashMap<>();
    FileOutputStream outputStream = null;


    private LiveImageManager() {

        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = 1;
        imageDir = FileDirUtil.Companion.getDir("Care/app_files/image");
    }


    /**
     * Decodes the cached file under the read lock; only when decoding succeeds and the view's tag
     * still equals deviceId is the file handed to displayImage and the bitmap returned. Any other
     * outcome, including an OutOfMemoryError, gives null.
     */
    private Bitmap loadCachedBitmapInto(ImageView imageView, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            fileLock.readLock().lock();
            String deviceIdt = deviceId;
            if (FileGate.getInstance().isAvailable() && !TextUtils.isEmpty(deviceIdt)) {
                bitmap = BitmapFactory.decodeFile(imageDir + "/" + deviceIdt + ".jpg", decodeOptions);
                // The tag check keeps a reused view that now belongs to another device from being
                // drawn with this device's image.
                if (bitmap != null && deviceIdt.equals(imageView.getTag())) {
                    displayImage(deviceIdt, imageView, new File(imageDir + "/" + deviceIdt + ".jpg"));
                    return bitmap;
                }
            }
            bitmap = null;
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
            return bitmap;
        } finally {
            fileLock.readLock().unlock();
        }
    }

    /**
     * Same decode as loadCachedBitmapInto without touching a view; returns null when the file is
     * unavailable or cannot be decoded.
     */
    private Bitmap decodeCachedBitmap(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            fileLock.readLock().lock();
            String deviceIdt = deviceId;
            if (FileGate.getInstance().isAvailable() && !TextUtils.isEmpty(deviceIdt)) {
                bitmap = BitmapFactory.decodeFile(imageDir + "/" + deviceIdt + ".jpg", decodeOptions);
                if (bitmap != null) {
                    return bitmap;
                }
            }
            bitmap = null;
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
            return bitmap;
        } finally {
            fileLock.readLock().unlock();

        }
    }

    private void requestLiveSnapshot(final String deviceId, final boolean shouldRefreshView) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // IDs containing "_" skip the JPEG-snapshot capability check; any other device must report
        // isSupportSnapJpg or no request is made.
        if (!deviceId.contains("_")
                && !ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportSnapJpg()) {
            return;
        }

        ILiveImageCallback callback = new ILiveImageCallback() {
            @Override
            public void onSuccess(byte[] data) {
                // An empty payload or one that does not decode is dropped, and the cached file
                // keeps its previous image.
                if (data == null || data.length == 0)
                    return;
                try {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
                    if (bitmap == null) return;

                    Bitmap processedBitmap = bitmap;
                    // 处理全景摄像机截图
                    if (DeviceManager.getInstance().isPanoramicLens(deviceId)) {
                        processedBitmap = StringUtils.processPanoramaBitmap(bitmap);
                    }

                    File imageFile = new File(imageDir, deviceId + ".jpg");
                    saveBitmap(deviceId, processedBitmap, imageFile);

                    // The view is redrawn from the saved file, subject to bindImageView's tag
                    // check.
                    if (shouldRefreshView) {
                        ImageView view = viewsByDeviceId.get(deviceId);
                        bindImageView(deviceId, view);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
            }
        };

        // A usable device, or an ID containing "_", is asked at once; otherwise the request is
        // sent once after 5000 ms on the main thread, without checking the status again.
        if (DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.CANUSE.intValue() || deviceId.contains("_")) {
            ZJViewerSdk.getInstance().newImageInstance(deviceId).getLiveStreamImage(PictureTypeEnum.NORMAL, callback);
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZJViewerSdk.getInstance().newImageInstance(deviceId).getLiveStreamImage(PictureTypeEnum.NORMAL, callback);
                }
            }, 5000);
        }
    }




    /**
     * 单例声明
     */
    public static LiveImageManager getInstance() {
        if (instance == null) {
            synchronized (LiveImageManager.class) {
                if (instance == null) {
                    instance = new LiveImageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据地址显示图片
     */
    private void displayImage(final String deviceId, ImageView imageView, File fileName) {
        // The placeholder is the file itself, or a default chosen by device type when the file is
        // missing: picture doorbells get the doorbell image, other types get the video thumbnail.
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        int default_bg = R.mipmap.demo_video_thumbnail;
        if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType) {
            default_bg = R.mipmap.list_doorbell_default_img;
        }
        Drawable drawable = Drawable.createFromPath(fileName.getAbsolutePath());

        if (!fileName.exists()) {
            drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), default_bg);
        }
        // Memory and disk caching are off so that a file rewritten under the same path is read
        // again rather than served from an older Glide entry.
        Glide.with(BaseApplication.getInstance()).load(fileName).placeholder(drawable)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(100))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().centerCrop()
                .into(imageView);
    }

    /**
     * 保存图片
     *
     * @param deviceId
     * @param bitmap
     * @param imageFile
     */
    private void saveBitmap(String deviceId, Bitmap bitmap, File imageFile) {
        // The write lock keeps the decoders out while the file is rewritten; when FileGate reports
        // unavailable nothing is written, and failures are only logged.
        fileLock.writeLock().lock();
        try {
            if (FileGate.getInstance().isAvailable()) {
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
                outputStream = new FileOutputStream(imageFile);
                // Saved as JPEG at quality 100 into the per-device file, replacing its previous
                // contents.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
        } catch (Exception e) {
            ZJLog.d("LiveImageManager", "save bitmap exception");
        } finally {
            // The shared stream field is closed and reset here so the next save starts without it.
            if (outputStream != null) {
                try {
                    outputStream.close();
                    outputStream = null;
                } catch (IOException e) {
                    ZJLog.d("LiveImageManager", "file stream close exception");
                }
            }
            fileLock.writeLock().unlock();
        }

    }

    /**
     * 释放 LiveImageManager
     */
    public void release() {
        // Clears the registered views and drops the singleton, so the next getInstance builds a
        // new manager with empty throttle times.
        try {
            clearState();
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 供设备列表获取截图或者默认图使用
     */
    public Bitmap getThumbnail(String deviceId, int reqWidth, int reqHeight) {
        // Returns the cached snapshot scaled to the requested size, or null when there is no
        // usable file or decoding fails.
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        try {
            Bitmap bitmap = decodeCachedBitmap(deviceId);
            if (bitmap != null) {
                return StringUtils.scaleBitmap(bitmap, reqWidth, reqHeight);
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示截图
     */
    public void showThumbnail(String deviceId, ImageView bg, int reqWidth, int reqHeight) {
        try {
            if (TextUtils.isEmpty(deviceId)){
                return;
            }

            File imageFile = new File(imageDir + "/" + deviceId + ".jpg");
            // When the file exists it is shown through displayImage and the method returns; the
            // steps below run only when no snapshot has been cached yet.
            if (imageFile.exists()) {
                displayImage(deviceId, bg, imageFile);
            }

            if (imageFile.exists()) {
                return;
            }
            Bitmap bitmap = null;
            bitmap = StringUtils.scaleBitmap(bitmap, reqWidth, reqHeight);
            if (bitmap != null) bg.setImageBitmap(bitmap); else displayImage(deviceId, bg, imageFile);

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载截图资源
     */
    public void loadScreenshot(final String deviceId, ImageView bg) {
        // Works only when the view's tag equals deviceId. A cached file is shown at once;
        // otherwise a default image is set and a snapshot is requested, at most once per 10
        // seconds per device. Example: a request at 0 s, none at 8 s, another at 12 s.
        if (TextUtils.isEmpty(deviceId) || !deviceId.equals(bg.getTag())) {
            return;
        }
        boolean shouldRefreshView = false;
        viewsByDeviceId.put(deviceId, bg);
        File imageFile = new File(imageDir, deviceId + ".jpg");
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();

        if (!imageFile.exists()) {
            int default_bg = R.mipmap.demo_video_thumbnail;
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType) {
                default_bg = R.mipmap.list_doorbell_default_img;
            }
            // The default image is set right away so the view is not blank while a snapshot is
            // pending.
            bg.setImageResource(default_bg);
            if (DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.CANUSE.intValue() || deviceId.contains("_")) {
                // 每个设备每 10 秒钟只请求一次
                if (!lastRefreshTimes.containsKey(deviceId)) {// 没有记录过，直接执行
                    lastRefreshTimes.put(deviceId, System.currentTimeMillis());
                    shouldRefreshView = true;
                } else if (lastRefreshTimes.containsKey(deviceId) && System.currentTimeMillis() - lastRefreshTimes.get(deviceId) > 10 * 1000) {// 记录时间过去了 10秒钟再执行
                    lastRefreshTimes.put(deviceId, System.currentTimeMillis());
                    shouldRefreshView = true;
                }
                if (shouldRefreshView) {

                    loadCachedBitmapInto(bg, deviceId);
                    // Passing true makes the snapshot callback redraw the view registered here
                    // once the image is saved.
                    requestLiveSnapshot(deviceId, shouldRefreshView);
                }
            }

        } else {   // 本地存在截图
            displayImage(deviceId, bg, imageFile);
        }


        // 保存记录时间
        if (!TextUtils.isEmpty(deviceId)) {
            // The time is stored on every call that passes the tag check, whether or not a
            // snapshot was requested.
            EasySP.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time" + deviceId, String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * 请求截图
     *
     * @param deviceId
     */
    public void requestScreenshot(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Fetches and saves a fresh snapshot without redrawing any view.
        requestLiveSnapshot(deviceId, false);
    }

    /**
     * 更新图片任务
     *
     * @param bitmap
     */
    public void updateScreenshot(String deviceId, Bitmap bitmap) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Saves a bitmap supplied by the caller, then redraws the registered view, if any, without
        // a tag check.
        ImageView imageView = viewsByDeviceId.get(deviceId);
        File imageFile = new File(imageDir, deviceId + ".jpg");
        saveBitmap(deviceId, bitmap, imageFile);

        if (imageView != null) {
            displayImage(deviceId, imageView, imageFile);
        }

    }


    /**
     * 绑定ImageView与图片
     */
    public void bindImageView(String deviceId, ImageView bg) {
        // Registers the view for later refreshes and shows the cached file; a missing file falls
        // back to displayImage's default placeholder.
        if (TextUtils.isEmpty(deviceId) || !deviceId.equals(bg.getTag())) {
            return;
        }
        viewsByDeviceId.put(deviceId, bg);
        File imageFile = new File(imageDir + "/" + deviceId + ".jpg");
        displayImage(deviceId, bg, imageFile);
    }

    public void clearState() {
        // Only the view map is cleared; throttle times and cached files are kept.
        viewsByDeviceId.clear();
    }

    public Map<String, ImageView> getImageViews() {
        // Returns the live map itself, so changes the caller makes alter which views later
        // refreshes reach.
        return viewsByDeviceId;
    }

}
