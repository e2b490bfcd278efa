/*
 * Maps a RecordImageModel to Glide load data that is keyed by the model itself and fetched by a
 * new RecordImageFetcher; it accepts every model.
 */
package com.torrelia.care.viewer.glide.recordImage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class RecordImageModelLoader implements ModelLoader<RecordImageModel, InputStream> {

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull RecordImageModel model, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
        // ObjectKey compares by the model's equals and hashCode, so equal models share Glide cache
        // entries.
        return new LoadData<>(new ObjectKey(model), new RecordImageFetcher(model));
    }

    @Override
    public boolean handles(@NonNull RecordImageModel model) {
        return true;
    }
}
