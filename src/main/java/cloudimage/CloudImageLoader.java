/*
 * Glide model loader that turns each cloud image model into a load. The model itself is the cache
 * key and a new CloudImageFetcher does the work. Width, height and options are ignored, and every
 * model is accepted.
 */
package cloudimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;

import java.nio.ByteBuffer;

public class CloudImageLoader implements ModelLoader<HMCloudImageModel, ByteBuffer> {

    @Nullable
    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull HMCloudImageModel cloudImageModel, int width, int height, @NonNull Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(cloudImageModel),new CloudImageFetcher(cloudImageModel));
    }

    @Override
    public boolean handles(@NonNull HMCloudImageModel model) {
        return true;
    }
}
