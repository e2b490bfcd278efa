/*
 * Glide fetcher that downloads a cloud image through the SDK image instance for the model's
 * device. It keeps the first returned bitmap, crops it when the device is a fish camera,
 * re-encodes it as PNG, and hands Glide the bytes as a ByteBuffer. The SDK task from loadData is
 * stored so that both cleanup and cancel can cancel the request.
 */
package cloudimage;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

class CloudImageFetcher implements DataFetcher<ByteBuffer> {
    private final String tag = CloudImageFetcher.class.getSimpleName();

    private HMCloudImageModel model;
    /**
     * Handle for the SDK download. It is null until loadData runs, and cleanup and cancel use it
     * only when it is set.
     */
    private ITask task;
    // 3 until a download succeeds, then 0
    private int loadStatus = 3;

    /**
     * Creates a new {@link DataFetcher} for {@link HMCloudImageModel}s.
     *
     * @param model The model to translate into a DataFetcher.
     */
    public CloudImageFetcher(HMCloudImageModel model) {
        this.model = model;
    }

    @Override
    public void cleanup() {
        // Glide calls cleanup once a load ends, so a request that is still running is cancelled
        // here as well as in cancel.
        if (task != null) {
            task.cancelRequest();
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(tag, "cancelDownload1------------ cancel ---------------");
        if (task != null) {
            task.cancelRequest();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super ByteBuffer> callback) {
        String deviceId = model.getDeviceId();
        String imageName = model.getImageName();
        String imageTime = model.getImageTime();

        // The download runs asynchronously and results arrive in the callback below. The returned
        // task is kept so the request can be cancelled later.
        task = ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadCloudImage(imageName, imageTime, new IImageCloudCallback() {
            @Override
            public void onSuccess(List<Bitmap> bitmapList) {
                loadStatus = 0;
                Log.e(tag, "downloadCloudImage imageSize:" + bitmapList.size() + "load image deviceId:" + deviceId + ",name:" + imageName + ",imageTime:" + imageTime);
                // An empty list or a null first bitmap fails the load rather than passing Glide an
                // empty buffer.
                if (bitmapList.size() == 0) {
                    callback.onLoadFailed(new Exception("cloud image list is empty"));
                    return;
                }
                // Only the first bitmap is used, and any further ones in the list are ignored.
                Bitmap bitmap = bitmapList.get(0);
                if (bitmap == null) {
                    callback.onLoadFailed(new Exception("cloud image bitmap is null"));
                    return;
                }
                if (ZJUtil.isFishCamera(deviceId)){
                    bitmap = ZJUtil.cropFishBitmap(bitmap);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // If cropping yields null, nothing is written and the wrapped buffer has length 0.
                if (bitmap != null) {
                    // PNG is lossless, so the quality value 100 has no effect. ByteBuffer.wrap
                    // then shares the encoded array without copying it.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                callback.onDataReady(ByteBuffer.wrap(stream.toByteArray()));
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e(tag, "downloadCloudImage errorCode:" + errorCode + "load image deviceId:" + deviceId + ",name:" + imageName + ",imageTime:" + imageTime);
                try {
                    // Every SDK error code reaches Glide as the same timeout exception, and the
                    // code appears only in the log. The try keeps an exception thrown by the
                    // callback from escaping into the SDK.
                    callback.onLoadFailed(new Exception("load image timeout"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the bytes came over the network, which feeds into its disk-cache
        // decisions.
        return DataSource.REMOTE;
    }
}
