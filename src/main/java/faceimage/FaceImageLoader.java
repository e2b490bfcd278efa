/*
 * Glide model loader that turns each face image model into a load. The model itself is the cache
 * key and a new FaceImageFetcher streams the file. Width, height and options are ignored, and
 * every model is accepted.
 */
package faceimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;

import java.io.InputStream;

public class FaceImageLoader implements com.bumptech.glide.load.model.ModelLoader<HMFaceImageModel, InputStream> {

    @Nullable
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull HMFaceImageModel cloudImageModel, int width, int height, @NonNull Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(cloudImageModel), new FaceImageFetcher(cloudImageModel));
    }

    @Override
    public boolean handles(@NonNull HMFaceImageModel model) {
        return true;
    }
}
