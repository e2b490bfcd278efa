/*
 * Fetches a record image as an InputStream for Glide. loadData builds a file name from the model's
 * local eid and asks the device's image instance from ZJViewerSdk to download it. It then reports
 * either the opened file stream or an error through Glide's callback. The stream is kept in a
 * field so cleanup can close it after Glide has consumed the data.
 */
package com.torrelia.care.viewer.glide.recordImage;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RecordImageFetcher implements DataFetcher<InputStream> {
    private final String tag = RecordImageFetcher.class.getSimpleName();
    private RecordImageModel model;
    private int imageReqId;
    private InputStream stream;

    public RecordImageFetcher(RecordImageModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        String deviceId = model.getDeviceId();
        String cloudEid = model.getCloudEid();
        String localEid = model.getLocalEid();

        // Spaces and colons are removed before ".jpg" is appended; for example, a local eid "AB
        // 12:34" becomes the file name "AB1234.jpg".
        localEid = localEid.replace(" ", "").replace(":","");
        String fileName = localEid+".jpg";

         ZJViewerSdk.getInstance()
                .newImageInstance(deviceId)
                .downloadLocalImage(fileName,new IImageLocalCallback() {
            @Override
            public void onSuccess(String filePath) {
                try{
                    // The file is opened inside the SDK success callback; if opening throws, Glide
                    // receives the failure instead of data.
                    stream = new FileInputStream(filePath);
                    callback.onDataReady(stream);
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onLoadFailed(e);
                }

            }

            @Override
            public void onError(int errCode) {
                // The SDK error code is carried in the exception message so it shows up in Glide's
                // load failure.
                callback.onLoadFailed(new Exception("Record image download failed, errCode: " + errCode));
            }
        });

        StringBuilder sb = new StringBuilder();
        sb.append("loadData");
        sb.append(" imageReqId:").append(imageReqId);
    }

    @Override
    public void cleanup() {
        // stream stays null until a download succeeds, so there is nothing to close if loading
        // failed or never finished.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancel() {
        ZJLog.i(tag, "cancel:" + imageReqId);

    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the data did not come from its own caches, which Glide uses when
        // deciding what to write to its disk cache.
        return DataSource.REMOTE;
    }
}
