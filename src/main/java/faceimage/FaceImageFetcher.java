/*
 * Glide fetcher for face images. It checks that the device and face IDs are non-empty, asks the
 * SDK AI instance for the face image, receives a local file path, and hands Glide an InputStream
 * over that file. The stream is kept so cleanup can close it after decoding, while cancel is the
 * only place the SDK task is stopped.
 */
package faceimage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class FaceImageFetcher implements DataFetcher<InputStream> {
    private final String tag = FaceImageFetcher.class.getSimpleName();

    private HMFaceImageModel model;
    private ITask task;
    /**
     * Stream over the downloaded file. The success callback sets it, and cleanup closes it and
     * sets it back to null.
     */
    private InputStream stream;

    /**
     * Creates a new {@link DataFetcher} for {@link HMFaceImageModel}s.
     *
     * @param model The model to translate into a DataFetcher.
     */
    public FaceImageFetcher(HMFaceImageModel model) {
        this.model = model;
    }


    /**
     * Closes the stream handed to Glide. Only cancel stops the SDK task.
     */
    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clearing the field makes a second cleanup call do nothing.
            stream = null;
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(tag, "cancelDownload3------------ cancel ---------------");
        if (task != null) {
            task.cancelRequest();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        String deviceId = model.getDeviceId();
        String faceImageId = model.getFaceFileId();
        ZJLog.i(tag, "loadFaceImage deviceId:" + deviceId + ",faceImageId:" + faceImageId);
        // Null or empty IDs fail at once without starting an SDK task. task then stays null and
        // cancel has nothing to stop.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(faceImageId)) {
            callback.onLoadFailed(new Exception("deviceId or faceImageId is null"));
            return;
        }
        task = ZJViewerSdk.getInstance().newAIInstance(deviceId).getFaceImage(faceImageId, new IFaceImageCallback() {

            @Override
            public void onSuccess(String filePath) {
                try {
                    // The SDK reports a file path rather than bytes. If the file is missing, that
                    // exception is passed to Glide as the failure.
                    stream = new FileInputStream(filePath);
                    callback.onDataReady(stream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    callback.onLoadFailed(e);
                }
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e(tag, "getFaceImage errorCode:" + errorCode);
                // Unlike the cloud fetcher, the SDK error code is carried in the failure message
                // itself.
                callback.onLoadFailed(new Exception("getFaceImage errorCode:" + errorCode));
            }
        });

    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
