/*
 * Factory Glide calls to get the loader for record image models; each build returns a new
 * RecordImageLoader and ignores the multi-model factory.
 */
package app.recordimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import java.io.InputStream;

public class RecordImageLoaderFactory implements ModelLoaderFactory<HMRecordImageModel, InputStream> {

    public RecordImageLoaderFactory() {
    }

    @NonNull
    @Override
    public ModelLoader<HMRecordImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new RecordImageLoader();
    }

    /**
     * Nothing to release, since the built loaders share no resources.
     */
    @Override
    public void teardown() {

    }
}
