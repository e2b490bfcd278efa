/*
 * Glide model loader that pairs each record image model with a new RecordImageFetcher, using the
 * model itself as the cache key.
 */
package app.recordimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import java.io.InputStream;

public class RecordImageLoader implements ModelLoader<HMRecordImageModel, InputStream> {
    public RecordImageLoader() {
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull HMRecordImageModel model, int width, int height, @NonNull Options options) {
        // The requested size and options are ignored. ObjectKey compares the model with equals, so
        // cache hits depend on HMRecordImageModel's equality.
        return new LoadData<>(new ObjectKey(model), new RecordImageFetcher(model));
    }

    @Override
    public boolean handles(@NonNull HMRecordImageModel model) {
        // Accepts every model of this type.
        return true;
    }

}
