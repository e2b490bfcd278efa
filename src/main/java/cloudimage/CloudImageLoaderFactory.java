/*
 * Factory Glide uses to get the loader for cloud image models. build returns a new
 * CloudImageLoader and ignores the multi-model factory, and teardown has nothing to release.
 */
package cloudimage;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;

import java.nio.ByteBuffer;

public class CloudImageLoaderFactory implements ModelLoaderFactory<HMCloudImageModel, ByteBuffer> {
    @NonNull
    @Override
    public ModelLoader<HMCloudImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new CloudImageLoader();
    }

    @Override
    public void teardown() {

    }
}
