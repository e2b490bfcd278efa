/*
 * Glide data fetcher that gets a device's recorded image through the viewer SDK. loadData starts
 * an SDK download of the named image to a local file, then opens that file and hands the stream to
 * Glide. The download task and the open stream are kept in fields, so cancel can stop the task and
 * cleanup can also close the stream.
 */
package app.recordimage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

class RecordImageFetcher implements DataFetcher<InputStream> {

    private final String tag = RecordImageFetcher.class.getSimpleName();
    private HMRecordImageModel model;
    /**
     * Set by loadData; stays null until then, and also when the model lacks a device id or image
     * name.
     */
    private ITask task;
    /**
     * Opened in the download callback; closed and cleared by cleanup.
     */
    private InputStream stream;

    public RecordImageFetcher(HMRecordImageModel model) {
        ZJLog.i(tag, "model:" + model.toString());
        this.model = model;
    }

    @Override
    public void cleanup() {
        if (task != null) {
            task.cancelRequest();
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            stream = null;
        }
    }

    /**
     * Only cancels the SDK request; an already opened stream is left for cleanup to close.
     */
    @Override
    public void cancel() {
        ZJLog.i(tag, "cancelDownload4------------ cancel ---------------");
        if (task != null) {
            task.cancelRequest();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        String deviceId = model.getDeviceId();
        String imageName = model.getImageName();
        // Both the device id and the image name must be non-empty. Otherwise loading fails at once
        // and no SDK task is created.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(imageName)) {
            task = ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadLocalImage(imageName, new IImageLocalCallback() {
                @Override
                public void onSuccess(String filename) {
                    ZJLog.e(tag, "downloadLocalImage success filename:" + filename + ",model:" + model.toString());
                    try {
                        // If the downloaded file cannot be opened, the exception goes to
                        // onLoadFailed instead of onDataReady.
                        stream = new FileInputStream(filename);
                        callback.onDataReady(stream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.e(tag, "downloadLocalImage errorCode:" + errorCode);
                    try {
                        // Every SDK error code, whatever its value, is reported to Glide with the
                        // same message.
                        callback.onLoadFailed(new Exception("load image timeout"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            callback.onLoadFailed(new Exception("deviceId or imageName is null"));
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Marks the data as coming from a remote source, which Glide's disk cache strategy takes
        // into account.
        return DataSource.REMOTE;
    }
}
