/*
 * Factory Glide uses to get the loader for face image models. build returns a new FaceImageLoader
 * and ignores the multi-model factory, and teardown has nothing to release.
 */
package faceimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;

import java.io.InputStream;

public class FaceImageLoaderFactory implements ModelLoaderFactory<HMFaceImageModel, InputStream> {
    @NonNull
    @Override
    public ModelLoader<HMFaceImageModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new FaceImageLoader();
    }

    @Override
    public void teardown() {

    }
}
