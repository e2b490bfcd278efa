/*
 * Tells Glide how to fetch the three custom image model types by registering one model loader
 * factory for each. It is a LibraryGlideModule marked @GlideModule, so Glide's annotation
 * processor can include it in the app's generated module.
 */
package com.evlevio.smarthome.viewer.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import app.recordimage.RecordImageLoaderFactory;
import cloudimage.CloudImageLoaderFactory;
import faceimage.FaceImageLoaderFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;

@GlideModule
public class ZJGlideModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append places each loader after any already registered for the same model and data pair.
        // Record and face models are fetched as an InputStream and cloud models as a ByteBuffer.
        // Glide's decoders then turn those into images for GlideImageManager's requests.
        registry.append(HMRecordImageModel.class, InputStream.class, new RecordImageLoaderFactory());
        registry.append(HMCloudImageModel.class, ByteBuffer.class, new CloudImageLoaderFactory());
        registry.append(HMFaceImageModel.class, InputStream.class,new FaceImageLoaderFactory());
    }
}
